/*
 * Checks stream selection under several StreamFilter rule sets. Each test builds a table of
 * English, French and Japanese audio Entries and subtitle Codes numbered 1 to 3, plus any extra
 * tracks, and drives a StreamController that writes to the PlaybackItem display. The assertions
 * cover audio number, subtitle number and whether subtitles show; the fetch variants write to a
 * ValueSetting instead. Each test starts from audio 1, subtitle 1, subtitles off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import bdplayer.BDPlayer;
import bdplayer.BDXletContext;

/**
 * Stream selection: each rule set through StreamController and SpriteManager
 * over a table of streams, writing to a PlaybackItem or a ValueSetting.
 */
public class StreamSelectionTest {
    private static final Language EN = Language.ENGLISH;
    private static final Language FR = Language.FRENCH;
    private static final Language JA = Language.JAPANESE;
    private static final Language DE = Language.GERMAN;

    /**
     * Both are numbered 7; setUp rebuilds them before every test, so results do not depend on test
     * order.
     */
    private PlaybackItem display;
    private ValueSetting setting;

    @Before
    public void setUp() {
        display = new PlaybackItem(7, null);
        setting = new ValueSetting(7);
        show(1, 1, false);
    }

    /** English, French and Japanese audio and subtitles, numbered 1 to 3, and what is given. */
    private StreamController controller(StreamFilter rules, Track... more) {
        SpriteManager manager = new SpriteManager(rules);
        Language[] langs = { EN, FR, JA };
        for (int i = 0; i < langs.length; i++) {
            manager.add(new Entry(i + 1, langs[i], 0, -1));
            manager.add(new Codes(i + 1, langs[i], 0, -1));
        }
        for (int i = 0; i < more.length; i++) {
            manager.add(more[i]);
        }
        return new StreamController(manager, display);
    }

    private static Track inPlaylist(int playlist, Track track) {
        // Tags the track with a playlist number and returns it, so it can be built inline in an
        // argument list.
        track.setPlaylist(playlist);
        return track;
    }

    private void show(int audio, int subtitle, boolean showing) {
        display.setAudioStream(audio);
        display.setSubtitleStream(subtitle);
        display.setFlagged(showing);
    }

    private void assertDisplay(int audio, int subtitle, boolean showing) {
        assertEquals("audio", audio, display.getAudioStream());
        assertEquals("subtitle", subtitle, display.getSubtitleStream());
        assertEquals("showing", showing, display.isFlagged());
    }

    private void assertSetting(int audio, int subtitle, boolean showing) {
        assertEquals("audio", audio, setting.getFirstValue());
        assertEquals("subtitle", subtitle, setting.getSecondValue());
        assertEquals("showing", showing, setting.isEnabled());
    }

    @Test
    public void navigationControllerShowsSubtitlesOfAnotherLanguageOnlyUnderEnglishAudio() {
        StreamController streams = controller(new NavigationController());
        // English audio with French subtitles gives subtitle 2 shown; French with French hides
        // them; German, which is absent from the table, falls back to audio 1 and subtitle 1,
        // hidden.
        streams.setLanguages(EN, FR);
        assertDisplay(1, 2, true);
        streams.setLanguages(FR, FR);
        assertDisplay(2, 2, false);
        streams.setLanguages(DE, DE);
        assertDisplay(1, 1, false);
    }

    @Test
    public void simpleNavigatorKeepsEnglishAudioWithJapaneseSubtitles() {
        StreamController streams = controller(new SimpleNavigator(), new Entry(4, EN, 6, -1),
                new Codes(4, JA, 10, -1));
        // With French preferred, audio stays English 1 and Japanese subtitle 3 is shown; fetch
        // then reports the extra track 4 for both audio and subtitle.
        streams.setLanguages(FR, FR);
        assertDisplay(1, 3, true);
        streams.fetch(setting);
        assertSetting(4, 4, true);
    }

    @Test
    public void selectionControllerShowsSubtitlesInAnAudioLanguageTheDiscLacks() {
        StreamController streams = controller(new SelectionController(), new Codes(4, DE, 0, -1),
                new Codes(5, FR, 2, -1));
        // The table has no German audio, so audio falls back to 1 and German subtitle 4 is shown;
        // swapping to French audio and German subtitles gives audio 2 with subtitle 5 shown.
        streams.setLanguages(DE, FR);
        assertDisplay(1, 4, true);
        streams.setLanguages(FR, DE);
        assertDisplay(2, 5, true);
    }

    @Test
    public void focusNavigatorChoosesWithinThePlaylistFetched() {
        StreamController streams = controller(new FocusNavigator(), inPlaylist(2, new Codes(4, FR, 10, -1)));
        streams.setLanguages(DE, FR);
        assertDisplay(1, 2, true);
        show(2, 2, true);
        // Fetching for playlist 2 gives its French subtitle 4 with audio 1, while the plain fetch
        // gives 1, 1, off even though the display was showing 2, 2.
        streams.fetchIndexed(2, setting);
        assertSetting(1, 4, true);
        streams.fetch(setting);
        assertSetting(1, 1, false);
    }

    @Test
    public void cursorNavigatorLinksSubtitleToAudioByVariant() {
        StreamController streams = controller(new CursorNavigator(), inPlaylist(2, new Entry(2, FR, 13, 4)),
                inPlaylist(2, new Codes(4, FR, 13, 4)));
        streams.setLanguages(DE, FR);
        assertDisplay(1, 2, true);
        show(1, 2, true);
        // The offset fetch for playlist 2 gives audio 2 and subtitle 4, the two tracks added for
        // that playlist.
        streams.fetchOffset(2, setting, 2);
        assertSetting(2, 4, true);
    }

    @Test
    public void extendedNavigatorChoosesJapaneseSubtitles() {
        StreamController streams = controller(new ExtendedNavigator(), inPlaylist(2, new Entry(4, EN, 6, -1)),
                inPlaylist(2, new Codes(4, JA, 10, -1)));
        streams.setLanguages(FR, FR);
        assertDisplay(1, 3, true);
        // setIndex(2) changes only the audio, to 2, and keeps Japanese subtitle 3.
        streams.setIndex(2);
        assertDisplay(2, 3, true);
        streams.fetchIndexed(2, setting);
        assertSetting(4, 4, true);
    }

    @Test
    public void audioAndSubtitleLanguagesFallBackToARelatedLanguageThenToEnglish() {
        // Both rule sets must agree: Spanish preferences pick the LATIN_SPANISH audio 4 with
        // subtitles off, English audio with Spanish subtitles shows subtitle 4, and German falls
        // back to 1, 1, off.
        Language spanish = LanguageCodes.toLanguage(LanguageCodes.toCode("spa"));
        Language german = LanguageCodes.toLanguage(LanguageCodes.toCode("deu"));
        StreamFilter[] rules = { new FocusNavigator(), new CursorNavigator() };
        for (int i = 0; i < rules.length; i++) {
            StreamController streams = controller(rules[i], new Entry(4, Language.LATIN_SPANISH, 0, -1),
                    new Codes(4, Language.LATIN_SPANISH, 0, -1));
            streams.setLanguages(spanish, spanish);
            assertDisplay(4, 1, false);
            streams.setLanguages(EN, spanish);
            assertDisplay(1, 4, true);
            streams.setLanguages(german, german);
            assertDisplay(1, 1, false);
        }
    }

    @Test
    public void audioLanguageForcesOrHidesItsSubtitle() {
        show(2, 1, false);
        // With French audio 2, an added French subtitle is selected: built with 2 as its third
        // argument it is turned on, and built with 3 it is turned off even though the display was
        // showing.
        controller(new NavigationController(), new Codes(4, FR, 2, -1)).refresh();
        assertDisplay(2, 4, true);
        show(2, 1, true);
        controller(new NavigationController(), new Codes(5, FR, 3, -1)).refresh();
        assertDisplay(2, 5, false);
        // an audio stream missing from the table reads as stream 1
        show(9, 3, true);
        controller(new NavigationController()).refresh();
        // Audio 9 itself is left as it was; only the subtitle is reset, to 1 and hidden.
        assertDisplay(9, 1, false);
    }

    @Test
    public void aStreamMissingFromTheTableFallsBackToStreamOneElseToNone() {
        SpriteGroup table = new SpriteGroup();
        Entry first = new Entry(1, FR, 0, -1);
        table.add(first);
        table.addCell(new Codes(2, FR, 10, -1));
        // A missing number 3 falls back to the first entry when the second argument is 0, and
        // gives null when it is 1; findCell gives null, with no fallback.
        assertSame(first, table.findEntry(3, 0));
        assertNull(table.findEntry(3, 1));
        assertNull(table.findCell(3, 0));
    }

    @Test
    public void englishSubtitleForEnglishAudioElseTheDefaultEntry() {
        // An English subtitle added with 11 is chosen and shown; one added with 12 is chosen but
        // left off; with none, subtitle 1 is kept, off.
        Track[][] extra = { { new Codes(4, EN, 11, -1) }, { new Codes(5, EN, 12, -1) }, {} };
        int[] subtitle = { 4, 5, 1 };
        for (int i = 0; i < extra.length; i++) {
            controller(new CursorNavigator(), extra[i]).fetch(setting);
            assertSetting(1, subtitle[i], i == 0);
        }
    }

    @Test
    public void pipTakesItsOwnStreamsAndStoppingRestoresTheSavedState() {
        // A live player playing playlist 1 is needed for the PiP calls; finally runs release even
        // when an assertion fails.
        BDPlayer.install();
        PlaybackManager.initializeWithCallback(new PlayerFactory2(), new BDXletContext("1", "4000", new String[0]),
                null);
        PlaybackManager.playMark(1, 0, null);
        try {
            StreamController streams = controller(new NavigationController(), new Entry(4, FR, 4, 1),
                    new Entry(5, EN, 4, 1), new Codes(4, FR, 7, 1), new Codes(5, EN, 6, 1));
            show(2, 2, true);
            // Starting PiP 1 takes audio 4 from the tracks built with 1 as their last argument,
            // and unmutes the secondary gain.
            streams.startPip(1);
            assertTrue(PlaybackManager.isPipDisplayed());
            assertEquals(4, PlaybackManager.getSecondaryAudioStream());
            assertFalse(PlaybackManager.isSecondaryGainMuted());
            // PiP subtitles switch the current subtitle stream to 4.
            streams.setPipSubtitles(1, true);
            assertTrue(PlaybackManager.isPipSubtitleMode());
            assertEquals(4, PlaybackManager.getCurrentSubtitleStream());
            // Stopping PiP mutes the secondary gain and restores the display set before startPip:
            // audio 2, subtitle 2, shown.
            streams.stopPip();
            assertFalse(PlaybackManager.isPipDisplayed());
            assertFalse(PlaybackManager.isPipSubtitleMode());
            assertTrue(PlaybackManager.isSecondaryGainMuted());
            assertDisplay(2, 2, true);
        } finally {
            PlaybackManager.release();
        }
    }
}
