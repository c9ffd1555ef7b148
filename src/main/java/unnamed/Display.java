package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HScreen;

/**
 * Drawing api over the default scene: the screen image shown in the scene,
 * off-screen buffers, key handlers and frame timing.
 */
public class Display {

    private static final int WIDTH = 1920;
    private static final int HEIGHT = 1080;

    private static HScene scene;
    private static PaintSurface surface;
    private static KeyDispatcher dispatcher;

    /** What the scene shows. */
    private static Image screen;
    private static Graphics2D screenGraphics;

    /** Start of the current frame in milliseconds. */
    private static long frameStart;

    /**
     * Prepares the scene, the surface that shows the screen and the key
     * dispatcher.
     */
    public static void init() {
        scene = HSceneFactory.getInstance().getDefaultHScene();
        surface = new PaintSurface();
        surface.setBounds(0, 0, WIDTH, HEIGHT);
        dispatcher = new KeyDispatcher();

        screen = createBuffer(WIDTH, HEIGHT);
        screenGraphics = (Graphics2D) screen.getGraphics();
        screenGraphics.setComposite(AlphaComposite.Src);
        screenGraphics.setBackground(new Color(0, 0, 0, 0));

        ImageLoader.setComponent(surface);
    }

    /**
     * Shows the screen in the scene and starts taking its keys.
     */
    public static void begin() {
        scene.add(surface);
        scene.addKeyListener(dispatcher);
        scene.setVisible(true);
    }

    /**
     * Takes the screen out of the scene and disposes of both.
     */
    public static void release() {
        scene.removeKeyListener(dispatcher);
        scene.remove(surface);
        HSceneFactory.getInstance().dispose(scene);
        scene = null;

        screenGraphics.dispose();
        releaseBuffer(screen);
        screen = null;
    }

    public static void addKeyHandler(KeyListener handler) {
        dispatcher.addListener(handler);
    }

    public static void removeKeyHandler(KeyListener handler) {
        dispatcher.removeListener(handler);
    }

    /**
     * @return a transparent image of the given size.
     */
    public static Image createBuffer(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public static void releaseBuffer(Image buffer) {
        buffer.flush();
    }

    /**
     * Copies a region of the image onto the screen, alpha included, and
     * asks for that part of the scene to be repainted.
     */
    public static void blit(Image image, int dx1, int dy1, int dx2, int dy2,
            int sx1, int sy1, int sx2, int sy2) {
        screenGraphics.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
        surface.repaint(dx1, dy1, dx2 - dx1, dy2 - dy1);
    }

    /**
     * Makes a region of the screen transparent.
     */
    public static void clearRect(int x, int y, int width, int height) {
        screenGraphics.clearRect(x, y, width, height);
        surface.repaint(x, y, width, height);
    }

    /**
     * Flushes what has been drawn.
     */
    public static void syncToolkit() {
        Toolkit.getDefaultToolkit().sync();
    }

    /**
     * Asks for the whole scene to be repainted.
     */
    public static void refreshScreen() {
        scene.repaint();
    }

    /**
     * Draws the screen; called when the scene paints the surface.
     */
    public static void paintTo(Graphics graphics) {
        graphics.drawImage(screen, 0, 0, null);
    }

    /**
     * Waits until the graphics device has the 1920x1080 resolution.
     */
    public static void waitForResolution() {
        HGraphicsDevice device = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
        while (!new Dimension(WIDTH, HEIGHT).equals(device.getCurrentConfiguration().getPixelResolution())
                && !Thread.currentThread().isInterrupted()) {
            sleep(10);
        }
    }

    public static void markFrameStart() {
        frameStart = System.currentTimeMillis();
    }

    /**
     * Waits until the period has passed since the start of the frame.
     *
     * @return the milliseconds the frame ran over the period, 0 when it was on time.
     */
    public static long waitForPeriod(long period) {
        long elapsed = System.currentTimeMillis() - frameStart;
        if (elapsed < period) {
            sleep(period - elapsed);
        }
        return Math.max(0, System.currentTimeMillis() - frameStart - period);
    }

    /**
     * Sleeps; when interrupted, returns at once and keeps the interrupt.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
