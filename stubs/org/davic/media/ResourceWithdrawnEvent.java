/* Stand-in of the Blu-ray player's org.davic.media.ResourceWithdrawnEvent: only what the disc's code calls. */
package org.davic.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

public class ResourceWithdrawnEvent extends ControllerEvent {
    public ResourceWithdrawnEvent(Controller source) {
        super(source);
    }
}
