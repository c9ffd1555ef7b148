/*
 * Starts BdPlusXlet and makes play requests through the playback manager. No player may be created
 * and the listener may record nothing. The xlet's frame loop must still run an event added to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.media.Controller;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.Test;

import bdplayer.BDPlayer;
import bdplayer.BDXletContext;

public class BdPlusXletTest {

    @Test
    public void playRequestEndsInTheRefusalOfBdPlusAndTheXletGoesOn() throws Exception {
        BdPlusXlet xlet = new BdPlusXlet();
        xlet.initXlet(new BDXletContext("1", "4000", new String[0]));
        xlet.startXlet();
        // Waits up to 100 x 20 ms for any IXC binding to appear before making play requests.
        for (int i = 0; i < 100 && IxcRegistry.list(null).length == 0; i++) {
            Thread.sleep(20);
        }
        Recorder listener = new Recorder();
        PlaybackManager.playMark(1, 0, listener);
        PlaybackManager.playMark(2, 0, listener);
        // Both requests are refused: the manager stays Unrealized, no player exists and the
        // listener records nothing.
        assertEquals(Controller.Unrealized, PlaybackManager.getPlayerState());
        assertNull(BDPlayer.current());
        assertEquals("[]", listener.events());

        final Recorder loop = new Recorder();
        // The refreshable logs a frame when the xlet's loop runs it, showing the loop still works
        // after the refusals.
        xlet.addEvent(new Refreshable() {
            public void refresh() {
                loop.add("frame");
            }
        });
        assertTrue(loop.await("frame"));
        xlet.destroyXlet(true);
    }
}
