/* Stand-in of the Blu-ray player's org.havi.ui.event.HRcCapabilities: only what the disc's code calls. */
package org.havi.ui.event;

import java.awt.Color;

/** The remote's keys: 403-406 are its red, green, yellow and blue keys. */
public class HRcCapabilities {
    private static final Color[] COLORS = { Color.red, Color.green, Color.yellow, Color.blue };

    public static HEventRepresentation getRepresentation(int keyCode) {
        if (keyCode >= 403 && keyCode <= 406) {
            return new HEventRepresentation(COLORS[keyCode - 403]);
        }
        return new HEventRepresentation(null);
    }
}
