package unnamed;

/**
 * Handles misc playback actions
 */
public class PlaybackHandler extends PlaybackItem {
	private int mode = 1;
	private int level = 1;
	private TitleInfo target;

	public PlaybackHandler(int id) {
		super(id, null);
	}

	public void onPlay() {
		try {
			PlaybackManager.selectAngle(level);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void loadDefaults() {
		PlaybackManager.stop();
		onBack();
	}

	public int getTimer() {
		return mode;
	}

	public void initRangeIfUnset(int value) {
		mode = value;
	}

	public int getCursor() {
		return level;
	}

	public void initFlagIfUnset(int value) {
		level = value;
	}

	public TitleInfo getRangeStart() {
		return target;
	}

	public void setTarget(TitleInfo title) {
		this.target = title;
	}
}
