/* Stand-in of the Blu-ray player's playback device, under the name JMF's Manager looks up for bd:// content. */
package bdplayer.media.content.bd;

import bdplayer.BDPlayer;

public class Handler extends BDPlayer {
}
