package unnamed;

/**
 * Advances of one character before the characters that it kerns with.
 */
public class KerningTable {

    private char first;
    private String followers;
    private int[] advances;

    /**
     * @param first      the character the table is for
     * @param followers  the characters after it that it kerns with
     * @param advances   the advance of <code>first</code> before each of them
     */
    public KerningTable(char first, String followers, int[] advances) {
        this.first = first;
        this.followers = followers;
        this.advances = advances;
    }

    /**
     * @return the advance of <code>c</code> before <code>next</code>, or -1
     *         when the pair is not in the table.
     */
    public int getKerning(char c, char next) {
        if (c != first) {
            return -1;
        }
        int index = followers.indexOf(next);
        if (index < 0) {
            return -1;
        }
        return advances[index];
    }
}
