/*
 * Builds a full-screen clip container with a blue heading at the given x and at y 80. setStreams
 * then lays out one item per stream in that column, starting at y 100.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

/**
 * Screen listing the streams of a playlist under a heading.
 */
public class ListScreen implements PlayListCallback {

    private ClipContainer screen;
    private ArrayList items;
    private int x;

    public ListScreen(String heading, int x) {
        this.x = x;
        screen = new ClipContainer(defaultScreen, 0, 0, 1920, 1080, 1);
        // Stays empty until setStreams runs, so getItems returns an empty list before then.
        items = new ArrayList();

        Font font = SceneFonts.getDefaultFont();
        TextLabel title = new TextLabel(screen, font, Color.blue, heading, x, 80, 2);
        title.setVisible(true);
    }

    public void setStreams(ArrayList streams) {
        StreamLabelFormatter formatter = new StreamLabelFormatter(this);
        // Replaces the previous list instead of adding to it; the formatter gets this screen as
        // its callback.
        items = formatter.buildItems(streams, screen, x, 100, true);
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
}
