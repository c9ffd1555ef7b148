package unnamed;

/**
 * Menu that attaches an event adapter to one of its items.
 */
public class SettingsMenu extends AbstractMenu {

    public SettingsMenu(String label, ButtonCodes model) {
        super(label, model);
        attachListener();
    }

    /**
     * The model must have at least four items, and the fourth must be a MenuItem.
     */
    private void attachListener() {
        // Attach an event handler to the menu item at index 3
        ((MenuItem) model.getItems().get(3)).setAction(new EventAdapter(this));
    }

}
