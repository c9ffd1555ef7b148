package unnamed;

/**
 * A stream of the disc: its number, language, type and the variant it goes
 * with (-1 for none), listed for every playlist or for one.
 */
public abstract class Track
{
    private int trackId;
    private Language language;
    private int type;
    private int variant;
    private int playlist;

    public Track(int trackId, Language language, int type, int variant)
    {
        this.trackId = trackId;
        this.language = language;
        this.type = type;
        this.variant = variant;
        this.playlist = -1;
    }

    /**
     * Returns the category of a stream type: 0 for the types below 10, 1 for
     * the others.
     */
    public static int categoryOf(int type)
    {
        return type < 10 ? 0 : 1;
    }

    public int getTrackId()
    {
        return trackId;
    }

    public Language getLanguage()
    {
        return language;
    }

    public int getType()
    {
        return type;
    }

    public int getVariant()
    {
        return variant;
    }

    /** Returns the playlist this stream is listed for, -1 for every playlist. */
    public int getPlaylist()
    {
        return playlist;
    }

    public void setPlaylist(int playlist)
    {
        this.playlist = playlist;
    }
}
