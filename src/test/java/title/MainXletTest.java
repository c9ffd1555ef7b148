/*
 * Drives the menu xlet end to end. A one-time setup starts it on the disc directory and times how
 * long the title menu takes to appear. Each test sends key presses straight to the scene's key
 * listeners, then polls the registers, the current player and the current menu until the expected
 * state holds. toTitleMenu runs first in most tests so they start from the first line of the title
 * menu.
 */
package title;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.bluray.media.PiPControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.system.RegisterAccess;
import org.havi.ui.HSceneFactory;
import org.junit.BeforeClass;
import org.junit.Test;

import bdplayer.BDPlayer;
import bdplayer.BDTitleContext;
import bdplayer.BDXletContext;
import unnamed.MenuNavigable;
import unnamed.MenuItem;
import unnamed.PlayerController;
import unnamed.TitleInfo;
import unnamed.TrackInfo;

/** Runs the menu xlet in the stand-in player on the sample disc and presses its remote keys. */
public class MainXletTest {
    /**
     * Key codes handed to the listeners in each KeyEvent; the arrows and Enter use the AWT values.
     */
    static final int UP = 38, DOWN = 40, LEFT = 37, ENTER = 10, POPUP = 461, RED = 403, GREEN = 404;
    /**
     * Milliseconds from creating the xlet to the title menu being shown; the first job checks it.
     */
    static long menuAfter;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("bluray.vfs.root", new File("disc").getAbsolutePath());
        // A long playlist keeps playback running through the waits; job4 shortens it to watch a
        // playlist end.
        System.setProperty("bdplayer.playlist.length", "600000");
        BDTitleContext titles = BDTitleContext.getInstance();
        titles.setTitleXlet("framework.title.TitleBoundXlet", "1");
        // Register 4 holds the current title in these tests and starts at title 0.
        RegisterAccess.getInstance().setPSR(4, 0);
        long started = System.currentTimeMillis();
        MainXlet xlet = new MainXlet();
        // The xlet is started, and after a half-second pause title 0 is selected, all while
        // holding the title context's lock.
        synchronized (titles) {
            xlet.initXlet(new BDXletContext("1", "4000", new String[0]));
            xlet.startXlet();
            Thread.sleep(500);
            titles.select(0);
        }
        waitFor(() -> shown("MAINMENU"));
        menuAfter = System.currentTimeMillis() - started;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms; the assertion fails with "timed out" on the first false check made
        // after 15 s.
        for (long end = System.currentTimeMillis() + 15000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    static void press(int... codes) {
        Component scene = HSceneFactory.getInstance().getDefaultHScene();
        // Sends only KEY_PRESSED events, one per code in the given order, to every listener on the
        // scene; no released or typed events follow.
        for (int code : codes) {
            for (KeyListener listener : scene.getKeyListeners()) {
                listener.keyPressed(new KeyEvent(scene, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
            }
        }
    }

    static MenuNavigable menu() {
        return PlayerController.getInstance().getState().getCurrentItem().getData();
    }

    static boolean shown(String name) {
        // All three must hold: the right name, the menu activated, and its first item visible.
        return menu().toString().equals(name) && menu().isActivated()
                && ((MenuItem) menu().getItems().get(0)).getItem().isVisible();
    }

    static int psr(int n) {
        return RegisterAccess.getInstance().getPSR(n);
    }

    static boolean playing(int playList, int title) {
        BDPlayer device = BDPlayer.current();
        // A missing player fails the check instead of throwing, since the null test comes before
        // getState.
        return psr(4) == title && device != null && device.getState() == BDPlayer.Started
                && ((PlayListChangeControl) device.getControl("org.bluray.media.PlayListChangeControl"))
                        .getCurrentPlayList().getPlayListId() == playList;
    }

    static boolean pip() {
        return ((PiPControl) BDPlayer.current().getControl("org.bluray.media.PiPControl")).getDisplay();
    }

    /** Back to the title menu (stopping what plays), focus on its first line. */
    static void toTitleMenu() throws Exception {
        // POPUP is pressed only when the title item is selected.
        if (PlayerController.getInstance().getTitleItem().isSelected()) {
            press(POPUP);
        }
        waitFor(() -> psr(4) == 0 && menu().isActivated());
        // Has no timeout, so a LEFT that never reaches MAINMENU keeps the test running.
        while (!menu().toString().equals("MAINMENU")) {
            press(LEFT);
        }
        press(UP, UP, UP, UP);
        assertTrue(shown("MAINMENU"));
        assertEquals(0, menu().getFocusIndex());
    }

    /** Plays the playlist of a line of the title menu (keys choose its streams), waits for its streams. */
    static void play(int line, int playList, int title, int audio, int subtitle, int... keys) throws Exception {
        // Example: play(2, 2, 3, 1, 1) presses DOWN twice and ENTER on the Trailer line. It then
        // waits for playlist 2 in title 3 with audio 1 and subtitle 1.
        toTitleMenu();
        for (int i = 0; i < line; i++) {
            press(DOWN);
        }
        press(ENTER);
        press(keys);
        waitFor(() -> playing(playList, title) && psr(1) == audio && psr(2) == subtitle);
        // Once playback runs, the menu must no longer be active.
        assertFalse(menu().isActivated());
    }

    @Test
    public void job1TitleMenuShowsThePlaylistsAfterTwoSeconds() throws Exception {
        // The title menu must appear at least 1.9 s and under 6 s after start.
        assertTrue(menuAfter >= 1900 && menuAfter < 6000);
        toTitleMenu();
        ArrayList lines = PlayerController.getInstance().getMenuItems();
        assertEquals(4, menu().getItems().size());
        // Each line is the name, title number and marked flag; the marked Making Of line is the
        // one the PiP test plays.
        String[] expected = { "Top Menu 0 false", "Feature 1 false", "Trailer 3 false", "Making Of 2 true" };
        for (int i = 0; i < expected.length; i++) {
            TitleInfo info = (TitleInfo) lines.get(i);
            assertEquals(expected[i], info.getName() + " " + info.getTitle() + " " + info.isMarked());
        }
    }

    @Test
    public void job2EnterOnASimplePlaylistJumpsToItsTitleAndPlaysFromMarkZero() throws Exception {
        // With no extra keys, ENTER starts the playlist directly; registers 5 and 3 must both read
        // 1.
        play(2, 2, 3, 1, 1);
        assertEquals(1, psr(5));
        assertEquals(1, psr(3));
    }

    @Test
    public void job3AudioAndSubtitleMenusChooseTheStreamsToPlay() throws Exception {
        toTitleMenu();
        // ENTER on the Feature line opens its audio menu instead of playing.
        press(DOWN, ENTER);
        assertTrue(shown("AUDIOMENU"));
        assertEquals(3, menu().getItems().size());
        // focus wraps from the first audio stream to the last
        press(UP, ENTER, DOWN, ENTER);
        // After the audio and subtitle choices the play menu shows, and ENTER there starts
        // playlist 1 in title 1.
        assertTrue(shown("PLAYMENU"));
        press(ENTER);
        waitFor(() -> playing(1, 1) && psr(1) == 3 && psr(2) == 0x80000002);
    }

    @Test
    public void offIsTheLastSubtitleAndHidesSubtitles() throws Exception {
        TitleInfo feature = (TitleInfo) PlayerController.getInstance().getMenuItems().get(1);
        // OFF is the third subtitle entry of the Feature line.
        assertEquals("OFF", ((TrackInfo) feature.getSubtitleStreams().get(2)).getName());
        // DOWN, ENTER picks audio 2; DOWN, DOWN, ENTER picks OFF; the last ENTER plays, after
        // which register 2 reads 1.
        play(1, 1, 1, 2, 1, DOWN, ENTER, DOWN, DOWN, ENTER, ENTER);
    }

    @Test
    public void job4KeysWhilePlaying() throws Exception {
        // Three ENTERs accept the first audio, the first subtitle and play, giving audio 1 and
        // subtitle 0x80000001.
        play(1, 1, 1, 1, 0x80000001, ENTER, ENTER, ENTER);
        // RED switches register 2 from 0x80000001 to 1, and the second RED switches it back.
        press(RED);
        waitFor(() -> psr(2) == 1);
        press(RED);
        waitFor(() -> psr(2) == 0x80000001);
        // POPUP returns to title 0 with the audio menu shown and the player no longer started.
        press(POPUP);
        waitFor(() -> psr(4) == 0 && shown("AUDIOMENU"));
        assertFalse(BDPlayer.current().getState() == BDPlayer.Started);

        // A 3 s playlist ends on its own, and the xlet must then show the title menu again. The
        // finally block restores the long length for later tests.
        System.setProperty("bdplayer.playlist.length", "3000");
        try {
            play(2, 2, 3, 1, 1);
            waitFor(() -> psr(4) == 0 && shown("MAINMENU"));
        } finally {
            System.setProperty("bdplayer.playlist.length", "600000");
        }
    }

    @Test
    public void greenTogglesPipOnlyOnAStarPlaylistAndProfileOneOrThree() throws Exception {
        // Playlist 2 comes from an unmarked line, so GREEN leaves PiP off.
        play(2, 2, 3, 1, 1);
        press(GREEN);
        assertFalse(pip());
        // Playlist 3, from the marked Making Of line, turns PiP on and off with GREEN.
        play(3, 3, 2, 1, 1);
        press(GREEN);
        assertTrue(pip());
        press(GREEN);
        assertFalse(pip());
        // With profile 2, GREEN leaves PiP off; the finally block sets the profile back to 3.
        System.setProperty("bdplayer.profile", "2");
        try {
            press(GREEN);
            assertFalse(pip());
        } finally {
            System.setProperty("bdplayer.profile", "3");
        }
    }
}
