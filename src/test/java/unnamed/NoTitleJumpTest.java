/*
 * Starts the MainXletNoTitleJump xlet against the local disc directory with PSR 4 set to 2. It
 * then checks that every project entry belongs to title 2, and that two DOWN presses followed by
 * ENTER start playlist 2 while PSR 4 stays at 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;

import javax.media.Controller;

import org.bluray.system.RegisterAccess;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.junit.Test;

import bdplayer.BDXletContext;
import title.MainXletNoTitleJump;

public class NoTitleJumpTest {

    /**
     * Delivers a key press directly to every key listener on the default HScene, then waits 100 ms
     * to give the menu time to react.
     */
    private static void press(int code) throws InterruptedException {
        HScene scene = HSceneFactory.getInstance().getDefaultHScene();
        KeyListener[] listeners = scene.getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].keyPressed(new KeyEvent(scene, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
        }
        Thread.sleep(100);
    }

    @Test
    public void menuShowsAndPlaysInTheCurrentTitle() throws Exception {
        // Sets the root of the disc file system to the local disc directory before the xlet reads
        // from it.
        System.setProperty("bluray.vfs.root", "disc");
        RegisterAccess.getInstance().setPSR(4, 2);
        MainXletNoTitleJump xlet = new MainXletNoTitleJump();
        xlet.initXlet(new BDXletContext("1", "4000", new String[0]));
        xlet.startXlet();
        // A fixed 2.7 s wait for the xlet to start, since the test has no event it could wait on.
        Thread.sleep(2700);
        for (Iterator i = xlet.getProject().iterator(); i.hasNext();) {
            assertEquals(2, ((TitleInfo) i.next()).getTitle());
        }
        press(KeyEvent.VK_DOWN);
        press(KeyEvent.VK_DOWN);
        press(KeyEvent.VK_ENTER);
        // Polls for at most 100 × 20 ms = 2 s until the player reaches Started.
        for (int i = 0; i < 100 && PlaybackManager.getPlayerState() != Controller.Started; i++) {
            Thread.sleep(20);
        }
        assertEquals(Controller.Started, PlaybackManager.getPlayerState());
        assertEquals(2, PlaybackManager.getCurrentPlayListId());
        assertEquals(2, RegisterAccess.getInstance().getPSR(4));
        xlet.destroyXlet(true);
    }
}
