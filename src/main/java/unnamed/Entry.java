package unnamed;

/**
 * An audio stream of the disc.
 */
public class Entry extends Track
{
    /**
     * Adds nothing to Track; all four values go to its constructor.
     */
    public Entry(int trackId, Language language, int type, int variant)
    {
        super(trackId, language, type, variant);
    }
}
