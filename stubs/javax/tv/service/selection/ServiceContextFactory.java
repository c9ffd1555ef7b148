/* Stand-in of the Blu-ray player's javax.tv.service.selection.ServiceContextFactory: only what the disc's code calls. */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

import bdplayer.BDPlayer;
import bdplayer.BDTitleContext;

public class ServiceContextFactory {
    private static final ServiceContextFactory instance = new ServiceContextFactory();

    static {
        BDPlayer.install();
    }

    public static ServiceContextFactory getInstance() {
        return instance;
    }

    /** Every xlet of the disc runs in the one title context of the player. */
    public ServiceContext getServiceContext(XletContext ctx) throws ServiceContextException {
        return BDTitleContext.getInstance();
    }
}
