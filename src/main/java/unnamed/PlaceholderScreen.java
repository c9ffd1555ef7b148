/*
 * A chained item with no index whose selection simply goes back.
 */
package unnamed;

public class PlaceholderScreen extends ChainedItem {

    public PlaceholderScreen() {
        super(NO_INDEX);
    }

    public void select() {
        onBack();
    }
}
