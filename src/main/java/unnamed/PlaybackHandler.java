/*
 * Holds a title number and an angle, both starting at 1, plus a target title for a playback item
 * built with a null second argument. onPlay passes the angle to PlaybackManager.selectAngle.
 */
package unnamed;

/**
 * Handles misc playback actions
 */
public class PlaybackHandler extends PlaybackItem {
	private int titleNumber = 1;
	private int angle = 1;
	private TitleInfo target;

	public PlaybackHandler(int id) {
		super(id, null);
	}

	public void onPlay() {
		try {
			PlaybackManager.selectAngle(angle);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void stopAndReturn() {
		// Playback is stopped before onBack runs.
		PlaybackManager.stop();
		onBack();
	}

	public int getTitleNumber() {
		return titleNumber;
	}

	public void setTitleNumber(int value) {
		titleNumber = value;
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int value) {
		angle = value;
	}

	public TitleInfo getTarget() {
		return target;
	}

	public void setTarget(TitleInfo title) {
		this.target = title;
	}
}
