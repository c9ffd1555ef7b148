/*
 * Wraps a plain Iterator and casts each element next returns to Entry, so an element of another
 * type throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over entries.
 */
public class LinkIterator
{
    Iterator iterator;

    LinkIterator(Iterator iterator)
    {
        this.iterator = iterator;
    }

    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    public Entry next()
    {
        return (Entry) iterator.next();
    }

}
