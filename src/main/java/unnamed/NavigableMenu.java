/*
 * Turns a cyclic list into a menu. After state is applied, it activates the focused item when the
 * player's current index differs from its previous one. Horizontal moves change the selection and
 * move focus from index 1 back to 0. Up and down are ignored at the first and last items.
 */
package unnamed;

public class NavigableMenu extends CyclicList {

    public NavigableMenu(final String name, final PageProvider pageProvider){
        super(name, pageProvider);
    }

    protected void applyState(final boolean reset, final boolean firstTime) {
        super.applyState(reset, firstTime);
        if (PlayerController.getInstance().getState().getCurrentIndex() != PlayerController.getInstance().getState().getPreviousIndex()){
            activateFocused();
        }
    }

    public void moveRight() {
        selectNext();
        normalize();
        if (focusIndex == 1){
            setFocusIndex(0);
        }
    }

    public void moveLeft() {
        selectPrevious();
        normalize();
        if (focusIndex == 1){
            setFocusIndex(0);
        }
    }

    public void onUp() {
        if (getFocusIndex() != 0){
            super.onUp();
        }
    }

    public void onDown() {
        if (getFocusIndex() < getItems().size() - 1) {
            super.onDown();
        }
    }
}
