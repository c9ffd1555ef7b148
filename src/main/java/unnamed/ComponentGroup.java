/*
 * Wraps an animated sprite so callers can give either one position shared by every frame or one
 * position per frame; in both constructors every frame is given full alpha through an array filled
 * to images.length.
 */
package unnamed;

public class ComponentGroup extends AnimatedSprite
{
    public ComponentGroup(
            final Container2 parent,
            final ImageSlice[] images,
            final int[] x,
            final int[] y,
            final int type)
    {
        super(parent, images, x, y, AnimatedSprite.fillArray(FULL_ALPHA, images.length), type);
    }

    public ComponentGroup(
            final Container2 parent,
            final ImageSlice[] images,
            final int x,
            final int y,
            final int type)
    {
        // Spreads the single x and y into arrays as long as images, then reuses the per-frame
        // constructor; an empty images array gives empty arrays.
        this(parent, images, AnimatedSprite.fillArray(x, images.length), AnimatedSprite.fillArray(y, images.length), type);
    }
}
