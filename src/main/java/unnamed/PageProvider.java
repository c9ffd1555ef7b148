/*
 * Adds the item count of each page to the screen content contract.
 */
package unnamed;

public interface PageProvider extends ScreenContent {

    int[] getPageSizes();
}
