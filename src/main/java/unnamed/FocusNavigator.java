package unnamed;

public class FocusNavigator extends NavigationBase
{
    /**
     * Focus falls back from `from`, to fallbackLanguage(from), then to ENGLISH. If all three miss,
     * notFound reaches selectIndex.
     */
    public void applySections(Language from, Language to)
    {

        int focusIndex = findIndexInTree(from, 0);
        if (focusIndex == notFound)
        {
            focusIndex = findIndexInTree(fallbackLanguage(from), 0);
        }

        if (focusIndex == notFound)
        {
            focusIndex = findIndexInTree(Language.ENGLISH, 0);
        }
        selectIndex(focusIndex);

        // A center is searched only when section 0 is ENGLISH and `from` and `to` are not both
        // English.
        if (isCurrentSection(Language.ENGLISH, 0))
        {
            if (to != Language.ENGLISH || !from.equals(Language.ENGLISH))
            {
                int center = notFound;
                if (!from.equals(Language.ENGLISH))
                {
                    // Lookup order is key 0, then 3, then 1, first for `from` and then for its
                    // fallback language.
                    center = findIndexByKey(from, 0);
                    if (center == notFound)
                    {
                        center = findIndexByKey(from, 3);
                    }
                    if (center == notFound)
                    {
                        center = findIndexByKey(from, 1);
                    }
                    if (center == notFound)
                    {
                        center = findIndexByKey(fallbackLanguage(from), 0);
                    }
                    if (center == notFound)
                    {
                        center = findIndexByKey(fallbackLanguage(from), 3);
                    }
                    if (center == notFound)
                    {
                        center = findIndexByKey(fallbackLanguage(from), 1);
                    }

                }
                else
                {
                    // When `from` is English, only `to` is tried.
                    if (to != Language.ENGLISH)
                    {
                        center = findIndexByKey(to, 0);
                    }
                }
                // Each later step runs only while nothing is found yet and `to` is not English. It
                // repeats the 0, 3, 1 order for `to` and then for its fallback.
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findIndexByKey(to, 0);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findIndexByKey(to, 3);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findIndexByKey(to, 1);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findIndexByKey(fallbackLanguage(to), 0);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findIndexByKey(fallbackLanguage(to), 3);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findIndexByKey(fallbackLanguage(to), 1);
                }

                // A found center is selected with the flag set; otherwise defaults are restored.
                if (center != notFound)
                {
                    selectWithFlag(center, true);
                }
                else
                {
                    restoreDefaults();
                }
            }
        }
        // Layout refresh and focus clearing run on every path, including when no center search
        // took place.
        refreshLayout();
        clearFocus();
    }

    public void applyItemState(int unsoppurtedCode)
    {
        int currentAudio = current.getAudio();
        int codes = current.getSubtitle();
        boolean currentShowing = current.isShowing();
        Language cent = getSection(currentAudio, 0);
        // targetIndex is never reassigned, so audio is always reset to defaultIndex.
        int targetIndex = defaultIndex;
        int targetPane = notFound;
        boolean visible = false;

        // A non-English audio language is tried first, type 10 then 12. Either hit makes the
        // stream visible.
        if (!(cent.equals(Language.ENGLISH)))
        {
            if (findStream(unsoppurtedCode, cent, 10) != notFound)
            {
                visible = true;
                targetPane = findStream(unsoppurtedCode, cent, 10);
            }
            else if (findStream(unsoppurtedCode, cent, 12) != notFound)
            {
                visible = true;
                targetPane = findStream(unsoppurtedCode, cent, 12);
            }
        }

        // Due to && binding tighter than ||, the showing case reads: neither transition 2 nor 5,
        // or English is not the backup section.
        if (currentShowing && (!containsTransition(codes, 2, 0) && !containsTransition(codes, 5, 0) || !isBackupSection(Language.ENGLISH, 0))
                || (!currentShowing && ((containsTransition(codes, 3, 0) || containsTransition(codes, 2, 0)) && !isBackupSection(Language.ENGLISH, 0))))
        {
            // Only reached when the audio language found nothing. Tries the backup language (10,
            // then 12, both visible), then English 11 (visible), then English 12 (hidden), then
            // the default (hidden).
            if (targetPane == notFound)
            {
                Language Temp = getBackupSection(codes, 0);
                if (findStream(unsoppurtedCode, Temp, 10) != notFound)
                {
                    visible = true;
                    targetPane = findStream(unsoppurtedCode, Temp, 10);
                }
                else if (findStream(unsoppurtedCode, Temp, 12) != notFound)
                {
                    visible = true;
                    targetPane = findStream(unsoppurtedCode, Temp, 12);
                }
                else if (findStream(unsoppurtedCode, Language.ENGLISH, 11) != notFound)
                {
                    visible = true;
                    targetPane = findStream(unsoppurtedCode, Language.ENGLISH, 11);
                }
                else if (findStream(unsoppurtedCode, Language.ENGLISH, 12) != notFound)
                {
                    targetPane = findStream(unsoppurtedCode, Language.ENGLISH, 12);
                    visible = false;
                }
                else
                {
                    visible = false;
                    targetPane = defaultIndex;
                }

                // When showing with transition 0 or 3, English as backup, and an English key-1
                // entry, the English choice replaces the one above.
                if (findIndexByKey(Language.ENGLISH, 1) != notFound && currentShowing && ((containsTransition(codes, 0, 0) || containsTransition(codes, 3, 0)) && isBackupSection(Language.ENGLISH, 0)))
                {

                    if (findStream(unsoppurtedCode, Language.ENGLISH, 11) != notFound)
                    {
                        visible = true;
                        targetPane = findStream(unsoppurtedCode, Language.ENGLISH, 11);
                    }
                    else if (findStream(unsoppurtedCode, Language.ENGLISH, 12) != notFound)
                    {
                        visible = false;
                        targetPane = findStream(unsoppurtedCode, Language.ENGLISH, 12);
                    }
                    else
                    {
                        visible = false;
                        targetPane = defaultIndex;
                    }
                }
            }
        }
        else
        {
            // Otherwise English only: type 11 visible, type 12 hidden, or the default index
            // hidden.
            if (findStream(unsoppurtedCode, Language.ENGLISH, 11) != notFound)
            {
                visible = true;
                targetPane = findStream(unsoppurtedCode, Language.ENGLISH, 11);
            }
            else if (findStream(unsoppurtedCode, Language.ENGLISH, 12) != notFound)
            {
                visible = false;
                targetPane = findStream(unsoppurtedCode, Language.ENGLISH, 12);
            }
            else
            {
                visible = false;
                targetPane = defaultIndex;
            }

        }
        current.setAudio(targetIndex);
        current.setSubtitle(targetPane);
        current.setShowing(visible);
    }

    public void applyItemOption(int unsoppurtedCode3, boolean flag)
    {
        int currentAudio = current.getAudio();
        int codes = current.getSubtitle();
        boolean currentShowing = current.isShowing();
        Language cent = getSection(currentAudio, 0);

        // Audio stream of type 6 for the current audio language within the given group.
        int audio = findIndexInTreeForGroup(unsoppurtedCode3, cent, 6);

        boolean visible = false;
        int targetPane = notFound;

        // No match, or a match on the default index whose section 1 is English, falls back to
        // applyItemState.
        if (audio != notFound && !(audio == defaultIndex && getSection(defaultIndex, 1).equals(Language.ENGLISH)))
        {
            // English is the baseline; a hit for the current audio language below overrides it.
            // Here type 12 is hidden.
            if (findStream(unsoppurtedCode3, Language.ENGLISH, 11) != notFound)
            {
                visible = true;
                targetPane = findStream(unsoppurtedCode3, Language.ENGLISH, 11);
            }
            else if (findStream(unsoppurtedCode3, Language.ENGLISH, 12) != notFound)
            {
                visible = false;
                targetPane = findStream(unsoppurtedCode3, Language.ENGLISH, 12);
            }
            else
            {
                visible = false;
                targetPane = defaultIndex;
            }

            if (findStream(unsoppurtedCode3, cent, 11) != notFound)
            {
                visible = true;
                targetPane = findStream(unsoppurtedCode3, cent, 11);
            }
            else if (findStream(unsoppurtedCode3, cent, 12) != notFound)
            {
                visible = false;
                targetPane = findStream(unsoppurtedCode3, cent, 12);
            }

            // The third term is always true while currentShowing holds, so this means showing
            // without transition 2 or 5.
            if (currentShowing && !containsTransition(codes, 2, 0) && !(currentShowing && containsTransition(codes, 5, 0)) && !(!currentShowing && containsTransition(codes, 3, 0)))
            {
                Language toLeft = getBackupSection(codes, 0);
                if (findStream(unsoppurtedCode3, toLeft, 10) != notFound)
                {
                    visible = true;
                    targetPane = findStream(unsoppurtedCode3, toLeft, 10);
                }
                else if (findStream(unsoppurtedCode3, toLeft, 12) != notFound)
                {
                    visible = true;
                    targetPane = findStream(unsoppurtedCode3, toLeft, 12);
                }

                if (findIndexByKey(Language.ENGLISH, 1) != notFound)
                {
                    if (currentShowing && ((containsTransition(codes, 0, 0) || containsTransition(codes, 3, 0)) && isBackupSection(Language.ENGLISH, 0)))
                    {
                        // notFound serves as a marker that forces the English choice below. A
                        // subtitle that already equals notFound has the same effect.
                        codes = notFound;
                    }
                }

                if (codes == notFound)
                {
                    if (findStream(unsoppurtedCode3, Language.ENGLISH, 11) != notFound)
                    {
                        visible = true;
                        targetPane = findStream(unsoppurtedCode3, Language.ENGLISH, 11);
                    }
                    else if (findStream(unsoppurtedCode3, Language.ENGLISH, 12) != notFound)
                    {
                        visible = false;
                        targetPane = findStream(unsoppurtedCode3, Language.ENGLISH, 12);
                    }
                    else
                    {
                        visible = false;
                        targetPane = defaultIndex;
                    }
                }
            }

            // Unlike applyItemState, audio is set to the matched group index.
            current.setAudio(audio);
            current.setSubtitle(targetPane);
            current.setShowing(visible);
        }
        else
        {
            applyItemState(unsoppurtedCode3);
        }
    }

    public void applyIndexPair(int grade, int audio)
    {
        int currentAudio = current.getAudio();
        int $codes = current.getSubtitle();
        boolean currentShowing = current.isShowing();
        Language $cent = getSection(currentAudio, 0);

        int netFinal = notFound;
        boolean dislike = false;

        // Same condition as in applyItemState.
        if (currentShowing && (!containsTransition($codes, 2, 0) && !containsTransition($codes, 5, 0) || !isBackupSection(Language.ENGLISH, 0))
                || (!currentShowing && (containsTransition($codes, 3, 0) || containsTransition($codes, 2, 0)) && !isBackupSection(Language.ENGLISH, 0)))
        {
            // A type-13 hit for a non-English audio language wins and skips the group lookup
            // below.
            if (!$cent.equals(Language.ENGLISH) && findStream(grade, $cent, 13) != notFound)
            {
                dislike = true;
                netFinal = findStream(grade, $cent, 13);
            }

            Language subtitleLanguage = getBackupSection($codes, 0);
            if (netFinal == notFound)
            {
                netFinal = findIndexForGroup(grade, subtitleLanguage, 13, getNodeValueForGroup(audio, 1, grade));
                if (findIndexByKey(Language.ENGLISH, 1) != notFound)
                {
                    if (currentShowing && ((containsTransition($codes, 0, 0) || containsTransition($codes, 3, 0)) && isBackupSection(Language.ENGLISH, 0)))
                    {
                        $codes = notFound;
                    }
                }

                // The stream becomes visible only if the group lookup hit and the English override
                // marker was not set. Otherwise the English fallback applies.
                if (netFinal != notFound && $codes != notFound)
                {
                    dislike = true;
                }
                else
                {
                    if (findStream(grade, Language.ENGLISH, 11) != notFound)
                    {
                        dislike = true;
                        netFinal = findStream(grade, Language.ENGLISH, 11);
                    }
                    else if (findStream(grade, Language.ENGLISH, 12) != notFound)
                    {
                        dislike = false;
                        netFinal = findStream(grade, Language.ENGLISH, 12);
                    }
                    else
                    {
                        dislike = false;
                        netFinal = defaultIndex;
                    }
                }
            }
        }
        else
        {
            if (findStream(grade, Language.ENGLISH, 11) != notFound)
            {
                dislike = true;
                netFinal = findStream(grade, Language.ENGLISH, 11);
            }
            else if (findStream(grade, Language.ENGLISH, 12) != notFound)
            {
                dislike = false;
                netFinal = findStream(grade, Language.ENGLISH, 12);
            }
            else
            {
                dislike = false;
                netFinal = defaultIndex;
            }
        }
        // Audio is taken from the argument as given.
        current.setAudio(audio);
        current.setSubtitle(netFinal);
        current.setShowing(dislike);
    }
}
