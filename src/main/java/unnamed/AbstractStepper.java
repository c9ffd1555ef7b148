/*
 * Abstract base for stream filters that pick audio and subtitle selections from a SpriteGroup
 * grid. Most public filter entry points first store the grid and the incoming AudioSubtitleState
 * in fields, then call one abstract hook that a subclass implements, and finally return the stored
 * state. The lookup helpers below all read that stored grid (and some read the stored state), so
 * subclasses may only call them from inside a hook, after an entry point has set those fields.
 * Track searches walk the grid's iterators and return the first match's track id.
 */
package unnamed;

public abstract class AbstractStepper implements StreamFilter
{

    int defaultIndex = 1;

    /**
     * Sentinel returned by the find methods when no track matches.
     */
    int notFound = -1;
    /**
     * Shared by every lookup helper; it is null until one of the filter entry points that assign
     * it has run.
     */
    private SpriteGroup grid;
    protected AudioSubtitleState current;
    AudioSubtitleState scratch = new AudioSubtitleState();

    public AudioSubtitleState filter(SpriteGroup grid, AudioSubtitleState current, boolean advancing)
    {
        return null;
    }

    public AudioSubtitleState filterOrdered(SpriteGroup grid, AudioSubtitleState current, int index, boolean advancing)
    {
        return null;
    }

    public AudioSubtitleState filterNext(SpriteGroup grid, AudioSubtitleState current)
    {
        this.grid = grid;
        this.current = current;
        // The grid entry at the current audio index, with fallback index 0, decides the path: if
        // its type equals 2 the subclass moves to that index, otherwise it only sets the index.
        if (matches(this.current.getAudio(), 2, 0))
        {
            moveTo(this.current.getAudio());
        }
        else
        {
            setIndex(this.current.getAudio());
        }
        return this.current;
    }

    public abstract boolean isReady();

    public abstract void setIndex(int index);

    public abstract void setIndexAndFlag(int index, boolean flag);

    // Only the grid is replaced; the returned state is the one kept from before.
    public AudioSubtitleState filterPrevious(SpriteGroup grid, AudioSubtitleState state)
    {
        this.grid = grid;
        // The grid is assigned first so that the subclass hook looks up subtitles in the new grid.
        setIndexAndFlag(state.getSubtitle(), state.isShowing());
        return current;
    }

    public abstract void setEnabled(boolean v);

    public abstract void reset();

    public AudioSubtitleState filterFirst(SpriteGroup grid, AudioSubtitleState current)
    {
        this.grid = grid;
        this.current = current;
        setEnabled(false);
        return this.current;
    }

    public abstract void moveNext();

    public abstract void movePrevious();

    public abstract boolean hasMore();

    public abstract boolean isValid(int index);

    public abstract void moveTo(int index);

    public abstract void scrollTo(int index);

    public AudioSubtitleState filterAt(SpriteGroup grid, AudioSubtitleState current, int index)
    {
        this.grid = grid;
        this.current = current;
        scrollTo(index);
        return this.current;
    }

    public AudioSubtitleState filterBetween(SpriteGroup grid, Language first, Language second)
    {
        this.grid = grid;
        // A fresh state is created here instead of reusing an earlier one, and setPair is expected
        // to fill it from the two languages.
        this.current = new AudioSubtitleState();
        setPair(first, second);
        return current;
    }

    public abstract void commit();

    public AudioSubtitleState filterDirection(SpriteGroup grid, AudioSubtitleState current, boolean advancing, int direction)
    {
        this.grid = grid;
        this.current = current;
        commit();
        return this.current;
    }

    public abstract void selectIndex(int index);

    public AudioSubtitleState filterRange(SpriteGroup grid, AudioSubtitleState current, int index, int flags)
    {
        this.grid = grid;
        this.current = current;
        selectIndex(index);
        return this.current;
    }

    public abstract void setPair(Language major, Language minor);

    public abstract void setLevel(int level);

    public abstract void clearAll();

    public abstract boolean isDone();

    public abstract void close();

    public boolean matches(int primaryIndex, int targetType, int fallbackIndex)
    {
        // Looks up the entry by primary index, with a fallback index, and compares only its type.
        return grid.findEntry(primaryIndex, fallbackIndex).getType() == targetType;
    }

    public boolean containsEntry(int trackId, int codesType, int expectedCodesType)
    {
        // A match needs three things at once: the track id, the category Codes derives from the
        // track's type, and the exact type; an empty grid gives false.
        CellIterator items = grid.getIterator();
        boolean result = false;
        while (items.hasNext())
        {
            Track track = items.next();
            if (track.getTrackId() == trackId && Codes.categoryOf(track.getType()) == expectedCodesType && track.getType() == codesType)
            {
                result = true;
                break;
            }
        }
        return result;
    }

    public Language tileAt(int primaryIndex, int fallbackIndex)
    {
        return grid.findEntry(primaryIndex, fallbackIndex).getLanguage();
    }

    public Language altTileAt(int index, int fallbackIndex)
    {
        return grid.findCell(index, fallbackIndex).getLanguage();
    }

    public boolean isTileAt(Language language, int index)
    {
        // Uses the stored state's audio index, so an entry point that sets current must have run
        // before this call.
        return language.equals(grid.findEntry(current.getAudio(), index).getLanguage());
    }

    public boolean isAltTileAt(Language language, int index)
    {
        // Same check as isTileAt, but against the subtitle index and the grid's findCell lookup.
        return language.equals(grid.findCell(current.getSubtitle(), index).getLanguage());
    }

    public int valueAt(int index, int fallbackIndex)
    {
        return grid.findEntry(index, fallbackIndex).getVariant();
    }

    public int findIndex(Language language, int type, int variant)
    {
        // The first track whose language, type and variant all match wins, so if there are
        // duplicates, iteration order decides which track id is returned.
        CellIterator items = grid.getIterator();
        while (items.hasNext())
        {
            Track track = items.next();
            if (track.getLanguage().equals(language) && track.getType() == type && track.getVariant() == variant)
            {
                return track.getTrackId();
            }
        }
        return notFound;
    }

    public int findIndexOf(Language language, int type)
    {
        // Like findIndex but ignores the variant, so the first track of that language and type is
        // returned.
        CellIterator items = grid.getIterator();
        while (items.hasNext())
        {
            Track track = items.next();
            if (track.getLanguage().equals(language) && track.getType() == type)
            {
                return track.getTrackId();
            }
        }
        return notFound;
    }

    public int findLinkIndex(Language language, int type)
    {
        // Searches the grid's map iterator instead of its cell iterator.
        LinkIterator items = grid.getMap();
        while (items.hasNext())
        {
            Track track = items.next();
            if (track.getLanguage().equals(language) && track.getType() == type)
            {
                return track.getTrackId();
            }
        }
        return notFound;
    }

}
