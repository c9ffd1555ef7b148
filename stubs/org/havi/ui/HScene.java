/* Stand-in of the Blu-ray player's org.havi.ui.HScene: only what the disc's code calls. */
package org.havi.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The xlet's full-screen scene, 1920x1080. With a display it is shown in a
 * window; headless it is a plain container.
 */
public class HScene extends Container {
    private Frame window;

    HScene() {
        setLayout(null);
        setBounds(0, 0, 1920, 1080);
        setFont(new Font("SansSerif", Font.PLAIN, 24));
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (window == null && visible && !GraphicsEnvironment.isHeadless()) {
            window = new Frame("Blu-ray player");
            window.setLayout(new BorderLayout());
            window.add(this, BorderLayout.CENTER);
            window.setSize(1920, 1080);
        }
        if (window != null) {
            window.setVisible(visible);
        }
    }

    /** Off-screen images are made even while the scene is not on a screen. */
    public Image createImage(int width, int height) {
        Image image = super.createImage(width, height);
        // Component.createImage gives null when the scene is not displayable; this stub returns an
        // ARGB BufferedImage instead.
        return image != null ? image : new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    void dispose() {
        if (window != null) {
            window.dispose();
            window = null;
        }
        removeAll();
    }
}
