/*
 * Lays out one green menu entry per display element in a vertical column, each one line height
 * below the last, with labels from the subclass's toLabel.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ItemPaginator {
	public static final int PAGE_SIZE = 40;

	public ArrayList buildItems(ArrayList displayItems, ClipContainer container, int x, int y, boolean highlight) {
		ArrayList items = new ArrayList();
		int startY = y;
		Font defaultFont = SceneFonts.getDefaultFont();
		int lineheight = DrawingBuffer.getLineHeight(defaultFont);
		Iterator iterator = displayItems.iterator();
		int counter = 0;
		while (iterator.hasNext()) {
			// highlight adds a "*" marker 15 pixels left of each label.
			if (highlight) {
				items.add(new MenuItem(new ToggleItem(container, new TextLabel(container, defaultFont, Color.green, toLabel(iterator.next()), x,
						y, 5), new TextLabel(container, defaultFont, Color.green, "*", x - 15, y,
						5))));
			} else
				items.add(new MenuItem(new ColorOptionButton(container, new TextLabel(container, defaultFont, Color.green, toLabel(iterator
						.next()), x, y, 5))));
			counter++;
			y += lineheight;
			// **** Handle Paging
			if (counter % PAGE_SIZE == 0 && iterator.hasNext()) {
				items.add(new MenuItem(new NavButton(container, new TextLabel(container, defaultFont, Color.green, "**** NEXT ****", x, y,
						5))));
				items.add(new MenuItem(new NavButton(container, new TextLabel(container, defaultFont, Color.green, "**** PREVIOUS ****", x,
						startY, 5))));
				counter++;
				y = startY + lineheight;
			}
		}
		return items;
	}

	public abstract String toLabel(Object obj);
}
