/* Stand-in of the Blu-ray player's host: starts an xlet on a disc folder and feeds it remote keys. */
package bdplayer;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;
import org.dvb.io.ixc.IxcRegistry;
import org.havi.ui.HSceneFactory;

/**
 * <code>Launcher &lt;xlet class&gt; &lt;disc folder&gt; &lt;title-bound xlet class&gt; [xlet args]</code>.
 * Reads remote keys from standard input, one a line: UP, DOWN, LEFT, RIGHT,
 * ENTER, POPUP, RED, GREEN, YELLOW, BLUE; QUIT ends the run. The first title
 * is the setting <code>bdplayer.title</code> (default 0).
 */
public class Launcher {
    private static final String ORG_ID = "1";
    private static final Hashtable KEYS = new Hashtable();

    static {
        BDPlayer.install();
        String[] names = { "UP", "DOWN", "LEFT", "RIGHT", "ENTER", "POPUP", "RED", "GREEN", "YELLOW", "BLUE" };
        int[] codes = { KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER, 461, 403, 404, 405, 406 };
        for (int i = 0; i < names.length; i++) {
            KEYS.put(names[i], Integer.valueOf(codes[i]));
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: Launcher <xlet class> <disc folder> <title-bound xlet class> [xlet args]");
            System.exit(2);
        }
        System.setProperty("bluray.vfs.root", new File(args[1]).getAbsolutePath());
        String[] xletArgs = new String[args.length - 3];
        System.arraycopy(args, 3, xletArgs, 0, xletArgs.length);
        XletContext context = new BDXletContext(ORG_ID, "4000", xletArgs);
        BDTitleContext titles = BDTitleContext.getInstance();
        titles.setTitleXlet(args[2], ORG_ID);
        int title = Integer.getInteger("bdplayer.title", 0).intValue();
        RegisterAccess.getInstance().setPSR(4, title);

        Xlet xlet = (Xlet) Class.forName(args[0]).newInstance();
        synchronized (titles) {
            xlet.initXlet(context);
            xlet.startXlet();
            waitForBinding(context);
            titles.select(title);
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String name = line.trim().toUpperCase();
            if (name.equals("QUIT")) {
                break;
            }
            Integer code = (Integer) KEYS.get(name);
            if (code != null) {
                press(code.intValue());
            } else if (name.length() > 0) {
                System.out.println("[player] unknown key " + name);
            }
        }
        titles.end();
        xlet.destroyXlet(true);
        System.exit(0);
    }

    /** The title-bound xlet finds the menu xlet over IXC once it has bound itself (5 s at most). */
    private static void waitForBinding(XletContext context) throws InterruptedException {
        String prefix = "/" + ORG_ID + "/4000/";
        for (int i = 0; i < 500; i++) {
            String[] paths = IxcRegistry.list(context);
            for (int j = 0; j < paths.length; j++) {
                if (paths[j].startsWith(prefix)) {
                    return;
                }
            }
            Thread.sleep(10);
        }
    }

    /**
     * Unlike a real key press, these events skip the AWT event queue and focus. Every key listener
     * of the default scene gets keyPressed, and only then does each get keyReleased. All calls run
     * on the calling thread.
     */
    private static void press(int code) {
        Component scene = HSceneFactory.getInstance().getDefaultHScene();
        KeyListener[] listeners = scene.getKeyListeners();
        long when = System.currentTimeMillis();
        KeyEvent pressed = new KeyEvent(scene, KeyEvent.KEY_PRESSED, when, 0, code, KeyEvent.CHAR_UNDEFINED);
        KeyEvent released = new KeyEvent(scene, KeyEvent.KEY_RELEASED, when, 0, code, KeyEvent.CHAR_UNDEFINED);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].keyPressed(pressed);
        }
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].keyReleased(released);
        }
    }
}
