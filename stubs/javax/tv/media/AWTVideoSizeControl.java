/* Stand-in of the Blu-ray player's javax.tv.media.AWTVideoSizeControl: only what the disc's code calls. */
package javax.tv.media;

import java.awt.Dimension;

import javax.media.Control;

public interface AWTVideoSizeControl extends Control {
    Dimension getSourceVideoSize();

    boolean setSize(AWTVideoSize size);
}
