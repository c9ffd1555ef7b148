package unnamed;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

/**
 * Keeps resources it holds. It refuses release requests, and release and notifyRelease do nothing,
 * so a forced release is not acted on here.
 */
class ResourceReleaseClient implements ResourceClient
{

    private final PlayerController controller;

    /**
     * Creates the client.
     *
     * @param controller the player controller
     */
    ResourceReleaseClient(final PlayerController controller)
    {
        this.controller = controller;
    }

    /**
     * Never gives up the resource on request.
     *
     * @return always false
     */
    public boolean requestRelease(final ResourceProxy theResource, final Object requestData)
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see org.davic.resources.ResourceClient#release(org.davic.resources.ResourceProxy)
     */
    public void release(final ResourceProxy theResourceProxy)
    {
    }

    /*
     * (non-Javadoc)
     * @see org.davic.resources.ResourceClient#notifyRelease(org.davic.resources.ResourceProxy)
     */
    public void notifyRelease(final ResourceProxy theResourceProxy)
    {
    }

}
