/*
 * Checks when BaseXlet2 calls its hooks and that it binds a TitleChangeHandler in the IXC registry
 * while started. Starting gives setup then start. Destroying gives stop then cleanup and removes
 * the binding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NotBoundException;
import java.util.ArrayList;

import javax.tv.xlet.XletContext;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.Test;

import bdplayer.BDXletContext;
import framework.title.TitleChangeHandler;

public class BaseXlet2Test {

    @Test
    public void runsItsHooksAroundThePlaybackManager() throws Exception {
        // Each hook appends its name here, so the call order can be compared as one string.
        final ArrayList hooks = new ArrayList();
        BaseXlet2 xlet = new BaseXlet2() {
            protected void setup() {
                hooks.add("setup");
            }

            protected void onStart() {
                hooks.add("start");
            }

            protected void onStop() {
                hooks.add("stop");
            }

            protected void cleanup() {
                hooks.add("cleanup");
            }
        };
        // The two context ids reappear as /1/4000 in the registry name looked up below.
        XletContext context = new BDXletContext("1", "4000", new String[0]);
        xlet.initXlet(context);
        xlet.startXlet();
        assertEquals("[setup, start]", hooks.toString());
        // The handler is bound under the context ids followed by the interface name.
        assertTrue(IxcRegistry.lookup(context, "/1/4000/TitleChangeHandler") instanceof TitleChangeHandler);

        xlet.destroyXlet(true);
        assertEquals("[setup, start, stop, cleanup]", hooks.toString());
        // The lookup must throw NotBoundException after destroy; reaching fail means the binding
        // was left in place.
        try {
            IxcRegistry.lookup(context, "/1/4000/TitleChangeHandler");
            fail();
        } catch (NotBoundException e) {
        }
    }
}
