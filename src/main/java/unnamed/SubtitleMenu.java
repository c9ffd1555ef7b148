/*
 * List screen titled for subtitle choice, passing 1000 to its base constructor.
 */
package unnamed;

public class SubtitleMenu extends ListScreen {

    public SubtitleMenu() {
        super("SUBTITLE (Red-Toggle Subs)", 1000);
    }
}
