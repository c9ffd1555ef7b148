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

    public AudioSubtitleState lookupNext(AudioSubtitleState state)
    {
        return layer.lookupNext(group, state.copy());
    }

    public AudioSubtitleState lookupPrevious(AudioSubtitleState state)
    {
        return layer.lookupPrevious(group, state.copy());
    }

    public AudioSubtitleState lookupFirst(AudioSubtitleState state)
    {
        return layer.lookupFirst(group, state.copy());
    }

    public AudioSubtitleState lookupAt(AudioSubtitleState state, int index)
    {
        return layer.lookupAt(group, state.copy(), index);
    }

    public AudioSubtitleState lookupBetween(Language audioLang, Language subtitleLang)
    {
        return layer.lookupBetween(group, audioLang, subtitleLang);
    }

    public AudioSubtitleState lookupDirection(AudioSubtitleState state, boolean forward, int count)
    {
        return layer.lookupDirection(group, state.copy(), forward, count);
    }

    public AudioSubtitleState lookupSkip(AudioSubtitleState state, int amount)
    {
        return layer.lookupDirection(group, state.copy(), false, amount);
    }

    public AudioSubtitleState lookupRange(AudioSubtitleState state, int start, int end)
    {
        return layer.lookupRange(group, state.copy(), start, end);
    }

    public AudioSubtitleState lookup(AudioSubtitleState state, boolean forward)
    {
        return layer.lookup(group, state.copy(), forward);
    }

    public AudioSubtitleState lookupOrdered(AudioSubtitleState state, int mode, boolean flag)
    {
        return layer.lookupOrdered(group, state.copy(), mode, flag);
    }

}
