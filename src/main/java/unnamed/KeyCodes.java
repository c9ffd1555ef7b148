/*
 * Integer key codes for alt, control, enter and backspace, plus zero for an undefined key.
 */
package unnamed;

public class KeyCodes {

    public static final int KEY_ALT = 18;

    public static final int KEY_CONTROL = 17;

    public static final int KEY_ENTER = 13;

    public static final int KEY_BACKSPACE = 8;

    public static final int KEY_UNDEFINED = 0;
}
