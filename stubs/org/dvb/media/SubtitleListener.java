/* Stand-in of the Blu-ray player's org.dvb.media.SubtitleListener: only what the disc's code calls. */
package org.dvb.media;

import java.util.EventListener;
import java.util.EventObject;

public interface SubtitleListener extends EventListener {
    void subtitleStatusChanged(EventObject event);
}
