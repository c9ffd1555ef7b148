/*
 * Menu item that, when selected in the root title or while title jumps are suppressed, forces
 * 1920x1080 output, waits for the display, and schedules itself so that refresh runs 2000 ms later
 * and re-activates the controller's menu state. In any other title it asks the controller to jump
 * to title 0.
 */
package unnamed;

import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfiguration;

import title.MainXlet;

/**
 * Item that ensures the display resolution and schedules a state activation.
 */
public class DelayedAction extends ChainedItem implements Refreshable
{

    public DelayedAction(int mode)
    {
        super(mode);
    }

    public void select()
    {
        if (PlayerController.getInstance().isRoot() || MainXlet.isTitleJumpSuppressed())
        {
            PlayerController.getInstance().ensureResolution();
            Display.waitForResolution();
            Display.refreshScreen();
            HScreenConfiguration configuration = (HScreenConfiguration) HScreen
                    .getDefaultHScreen().getDefaultHGraphicsDevice().getCurrentConfiguration();
            java.awt.Dimension resolution = ((HScreenConfiguration) configuration)
                    .getPixelResolution();
            // The delay is in milliseconds; this object is the Refreshable, so its refresh runs
            // when the timer fires.
            PlayerController.getInstance().scheduleCallback(2000, this);
        }
        else
        {
            PlayerController.getInstance().showMain();
        }
    }

    public void onBack()
    {
        // Back passes this item's index and the item itself as callback to
        // PlaybackManager.playMark.
        PlaybackManager.playMark(getIndex(), 0, this);
    }

    public void onStop()
    {
    }

    public void refresh()
    {
        PlayerController.getInstance().activateState();
    }

}
