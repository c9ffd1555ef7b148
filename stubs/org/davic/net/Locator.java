/* Stand-in of the Blu-ray player's org.davic.net.Locator: only what the disc's code calls. */
package org.davic.net;

public class Locator {
    private final String url;

    public Locator(String url) {
        this.url = url;
    }

    public String toString() {
        return url;
    }
}
