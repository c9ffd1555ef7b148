/*
 * Checks drawing through a component pane on a fresh display and drawing buffer. It covers z-order
 * and clipping in a clip container, merging of dirty regions, bitmap text with kerning, mirrored
 * and animated sprites, and images cut from the disc. Each test changes components, calls
 * repaintDirty and reads pixels of what the scene paints, where 0 means nothing was drawn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.havi.ui.HSceneFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GraphicsTest {
    private ComponentPane pane;

    @Before
    public void setUp() {
        Display.init();
        Display.begin();
        DrawingBuffer.createBuffer(1920, 1080);
        // Display is set up before the buffer and pane; tearDown releases them in reverse order.
        pane = new ComponentPane();
    }

    @After
    public void tearDown() {
        DrawingBuffer.disposeBuffer();
        Display.release();
    }

    /** What the scene shows, painted through the components it holds. */
    static BufferedImage scene() {
        // Paints every component of the default scene into a blank ARGB image, so pixels match the
        // screen and transparent reads 0.
        BufferedImage image = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
        Component[] parts = HSceneFactory.getInstance().getDefaultHScene().getComponents();
        for (int i = 0; i < parts.length; i++) {
            parts[i].paint(image.getGraphics());
        }
        return image;
    }

    static ImageSlice solid(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        // A block of one colour, wrapped as an ImageSlice for sprites and buttons.
        return new ImageSlice(image);
    }

    /** A 20x10 image, red on its left half and blue on its right. */
    static BufferedImage redThenBlue() {
        BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 10, 10);
        g.setColor(Color.blue);
        g.fillRect(10, 0, 10, 10);
        return image;
    }

    static int at(int x, int y) {
        // Builds a whole scene image on each call.
        return scene().getRGB(x, y);
    }

    @Test
    public void drawsComponentsInClipContainerByZOrder() {
        // Coordinates are absolute: the panel spans x 100 to 300 and y 100 to 200, and the red bar
        // spans x 50 to 350 and y 100 to 150.
        ClipContainer panel = new ClipContainer(pane, 100, 100, 200, 100, 1);
        BoundsSprite red = new BoundsSprite(panel, solid(Color.red, 300, 50), 50, 100, 1);
        BoundsSprite blue = new BoundsSprite(panel, solid(Color.blue, 20, 20), 150, 120, 2);
        TextLabel label = new TextLabel(panel, new Font("Dialog", Font.BOLD, 28), Color.white, "MENU", 120, 150, 3);
        BoundsSprite mark = new BoundsSprite(pane, solid(Color.green, 30, 10), 80, 110, 5);
        mark.setVisible(true);
        blue.setVisible(true);
        label.setVisible(true);
        red.setVisible(true);
        panel.setVisible(true);
        pane.repaintDirty();

        // At (85, 115) the red bar is clipped away left of the panel, so the green mark on the
        // pane shows. At (320, 110) the bar is clipped on the right and nothing is drawn.
        assertEquals(Color.green.getRGB(), at(85, 115));
        assertEquals(0, at(320, 110));
        assertEquals(Color.red.getRGB(), at(110, 110));
        // Blue at z-order 2 covers red at z-order 1.
        assertEquals(Color.blue.getRGB(), at(160, 130));
        BufferedImage shown = scene();
        boolean text = false;
        // Scans the row through the middle of the label for any white pixel, since glyph shapes
        // depend on the font.
        for (int x = label.getX(); x < label.getX() + label.getWidth(); x++) {
            text |= shown.getRGB(x, label.getY() + label.getHeight() / 2) == Color.white.getRGB();
        }
        assertTrue(text);

        mark.setVisible(false);
        // Moving blue to z-order 0 puts it under red, and hiding the mark leaves its spot empty.
        blue.setZOrder(0);
        pane.repaintDirty();
        assertEquals(Color.red.getRGB(), at(160, 130));
        assertEquals(0, at(85, 115));

        red.setVisible(false);
        pane.repaintDirty();
        // Hiding red uncovers the blue block and leaves the rest of the panel empty.
        assertEquals(0, at(110, 110));
        assertEquals(Color.blue.getRGB(), at(160, 130));
    }

    @Test
    public void mergesNearDirtyRegionsAndClipsThemToTheScreen() {
        BoundsSprite back = new BoundsSprite(pane, solid(Color.red, 400, 10), 0, 0, 0);
        BoundsSprite a = new BoundsSprite(pane, solid(Color.blue, 10, 10), 0, 0, 1);
        BoundsSprite b = new BoundsSprite(pane, solid(Color.blue, 10, 10), 25, 0, 1);
        BoundsSprite c = new BoundsSprite(pane, solid(Color.blue, 10, 10), 200, 0, 1);
        // This 60 x 60 block runs past the 1920 x 1080 screen; its part inside must still be
        // drawn, down to pixel (1919, 1079).
        BoundsSprite edge = new BoundsSprite(pane, solid(Color.green, 60, 60), 1890, 1050, 1);
        a.setVisible(true);
        back.setVisible(true);
        edge.setVisible(true);
        pane.repaintDirty();
        assertEquals(Color.blue.getRGB(), at(5, 5));
        assertEquals(Color.green.getRGB(), at(1919, 1079));

        // Clears the screen under the red back directly, so only regions repainted afterwards turn
        // red again.
        Display.clearRect(0, 0, 400, 10);
        a.setVisible(false);
        b.setVisible(true);
        c.setVisible(true);
        pane.repaintDirty();
        // Hiding a at 0..10 and showing b at 25..35 gives regions merged into one span from 0 to
        // 35, so the gap pixel at 18 is redrawn red. c at 200 is far away, so pixel 100 stays
        // cleared.
        assertEquals(Color.red.getRGB(), at(5, 5));
        assertEquals(Color.red.getRGB(), at(18, 5));
        assertEquals(0, at(100, 5));
        assertEquals(Color.blue.getRGB(), at(205, 5));
    }

    @Test
    public void drawsBitmapTextWithKerning() {
        BufferedImage sheet = redThenBlue();
        // A font cut from the 20 x 10 sheet: A from the red half and V from the blue half, each 10
        // wide, with A advancing 6 before V.
        BitmapFont font = new BitmapFont(new ImageSlice(sheet), new int[] {0, 10}, new int[] {10, 10}, 5, "AV",
                new int[] {10, 10}, new KerningTable[] {new KerningTable('A', "V", new int[] {6})});
        // AV measures 6 + 10 = 16. VA has no pair in the table, so it measures 10 + 10 = 20.
        // Characters 1 to 3 of VAV are AV, again 16.
        assertEquals(16, font.measureWidth("AV"));
        assertEquals(20, font.measureWidth("VA"));
        assertEquals(16, font.measureStringWidth("VAV", 1, 3));

        TextLabel2 label = new TextLabel2(pane, font, "AV", 100, 100, 1);
        label.setVisible(true);
        pane.repaintDirty();
        assertEquals(16, label.getWidth());
        // A is drawn over x 100 to 110 and V from 106, on top of A's right part. So 105 is red,
        // 107 is blue, and 117 lies past V's end and is empty.
        assertEquals(Color.red.getRGB(), at(105, 105));
        assertEquals(Color.blue.getRGB(), at(107, 105));
        assertEquals(0, at(117, 105));
    }

    @Test
    public void mirroringAndFramesRedrawTheSprite() {
        BoundsSprite sprite = new BoundsSprite(pane, new ImageSlice(redThenBlue()), 300, 300, 1);
        sprite.setVisible(true);
        pane.repaintDirty();
        assertEquals(Color.red.getRGB(), at(302, 305));
        sprite.setMirrorX(true);
        pane.repaintDirty();
        // Mirroring swaps the halves, so the pixel two in from the left turns blue.
        assertEquals(Color.blue.getRGB(), at(302, 305));

        ImageSlice frame = solid(Color.red, 10, 10);
        AnimatedSprite animated = new AnimatedSprite(pane, new ImageSlice[] {frame, frame, frame}, new int[3],
                new int[3], new int[] {100, 50, 100}, 1);
        animated.setIndex(1);
        animated.setIndex(2);
        // After index 1 and then 2, getAlpha returns the third value, 100.
        assertEquals(100, animated.getAlpha());
    }

    @Test
    public void cutsMenuAssetsFromTheDiscImages() throws InterruptedException {
        // A relative root, so the assets load from the disc directory under the working directory.
        System.setProperty("bluray.vfs.root", "disc");
        BluRayMenuAssets assets = new BluRayMenuAssets();
        assets.load();
        assertTrue(ImageLoader.isLoaded(assets.menupopupBackground.getImage()));
        assertEquals(1080, assets.menupopupBackground.getImage().getHeight(null));
        BoundsSprite sprite = new BoundsSprite(pane, assets.boxIndex2S, 10, 10, 1);
        sprite.setVisible(true);
        pane.repaintDirty();
        // The sprite takes the width of the cut image it shows, 83 here.
        assertEquals(83, sprite.getWidth());
        assets.release();
    }
}
