/* Stand-in of the Blu-ray player's org.davic.resources.ResourceProxy: only what the disc's code calls. */
package org.davic.resources;

public interface ResourceProxy {
}
