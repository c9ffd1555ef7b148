/*
 * Draws a possibly multi-line string with a bitmap font at a top-left position. The bounding box
 * is derived from the font's measured width and its line spacing times the number of lines. Each
 * setter that changes the position or text invalidates the old area, then recomputes the bounds
 * and invalidates the new area.
 */
package unnamed;

import java.awt.Graphics2D;

/**
 * Renders a text string at a position using a bitmap font.
 */
public class TextLabel2 extends VisualComponent implements NamedValue {

    private BitmapFont font;
    private String text;
    private int lineCount;

    public TextLabel2(Container2 parent, BitmapFont font, String text, int x, int y, int z) {
        // When no alpha is given, FULL_ALPHA is used.
        this(parent, font, text, x, y, FULL_ALPHA, z);
    }

    public TextLabel2(Container2 parent, BitmapFont font, String text, int x, int y, int alpha, int z) {
        super(parent, alpha, z);
        this.font = font;
        this.text = text;
        this.left = x;
        this.top = y;
        // lineCount must be set before updateBounds because the bottom edge depends on it.
        this.lineCount = countLines();
        updateBounds();
    }

    public BitmapFont getFont() {
        return font;
    }

    public void setPosition(int x, int y) {
        if (this.left == x && this.top == y) {
            return;
        }
        // Invalidating before and after the move causes both the area being left and the area
        // being entered to repaint.
        invalidate();
        this.left = x;
        this.top = y;
        updateBounds();
        invalidate();
    }

    @Override
    public void setLabel(String label) {
        if (this.text.equals(label)) {
            return;
        }
        invalidate();
        this.text = label;
        this.lineCount = countLines();
        updateBounds();
        invalidate();
    }

    @Override
    public String getLabel() {
        return text;
    }

    @Override
    protected void paintContent(Graphics2D g) {
        font.drawString(g, text, left, top);
    }

    /** Recalculates the bounding box from the current font, text, and position. */
    private void updateBounds() {
        // The width is measured by the font over the whole text, so the font decides how newlines
        // affect it.
        right = left + font.measureWidth(text);
        // Example: text with two newlines has 3 lines; with line spacing 10 and top 5, bottom
        // becomes 35.
        bottom = top + font.getLineSpacing() * lineCount;
    }

    private int countLines() {
        // Starts at 1, so an empty string or text without newlines still counts as one line.
        int count = 1;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        return count;
    }
}
