/* Stand-in of the Blu-ray player's org.dvb.io.ixc.IxcRegistry: only what the disc's code calls. */
package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.tv.xlet.XletContext;

/**
 * Inter-xlet communication within the one player: objects are bound under
 * <code>/orgId/appId/name</code> of the xlet that binds them.
 */
public class IxcRegistry {
    private static final Hashtable bindings = new Hashtable();

    private static String prefix(XletContext xc) {
        return "/" + xc.getXletProperty("dvb.org.id") + "/" + xc.getXletProperty("dvb.app.id") + "/";
    }

    public static void bind(XletContext xc, String name, Remote obj) throws AlreadyBoundException {
        synchronized (bindings) {
            String path = prefix(xc) + name;
            if (bindings.containsKey(path)) {
                throw new AlreadyBoundException(path);
            }
            bindings.put(path, obj);
        }
    }

    public static Remote lookup(XletContext xc, String path) throws NotBoundException {
        Remote obj = (Remote) bindings.get(path);
        if (obj == null) {
            throw new NotBoundException(path);
        }
        // The player's registry returns a generated remote reference whose calls pass between
        // xlets; this stub returns the bound object itself.
        return obj;
    }

    public static void unbind(XletContext xc, String name) throws NotBoundException {
        if (bindings.remove(prefix(xc) + name) == null) {
            throw new NotBoundException(prefix(xc) + name);
        }
    }

    /** The paths bound at present. */
    public static String[] list(XletContext xc) {
        Vector paths = new Vector();
        for (Enumeration e = bindings.keys(); e.hasMoreElements();) {
            paths.addElement(e.nextElement());
        }
        String[] result = new String[paths.size()];
        paths.copyInto(result);
        return result;
    }
}
