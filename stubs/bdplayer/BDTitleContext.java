/* Stand-in of the Blu-ray player's title context (org.bluray.ti.selection.TitleContext). */
package bdplayer;

import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.xlet.Xlet;

import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

/**
 * Runs the disc's titles: starting a title stops the running title's playback,
 * ends its title-bound xlet, sets PSR 4 and starts a new title-bound xlet.
 */
public class BDTitleContext implements TitleContext {
    private static final BDTitleContext instance = new BDTitleContext();

    private String titleXlet;
    private String orgId = "1";
    private Xlet running;
    private boolean inTitle;

    public static BDTitleContext getInstance() {
        return instance;
    }

    /** The xlet class the player starts in each title, and its organisation. */
    public synchronized void setTitleXlet(String className, String orgId) {
        this.titleXlet = className;
        this.orgId = orgId;
    }

    public ServiceContentHandler[] getServiceContentHandlers() {
        return new ServiceContentHandler[] { BDPlayer.forTitle() };
    }

    public void start(final Title title, boolean startAutostart) {
        Thread thread = new Thread("bdplayer title " + title.getTitleNumber()) {
            public void run() {
                select(title.getTitleNumber());
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    /** Ends the running title and starts the given one, on the caller's thread. */
    public synchronized void select(int title) {
        BDPlayer player = BDPlayer.current();
        if (player != null && inTitle) {
            player.stop();
        }
        end();
        RegisterAccess.getInstance().setPSR(4, title);
        inTitle = true;
        BDPlayer.say("title " + title + " started");
        if (titleXlet != null) {
            try {
                Xlet xlet = (Xlet) Class.forName(titleXlet).newInstance();
                xlet.initXlet(new BDXletContext(orgId, "4001", null));
                xlet.startXlet();
                running = xlet;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Ends the running title: its title-bound xlet is destroyed. */
    public synchronized void end() {
        if (running != null) {
            try {
                running.destroyXlet(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            running = null;
        }
        if (inTitle) {
            inTitle = false;
            BDPlayer.say("title " + RegisterAccess.getInstance().getPSR(4) + " ended");
        }
    }
}
