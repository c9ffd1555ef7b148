/* Stand-in of the Blu-ray player's org.bluray.media.PanningControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

public interface PanningControl extends Control {
    void setLeftRight(float position);

    float getLeftRight();

    void setFrontRear(float position);

    float getFrontRear();
}
