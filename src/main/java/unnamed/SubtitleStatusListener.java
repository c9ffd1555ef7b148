/*
 * On any subtitle status change, runs PlaybackManager.onStreamChange while holding
 * PlaybackManager.lock.
 */
package unnamed;

import java.util.EventObject;

import org.dvb.media.SubtitleListener;

class SubtitleStatusListener implements SubtitleListener {
  public void subtitleStatusChanged(EventObject e) {
    synchronized (PlaybackManager.lock) {
      PlaybackManager.onStreamChange();
    }
  }
}
