package unnamed;

import java.awt.Graphics2D;

/**
 * Something that's drawn on a container.
 *
 */
public interface Renderable {

    /**
     * Sets whether the component is visible.
     * @param visible the visible state.
     */
    void setVisible(boolean visible);

    boolean isVisible();

    /**
     * Bounds are given as min and max corners, not as width and height.
     */
    boolean intersects(int minX, int minY, int maxX, int maxY);

    void paint(Graphics2D graphics);

    /**
     * ComponentPane paints lower values first.
     */
    int getZOrder();

    void setZOrder(int newPriority);

    int getAlpha();

    void setAlpha(int newAlpha);

    int getX();

    int getY();

    void setPosition(int newX, int newY);

    int getWidth();

    int getHeight();

    Container2 getParent();
}
