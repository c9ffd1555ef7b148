/* Stand-in of the Blu-ray player's javax.tv.media.MediaSelectEvent: only what the disc's code calls. */
package javax.tv.media;

import java.util.EventObject;

public class MediaSelectEvent extends EventObject {
    public MediaSelectEvent(Object source) {
        super(source);
    }
}
