/* Stand-in of the Blu-ray player's javax.tv.xlet.XletStateChangeException: only what the disc's code calls. */
package javax.tv.xlet;

public class XletStateChangeException extends Exception {
    public XletStateChangeException() {
    }

    public XletStateChangeException(String message) {
        super(message);
    }
}
