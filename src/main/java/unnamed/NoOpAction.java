/*
 * A MenuController whose onActivate does nothing.
 */
package unnamed;

public class NoOpAction extends MenuController
{
    public void onActivate()
    {
    }
}
