/*
 * Audio-stream menu that also owns a subtitle ListMenu shown as an overlay. overlayActive decides
 * where input goes: while it is set, keys go to the subtitle menu until that menu reports it
 * handled one, which closes the overlay; otherwise the menu acts as a normal AbstractMenu.
 * Confirming an audio item sets the player's stream from the focus index and then opens the
 * overlay. applyState keeps focus and selection in line with the player's current audio stream,
 * which is 1-based while menu indices are 0-based.
 */
package unnamed;

import java.awt.event.KeyEvent;

/**
 * Audio menu with an embedded subtitle menu overlay.
 */
public class AudioMenu extends AbstractMenu
{

    private ListMenu subtitleMenu;
    private boolean overlayActive = false;

    public AudioMenu(String menuName, AudioCategory audioCategory, SubtitleMenu subtitleMenu)
    {
        super(menuName, audioCategory);
        // The subtitle model is wrapped in its own ListMenu instead of being kept as a bare model.
        this.subtitleMenu = new ListMenu("SUBTITLEMENU", subtitleMenu);
    }

    private PlayListCallback getMenuData()
    {
        // The cast throws ClassCastException unless the model given to the constructor implements
        // PlayListCallback.
        return (PlayListCallback) model;
    }

    protected void applyState(boolean reset, boolean firstTime)
    {
        if (firstTime)
        {
            // On the first display the stream list is rebuilt from the selected title and stream 1
            // is chosen, which is menu index 0.
            selectedIndex = 0;
            focusIndex = 0;
            TitleInfo selectedItem = PlayerController.getInstance().getSelectedItem();
            getMenuData().setStreams(selectedItem.getAudioStreams());
            PlayerController.getInstance().setAudioStream(1);
        }
        // With the overlay open and a subtitle selection present, only the subtitle menu is
        // refreshed and the audio menu stays as it is; in any other case the overlay is closed and
        // both menus are rebuilt.
        if (overlayActive && subtitleMenu.computeSelectedIndex() >= 0)
        {
            subtitleMenu.setSelectedIndex(subtitleMenu.computeSelectedIndex());
        }
        else
        {
            overlayActive = false;
            // Focus and selection follow the player's stream, so the highlighted row matches what
            // is playing.
            setFocusIndex(currentAudioIndex());
            setSelectedIndex(currentAudioIndex());
            clearItemStates(false);
            super.applyState(reset, firstTime);
            subtitleMenu.applyState(reset, firstTime);
        }
    }

    protected void resetStates(boolean isActive)
    {
        // Closing the overlay first stops later keys from going to the subtitle menu after a
        // reset.
        setFraming(false);
        super.resetStates(isActive);
        subtitleMenu.resetStates(isActive);
    }

    public void moveRight()
    {
        // Disabled in menu
    }

    public void moveLeft()
    {
        // Left leaves this menu through deactivate(false).
        deactivate(false);
    }

    public void onUp()
    {
        focusPrevious();
    }

    public void onDown()
    {
        focusNext();
    }

    private void selectFocusedAudioStream()
    {
        // Focus index 0 maps to stream 1, index 1 to stream 2, and so on.
        PlayerController.getInstance().setAudioStream(getFocusIndex() + 1);
    }

    public void confirmSelection()
    {
        super.confirmSelection();
        selectFocusedAudioStream();
        // Opening the overlay after an audio choice sends input to the subtitle menu; setFraming
        // also resets the focus frame.
        setFraming(true);
        // A negative computed index means there is no current subtitle selection, so the subtitle
        // menu falls back to its default.
        if (subtitleMenu.computeSelectedIndex() > -1)
        {
            subtitleMenu.setSelectedIndex(subtitleMenu.computeSelectedIndex());
        }
        else
        {
            subtitleMenu.selectDefault();
        }
    }

    private int currentAudioIndex()
    {
        // Turns the player's 1-based stream into a menu index, and any value outside 0 to items-1
        // falls back to 0. Example: stream 3 with 2 items gives index 2, which is reset to 0.
        int index = PlayerController.getInstance().getTitleItem().getAudioStream() - 1;
        if (index > getItems().size() - 1 || index < 0)
        {
            index = 0;
        }
        if (index > getItems().size() - 1)
        {
            index = 0;
        }
        return index;
    }

    private void setFraming(boolean enabled)
    {
        this.overlayActive = enabled;
        if (enabled)
        {
            resetFocusFrame();
        }
    }

    public void handleKeyEvent(KeyEvent event)
    {
        if (overlayActive)
        {
            // The overlay closes only when onKeyEvent returns true; all other keys stay with the
            // subtitle menu and never reach the audio menu.
            if (subtitleMenu.onKeyEvent(event))
            {
                setFraming(false);
            }
        }
        else
        {
            super.handleKeyEvent(event);
        }
    }

}
