/*
 * Checks PlaybackItem and ConditionalItem against players made by PlayerFactory2. Audio and
 * subtitle choices are expected to land in PSRs 1 and 2, the play and state flags and the resume
 * position in general registers, and at end of media control returns to the parent ChainedItem.
 * The class setup sets the playlist length property to 12000 and initialises the shared static
 * PlaybackManager once for all tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.media.Controller;

import org.bluray.system.RegisterAccess;
import org.junit.BeforeClass;
import org.junit.Test;

import bdplayer.BDXletContext;

public class PlaybackItemTest {
    private final RegisterAccess registers = RegisterAccess.getInstance();

    @BeforeClass
    public static void init() {
        System.setProperty("bdplayer.playlist.length", "12000");
        PlaybackManager.initializeWithCallback(new PlayerFactory2(), new BDXletContext("1", "4000", new String[0]), null);
    }

    /**
     * Waits at most 2 s for the item to be selected while the player is Started, but the result
     * reports selection alone.
     */
    private static boolean playing(ChainedItem item) throws InterruptedException {
        for (int i = 0; i < 100 && !(item.isSelected() && PlaybackManager.getPlayerState() == Controller.Started); i++) {
            Thread.sleep(20);
        }
        return item.isSelected();
    }

    @Test
    public void keepsStreamsAndResumePointInRegistersAndReturnsToItsParent() throws Exception {
        Recorder source = new Recorder();
        ChainedItem menu = new ChainedItem(3);
        PlaybackItem item = new PlaybackItem(1, source);
        item.setParent(menu);
        item.setAudioStream(2);
        item.setSubtitleStream(3);
        item.setFlagged(true);

        item.setPosition(1);
        assertTrue(source.await("started"));
        assertEquals(2, registers.getPSR(1));
        // Subtitle 3 with the flag on reads back as 0x80000003: the stream number sits in the low
        // bits and setFlagged(true) sets the top bit.
        assertEquals(0x80000003, registers.getPSR(2));
        assertTrue(GeneralRegisters.isPlayFlag());
        assertTrue(GeneralRegisters.isStateOn());

        Thread.sleep(100);
        item.syncFromEngine();
        long resumeAt = GeneralRegisters.getPosition();
        // After the 100 ms wait, the synced position is expected to be above 10 000 000 000, which
        // is 10 s if the unit is nanoseconds, as getMediaNanos below implies.
        assertTrue(resumeAt > 10000000000L);
        PlaybackManager.stop();
        // Playback restarted from the resume point must begin at or after the saved position.
        item.playFromResumePoint();
        assertTrue(PlaybackManager.getMediaNanos() >= resumeAt);

        assertTrue(source.await("end of media"));
        // At end of media the parent item is selected, and the item's timer and position are
        // reset.
        assertTrue(playing(menu));
        assertTrue(item.isTimerUnset());
        assertEquals(0, item.getPosition());
    }

    @Test
    public void conditionalItemAppliesItsStreamsOrWithThePlayFlagGoesBack() throws Exception {
        ChainedItem menu = new ChainedItem(3);
        ConditionalItem intro = new ConditionalItem(2);
        intro.setParent(menu);
        intro.setValues(4, 2, true);
        // GPR 1000 holds the play flag (setPlayFlag writes 1 there in RegistersTest); with it
        // cleared, select applies the item's values, and once it is set, select returns to the
        // parent instead.
        registers.setGPR(1000, 0);
        intro.select();
        assertTrue(playing(intro));
        assertEquals(4, registers.getPSR(1));
        assertEquals(0x80000002, registers.getPSR(2));
        GeneralRegisters.setPlayFlag();
        intro.select();
        assertTrue(playing(menu));
    }

    @Test
    public void keepsStreamNumbersWithinTheirBounds() {
        PlaybackItem item = new PlaybackItem(5, null);
        // 32 is kept, while 33 and 0 are expected to be ignored; for subtitles, 255 is kept and
        // 256 and 0 are ignored.
        item.setAudioStream(32);
        item.setAudioStream(33);
        item.setAudioStream(0);
        assertEquals(32, item.getAudioStream());
        item.setSubtitleStream(255);
        item.setSubtitleStream(256);
        item.setSubtitleStream(0);
        assertEquals(255, item.getSubtitleStream());
    }
}
