/*
 * Pairs a ComponentGroup with a selected flag and an optional Updatable action.
 */
package unnamed;

public class MenuItem implements ItemContainer
{
    private ComponentGroup content;
    private boolean selected = false;
    private Updatable action;

    public MenuItem(ComponentGroup content, boolean selected)
    {
        this.content = content;
        this.selected = selected;
    }

    public MenuItem(ComponentGroup content)
    {
        this(content, false);
    }

    public void setAction(Updatable action)
    {
        this.action = action;
    }

    public void runAction()
    {
        // With no action set, runAction does nothing.
        if (action != null)
        {
            action.update();
        }
    }

    public ComponentGroup getItem()
    {
        return content;
    }

    public void setItem(ComponentGroup content)
    {
        this.content = content;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

}
