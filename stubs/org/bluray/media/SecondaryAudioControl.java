/* Stand-in of the Blu-ray player's org.bluray.media.SecondaryAudioControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

public interface SecondaryAudioControl extends Control {
    void selectStreamNumber(int streamNumber);

    int getCurrentStreamNumber();
}
