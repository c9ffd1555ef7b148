package unnamed;

import java.net.URL;

import javax.media.Clock;
import javax.media.Controller;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.Time;

import org.bluray.media.PanningControl;

/**
 * Encapsulates Player logic
 * 
 */
public class MediaPlayerController implements ControllerListener {

	// The player
	private Player player;

	// Controls for panning
	private PanningControl panningControl;

	// Set once prefetching has completed
	private boolean prefetched;

	// Set once the player has failed
	private boolean failed;

	/**
	 * Failures are only printed. player may stay null, in which case every method does nothing or
	 * returns a default.
	 */
	public MediaPlayerController(URL videoClipUrl) {
		try {
			player = Manager.createPlayer(videoClipUrl);
			((Controller) player).addControllerListener(this);
			// The listener is registered before prefetching so the completion event cannot be
			// missed. This call blocks until prefetch completes, fails, or the thread is
			// interrupted.
			prefetchPlayer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MediaPlayerController(String videoLocator) {
		try {
			player = Manager.createPlayer(new MediaLocator(videoLocator));
			((Controller) player).addControllerListener(this);
			prefetchPlayer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isPrefetched() {
		// A null player reads as not prefetched.
		return (player != null) && prefetched;
	}

	/**
	 * Starts playback
	 */
	public void play() {
		if (player != null) {
			// Rewinds to 0 only once the player is past Unrealized, so each play restarts from the
			// beginning.
			if (((Controller) player).getState() != Controller.Unrealized)
				((Clock) player).setMediaTime(new Time(0L));
			player.start();
		}
	}

	/**
	 * Stops playback
	 */
	public void stop() {
		if (player != null)
			((Clock) player).stop();
	}
	
	/**
	 * Closes and frees resources for Player
	 */
	public void close() {
		if (player == null)
			return;
		((Controller) player).removeControllerListener(this);
		((Controller) player).close();
		// Clearing the field makes later calls no-ops, and repeated close calls harmless.
		player = null;
	}

	/**
	 * Sets left-right panning
	 */
	public void setLeftRight(float position) {
		// Errors are printed and swallowed. Without a PanningControl the call does nothing.
		try {
			ensurePanningControl();
			if (panningControl != null)
				panningControl.setLeftRight(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns left-right panning
	 */
	public float getLeftRight() {
		try {
			ensurePanningControl();
			// Returns 0 when no PanningControl exists or when an error occurs.
			return (float) ((panningControl != null) ? panningControl.getLeftRight() : 0.0);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Sets front-rear panning
	 */
	public void setFrontRear(float position) {
		try {
			ensurePanningControl();
			if (panningControl != null)
				panningControl.setFrontRear(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns front-rear panning
	 */
	public float getFrontRear() {
		try {
			ensurePanningControl();
			return (float) ((panningControl != null) ? panningControl.getFrontRear() : 0.0);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * On a PrefetchCompleteEvent marks the player as prefetched, on a ControllerErrorEvent
	 * as failed, and wakes up waiting threads.
	 * 
	 * @param CE
	 *            the controller event
	 */
	public void controllerUpdate(ControllerEvent CE) {
		if (CE instanceof PrefetchCompleteEvent) {
			// Flags are written under PlaybackManager.lock so the wait loop in prefetchPlayer sees
			// them. failed is never reset, so once it is set, later prefetches return at once.
			synchronized (PlaybackManager.lock) {
				prefetched = true;
				PlaybackManager.lock.notifyAll();
			}
		} else if (CE instanceof ControllerErrorEvent) {
			synchronized (PlaybackManager.lock) {
				failed = true;
				PlaybackManager.lock.notifyAll();
			}
		}
	}

	/**
	 * Handles initialization of PanningControl
	 * 
	 */
	private void ensurePanningControl() {
		// The control lookup is retried on each call while it is null. The call also blocks on a
		// prefetch if one has not yet completed.
		if (panningControl == null)
			panningControl = (PanningControl) ((Controller) player).getControl("org.bluray.media.PanningControl");
		if (!prefetched)
			prefetchPlayer();
	}

	/**
	 * Prefetches the player and waits until prefetching has completed or the player has failed
	 */
	private void prefetchPlayer() {
		if (player == null)
			return;
		synchronized (PlaybackManager.lock) {
			// Cleared before prefetch so that a true left by an earlier prefetch cannot end the
			// wait early.
			prefetched = false;
		}
		((Controller) player).prefetch();
		synchronized (PlaybackManager.lock) {
			// The loop re-checks the flags, because the shared lock is also notified for other
			// reasons.
			while (!prefetched && !failed) {
				try {
					PlaybackManager.lock.wait();
				} catch (InterruptedException ex) {
					// Restores the interrupt flag and stops waiting, so prefetched may still be
					// false on return.
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
	}
}
