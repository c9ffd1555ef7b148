/* Stand-in of the Blu-ray player's org.havi.ui.HScreenDevice: only what the disc's code calls. */
package org.havi.ui;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

public class HScreenDevice implements ResourceProxy {
    private ResourceClient client;

    public synchronized boolean reserveDevice(ResourceClient client) {
        if (this.client != null && this.client != client) {
            return false;
        }
        this.client = client;
        return true;
    }

    public synchronized void releaseDevice() {
        client = null;
    }
}
