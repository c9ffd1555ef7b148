/*
 * Creates and releases JMF players, either from a media locator or from the service context tied
 * to an xlet context; BaseXlet supplies PlayerFactory2 by default.
 */
package unnamed;

import java.io.IOException;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

public interface PlayerFactory {
  public Player createPlayer(MediaLocator murl)
  throws IOException,
  NoPlayerException;

  public Player createPlayerForContext(XletContext ctx)
  throws ServiceContextException;

  public void releasePlayer(Player player);
}
