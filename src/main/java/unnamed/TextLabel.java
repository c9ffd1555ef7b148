/*
 * Single-line text component that draws its label at a stored position using a font and color. Its
 * right and bottom edges come from the font measurements in DrawingBuffer and are recomputed
 * whenever the text or position changes. Each change invalidates the old area, updates the fields,
 * then invalidates the new area so both regions repaint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * Displays a single-line text string
 */
public class TextLabel extends VisualComponent implements NamedValue
{
    private Font font;
    private Color textColor;
    private String label;
    /**
     * Y coordinate passed to drawString, equal to top plus the font ascent, because AWT places
     * text by its baseline and not by its top edge.
     */
    private int baseline;

    public TextLabel(
            final Container2 parent,
            final Font font,
            final Color textColor,
            final String label,
            final int left,
            final int top,
            final int zOrder)
    {
        this(parent, font, textColor, label, left, top, FULL_ALPHA, zOrder);
    }

    public TextLabel(
            final Container2 parent,
            final Font font,
            final Color textColor,
            final String label,
            final int left,
            final int top,
            final int alpha,
            final int zOrder)
    {
        super(parent, alpha, zOrder);

        this.font = font;
        this.textColor = textColor;
        this.label = label;
        this.left = left;
        this.top = top;

        updateMetrics();
    }

    /**
     * Sets the position of the label
     *
     * @param newLeft
     * @param newTop
     */
    public void setPosition(final int newLeft, final int newTop)
    {
        // Unlike setLabel, this has no equality check, so setting the same position still
        // invalidates twice.
        invalidate();
        this.left = newLeft;
        this.top = newTop;
        updateMetrics();
        invalidate();

    }

    /**
     * Sets the label text
     *
     * @param newLabel
     */
    public void setLabel(final String newLabel)
    {
        // Returns early for equal text so unchanged labels trigger no repaint or re-measure.
        if (this.label.equals(newLabel))
        {
            return;
        }

        invalidate();
        this.label = newLabel;
        updateMetrics();
        invalidate();
    }

    /**
     * Returns the label text
     */
    public String getLabel()
    {
        return label;
    }

    /**
     * Returns the current text color
     *
     * @return color
     */
    public Color getTextColor()
    {
        return textColor;
    }

    /**
     * Sets the text color,
     *
     * @param newColor
     */
    public void setTextColor(final Color newColor)
    {
        this.textColor = newColor;
        // Color does not change the bounds, so one invalidate covers the repaint.
        invalidate();
    }

    protected void paintContent(final Graphics2D graphics)
    {

        graphics.setColor(textColor);
        graphics.setFont(font);
        graphics.drawString(label, left, baseline);

    }

    /**
     * Calculates font metrics
     */
    private void updateMetrics()
    {
        // With top 100 and an ascent of 20, baseline is 120; bottom uses the full line height, so
        // the bounds cover descenders as well.
        baseline = top + DrawingBuffer.getAscent(font);
        right = left + DrawingBuffer.measureWidth(font, label);
        bottom = top + DrawingBuffer.getLineHeight(font);

    }
}
