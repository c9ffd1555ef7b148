/*
 * An AWT component whose update and paint both pass the graphics context straight to the display
 * to draw.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Component that paints through the display.
 */
final class PaintSurface extends Component {

    public void update(final Graphics graphics) {

        paint(graphics);
    }

    public void paint(final Graphics graphics) {

        Display.paintTo(graphics);
    }
}
