/* Stand-in of the Blu-ray player's org.dvb.media.SubtitlingEventControl: only what the disc's code calls. */
package org.dvb.media;

import javax.media.Control;

public interface SubtitlingEventControl extends Control {
    void addSubtitleListener(SubtitleListener listener);

    void removeSubtitleListener(SubtitleListener listener);
}
