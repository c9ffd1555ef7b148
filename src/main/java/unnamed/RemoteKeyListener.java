/*
 * Callback interface for playback events: start, stop, rate, mark and play-item points, angle,
 * audio and subtitle stream changes, data starvation and resource withdrawal.
 */
package unnamed;

public interface RemoteKeyListener {
	public void onBack();
	public void onPlayItemReached(int playItem);
	public void onDataStarved();
	public void onResourceWithdrawn();
	public void onMarkReached(int mark);
	public void onStarted();
	public void onRateChanged();
	public void onPlay();
	public void onAngleChanged(int angle);
	public void onSubtitleChanged(int subtitleStream, boolean subtitlesOn);
	public void onAudioStreamChanged(int audioStream);
	public void onStop();
	public void onStopAtTime();
}
