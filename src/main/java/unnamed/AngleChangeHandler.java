/*
 * Hands each angle change event from the player to the playback manager, holding the manager's
 * shared lock for the whole call.
 */
package unnamed;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;

/**
 * Forwards angle changes to the playback manager.
 */
class AngleChangeHandler implements AngleChangeListener {

    public void angleChange(final AngleChangeEvent angleChangeEvent) {
        synchronized (PlaybackManager.lock){
            PlaybackManager.onAngleChange(angleChangeEvent);
        }
    }
}
