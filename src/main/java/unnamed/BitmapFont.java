/*
 * Draws and measures text from a glyph sheet, where each character's position in charSet indexes
 * parallel arrays giving the glyph's source position, drawn width and pen advance. Drawing walks
 * the text, copies each glyph region from the sheet, and moves the pen by getAdvance, where
 * kerning tables may override the advance for a character pair. Measuring uses the same advances,
 * so widths match what is drawn. drawScaledString renders into one static scratch buffer shared by
 * all instances, which initImage must create first.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

public class BitmapFont {

    private ImageSlice sheet;
    private int[] glyphWidths;
    private int spaceWidth;
    private int lineHeight;
    private int[] charX;
    private int[] charY;
    private String charSet;
    private int[] advances;
    private KerningTable[] kernings;
    private int lineSpacing;

    private static final KerningTable[] EMPTY_KERNINGS = new KerningTable[0];

    /**
     * Single-row sheet: glyphs sit side by side from x 0, so widths {5,3,4} give charX {0,5,8};
     * every charY is 0, and both line height and line spacing equal the sheet height.
     */
    public BitmapFont(ImageSlice sheet, int[] glyphWidths, int spaceWidth, String charSet, int[] advances) {
        this(sheet, computeOffsets(glyphWidths), newIntArray(glyphWidths.length),
                glyphWidths, sheet.getHeight(), spaceWidth, charSet, advances,
                EMPTY_KERNINGS, sheet.getHeight());
    }

    public BitmapFont(ImageSlice sheet, int[] charX, int[] glyphWidths, int spaceWidth, String charSet,
            int[] advances, KerningTable[] kerningTables) {
        this(sheet, charX, newIntArray(glyphWidths.length),
                glyphWidths, sheet.getHeight(), spaceWidth, charSet, advances,
                kerningTables, sheet.getHeight());
    }

    /**
     * The last argument becomes lineSpacing; lineHeight still comes from the sheet height.
     */
    public BitmapFont(ImageSlice sheet, int[] charX, int[] glyphWidths, int spaceWidth, String charSet,
            int[] advances, KerningTable[] kerningTables, int lineHeightOverride) {
        this(sheet, charX, newIntArray(charX.length),
                glyphWidths, sheet.getHeight(), spaceWidth, charSet, advances,
                kerningTables, lineHeightOverride);
    }

    public BitmapFont(ImageSlice sheet, int[] charX, int[] charY, int[] glyphWidths, int lineHeight, int spaceWidth, String charSet,
            int[] advances, KerningTable[] kernings, int lineSpacing) {
        this.sheet = sheet;
        this.glyphWidths = glyphWidths;
        this.spaceWidth = spaceWidth;
        this.lineHeight = lineHeight;
        this.charX = charX;
        this.charY = charY;
        this.charSet = charSet;
        this.advances = advances;
        this.kernings = kernings;
        this.lineSpacing = lineSpacing;
    }

    public ImageSlice getSheet() {
        return sheet;
    }

    /**
     * Static scratch target for drawScaledString, shared across fonts and null until initImage
     * runs.
     */
    private static Image image;
    private static Graphics2D graphics;

    public static void initImage(int maxLines) {
        image = Display.createBuffer(1920, maxLines);
        graphics = (Graphics2D) image.getGraphics();
    }

    public static void releaseImage() {
        graphics.dispose();
        ImageLoader.releaseImage(image);
    }

    public void drawString(Graphics2D g, String str, int x, int y) {
        drawWrappedString(g, str, 0, str.length(), x, y);
    }

    public void drawScaledString(Graphics2D g, String str, int x, int y, int percentage) {
        int width = measureWidth(str);
        int lines = countLines(str);

        // Example: 3 lines with spacing 40 and line height 36 give h = 2*40 + 36 = 116.
        int h = getLineSpacing() * (lines - 1) + lineHeight; // all lines, just line spacing between them
        // Clearing the area first stops glyphs left over from an earlier call from showing through
        // the transparent parts.
        graphics.setComposite(AlphaComposite.Clear);
        graphics.fillRect(0, 0, width, h);
        graphics.setComposite(AlphaComposite.SrcOver);

        drawString(graphics, str, 0, 0);
        // At 50 percent a 200 by 116 block is drawn into 100 by 58, with integer division rounding
        // down.
        int width2 = width * percentage / 100;
        int height2 = h * percentage / 100;

        g.drawImage(image, x, y, x + width2, y + height2, 0, 0, width, h, null);
    }

    /**
     * Draws characters i to j-1; a newline returns the pen to x and moves it down by lineSpacing.
     */
    public void drawWrappedString(Graphics2D g, String str, int i, int j, int x, int y) {
        int cx = x;
        int cy = y;

        for (int k = i; k < j; k++) {
            char c = str.charAt(k);
            if (c == '\n') {
                cx = x;
                cy += lineSpacing;
            } else {
                // The following character is read even past j, so kerning across the end of the
                // drawn range still applies; 0 marks the end of the string.
                char c2 = k < str.length() - 1 ? str.charAt(k + 1) : 0;

                drawChar(g, c, cx, cy);

                cx += getAdvance(c, c2);
            }
        }
    }

    public int getAdvance(char c, char c2) {
        if (c == ' ') {
            return spaceWidth;
        }

        // Tables are tried in order, and the first answer other than -1 is used as the whole
        // advance.
        for (int i = 0; i < kernings.length; i++) {
            int offset = kernings[i].getKerning(c, c2);
            if (offset != -1) {
                return offset;
            }
        }

        int index = charSet.indexOf(c);
        if (index == -1) {
            return 0;
        }
        return advances[index];
    }

    public void drawChars(Graphics2D g, char[] chars, int x, int y) {
        int cx = x;
        int cy = y;

        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '\n') {
                cx = x;
                cy += lineSpacing;
            } else {
                char c2 = i < chars.length - 1 ? chars[i + 1] : 0;

                drawChar(g, c, cx, cy);

                cx += getAdvance(c, c2);
            }
        }
    }

    public void setLineSpacing(int pixels) {
        lineSpacing = pixels;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int measureWidth(String str) {
        return measureStringWidth(str, 0, str.length());
    }

    /**
     * Applies the same rule as measureStringWidth to a whole array.
     */
    public int measureChars(char[] chars) {
        int sum = 0;
        for (int i = 0; i < chars.length - 1; i++) {
            int offset = getAdvance(chars[i], chars[i + 1]);
            sum += offset;
        }

        if (chars.length > 0) {
            sum += getCharWidth(chars[chars.length - 1]);
        }
        return sum;
    }

    /**
     * Sums advances for every character but the last, then adds the last glyph's width instead of
     * its advance, so no trailing gap is counted; for "AB" this is getAdvance('A','B') +
     * getCharWidth('B'). An empty range gives 0.
     */
    public int measureStringWidth(String str, int i, int j) {
        int sum = 0;

        for (int k = i; k < j - 1; k++) {
            int offset = getAdvance(str.charAt(k), str.charAt(k + 1));
            sum += offset;
        }

        if (j > i) {
            sum += getCharWidth(str.charAt(j - 1));
        }

        return sum;
    }

    public int getCharWidth(char c) {
        if (c == ' ') {
            return spaceWidth;
        }

        int index = charSet.indexOf(c);
        if (index < 0) {
            return 0;
        }
        return glyphWidths[index];
    }

    /**
     * Spaces and characters missing from charSet draw nothing; any other character copies a block
     * glyph-width wide and lineHeight tall from the sheet.
     */
    public void drawChar(Graphics g, char c, int x, int y) {
        if (c == ' ') {
            return;
        }

        int index = charSet.indexOf(c);
        if (index < 0) {
            return;
        }

        int width = glyphWidths[index];
        int sx = charX[index];
        int sy = charY[index];
        sheet.drawRegion(g, x, y, x + width, y + lineHeight, sx, sy, sx + width, sy + lineHeight);
    }

    /**
     * One more than the number of newlines, so an empty string counts as one line.
     */
    private static int countLines(String str) {
        int lines = 1;
        int length = str.length();

        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if (c == '\n') {
                lines++;
            }
        }

        return lines;
    }

    private static int[] computeOffsets(int[] glyphWidths) {
        int[] offsets = new int[glyphWidths.length];
        int offset = 0;
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = offset;
            offset += glyphWidths[i];
        }
        return offsets;
    }

    private static int[] newIntArray(int dim) {
        return new int[dim];
    }
}
