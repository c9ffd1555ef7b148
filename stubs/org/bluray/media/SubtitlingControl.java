/* Stand-in of the Blu-ray player's org.bluray.media.SubtitlingControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

public interface SubtitlingControl extends Control {
    void selectStreamNumber(int streamNumber);

    int getCurrentStreamNumber();

    void setPipSubtitleMode(boolean pip);

    boolean isPipSubtitleMode();
}
