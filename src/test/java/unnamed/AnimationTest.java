/*
 * Runs animation parts on a fresh display and drawing buffer for each test, logging their
 * callbacks. It covers a timeline of counted actions, a timed event, and a delayed button whose
 * second frame shows only until the next repaint. It also checks the frame timing in Display.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AnimationTest {
    private AnimationPane pane;
    /**
     * Actions and events append here, so their order can be compared as one string.
     */
    private ArrayList log = new ArrayList();

    @Before
    public void setUp() {
        // Display is set up before the drawing buffer and pane; tearDown releases them in reverse
        // order.
        Display.init();
        Display.begin();
        DrawingBuffer.createBuffer(1920, 1080);
        pane = new AnimationPane(41);
    }

    @After
    public void tearDown() {
        DrawingBuffer.disposeBuffer();
        Display.release();
    }

    /**
     * Logs the name plus the step index on each step, and the name plus " stop" once stopped.
     */
    private CountedAction counted(final String name, int steps) {
        return new CountedAction(pane, steps) {
            public void onStep(int i) {
                log.add(name + i);
            }

            public void onStop() {
                log.add(name + " stop");
            }
        };
    }

    @Test
    public void runsTimelineOfActionsAndEvents() {
        Timeline timeline = new Timeline(pane);
        timeline.add(counted("a", 3));
        timeline.add(counted("b", 2));
        pane.runFor(timeline);

        // one step a frame, each once, the last again on stop
        assertEquals("[a0, a1, a2, a2, a stop, b0, b1, b1, b stop]", log.toString());
        // Once the timeline finishes, no item is left in the pane.
        assertFalse(pane.hasItems());

        TimedEvent event = new TimedEvent(pane, new int[] {0, 1000}) {
            public void onEvent(int index) {
                log.add("event" + index);
            }
        };
        log.clear();
        event.play();
        // Two renders at 1 log only event0: the 0 entry fires once, and the 1000 entry has not
        // come yet.
        pane.renderAt(1);
        pane.renderAt(1);
        assertEquals("[event0]", log.toString());
        event.stop();
        // Stopping the event takes it out of the pane.
        assertFalse(pane.hasItems());
    }

    @Test
    public void delayedButtonShowsItsPress() {
        DelayedButton button = new DelayedButton(pane, new ImageSlice[] {
                GraphicsTest.solid(Color.red, 20, 20), GraphicsTest.solid(Color.green, 20, 20)}, 10, 10, 1, pane);
        button.setVisible(true);
        pane.repaintDirty();
        assertEquals(Color.red.getRGB(), GraphicsTest.at(15, 15));

        // Activation shows the second frame at once while getIndex reports 0; the next repaint
        // brings back the first frame.
        button.activate();
        assertEquals(Color.green.getRGB(), GraphicsTest.at(15, 15));
        assertEquals(0, button.getIndex());
        pane.repaintDirty();
        assertEquals(Color.red.getRGB(), GraphicsTest.at(15, 15));
    }

    @Test
    public void waitForPeriodReturnsTheTimeOverThePeriod() {
        Display.markFrameStart();
        long start = System.currentTimeMillis();
        // From a fresh mark the call sleeps the full 50 ms and reports an overrun below 50.
        long time = Display.waitForPeriod(50);
        assertTrue(System.currentTimeMillis() - start >= 50);
        assertTrue(time >= 0 && time < 50);

        Display.markFrameStart();
        Display.sleep(90);
        // After 90 ms of a 50 ms period no sleep happens, and the overrun is about 90 - 50 = 40.
        time = Display.waitForPeriod(50);
        assertTrue(time >= 40 && time < 90);
    }
}
