package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * Base for positioned, z-ordered, alpha-blended children of a Container2. Bounds are kept as
 * edges; width and height are derived from them.
 */
public abstract class VisualComponent implements Renderable {

	/**
	 * Fully opaque rendering priority;
	 */
	public static final int FULL_ALPHA = 100;

	/**
	 * Left boundary of the clipping region
	 */
	protected int left;

	/**
	 * Right boundary of the clipping region
	 */
	protected int right;

	/**
	 * Top boundary of the clipping region
	 */
	protected int top;

	/**
	 * Bottom boundary of the clipping region
	 */
	protected int bottom;

	protected Container2 parent;

	private int layer;

	private boolean visible;

	private int alpha;

	/**
	 * Constructs the VisualComponent as a subComponent of the given parent Container. Sets the z-order to zOrder and
	 * defaults the priority to 100.
	 * 
	 * @param parent The Container parent of this VisualComponent.
	 * @param zOrder The Z-order relative to its sibling VisualComponents.
	 */
	protected VisualComponent(Container2 parent, int zOrder) {
		this(parent, FULL_ALPHA, zOrder);
	}

	/**
	 * Constructor that sets the initial priority to a user-defined value. Sets the parent and the zOrder of the
	 * VisualComponent as with the constructor above.
	 * 
	 * @param parent The Container parent of this VisualComponent.
	 * @param zOrder The Z-order relative to its sibling VisualComponents.
	 * @param alpha The initial alpha, an opacity percentage.
	 */
	protected VisualComponent(Container2 parent, int alpha, int zOrder) {
		this.parent = parent;
		layer = zOrder;
		// The component should not be visible by default.
		visible = false;
		this.alpha = alpha;
	}

	/**
	 * If selected is true then the VisualComponent is added as a subComponent to its parent and made visible.
	 * Otherwise, the VisualComponent is removed from its parent Container and made invisible. This is a no-op if the
	 * parameter matches the current visibility of the VisualComponent.
	 * 
	 * @param selected true makes the VisualComponent visible and false makes it invisible.
	 */
	public void setVisible(boolean selected) {
		// On show, visible is set before invalidate so the repaint runs. On hide, invalidate runs
		// while still visible, so the vacated area is repainted.
		if (visible == selected)
			return; // Nothing to change.
		if (selected) {
			visible = true;
			parent.addChild(this, layer);
			invalidate();
		} else {
			parent.removeChild(this);
			invalidate();
			visible = false;
		}
	}

	/**
	 * @return Returns whether the VisualComponent is visible.
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * @return Returns the Container parent of this VisualComponent.
	 */
	public Container2 getParent() {
		return parent;
	}

	/**
	 * Checks whether the given rectangular region intersects the clipping area of this VisualComponent.
	 * 
	 * @param left The left boundary of the rectangular region.
	 * @param top The top boundary of the rectangular region.
	 * @param right The right boundary of the rectangular region.
	 * @param bottom The bottom boundary of the rectangular region.
	 * @return true if the rectangular region intersects the clipping area.
	 */
	public boolean intersects(int left, int top, int right, int bottom) {
		// Edges are exclusive, so touching rectangles do not intersect. For example, right 10
		// against left 10 gives false.
		return (this.left < right) && (this.right > left) && (this.top < bottom) && (this.bottom > top);
	}

	/**
	 * Returns the Z-order of the current VisualComponent relative to its sibling VisualComponents.
	 */
	public int getZOrder() {
		return layer;
	}

	/**
	 * Sets the z-order for the current VisualComponent.
	 * 
	 * @param zLevel The new z-order.
	 */
	public void setZOrder(int zLevel) {
		// A visible component must be removed and re-added because the layer is taken at insert
		// time. A hidden one only stores the new order.
		if (layer == zLevel)
			return;
		if (visible)
			parent.removeChild(this);
		layer = zLevel;
		if (visible)
			parent.addChild(this, zLevel);
		invalidate();
	}

	/**
	 * @return Returns the X coordinate of the top left corner of the VisualComponent.
	 */
	public int getX() {
		return left;
	}

	/**
	 * @return int The Y coordinate of the top left corner of the VisualComponent.
	 */
	public int getY() {
		return top;
	}

	/**
	 * Sets the position of the top left corner of the VisualComponent. This does not affect the Z-order of the
	 * VisualComponent.
	 * 
	 * @param x The new X coordinate of the top left corner of the VisualComponent.
	 * @param y The new Y coordinate of the top left corner of the VisualComponent.
	 */
	public void setPosition(int x, int y) {
		if (left == x && top == y)
			return; // No change of position.
		// Invalidating before and after the move repaints both the old and the new area. Size is
		// kept: a 100x50 component moved to (20,30) gets right 120 and bottom 80.
		int w, h;
		// Old regions
		w = getWidth();
		h = getHeight();
		invalidate();
		// New locations
		left = x;
		top = y;
		right = left + w;
		bottom = top + h;
		invalidate();
	}

	/**
	 * Gets the width in pixels of the clipping region of this VisualComponent.
	 */
	public int getWidth() {
		return right - left;
	}

	/**
	 * Gets the height in pixels of the clipping region of this VisualComponent.
	 */
	public int getHeight() {
		return bottom - top;
	}

	/**
	 * Gets the alpha of this VisualComponent, an opacity percentage where 100 is fully opaque.
	 * 
	 * @return int The drawing priority of the VisualComponent.
	 */
	public int getAlpha() {
		return alpha;
	}

	/**
	 * Sets the alpha of this VisualComponent, an opacity percentage where 100 is fully opaque.
	 * 
	 * @param priority int The new priority.
	 */
	public void setAlpha(int priority) {
		if (alpha == priority)
			return; // No change in priority.
		alpha = priority;
		invalidate();
	}

	/**
	 * The paint method with alpha-channel support to implement priorities. Subclasses should implement the paintContent
	 * method instead.
	 */
	public void paint(Graphics2D graphic) {
		// The original composite is restored after painting so siblings draw unchanged. Full alpha
		// skips both the change and the restore.
		Composite composite = graphic.getComposite();
		if (alpha != FULL_ALPHA)
			applyAlpha(graphic, composite);
		paintContent(graphic);
		if (alpha != FULL_ALPHA)
			graphic.setComposite(composite);
	}

	/**
	 * Paints the content of this object over the given Graphics context to reflect its current state.
	 * 
	 * @param g The graphics context to be used for the drawing operation
	 */
	protected abstract void paintContent(Graphics2D g);

	/**
	 * Requests a repaint of the clipping region if the component is visible.
	 */
	protected void invalidate() {
		// Hidden components request no repaint.
		if (visible)
			parent.clipAndRepaint(left, top, right, bottom);
	}

	private void applyAlpha(Graphics2D g, Composite og) {
		// The current composite must be an AlphaComposite or the cast throws. Alpha multiplies the
		// existing value: 0.8 with alpha 50 gives 0.4.
		float globalAlpha = ((AlphaComposite) og).getAlpha();
		globalAlpha *= (alpha / (float) FULL_ALPHA);
		Composite comp;
		// SRC is kept only when the graphics uses exactly AlphaComposite.Src; otherwise SRC_OVER
		// blending is used.
		if (g.getComposite() == AlphaComposite.Src)
			comp = AlphaComposite.getInstance(AlphaComposite.SRC, globalAlpha);
		else
			comp = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, globalAlpha);
		g.setComposite(comp);
	}
}
