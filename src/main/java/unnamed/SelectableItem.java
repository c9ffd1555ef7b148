/*
 * A ComponentGroup carrying two extra sprites. The indicator is visible only while the index is 1.
 * The overlay is turned on at index 2 and shares the group's alpha.
 */
package unnamed;

public class SelectableItem extends ComponentGroup implements Toggleable {
  private BoundsSprite indicator;
  private BoundsSprite overlay;

  public SelectableItem(
      Container2 parent,
      ImageSlice[] states,
      int[] xOffsets,
      int[] yOffsets,
      int zOrder,
      BoundsSprite indicator,
      BoundsSprite overlay) {
    super(parent, states, xOffsets, yOffsets, zOrder);
    this.indicator = indicator;
    this.overlay = overlay;
  }

  public SelectableItem(
      Container2 parent,
      ImageSlice[] group,
      int x,
      int y,
      int zOrder,
      BoundsSprite indicator,
      BoundsSprite overlay) {
    super(parent, group, x, y, zOrder);
    this.indicator = indicator;
    this.overlay = overlay;
  }

  public SelectableItem(
      Container2 parent,
      ImageSlice state,
      int x,
      int y,
      int zOrder,
      BoundsSprite indicator,
      BoundsSprite overlay) {
    // Uses the single slice for all three states.
    super(parent, new ImageSlice[] {state, state, state}, x, y, zOrder);
    this.indicator = indicator;
    this.overlay = overlay;
  }

  public void setFlag(boolean flag) {
    overlay.setVisible(flag);
  }

  /**
   * Leaving index 2 does not hide the overlay again; only setFlag(false) does.
   */
  public void setIndex(int index) {
    super.setIndex(index);
    indicator.setVisible(index == 1);
    if (index == 2) {
      setFlag(true);
    }
  }

  /**
   * The indicator keeps its own alpha; only the overlay follows.
   */
  public void setAlpha(int alpha) {
    super.setAlpha(alpha);
    overlay.setAlpha(alpha);
  }

  public void setVisible(boolean selected) {
    super.setVisible(selected);
  }
}
