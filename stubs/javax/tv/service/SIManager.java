/* Stand-in of the Blu-ray player's javax.tv.service.SIManager: only what the disc's code calls. */
package javax.tv.service;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.davic.net.Locator;

public class SIManager {
    public static SIManager createInstance() {
        return new SIManager();
    }

    /** The disc's services are its titles: a title locator gives its Title. */
    public Service getService(Locator locator) {
        return new Title(((BDLocator) locator).getTitleNumber());
    }
}
