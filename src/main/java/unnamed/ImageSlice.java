/*
 * Names a rectangle of source pixels inside an image. It draws that rectangle with the drawImage
 * form that maps a source rectangle onto a destination rectangle. All source coordinates are
 * offset by the slice origin, so callers work relative to the slice.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * A Rectangular region within an image.
 *
 */
public class ImageSlice {

    public ImageSlice(final Image image){
        // Covers the whole image with an empty name. The size comes from getWidth and getHeight
        // with no observer, which report -1 while the image size is not yet known.
        this(image, "", 0, 0, image.getWidth(null), image.getHeight(null));
    }

    public ImageSlice(final Image image, final String name, final int offsetX, final int offsetY, final int width, final int height){
        this.image = image;
        this.name = name;
        this.sourceX = offsetX;
        this.sourceY = offsetY;
        this.width = width;
        this.height = height;
    }

    public Image getImage() {
        return image;
    }

    public void draw(final Graphics graphics, final int drawX, final int drawY){

        // Draws at natural size. For example, a 30 by 40 slice at source 10,20 drawn at 100,100
        // copies source 10,20 to 40,60 onto 100,100 to 130,140.
        graphics.drawImage(image, drawX, drawY, drawX + width, drawY + height, sourceX, sourceY, sourceX + width, sourceY + height, null);
    }

    public void drawScaled(final Graphics graphics, final int drawX, final int drawY, final int drawWidth, final int drawHeight){

        // The whole slice is stretched or shrunk to drawWidth by drawHeight.
        graphics.drawImage(image, drawX, drawY, drawX + drawWidth, drawY + drawHeight, sourceX, sourceY, sourceX + width, sourceY + height, null);
    }

    public void drawRegion(final Graphics graphics, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2) {

        // Source corners are relative to the slice, so sx1 of 5 on a slice at x 10 reads from
        // image x 15.
        graphics.drawImage(image, dx1, dy1, dx2, dy2, sourceX + sx1, sourceY + sy1, sourceX + sx2, sourceY + sy2, null);
    }

    public Rectangle getBounds(){
        // Reports the slice's position within the image, not where it was drawn.
        return new Rectangle(sourceX, sourceY, width, height);
    }

    public String getName() {
        return name;
    }

    public int getMaxX(){
        return sourceX + width;
    }

    public int getMaxY(){
        return sourceY + height;
    }

    public int getX() {
        return sourceX;
    }

    public int getY() {
        return sourceY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private Image image;
    private String name;
    private int sourceX;
    private int sourceY;
    private int width;
    private int height;
}
