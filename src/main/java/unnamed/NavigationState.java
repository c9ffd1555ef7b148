/*
 * Singleton menu controller whose onActivate moves focus down the current menu. If the current
 * payload is selected, the current menu is deactivated and then moved down; otherwise focus moves
 * down unless it is on the last item, where it jumps to the first item that is neither selected
 * nor holds a Stateful component.
 */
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
            current.getData().deactivate(false);
            current.getData().onDownKey();
        }
        else
        {
            if (getCurrentIndex() < getItemCount() - 1)
            {
                current.getData().onDownKey();
            }
            else
            {
                current.getData().setFocusIndex(findFirstUnseen());
            }
        }
    }

    private int findFirstUnseen()
    {
        // If every item is selected or Stateful, the result stays 0 and focus goes back to the
        // top.
        int result = 0;
        ArrayList items = current.getData().getItems();
        for (int i = 0; i < items.size(); i++)
        {
            MenuItem item = (MenuItem) items.get(i);
            if (!item.isSelected() && !(item.getItem() instanceof Stateful))
            {
                result = i;
                break;
            }
        }
        return result;
    }

}
