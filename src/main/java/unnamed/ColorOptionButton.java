/*
 * Menu item drawn as one text label. The group's index picks the label's colour, and setVisible is
 * passed on so the label shows and hides with the group.
 */
package unnamed;

import java.awt.Color;

/**
 * Menu item shown as one text label, coloured by its state.
 */
public class ColorOptionButton extends ComponentGroup
{
    private TextLabel label;

    public ColorOptionButton(Container2 parent, TextLabel label)
    {
        // Passes three references to one shared image, so the group shows the same picture at
        // every index; only the label colour tells the states apart.
        super(parent, new ImageSlice[]
        {
                SharedResources.sharedImage, SharedResources.sharedImage,
                SharedResources.sharedImage
        }, 0, 0, 0);
        this.label = label;
    }

    public void setVisible(boolean shown)
    {
        super.setVisible(shown);
        label.setVisible(shown);
    }

    public void setIndex(int index)
    {
        super.setIndex(index);
        // Index 0 gives green, 1 white and 2 yellow; any other index keeps the last colour.
        switch (index)
        {
        case 0:
            label.setTextColor(Color.green);
            break;
        case 1:
            label.setTextColor(Color.white);
            break;
        case 2:
            label.setTextColor(Color.yellow);
            break;
        }
    }
}
