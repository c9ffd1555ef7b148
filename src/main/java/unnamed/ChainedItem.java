package unnamed;

/**
 * Base class for menu items that
 * can be chained together.
 *
 */
public class ChainedItem extends EmptyPlayerListener {
  public static final int NO_INDEX = -1;

  /** Item to return to on back. */
  private ChainedItem parent;

  /** Playlist location of the
   * menu item */
  private int index;

  /**
   * Creates a new ChainedItem instance.
   *
   * @param idx where the menu item is located
   *        within the playlist.
   */
  public ChainedItem(int idx) {
    super();

    this.index = idx;
    parent = null;
  }

  /**
   * Gets whether or not the menu is selected
   * (ie. the menu item is mapped to a playlist item
   * which is currently active).
   *
   * @return <code>true</code> if the menu is selected, <code>false</code>
   *         otherwise.
   */
  public boolean isSelected() {
    // The item counts as selected only when the requested and current playlist ids both match. A
    // playlist requested but not yet playing does not count.
    return PlaybackManager.getRequestedPlayListId() == getIndex()
      && PlaybackManager.getCurrentPlayListId() == getIndex();
  }

  public void setParent(ChainedItem item) {
    parent = item;
  }

  public ChainedItem getParent() {
    return parent;
  }

  public void select() {
    // Always starts at mark 0, with this item as the listener.
    PlaybackManager.playMark(index, 0, this);
  }

  public void onBack() {
    // An item without a parent ignores back.
    if (parent != null) {
      parent.select();
    }
  }

  /**
   * Gets the index (playlist index) of the
   * menu item.
   *
   * @return menu index.
   */
  public int getIndex() {
    return index;
  }

  /**
   * Sets the index (index in playlist) of the
   * menu.
   *
   * @param idx menu index.
   */
  public void setIndex(int idx) {
    this.index = idx;
  }
}
