/* Stand-in of the Blu-ray player's org.bluray.media.PrimaryGainControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

public interface PrimaryGainControl extends Control {
    float setLevel(float level);

    float getLevel();

    float setDB(float gain);

    float getDB();

    void setMute(boolean mute);

    boolean getMute();
}
