/*
 * Starts the title xlet against the disc folder and checks, from the pixels of the default scene,
 * that no blue is drawn in the first second. It also checks that the blue heading appears no
 * sooner than two seconds after start. Last, it checks that the finished 1920 by 1080 screen shows
 * one band of blue rows and four bands of rows in other colours.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.havi.ui.HSceneFactory;
import org.junit.Test;

import bdplayer.BDXletContext;
import title.MainXlet;

public class TitleScreenTest {

    /** Where, from the top of the scene, lines of text in (or, if not heading, not in) blue start and end. */
    private static String textRows(BufferedImage shown, boolean heading) {
        StringBuffer rows = new StringBuffer();
        boolean inText = false;
        for (int y = 0; y < shown.getHeight(); y++) {
            boolean found = false;
            for (int x = 0; x < shown.getWidth() && !found; x++) {
                int rgb = shown.getRGB(x, y);
                // A pixel counts only when it is not 0, that is, not fully transparent black, and
                // when its being pure blue matches heading. The first pixel that counts ends the
                // scan of that row.
                found = rgb != 0 && (rgb == Color.blue.getRGB()) == heading;
            }
            // Only changes are written, so each band of rows gives "+-". For example, text on rows
            // 100 to 140 appends "+" at row 100 and "-" at row 141. A band that reaches the bottom
            // edge leaves an unpaired "+".
            if (found != inText) {
                rows.append(found ? "+" : "-");
                inText = found;
            }
        }
        return rows.toString();
    }

    @Test
    public void titleMenuIsDrawnAboutTwoSecondsAfterStart() throws Exception {
        System.setProperty("bluray.vfs.root", "disc");
        MainXlet xlet = new MainXlet();
        xlet.initXlet(new BDXletContext("1", "4000", new String[0]));
        long start = System.currentTimeMillis();
        xlet.startXlet();
        Thread.sleep(1000);
        assertEquals("", textRows(GraphicsTest.scene(), true));

        // Polls for the heading at most 50 times, 100 ms apart, which adds about five seconds on
        // top of the first second.
        for (int i = 0; i < 50 && textRows(GraphicsTest.scene(), true).length() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(System.currentTimeMillis() - start >= 2000);
        Thread.sleep(100);
        assertEquals(1920, HSceneFactory.getInstance().getDefaultHScene().getWidth());
        assertEquals(1080, HSceneFactory.getInstance().getDefaultHScene().getHeight());
        BufferedImage shown = GraphicsTest.scene();
        assertEquals("+-", textRows(shown, true));
        assertEquals("+-+-+-+-", textRows(shown, false));
        xlet.destroyXlet(true);
    }
}
