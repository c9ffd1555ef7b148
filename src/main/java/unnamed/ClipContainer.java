package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Renderable component bounding children to defined region
 */
public class ClipContainer extends VisualComponent implements Container2
{

    private int width;
    private int height;
    /**
     * Raw list of Renderable, kept in ascending z-order by addChild.
     */
    private ArrayList children;
    /**
     * Scratch rectangle reused on every paint to hold the caller's clip, so painting allocates
     * nothing.
     */
    private Rectangle clipBounds;

    public ClipContainer(final Container2 parent, final int x, final int y, final int w, final int h, final int zOrder)
    {
        this(parent, x, y, w, h, FULL_ALPHA, zOrder);
    }

    public ClipContainer(final Container2 parent, final int x, final int y, final int w, final int h, final int alpha, final int zOrder)
    {
        super(parent, alpha, zOrder);
        this.left = x;
        this.top = y;
        this.width = w;
        this.height = h;

        this.children = new ArrayList();
        this.clipBounds = new Rectangle();

        updateBounds();
    }

    /**
     * Sets the position of the component
     *
     * @param newLeft
     * @param newTop
     */
    public void setPosition(final int newLeft, final int newTop)
    {
        // An unchanged position returns early, so it causes no repaint.
        if (left == newLeft && top == newTop)
        {
            return;
        }

        // Invalidate before the change so the old area is repainted, and again after so the new
        // one is. Dropping either leaves stale pixels or an unpainted region. The other setters
        // follow the same order.
        invalidate();
        left = newLeft;
        top = newTop;
        updateBounds();
        invalidate();
    }

    /**
     * Sets the size of the component
     *
     * @param newWidth
     * @param newHeight
     */
    public void setSize(final int newWidth, final int newHeight)
    {
        if (width == newWidth && height == newHeight)
        {
            return;
        }

        invalidate();
        width = newWidth;
        height = newHeight;
        updateBounds();
        invalidate();
    }

    /**
     * Sets bounds to a specific coordinates
     *
     * @param newLeft
     * @param newTop
     * @param newWidth
     * @param newHeight
     */
    public void setBounds(final int newLeft, final int newTop, final int newWidth, final int newHeight)
    {
        if (left == newLeft && top == newTop && width == newWidth && height == newHeight)
        {
            return;
        }

        invalidate();
        left = newLeft;
        top = newTop;
        width = newWidth;
        height = newHeight;
        updateBounds();
        invalidate();
    }

    /**
     * @param newLeft
     */
    public void setX(final int newLeft)
    {
        if (left == newLeft)
        {
            return;
        }

        invalidate();
        left = newLeft;
        updateBounds();
        invalidate();
    }

    /**
     * @param newTop
     */
    public void setY(final int newTop)
    {
        if (top == newTop)
        {
            return;
        }

        invalidate();
        top = newTop;
        updateBounds();
        invalidate();
    }

    /**
     * @param newWidth
     */
    public void setWidth(final int newWidth)
    {
        if (width == newWidth)
        {
            return;
        }

        invalidate();
        width = newWidth;
        updateBounds();
        invalidate();
    }

    /**
     * @param newHeight
     */
    public void setHeight(final int newHeight)
    {
        if (height == newHeight)
        {
            return;
        }

        invalidate();
        height = newHeight;
        updateBounds();
        invalidate();
    }

    protected void paintContent(final Graphics2D graphics)
    {

        // Save the incoming clip so it can be put back once the children are done. clipRect
        // intersects with it, so children never paint outside either region.
        graphics.getClipBounds(clipBounds);
        graphics.clipRect(left, top, width, height);

        for (int i = 0; i < children.size(); i++)
        {
            getChild(i).paint(graphics);
        }

        // Restore the caller's clip so siblings painted after this container are not clipped to
        // it.
        graphics.setClip(clipBounds);
    }

    /**
     * Adds a component to a specified z-order
     *
     * @param component
     * @param zOrder
     */
    public void addChild(final Renderable component, final int zOrder)
    {
        // The new child goes after every child with an equal z-order, so it paints above them.
        children.add(findInsertIndex(zOrder), component);
    }

    /**
     * Removes a component
     *
     * @param component
     */
    public void removeChild(final Renderable component)
    {
        children.remove(component);
    }

    /**
     * Indicates if the container has a child component
     *
     * @param component
     */
    public boolean hasChild(final Renderable component)
    {
        return children.contains(component);
    }

    /**
     * Clips the given area to this container and passes it on to the parent
     */
    public void clipAndRepaint(final int newLeft, final int newTop, final int newRight, final int newBottom)
    {
        // A hidden container has nothing on screen, so the request is dropped.
        if (!isVisible())
        {
            return;
        }

        // Intersect the request with this container. Right and bottom are exclusive. Example:
        // container 10..50, request 40..80 gives 40..50.
        int clippedLeft = Math.max(left, newLeft);
        int clippedRight = Math.min(right, newRight);

        int clippedTop = Math.max(top, newTop);
        int clippedBottom = Math.min(bottom, newBottom);

        // An empty intersection is not forwarded to the parent.
        if (clippedLeft < clippedRight && clippedTop < clippedBottom)
        {
            parent.clipAndRepaint(clippedLeft, clippedTop, clippedRight, clippedBottom);
        }
    }

    /**
     * Finds the list position for a new child with the given z-order
     *
     * @param zOrder
     * @return
     */
    private int findInsertIndex(final int zOrder)
    {
        // Returns the first index whose z-order is strictly greater. Example: z-orders [1,2,2,5]
        // and a new z of 2 give index 3.
        for (int i = 0; i < children.size(); i++)
        {
            if (getChild(i).getZOrder() > zOrder)
            {
                return i;
            }
        }
        return children.size();
    }

    /**
     * Returns the child at the given index
     *
     * @param index
     * @return
     */
    private Renderable getChild(final int index)
    {
        return (Renderable) children.get(index);
    }

    /**
     * Updates component bounds
     */
    private void updateBounds()
    {
        // Right and bottom are exclusive edges. Example: left 10 and width 30 give right 40.
        this.right = left + width;
        this.bottom = top + height;
    }

}
