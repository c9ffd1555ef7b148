/*
 * Menu that runs the base confirm logic, then hides itself and has PlayerController deactivate its
 * state and refresh. Left also closes it, while Right, Up and Down do nothing.
 */
package unnamed;

/**
 * A basic menu that closes itself after
 * a confirmed selection.
 *
 */
public class SimpleMenu extends AbstractMenu {

  public SimpleMenu(String itemName, ScreenContent modelRef) {
    super(itemName, modelRef);
  }

  public void confirmSelection() {
    super.confirmSelection();

    deactivate(true);

    PlayerController.getInstance().deactivateState();
    PlayerController.getInstance().refresh();
  }

  public void moveRight() {
  }

  public void moveLeft() {
    this.deactivate(true);
  }

  public void onUp() {

  }

  public void onDown() {

  }
}
