/*
 * Keeps two collections side by side, Entry objects in an EntryList and Codes cells in a
 * TrackList, with matching add, copy and lookup methods for each. The *At variants write a
 * playlist number onto the object before storing it. The copy variants build a new object per
 * index from the source's track id, language, type and variant, so each stored copy carries its
 * own playlist. Lookups and iterators go straight to the underlying lists.
 */
package unnamed;

/**
 * Holds entries and cells and provides lookups over them.
 */
public class SpriteGroup
{
    private TrackList store;
    /**
     * Despite its name this is the entry list; addAt's parameter hides it, which is why this.index
     * is used there.
     */
    private EntryList index;

    public SpriteGroup()
    {
        this.store = new TrackList();
        this.index = new EntryList();
    }

    public void add(Entry entry)
    {
        index.addEntry(entry);
    }

    public void addAt(int index, Entry entry)
    {
        // The entry passed in is itself changed, so the caller's object gets this playlist value.
        entry.setPlaylist(index);
        this.index.addEntry(entry);
    }

    public void addCopies(int[] indices, Entry entry)
    {
        for (int i = 0; i < indices.length; i++)
        {
            // Example: indices {1, 4} store two new Entry objects with playlists 1 and 4; the
            // source entry itself is neither stored nor changed.
            addAt(indices[i], new Entry(entry.getTrackId(), entry.getLanguage(), entry.getType(),
                    entry.getVariant()));
        }
    }

    public void addCell(Codes cell)
    {
        store.add(cell);
    }

    public void addCellAt(int index, Codes cell)
    {
        cell.setPlaylist(index);
        store.add(cell);
    }

    public void addCellCopies(int[] indices, Codes cell)
    {
        for (int i = 0; i < indices.length; i++)
        {
            addCellAt(indices[i], new Codes(cell.getTrackId(), cell.getLanguage(), cell.getType(),
                    cell.getVariant()));
        }
    }

    public void removeEntry(Entry entry)
    {
    }

    public void removeCell(Codes cell)
    {
    }

    public LinkIterator getMap()
    {
        return index.iterator();
    }

    public Entry findEntry(int trackId, int category)
    {
        return index.find(trackId, category);
    }

    public Entry findEntryAt(int trackId, int category, int playlist)
    {
        return this.index.find(trackId, category, playlist);
    }

    public CellIterator getIterator()
    {
        return store.iterator();
    }

    public Codes findCell(int trackId, int category)
    {
        return store.find(trackId, category);
    }

    public Codes findCellAt(int trackId, int category, int variant)
    {
        return store.find(trackId, category, variant);
    }

}
