package unnamed;

public interface PlaybackControl2 {
  void play();

  void stop();

  void seek(int nanoseconds, int timeBase);

  boolean isPlaying();

  int getTime();
}
