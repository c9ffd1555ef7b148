/*
 * Starts the playback manager with a listener that logs title start and end notices. It runs the
 * title-bound xlet in title 2, starts playback from there, then selects title 0. The notices must
 * arrive in order and playback must stop. After the manager is released and the titles end, no
 * further notice may appear.
 */
package framework.title;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import javax.media.Controller;

import org.junit.Test;

import bdplayer.BDTitleContext;
import bdplayer.BDXletContext;
import unnamed.ChainedItem;
import unnamed.IndexListener;
import unnamed.PlaybackManager;
import unnamed.PlayerFactory2;

public class TitleChangeTest {

    @Test
    public void titleBoundXletTellsTheMenuXletOverIxc() throws Exception {
        // Each notice is appended here, so the whole sequence can be compared as one string.
        final ArrayList notices = new ArrayList();
        IndexListener menu = new IndexListener() {
            public void onTitleStart(int index) {
                notices.add("started " + index);
            }

            public void onTitleEnd(int index) {
                notices.add("ended " + index);
            }
        };
        PlaybackManager.initializeWithCallback(new PlayerFactory2(), new BDXletContext("1", "4000", new String[0]), menu);
        BDTitleContext titles = BDTitleContext.getInstance();
        // Registers TitleBoundXlet as the xlet the title context runs for the titles selected
        // below.
        titles.setTitleXlet(TitleBoundXlet.class.getName(), "1");
        titles.select(2);
        new ChainedItem(1).select();
        // Playback started from title 2 must be running before the title changes.
        assertEquals(Controller.Started, PlaybackManager.getPlayerState());
        titles.select(0);
        assertEquals("[started 2, ended 2, started 0]", notices.toString());
        // Leaving title 2 must take the player back to Unrealized.
        assertEquals(Controller.Unrealized, PlaybackManager.getPlayerState());

        PlaybackManager.release();
        titles.end();
        // Ending the titles after release must add no notice.
        assertEquals("[started 2, ended 2, started 0]", notices.toString());
    }
}
