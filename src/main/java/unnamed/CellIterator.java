/*
 * Wraps a raw Iterator and casts each element to Codes, so next throws ClassCastException if the
 * collection holds any other type.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over cells.
 */
public class CellIterator
{
    Iterator iterator;

    CellIterator(Iterator iterator)
    {
        this.iterator = iterator;
    }

    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    public Codes next()
    {
        return (Codes) iterator.next();
    }

}
