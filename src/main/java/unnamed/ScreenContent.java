/*
 * Contract for menu screen models; defaultScreen is read from the controller's stage when the
 * interface is first initialized, so setXlet must have run by then.
 */
package unnamed;

import java.util.ArrayList;

public interface ScreenContent
{

    public static final int DEFAULT_MODE = 0;
    public static AnimationPane defaultScreen = PlayerController.getInstance().getStage();

    public ArrayList getLeftItems();

    public ArrayList getItems();

    public ClipContainer getScreen();
}
