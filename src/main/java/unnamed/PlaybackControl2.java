/*
 * Declares a playback controller with play, stop, seek, a completion check and a length.
 */
package unnamed;

public interface PlaybackControl2 {
  void play();

  void stop();

  void seek(int frameDelta, int mediaTime);

  boolean isFinished();

  int getLength();
}
