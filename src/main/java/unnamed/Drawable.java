/*
 * Contract for objects that paint themselves onto a given AWT Graphics.
 */
package unnamed;

import java.awt.Graphics;

public interface Drawable {

	void draw(Graphics graphic);

}
