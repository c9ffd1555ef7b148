package unnamed;

import java.util.ArrayList;

/**
 * Navigation state that advances focus through the current menu.
 */
public class NavigationState extends MenuController
{
    private static NavigationState instance = new NavigationState();

    private NavigationState()
    {
    }

    public static NavigationState getInstance()
    {
        return instance;
    }

    public void onActivate()
    {
        if (getCurrentPayload().isSelected())
        {
            owner.getModel().deactivate(false);
            owner.getModel().onDownKey();
        }
        else
        {
            if (getCurrentIndex() < getItemCount() - 1)
            {
                owner.getModel().onDownKey();
            }
            else
            {
                owner.getModel().setFocusIndex(findFirstUnseen());
            }
        }
    }

    private int findFirstUnseen()
    {
        int result = 0;
        ArrayList items = owner.getModel().getItems();
        for (int i = 0; i < items.size(); i++)
        {
            MenuItem current = (MenuItem) items.get(i);
            if (!current.isSelected() && !(current.getItem() instanceof Stateful))
            {
                result = i;
                break;
            }
        }
        return result;
    }

}
