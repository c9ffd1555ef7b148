package unnamed;

public class CursorNavigator extends NavigationBase {
  public void applySections(Language currentLang, Language targetLang) {
    int nextIndex = findIndexInTree(currentLang, 0);
    if (nextIndex == notFound) {
      nextIndex = findIndexInTree(fallbackLanguage(currentLang), 0);
    }
    if (nextIndex == notFound) {
      nextIndex = findIndexInTree(Language.ENGLISH, 0);
    }

    selectIndex(nextIndex);
    if (isCurrentSection(Language.ENGLISH, 0) && targetLang != Language.ENGLISH) {
      int targetIndex = findIndexByKey(targetLang, 0);
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(targetLang, 3);
      }
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(targetLang, 1);
      }
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(fallbackLanguage(targetLang), 0);
      }
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(fallbackLanguage(targetLang), 3);
      }
      if (targetIndex == notFound) {
        targetIndex = findIndexByKey(fallbackLanguage(targetLang), 1);
      }

      if (targetIndex != notFound) {
        selectWithFlag(targetIndex, true);
      } else {
        restoreDefaults();
      }
    }
    refreshLayout();
    clearFocus();
  }

  public void applyItemState(int newIndex) {
    current.getAudio();
    int prevIndex = current.getSubtitle();
    boolean flag = current.isShowing();

    int primaryIndex = defaultIndex;
    int adjacentIndex;
    boolean adjacentFlag;

    if (findStream(newIndex, Language.ENGLISH, 11) != notFound) {
      adjacentIndex = findStream(newIndex, Language.ENGLISH, 11);
      adjacentFlag = true;
    } else if (findStream(newIndex, Language.ENGLISH, 12) != notFound) {
      adjacentIndex = findStream(newIndex, Language.ENGLISH, 12);
      adjacentFlag = false;
    } else {
      adjacentIndex = defaultIndex;
      adjacentFlag = false;
    }

    // Drop the previous alternate index when the English entry takes over
    if (findIndexByKey(Language.ENGLISH, 1) != notFound
        && flag
        && (containsTransition(prevIndex, 0, 0)
            || containsTransition(prevIndex, 3, 0))
        && isBackupSection(Language.ENGLISH, 0)) {
      prevIndex = notFound;
    }

    if (prevIndex == notFound) {
      if (findStream(newIndex, Language.ENGLISH, 11) != notFound) {
        adjacentIndex = findStream(newIndex, Language.ENGLISH, 11);
        adjacentFlag = true;
      } else if (findStream(newIndex, Language.ENGLISH, 12) != notFound) {
        adjacentIndex = findStream(newIndex, Language.ENGLISH, 12);
        adjacentFlag = false;
      } else {
        adjacentIndex = defaultIndex;
        adjacentFlag = false;
      }
    } else if (flag
            && (!containsTransition(prevIndex, 2, 0) && !containsTransition(prevIndex, 5, 0)
                || !isBackupSection(Language.ENGLISH, 0))
        || !flag
            && (containsTransition(prevIndex, 3, 0)
                || containsTransition(prevIndex, 2, 0))
            && !isBackupSection(Language.ENGLISH, 0)) {
      Language candidateLang = getBackupSection(prevIndex, 0);
      if (findStream(newIndex, candidateLang, 10) != notFound) {
        adjacentIndex = findStream(newIndex, candidateLang, 10);
        adjacentFlag = true;
      } else if (findStream(newIndex, candidateLang, 12) != notFound) {
        adjacentIndex = findStream(newIndex, candidateLang, 12);
        adjacentFlag = true;
      }
    } else {
      if (findStream(newIndex, Language.ENGLISH, 11) != notFound) {
        adjacentIndex = findStream(newIndex, Language.ENGLISH, 11);
        adjacentFlag = true;
      } else if (findStream(newIndex, Language.ENGLISH, 12) != notFound) {
        adjacentIndex = findStream(newIndex, Language.ENGLISH, 12);
        adjacentFlag = false;
      } else {
        adjacentIndex = defaultIndex;
        adjacentFlag = false;
      }
    }

    current.setAudio(primaryIndex);
    current.setSubtitle(adjacentIndex);
    current.setShowing(adjacentFlag);
  }

  public void applyItemOption(int newIndex, boolean forceAdvance) {
    int currentIndex = current.getAudio();
    int prevIndex = current.getSubtitle();
    boolean flag = current.isShowing();

    Language candidateLang = getSection(currentIndex, 0);

    int adjacentIndex = findIndexInTreeForGroup(newIndex, candidateLang, 6);
    int primaryIndex;
    boolean primaryFlag;

    if (findStream(newIndex, Language.ENGLISH, 11) != notFound) {
      primaryIndex = findStream(newIndex, Language.ENGLISH, 11);
      primaryFlag = true;
    } else if (findStream(newIndex, Language.ENGLISH, 12) != notFound) {
      primaryIndex = findStream(newIndex, Language.ENGLISH, 12);
      primaryFlag = false;
    } else {
      primaryIndex = defaultIndex;
      primaryFlag = false;
    }

    if (adjacentIndex == notFound
        || (adjacentIndex == defaultIndex
            && getSection(defaultIndex, 1).equals(Language.ENGLISH))) {
      applyItemState(newIndex);
      return;
    }

    if (findStream(newIndex, candidateLang, 11) != notFound) {
      primaryIndex = findStream(newIndex, candidateLang, 11);
      primaryFlag = true;
    } else if (findStream(newIndex, candidateLang, 12) != notFound) {
      primaryIndex = findStream(newIndex, candidateLang, 12);
      primaryFlag = false;
    }

    if (findIndexByKey(Language.ENGLISH, 1) != notFound
        && flag
        && (containsTransition(prevIndex, 0, 0)
            || containsTransition(prevIndex, 3, 0))
        && isBackupSection(Language.ENGLISH, 0)) {
      prevIndex = notFound;
    }

    if (flag
        && !containsTransition(prevIndex, 2, 0)
        && (!flag || !containsTransition(prevIndex, 5, 0))
        && (flag || !containsTransition(prevIndex, 3, 0))) {
      Language nextLangCandidate = getBackupSection(prevIndex, 0);
      if (findStream(newIndex, nextLangCandidate, 10) != notFound) {
        primaryIndex = findStream(newIndex, nextLangCandidate, 10);
        primaryFlag = true;
      } else if (findStream(newIndex, nextLangCandidate, 12) != notFound) {
        primaryIndex = findStream(newIndex, nextLangCandidate, 12);
        primaryFlag = true;
      }

      if (findIndexByKey(Language.ENGLISH, 1) != notFound
          && flag
          && (containsTransition(prevIndex, 0, 0)
              || containsTransition(prevIndex, 3, 0))
          && isBackupSection(Language.ENGLISH, 0)) {
        prevIndex = notFound;
      }

      if (prevIndex == notFound) {
        if (findStream(newIndex, Language.ENGLISH, 11) != notFound) {
          primaryIndex = findStream(newIndex, Language.ENGLISH, 11);
          primaryFlag = true;
        } else if (findStream(newIndex, Language.ENGLISH, 12) != notFound) {
          primaryIndex = findStream(newIndex, Language.ENGLISH, 12);
          primaryFlag = false;
        } else {
          primaryIndex = defaultIndex;
          primaryFlag = false;
        }
      }
    }

    current.setAudio(adjacentIndex);
    current.setSubtitle(primaryIndex);
    current.setShowing(primaryFlag);
  }

  public void applyIndexPair(int newIndex, int primary) {
    current.getAudio();
    int prevIndex = current.getSubtitle();
    boolean flag = current.isShowing();

    int adjacentIndex = primary;
    int secondaryIndex;
    boolean secondaryFlag;

    if (findStream(newIndex, Language.ENGLISH, 11) != notFound) {
      secondaryIndex = findStream(newIndex, Language.ENGLISH, 11);
      secondaryFlag = true;
    } else if (findStream(newIndex, Language.ENGLISH, 12) != notFound) {
      secondaryIndex = findStream(newIndex, Language.ENGLISH, 12);
      secondaryFlag = false;
    } else {
      secondaryIndex = defaultIndex;
      secondaryFlag = false;
    }

    if (flag
            && (!containsTransition(prevIndex, 2, 0) && !containsTransition(prevIndex, 5, 0)
                || !isBackupSection(Language.ENGLISH, 0))
        || !flag
            && (containsTransition(prevIndex, 3, 0)
                || containsTransition(prevIndex, 2, 0))
            && !isBackupSection(Language.ENGLISH, 0)) {
      secondaryIndex =
          findIndexForGroup(newIndex, getBackupSection(prevIndex, 0), 13, getNodeValueForGroup(adjacentIndex, 1, newIndex));

      if (findIndexByKey(Language.ENGLISH, 1) != notFound
          && flag
          && (containsTransition(prevIndex, 0, 0)
              || containsTransition(prevIndex, 3, 0))
          && isBackupSection(Language.ENGLISH, 0)) {
        prevIndex = notFound;
      }

      if (secondaryIndex != notFound && prevIndex != notFound) {
        secondaryFlag = true;
      } else if (findStream(newIndex, Language.ENGLISH, 11) != notFound) {
        secondaryIndex = findStream(newIndex, Language.ENGLISH, 11);
        secondaryFlag = true;
      } else if (findStream(newIndex, Language.ENGLISH, 12) != notFound) {
        secondaryIndex = findStream(newIndex, Language.ENGLISH, 12);
        secondaryFlag = false;
      } else {
        secondaryIndex = defaultIndex;
        secondaryFlag = false;
      }
    }

    current.setAudio(adjacentIndex);
    current.setSubtitle(secondaryIndex);
    current.setShowing(secondaryFlag);
  }
}
