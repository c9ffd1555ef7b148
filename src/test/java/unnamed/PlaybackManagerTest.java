/*
 * Runs PlaybackManager on BDPlayer through PlayerFactory2, with Recorder listeners turning
 * callbacks into strings. One scenario goes through marks, play items, angles, streams, pause,
 * events posted on the device, PiP, gain and scaling, then ranged and timed play. Another wraps
 * the player in a proxy whose prefetch fails, and a third shows that starting a new playlist cuts
 * off the old listener. The class setup initialises the static manager once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.media.Controller;
import javax.media.DataStarvedEvent;
import javax.media.Player;
import javax.media.ResourceUnavailableEvent;
import javax.media.Time;
import javax.tv.xlet.XletContext;

import org.bluray.media.PlayListChangeControl;
import org.bluray.net.BDLocator;
import org.davic.media.ResourceWithdrawnEvent;
import org.junit.BeforeClass;
import org.junit.Test;

import bdplayer.BDPlayer;
import bdplayer.BDXletContext;

public class PlaybackManagerTest {

    @BeforeClass
    public static void init() {
        PlaybackManager.initializeWithCallback(new PlayerFactory2(), new BDXletContext("1", "4000", new String[0]), null);
    }

    @Test
    public void playsAndControlsPlaybackAndReportsItsEvents() throws Exception {
        Recorder a = new Recorder();
        PlaybackManager.playMark(1, 2, a);
        assertTrue(a.await("mark 2"));
        // The first three callbacks arrive in order: starting, started, then the mark.
        assertEquals("[starting, started, mark 2]", a.events());
        assertEquals(1, PlaybackManager.getCurrentPlayListId());
        PlaybackManager.skipToPlayItem(1);
        assertTrue(a.await("item 1"));
        assertTrue(PlaybackManager.skipToNextMark(0));
        assertTrue(a.await("mark 4"));
        PlaybackManager.selectAngle(2);
        assertTrue(a.await("angle 2"));
        PlaybackManager.selectAudioStream(3);
        assertTrue(a.await("audio 3"));
        PlaybackManager.selectSubtitleStream(2);
        // Selecting a subtitle reports it as hidden; enabling subtitling reports the same stream
        // again as shown.
        assertTrue(a.await("subtitle 2 false"));
        PlaybackManager.setSubtitlingEnabled(true);
        assertTrue(a.await("subtitle 2 true"));
        PlaybackManager.pause();
        assertTrue(a.await("rate"));
        PlaybackManager.resume();
        BDPlayer device = BDPlayer.current();
        // Events posted on the device itself are relayed to the listener as the data starved and
        // withdrawn callbacks.
        device.post(new DataStarvedEvent(device, Controller.Started, Controller.Prefetched, Controller.Prefetched, new Time(0)));
        assertTrue(a.await("data starved"));
        device.post(new ResourceWithdrawnEvent(device));
        assertTrue(a.await("withdrawn"));

        // Asynchronous PiP display on its own leaves PiP off; only setPipDisplay turns it on.
        PlaybackManager.setAsyncPipDisplay(true);
        assertFalse(PlaybackManager.isPipDisplayed());
        PlaybackManager.setPipDisplay(true);
        assertTrue(PlaybackManager.isPipDisplayed());
        PlaybackManager.setSecondaryGain(0.5f);
        // Setting the secondary gain to 0.5 leaves the primary gain at 1.0.
        assertEquals(1.0f, PlaybackManager.getPrimaryGain(), 0);
        PlaybackManager.setVideoSizeScaled(960, 0, 2);
        // With a factor of 2, the video bounds become 960 by 540 at the given origin of 960, 0.
        assertEquals(new java.awt.Rectangle(960, 0, 960, 540), device.getVideoBounds());

        Recorder b = new Recorder();
        // The range 5.0 s to 5.3 s is given in nanoseconds; starting it interrupts listener a, and
        // b receives stop at time.
        PlaybackManager.playInRange(2, 5000000000L, 5300000000L, b);
        assertTrue(b.await("stop at time"));
        assertTrue(a.events().endsWith("interrupted]"));
        // Starting at 59.8 s, b next hears mark 5 and then end of media, giving the whole log
        // checked below.
        PlaybackManager.playAtTime(2, 59800000000L, b);
        assertTrue(b.await("end of media"));
        assertEquals("[starting, started, mark 0, stop at time, starting, started, mark 5, end of media]", b.events());
    }

    /**
     * The 5 s timeout fails the test if initialize keeps waiting for a prefetch after the failure
     * event has been posted.
     */
    @Test(timeout = 5000)
    public void aPlayerThatFailsToPrefetchEndsTheWait() throws Exception {
        // Detaches the shared player, so that initialize below builds a new one from the
        // overriding factory.
        PlaybackManager.detachPlayer();
        final BDPlayer device = new BDPlayer();
        // Dynamic proxy that forwards every Player call to a real BDPlayer except prefetch, which
        // instead posts a ResourceUnavailableEvent with the proxy as its source.
        final Player failing = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
                new Class[] { Player.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
                        if (method.getName().equals("prefetch")) {
                            device.post(new ResourceUnavailableEvent((Controller) proxy, "no decoder"));
                            return null;
                        }
                        return method.invoke(device, args);
                    }
                });
        PlaybackManager.initialize(new PlayerFactory2() {
            public Player createPlayerForContext(XletContext context) {
                return failing;
            }
        }, null);
        // After the failed prefetch, the player is expected to remain Unrealized.
        assertEquals(Controller.Unrealized, PlaybackManager.getPlayerState());
        PlaybackManager.detachPlayer();
    }

    @Test
    public void eventsReachOnlyTheListenerOfTheCurrentPlaylist() throws Exception {
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        PlaybackManager.playMark(1, 0, a);
        assertTrue(a.await("mark 0"));
        // Playing playlist 2 for b interrupts a, whose log ends at interrupted even after b
        // reaches mark 1.
        PlaybackManager.playMark(2, 0, b);
        assertTrue(b.await("mark 0"));
        PlaybackManager.skipToMark(1);
        assertTrue(b.await("mark 1"));
        assertEquals("[starting, started, mark 0, interrupted]", a.events());

        PlayListChangeControl control = (PlayListChangeControl) BDPlayer.current().getControl(PlayListChangeControl.class.getName());
        // The playlist is switched on the device directly, not through the manager; the 300 ms
        // sleep gives any stray mark time to arrive, since await cannot wait for an event's
        // absence.
        control.selectPlayList(new BDLocator(null, -1, 3));
        PlaybackManager.skipToMark(2);
        Thread.sleep(300);
        assertFalse(b.heard.contains("mark 2"));
    }
}
