/*
 * Receives each controller event and hands it to PlaybackManager.onControllerEvent while holding
 * PlaybackManager.lock, so handling waits for other holders of that lock.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

/**
 * Forwards controller events to the playback manager.
 */
class ControllerEventForwarder implements ControllerListener {

    public void controllerUpdate(ControllerEvent event) {
        synchronized (PlaybackManager.lock) {
            PlaybackManager.onControllerEvent(event);
        }
    }
}
