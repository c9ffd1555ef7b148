/*
 * Shows one of several image frames at a time, each with its own position offset and alpha, on top
 * of a BoundsSprite. Offsets are stored relative to frame 0, so the sprite's position always
 * equals frame 0's base position plus the current frame's offset. showFrame removes the old
 * frame's offset before adding the new one, so moves made from outside carry over to the next
 * frame. setIndex, setFrames and setAlpha all go through showFrame or the superclass, keeping the
 * shown image, position and alpha in step with frameIndex.
 */
package unnamed;

/**
 * Sprite which animates through a sequence of images.
 */
public class AnimatedSprite extends BoundsSprite implements IndexHolder
{
    private ImageSlice[] frames;
    private int[] xOffsets;
    private int[] yOffsets;
    private int[] alphas;
    private int frameIndex;

    public AnimatedSprite(Container2 parent, ImageSlice[] images, int[] xList, int[] yList,
            int[] alphas, int zOrder)
    {
        // The superclass starts with frame 0's raw position, which matches that frame's normalized
        // offset of 0; every array must have at least one element or index 0 throws.
        super(parent, images[0], xList[0], yList[0], alphas[0], zOrder);
        this.frames = images;
        // Example: xList {10, 14, 8} becomes {0, 4, -2}.
        this.xOffsets = normalizeOffsets(xList);
        this.yOffsets = normalizeOffsets(yList);
        // The caller's array is kept, not copied, so setAlpha below writes into it.
        this.alphas = alphas;
        this.frameIndex = 0;
    }

    /**
     * Repeats the same offsets for the specified number of frames
     */
    public AnimatedSprite(Container2 parent, ImageSlice[] frames, int offsetX, int offsetY,
            int alpha, int zOrder)
    {
        // Every frame gets the same offset, so after normalization all offsets are 0 and changing
        // frames never moves the sprite.
        this(parent, frames, fillArray(offsetX, frames.length), fillArray(offsetY, frames.length),
                fillArray(alpha, frames.length), zOrder);
    }

    public void setIndex(int ix)
    {
        // An unchanged index returns early, so setSource and setPosition are not repeated.
        if (frameIndex == ix)
            return;
        showFrame(ix);
    }

    public int getIndex()
    {
        return frameIndex;
    }

    public void setFrames(ImageSlice[] imgs)
    {
        // The same array instance needs no redraw; a new array re-shows the current index, which
        // must exist in that array.
        if (this.frames == imgs)
            return;
        this.frames = imgs;
        showFrame(this.frameIndex);
    }

    public void setAlpha(int alpha)
    {
        // Every per-frame alpha is overwritten, so later frame changes keep this alpha instead of
        // restoring the old per-frame values.
        int count = alphas.length;
        for (int i = 0; i < count; i++)
        {
            alphas[i] = alpha;
        }
        super.setAlpha(alpha);
    }

    private void showFrame(int frameIndex)
    {
        // The old frame's offset must be read before the field is reassigned, or the new offset
        // would be subtracted. Example: at x=104 with offsets {0, 4, -2}, going from frame 1 to
        // frame 2 gives base 100 and new x 98.
        int currentX = getX() - xOffsets[this.frameIndex];
        int currentY = getY() - yOffsets[this.frameIndex];
        this.frameIndex = frameIndex;
        setSource(frames[frameIndex]);
        setPosition(currentX + xOffsets[frameIndex], currentY + yOffsets[frameIndex]);
        // super.setAlpha is called so the per-frame alphas array is not rewritten, as this class's
        // own setAlpha would do.
        super.setAlpha(alphas[frameIndex]);
    }

    protected static int[] fillArray(int value, int length)
    {
        int[] arr = new int[length];
        for (int i = 0; i < length; i++)
        {
            arr[i] = value;
        }
        return arr;
    }

    private static int[] normalizeOffsets(int[] arr)
    {
        int[] normalized = new int[arr.length];
        int firstValue = arr[0];
        for (int i = 0; i < normalized.length; i++)
        {
            normalized[i] = arr[i] - firstValue;
        }
        return normalized;
    }

}
