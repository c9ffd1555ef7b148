/*
 * Subtitle selection menu whose items map to subtitle stream numbers, with the last item treated
 * as the choice that calls setSubtitles(1, false). On first activation it loads the selected
 * title's streams into the model and resets the player, then highlights the item matching the
 * current stream. Key handling reports back whether a redraw was requested during that event.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class ListMenu extends AbstractMenu
{

    /**
     * Set by left or right moves and read by onKeyEvent, which clears it before dispatch so each
     * event reports only its own request.
     */
    private boolean pendingRedraw = false;

    public ListMenu(final String label, final SubtitleMenu menuData)
    {
        super(label, menuData);
    }

    private PlayListCallback getMenuData()
    {
        return (PlayListCallback) model;
    }

    protected void applyState(final boolean keepHighlight, final boolean firstTime)
    {
        if (firstTime)
        {
            selectedIndex = 0;
            focusIndex = 0;

            TitleInfo titleInfo = PlayerController.getInstance().getSelectedItem();
            getMenuData().setStreams(titleInfo.getSubtitleStreams());

            // Selects stream 1 with display off before items are built, so the first highlight
            // starts from that setting.
            PlayerController.getInstance().setSubtitles(1, false);
        }

        if (getItems().size() > 0)
        {
            super.applyState(keepHighlight, firstTime);
            activateItem(computeSelectedIndex());
            clearItemStates(false);
        }
    }

    /**
     * Converts the player's one-based stream number to an item index; if the result is out of
     * range or the title item is not flagged, the last item is chosen. Example with 3 items:
     * stream 2 gives index 1; stream 0 gives -1, so index 2. Returns -1 when there are no items.
     */
    public int computeSelectedIndex()
    {
        int computedIndex;
        if (getItems().size() > 0)
        {
            int index;
            computedIndex = index = PlayerController.getInstance().getTitleItem().getSubtitleStream() - 1;

            if (index > getItems().size() - 1 || index < 0 || !PlayerController.getInstance().getTitleItem().isFlagged())
            {
                computedIndex = getItems().size() - 1;
            }

            if (computedIndex > getItems().size() - 1)
            {
                computedIndex = 0;
            }

        }
        else
        {
            computedIndex = -1;
        }

        return computedIndex;
    }

    private void selectFocusedSubtitleStream(final boolean show)
    {
        // The last item calls setSubtitles(1, false); any other item at focus f selects stream f +
        // 1 with the given show flag.
        if (getFocusIndex() == getItems().size() - 1)
        {
            PlayerController.getInstance().setSubtitles(1, false);
        }
        else
        {
            PlayerController.getInstance().setSubtitles(getFocusIndex() + 1, show);
        }
    }

    public void resetStates(final boolean selectFirst)
    {
        super.resetStates(selectFirst);
    }

    public void selectDefault()
    {
        MenuController controller = PlayerController.getInstance().getState();
        controller.activateChild(MenuBuilder.playMenuIndex, true, true);

    }

    public void confirmSelection()
    {
        selectFocusedSubtitleStream(true);
        super.confirmSelection();
        resetFocusFrame();
        selectDefault();
    }

    /**
     * Left and right both reset the focus of the controller's current menu to 0 and request a
     * redraw.
     */
    public void moveRight()
    {
        moveLeft();
    }

    public void moveLeft()
    {
        PlayerController.getInstance().getState().getCurrentItem().getData().setFocusIndex(0);
        setPendingRedraw(true);
    }

    public void onUp()
    {
        focusPrevious();
    }

    public void onDown()
    {
        focusNext();
    }

    /**
     * Returns true only if this event's handling set the pending redraw flag, for example through
     * moveLeft or moveRight.
     */
    public boolean onKeyEvent(final KeyEvent e)
    {
        setPendingRedraw(false);
        super.handleKeyEvent(e);
        return pendingRedraw;
    }

    private void setPendingRedraw(final boolean pendingRedraw)
    {
        this.pendingRedraw = pendingRedraw;
        if (pendingRedraw)
        {
            resetFocusFrame();
        }
    }
}
