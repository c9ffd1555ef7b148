/* Stand-in of the Blu-ray player's org.havi.ui.HGraphicsConfiguration: only what the disc's code calls. */
package org.havi.ui;

import java.awt.Dimension;

public class HGraphicsConfiguration extends HScreenConfiguration {
    HGraphicsConfiguration(Dimension resolution) {
        super(resolution);
    }
}
