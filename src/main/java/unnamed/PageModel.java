/*
 * Builds a full-screen menu container with a heading and one item per menu entry from
 * PlayerController, then binds those items to an activation listener. initPages must run before
 * applyLayout, because the binding uses the items list that initPages creates.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;

public class PageModel implements PageProvider {

    private ClipContainer screen;
    private ArrayList items;
    private int[] pageCounts;

    public PageModel() {
        initPages();
        applyLayout();
    }

    private void initPages() {
        screen = new ClipContainer(defaultScreen, 0, 0, 1920, 1080, 1);

        Font font = SceneFonts.getDefaultFont();
        TextLabel heading = new TextLabel(screen, font, Color.blue,
                "*** TITLES (*-PIP, Green-Toggle)***", 100, 80, 2);
        heading.setVisible(true);

        PlayItemNameRenderer renderer = new PlayItemNameRenderer(this);
        items = renderer.buildItems(PlayerController.getInstance().getMenuItems(), screen,
                100, 100, false);

        // Pages hold 41 items each: 90 items give ceil(2.19) = 3 pages, with every entry recorded
        // as 41, including the last; no items give an empty array.
        pageCounts = new int[(int) Math.ceil(items.size() / 41.0)];
        Arrays.fill(pageCounts, 41);
    }

    private void applyLayout() {
        PlayItemActivationListener controller = new PlayItemActivationListener(this);
        controller.bindItems(items, PlayerController.getInstance().getMenuItems());
    }

    public ArrayList getLeftItems() {
        return null;
    }

    public ArrayList getItems() {
        return items;
    }

    public ClipContainer getScreen() {
        return screen;
    }

    public int[] getPageSizes() {
        return pageCounts;
    }
}
