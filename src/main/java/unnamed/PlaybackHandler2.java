/*
 * Forwards mark and play-item events to PlaybackManager while holding PlaybackManager.lock, so
 * these handlers never run at the same time as other code synchronized on that lock.
 */
package unnamed;

import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

class PlaybackHandler2 implements PlaybackListener {

    PlaybackHandler2() {
    }

    public void markReached(PlaybackMarkEvent pme) {
        synchronized (PlaybackManager.lock) {
            PlaybackManager.onPlaybackMark(pme);
        }
    }

    public void playItemReached(PlaybackPlayItemEvent psi) {
        synchronized (PlaybackManager.lock) {
            PlaybackManager.onPlayItem(psi);
        }
    }
}
