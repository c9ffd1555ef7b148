/* Stand-in of the Blu-ray player's javax.tv.xlet.XletContext given to each xlet it starts. */
package bdplayer;

import javax.tv.xlet.XletContext;

/**
 * Lacks notifyDestroyed, notifyPaused and resumeRequest, which the JavaTV XletContext declares.
 */
public class BDXletContext implements XletContext {
    private final String orgId;
    private final String appId;
    private final String[] args;

    public BDXletContext(String orgId, String appId, String[] args) {
        this.orgId = orgId;
        this.appId = appId;
        this.args = args;
    }

    public Object getXletProperty(String key) {
        if ("dvb.org.id".equals(key)) {
            return orgId;
        } else if ("dvb.app.id".equals(key)) {
            return appId;
        } else if (ARGS.equals(key)) {
            return args;
        }
        return null;
    }

    public String toString() {
        return "xlet /" + orgId + "/" + appId;
    }
}
