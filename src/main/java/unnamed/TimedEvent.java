/*
 * Fires onEvent whenever playback time moves into a new slot of an ascending times array. play
 * registers the object with the AnimationPane. seek moves the index one step when time advances
 * normally and binary-searches on jumps.
 */
package unnamed;

import java.util.Arrays;

public abstract class TimedEvent implements PlaybackControl2 {

    private AnimationPane scheduler;
    private int[] times;
    /**
     * Slot of the last time reached; -1 means before times[0].
     */
    private int index;

    public TimedEvent(AnimationPane scheduler, int[] times) {
        this.scheduler = scheduler;
        this.times = times;
        index = -1;
    }

    public void play() {
        stop();

        index = -1;
        onStart();

        scheduler.add(this);
    }

    public void stop() {
        if (!scheduler.contains(this)) {
            return;
        }

        scheduler.remove(this);

        onStop();
    }

    /**
     * While time stays within the current slot nothing fires; a jump lands directly on its slot,
     * so only that slot's onEvent runs, not those of skipped slots.
     */
    public void seek(int frameDelta, int stc) {
        if (stc < getNextTime()) {
            if (stc < getCurrentTime()) {
                setIndex(findIndex(stc));
            }
        } else if (stc < getTimeAfterNext()) {
            setIndex(index + 1);
        } else {
            setIndex(findIndex(stc));
        }
    }

    public boolean isFinished() {
        return false;
    }

    public int getLength() {
        return Integer.MAX_VALUE;
    }

    public void onStart() {
    }

    public abstract void onEvent(int index);

    public void onStop() {
    }

    /**
     * Returns the last slot whose time is at most stc: with times {100,200,300} and stc 250,
     * binarySearch gives -3, so -2, abs 2, minus 1 gives slot 1; stc 50 gives -1.
     */
    private int findIndex(int stc) {
        int i = Arrays.binarySearch(times, stc);
        if (i < 0) {
            i = Math.abs(i + 1) - 1;
        }
        return i;
    }

    private void setIndex(int i) {
        index = i;
        onEvent(index);
    }

    private int getCurrentTime() {
        if (index < 0) {
            return Integer.MIN_VALUE;
        }
        if (index >= times.length) {
            return Integer.MAX_VALUE;
        }
        return times[index];
    }

    private int getNextTime() {
        if (index == times.length - 1) {
            return Integer.MAX_VALUE;
        }
        return times[index + 1];
    }

    private int getTimeAfterNext() {
        if (index + 1 == times.length - 1) {
            return Integer.MAX_VALUE;
        }
        return times[index + 2];
    }
}
