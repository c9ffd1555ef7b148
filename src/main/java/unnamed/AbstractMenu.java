/*
 * Keeps focus and selection for a list of menu items taken from a ScreenContent model, and maps
 * remote-control keys onto focus moves, selection and closing. Each item's look is set through
 * setIndex with the ModeConstants values: normal, active for the focused item, selected for the
 * chosen one. activate and deactivate show or hide the screen, the items and the left sprites
 * together, and tell the listener 1 or 2. Subclasses change behaviour through the up/down,
 * left/right, prepareSelection and hideOverlay hooks, which share the focus and selected indexes
 * with the base methods.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Basic menu logic class.
 * Item states: 0 normal, 1 focused, 2 selected.
 */
public abstract class AbstractMenu implements MenuNavigable {
  private boolean locked = false;

  private String label;

  /**
   * Index into getItems() of the focused item; focusNext and focusPrevious wrap it around both
   * ends.
   */
  protected int focusIndex = 0;
  
  private ValueListener listener;

  protected ScreenContent model;

  private boolean activated = false;

  /**
   * Restored by reapplyFocus, by clearItemStates(true) and by activate when scrollToFocus is true.
   */
  private int initialFocus = 0;

  /**
   * Index of the last activated item; activateItem reads it to clear the previous selection's flag
   * before replacing it.
   */
  protected int selectedIndex = 0;

  public AbstractMenu(String label, ScreenContent model) {
    this.label = label;
    this.model = model;
  }

  public String toString() {
    return label;
  }

  /**
   * When itemIndex is inside the list, the old focused item returns to normal and the new one
   * turns active. The index is stored whenever the list exists, and nothing changes when
   * getItems() is null.
   */
  public void setFocusIndex(int itemIndex) {
    if (getItems() != null) {
      if (itemIndex < getItems().size()) {
        ((ItemContainer) getItems().get(getFocusIndex())).getItem()
        .setIndex(ModeConstants.MODE_NORMAL);

        // new focus
        ((ItemContainer) getItems().get(itemIndex)).getItem().setIndex(ModeConstants.MODE_ACTIVE);
      }
      focusIndex  = itemIndex;
    }
  }
  
  public void reapplyFocus() {
    setFocusIndex(initialFocus);
  }

  public void activateFocused() {
    activateItem(getFocusIndex());
  }

  /**
   * The previous selection loses its Toggleable flag, then the new item is marked selected; a
   * Toggleable item is shown as active instead. Example: with selection 2, activating 0 clears
   * item 2's flag, marks item 0 selected and makes 0 the selection.
   */
  public void activateItem(int index) {
    if (getItem(getSelectedIndex()).getItem() instanceof Toggleable) {
      ((Toggleable) getItem(getSelectedIndex()).getItem()).setFlag(false);
    }

    ((ItemContainer) getItems().get(index)).getItem().setIndex(ModeConstants.MODE_SELECTED);

    setSelectedIndex(index);

    if (getItem(getSelectedIndex()).getItem() instanceof Toggleable) {
      ((ItemContainer) getItems().get(index)).getItem().setIndex(ModeConstants.MODE_ACTIVE);
    }
  }
  
  public int getSelectedIndex() {
    return selectedIndex;
  }
  
  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public void deselectCurrent() {
    if (getItem(getSelectedIndex()).getItem() instanceof Toggleable) {
      ((Toggleable) getItem(getSelectedIndex()).getItem()).setFlag(false);
    }

    getItem(getSelectedIndex()).getItem().setIndex(ModeConstants.MODE_NORMAL);
  }

  /**
   * focusIndex is left unchanged, so highlightFocus can later re-mark the same item.
   */
  public void resetFocusFrame() {
    if (getItems() != null) {
      if (getItems().size() > 0) {
        ((ItemContainer) getItems().get(getFocusIndex())).getItem().setIndex(ModeConstants.MODE_NORMAL);
      }
    }
  }

  public void highlightFocus() {
    ((ItemContainer) getItems().get(getFocusIndex())).getItem().setIndex(ModeConstants.MODE_ACTIVE);
  }

  public void focusNext() {
    ((ItemContainer) getItems().get(getFocusIndex())).getItem().setIndex(ModeConstants.MODE_NORMAL);

    // Wraps forward: with 3 items, focus 2 moves to 0.
    if (getFocusIndex() == getItems().size() - 1) {
      focusIndex = 0;
    } else {
      focusIndex ++;
    }

    // new focus
    ((ItemContainer) getItems().get(focusIndex)).getItem().setIndex(ModeConstants.MODE_ACTIVE);
  }

  public void focusPrevious() {
    // current focus
    ((ItemContainer) getItems().get(getFocusIndex())).getItem().setIndex(ModeConstants.MODE_NORMAL);

    // Wraps backward: with 3 items, focus 0 moves to 2.
    if (getFocusIndex() == 0) {
      focusIndex = getItems().size() - 1;
    } else {
      focusIndex--;
    }

    // new focus
    ((ItemContainer) getItems().get(focusIndex)).getItem().setIndex(ModeConstants.MODE_ACTIVE);
  }

  /**
   * A true reset also moves focus back to initialFocus, but every item, the focused one included,
   * ends up normal.
   */
  public void clearItemStates(boolean reset) {
    if (reset) {
      focusIndex = initialFocus;
    }

    if (getItems() != null) {
      for (Iterator i = getItems().iterator(); i.hasNext();) {
        ((MenuItem) i.next()).getItem().setIndex(ModeConstants.MODE_NORMAL);
      }
    }
  }

  public int getFocusIndex() {
    return focusIndex;
  }

  public void setListener(ValueListener listener) {
    this.listener = listener;
  }

  protected void notifyListener(int notification) {
    if (listener != null) {
      listener.onValue(notification);
    }
  }

  /**
   * Hides everything through resetStates, sends notification 2 and only then clears the activated
   * flag; the base resetStates ignores its argument.
   */
  public final void deactivate(boolean reset) {
    resetStates(reset);
    
    notifyListener(2);

    activated = false;
  }

  /**
   * With scrollToFocus, focus returns to initialFocus before the listener gets notification 1 and
   * the items are shown; the field is also set directly because setFocusIndex stores nothing when
   * the list is null.
   */
  public final void activate(boolean reset, boolean scrollToFocus) {
    if (scrollToFocus) {
      setFocusIndex(initialFocus);
      focusIndex = initialFocus;
    }

    notifyListener(1);
    applyState(reset, scrollToFocus);

    activated = true;
  }

  protected void applyState(boolean reset, boolean scrollToFocus) {
    applyStates(true, scrollToFocus);
  }

  protected void startItem(int index) {
    ((ItemContainer) getItems().get(index)).runAction();
  }

  protected ItemContainer getItem(int index) {
    return (ItemContainer) getItems().get(index);
  }

  /**
   * Shows or hides the model's screen, every item and the left-side sprites together. Before the
   * loop it reapplies the current focus, so the focused item carries the active mode.
   */
  protected void applyStates(boolean value, boolean scrollToFocus) {
    if (model.getScreen() != null) {
      model.getScreen().setVisible(value);
    }

    if (getItems() != null) {
      Iterator i = getItems().iterator();
      setFocusIndex(focusIndex);
      while (i.hasNext()) {
        ((MenuItem) i.next()).getItem().setVisible(value);
      }
    }

    if (model.getLeftItems() != null) {
      for (Iterator iter = model.getLeftItems().iterator(); iter.hasNext();) {
        ((BoundsSprite) iter.next()).setVisible(value);

      }
    }
  }

  protected void resetStates(boolean value) {
    applyStates(false, false);
  }

  /**
   * UniformStateButton items are skipped; otherwise the hook runs, the focused item becomes the
   * selection, and its action starts, in that order.
   */
  public void confirmSelection() {
    if (!isButtonItem(getFocusIndex())) {

      prepareSelection();

      activateFocused();

      startItem(focusIndex);
    }
  }

  /**
   * On a ToggleButton the menu closes only if trySelectOff returns true; any other item closes it
   * at once.
   */
  public void moveRight() {
    if (isCheckItem(getFocusIndex())) {
      if (getCheckItem(getFocusIndex()).trySelectOff()) {
        deactivate(true);
      }
    } else {
      deactivate(true);
    }
  }

  public void moveLeft() {
    if (isCheckItem(getFocusIndex())) {
      if (getCheckItem(getFocusIndex()).activate()) {
        deactivate(true);
      }
    } else {
      deactivate(true);
    }
  }

  public void onUp() {
  }

  public void onDown() {
  }

  public void refresh() {
    applyState(false, false);
  }

  public void onPopupMenuKey() {

  }

  public boolean isActivated() {
    return activated;
  }

  public boolean isLocked() {
    return locked;
  }

  public void setLocked(boolean isLocked) {
    locked = isLocked;
  }

  public int getInitialFocus() {
    return initialFocus;
  }

  public void setInitialFocus(int initialFocus) {
    this.initialFocus = initialFocus;
  }

  public boolean isCheckItem(int index) {
    return getItem(index).getItem() instanceof ToggleButton;
  }

  public boolean isToggleItem(int index) {
    return (getItem(index).getItem() instanceof StateButton || (getItem(index)
        .getItem() instanceof ToggleGroupItem));
  }

  public boolean isSliderItem(int index) {
    return (getItem(index).getItem() instanceof Stateful);
  }

  public boolean isButtonItem(int index) {
    return getItem(index).getItem() instanceof UniformStateButton;

  }

  protected ToggleButton getCheckItem(int index) {
    return (ToggleButton) getItem(index).getItem();
  }

  public void hideOverlay() {
  }

  public void prepareSelection() {

  }

  public boolean isKeyLocked() {
    return MenuController.isKeyLocked();
  }

  public void setKeyLocked(boolean keyLocked) {
    MenuController.setKeyLocked(keyLocked);
  }

  public ArrayList getItems() {
    return model.getItems();
  }
  
  public void onDownKey() {
    onDown();
  }

  public void onUpKey() {
    onUp();
  }

  /**
   * Arrow keys first hide any overlay, Enter does not; keys not listed are ignored.
   */
  public void handleKeyEvent(KeyEvent evt) {
    switch (evt.getKeyCode()) {
    case KeyEvent.VK_LEFT:
      hideOverlay();
      moveLeft();
      break;

    case KeyEvent.VK_RIGHT:
      hideOverlay();
      moveRight();
      break;

    case KeyEvent.VK_ENTER:
      confirmSelection();
      break;

    case KeyEvent.VK_DOWN:
      hideOverlay();
      onDown();
      break;

    case KeyEvent.VK_UP:
      hideOverlay();
      onUp();
      break;

    case 461: // popup-menu key
      onPopupMenuKey();
      break;
    }
  }
}
