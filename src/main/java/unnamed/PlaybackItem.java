package unnamed;

/**
 * Special case items handling playback and registers.
 *
 */
public class PlaybackItem extends ChainedItem {
  private RemoteKeyListener source;

  /**
   * Creates the item and fills unset registers
   * with defaults.
   *
   * @param idx menu index.
   * @param source listener notified on start and back.
   */
  public PlaybackItem(int idx, RemoteKeyListener source) {
    super(idx);
    
    this.source = source;
    
    // These defaults only fill registers still at 0, so stored resume state survives construction.
    initAudioStreamIfUnset(1);
    initSubtitleStreamIfUnset(1);

    // If the stored subtitle flag is off and this playlist is playing, subtitles are also switched
    // off in playback.
    applyFlag(false);
    // A register value of 0 is replaced by -1, which means no resume time.
    applyTimer(-1);

    initMarkIfUnset(0);
  }

  /**
   * Updates the stored values from the
   * currently playing playlist.
   */
  public void syncFromEngine() {
    if (isSelected()) {
      setTimer(PlaybackManager.getMediaNanos());
      // Chapters count from 1 and marks from 0, so chapter 3 stores mark 2. Chapter 0 gives -1,
      // which saveMark rejects, so the old mark stays.
      saveMark(PlatformRegisters.getChapterNumber() - 1);
      saveAudioStream(PlaybackManager.getCurrentAudioStream());
      saveSubtitleStream(PlaybackManager.getCurrentSubtitleStream());
      setFlagValue(PlaybackManager.isSubtitlingOn());
    }
  }

  /**
   * Clears the recorded time (sets it to -1).
   */
  public void resetTimer() {
    setTimer(-1);
  }

  /**
   * Gets whether no time is recorded.
   *
   * @return <code>true</code> if the recorded time is
   *         -1, <code>false</code> otherwise.
   */
  public boolean isTimerUnset() {
    return getTimer() == -1;
  }

  /**
   * Starts the corresponding playlist, at the
   * recorded time if one above zero is stored,
   * otherwise from the start.
   */
  public void playFromResumePoint() {
    // Only a time above zero resumes. -1 (unset) and 0 start from mark 0.
    if (getTimer() > 0) {
      PlaybackManager.playAtTime(getIndex(), getTimer(), this);
    } else {
      select();
    }
  }

  /**
   * Stores the playlist position and jumps to it,
   * either in the running playlist or by starting
   * the corresponding one.
   *
   * @param nPlayPos playlist position to store.
   */
  public void setPosition(int nPlayPos) {
    // An out-of-range position is not stored, so the jump goes to the previously saved mark.
    saveMark(nPlayPos);

    if (isSelected()) {
      PlaybackManager.skipToMark(getSavedMark());
    } else {
      PlaybackManager.playMark(getIndex(), getSavedMark(), this);
    }
  }

  /**
   * Retrieves the stored play position, updating it
   * first if the playlist is currently playing.
   *
   * @return stored playlist position.
   */
  public int getPosition() {
    if (isSelected()) {
      saveMark(PlatformRegisters.getChapterNumber() - 1);
    }

    return getSavedMark();
  }

  /**
   * Retrieves the audio stream bound to the
   * playlist, updating it first if the playlist
   * is currently playing.
   *
   * @return audio stream number to use for the
   *         playlist.
   */
  public int getAudioStream() {
    if (isSelected()) {
      saveAudioStream(PlaybackManager.getCurrentAudioStream());
    }

    return getSavedAudioStream();
  }

  /**
   * Sets the audio stream for the playlist and
   * applies it if the playlist is currently playing.
   *
   * @param nIndex new audio stream number.
   */
  public void setAudioStream(int nIndex) {
    saveAudioStream(nIndex);
    if (isSelected()) {
      PlaybackManager.selectAudioStream(getSavedAudioStream());
    }
  }

  /**
   * Sets the subtitle stream number for the
   * playlist and applies it if the playlist is
   * currently playing.
   *
   * @param count subtitle stream number
   *        to set.
   */
  public void setSubtitleStream(int count) {
    saveSubtitleStream(count);
    if (isSelected()) {
      PlaybackManager.selectSubtitleStream(getSavedSubtitleStream());
    }
  }

  /**
   * Gets the subtitle stream number
   * that corresponds to the playlist.
   *
   * @return subtitle stream number.
   */
  public int getSubtitleStream() {
    if (isSelected()) {
      saveSubtitleStream(PlaybackManager.getCurrentSubtitleStream());
    }
    return getSavedSubtitleStream();
  }

  /**
   * Sets whether subtitles are enabled or not
   * for the current playlist.
   *
   * @param nIndex newstate for subtitling.
   *               <code>true</code> for on, <code>false</code>
   *               for off.
   */
  public void setFlagged(boolean nIndex) {
    setFlagValue(nIndex);
    if (isSelected()) {
      PlaybackManager.setSubtitlingEnabled(isFlagSet());
    }
  }

  /**
   * Gets whether subtitles are enabled or not
   * for the current playlist.
   *
   * @return <code>true</code> if subtitling is
   *         on, or <code>false</code> otherwise.
   */
  public boolean isFlagged() {
    if (isSelected()) {
      setFlagValue(PlaybackManager.isSubtitlingOn());
    }
    return isFlagSet();
  }

  /**
   * Gets the play flag register.
   *
   * @return <code>true</code> if the flag is
   *         set, or <code>false</code> otherwise.
   */
  public boolean isBlocked() {
    return GeneralRegisters.isPlayFlag();
  }

  public void onStarted() {
    Display.markFrameStart();
    
    // The registers are set before the saved streams are applied and before the source is
    // notified.
    GeneralRegisters.setPlayFlag();
    GeneralRegisters.setStateOn();

    applySavedStreams();
    activate();
  }

  public void onBack() {
    // Back clears the resume time and mark, reloads the streams from the platform registers,
    // notifies the source, then selects the parent.
    setTimer(-1);
    saveMark(0);

    loadDefaults();
    
    downgrade();
    
    super.onBack();
  }

  /**
   * Restores the internal registers to match
   * the current playlist's values.
   */
  public void restoreState() {
    saveMark(PlatformRegisters.getChapterNumber() - 1);
    loadDefaults();
  }

  /**
   * Applies the stored audio and subtitle
   * settings to playback.
   */
  protected void applySavedStreams() {
    PlaybackManager.selectAudioStream(getSavedAudioStream());
    PlaybackManager.selectSubtitleStream(getSavedSubtitleStream());
    PlaybackManager.setSubtitlingEnabled(isFlagSet());
  }

  /**
   * Loads the default settings from the
   * platform registers.
   */
  private void loadDefaults() {
    saveAudioStream(PlatformRegisters.getAudioStream());
    saveSubtitleStream(PlatformRegisters.getSubtitleStream());

    setFlagValue(PlatformRegisters.isSubtitleDisplayOn());
  }

  private void initAudioStreamIfUnset(int value) {
    // 0 means unset; saveAudioStream never writes 0.
    if (getSavedAudioStream() == 0) {
      saveAudioStream(value);
    }
  }

  private void initSubtitleStreamIfUnset(int value) {
    if (getSavedSubtitleStream() == 0) {
      saveSubtitleStream(value);
    }
  }

  private void applyFlag(boolean value) {
    if (! GeneralRegisters.isEnabled()) {
      setFlagged(value);
    }
  }

  private void applyTimer(long defaultValue) {
    if (GeneralRegisters.getPosition() == 0) {
      setTimer(defaultValue);
    }
  }

  private void initMarkIfUnset(int defaultValue) {
    if (getSavedMark() == 0) {
      saveMark(defaultValue);
    }
  }

  /**
   * All state lives in the static GeneralRegisters, so every PlaybackItem reads and writes the
   * same values.
   */
  private long getTimer() {
    return GeneralRegisters.getPosition();
  }

  private void setTimer(long position) {
    GeneralRegisters.setPosition(position);
  }

  private int getSavedMark() {
    return GeneralRegisters.getOffset();
  }

  private void saveMark(int position) {
    // Accepts marks 0 to 998; anything else is silently dropped.
    if (position >= 0 && position <= 998) {
      GeneralRegisters.setOffset(position);
    }
  }

  private int getSavedAudioStream() {
    return GeneralRegisters.getIndex();
  }

  private void saveAudioStream(int range) {
    // Accepts streams 1 to 32; anything else is silently dropped.
    if (range >= 1 && range <= 32) {
      GeneralRegisters.setIndex(range);
    }
  }

  private int getSavedSubtitleStream() {
    return GeneralRegisters.getCount();
  }

  private void saveSubtitleStream(int range) {
    // Accepts streams 1 to 255; anything else is silently dropped.
    if (range >= 1 && range <= 255) {
      GeneralRegisters.setCount(range);
    }
  }

  private boolean isFlagSet() {
    return GeneralRegisters.isEnabled();
  }

  private void setFlagValue(boolean flag) {
    GeneralRegisters.setEnabled(flag);
  }

  private void downgrade() {
    if (source != null) {
      source.onBack();
    }
  }

  private void activate() {
    if (source != null) {
      source.onStarted();
    }
  }
}
