/*
 * Tree node holding a MenuNavigable plus parent and child links. The child list is created only on
 * the first addChild, so getChildren returns null for a leaf, while childCount and indexOf report
 * 0 and -1 in that case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MenuNode
{
    private List children = null;
    private MenuNavigable data;
    private MenuNode parent;

    public MenuNode()
    {
    }

    public MenuNode(MenuNavigable data)
    {
        this.data = data;
    }

    public java.util.List getChildren()
    {
        return children;
    }

    public int childCount()
    {
        int count = 0;
        if (children != null)
        {
            count = children.size();
        }
        return count;
    }

    public void addChild(MenuNode node)
    {
        if (children == null)
        {
            children = new ArrayList();
        }
        // The child's parent is always reset to this node, but it is not removed from any earlier
        // parent's list.
        node.setParent(this);
        children.add(node);
    }

    public MenuNavigable getData()
    {
        return data;
    }

    public void setData(MenuNavigable data)
    {
        this.data = data;
    }

    public String toString()
    {
        // String.valueOf gives "null" for a node without data instead of throwing.
        return String.valueOf(data);
    }

    public MenuNode getParent()
    {
        return parent;
    }

    public void setParent(MenuNode parent)
    {
        this.parent = parent;
    }

    public int indexOf(MenuNode node)
    {
        int index = -1;
        if (children != null)
        {
            index = children.indexOf(node);
        }
        return index;
    }

}
