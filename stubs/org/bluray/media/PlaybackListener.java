/* Stand-in of the Blu-ray player's org.bluray.media.PlaybackListener: only what the disc's code calls. */
package org.bluray.media;

import java.util.EventListener;

public interface PlaybackListener extends EventListener {
    void markReached(PlaybackMarkEvent event);

    void playItemReached(PlaybackPlayItemEvent event);
}
