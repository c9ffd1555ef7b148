/* Stand-in of the Blu-ray player's org.havi.ui.HGraphicsConfigTemplate: only what the disc's code calls. */
package org.havi.ui;

import java.util.Hashtable;

public class HGraphicsConfigTemplate {
    public static final int PIXEL_RESOLUTION = 8;

    private final Hashtable preferences = new Hashtable();

    public void setPreference(int preference, Object object, int priority) {
        preferences.put(Integer.valueOf(preference), object);
    }

    Object getPreferenceObject(int preference) {
        return preferences.get(Integer.valueOf(preference));
    }
}
