/* Stand-in of the Blu-ray player's com.macrovision.bdplus.MVComm: only what the disc's code calls. */
package com.macrovision.bdplus;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

/**
 * BD+ content protection. The disc's protection stays in force: no player
 * is ever made through it.
 */
public class MVComm {
    private MVComm() {
    }

    public static MVComm initXlet(Xlet xlet, XletContext ctx) {
        return new MVComm();
    }

    public void startXlet() {
    }

    public void pauseXlet() {
    }

    public void destroyXlet(boolean unconditional) {
    }

    public Player createPlayer(MediaLocator locator) throws NoPlayerException {
        System.out.println("[bd+] player refused " + locator);
        throw new NoPlayerException("BD+ refuses " + locator);
    }

    public void destroyPlayer(Player player) {
    }
}
