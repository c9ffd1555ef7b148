/* Stand-in of the Blu-ray player's org.bluray.ti.selection.TitleContext: only what the disc's code calls. */
package org.bluray.ti.selection;

import javax.tv.service.selection.ServiceContext;

import org.bluray.ti.Title;

public interface TitleContext extends ServiceContext {
    void start(Title title, boolean startAutostart);
}
