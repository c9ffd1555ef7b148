/* Stand-in of the Blu-ray player's org.bluray.media.AngleControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

public interface AngleControl extends Control {
    void selectAngle(int angle) throws InvalidAngleException;

    int getCurrentAngle();

    int getAvailableAngles();

    void addAngleChangeListener(AngleChangeListener listener);

    void removeAngleChangeListener(AngleChangeListener listener);
}
