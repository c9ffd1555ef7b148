package unnamed;

/**
 * Something components are drawn on: it holds them in z-order and takes
 * the regions they need repainted.
 *
 */
public interface Container2 {

    /**
     * Adds a component at the given z-order.
     * @param component the component.
     * @param zOrder its z-order among the others.
     */
    void addChild(Renderable component, int zOrder);

    void removeChild(Renderable component);

    /**
     * Takes a region to repaint, clipped to this container.
     */
    void clipAndRepaint(int minX, int minY, int maxX, int maxY);

    Container2 getParent();
}
