package unnamed;

/**
 * Abstract implementation of PlaybackControl2 that counts the number of steps in a timeline.
 * Subclasses should implement onStep(int frame) to define the timeline behavior.
 *
 */
public abstract class CountedAction implements PlaybackControl2 {
	private AnimationPane queue;
	private int limit;
	private int index;

	/**
	 * @param paneQueue The timeline display queue. Commands are added to the queue on play and removed on stop.
	 * @param limitFrames The length of the timeline in number of steps.
	 */
	public CountedAction(AnimationPane paneQueue, int limitFrames) {
		queue = paneQueue;
		limit = limitFrames;
		index = 0;
	}

	/**
	 * Restarts from step 0. A timeline that is already queued is stopped first, which fires its
	 * last step and onStop.
	 */
	public void play() {
		stop();
		index = 0;
		onStart();
		queue.add(this);
	}

	public void stop() {
		if (!queue.contains(this))
			return; // there is no timeline to stop
		onStep(limit - 1); // indicates the last step in the timeline has been played
		index = limit;
		queue.remove(this);
		onStop();
	}

	/**
	 * The first call after play always plays step 0 and ignores frameDelta. Later calls advance by
	 * frameDelta and clamp at limit - 1. For example, with limit 10, index 5 and delta 3, step 8
	 * plays and index becomes 9.
	 */
	public void seek(int frameDelta, int mediaTime) {
		if (index > 0)
			index = Math.min(index + frameDelta, limit - 1);
		onStep(index);
		index++;
	}

	public boolean isFinished() {
		return index == limit; // timeline is done playing when index reaches max value
	}

	public int getLength() {
		return limit;
	}

	/**
	 * Callback for timeline beginning
	 */
	public void onStart() {
	}

	/**
	 * Callback for timeline step. Is also called with the last step on stop.
	 * @param i The current step in the playing timeline.
	 */
	public abstract void onStep(int i);

	/**
	 * Callback for timeline ending
	 */
	public void onStop() {
	}
}
