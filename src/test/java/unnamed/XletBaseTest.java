/*
 * Drives an anonymous BaseXlet through init, start and destroy, and records in a shared log what
 * its events and key handler do. An event scheduled before start must run from a TaskThread once
 * its time has come, and a removed event must not run. An event added after start draws a red
 * sprite, which must show in the scene. A key press sent to the scene's listeners must reach
 * keyPressed. After destroy, the scene must hold no key listeners and no components.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.junit.Test;

import bdplayer.BDXletContext;

public class XletBaseTest {
    private final ArrayList log = new ArrayList();

    private long start;

    private Refreshable event(final String name) {
        return new Refreshable() {
            public void refresh() {
                // Measured from start, which is set just before scheduling. The 1000 ms event tags
                // itself only when it runs on a TaskThread at or after its time, so an early run
                // or a run on the wrong thread logs a bare name.
                boolean due = System.currentTimeMillis() - start >= 1000;
                log.add(name + (due && Thread.currentThread() instanceof TaskThread ? " in loop when due" : ""));
            }
        };
    }

    /**
     * Waits in 20 ms steps for at most about 2 s. It returns without failing, so that the
     * assertEquals that follows reports what was actually logged.
     */
    private static void waitFor(ArrayList list, int size) throws InterruptedException {
        for (int i = 0; i < 100 && list.size() < size; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void frameLoopRunsEventsKeysAndRepaints() throws Exception {
        final BaseXlet xlet = new BaseXlet() {
            public void keyPressed(KeyEvent e) {
                log.add("key " + e.getKeyCode());
            }
        };
        xlet.initXlet(new BDXletContext("1", "4000", new String[0]));
        start = System.currentTimeMillis();
        xlet.scheduleAt(1000, event("late"));
        Refreshable cancelled = event("cancelled");
        xlet.scheduleAt(100, cancelled);
        assertTrue(xlet.removeEvent(cancelled));
        // The second removal gives false because the event is already gone.
        assertFalse(xlet.removeEvent(cancelled));
        xlet.startXlet();
        xlet.addEvent(new Refreshable() {
            public void refresh() {
                new BoundsSprite(xlet.stage, GraphicsTest.solid(Color.red, 10, 10), 50, 50, 1).setVisible(true);
                log.add("shown");
            }
        });
        waitFor(log, 1);
        Thread.sleep(100);
        assertEquals(Color.red.getRGB(), GraphicsTest.at(55, 55));

        HScene scene = HSceneFactory.getInstance().getDefaultHScene();
        KeyListener[] listeners = scene.getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].keyPressed(new KeyEvent(scene, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        }
        waitFor(log, 3);
        assertEquals("[shown, key 10, late in loop when due]", log.toString());

        xlet.destroyXlet(true);
        assertEquals(0, scene.getKeyListeners().length);
        assertEquals(0, scene.getComponentCount());
    }
}
