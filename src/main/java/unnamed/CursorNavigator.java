/*
 * Chooses audio and subtitle stream indices, falling back from a requested language to
 * fallbackLanguage and then to English. applySections selects entries directly through the
 * navigation tree. The three apply* methods read the subtitle index and showing flag from current
 * and compute an English default for the subtitle. They may replace that default with a match in
 * the audio or subtitle language, then write audio, subtitle and showing back to current.
 * applyItemOption hands its work to applyItemState when no usable audio match exists.
 */
package unnamed;

public class CursorNavigator extends NavigationBase {
  /**
   * Picks the audio entry by trying the audio language, then its fallback, then English, each
   * under key 0. Subtitles are searched only when the chosen section is English and the subtitle
   * language differs. The search tries keys 0, 3 and 1 for the subtitle language, then the same
   * keys for its fallback. For example, French audio with no French or fallback entry lands on
   * English, so a Spanish subtitle request is then searched.
   */
  public void applySections(Language audioLanguage, Language subtitleLanguage) {
    int nextIndex = findIndexInTree(audioLanguage, 0);
    if (nextIndex == notFound) {
      nextIndex = findIndexInTree(fallbackLanguage(audioLanguage), 0);
    }
    if (nextIndex == notFound) {
      nextIndex = findIndexInTree(Language.ENGLISH, 0);
    }

    selectIndex(nextIndex);
    if (isCurrentSection(Language.ENGLISH, 0) && subtitleLanguage != Language.ENGLISH) {
      int targetIndex = findIndexByKey(subtitleLanguage, 0);
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(subtitleLanguage, 3);
      }
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(subtitleLanguage, 1);
      }
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(fallbackLanguage(subtitleLanguage), 0);
      }
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(fallbackLanguage(subtitleLanguage), 3);
      }
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(fallbackLanguage(subtitleLanguage), 1);
      }

      // If all six searches miss, defaults are restored instead of selecting a subtitle.
      if (targetIndex != notFound) {
        selectWithFlag(targetIndex, true);
      } else {
        restoreDefaults();
      }
    }
    // Both calls run on every path, whether or not a subtitle search happened.
    refreshLayout();
    clearFocus();
  }

  /**
   * Resets audio to defaultIndex and recomputes the subtitle index and showing flag for the
   * playlist. The English default prefers a match with 11 (shown), then 12 (hidden), else
   * defaultIndex (hidden). For example, no match with 11 but a match with 12 at index 4 gives
   * subtitle 4, not showing.
   */
  public void applyItemState(int playlist) {
    int currentSubtitle = current.getSubtitle();
    boolean flag = current.isShowing();

    int audio = defaultIndex;
    int adjacentIndex;
    boolean adjacentFlag;

    if (findStream(playlist, Language.ENGLISH, 11) != notFound) {
      adjacentIndex = findStream(playlist, Language.ENGLISH, 11);
      adjacentFlag = true;
    } else if (findStream(playlist, Language.ENGLISH, 12) != notFound) {
      adjacentIndex = findStream(playlist, Language.ENGLISH, 12);
      adjacentFlag = false;
    } else {
      adjacentIndex = defaultIndex;
      adjacentFlag = false;
    }

    // Drop the previous alternate index when the English entry takes over
    if (findIndexByKey(Language.ENGLISH, 1) != notFound
        && flag
        && (containsTransition(currentSubtitle, 0, 0)
            || containsTransition(currentSubtitle, 3, 0))
        && isBackupSection(Language.ENGLISH, 0)) {
      currentSubtitle = notFound;
    }

    // A cleared subtitle falls back to the same English default computed above.
    if (currentSubtitle == notFound) {
      if (findStream(playlist, Language.ENGLISH, 11) != notFound) {
        adjacentIndex = findStream(playlist, Language.ENGLISH, 11);
        adjacentFlag = true;
      } else if (findStream(playlist, Language.ENGLISH, 12) != notFound) {
        adjacentIndex = findStream(playlist, Language.ENGLISH, 12);
        adjacentFlag = false;
      } else {
        adjacentIndex = defaultIndex;
        adjacentFlag = false;
      }
    } else if (flag
            && (!containsTransition(currentSubtitle, 2, 0) && !containsTransition(currentSubtitle, 5, 0)
                || !isBackupSection(Language.ENGLISH, 0))
        || !flag
            && (containsTransition(currentSubtitle, 3, 0)
                || containsTransition(currentSubtitle, 2, 0))
            && !isBackupSection(Language.ENGLISH, 0)) {
      // Reached in two cases. When showing, the subtitle has neither transition 2 nor 5, or the
      // backup section is not English. When hidden, the subtitle has transition 3 or 2 and the
      // backup section is not English. The backup language then wins with 10 or 12, both shown;
      // with neither, the English default stays.
      Language subtitleLanguage = getBackupSection(currentSubtitle, 0);
      if (findStream(playlist, subtitleLanguage, 10) != notFound) {
        adjacentIndex = findStream(playlist, subtitleLanguage, 10);
        adjacentFlag = true;
      } else if (findStream(playlist, subtitleLanguage, 12) != notFound) {
        adjacentIndex = findStream(playlist, subtitleLanguage, 12);
        adjacentFlag = true;
      }
    } else {
      // Every other case keeps the English default.
      if (findStream(playlist, Language.ENGLISH, 11) != notFound) {
        adjacentIndex = findStream(playlist, Language.ENGLISH, 11);
        adjacentFlag = true;
      } else if (findStream(playlist, Language.ENGLISH, 12) != notFound) {
        adjacentIndex = findStream(playlist, Language.ENGLISH, 12);
        adjacentFlag = false;
      } else {
        adjacentIndex = defaultIndex;
        adjacentFlag = false;
      }
    }

    // The three values are written to current only here, after all lookups.
    current.setAudio(audio);
    current.setSubtitle(adjacentIndex);
    current.setShowing(adjacentFlag);
  }

  /**
   * Keeps the current audio's language (section key 0) when the playlist has it under group 6, and
   * derives the subtitle from that language. If there is no such audio, or the match is
   * defaultIndex and its key-1 section is English, the work goes to applyItemState, which resets
   * audio to defaultIndex.
   */
  public void applyItemOption(int playlist, boolean forceAdvance) {
    int currentAudio = current.getAudio();
    int currentSubtitle = current.getSubtitle();
    boolean flag = current.isShowing();

    Language audioLanguage = getSection(currentAudio, 0);

    int audio = findIndexInTreeForGroup(playlist, audioLanguage, 6);
    int primaryIndex;
    boolean primaryFlag;

    if (findStream(playlist, Language.ENGLISH, 11) != notFound) {
      primaryIndex = findStream(playlist, Language.ENGLISH, 11);
      primaryFlag = true;
    } else if (findStream(playlist, Language.ENGLISH, 12) != notFound) {
      primaryIndex = findStream(playlist, Language.ENGLISH, 12);
      primaryFlag = false;
    } else {
      primaryIndex = defaultIndex;
      primaryFlag = false;
    }

    if (audio == notFound
        || (audio == defaultIndex
            && getSection(defaultIndex, 1).equals(Language.ENGLISH))) {
      applyItemState(playlist);
      return;
    }

    // The audio language replaces the English default only when it has a match with 11 (shown) or
    // 12 (hidden).
    if (findStream(playlist, audioLanguage, 11) != notFound) {
      primaryIndex = findStream(playlist, audioLanguage, 11);
      primaryFlag = true;
    } else if (findStream(playlist, audioLanguage, 12) != notFound) {
      primaryIndex = findStream(playlist, audioLanguage, 12);
      primaryFlag = false;
    }

    if (findIndexByKey(Language.ENGLISH, 1) != notFound
        && flag
        && (containsTransition(currentSubtitle, 0, 0)
            || containsTransition(currentSubtitle, 3, 0))
        && isBackupSection(Language.ENGLISH, 0)) {
      currentSubtitle = notFound;
    }

    // Because flag must be true here, the last two clauses always hold. The test reduces to:
    // showing, and the subtitle has neither transition 2 nor 5. Otherwise the audio-language or
    // English choice above is kept.
    if (flag
        && !containsTransition(currentSubtitle, 2, 0)
        && (!flag || !containsTransition(currentSubtitle, 5, 0))
        && (flag || !containsTransition(currentSubtitle, 3, 0))) {
      Language subtitleLanguage = getBackupSection(currentSubtitle, 0);
      if (findStream(playlist, subtitleLanguage, 10) != notFound) {
        primaryIndex = findStream(playlist, subtitleLanguage, 10);
        primaryFlag = true;
      } else if (findStream(playlist, subtitleLanguage, 12) != notFound) {
        primaryIndex = findStream(playlist, subtitleLanguage, 12);
        primaryFlag = true;
      }

      if (findIndexByKey(Language.ENGLISH, 1) != notFound
          && flag
          && (containsTransition(currentSubtitle, 0, 0)
              || containsTransition(currentSubtitle, 3, 0))
          && isBackupSection(Language.ENGLISH, 0)) {
        currentSubtitle = notFound;
      }

      // If the subtitle was cleared, here or at the identical earlier check, the English default
      // replaces the backup-language choice.
      if (currentSubtitle == notFound) {
        if (findStream(playlist, Language.ENGLISH, 11) != notFound) {
          primaryIndex = findStream(playlist, Language.ENGLISH, 11);
          primaryFlag = true;
        } else if (findStream(playlist, Language.ENGLISH, 12) != notFound) {
          primaryIndex = findStream(playlist, Language.ENGLISH, 12);
          primaryFlag = false;
        } else {
          primaryIndex = defaultIndex;
          primaryFlag = false;
        }
      }
    }

    current.setAudio(audio);
    current.setSubtitle(primaryIndex);
    current.setShowing(primaryFlag);
  }

  /**
   * Applies a given audio index and picks the subtitle that goes with it. It uses the same
   * showing/transition test as applyItemState. Under that test, the subtitle is searched in the
   * backup language with 13, narrowed by the audio's key-1 node value for the playlist. Otherwise
   * the English default stands.
   */
  public void applyIndexPair(int playlist, int audio) {
    int currentSubtitle = current.getSubtitle();
    boolean flag = current.isShowing();

    int secondaryIndex;
    boolean secondaryFlag;

    if (findStream(playlist, Language.ENGLISH, 11) != notFound) {
      secondaryIndex = findStream(playlist, Language.ENGLISH, 11);
      secondaryFlag = true;
    } else if (findStream(playlist, Language.ENGLISH, 12) != notFound) {
      secondaryIndex = findStream(playlist, Language.ENGLISH, 12);
      secondaryFlag = false;
    } else {
      secondaryIndex = defaultIndex;
      secondaryFlag = false;
    }

    if (flag
            && (!containsTransition(currentSubtitle, 2, 0) && !containsTransition(currentSubtitle, 5, 0)
                || !isBackupSection(Language.ENGLISH, 0))
        || !flag
            && (containsTransition(currentSubtitle, 3, 0)
                || containsTransition(currentSubtitle, 2, 0))
            && !isBackupSection(Language.ENGLISH, 0)) {
      secondaryIndex =
          findIndexForGroup(playlist, getBackupSection(currentSubtitle, 0), 13, getNodeValueForGroup(audio, 1, playlist));

      if (findIndexByKey(Language.ENGLISH, 1) != notFound
          && flag
          && (containsTransition(currentSubtitle, 0, 0)
              || containsTransition(currentSubtitle, 3, 0))
          && isBackupSection(Language.ENGLISH, 0)) {
        currentSubtitle = notFound;
      }

      // A found index is shown only while the old subtitle survives the clear check. In every
      // other case the group-search result is overwritten by the English default.
      if (secondaryIndex != notFound && currentSubtitle != notFound) {
        secondaryFlag = true;
      } else if (findStream(playlist, Language.ENGLISH, 11) != notFound) {
        secondaryIndex = findStream(playlist, Language.ENGLISH, 11);
        secondaryFlag = true;
      } else if (findStream(playlist, Language.ENGLISH, 12) != notFound) {
        secondaryIndex = findStream(playlist, Language.ENGLISH, 12);
        secondaryFlag = false;
      } else {
        secondaryIndex = defaultIndex;
        secondaryFlag = false;
      }
    }

    current.setAudio(audio);
    current.setSubtitle(secondaryIndex);
    current.setShowing(secondaryFlag);
  }
}
