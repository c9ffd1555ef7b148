/* Stand-in of the Blu-ray player's javax.tv.media.MediaSelectListener: only what the disc's code calls. */
package javax.tv.media;

import java.util.EventListener;

public interface MediaSelectListener extends EventListener {
    void selectionComplete(MediaSelectEvent event);
}
