/*
 * Declares the navigation contract a menu exposes: focus movement and indexes, activation state
 * with a value listener, lock flags, and handlers for single keys and whole key events.
 * AbstractMenu implements it, so its focus wrapping and listener notifications are the shown
 * behaviour behind these methods.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

/**
 * Interface to provide most of the operations
 * needed to implement a navigation control
 * for the menu.
 *
 */
public interface MenuNavigable {

  public abstract int getFocusIndex();

  public abstract void focusNext();

  public abstract void activateFocused();

  public abstract void focusPrevious();

  public abstract void deactivate(boolean resetState);

  /**
   * In AbstractMenu the second flag moves focus back to the initial index before the items are
   * shown.
   */
  public abstract void activate(boolean renderNormal, boolean focusItem);

  public abstract void setListener(ValueListener listener);

  public abstract boolean isActivated();

  public abstract boolean isLocked();

  public abstract void refresh();

  public abstract void setLocked(boolean locked);

  public abstract void setFocusIndex(int index);

  public abstract int getInitialFocus();

  public abstract void setInitialFocus(int index);

  public abstract void handleKeyEvent(KeyEvent evt);

  public abstract void confirmSelection();

  public abstract ArrayList getItems();

  public abstract void onDownKey();

  public abstract void onUpKey();

  public abstract void onUp();

  public abstract void onDown();

  public abstract void moveLeft();

  public abstract void moveRight();

}
