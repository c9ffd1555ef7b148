package unnamed;

public class FocusNavigator extends NavigationBase
{
    public void resolveFocus(Language from, Language to)
    {

        int focusIndex = findPrimaryIndex(from, 0);
        if (focusIndex == notFound)
        {
            focusIndex = findPrimaryIndex(fallbackLanguage(from), 0);
        }

        if (focusIndex == notFound)
        {
            focusIndex = findPrimaryIndex(Language.ENGLISH, 0);
        }
        selectPrimary(focusIndex);

        if (hasPrimary(Language.ENGLISH, 0))
        {
            if (to != Language.ENGLISH || !from.equals(Language.ENGLISH))
            {
                int center = notFound;
                if (!from.equals(Language.ENGLISH))
                {
                    center = findSecondaryIndex(from, 0);
                    if (center == notFound)
                    {
                        center = findSecondaryIndex(from, 3);
                    }
                    if (center == notFound)
                    {
                        center = findSecondaryIndex(from, 1);
                    }
                    if (center == notFound)
                    {
                        center = findSecondaryIndex(fallbackLanguage(from), 0);
                    }
                    if (center == notFound)
                    {
                        center = findSecondaryIndex(fallbackLanguage(from), 3);
                    }
                    if (center == notFound)
                    {
                        center = findSecondaryIndex(fallbackLanguage(from), 1);
                    }

                }
                else
                {
                    if (to != Language.ENGLISH)
                    {
                        center = findSecondaryIndex(to, 0);
                    }
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findSecondaryIndex(to, 0);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findSecondaryIndex(to, 3);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findSecondaryIndex(to, 1);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findSecondaryIndex(fallbackLanguage(to), 0);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findSecondaryIndex(fallbackLanguage(to), 3);
                }
                if (center == notFound & to != Language.ENGLISH)
                {
                    center = findSecondaryIndex(fallbackLanguage(to), 1);
                }

                if (center != notFound)
                {
                    selectSecondary(center, true);
                }
                else
                {
                    disableSecondary();
                }
            }
        }
        applySelection();
        notifyChanged();
    }

    public void resolveForCode(int unsoppurtedCode)
    {
        int tem = selection.getPrimary();
        int codes = selection.getSecondary();
        boolean fi = selection.isSecondaryEnabled();
        Language cent = primaryLanguageAt(tem, 0);
        int targetIndex = defaultIndex;
        int targetPane = notFound;
        boolean visible = false;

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

        if (fi && (!checkSecondary(codes, 2, 0) && !checkSecondary(codes, 5, 0) || !hasSecondary(Language.ENGLISH, 0))
                || (!fi && ((checkSecondary(codes, 3, 0) || checkSecondary(codes, 2, 0)) && !hasSecondary(Language.ENGLISH, 0))))
        {
            if (targetPane == notFound)
            {
                Language Temp = secondaryLanguageAt(codes, 0);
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

                if (findSecondaryIndex(Language.ENGLISH, 1) != notFound && fi && ((checkSecondary(codes, 0, 0) || checkSecondary(codes, 3, 0)) && hasSecondary(Language.ENGLISH, 0)))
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
        selection.setPrimary(targetIndex);
        selection.setSecondary(targetPane);
        selection.setSecondaryEnabled(visible);
    }

    public void resolveMatching(int unsoppurtedCode3, boolean unsoppurtedStackTrace)
    {
        int temp = selection.getPrimary();
        int codes = selection.getSecondary();
        boolean ends = selection.isSecondaryEnabled();
        Language cent = primaryLanguageAt(temp, 0);

        int StackOveflowed = findPrimaryStream(unsoppurtedCode3, cent, 6);

        int targetIndex = 0;
        boolean visible = false;
        int targetPane = notFound;

        if (StackOveflowed != notFound && !(StackOveflowed == defaultIndex && primaryLanguageAt(defaultIndex, 1).equals(Language.ENGLISH)))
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

            if (ends && !checkSecondary(codes, 2, 0) && !(ends && checkSecondary(codes, 5, 0)) && !(!ends && checkSecondary(codes, 3, 0)))
            {
                Language toLeft = secondaryLanguageAt(codes, 0);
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

                if (findSecondaryIndex(Language.ENGLISH, 1) != notFound)
                {
                    if (ends && ((checkSecondary(codes, 0, 0) || checkSecondary(codes, 3, 0)) && hasSecondary(Language.ENGLISH, 0)))
                    {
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

            selection.setPrimary(StackOveflowed);
            selection.setSecondary(targetPane);
            selection.setSecondaryEnabled(visible);
        }
        else
        {
            resolveForCode(unsoppurtedCode3);
        }
    }

    public void resolveWithIndex(int grade, int midterm)
    {
        int temp = selection.getPrimary();
        int $codes = selection.getSecondary();
        boolean final_term = selection.isSecondaryEnabled();
        Language $cent = primaryLanguageAt(temp, 0);

        int midterm_version = midterm;

        int netFinal = notFound;
        boolean dislike = false;

        if (final_term && (!checkSecondary($codes, 2, 0) && !checkSecondary($codes, 5, 0) || !hasSecondary(Language.ENGLISH, 0))
                || (!final_term && (checkSecondary($codes, 3, 0) || checkSecondary($codes, 2, 0)) && !hasSecondary(Language.ENGLISH, 0)))
        {
            if (!$cent.equals(Language.ENGLISH) && findStream(grade, $cent, 13) != notFound)
            {
                dislike = true;
                netFinal = findStream(grade, $cent, 13);
            }

            Language toRight = secondaryLanguageAt($codes, 0);
            if (netFinal == notFound)
            {
                netFinal = findStreamFrom(grade, toRight, 13, resolveIndex(midterm_version, 1, grade));
                if (findSecondaryIndex(Language.ENGLISH, 1) != notFound)
                {
                    if (final_term && ((checkSecondary($codes, 0, 0) || checkSecondary($codes, 3, 0)) && hasSecondary(Language.ENGLISH, 0)))
                    {
                        $codes = notFound;
                    }
                }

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
        selection.setPrimary(midterm_version);
        selection.setSecondary(netFinal);
        selection.setSecondaryEnabled(dislike);
    }
}
