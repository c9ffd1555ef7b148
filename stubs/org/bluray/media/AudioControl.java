/* Stand-in of the Blu-ray player's org.bluray.media.AudioControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

public interface AudioControl extends Control {
    void selectStreamNumber(int streamNumber);

    int getCurrentStreamNumber();
}
