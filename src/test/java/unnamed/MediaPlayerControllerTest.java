/*
 * Runs a MediaPlayerController over the BDPlayer device installed for the test, expecting the
 * device to be Prefetched after construction, Started after play, Prefetched after stop and
 * Unrealized after close. Between play and stop it checks that panning values read back exactly
 * and that panning a started clip posts no PrefetchCompleteEvent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;

import org.junit.Test;

import bdplayer.BDPlayer;

public class MediaPlayerControllerTest {

    @Test
    public void playsAClipAndPansItsAudio() throws InterruptedException {
        BDPlayer.install();
        MediaPlayerController clip = new MediaPlayerController("bd://PLAYLIST:00002");
        BDPlayer device = BDPlayer.current();
        assertEquals(Controller.Prefetched, device.getState());
        assertTrue(clip.isPrefetched());
        clip.play();
        assertEquals(Controller.Started, device.getState());
        // The listener is added only after play, so it records just the events that panning and
        // stopping cause; a Vector is synchronized, so the listener can fill it while the test
        // thread reads it.
        final Vector events = new Vector();
        device.addControllerListener(new ControllerListener() {
            public void controllerUpdate(ControllerEvent event) {
                events.add(event.getClass().getSimpleName());
            }
        });
        clip.setLeftRight(-0.5f);
        clip.setFrontRear(0.25f);
        assertEquals(-0.5f, clip.getLeftRight(), 0);
        assertEquals(0.25f, clip.getFrontRear(), 0);
        clip.stop();
        assertEquals(Controller.Prefetched, device.getState());
        // Polls for at most 100 × 20 ms = 2 s until the stop event arrives, so any event posted
        // before it has been recorded by the time of the check below.
        for (int i = 0; i < 100 && !events.contains("StopByRequestEvent"); i++) {
            Thread.sleep(20);
        }
        // panning a started clip prefetches it no more
        assertFalse(events.contains("PrefetchCompleteEvent"));
        clip.close();
        assertEquals(Controller.Unrealized, device.getState());
    }
}
