/*
 * Supplies the list of items a screen shows.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemSource {

    ArrayList getItems();
}
