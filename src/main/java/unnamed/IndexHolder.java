/*
 * Declares an integer index that an implementer stores and returns.
 */
package unnamed;

public interface IndexHolder {

    public void setIndex(final int contentId);

    public int getIndex();

}
