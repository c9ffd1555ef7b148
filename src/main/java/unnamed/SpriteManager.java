/*
 * Front end for a SpriteGroup. The add methods sort each Track by runtime type into the group's
 * Entry side or its Codes side, and a Track that is neither is ignored by all three. Each lookup
 * that takes a state hands the filter the group and a copy of the caller's AudioSubtitleState, so
 * the filter may change its input without touching the caller's object, and the caller sees only
 * the returned result.
 */
package unnamed;

/**
 * Sprite manager that wraps a sprite group and delegates operations to layer
 * filtering.
 */
public class SpriteManager
{

    private StreamFilter layer;
    private SpriteGroup group;

    public SpriteManager(StreamFilter layer)
    {
        this.layer = layer;
        group = new SpriteGroup();
    }

    public void add(Track track)
    {
        if (track instanceof Entry)
        {
            group.add((Entry) track);
        }
        else if (track instanceof Codes)
        {
            group.addCell((Codes) track);
        }
    }

    public void addAt(int index, Track track)
    {
        if (track instanceof Entry)
        {
            group.addAt(index, (Entry) track);
        }
        else if (track instanceof Codes)
        {
            group.addCellAt(index, (Codes) track);
        }
    }

    public void addAll(int[] indices, Track track)
    {
        if (track instanceof Entry)
        {
            group.addCopies(indices, (Entry) track);
        }
        else if (track instanceof Codes)
        {
            group.addCellCopies(indices, (Codes) track);
        }
    }

    /**
     * The copy is made here, so a null state throws before the filter is reached.
     */
    public AudioSubtitleState lookupNext(AudioSubtitleState state)
    {
        return layer.filterNext(group, state.copy());
    }

    public AudioSubtitleState lookupPrevious(AudioSubtitleState state)
    {
        return layer.filterPrevious(group, state.copy());
    }

    public AudioSubtitleState lookupFirst(AudioSubtitleState state)
    {
        return layer.filterFirst(group, state.copy());
    }

    public AudioSubtitleState lookupAt(AudioSubtitleState state, int index)
    {
        return layer.filterAt(group, state.copy(), index);
    }

    public AudioSubtitleState lookupBetween(Language audioLang, Language subtitleLang)
    {
        // This lookup takes two languages instead of a state, so nothing is copied.
        return layer.filterBetween(group, audioLang, subtitleLang);
    }

    public AudioSubtitleState lookupDirection(AudioSubtitleState state, boolean forward, int playlist)
    {
        return layer.filterDirection(group, state.copy(), forward, playlist);
    }

    public AudioSubtitleState lookupSkip(AudioSubtitleState state, int playlist)
    {
        // Same as lookupDirection with forward fixed to false.
        return layer.filterDirection(group, state.copy(), false, playlist);
    }

    public AudioSubtitleState lookupRange(AudioSubtitleState state, int audio, int playlist)
    {
        return layer.filterRange(group, state.copy(), audio, playlist);
    }

    public AudioSubtitleState lookup(AudioSubtitleState state, boolean forward)
    {
        return layer.filter(group, state.copy(), forward);
    }

    public AudioSubtitleState lookupOrdered(AudioSubtitleState state, int pipStream, boolean pipOn)
    {
        return layer.filterOrdered(group, state.copy(), pipStream, pipOn);
    }

}
