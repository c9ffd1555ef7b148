/*
 * Colored option button with a settable integer index, defaulting to 0.
 */
package unnamed;

public class NavButton extends ColorOptionButton implements MenuControl {

	private int index = 0;

	public NavButton(Container2 screen, TextLabel label) {
		super(screen, label);
	}

	public void setIndex2(int value) {
		index = value;
	}

	public void activate() {} // empty stub

	public int getIndex2() {
		return index;
	}
}
