/*
 * Builds a fixed three-level menu tree: the main menu as root, the audio menu as its only child,
 * and the play menu under audio, each wrapped in a MenuNode. The root is placed in a TreeDumper,
 * which the NoOpAction navigator is initialized with, and callers reach the tree through
 * getNavigator. Each public new*Model method returns a fresh model on every call.
 */
package unnamed;

import java.util.ArrayList;

public class MenuBuilder
{
    private NoOpAction navigator = new NoOpAction();
    public static int audioMenuIndex = 0;
    public static int playMenuIndex = 0;

    public MenuBuilder(ArrayList menuItems)
    {
        TreeDumper treeDumper = buildMenus(menuItems);
        navigator.init(treeDumper, null);
    }

    public NoOpAction getNavigator()
    {
        return navigator;
    }

    private TreeDumper buildMenus(ArrayList menuItems)
    {
        NavigableMenu main = new NavigableMenu("MAINMENU", newMainModel());
        AudioMenu audio = new AudioMenu("AUDIOMENU", newAudioModel(), newSubtitleModel());
        SimpleMenu action = new SimpleMenu("PLAYMENU", newPlayModel());
        MenuNode menuNode = new MenuNode(main);
        MenuNode audioNode = new MenuNode(audio);
        MenuNode actionNode = new MenuNode(action);
        TreeDumper treeDumper = new TreeDumper(menuNode);
        // Children are attached after the TreeDumper is built from the root, and addChild also
        // sets each child's parent link.
        menuNode.addChild(audioNode);
        audioNode.addChild(actionNode);
        return treeDumper;
    }

    public PageProvider newMainModel()
    {
        return new PageModel();
    }

    public AudioCategory newAudioModel()
    {
        return new AudioCategory();
    }

    public SubtitleMenu newSubtitleModel()
    {
        return new SubtitleMenu();
    }

    public ScreenContent newPlayModel()
    {
        return new PlayScreen();
    }
}
