/*
 * Contract for objects that take a boolean flag through setFlag.
 */
package unnamed;

public interface Toggleable {

    void setFlag(boolean flag);
}
