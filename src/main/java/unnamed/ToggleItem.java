/*
 * Component group of three shared images whose index also drives two text labels: index 0 makes
 * the primary label green, 1 makes it white, and 2 shows the secondary label and sets green.
 * Hiding the group hides both labels, but showing it shows only the primary one, and the secondary
 * label appears only through setFlag.
 */
package unnamed;

import java.awt.Color;

public class ToggleItem extends ComponentGroup implements Toggleable
{
    private TextLabel primaryLabel;
    private TextLabel secondaryLabel;

    public ToggleItem(Container2 parent, TextLabel primaryLabel, TextLabel secondaryLabel)
    {
        super(parent, new ImageSlice[]
        {
                SharedResources.sharedImage, SharedResources.sharedImage,
                SharedResources.sharedImage
        }, 0, 0, 0);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public void setVisible(boolean focused)
    {
        super.setVisible(focused);
        primaryLabel.setVisible(focused);
        if (!focused)
        {
            // The secondary label is only hidden here; showing it is left to setFlag or index 2.
            secondaryLabel.setVisible(focused);
        }
    }

    public void setIndex(int index)
    {
        super.setIndex(index);
        // Any other index changes only the group's index and leaves both labels unchanged.
        switch (index)
        {
        case 0:
            primaryLabel.setTextColor(Color.green);
            break;
        case 1:
            primaryLabel.setTextColor(Color.white);
            break;
        case 2:
            setFlag(true);
            break;
        }
    }

    public void setFlag(boolean visible)
    {
        secondaryLabel.setVisible(visible);
        primaryLabel.setTextColor(Color.green);
    }

}
