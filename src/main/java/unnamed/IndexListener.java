/*
 * Callback pair that receives an index when a title starts and when it ends.
 */
package unnamed;

public interface IndexListener
{
    void onTitleStart(int index);

    void onTitleEnd(int index);

}
