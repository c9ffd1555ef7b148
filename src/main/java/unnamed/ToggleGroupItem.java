/*
 * Three-frame sprite group that uses the same image for every frame at position 0,0, paired with a
 * text label whose visibility always follows the group's.
 */
package unnamed;

public class ToggleGroupItem extends ComponentGroup implements Stateful
{
    /**
     * Shown and hidden together with this group through setVisible.
     */
    private TextLabel2 textLabel;

    public ToggleGroupItem(
            final Container2 c,
            final ImageSlice image,
            final TextLabel2 t1)
    {
        super(c, new ImageSlice[]{image, image, image}, 0, 0, 0);
        this.textLabel = t1;
    }

    public void setVisible(final boolean b)
    {
        super.setVisible(b);
        textLabel.setVisible(b);
    }
}
