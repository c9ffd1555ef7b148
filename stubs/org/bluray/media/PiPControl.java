/* Stand-in of the Blu-ray player's org.bluray.media.PiPControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

public interface PiPControl extends Control {
    void setDisplay(boolean display);

    boolean getDisplay();

    void setFullScreen(boolean fullScreen);

    boolean getFullScreen();

    void selectStreamNumber(int streamNumber);

    int getCurrentStreamNumber();
}
