package unnamed;

/**
 * A remote key listener that ignores every key.
 */
public class EmptyPlayerListener implements RemoteKeyListener {

    public void onOk() {
    }

    public void onBack() {
    }

    public void onUp() {
    }

    public void onNumber(int num) {
    }

    public void onColor(final int key) {
    }

    public void onSkip(final int type) {
    }

    public void onSelect(final int index, final boolean state) {
    }

    public void onDown() {
    }

    public void onSeek(final int delta) {
    }

    public void onPlay() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onMenu() {
    }
}
