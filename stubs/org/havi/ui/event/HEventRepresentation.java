/* Stand-in of the Blu-ray player's org.havi.ui.event.HEventRepresentation: only what the disc's code calls. */
package org.havi.ui.event;

import java.awt.Color;

public class HEventRepresentation {
    private final Color color;

    HEventRepresentation(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
