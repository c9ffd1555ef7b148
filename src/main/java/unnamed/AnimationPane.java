/*
 * Drives frame-stepped playback controls on a paintable pane. Each frame, renderAt copies the
 * registered controls into a snapshot and seeks every control that is still registered. It then
 * stops each control in the snapshot that reports finished. runFor plays one control and loops
 * until it finishes. After each wait it turns the accumulated time into whole periods and repaints
 * the dirty regions. Because loops walk the snapshot, adding or removing controls during a pass
 * does not disturb the iteration.
 */
package unnamed;

import java.util.ArrayList;

public class AnimationPane extends ComponentPane {

    public AnimationPane(int period){
        this.period = period;
        registered = new ArrayList();
        snapshot = new ArrayList();
    }

    public void stopAll() {
        // Stops every control that was registered when the call began, then empties the registry.
        takeSnapshot();

        for (int i = 0; i < snapshot.size(); ++i){
            final PlaybackControl2 control = (PlaybackControl2) snapshot.get(i);
            control.stop();
        }

        registered.clear();
    }

    public void add(final PlaybackControl2 control){
        registered.add(control);
    }

    public void remove(final PlaybackControl2 control){
        registered.remove(control);
    }

    public boolean contains(final PlaybackControl2 control){
        return registered.contains(control);
    }

    public boolean hasItems(){
        return !registered.isEmpty();
    }

    public void renderAt(final int frameDelta){
        // Media time is read once per frame and converted from nanoseconds to milliseconds, so
        // every control seeks against the same instant.
        final int mediaTime = (int) (PlaybackManager.getMediaNanos() / NANOS_PER_MILLI);
        takeSnapshot();
        for (int i = 0; i < snapshot.size(); ++i){
            final PlaybackControl2 control = (PlaybackControl2) snapshot.get(i);
            // Checked against the live list, so a control removed by an earlier seek in this pass
            // is skipped.
            if (contains(control)){
                control.seek(frameDelta, mediaTime);
            }
        }
        for (int i = 0; i < snapshot.size(); ++i){
            final PlaybackControl2 control = (PlaybackControl2) snapshot.get(i);
            if (control.isFinished()){
                control.stop();
            }
        }
    }

    public int getPeriod() {
        return period;
    }

    public void runFor(final PlaybackControl2 control) {
        long accum = 0;

        control.play();

        while (!control.isFinished()){

            Display.markFrameStart();

            int frames = 0;
            // Only whole periods become frames, and the remainder carries over. For example,
            // period 40 and accum 90 give 2 frames and leave accum at 10. An accum exactly equal
            // to the period yields 0 frames this pass.
            if (accum > period){
                frames = (int) (accum / period);
                accum -= (period * frames);
            }
            renderAt(frames);

            repaintDirty();

            accum += Display.waitForPeriod(period);
        }
    }

    private void takeSnapshot() {
        snapshot.clear();
        snapshot.addAll(registered);
    }

    private ArrayList registered;
    private ArrayList snapshot;
    private int period;

    private static final long NANOS_PER_MILLI = 1000000;

}
