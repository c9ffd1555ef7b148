/* Stand-in of the Blu-ray player's javax.tv.service.selection.ServiceContentHandler: only what the disc's code calls. */
package javax.tv.service.selection;

public interface ServiceContentHandler {
}
