/*
 * Holds a ComponentGroup item, an Updatable action to run, and a selected flag.
 */
package unnamed;

public interface ItemContainer {
  public abstract void setAction(Updatable action);

  public abstract ComponentGroup getItem();

  public abstract void setItem(ComponentGroup item);

  public abstract boolean isSelected();

  public abstract void setSelected(boolean flag);

  public abstract void runAction();
}
