/*
 * Player factory that delegates creation to the JMF Manager or to PlaybackManager and closes
 * players on release.
 */
package unnamed;

import java.io.IOException;

import javax.media.Controller;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

/**
 * Manages creation of Player-related objects
 *
 */
public class PlayerFactory2 implements PlayerFactory {
	public Player createPlayer(MediaLocator ml) throws IOException, NoPlayerException {
		return Manager.createPlayer(ml);
	}

	public Player createPlayerForContext(XletContext context) throws ServiceContextException {
		// Delegates entirely to PlaybackManager's lookup for this context.
		return PlaybackManager.findPlayerInContext(context);
	}

	/**
	 * Closing frees the player's resources, so the player must not be used afterwards.
	 */
	public void releasePlayer(Player player) {
		((Controller) player).close();
	}
}
