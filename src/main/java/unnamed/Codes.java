package unnamed;

/**
 * A subtitle stream of the disc.
 */
public class Codes extends Track
{
    public Codes(int trackId, Language language, int type, int variant)
    {
        super(trackId, language, type, variant);
    }
}
