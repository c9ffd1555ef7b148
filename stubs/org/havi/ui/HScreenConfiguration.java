/* Stand-in of the Blu-ray player's org.havi.ui.HScreenConfiguration: only what the disc's code calls. */
package org.havi.ui;

import java.awt.Dimension;

public class HScreenConfiguration {
    private final Dimension resolution;

    HScreenConfiguration(Dimension resolution) {
        this.resolution = resolution;
    }

    public Dimension getPixelResolution() {
        return new Dimension(resolution);
    }
}
