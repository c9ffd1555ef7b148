/*
 * Screen content that also accepts a list of streams.
 */
package unnamed;

import java.util.ArrayList;

public interface PlayListCallback extends ScreenContent {
    void setStreams(ArrayList streams);
}
