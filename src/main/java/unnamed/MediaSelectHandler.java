/*
 * Handles completed media selection by calling PlaybackManager.onStreamChange while holding
 * PlaybackManager.lock, so the handler runs serialized with any other block that synchronizes on
 * that lock.
 */
package unnamed;

import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

class MediaSelectHandler implements MediaSelectListener
{

    public void selectionComplete(final MediaSelectEvent event)
    {
        synchronized (PlaybackManager.lock)
        {
            PlaybackManager.onStreamChange();
        }
    }

}
