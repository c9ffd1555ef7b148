package unnamed;

/**
 * Check item of a menu; each call tells whether the menu closes.
 */
public interface ToggleButton {

    boolean activate();

    /**
     * Tries to clear the check. As with activate, the result tells whether the menu closes.
     */
    boolean trySelectOff();
}
