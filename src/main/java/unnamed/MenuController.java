/*
 * Drives navigation through a tree of menu nodes: it keeps one current node, registers itself as
 * value listener on that node's menu data only, and routes keys to it. A controller can also hold
 * a parent tree; setParentTreeActive switches between the two trees, either remembering one node
 * per tree or, when nested, rebuilding the same index path in the other tree. activatePath and
 * deactivatePath walk between the current node and the root, while the static key lock and the
 * switching flag gate key dispatch and the onValue back-step. init or initWithParent must run
 * first, because most methods dereference current.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

public abstract class MenuController implements ValueListener
{

    TreeDumper tree;
    protected MenuNode current;
    /**
     * Static, so locking keys affects every controller at once; dispatchKey ignores all keys while
     * it is set.
     */
    private static volatile boolean keyLocked;
    /**
     * Static and set only during deactivatePath, so onValue ignores value 2 while any controller
     * is walking its path.
     */
    private static volatile boolean switching = false;
    private AbstractMenu owner;
    private TreeDumper parentTree = null;
    /**
     * Tree whose nodes current belongs to; it is either tree or parentTree.
     */
    private TreeDumper activeTree = null;
    private boolean nested = false;
    private int previousIndex = -1;

    public void init(final TreeDumper tree, final AbstractMenu owner)
    {
        initWithParent(tree, owner, null);
    }

    /**
     * Position last used in the own tree, restored when switching back from the parent tree in
     * non-nested mode.
     */
    private MenuNode savedNode;
    /**
     * Position remembered in the parent tree; null until the parent tree is first activated in
     * non-nested mode.
     */
    private MenuNode parentSavedNode;

    public void initWithParent(final TreeDumper tree, final AbstractMenu owner, final TreeDumper parentTree)
    {
        this.tree = tree;
        this.owner = owner;
        this.parentTree = parentTree;
        // Assigned before setCurrent because setCurrent first detaches the listener from the
        // existing current node and would fail on null.
        this.current = tree.getRoot();
        this.activeTree = tree;

        setCurrent(tree.getRoot());
        savedNode = current;
    }

    public abstract void onActivate();

    /**
     * Walks parent links up from current and returns the node with no parent.
     */
    public MenuNode getTopItem()
    {
        MenuNode current = this.current;

        while (current.getParent() != null)
        {
            current = current.getParent();
        }
        return current;
    }

    public MenuNode getCurrentItem()
    {
        return this.current;
    }

    /**
     * Jumps back to the root of whichever tree is active and puts its focus on the initial item.
     */
    public void refreshDisplay()
    {
        setCurrent(activeTree.getRoot());
        current.getData().setFocusIndex(current.getData().getInitialFocus());
    }

    public void setParentTreeActive(final boolean state)
    {
        // Without a parent tree, this only locks or unlocks the top node's menu data, which
        // isParentTreeActive reads back.
        if (parentTree == null)
        {
            getTopItem().getData().setLocked(state);
        }
        else
        {
            // if we have a subtree
            // and we have to activate a subtree
            if (state)
            {
                if (activeTree != parentTree)
                {
                    activeTree = parentTree;
                    // just rebuild it from scratch
                    if (nested)
                    {
                        restorePath(parentTree);
                    }
                    else
                    {
                        // remember the position in this tree
                        savedNode = current;
                        if (parentSavedNode != null)
                        {
                            setCurrent(parentSavedNode);
                        }
                        else
                        {
                            setCurrent(parentTree.getRoot());
                            parentSavedNode = current;
                        }
                    }
                }
            }
            else
            {
                if (activeTree != tree)
                {
                    activeTree = tree;
                    // just rebuild it from scratch
                    if (nested)
                    {
                        restorePath(tree);
                    }
                    else
                    {
                        // save the way in the parent tree
                        if (parentSavedNode != null)
                        {
                            parentSavedNode = current;
                        }
                        setCurrent(savedNode);
                    }
                }
            }

        }
    }

    /**
     * Records, from current up to the root, each node's index in its parent and its focus, then
     * replays those indexes from newTree's root downward. Example: current is child 2 of child 0
     * of the root, so the stack holds (2, f2) then (0, f0), and the replay picks child 0 then
     * child 2. Any exception during the walk, such as a missing child index, leaves current at
     * newTree's root.
     */
    private void restorePath(final TreeDumper newTree)
    {
        List<Cell> stack = new ArrayList<Cell>();

        MenuNode node = current;
        int tempFocus = current.getData().getFocusIndex();
        try
        {
            while (node.getParent() != null)
            {
                stack.add(new Cell(this, node.getParent().indexOf(node), node.getData().getFocusIndex()));
                node = node.getParent();
            }

            if (stack.size() == 0)
            {
                this.setCurrent(newTree.getRoot());
            }
            else
            {
                this.setCurrent(newTree.getRoot());
                for (int i = stack.size() - 1; i >= 0; i--)
                {
                    Cell cell = stack.get(i);
                    setCurrent((MenuNode) current.getChildren().get(cell.getRow()));
                    current.getData().setFocusIndex(cell.getColumn());
                }
            }
            // The focus of the original current node is copied to the rebuilt node, which
            // overrides the focus applied in the loop at the deepest level.
            current.getData().setFocusIndex(tempFocus);
        }
        catch (Exception exception)
        {
            this.setCurrent(newTree.getRoot());
        }
    }

    /**
     * True when the parent tree is the active one, or when there is no parent tree and the top
     * node is locked.
     */
    public boolean isParentTreeActive()
    {
        boolean r = false;
        if (parentTree == null)
        {
            r = getTopItem().getData().isLocked();
        }
        else
        {
            if (parentTree == activeTree)
            {
                r = true;
            }
        }
        return r;
    }

    public void focusNextInCurrent()
    {
        current.getData().focusNext();
    }

    public void confirmInCurrent()
    {
        current.getData().confirmSelection();
    }

    /**
     * With false, calls activate(false, ...) on current and every ancestor up to the root. With
     * true, restarts at the top node and walks back down the same index path, activating each
     * level and setting its saved focus, and calls activateFocused on every level except the
     * deepest.
     */
    public final void activatePath(final boolean value, final boolean keepHighlight)
    {
        if (!value)
        {
            MenuNode current = this.current;
            current.getData().activate(value, keepHighlight);

            while (current.getParent() != null)
            {
                current = current.getParent();
                current.getData().activate(value, keepHighlight);
            }
        }
        else
        {
            // calculate stack by choices
            List<Cell> stack = new ArrayList<Cell>();

            MenuNode node = current;
            int tempFocus = current.getData().getFocusIndex();
            while (node.getParent() != null)
            {
                stack.add(new Cell(this, node.getParent().indexOf(node), node.getData().getFocusIndex()));
                node = node.getParent();
            }

            if (stack.size() == 0)
            {
                this.setCurrent(this.getTopItem());
                getCurrentItem().getData().activate(value, keepHighlight);
            }
            else
            {
                this.setCurrent(this.getTopItem());
                getCurrentItem().getData().activate(value, keepHighlight);
                current.getData().activateFocused();

                for (int i = stack.size() - 1; i >= 0; i--)
                {
                    Cell cell = stack.get(i);
                    setCurrent((MenuNode) current.getChildren().get(cell.getRow()));
                    current.getData().setFocusIndex(cell.getColumn());
                    getCurrentItem().getData().activate(value, keepHighlight);

                    if (i > 0)
                    {
                        current.getData().activateFocused();
                    }

                }

            }
        }
    }

    public final void deactivatePath(final boolean instant)
    {
        // Raised before the walk so any onValue(2) that arrives while nodes deactivate does not
        // move current.
        switching = true;
        // Saved before deactivation so getPreviousIndex can report where focus was.
        previousIndex = getCurrentIndex();
        MenuNode current = this.current;
        current.getData().deactivate(instant);

        while (current.getParent() != null)
        {
            current = current.getParent();
            current.getData().deactivate(instant);
        }
        switching = false;
    }

    /**
     * Deactivates only the current node and moves to its parent; at the root the parent is null
     * and setCurrent would then fail.
     */
    public void closeCurrent(final boolean reset)
    {
        MenuNode current = this.current;

        current.getData().deactivate(reset);
        this.setCurrent(current.getParent());
    }

    /**
     * Indexes at or beyond childCount are ignored and current stays unchanged.
     */
    public void activateChild(final int index, final boolean state, final boolean restoreEnable)
    {
        if (index < current.childCount())
        {
            setCurrent((MenuNode) current.getChildren().get(index));
            current.getData().activate(state, restoreEnable);
        }
    }

    public void focusChild(final int index)
    {
        if (index < current.childCount())
        {
            setCurrent((MenuNode) current.getChildren().get(index));
            current.getData().setFocusIndex(current.getData().getInitialFocus());
        }
    }

    /**
     * Moves the listener registration so only the current node's menu data calls onValue on this
     * controller.
     */
    public void setCurrent(final MenuNode node)
    {
        current.getData().setListener(null);
        current = node;
        current.getData().setListener(this);
    }

    @Override
    public void onValue(final int value)
    {
        // handle previous
        if (!switching && value == 2)
        {
            if (current.getParent() != null)
            {
                setCurrent(current.getParent());
                if (current.getData().isActivated())
                {
                    current.getData().refresh();
                }
            }
        }
    }

    public void reset()
    {
        activatePath(false, false);
    }

    public void dispatchKey(final KeyEvent event)
    {
        if (!MenuController.isKeyLocked())
        {
            // Arrow and Enter keys reach the current menu only while it is activated.
            if (current.getData().isActivated())
            {
                switch (event.getKeyCode())
                {
                    case KeyEvent.VK_LEFT:
                    case KeyEvent.VK_RIGHT:
                        current.getData().handleKeyEvent(event);
                        break;
                    case KeyEvent.VK_ENTER:
                    case KeyEvent.VK_UP:
                    case KeyEvent.VK_DOWN:
                        current.getData().handleKeyEvent(event);
                        break;
                }
            }

            switch (event.getKeyCode())
            {
                // Key code 461 is forwarded whether or not the current menu is activated.
                case 461:
                    current.getData().handleKeyEvent(event);
                    break;
            }
        }

    }

    public static boolean isKeyLocked()
    {
        return keyLocked;
    }

    public static void setKeyLocked(final boolean keyLocked)
    {
        MenuController.keyLocked = keyLocked;
    }

    public AbstractMenu getOwner()
    {
        return owner;
    }

    /**
     * Returns -1 when the current menu has no item list, distinct from 0 for an empty list.
     */
    protected int getItemCount()
    {
        int t = -1;
        if (current.getData().getItems() != null)
        {
            t = current.getData().getItems().size();
        }
        return t;
    }

    /**
     * Returns the item at the current focus index, or null when that slot holds null.
     */
    protected MenuItem getCurrentPayload()
    {
        MenuItem t = null;
        if (current.getData().getItems().get(current.getData().getFocusIndex()) != null)
        {
            t = (MenuItem) current.getData().getItems().get(current.getData().getFocusIndex());
        }
        return t;
    }

    protected int getCurrentIndex()
    {
        return current.getData().getFocusIndex();
    }

    /**
     * Focus index of the current menu when the path was last deactivated.
     */
    protected int getPreviousIndex()
    {
        return previousIndex;
    }

    public boolean isNested()
    {
        return nested;
    }

    public void setNested(final boolean value)
    {
        this.nested = value;
    }

}
