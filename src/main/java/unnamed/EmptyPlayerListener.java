/*
 * Gives every remote key listener callback an empty body, so a registered instance reacts to
 * nothing. A subclass can override just the callbacks it needs.
 */
package unnamed;

/**
 * A remote key listener that ignores every event.
 */
public class EmptyPlayerListener implements RemoteKeyListener {

    public void onStarted() {
    }

    public void onBack() {
    }

    public void onStopAtTime() {
    }

    public void onMarkReached(int mark) {
    }

    public void onPlayItemReached(final int playItem) {
    }

    public void onAudioStreamChanged(final int audioStream) {
    }

    public void onSubtitleChanged(final int subtitleStream, final boolean subtitlesOn) {
    }

    public void onDataStarved() {
    }

    public void onAngleChanged(final int angle) {
    }

    public void onPlay() {
    }

    public void onStop() {
    }

    public void onRateChanged() {
    }

    public void onResourceWithdrawn() {
    }
}
