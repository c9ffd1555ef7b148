/*
 * Three-state sprite group that also controls a separate sprite's visibility from the frame index.
 * The two array constructors mark the switch as exact, so the sprite shows only at index 1; the
 * single-image constructor shows it at any positive index. Any positive index also makes the
 * switch itself visible.
 */
package unnamed;

public class ToggleSwitch extends ComponentGroup
{

    private BoundsSprite sprite;
    /**
     * True for the two array constructors and false for the single-image one; it decides which
     * rule setIndex uses.
     */
    private boolean exactValue = false;

    public ToggleSwitch(
            final Container2 parent,
            final ImageSlice[] images,
            final int[] x, final int[] y,
            final int type,
            final BoundsSprite sprite)
    {
        super(parent, images, x, y, type);
        this.sprite = sprite;
        this.exactValue = true;
    }

    public ToggleSwitch(
            final Container2 parent,
            final ImageSlice[] images,
            final int x,
            final int y,
            final int type,
            final BoundsSprite sprite)
    {
        super(parent, images, x, y, type);
        this.sprite = sprite;
        this.exactValue = true;
    }

    public ToggleSwitch(
            final Container2 parent,
            final ImageSlice image,
            final int x,
            final int y,
            final int type,
            final BoundsSprite sprite)
    {
        super(parent, new ImageSlice[]{image, image, image}, x, y, type);
        this.sprite = sprite;

    }

    /**
     * Returns the linked sprite without changing any state.
     */
    public BoundsSprite activate()
    {
        return sprite;
    }

    public void setIndex(final int index)
    {
        super.setIndex(index);
        if (exactValue)
        {
            // Example: index 2 hides the sprite here, while a switch built from a single image
            // would show it.
            sprite.setVisible(index == 1);

        }
        else
        {
            sprite.setVisible(index > 0);
        }

        // Only positive indexes force the switch visible; index 0 leaves its visibility unchanged.
        if (index > 0)
        {
            setVisible(true);
        }
    }

    /**
     * Hides only the linked sprite; the frame index and the switch's own visibility stay as they
     * are.
     */
    public void turnOff()
    {
        sprite.setVisible(false);
    }

}
