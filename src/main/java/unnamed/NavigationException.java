/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public class NavigationException extends Exception {

	public NavigationException(String s) {
		super(s);
	}

}
