package unnamed;

/**
 * Item that applies stored audio and subtitle settings.
 *
 */
public class ValueSetting extends ChainedItem {
  /**
   * Defaults are stream 1 for both values, with subtitles off.
   */
  private int firstValue = 1;
  private int secondValue = 1;
  private boolean enabled = false;

  /**
   * Creates the item.
   *
   * @param idx where the item is located
   *        within the playlist.
   */
  public ValueSetting(int idx) {
    super(idx);
  }

  public void setValues(int int1, int int2, boolean cond) {
    firstValue = int1;
    secondValue = int2;
    enabled = cond;
  }

  /**
   * Applies the stored values.
   */
  public void onPlay() {
    // Applied both on play and on start, so the values hold from either path.
    applyValues();
  }

  /**
   * Applies the stored values.
   */
  public void onStarted() {
    applyValues();
  }

  public int getFirstValue() {
    return firstValue;
  }

  public void setFirstValue(int value) {
    firstValue = value;
  }

  public int getSecondValue() {
    return secondValue;
  }

  public void setSecondValue(int value) {
    secondValue = value;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean condition) {
    enabled = condition;
  }

  /**
   * Passes the stored values to the
   * playback manager.
   */
  protected void applyValues() {
    // Passed on without the range checks PlaybackItem applies.
    PlaybackManager.selectAudioStream(firstValue);
    PlaybackManager.selectSubtitleStream(secondValue);
    PlaybackManager.setSubtitlingEnabled(enabled);
  }
}
