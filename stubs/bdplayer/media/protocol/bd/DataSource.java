/* Stand-in of the Blu-ray player's source of bd:// locators, as JMF's Manager looks it up. */
package bdplayer.media.protocol.bd;

import java.io.IOException;

import javax.media.Time;

import org.bluray.net.BDLocator;

/** The disc itself: its content type leads JMF to bdplayer.media.content.bd.Handler. */
public class DataSource extends javax.media.protocol.DataSource {
    public String getContentType() {
        return "bd";
    }

    public void connect() throws IOException {
        try {
            new BDLocator(String.valueOf(getLocator()));
        } catch (RuntimeException e) {
            throw new IOException("not a disc locator: " + getLocator());
        }
    }

    public void disconnect() {
    }

    public void start() {
    }

    public void stop() {
    }

    public Object getControl(String type) {
        return null;
    }

    public Object[] getControls() {
        return new Object[0];
    }

    public Time getDuration() {
        return DURATION_UNKNOWN;
    }
}
