/*
 * Holds one shared offscreen image and its Graphics2D as static state, draws into it, and copies
 * regions of it to the screen through Display. createBuffer must run first, since every drawing
 * and clip method dereferences graphics. disposeBuffer releases both and leaves them null.
 * clearRect and fillColorRect restore the previous composite or color after drawing. The
 * composite, alpha, clip and translate setters instead change state for all later drawing.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

public class DrawingBuffer {
  public static Image buffer;
  public static Graphics2D graphics;

  private static int width;
  private static int height;

  /**
   * Starts with the Src composite, so drawing replaces destination pixels, alpha included, instead
   * of blending over them.
   */
  public static void createBuffer(int width, int height) {
    buffer = Display.createBuffer(width, height);
    graphics = (Graphics2D) buffer.getGraphics();
    DrawingBuffer.width = width;
    DrawingBuffer.height = height;
    setSourceComposite();
  }

  /**
   * Copies the buffer's top-left width×height area to the screen rectangle at (x, y), then syncs
   * the toolkit. For example, (100, 50, 200, 80) copies buffer (0,0)-(200,80) onto screen
   * (100,50)-(300,130).
   */
  public static void flushRegion(int x, int y, int width, int height) {
    if (width > DrawingBuffer.width || height > DrawingBuffer.height)
      throw new IllegalArgumentException("Attempting to draw area larger than buffer");

    Display.blit(buffer, x, y, x + width, y + height, 0, 0, width, height);
    Display.syncToolkit();
  }

  /**
   * Same copy as flushRegion, but without the toolkit sync.
   */
  public static void copyRegion(int x, int y, int w, int h) {
    if (w > width || h > height)
      throw new IllegalArgumentException("Attempting to draw area larger than buffer");

    Display.blit(buffer, x, y, x + w, y + h, 0, 0, w, h);
  }

  /**
   * Unlike copyRegion, reads the source from the same coordinates it writes to.
   */
  public static void copyInPlace(int x, int y, int w, int h) {
    if (w > width || h > height)
      throw new IllegalArgumentException("Attempting to draw area larger than buffer");

    Display.blit(buffer, x, y, x + w, y + h, x, y, x + w, y + h);
  }

  public static void drawBufferTo(Graphics g) {
    g.drawImage(buffer, 0, 0, null);
  }

  /**
   * Each null check makes a repeated call harmless; graphics is disposed before the image it came
   * from is released.
   */
  public static void disposeBuffer() {
    if (graphics != null) {
      graphics.dispose();
      graphics = null;
    }

    if (buffer != null) {
      Display.releaseBuffer(buffer);
      buffer = null;
    }
  }

  /**
   * Graphics.clipRect intersects with the current clip, so nested calls only shrink it.
   * setClipRect replaces the clip outright.
   */
  public static void clipTo(int x, int y, int width, int height) {
    graphics.clipRect(x, y, width, height);
  }

  public static void setClip(Rectangle bounds) {
    if (bounds == null) {
      clearClip();
    } else {
      setClipRect(bounds.x, bounds.y, bounds.width, bounds.height);
    }
  }

  public static void setClipRect(int x, int y, int width, int height) {
    graphics.setClip(x, y, width, height);
  }

  /**
   * AWT returns null here when no clip is set.
   */
  public static Rectangle getClip() {
    return graphics.getClipBounds();
  }

  public static void clearClip() {
    graphics.setClip(null);
  }

  public static void clearBuffer() {
    clearRect(0, 0, buffer.getWidth(null), buffer.getHeight(null));
  }

  public static void clearRect(Rectangle bounds) {
    clearRect(bounds.x, bounds.y, bounds.width, bounds.height);
  }

  /**
   * The Clear composite makes the area fully transparent regardless of the current color. The
   * previous composite is restored afterwards.
   */
  public static void clearRect(int x, int y, int width, int height) {
    Composite composite = graphics.getComposite();
    graphics.setComposite(AlphaComposite.Clear);
    graphics.fillRect(x, y, width, height);
    graphics.setComposite(composite);
  }

  public static void setFont(Font font) {
    graphics.setFont(font);
  }

  public static void drawBitmapString(BitmapFont font, String text, int x, int y) {
    font.drawString(graphics, text, x, y);
  }

  public static void drawString(String text, int x, int y) {
    graphics.drawString(text, x, y);
  }

  /**
   * Right-aligns using the current font: text 40 pixels wide at x = 200 starts at 160.
   */
  public static void drawStringRight(String text, int x, int y) {
    FontMetrics metrics = graphics.getFontMetrics();
    int width = metrics.stringWidth(text);
    graphics.drawString(text, x - width, y);
  }

  /**
   * Measures with the given font without changing the font used for drawing.
   */
  public static int measureWidth(Font font, String text) {
    return graphics.getFontMetrics(font).stringWidth(text);
  }

  public static int getAscent(Font font) {
    return graphics.getFontMetrics(font).getAscent();
  }

  public static int getDescent(Font font) {
    return graphics.getFontMetrics(font).getDescent();
  }

  public static int getLineHeight(Font font) {
    return graphics.getFontMetrics(font).getHeight();
  }

  public static void drawSlice(ImageSlice slice, Rectangle bounds) {
    slice.drawScaled(graphics, bounds.x, bounds.y, bounds.width, bounds.height);
  }

  public static void drawSliceRegion(
      ImageSlice slice, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2) {
    slice.drawRegion(graphics, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2);
  }

  public static void fillColorRect(Color color, int x, int y, int width, int height) {
    Color prev = graphics.getColor();
    graphics.setColor(color);
    graphics.fillRect(x, y, width, height);
    graphics.setColor(prev);
  }

  public static void drawScaledImage(Image image, int x, int y, int width, int height) {
    graphics.drawImage(image, x, y, width, height, null);
  }

  public static void drawImageRect(Image image, Rectangle bounds) {
    drawScaledImage(image, bounds.x, bounds.y, bounds.width, bounds.height);
  }

  public static void drawImage(Image image, int x, int y) {
    graphics.drawImage(image, x, y, null);
  }

  public static void drawSlice(ImageSlice slice, int x, int y) {
    slice.draw(graphics, x, y);
  }

  public static void drawSlice(ImageSlice slice, int x, int y, int width, int height) {
    slice.drawScaled(graphics, x, y, width, height);
  }

  public static void setOverComposite() {
    graphics.setComposite(AlphaComposite.SrcOver);
  }

  /**
   * Blends over the destination with the source scaled by alpha (0 to 1).
   */
  public static void setAlpha(float alpha) {
    graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
  }

  public static void setSourceComposite() {
    graphics.setComposite(AlphaComposite.Src);
  }

  /**
   * Replaces the destination with the source scaled by alpha, so the result is partly transparent
   * rather than blended.
   */
  public static void setFadeAlpha(float alpha) {
    graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, alpha));
  }

  public static void setColor(Color color) {
    graphics.setColor(color);
  }

  public static void fillRect(int x, int y, int width, int height) {
    graphics.fillRect(x, y, width, height);
  }

  /**
   * Translations add up over calls and shift all later drawing and clip coordinates.
   */
  public static void translateOrigin(int x, int y) {
    graphics.translate(x, y);
  }
}
