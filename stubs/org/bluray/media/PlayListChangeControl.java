/* Stand-in of the Blu-ray player's org.bluray.media.PlayListChangeControl: only what the disc's code calls. */
package org.bluray.media;

import javax.media.Control;

import org.bluray.net.BDLocator;

public interface PlayListChangeControl extends Control {
    void selectPlayList(BDLocator locator);

    BDLocator getCurrentPlayList();
}
