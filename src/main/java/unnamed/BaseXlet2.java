/*
 * Runs a Blu-ray Xlet's lifecycle around four subclass hooks. initXlet keeps the context and calls
 * Display.init. startXlet opens the display, registers this object for keys, sets up
 * PlaybackManager with that context, then calls setup and onStart. destroyXlet undoes these steps
 * in reverse order.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

public abstract class BaseXlet2 implements KeyListener, Xlet {

    private XletContext context;

    public BaseXlet2() {
    }

    public void initXlet(XletContext context) throws XletStateChangeException {
        this.context = context;

        Display.init();
    }

    public void startXlet() throws XletStateChangeException {
        try {
            Display.begin();
            Display.addKeyHandler(this);

            PlaybackManager.initializeWithCallback(new PlayerFactory2(), context, null);

            setup();
            onStart();
        } catch (Exception e) {
            // Any exception during start-up is rethrown keeping only its message, so the cause's
            // stack trace does not travel with it.
            throw new XletStateChangeException(e.getMessage());
        }
    }

    public void pauseXlet() {
    }

    public void destroyXlet(boolean unconditional) throws XletStateChangeException {
        onStop();
        cleanup();
        PlaybackManager.release();
        Display.removeKeyHandler(this);
        Display.release();
    }

    protected abstract void setup();

    protected abstract void cleanup();

    protected abstract void onStart();

    protected abstract void onStop();

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }
}
