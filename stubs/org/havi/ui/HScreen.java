/* Stand-in of the Blu-ray player's org.havi.ui.HScreen: only what the disc's code calls. */
package org.havi.ui;

public class HScreen {
    private static final HScreen instance = new HScreen();

    private final HGraphicsDevice graphics = new HGraphicsDevice();

    public static HScreen getDefaultHScreen() {
        return instance;
    }

    public HGraphicsDevice getDefaultHGraphicsDevice() {
        return graphics;
    }
}
