/*
 * Singleton hub joining the main xlet, the active MenuController and two playback items. init
 * creates a DelayedAction and a PlaybackHandler and makes the handler a child of the action;
 * setXlet, init and setState must run before the scheduling, title and key methods, which use
 * those fields directly. Each key event goes first to the current state, and then, while the
 * playback handler is selected, a few keys switch playback features. Title changes go through
 * PlaybackManager, and ensureResolution reconfigures the HAVi graphics device when the current
 * resolution differs from 1920x1080.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;

import org.havi.ui.HGraphicsConfigTemplate;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfiguration;
import org.havi.ui.HScreenDevice;
import org.havi.ui.event.HEventRepresentation;
import org.havi.ui.event.HRcCapabilities;

import title.MainXlet;

/**
 * Application controller for player state and navigation. Manages menu state,
 * selection, and input.
 */
public class PlayerController
{

    /**
     * Created eagerly, so getInstance never returns null, though all its fields start out null.
     */
    private static PlayerController instance = new PlayerController();

    private MainXlet mainXlet;

    private PlaybackHandler titleItem;

    private DelayedAction menuItem;

    private MenuController state;

    private PlayerController()
    {
    }

    public static PlayerController getInstance()
    {
        return instance;
    }

    public void setXlet(MainXlet xlet)
    {
        this.mainXlet = xlet;
    }

    public AnimationPane getStage()
    {
        return mainXlet.getStage();
    }

    public void init()
    {
        menuItem = new DelayedAction(999);
        titleItem = new PlaybackHandler(999);
        // The playback handler is linked under the menu item as its parent.
        titleItem.setParent(menuItem);
    }

    public void setState(MenuController state)
    {
        this.state = state;
    }

    public MenuController getState()
    {
        return state;
    }

    /**
     * Register a callback to be executed after a delay
     * 
     * @param delayMs Delay in milliseconds
     * @param runnable Callback to execute after delay
     */
    public void scheduleCallback(long delayMs, Refreshable runnable)
    {
        // Scheduling is left to the xlet; what runs later is the callback's refresh, which
        // DelayedAction depends on.
        mainXlet.scheduleAt(delayMs, runnable);
    }

    /**
     * Passes the callback to the xlet.
     */
    public void addListener(Refreshable listener)
    {
        mainXlet.addEvent(listener);
    }

    public void activateState()
    {
        // state must have been set through setState, or this throws NullPointerException.
        state.activatePath(false, false);
    }

    public void deactivateState()
    {
        state.deactivatePath(false);
    }

    public void refresh()
    {
        // When the handler's target title differs from the current one and jumps are allowed, the
        // player jumps there; otherwise, including when it is already in that title, the handler
        // is played directly. Example: in title 0 with target 3, jumpToTitle(3) runs.
        int targetTitle = titleItem.getTitleNumber();
        if (getCurrentTitle() != targetTitle && !MainXlet.isTitleJumpSuppressed())
        {
            jumpToTitle(targetTitle);
        }
        else
        {
            playSelectedTitle();
        }
    }

    public void applyTitle(TitleInfo info)
    {
        // Id, title number, angle and the info itself are copied onto the handler so later refresh
        // and select calls use them.
        titleItem.setIndex(info.getId());
        titleItem.setTitleNumber(info.getTitle());
        titleItem.setAngle(info.getAngle());
        titleItem.setTarget(info);
    }

    public void setAudioStream(int stream)
    {
        titleItem.setAudioStream(stream);
    }

    public void setSubtitles(int stream, boolean showing)
    {
        titleItem.setSubtitleStream(stream);
        titleItem.setFlagged(showing);
    }

    public void playSelectedTitle()
    {
        titleItem.select();
    }

    public void showMain()
    {
        // Title 0 is the root title, as isRoot also treats it.
        jumpToTitle(0);
    }

    public void jumpToTitle(int title)
    {
        // Trigger title selection via PlaybackManager
        PlaybackManager.selectTitle(title);
    }

    public void showMenu()
    {
        menuItem.select();
    }

    public int getCurrentTitle()
    {
        return MainXlet.getTitleNumber();
    }

    public boolean isRoot()
    {
        return getCurrentTitle() == 0;
    }

    public void handleKey(KeyEvent keyEvent)
    {
        int code = keyEvent.getKeyCode();
        // The state sees every key first, whether or not the playback handler is selected.
        state.dispatchKey(keyEvent);
        if (getTitleItem().isSelected())
        {
            // This code calls stopAndReturn, and the colour checks below are skipped for it.
            if (code == 461)
            {
                getTitleItem().stopAndReturn();
            }
            else if (isRedKey(code))
            {
                // Red flips the same flag that setSubtitles sets from its showing argument.
                getTitleItem().setFlagged(!getTitleItem().isFlagged());
            }
            else if (isGreenKey(code))
            {
                // Green acts only on a marked target, and togglePip adds the platform profile
                // check on top.
                if (getTitleItem().getTarget().isMarked())
                {
                    togglePip();
                }
            }
        }
    }

    /**
     * Toggles the PIP display when the platform allows it.
     */
    private void togglePip()
    {
        // When canTogglePip is false the key does nothing.
        if (!canTogglePip())
        {
            return;
        }
        // Toggle PIP display
        PlaybackManager.setPipDisplay(!PlaybackManager.isPipDisplayed());
    }

    private boolean canTogglePip()
    {
        return PlatformRegisters.isProfileOneOrThree();
    }

    public java.util.ArrayList getMenuItems()
    {
        return mainXlet.getProject();
    }

    public static boolean isRedKey(int code)
    {
        return matchesKey(code, Color.red);
    }

    public static boolean isGreenKey(int code)
    {
        return matchesKey(code, Color.green);
    }

    public static boolean isYellowKey(int code)
    {
        return matchesKey(code, Color.yellow);
    }

    public static boolean isBlueKey(int code)
    {
        return matchesKey(code, Color.blue);
    }

    private static boolean matchesKey(int code, Color expectedColor)
    {
        // Colour keys are matched by the colour HRcCapabilities reports for the code, not by fixed
        // key codes; a code with no representation gives null and matches no colour.
        HEventRepresentation rep = HRcCapabilities.getRepresentation(code);
        return rep != null && expectedColor.equals(rep.getColor());
    }

    /**
     * Get the currently selected menu item.
     * 
     * @return Selected menu item
     */
    public TitleInfo getSelectedItem()
    {
        // The focused row of the top menu is used as an index into the xlet's project list, so
        // this throws if the list is shorter or the element is not a TitleInfo.
        return (TitleInfo) getMenuItems().get(getState().getTopItem().getData().getFocusIndex());
    }

    /**
     * Get the main playback handler
     * 
     * @return PlaybackHandler instance
     */
    public PlaybackHandler getTitleItem()
    {
        return titleItem;
    }

    /**
     * Ensure display is at 1920x1080 resolution.
     */
    public void ensureResolution()
    {
        HScreenConfiguration configuration = (HScreenConfiguration) HScreen.getDefaultHScreen()
                .getDefaultHGraphicsDevice().getCurrentConfiguration();
        java.awt.Dimension current = ((HScreenConfiguration) configuration).getPixelResolution();
        // At 1920x1080 already, nothing is reconfigured and the player stays attached.
        if (current.width == 1920 && current.height == 1080)
        {
            return;
        }
        try
        {
            // The player is detached before the device is reserved and reconfigured.
            PlaybackManager.detachPlayer();
            HScreen screen = HScreen.getDefaultHScreen();
            HGraphicsDevice device = screen.getDefaultHGraphicsDevice();
            HGraphicsConfigTemplate temp = new HGraphicsConfigTemplate();
            int preference = 1;
            temp.setPreference(8, new java.awt.Dimension(1920, 1080), preference);
            HGraphicsConfiguration config = device.getBestConfiguration(temp);
            ((HScreenDevice) device).reserveDevice(new ResourceReleaseClient(this));
            // The device is reserved before the change and released in finally, even if setting
            // the configuration throws.
            try
            {
                // getBestConfiguration can return null when no configuration fits, and the device
                // is then left as it was.
                if (config != null)
                {
                    device.setGraphicsConfiguration(config);
                }
            }
            finally
            {
                ((HScreenDevice) device).releaseDevice();
            }
            device = null;
        }
        catch (Exception e)
        {
            // Any failure is printed and swallowed, so callers get no signal that the resolution
            // may be unchanged.
            e.printStackTrace();
        }
    }

}
