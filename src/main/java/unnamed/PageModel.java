package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;

public class PageModel implements PageProvider {

    private ClipContainer screen;
    private ArrayList pages;
    private int[] pageCounts;

    public PageModel() {
        initPages();
        applyLayout();
    }

    private void initPages() {
        screen = new ClipContainer(defaultScreen, 0, 0, 1920, 1080, 1);

        Font font = SceneFonts.getDefaultFont();
        TextLabel space = new TextLabel(screen, font, Color.blue,
                "*** TITLES (*-PIP, Green-Toggle)***", 100, 80, 2);
        space.setSelected(true);

        PlayItemNameRenderer renderer = new PlayItemNameRenderer(this);
        pages = renderer.buildItems(PlayerController.getInstance().getMenuItems(), screen,
                100, 100, false);

        pageCounts = new int[(int) Math.ceil(pages.size() / 41.0)];
        Arrays.fill(pageCounts, 41);
    }

    private void applyLayout() {
        PlayItemActivationListener controller = new PlayItemActivationListener(this);
        controller.bindItems(pages, PlayerController.getInstance().getMenuItems());
    }

    public ArrayList getLeftItems() {
        return null;
    }

    public ArrayList getItems() {
        return pages;
    }

    public ClipContainer getScreen() {
        return screen;
    }

    public int[] getPageSizes() {
        return pageCounts;
    }
}
