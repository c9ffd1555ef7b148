/* Stand-in of the Blu-ray player's org.davic.resources.ResourceClient: only what the disc's code calls. */
package org.davic.resources;

public interface ResourceClient {
    boolean requestRelease(ResourceProxy proxy, Object requestData);

    void release(ResourceProxy proxy);

    void notifyRelease(ResourceProxy proxy);
}
