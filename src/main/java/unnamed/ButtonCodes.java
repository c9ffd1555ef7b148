/*
 * Shared action codes 0 to 3; ACTION_NONE and ACTION_RESET both equal 0.
 */
package unnamed;

public interface ButtonCodes extends ScreenContent {
	public int ACTION_NONE = 0;
	public int ACTION_RESET = 0;
	public int ACTION_FIRST = 1;
	public int ACTION_SECOND = 2;
	public int ACTION_THIRD = 3;
}
