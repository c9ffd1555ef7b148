/*
 * Records each RemoteKeyListener callback as a short string in arrival order, so tests can block
 * until a given event arrives and compare whole logs. add, await and events all hold the object's
 * monitor, and add wakes any waiting await.
 */
package unnamed;

import java.util.ArrayList;

/** A playback listener that writes down the events it hears. */
class Recorder implements RemoteKeyListener {
    final ArrayList heard = new ArrayList();

    /**
     * notifyAll wakes a blocked await so it rechecks at once, instead of at its next 20 ms tick.
     */
    synchronized void add(String event) {
        heard.add(event);
        notifyAll();
    }

    /** Waits up to 3 s for the event; whether it was heard. */
    synchronized boolean await(String event) throws InterruptedException {
        // wait releases the monitor, so callback threads can call add meanwhile; the 20 ms bound
        // and the deadline check cover wakeups that find nothing new.
        for (long end = System.currentTimeMillis() + 3000; !heard.contains(event) && System.currentTimeMillis() < end;) {
            wait(20);
        }
        return heard.contains(event);
    }

    synchronized String events() {
        return heard.toString();
    }

    public void onPlay() { add("starting"); }
    public void onStarted() { add("started"); }
    public void onStop() { add("interrupted"); }
    public void onBack() { add("end of media"); }
    public void onStopAtTime() { add("stop at time"); }
    public void onDataStarved() { add("data starved"); }
    public void onRateChanged() { add("rate"); }
    public void onResourceWithdrawn() { add("withdrawn"); }
    public void onMarkReached(int mark) { add("mark " + mark); }
    public void onPlayItemReached(int item) { add("item " + item); }
    public void onAudioStreamChanged(int audio) { add("audio " + audio); }
    public void onAngleChanged(int angle) { add("angle " + angle); }
    public void onSubtitleChanged(int subtitle, boolean shown) { add("subtitle " + subtitle + " " + shown); }
}
