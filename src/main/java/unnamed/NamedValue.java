/*
 * Contract for objects exposing a readable and writable text label.
 */
package unnamed;

public interface NamedValue {
	public String getLabel();
	public void setLabel(String label);
}
