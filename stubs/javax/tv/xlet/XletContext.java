/* Stand-in of the Blu-ray player's javax.tv.xlet.XletContext: only what the disc's code calls. */
package javax.tv.xlet;

public interface XletContext {
    String ARGS = "javax.tv.xlet.args";

    Object getXletProperty(String key);
}
