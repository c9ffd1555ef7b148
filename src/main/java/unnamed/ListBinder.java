package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Links list items to values from an array
 */
public abstract class ListBinder {
	/**
	 * Bind values to items by replacing each item's target with a
	 * DeferredCall linked to the value
	 */
	public void bindItems(ArrayList items, ArrayList values) {
		// Items and values are walked by a shared index, so values must have at least as many
		// entries as items have non-control entries placed before them.
		Iterator iter = items.iterator();
		int index = 0;
		while (iter.hasNext()) {
			MenuItem item = (MenuItem)iter.next();
			if (!(item.getItem() instanceof MenuControl)) {
				Object obj = values.get(index);
				item.setAction(new DeferredCall(this, obj));
			} else {

				// don't modify menu switches; keep values aligned with items
				values.add(index, null);
			}
			index++;
		}
	}

	/* Override this and handle the specified value accordingly */
	public abstract void onItem(Object value);
}
