/* Stand-in of the Blu-ray player's org.bluray.media.AngleChangeListener: only what the disc's code calls. */
package org.bluray.media;

import java.util.EventListener;

public interface AngleChangeListener extends EventListener {
    void angleChange(AngleChangeEvent event);
}
