/*
 * Checks PlaylistParser.readPlaylists on the sample disc project and on small generated project
 * files. Titles come back as TitleInfo entries, audio and subtitle streams as TrackInfo lists, and
 * broken or missing files raise NavigationException; LanguageCodes and Language.forName are also
 * checked. labels flattens a list into one line, so a whole result can be compared in a single
 * assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.Test;

public class PlaylistParserTest {

    /**
     * Renders a title as name, title number, a comma, id, and a star if marked, and a track as
     * name, number, a dash and language, separated by spaces; trim drops the trailing space.
     */
    private static String labels(ArrayList list) {
        StringBuffer text = new StringBuffer();
        for (Iterator i = list.iterator(); i.hasNext();) {
            Object o = i.next();
            if (o instanceof TitleInfo) {
                TitleInfo info = (TitleInfo) o;
                text.append(info.getName()).append(' ').append(info.getTitle()).append(',').append(info.getId()).append(info.isMarked() ? "* " : " ");
            } else {
                TrackInfo track = (TrackInfo) o;
                text.append(track.getName()).append(' ').append(track.getNumber()).append('-').append(track.getLanguage()).append(' ');
            }
        }
        return text.toString().trim();
    }

    /**
     * Writes the XML declaration and the opening root tag followed by body to a temp file deleted
     * on JVM exit; callers add the closing root tag, or leave it out to make a broken file.
     */
    private static File project(String body) throws Exception {
        File file = File.createTempFile("bluray-project", ".xml");
        file.deleteOnExit();
        FileWriter out = new FileWriter(file);
        out.write("<?xml version=\"1.0\"?><BlurayProject>" + body);
        out.close();
        return file;
    }

    @Test
    public void readsTheSampleDiscProject() throws Exception {
        ArrayList list = PlaylistParser.readPlaylists("disc/BDMV/JAR/00000/bluray-project.xml");
        assertEquals("Top Menu 0,0 Feature 1,1 Trailer 3,2 Making Of 2,3*", labels(list));
        TitleInfo feature = (TitleInfo) list.get(1);
        assertEquals("English 1-Surround French 2-Stereo Spanish 3-Stereo", labels(feature.getAudioStreams()));
        // An OFF entry with number -1 and a null language is expected after the disc's subtitle
        // streams.
        assertEquals("English 1-Subtitles French 2-Subtitles OFF -1-null", labels(feature.getSubtitleStreams()));
        TitleInfo trailer = (TitleInfo) list.get(2);
        assertFalse(trailer.hasMultipleStreams());
        // A TitleInfo built directly, with no streams, also reports no multiple streams.
        assertFalse(new TitleInfo("Extras", "9").hasMultipleStreams());
    }

    @Test
    public void readsOnlyAngleOneOfTheFirstPlayItemAndDropsRepeatedStreams() throws Exception {
        // Stream number 1 appears twice, as ger and deu; the expected result keeps only the later
        // entry, b, and reads it as German.
        String streams = "<PrimaryAudioStream number='1' language='ger' name='a'/>"
                + "<PrimaryAudioStream number='1' language='deu' name='b'/>"
                + "<PrimaryAudioStream number='2' language='ita' name='c'/>";
        // Angle 2 of item 0 and the whole of item 1 are ignored, so the angle-2 subtitle does not
        // appear and the Bonus title has no subtitle streams.
        File file = project("<PlayList id='7' name='Bonus'><PlayItem id='0'><Angle number='1'>" + streams
                + "</Angle><Angle number='2'><PGtextSTStream number='1' language='eng' name='s' type='primary'/></Angle>"
                + "</PlayItem><PlayItem id='1'><Angle number='1'>" + streams + "</Angle></PlayItem></PlayList>"
                + "<PlayList id='4' name='top menu'><PlayItem id='0'><Angle number='1'/></PlayItem></PlayList>"
                + "<Title id='4' name='Bonus'/></BlurayProject>");
        ArrayList list = PlaylistParser.readPlaylists(file.getPath());
        // The top-menu playlist is listed first, with title 0, even though it is written second.
        assertEquals("top menu 0,4 Bonus 5,7", labels(list));
        TitleInfo bonus = (TitleInfo) list.get(1);
        assertEquals("German 1-b Italian 2-c", labels(bonus.getAudioStreams()));
        assertEquals(0, bonus.getSubtitleStreams().size());
    }

    /**
     * The 5 s limit fails the test if parsing a broken file hangs instead of throwing.
     */
    @Test(timeout = 5000)
    public void brokenOrMissingProjectFileIsANavigationException() throws Exception {
        // Each body is malformed XML; null stands for a path with no file at all.
        String[] broken = {
            "<PlayList id='1' name='x'><PlayItem id='0'><Angle number='1'><PrimaryAudioStream number='1' language='eng' name='a'></Angle>",
            "<PlayList id='1' name='x'><PlayItem id='0'><Angle number='1'><PrimaryVideoStream/>",
            "<PlayList id='1' name='x'></PlayItem></BlurayProject>",
            null };
        for (int i = 0; i < broken.length; i++) {
            try {
                PlaylistParser.readPlaylists(broken[i] == null ? "no/such/file.xml" : project(broken[i]).getPath());
                fail("read " + broken[i]);
            } catch (NavigationException e) {
                // Each exception must carry a non-empty message.
                assertTrue(e.getMessage().length() > 0);
            }
        }
    }

    @Test
    public void languageCodesNameTheirLanguages() throws Exception {
        // deu maps to German, gre to Greek and chi to Mandarin, while an unknown code, xyz, falls
        // back to English.
        assertSame(Language.GERMAN, LanguageCodes.toLanguage(LanguageCodes.toCode("deu")));
        assertSame(Language.GREEK, LanguageCodes.toLanguage(LanguageCodes.toCode("gre")));
        assertSame(Language.MANDARIN, LanguageCodes.toLanguage(LanguageCodes.toCode("chi")));
        assertSame(Language.ENGLISH, LanguageCodes.toLanguage(LanguageCodes.toCode("xyz")));
        assertSame(Language.FRENCH, Language.forName("French"));
        // An unknown language name is reported with a ParseException.
        try {
            Language.forName("Klingon");
            fail();
        } catch (java.text.ParseException e) {
        }
    }
}
