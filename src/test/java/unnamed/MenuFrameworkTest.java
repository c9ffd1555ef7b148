/*
 * Exercises the menu framework: building a tree of CyclicList menus, walking it with key events
 * through a NoOpAction controller, the NavigationState auto-advance, a SettingsMenu action and
 * paging through a long title list with a NavigableMenu. Every menu is backed by a Model page
 * provider whose items are MenuItems over three-slice ComponentGroups. The drawing buffer, the
 * AnimationPane and the slice are made once in setUp and shared by all models, so setUp must run
 * before any model is built.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuFrameworkTest {
    static AnimationPane pane;
    static ImageSlice slice;

    /** A page model holding the given items in pages of the given sizes. */
    static class Model implements PageProvider, ButtonCodes {
        ArrayList items;
        int[] pages;
        /**
         * Full-screen container matching the 1920 × 1080 buffer created in setUp; it reads the
         * static pane when the Model is constructed, so a Model made before setUp would get a null
         * pane.
         */
        ClipContainer screen = new ClipContainer(pane, 0, 0, 1920, 1080, 1);

        Model(ArrayList items, int[] pages) {
            this.items = items;
            this.pages = pages;
        }

        public ArrayList getLeftItems() { return null; }
        public ArrayList getItems() { return items; }
        public ClipContainer getScreen() { return screen; }
        public int[] getPageSizes() { return pages; }
    }

    @BeforeClass
    public static void setUp() {
        DrawingBuffer.createBuffer(1920, 1080);
        pane = new AnimationPane(41);
        slice = new ImageSlice(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
    }

    /**
     * Builds a single page holding all count items; only item 0 gets true as the MenuItem's second
     * argument, which the NavigationState test relies on.
     */
    static Model model(int count) {
        ArrayList items = new ArrayList();
        for (int i = 0; i < count; i++) {
            items.add(new MenuItem(new ComponentGroup(pane, new ImageSlice[] {slice, slice, slice}, 0, 0, 1), i == 0));
        }
        return new Model(items, new int[] {count});
    }

    static CyclicList menu(String name, int count) {
        // The empty braces create an anonymous subclass of CyclicList under the given name.
        return new CyclicList(name, model(count)) {};
    }

    static void key(MenuController controller, int code) {
        // Sends a synthetic KEY_PRESSED straight to the controller, with a throwaway AWT container
        // as its source, so no focus handling is involved.
        controller.dispatchKey(new KeyEvent(new java.awt.Container(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * Returns the index reported by the component group behind the item at the given position; the
     * tests read it as that item's visual state.
     */
    static int state(AbstractMenu menu, int index) {
        return ((MenuItem) menu.getItems().get(index)).getItem().getIndex();
    }

    static boolean shown(ArrayList items, int index) {
        return ((MenuItem) items.get(index)).getItem().isVisible();
    }

    @Test
    public void controllerWalksTheMenuTree() {
        CyclicList a = menu("A", 3), b = menu("B", 2), c = menu("C", 2);
        MenuNode na = new MenuNode(a), nb = new MenuNode(b);
        TreeDumper tree = new TreeDumper(na);
        na.addChild(nb);
        nb.addChild(new MenuNode(c));
        // TreeDumper prints the path from the root to each node, joined by "->", depth first, with
        // a CRLF after each line.
        assertEquals("A\r\nA->B\r\nA->B->C\r\n", tree.toString());

        NoOpAction controller = new NoOpAction();
        controller.init(tree, null);
        controller.activatePath(false, false);
        assertTrue(a.isActivated() && a.getItems().size() == 3 && shown(a.getItems(), 2));
        // UP from focus 0 wraps round to the last item, 2, and that item's group index is expected
        // to become 1.
        key(controller, KeyEvent.VK_UP);
        assertEquals(2, a.getFocusIndex());
        assertEquals(1, state(a, 2));
        // DOWN from the last item wraps back to 0.
        key(controller, KeyEvent.VK_DOWN);
        assertEquals(0, a.getFocusIndex());

        // a child, then back to its parent on value 2 (LEFT closes the child)
        controller.activateChild(0, true, true);
        assertSame(b, controller.getCurrentItem().getData());
        key(controller, KeyEvent.VK_LEFT);
        // Closing B also hides its items, so item 0 of B reads as not visible.
        assertFalse(b.isActivated() || shown(b.getItems(), 0));
        assertSame(a, controller.getCurrentItem().getData());

        // a deep path is closed whole and rebuilt with its focus
        controller.activateChild(0, true, true);
        // Moves B's focus to 1 before opening C, so that rebuilding the path can be checked to
        // restore it.
        key(controller, KeyEvent.VK_DOWN);
        controller.activateChild(0, true, true);
        // After the whole path is closed, the current node is still the deepest one, C, and
        // activatePath(true, false) reopens A, B and C from the root down.
        controller.deactivatePath(false);
        assertFalse(a.isActivated() || b.isActivated() || c.isActivated());
        assertSame(c, controller.getCurrentItem().getData());
        controller.activatePath(true, false);
        assertTrue(a.isActivated() && b.isActivated() && c.isActivated());
        assertEquals(1, b.getFocusIndex());

        // a nested tree switches to its parent tree and back
        CyclicList d = menu("D", 2);
        NoOpAction nested = new NoOpAction();
        // The nested controller keeps the first tree as its parent tree: while the parent tree is
        // active the current item is A, otherwise D, the root of the nested tree.
        nested.initWithParent(new TreeDumper(new MenuNode(d)), null, tree);
        nested.setParentTreeActive(true);
        assertTrue(nested.isParentTreeActive());
        assertSame(a, nested.getCurrentItem().getData());
        nested.setParentTreeActive(false);
        assertSame(d, nested.getCurrentItem().getData());
    }

    @Test
    public void navigationStateAdvancesToTheFirstUnseenItem() {
        CyclicList a = menu("A", 3);
        NavigationState state = NavigationState.getInstance();
        state.init(new TreeDumper(new MenuNode(a)), null);
        a.activate(false, false);
        a.setFocusIndex(1);
        // From focus 1, onActivate moves on to 2; from 2 it wraps past item 0, the only item built
        // with true, and lands on 1.
        state.onActivate();
        assertEquals(2, a.getFocusIndex());
        state.onActivate();
        assertEquals(1, a.getFocusIndex());
        // a seen item closes the menu
        a.setFocusIndex(0);
        state.onActivate();
        assertFalse(a.isActivated());
    }

    @Test
    public void settingsMenuRunsTheActionOfItemThree() {
        SettingsMenu menu = new SettingsMenu("SETTINGS", model(4));
        menu.setFocusIndex(3);
        // Confirming with focus on item 3 is expected to set that item's group index to 2.
        menu.confirmSelection();
        assertEquals(2, state(menu, 3));
    }

    @Test
    public void titlePagesTurnWithLeftRightAndAcrossNextPrevious() {
        ArrayList titles = new ArrayList();
        for (int i = 0; i < 45; i++) {
            titles.add(new TitleInfo("T" + i, "" + i));
        }
        Model model = model(0);
        model.items = new PlayItemNameRenderer(null).buildItems(titles, model.screen, 100, 100, false);
        assertEquals(47, model.items.size()); // 40 titles, NEXT, PREVIOUS, 5 titles
        // Two pages of 41 entries: indices 0 to 40 hold the 40 titles and NEXT, and indices 41 to
        // 46 hold PREVIOUS and the last 5 titles, so the second page is shorter than its declared
        // size.
        model.pages = new int[] {41, 41};
        NavigableMenu menu = new NavigableMenu("MAINMENU", model);
        NoOpAction controller = new NoOpAction();
        controller.init(new TreeDumper(new MenuNode(menu)), null);
        PlayerController.getInstance().setState(controller);
        controller.activatePath(false, false);
        // Only page one is visible at first: NEXT at index 40 is shown, while PREVIOUS at 41 is
        // hidden.
        assertTrue(shown(model.items, 40) && !shown(model.items, 41));

        // RIGHT turns to page two and focuses 42, its first title rather than PREVIOUS; LEFT then
        // turns back and focuses 0.
        key(controller, KeyEvent.VK_RIGHT);
        assertEquals(42, menu.getFocusIndex());
        assertTrue(shown(model.items, 46) && !shown(model.items, 0));
        key(controller, KeyEvent.VK_LEFT);
        assertEquals(0, menu.getFocusIndex());
        assertTrue(shown(model.items, 0) && !shown(model.items, 46));

        // From focus 0, 39 DOWNs reach 39, and the 40th skips NEXT and PREVIOUS, landing on 42 and
        // turning the page; one UP then crosses back to 39.
        for (int i = 0; i < 40; i++) {
            key(controller, KeyEvent.VK_DOWN);
        }
        assertEquals(42, menu.getFocusIndex());
        assertTrue(shown(model.items, 42) && !shown(model.items, 39));
        key(controller, KeyEvent.VK_UP);
        assertEquals(39, menu.getFocusIndex());
        assertTrue(shown(model.items, 39));
    }
}
