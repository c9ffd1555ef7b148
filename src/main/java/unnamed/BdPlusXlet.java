/*
 * Xlet that couples the base xlet lifecycle with an MVComm helper and serves as its own
 * PlayerFactory. Each lifecycle call runs the superclass step first and then passes the same step
 * to mvComm. Players for media locators are created and released through mvComm, while players for
 * a context are found through PlaybackManager.
 */
package unnamed;

import com.macrovision.bdplus.MVComm;

import java.io.IOException;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

public class BdPlusXlet extends BaseXlet implements PlayerFactory
{

    private MVComm mvComm;

    public BdPlusXlet()
    {
    }

    public void initXlet(XletContext context) throws XletStateChangeException
    {
        super.initXlet(context);
        // mvComm is created only here, so the lifecycle and player methods below need initXlet to
        // have run first.
        mvComm = MVComm.initXlet(this, context);
    }

    public void startXlet() throws XletStateChangeException
    {
        super.startXlet();
        mvComm.startXlet();
    }

    public void pauseXlet()
    {
        super.pauseXlet();
        mvComm.pauseXlet();
    }

    public void destroyXlet(boolean unconditional) throws XletStateChangeException
    {
        super.destroyXlet(unconditional);
        mvComm.destroyXlet(unconditional);
    }

    protected PlayerFactory createPlayerFactory()
    {
        // Returning this sends the base class's player creation through the methods below.
        return this;
    }

    public Player createPlayer(MediaLocator locator) throws IOException, NoPlayerException
    {
        return mvComm.createPlayer(locator);
    }

    public Player createPlayerForContext(XletContext context) throws ServiceContextException
    {
        // Context players are looked up, not created, and do not go through mvComm.
        return PlaybackManager.findPlayerInContext(context);
    }

    public void releasePlayer(Player player)
    {
        mvComm.destroyPlayer(player);
    }

}
