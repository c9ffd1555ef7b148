/*
 * Growable list of Rect objects that reuses preallocated instances: add writes coordinates into
 * the slot at size instead of allocating, and removeAt moves the removed Rect to the end so it can
 * be reused. The backing array starts with 20 Rects and grows to the needed size plus 5, filling
 * new slots with zeroed Rects, so every slot always holds an object. clear only resets the count,
 * and old values stay in the slots until they are overwritten.
 */
package unnamed;

/**
 * List of rectangles.
 */
class RectList
{
    private int size = 0;

    private Rect[] items;

    private static final int INITIAL_CAPACITY = 20;

    private static final int GROWTH_STEP = 5;

    RectList()
    {
        Rect[] arr = new Rect[INITIAL_CAPACITY];
        for (int i = 0, len = arr.length; i < len; i++)
        {
            arr[i] = new Rect(0, 0, 0, 0);
        }
        this.items = arr;
    }

    public void add(int minX, int minY, int maxX, int maxY)
    {
        ensureCapacity(size + 1);
        Rect current = items[size];
        current.minX = minX;
        current.minY = minY;
        current.maxX = maxX;
        current.maxY = maxY;
        size++;
    }

    public void removeAt(int index)
    {
        int limit = size - 1;
        // Each swap moves the removed Rect one place later, so it ends at size - 1 and the rest
        // shift down by one. Example: with size 3, removing index 0 turns [a, b, c] into [b, c,
        // a].
        for (int i = index; i < limit; i++)
        {
            // Swap so the removed rectangle moves to the end instead of being shared
            Rect moved = items[i];
            items[i] = items[i + 1];
            items[i + 1] = moved;
        }
        items[size].minX = 0;
        items[size].minY = 0;
        items[size].maxX = 0;
        items[size].maxY = 0;
        size--;
    }

    public void clear()
    {
        this.size = 0;
    }

    public Rect get(int index)
    {
        if (index < 0 || index >= count())
            throw new IndexOutOfBoundsException();
        // The stored instance is returned, so a later add or removeAt may overwrite its fields.
        return items[index];
    }

    public int count()
    {
        return size;
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    private void ensureCapacity(int minCapacity)
    {
        // Growth happens once the length equals minCapacity, so the array stays longer than size;
        // with 20 slots, adding the 20th element grows it to 25.
        if (items.length > minCapacity)
            return;
        Rect[] expanded = new Rect[minCapacity + GROWTH_STEP];
        System.arraycopy(items, 0, expanded, 0, items.length);
        for (int i = items.length, len = expanded.length; i < len; i++)
        {
            expanded[i] = new Rect(0, 0, 0, 0);
        }
        items = expanded;
    }

}
