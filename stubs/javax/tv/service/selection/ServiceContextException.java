/* Stand-in of the Blu-ray player's javax.tv.service.selection.ServiceContextException: only what the disc's code calls. */
package javax.tv.service.selection;

public class ServiceContextException extends Exception {
    public ServiceContextException() {
    }

    public ServiceContextException(String message) {
        super(message);
    }
}
