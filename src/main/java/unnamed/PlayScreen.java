/*
 * Screen model for the play menu: a full 1920x1080 clip container on the shared default stage with
 * one menu item, a green heading label wrapped in a ColorOptionButton. It supplies only main
 * items, and getLeftItems returns null.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

public class PlayScreen implements ScreenContent
{

    private ClipContainer screen;
    private ArrayList items;

    public PlayScreen()
    {
        initialize();
    }

    private void initialize()
    {
        // defaultScreen comes from ScreenContent and is the controller's stage.
        screen = new ClipContainer(defaultScreen, 0, 0, 1920, 1080, 1);
        Font font = SceneFonts.getLargeFont();
        items = new ArrayList();
        TextLabel heading = new TextLabel(screen, font, Color.green,
                "*** PLAY ***", 1500, 100, 5);
        ColorOptionButton setting = new ColorOptionButton(screen, heading);
        MenuItem item = new MenuItem(setting);
        items.add(item);

    }

    public ArrayList getLeftItems()
    {
        return null;
    }

    public ArrayList getItems()
    {
        return items;
    }

    public ClipContainer getScreen()
    {
        return screen;
    }

}
