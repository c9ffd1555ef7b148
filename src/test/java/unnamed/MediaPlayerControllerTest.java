package unnamed;

import static org.junit.Assert.assertEquals;

import javax.media.Controller;

import org.junit.Test;

import bdplayer.BDPlayer;

public class MediaPlayerControllerTest {

    @Test
    public void playsAClipAndPansItsAudio() {
        BDPlayer.install();
        MediaPlayerController clip = new MediaPlayerController("bd://PLAYLIST:00002");
        BDPlayer device = BDPlayer.current();
        assertEquals(Controller.Prefetched, device.getState());
        clip.play();
        assertEquals(Controller.Started, device.getState());
        clip.setLeftRight(-0.5f);
        clip.setFrontRear(0.25f);
        assertEquals(-0.5f, clip.getLeftRight(), 0);
        assertEquals(0.25f, clip.getFrontRear(), 0);
        clip.stop3();
        assertEquals(Controller.Prefetched, device.getState());
        clip.close2();
        assertEquals(Controller.Unrealized, device.getState());
    }
}
