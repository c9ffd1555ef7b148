package unnamed;

import java.util.Iterator;

/**
 * Items are split into consecutive groups sized by the pager's page sizes, and only one group is
 * visible at a time.
 */
public abstract class CyclicList extends AbstractMenu {
  private int selectedGroup = 0;
  /**
   * Starts at -1 so the first selectGroup always counts as a group change.
   */
  private int previousGroup = -1;

  public CyclicList(String header, PageProvider pager) {
    super(header, pager);
  }

  public int[] getGroupSizes() {
    return ((PageProvider) model).getPageSizes();
  }

  protected void applyState(boolean preserveSelection, boolean resetSelection) {
    if (!preserveSelection) {
      super.applyState(preserveSelection, resetSelection);

      if (resetSelection) {
        reapplyFocus();
      } else {
        selectGroup(indexOfGroup(getCurrent()));
        setFocusIndex(getCurrent());
        activateFocused();
      }
    } else {
      // When the selection is preserved, item states are cleared before the base class reapplies
      // state.
      super.clearItemStates(resetSelection);
      super.applyState(preserveSelection, resetSelection);

      if (!resetSelection) {
        selectGroup(indexOfGroup(getCurrent()));
        setFocusIndex(getCurrent());
        activateFocused();
      }
    }

    highlightFocus();
  }

  protected void applyStates(boolean hasFocus, boolean resetState) {
    if (resetState) {
      selectedGroup = 0;
    } else {
      // The group is taken from the focus index before the base class updates state.
      selectedGroup = indexOfGroup(getFocusIndex());
    }

    super.applyStates(hasFocus, resetState);

    if (hasFocus) {
      selectGroup(getSelectedGroup());
    }
  }

  /**
   * Maps an item position to its group. With sizes {3,4}, position 5 gives 1. Positions past the
   * total (7 or more) give 0.
   */
  protected int indexOfGroup(int position) {
    int base = 0;
    for (int offset = 0; offset < getGroupSizes().length; offset++) {
      base += getGroupSizes()[offset];
      if (position < base) {
        return offset;
      }
    }
    return 0;
  }

  /**
   * Sum of the sizes of earlier groups. With sizes {3,4}, group 1 starts at 3.
   */
  protected int firstItemOfGroup(int group) {
    int index = 0;
    if (group > 0) {
      for (int i = 0; i < group; i++) index += getGroupSizes()[i];
    }
    return index;
  }

  /**
   * Indices wrap: -1 goes to the last group and length goes to 0.
   */
  protected void selectGroup(int targetIndex) {
    // Wrap around at both ends
    if (targetIndex < 0) targetIndex = getGroupSizes().length - 1;

    if (targetIndex > getGroupSizes().length - 1) targetIndex = 0;

    setSelectedGroup(targetIndex);

    // A selection outside the new group is dropped.
    if (indexOfGroup(getSelectedIndex()) != getSelectedGroup()) {
      deselectCurrent();
    }

    int nextIndex = 0;
    int firstIndex = 0;

    for (Iterator iter = model.getItems().iterator(); iter.hasNext(); ) {
      ItemContainer i = (ItemContainer) iter.next();
      i.getItem().setVisible(false);
    }

    firstIndex = firstItemOfGroup(getSelectedGroup());
    nextIndex = firstIndex + getGroupSizes()[getSelectedGroup()];
    // Stops at the model size in case the page sizes add up to more items than exist.
    for (int i = firstIndex; i < nextIndex && i != model.getItems().size(); i++)
      getItem(i).getItem().setVisible(true);

    // Focus moves only on a real group change when it lies outside the target group.
    if (selectedGroup != previousGroup
        && indexOfGroup(getFocusIndex()) != targetIndex) {
      setFocusIndex(getCurrent());
    }

    previousGroup = selectedGroup;
  }

  protected void normalize() {
    boolean switched = true;
    // Focus starts at the second item of the group, not the first.
    setFocusIndex(firstItemOfGroup(selectedGroup) + 1);

    // Repeats until stable. Toggle items are skipped, a carousel is activated and advances the
    // group, and carousels are then skipped.
    while (switched) {
      switched = false;
      while (isToggleItem(getFocusIndex())) {
        focusNext();
        switched = true;
      }

      if (isCarousel(getFocusIndex())) {
        collapse(getFocusIndex());
        selectNext();
        switched = true;
      }

      while (isCarousel(getFocusIndex())) {
        focusNext();
        switched = true;
      }
    }
  }

  public boolean isCarousel(int item) {
    return getItem(item).getItem() instanceof MenuControl;
  }

  protected void collapse(int item) {
    if (isCarousel(item)) {
      MenuControl control = (MenuControl) getItem(item).getItem();
      control.activate();
    }
  }

  protected int getSelectedChild(int item) {
    MenuControl control = null;
    int index = -1;

    if (isCarousel(item)) {
      control = (MenuControl) getItem(item).getItem();
      // Returns -1 for any item that is not a carousel.
      index = control.getIndex2();
    }

    return index;
  }

  /**
   * Same settling loop as normalize, moving forward after one step down.
   */
  public void onDown() {
    focusNext();
    boolean switched = true;

    while (switched) {
      switched = false;
      while (isToggleItem(getFocusIndex())) {
        focusNext();
        switched = true;
      }

      if (isCarousel(getFocusIndex())) {
        collapse(getFocusIndex());
        selectNext();
        switched = true;
      }

      while (isCarousel(getFocusIndex())) {
        focusNext();
        switched = true;
      }
    }
  }

  /**
   * Mirror of onDown: steps and group changes go backwards.
   */
  public void onUp() {
    focusPrevious();
    boolean switched = true;

    while (switched) {
      switched = false;
      while (isToggleItem(getFocusIndex())) {
        focusPrevious();
        switched = true;
      }

      if (isCarousel(getFocusIndex())) {
        collapse(getFocusIndex());
        selectPrevious();
        switched = true;
      }

      while (isCarousel(getFocusIndex())) {
        focusPrevious();
        switched = true;
      }
    }
  }

  protected void selectNext() {
    selectGroup(getSelectedGroup() + 1);
  }

  protected void selectPrevious() {
    selectGroup(getSelectedGroup() - 1);
  }

  public int getCurrent() {
    return focusIndex;
  }

  public int getSelectedGroup() {
    return selectedGroup;
  }

  public void setSelectedGroup(int group) {
    selectedGroup = group;
  }
}
