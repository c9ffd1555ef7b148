/*
 * Draws an ImageSlice into a box whose top-left corner is left/top and whose size is either an
 * explicit width and height or, when those are UNSET, the slice's own size, with optional flipping
 * on each axis. The position, size and source setters return early when nothing changes. Otherwise
 * they call invalidate, store the new values, recompute right and bottom through updateBounds, and
 * call invalidate again, so the first call sees the old box and the second sees the new one.
 */
package unnamed;

import java.awt.Graphics2D;

public class BoundsSprite extends VisualComponent {
	private ImageSlice source;
	private int offsetX;
	private int offsetY;
	private boolean mirrorX;
	private boolean mirrorY;

	/**
	 * A width or height of -1 means the slice's own size, so passing -1 to setOffset or setBounds
	 * has the same effect as resetOffset.
	 */
	private static final int UNSET = -1;

	public BoundsSprite(Container2 parent, ImageSlice source, int left,
			int top, int z) {

		this(parent, source, left, top, UNSET, UNSET, FULL_ALPHA, z);
	}

	public BoundsSprite(Container2 parent, ImageSlice source, int left,
			int top, int alpha, int z) {

		this(parent, source, left, top, UNSET, UNSET, alpha, z);
	}

	public BoundsSprite(Container2 parent, ImageSlice source, int left,
			int top, int width, int height, int z) {

		this(parent, source, left, top, width, height, FULL_ALPHA, z);
	}

	public BoundsSprite(Container2 parent, ImageSlice source, int left, int top,
			int width, int height, int alpha, int z) {

		super(parent, alpha, z);
		this.source = source;
		this.left = left;
		this.top = top;
		this.offsetX = width;
		this.offsetY = height;
		// Bounds are derived here, so source must be non-null whenever either size is UNSET,
		// because updateBounds then reads its width or height.
		updateBounds();
	}

	public void setPosition(int x, int y) {
		if (x == left && y == top) {
			return;
		}
		invalidate();
		left = x;
		top = y;
		updateBounds();
		invalidate();
	}

	public void setOffset(int width, int height) {
		if (offsetX == width && offsetY == height) {
			return;
		}
		invalidate();
		offsetX = width;
		offsetY = height;
		updateBounds();
		invalidate();
	}

	public void resetOffset() {
		if (offsetX == UNSET && offsetY == UNSET) {
			return;
		}
		invalidate();
		offsetX = UNSET;
		offsetY = UNSET;
		updateBounds();
		invalidate();
	}

	public void setBounds(int x, int y, int width, int height) {
		if (left == x && top == y && offsetX == width
				&& offsetY == height) {
			return;
		}
		invalidate();
		left = x;
		top = y;
		offsetX = width;
		offsetY = height;
		updateBounds();
		invalidate();
	}

	public void setSource(ImageSlice source) {
		if (this.source == source) {
			return;
		}
		invalidate();
		this.source = source;
		updateBounds();
		invalidate();
	}

	public ImageSlice getSource() {
		return source;
	}

	/**
	 * Mirroring does not move the bounds, so a single invalidate is enough, and it runs even when
	 * the flag is unchanged.
	 */
	public void setMirrorX(boolean flag) {
		this.mirrorX = flag;
		invalidate();
	}

	public boolean isMirrorX() {
		return mirrorX;
	}

	public void setMirrorY(boolean flag) {
		this.mirrorY = flag;
		invalidate();
	}

	public boolean isMirrorY() {
		return mirrorY;
	}

	protected void paintContent(Graphics2D g) {
		int width = source.getWidth();
		int height = source.getHeight();

		// Flipping swaps the source coordinates while the destination stays left..right. For
		// example, a 32-pixel-wide slice mirrored on x is read from 32 down to 0, and the full
		// 0..width region is mapped into the box.
		int x1 = mirrorX ? width : 0;
		int y1 = mirrorY ? height : 0;
		int x2 = mirrorX ? 0 : width;
		int y2 = mirrorY ? 0 : height;

		source.drawRegion(g, left, top, right, bottom, x1, y1, x2, y2);
	}

	/**
	 * Example: with left 10 and a 32-wide slice, right becomes 42 while offsetX is UNSET, or 74
	 * when offsetX is 64.
	 */
	private void updateBounds() {
		if (offsetX == UNSET) {
			right = left + source.getWidth();
		} else {
			right = left + offsetX;
		}
		if (offsetY == UNSET) {
			bottom = top + source.getHeight();
		} else {
			bottom = top + offsetY;
		}
	}
}
