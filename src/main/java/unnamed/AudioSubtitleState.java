/*
 * Mutable record of the selected audio index, subtitle index and subtitle visibility, plus the
 * audio index in effect before the latest setAudio. A new state starts at 1, 1, hidden, 1. copy
 * returns a field-for-field clone, which is independent of the original because every field is a
 * primitive.
 */
package unnamed;

public class AudioSubtitleState implements Cloneable {
	private int audio;
	private int subtitle;
	private boolean showing;
	private int previousAudio;

	public AudioSubtitleState() {
		audio = 1;
		subtitle = 1;
		showing = false;
		previousAudio = 1;
	}

	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public AudioSubtitleState copy() {
		AudioSubtitleState state = null;
		try {
			state = (AudioSubtitleState) clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return state;
	}

	public int getAudio() {
		return audio;
	}

	/**
	 * Every call moves the old audio into previousAudio, even when index equals it.
	 */
	public void setAudio(int index) {
		previousAudio = audio;

		audio = index;
	}

	public int getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(int index) {
		subtitle = index;
	}

	public boolean isShowing() {
		return showing;
	}

	public void setShowing(boolean display) {
		showing = display;
	}

	public int getPreviousAudio() {
		return previousAudio;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Audio : ").append(audio).append(" Subtitle : ").append(subtitle).append(" is Showing : ").append(
				showing);
		return buffer.toString();
	}
}
