/* Stand-in of the Blu-ray player's org.havi.ui.HGraphicsDevice: only what the disc's code calls. */
package org.havi.ui;

import java.awt.Dimension;

/** The player's graphics plane: one configuration, 1920x1080. */
public class HGraphicsDevice extends HScreenDevice {
    private final HGraphicsConfiguration hd = new HGraphicsConfiguration(new Dimension(1920, 1080));
    private HGraphicsConfiguration current = hd;

    public HGraphicsConfiguration getCurrentConfiguration() {
        return current;
    }

    public HGraphicsConfiguration getBestConfiguration(HGraphicsConfigTemplate template) {
        Object size = template.getPreferenceObject(HGraphicsConfigTemplate.PIXEL_RESOLUTION);
        return size == null || size.equals(hd.getPixelResolution()) ? hd : null;
    }

    public boolean setGraphicsConfiguration(HGraphicsConfiguration config) {
        current = config;
        return true;
    }
}
