package unnamed;

import java.util.Iterator;

public abstract class CyclicList extends AbstractMenu {
  private int selectedIndex2 = 0;
  private int previousIndex2 = -1;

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
      selectedIndex2 = 0;
    } else {
      selectedIndex2 = indexOfGroup(getFocusIndex());
    }

    super.applyStates(hasFocus, resetState);

    if (hasFocus) {
      selectGroup(getSelectedIndex2());
    }
  }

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

  protected int firstItemOfGroup(int group) {
    int index = 0;
    if (group > 0) {
      for (int i = 0; i < group; i++) index += getGroupSizes()[i];
    }
    return index;
  }

  protected void selectGroup(int targetIndex) {
    // Wrap around at both ends
    if (targetIndex < 0) targetIndex = getGroupSizes().length - 1;

    if (targetIndex > getGroupSizes().length - 1) targetIndex = 0;

    setSelectedIndex2(targetIndex);

    if (indexOfGroup(getSelectedIndex()) != getSelectedIndex2()) {
      deselectCurrent();
    }

    int nextIndex = 0;
    int firstIndex = 0;

    for (Iterator iter = model.getItems().iterator(); iter.hasNext(); ) {
      ItemContainer i = (ItemContainer) iter.next();
      i.getItem().setSelected(false);
    }

    firstIndex = firstItemOfGroup(getSelectedIndex2());
    nextIndex = firstIndex + getGroupSizes()[getSelectedIndex2()];
    for (int i = firstIndex; i < nextIndex && i != model.getItems().size(); i++)
      getItem(i).getItem().setSelected(true);

    if (selectedIndex2 != previousIndex2
        && indexOfGroup(getFocusIndex()) != targetIndex) {
      setFocusIndex(getCurrent());
    }

    previousIndex2 = selectedIndex2;
  }

  protected void normalize() {
    boolean switched = true;
    setFocusIndex(firstItemOfGroup(selectedIndex2) + 1);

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
      index = control.getIndex2();
    }

    return index;
  }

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
    selectGroup(getSelectedIndex2() + 1);
  }

  protected void selectPrevious() {
    selectGroup(getSelectedIndex2() - 1);
  }

  public int getCurrent() {
    return focusIndex;
  }

  public int getSelectedIndex2() {
    return selectedIndex2;
  }

  public void setSelectedIndex2(int index) {
    selectedIndex2 = index;
  }
}
