package unnamed;

public class CursorNavigator extends NavigationBase {
  public void navigate(Language currentLang, Language targetLang) {
    int nextIndex = lookupFirst(currentLang, 0);
    if (nextIndex == noIndex) {
      nextIndex = lookupFirst(fallbackOf(currentLang), 0);
    }
    if (nextIndex == noIndex) {
      nextIndex = lookupFirst(Language.ENGLISH, 0);
    }

    setCurrent(nextIndex);
    if (hasEntry(Language.ENGLISH, 0) && targetLang != Language.ENGLISH) {
      int targetIndex = lookup(targetLang, 0);
      if (targetIndex == noIndex) {
        targetIndex = lookup(targetLang, 3);
      }
      if (targetIndex == noIndex) {
        targetIndex = lookup(targetLang, 1);
      }
      if (targetIndex == noIndex) {
        targetIndex = lookup(fallbackOf(targetLang), 0);
      }
      if (targetIndex == noIndex) {
        targetIndex = lookup(fallbackOf(targetLang), 3);
      }
      if (targetIndex == noIndex) {
        targetIndex = lookup(fallbackOf(targetLang), 1);
      }

      if (targetIndex != noIndex) {
        setCurrentFlagged(targetIndex, true);
      } else {
        reset();
      }
    }
    updateFocus();
    notifyChange();
  }

  public void moveUp(int newIndex) {
    state.getIndex();
    int prevIndex = state.getAltIndex();
    boolean flag = state.isFlagged();

    int primaryIndex = defaultIndex;
    int adjacentIndex;
    boolean adjacentFlag;

    if (findItem(newIndex, Language.ENGLISH, 11) != noIndex) {
      adjacentIndex = findItem(newIndex, Language.ENGLISH, 11);
      adjacentFlag = true;
    } else if (findItem(newIndex, Language.ENGLISH, 12) != noIndex) {
      adjacentIndex = findItem(newIndex, Language.ENGLISH, 12);
      adjacentFlag = false;
    } else {
      adjacentIndex = defaultIndex;
      adjacentFlag = false;
    }

    // Drop the previous alternate index when the English entry takes over
    if (lookup(Language.ENGLISH, 1) != noIndex
        && flag
        && (isAvailableAt(prevIndex, 0, 0)
            || isAvailableAt(prevIndex, 3, 0))
        && isAvailable(Language.ENGLISH, 0)) {
      prevIndex = noIndex;
    }

    if (prevIndex == noIndex) {
      if (findItem(newIndex, Language.ENGLISH, 11) != noIndex) {
        adjacentIndex = findItem(newIndex, Language.ENGLISH, 11);
        adjacentFlag = true;
      } else if (findItem(newIndex, Language.ENGLISH, 12) != noIndex) {
        adjacentIndex = findItem(newIndex, Language.ENGLISH, 12);
        adjacentFlag = false;
      } else {
        adjacentIndex = defaultIndex;
        adjacentFlag = false;
      }
    } else if (flag
            && (!isAvailableAt(prevIndex, 2, 0) && !isAvailableAt(prevIndex, 5, 0)
                || !isAvailable(Language.ENGLISH, 0))
        || !flag
            && (isAvailableAt(prevIndex, 3, 0)
                || isAvailableAt(prevIndex, 2, 0))
            && !isAvailable(Language.ENGLISH, 0)) {
      Language candidateLang = languageOf(prevIndex, 0);
      if (findItem(newIndex, candidateLang, 10) != noIndex) {
        adjacentIndex = findItem(newIndex, candidateLang, 10);
        adjacentFlag = true;
      } else if (findItem(newIndex, candidateLang, 12) != noIndex) {
        adjacentIndex = findItem(newIndex, candidateLang, 12);
        adjacentFlag = true;
      }
    } else {
      if (findItem(newIndex, Language.ENGLISH, 11) != noIndex) {
        adjacentIndex = findItem(newIndex, Language.ENGLISH, 11);
        adjacentFlag = true;
      } else if (findItem(newIndex, Language.ENGLISH, 12) != noIndex) {
        adjacentIndex = findItem(newIndex, Language.ENGLISH, 12);
        adjacentFlag = false;
      } else {
        adjacentIndex = defaultIndex;
        adjacentFlag = false;
      }
    }

    state.setIndex(primaryIndex);
    state.setAltIndex(adjacentIndex);
    state.setFlag(adjacentFlag);
  }

  public void moveToItem(int newIndex, boolean forceAdvance) {
    int currentIndex = state.getIndex();
    int prevIndex = state.getAltIndex();
    boolean flag = state.isFlagged();

    Language candidateLang = languageAt(currentIndex, 0);

    int adjacentIndex = findTarget(newIndex, candidateLang, 6);
    int primaryIndex;
    boolean primaryFlag;

    if (findItem(newIndex, Language.ENGLISH, 11) != noIndex) {
      primaryIndex = findItem(newIndex, Language.ENGLISH, 11);
      primaryFlag = true;
    } else if (findItem(newIndex, Language.ENGLISH, 12) != noIndex) {
      primaryIndex = findItem(newIndex, Language.ENGLISH, 12);
      primaryFlag = false;
    } else {
      primaryIndex = defaultIndex;
      primaryFlag = false;
    }

    if (adjacentIndex == noIndex
        || (adjacentIndex == defaultIndex
            && languageAt(defaultIndex, 1).equals(Language.ENGLISH))) {
      moveUp(newIndex);
      return;
    }

    if (findItem(newIndex, candidateLang, 11) != noIndex) {
      primaryIndex = findItem(newIndex, candidateLang, 11);
      primaryFlag = true;
    } else if (findItem(newIndex, candidateLang, 12) != noIndex) {
      primaryIndex = findItem(newIndex, candidateLang, 12);
      primaryFlag = false;
    }

    if (lookup(Language.ENGLISH, 1) != noIndex
        && flag
        && (isAvailableAt(prevIndex, 0, 0)
            || isAvailableAt(prevIndex, 3, 0))
        && isAvailable(Language.ENGLISH, 0)) {
      prevIndex = noIndex;
    }

    if (flag
        && !isAvailableAt(prevIndex, 2, 0)
        && (!flag || !isAvailableAt(prevIndex, 5, 0))
        && (flag || !isAvailableAt(prevIndex, 3, 0))) {
      Language nextLangCandidate = languageOf(prevIndex, 0);
      if (findItem(newIndex, nextLangCandidate, 10) != noIndex) {
        primaryIndex = findItem(newIndex, nextLangCandidate, 10);
        primaryFlag = true;
      } else if (findItem(newIndex, nextLangCandidate, 12) != noIndex) {
        primaryIndex = findItem(newIndex, nextLangCandidate, 12);
        primaryFlag = true;
      }

      if (lookup(Language.ENGLISH, 1) != noIndex
          && flag
          && (isAvailableAt(prevIndex, 0, 0)
              || isAvailableAt(prevIndex, 3, 0))
          && isAvailable(Language.ENGLISH, 0)) {
        prevIndex = noIndex;
      }

      if (prevIndex == noIndex) {
        if (findItem(newIndex, Language.ENGLISH, 11) != noIndex) {
          primaryIndex = findItem(newIndex, Language.ENGLISH, 11);
          primaryFlag = true;
        } else if (findItem(newIndex, Language.ENGLISH, 12) != noIndex) {
          primaryIndex = findItem(newIndex, Language.ENGLISH, 12);
          primaryFlag = false;
        } else {
          primaryIndex = defaultIndex;
          primaryFlag = false;
        }
      }
    }

    state.setIndex(adjacentIndex);
    state.setAltIndex(primaryIndex);
    state.setFlag(primaryFlag);
  }

  public void moveWithinRow(int newIndex, int primary) {
    state.getIndex();
    int prevIndex = state.getAltIndex();
    boolean flag = state.isFlagged();

    int adjacentIndex = primary;
    int secondaryIndex;
    boolean secondaryFlag;

    if (findItem(newIndex, Language.ENGLISH, 11) != noIndex) {
      secondaryIndex = findItem(newIndex, Language.ENGLISH, 11);
      secondaryFlag = true;
    } else if (findItem(newIndex, Language.ENGLISH, 12) != noIndex) {
      secondaryIndex = findItem(newIndex, Language.ENGLISH, 12);
      secondaryFlag = false;
    } else {
      secondaryIndex = defaultIndex;
      secondaryFlag = false;
    }

    if (flag
            && (!isAvailableAt(prevIndex, 2, 0) && !isAvailableAt(prevIndex, 5, 0)
                || !isAvailable(Language.ENGLISH, 0))
        || !flag
            && (isAvailableAt(prevIndex, 3, 0)
                || isAvailableAt(prevIndex, 2, 0))
            && !isAvailable(Language.ENGLISH, 0)) {
      secondaryIndex =
          findItemAt(newIndex, languageOf(prevIndex, 0), 13, mapIndex(adjacentIndex, 1, newIndex));

      if (lookup(Language.ENGLISH, 1) != noIndex
          && flag
          && (isAvailableAt(prevIndex, 0, 0)
              || isAvailableAt(prevIndex, 3, 0))
          && isAvailable(Language.ENGLISH, 0)) {
        prevIndex = noIndex;
      }

      if (secondaryIndex != noIndex && prevIndex != noIndex) {
        secondaryFlag = true;
      } else if (findItem(newIndex, Language.ENGLISH, 11) != noIndex) {
        secondaryIndex = findItem(newIndex, Language.ENGLISH, 11);
        secondaryFlag = true;
      } else if (findItem(newIndex, Language.ENGLISH, 12) != noIndex) {
        secondaryIndex = findItem(newIndex, Language.ENGLISH, 12);
        secondaryFlag = false;
      } else {
        secondaryIndex = defaultIndex;
        secondaryFlag = false;
      }
    }

    state.setIndex(adjacentIndex);
    state.setAltIndex(secondaryIndex);
    state.setFlag(secondaryFlag);
  }
}
