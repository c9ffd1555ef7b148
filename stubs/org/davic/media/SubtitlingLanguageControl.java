/* Stand-in of the Blu-ray player's org.davic.media.SubtitlingLanguageControl: only what the disc's code calls. */
package org.davic.media;

import javax.media.Control;

public interface SubtitlingLanguageControl extends Control {
    boolean setSubtitling(boolean on);

    boolean isSubtitlingOn();
}
