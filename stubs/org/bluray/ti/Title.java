/* Stand-in of the Blu-ray player's org.bluray.ti.Title: only what the disc's code calls. */
package org.bluray.ti;

import javax.tv.service.Service;

public class Title implements Service {
    private final int number;

    public Title(int number) {
        this.number = number;
    }

    public int getTitleNumber() {
        return number;
    }
}
