/*
 * Keeps renderable children sorted by ascending z order, plus a list of dirty rectangles, and
 * repaints only those rectangles through the shared drawing buffer on a 1920 by 1080 screen.
 * clipAndRepaint records damage and folds it into a nearby existing rectangle when one lies within
 * a margin. repaintDirty later redraws every rectangle, empties the list and syncs the toolkit. In
 * normal mode each region is drawn with the buffer origin shifted to its corner and then flushed.
 * In full-redraw mode drawing is clipped to the whole screen, and the regions are copied in place
 * after all of them are drawn.
 */
package unnamed;

import java.awt.Graphics;
import java.util.ArrayList;

/**
 * Partially implements a paintable surface with multiple containers.
 *
 */
public class ComponentPane implements Container2 {

    public void setFullRedraw(boolean fullRedraw) {
        this.fullRedraw = fullRedraw;
    }

    public void addChild(final Renderable com, int z) {
        // Inserting before the first child with a greater z keeps the list sorted. A child whose z
        // equals existing ones goes after them, so it paints on top of them.
        components.add(findInsertIndex(z), com);
    }

    public void removeChild(final Renderable com) {
        components.remove(com);
    }

    public boolean containsComponent(final Renderable com) {
        return components.contains(com);
    }

    public void repaintDirty() {
        // With no damage recorded, nothing is redrawn and the toolkit is not synced.
        if (dirtyRegions.isEmpty()) {
            return;
        }

        redrawDirtyRegions();
        dirtyRegions.clear();

        Display.syncToolkit();
    }

    public void clearAll() {
        // The loop walks a copy of the list; each child is hidden before the list itself is
        // emptied.
        final ArrayList list = new ArrayList(components);
        for (int i = 0, size = list.size(); i < size; ++i){
            final Renderable widget = (Renderable) list.get(i);
            widget.setVisible(false);
        }
        dirtyRegions.clear();
        components.clear();
        Display.clearRect(0,0,1920,1080);
        Display.syncToolkit();
    }

    public void clipAndRepaint(int minX, int minY, int maxX, int maxY) {
        final RectList bounds = dirtyRegions;
        // Bounds are clamped to the screen first, so a rectangle from -10,-10 to 50,50 is stored
        // as 0,0 to 50,50.
        minX = Math.max(0, minX);
        minY = Math.max(0, minY);
        maxX = Math.min(1920, maxX);
        maxY = Math.min(1080, maxY);
        for (int i = 0, size = bounds.count(); i < size; ++i) {
            final Rect range = bounds.get(i);
            // Each existing rectangle is tested against the new bounds widened by MARGIN on every
            // side. The first one that intersects takes the new bounds and the method returns, so
            // merged rectangles are never merged with each other. Only when none intersects is a
            // new rectangle added.
            if (range.intersects(minX - MARGIN, minY - MARGIN, maxX + MARGIN, maxY + MARGIN)) {
                range.include(minX, minY, maxX, maxY);
                return;
            }
        }
        bounds.add(minX, minY, maxX, maxY);
    }

    public Container2 getParent(){
        return null;
    }

    private void redrawDirtyRegions() {
        final int size = dirtyRegions.count();
        for (int i = 0; i < size; ++i) {
            final Rect region = dirtyRegionAt(i);
            drawRegion(region);
        }
        // In full-redraw mode the copy step runs only after every region is drawn, on the same
        // rectangles.
        if (fullRedraw){
            for (int i = 0, count = dirtyRegions.count(); i < count; ++i){
                clearRegion(dirtyRegionAt(i));
            }
        }
    }

    private Rect dirtyRegionAt(final int index){
        return dirtyRegions.get(index);
    }

    private void drawRegion(final Rect region) {

        // The region grows by one pixel on each side and is clamped to the screen. For example,
        // minX 0 stays 0 and maxX 1920 stays 1920, so the width is 1920.
        final int minX = Math.max(0, region.minX - 1);
        final int maxX = Math.min(1920, region.maxX + 1);
        final int minY = Math.max(0, region.minY - 1);
        final int maxY = Math.min(1080, region.maxY + 1);
        final int width = maxX - minX;
        final int height = maxY - minY;

        final ArrayList items = components;
        final int componentCount = items.size();
        // With no children there is nothing to composite, so the display area is cleared directly
        // and the buffer is left untouched.
        if (componentCount == 0){
            Display.clearRect(minX, minY, width, height);
            return;
        }

        if (!fullRedraw){
            // The origin shift here is undone by the opposite shift below. That reversal must
            // happen before flushRegion, which uses screen coordinates.
            DrawingBuffer.translateOrigin(-minX, -minY);
            DrawingBuffer.clipTo(minX, minY, width, height);
        }
        else {
            DrawingBuffer.clipTo(0,0,1920,1080);
        }

        DrawingBuffer.clearRect(minX, minY, width, height);

        DrawingBuffer.setOverComposite();
        for (int i = 0, size = items.size(); i < size; ++i) {
            final Renderable com = (Renderable) items.get(i);
            // Only children that touch the widened region are painted, in list order, so lower z
            // is drawn first and ends up underneath.
            if (com.intersects(minX, minY, maxX, maxY)) {
                com.paint(DrawingBuffer.graphics);
            }
        }

        DrawingBuffer.setSourceComposite();
        DrawingBuffer.clearClip();

        if (!fullRedraw){
            DrawingBuffer.translateOrigin(minX, minY);
            DrawingBuffer.flushRegion(minX, minY, width, height);
        }
    }

    private void clearRegion(final Rect range){
        final int left = Math.max(0, range.minX - 1);
        final int right = Math.min(1920, range.maxX + 1);
        final int top = Math.max(0, range.minY - 1);
        final int bottom = Math.min(1080, range.maxY + 1);
        DrawingBuffer.copyInPlace(left, top, right - left, bottom - top);
    }

    public void paint(final Graphics graphics) {
        // Repaints every child into a cleared buffer regardless of dirty regions, then copies the
        // buffer to the given graphics.
        DrawingBuffer.clearRect(0, 0, 1920, 1080);
        DrawingBuffer.setOverComposite();
        for (int i = 0, size = components.size(); i < size; ++i) {
            final Renderable com = (Renderable) components.get(i);
            com.paint(DrawingBuffer.graphics);
        }
        DrawingBuffer.setSourceComposite();
        DrawingBuffer.drawBufferTo(graphics);
    }

    /**
     * A linear scan that returns the list size when no child has a greater z, which appends the
     * new child at the end.
     */
    private int findInsertIndex(int zOrder) {
        final ArrayList items = components;
        for (int i = 0, size = items.size(); i < size; ++i) {
            final Renderable com = (Renderable) items.get(i);
            if (com.getZOrder() > zOrder) {
                return i;
            }
        }
        return items.size();
    }

    private boolean fullRedraw = false;

    private ArrayList components = new ArrayList();
    private RectList dirtyRegions = new RectList();

    /**
     * Pixel distance within which new damage joins an existing dirty rectangle instead of adding
     * another.
     */
    private static final int MARGIN = 20;
}
