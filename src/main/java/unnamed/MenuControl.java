/*
 * Contract for a control with activate and an int read and written through getIndex2/setIndex2.
 */
package unnamed;

public interface MenuControl {

    void activate();

    int getIndex2();

    void setIndex2(int value);
}
