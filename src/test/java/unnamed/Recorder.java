package unnamed;

import java.util.ArrayList;

/** A playback listener that writes down the events it hears. */
class Recorder implements RemoteKeyListener {
    final ArrayList heard = new ArrayList();

    synchronized void add(String event) {
        heard.add(event);
        notifyAll();
    }

    /** Waits up to 3 s for the event; whether it was heard. */
    synchronized boolean await(String event) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 3000; !heard.contains(event) && System.currentTimeMillis() < end;) {
            wait(20);
        }
        return heard.contains(event);
    }

    synchronized String events() {
        return heard.toString();
    }

    public void onPlay() { add("starting"); }
    public void onOk() { add("started"); }
    public void onStop() { add("interrupted"); }
    public void onBack() { add("end of media"); }
    public void onUp() { add("stop at time"); }
    public void onDown() { add("data starved"); }
    public void onPause() { add("rate"); }
    public void onMenu() { add("withdrawn"); }
    public void onNumber(int mark) { add("mark " + mark); }
    public void onColor(int item) { add("item " + item); }
    public void onSkip(int audio) { add("audio " + audio); }
    public void onSeek(int angle) { add("angle " + angle); }
    public void onSelect(int subtitle, boolean shown) { add("subtitle " + subtitle + " " + shown); }
}
