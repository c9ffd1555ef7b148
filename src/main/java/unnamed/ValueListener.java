/*
 * Callback that receives one int value through onValue.
 */
package unnamed;

public interface ValueListener
{
    void onValue(int value);
}
