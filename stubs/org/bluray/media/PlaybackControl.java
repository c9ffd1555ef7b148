/* Stand-in of the Blu-ray player's org.bluray.media.PlaybackControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control {
    void skipToMark(int mark);

    boolean skipToNextMark(int type);

    boolean skipToPreviousMark(int type);

    void skipToPlayItem(int playItem);

    void addPlaybackControlListener(PlaybackListener listener);

    void removePlaybackControlListener(PlaybackListener listener);
}
