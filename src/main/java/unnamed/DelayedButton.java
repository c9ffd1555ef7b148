/*
 * Sprite-group button that plays a short press effect on activation: it shows frame state 1,
 * forces the given pane to repaint, blocks the calling thread for 100 ms, then returns to state 0.
 * It also carries a separate integer read and written through getIndex2 and setIndex2.
 */
package unnamed;

public class DelayedButton extends ComponentGroup implements MenuControl
{
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;

    private AnimationPane pane;
    /**
     * Only setIndex2 and getIndex2 touch this field; activate changes the drawn frame through the
     * inherited setIndex instead.
     */
    private int index = 0;

    public DelayedButton(
            final Container2 parent,
            final ImageSlice[] images,
            final int[] x,
            final int[] y,
            final int type,
            final AnimationPane display)
    {
        super(parent, images, x, y, type);
        this.pane = display;
    }

    public DelayedButton(
            final Container2 parent,
            final ImageSlice[] images,
            final int x,
            final int y,
            final int type,
            final AnimationPane display)
    {
        super(parent, images, x, y, type);
        this.pane = display;
    }

    public void setIndex2(final int i)
    {
        this.index = i;
    }

    public void activate()
    {
        setIndex(STATE_1);
        // Repaints before sleeping so state 1 is actually on screen during the 100 ms pause;
        // without it the press frame would be replaced before being drawn.
        pane.repaintDirty();
        Display.sleep(100L);
        setIndex(STATE_0);
    }

    public int getIndex2()
    {
        return index;
    }
}
