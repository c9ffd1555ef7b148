/*
 * Drives a selection held in the inherited current object, made of an audio index, a subtitle
 * index and a showing flag. It probes lookups such as findIndexByKey and findIndex, falling back
 * step by step until one returns something other than notFound. Three other copies follow current:
 * refreshLayout writes backup, saveState writes pending and clearFocus writes saved, each skipping
 * values excluded by a matchesNode or containsTransition check. restoreSaved copies pending back
 * into current and focusStart copies saved back. Many actions call refreshLayout and saveState
 * afterwards so the copies track the state they have just set.
 */
package unnamed;

/**
 * Handles selection state for the main menu
 */
public class NavigationController extends NavigationController2
{
	/**
	 * Sets the audio through applyOption, which ignores notFound, and then decides the subtitle.
	 * Items matching node (1,0) or (3,0) take the English defaults. Otherwise handleFlag(false)
	 * re-derives the subtitle only when isActive holds or subtitles are hidden, so a shown
	 * subtitle that is not active is kept.
	 */
	public void selectIndex(int itemId)
	{
		// move item pointer to the new item
		applyOption(itemId);
		boolean onTrailers = matchesNode(itemId, 1, 0) || matchesNode(itemId, 3, 0);
		if (onTrailers)
		{
			restoreDefaults();
		}
		else if (isActive() || !current.isShowing())
		{
			handleFlag(false);
		}
		refreshLayout();
	}

	/**
	 * Which check applies depends on the showing flag: shown subtitles need transition 2, hidden
	 * ones transition 3.
	 */
	public boolean isActive()
	{
		int subtitle = current.getSubtitle();
		return (current.isShowing() && containsTransition(subtitle, 2, 0))
				|| (!current.isShowing() && containsTransition(subtitle, 3, 0));
	}

	/**
	 * Records into pending through saveState before backup through refreshLayout, whereas
	 * setChannel below writes the same two fields without touching either copy.
	 */
	public void selectWithFlag(int targetId, boolean showing)
	{
		current.setSubtitle(targetId);
		current.setShowing(showing);

		saveState();

		refreshLayout();
	}

	public void setChannel(int code, boolean showing)
	{
		current.setSubtitle(code);

		current.setShowing(showing);
	}

	// Picks the linked option for the next or previous step based on the
	// current item
	public void handleFlag(boolean next)
	{
		Language languageCode = getSection(this.current.getAudio(), 0);

		if (next)
		{
			// With next set, the language of the subtitle's backup section is tried first with key
			// 0, then with key 3.
			int baseIndex = findIndexByKey(
					getBackupSection(this.current.getSubtitle(), 0), 0);

			if (baseIndex == notFound)
			{
				baseIndex = findIndexByKey(
						getBackupSection(this.current.getSubtitle(), 0), 3);
			}

			// An English backup section on a subtitle that passes transition 5 discards that
			// match, forcing the audio-language fallbacks below.
			if (containsTransition(this.current.getSubtitle(), 5, 0)
					&& getBackupSection(this.current.getSubtitle(), 0).equals(
							Language.ENGLISH))
			{
				baseIndex = notFound;
			}

			if (baseIndex != notFound)
			{
				selectWithFlag(baseIndex, true);
			}
			else
			{
				// Falls back in order to audio-language key 2 (shown), key 3 (hidden), and finally
				// commit, which hides the subtitle at defaultIndex.
				baseIndex = findIndexByKey(languageCode, 2);
				if (baseIndex != notFound)
				{
					selectWithFlag(baseIndex, true);
				}
				else
				{
					baseIndex = findIndexByKey(languageCode, 3);
					if (baseIndex != notFound)
					{
						selectWithFlag(baseIndex, false);
					}
					else
					{
						// no selectables, default to initial
						commit();
					}
				}
			}
		}
		else
		{
			// With next false the order is key 2 shown, key 3 hidden, key 0 hidden, and finally
			// the English defaults.
			int baseIndex = findIndexByKey(languageCode, 2);
			if (baseIndex != notFound)
			{
				selectWithFlag(baseIndex, true);
			}
			else
			{
				baseIndex = findIndexByKey(languageCode, 3);
				if (baseIndex != notFound)
				{
					selectWithFlag(baseIndex, false);
				}
				else
				{
					baseIndex = findIndexByKey(languageCode, 0);
					if (baseIndex != notFound)
					{
						selectWithFlag(baseIndex, false);
					}
					else
					{
						restoreDefaults();
					}
				}
			}
		}

		// Runs after every branch, including commit and restoreDefaults paths that may not refresh
		// backup, so backup ends on the final state.
		refreshLayout();
	}

	/**
	 * English key 2 gives a shown subtitle and key 3 a hidden one; if neither exists, commit hides
	 * the subtitle at defaultIndex.
	 */
	public void restoreDefaults()
	{
		int baseIndex = findIndexByKey(Language.ENGLISH, 2);
		if (baseIndex != notFound)
		{
			selectWithFlag(baseIndex, true);
		}
		else
		{
			baseIndex = findIndexByKey(Language.ENGLISH, 3);
			if (baseIndex != notFound)
			{
				selectWithFlag(baseIndex, false);
			}
			else
			{
				// no selectables, default to initial
				commit();
			}
		}
	}

	/**
	 * Computes a new audio, subtitle and showing triple from the current one and writes all three
	 * at the end, updating neither backup nor pending.
	 */
	public void applyFlag(boolean onMovie)
	{
		int baseIndex = this.current.getAudio();
		int languageNode = this.current.getSubtitle();
		boolean persist = this.current.isShowing();

		Language languageCode = getSection(baseIndex, 0);

		// Tree key 6 of the audio language selects the new audio. When it is notFound, or is
		// defaultIndex with an English section 1, the audio falls back to defaultIndex and the old
		// subtitle's backup language chooses the subtitle.
		int baseIndex2 = findIndexInTree(languageCode, 6);
		int languageNode2 = defaultIndex;
		boolean persist2 = false;

		if (baseIndex2 == notFound
				|| (baseIndex2 == defaultIndex && getSection(defaultIndex, 1)
						.equals(Language.ENGLISH)))
		{
			baseIndex2 = defaultIndex;

			// Shown subtitles qualify if they pass neither transition 2 nor 5, or if the English
			// backup test fails; hidden ones need transition 3 and a failed English test.
			// applyIndex uses the same guard.
			if ((persist && (!containsTransition(languageNode, 2, 0)
					&& !containsTransition(languageNode, 5, 0) || !isBackupSection(
					Language.ENGLISH, 0)))
					|| (!persist && containsTransition(languageNode, 3, 0) && !isBackupSection(Language.ENGLISH, 0)))
			{
				Language languageCode2 = getBackupSection(languageNode, 0);

				// Key 10 is searched before key 12, both using the old subtitle's backup node
				// value 0. Either hit shows the subtitle, and a miss leaves defaultIndex hidden.
				if (findIndex(languageCode2, 10, getBackupNodeValue(
						languageNode, 0)) != notFound)
				{
					languageNode2 = findIndex(languageCode2, 10,
							getBackupNodeValue(languageNode, 0));
					persist2 = true;
				}
				else if (findIndex(languageCode2, 12, getBackupNodeValue(
						languageNode, 0)) != notFound)
				{
					languageNode2 = findIndex(languageCode2, 12,
							getBackupNodeValue(languageNode, 0));
					persist2 = true;
				}
			}
			else
			{
				languageNode2 = defaultIndex;
				persist2 = false;
			}
		}
		else
		{
			languageNode2 = defaultIndex;
			persist2 = false;

			// Here the audio language supplies the subtitle: key 11 shows it, while key 12 keeps
			// it hidden.
			if (findIndexByKey(languageCode, 11) != notFound)
			{
				languageNode2 = findIndexByKey(languageCode, 11);
				persist2 = true;
			}
			else if (findIndexByKey(languageCode, 12) != notFound)
			{
				languageNode2 = findIndexByKey(languageCode, 12);
				persist2 = false;
			}

			// A shown subtitle passing neither transition 2 nor 5 then replaces that choice with
			// its own backup language, using the same key 10 then key 12 search.
			if (persist
					&& !(containsTransition(languageNode, 2, 0)
							|| containsTransition(languageNode, 5, 0)))
			{
				Language languageCode2 = getBackupSection(languageNode, 0);
				if (findIndex(languageCode2, 10, getBackupNodeValue(
						languageNode, 0)) != notFound)
				{
					languageNode2 = findIndex(languageCode2, 10,
							getBackupNodeValue(languageNode, 0));
					persist2 = true;
				}
				else if (findIndex(languageCode2, 12, getBackupNodeValue(
						languageNode, 0)) != notFound)
				{
					languageNode2 = findIndex(languageCode2, 12,
							getBackupNodeValue(languageNode, 0));
					persist2 = true;
				}
			}
		}

		this.current.setAudio(baseIndex2);
		this.current.setSubtitle(languageNode2);
		this.current.setShowing(persist2);
	}

	/**
	 * True only when i is the current audio and matches node (2,0); focusFirstSection uses this as
	 * its guard.
	 */
	public boolean isAvailable(int i)
	{
		return this.current.getAudio() == i && matchesNode(i, 2, 0);
	}

	public void clearSelection()
	{
		Language languageCode = getSection(this.current.getAudio(), 0);
		int baseIndex = findIndexByKey(languageCode, 2);
		if (baseIndex != notFound)
		{
			selectWithFlag(baseIndex, true);
		}
		else
		{
			baseIndex = findIndexByKey(languageCode, 3);
			if (baseIndex != notFound)
			{
				selectWithFlag(baseIndex, false);
			}
			else
			{
				restoreDefaults();
			}
		}
	}

	public boolean isLocked()
	{
		return matchesNode(this.current.getAudio(), 2, 0);
	}

	/**
	 * When i itself matches node (2,0), the refreshLayout inside applyOption skips it, so backup
	 * keeps the previous audio, which focusFirstSection later returns to.
	 */
	public void focusOnIndex(int i)
	{
		refreshLayout();

		if (!matchesNode(current.getPreviousAudio(), 2, 0))
		{
			backup.setAudio(current.getPreviousAudio());
		}

		// move item pointer to the new item
		applyOption(i);
		saveState();
	}

	/**
	 * Returns to backup's audio only while i is the current audio and matches node (2,0).
	 */
	public void focusFirstSection(int i)
	{
		if (!isAvailable(i))
		{
			return;
		}

		applyOption(backup.getAudio());

		refreshLayout();
	}

	/**
	 * Always resets the audio to defaultIndex and then derives a subtitle. Shown subtitles search
	 * their backup language, and hidden ones search the audio language unless it is English or
	 * Polish, trying key 10 before key 12; a miss leaves defaultIndex hidden.
	 */
	public void applyDefaults()
	{
		int baseIndex = this.current.getAudio();
		int languageNode = this.current.getSubtitle();
		boolean persist = this.current.isShowing();
		int baseIndex2 = defaultIndex;
		int languageNode2 = defaultIndex;
		boolean persist2 = false;

		if (persist)
		{

			Language languageCode2 = getBackupSection(languageNode, 0);

			if (findIndex(languageCode2, 10, getBackupNodeValue(languageNode, 0)) != notFound)
			{
				languageNode2 = findIndex(languageCode2, 10,
						getBackupNodeValue(languageNode, 0));
				persist2 = true;
			}
			else if (findIndex(languageCode2, 12, getBackupNodeValue(
					languageNode, 0)) != notFound)
			{
				languageNode2 = findIndex(languageCode2, 12,
						getBackupNodeValue(languageNode, 0));
				persist2 = true;
			}
		}
		else
		{
			Language languageCode = getSection(baseIndex, 0);

			if (languageCode.equals(Language.ENGLISH) || languageCode.equals(Language.POLISH))
			{
				// nothing
			}
			else if (findIndex(languageCode, 10, getBackupNodeValue(
					languageNode, 0)) != notFound)
			{
				languageNode2 = findIndex(languageCode, 10,
						getBackupNodeValue(languageNode, 0));
				persist2 = true;
			}
			else if (findIndex(languageCode, 12, getBackupNodeValue(
					languageNode, 0)) != notFound)
			{
				languageNode2 = findIndex(languageCode, 12,
						getBackupNodeValue(languageNode, 0));
				persist2 = true;
			}
		}

		this.current.setAudio(baseIndex2);
		this.current.setSubtitle(languageNode2);
		this.current.setShowing(persist2);
	}

	/**
	 * Keeps i as the audio and, under the guard shared with applyFlag, looks up key 13 in the
	 * subtitle's backup language using node value 1 of i. Otherwise the subtitle becomes
	 * defaultIndex, hidden.
	 */
	public void applyIndex(int i)
	{
		int languageNode = this.current.getSubtitle();
		boolean persist = this.current.isShowing();
		int baseIndex2 = i; // don't change the selected item
		int languageNode2 = defaultIndex;
		boolean persist2 = false;

		if ((persist && (!containsTransition(languageNode, 2,
				0) && !containsTransition(languageNode, 5,
				0) || !isBackupSection(Language.ENGLISH, 0)))
				|| (!persist && containsTransition(languageNode, 3,
						0) && !isBackupSection(Language.ENGLISH, 0)))
		{
			Language languageCode = getBackupSection(languageNode, 0);
			languageNode2 = findIndex(languageCode, 13, getNodeValue(
					baseIndex2, 0 + 1));
			if (languageNode2 != notFound)
			{
				persist2 = true;
			}
			else
			{
				languageNode2 = defaultIndex;
				persist2 = false;
			}
		}

		this.current.setAudio(baseIndex2);
		this.current.setSubtitle(languageNode2);
		this.current.setShowing(persist2);
	}

	/**
	 * Takes a snapshot into saved first. Then, unless a shown subtitle passes transition 5, it
	 * shows key 5 of the subtitle's backup language or of English, and if neither exists it
	 * re-selects the current subtitle hidden.
	 */
	public void focusCenter()
	{
		clearFocus();

		int languageNode = this.current.getSubtitle();
		boolean persist = this.current.isShowing();

		if (!(containsTransition(languageNode, 5, 0) && persist))
		{

			int baseIndex2 = notFound;

			if ((persist && (!containsTransition(languageNode, 2, 0) || !isBackupSection(
					Language.ENGLISH, 0)))
					|| (!persist && containsTransition(languageNode, 3,
							0) && !isBackupSection(Language.ENGLISH, 0)))
			{
				baseIndex2 = findIndexByKey(getBackupSection(languageNode, 0), 5);
			}
			else
			{
				baseIndex2 = findIndexByKey(Language.ENGLISH, 5);
			}

			// Catches a notFound from the backup-language lookup; in the English branch it repeats
			// the same search.
			if (baseIndex2 == notFound)
			{
				baseIndex2 = findIndexByKey(Language.ENGLISH, 5);
			}

			if (baseIndex2 != notFound)
			{
				selectWithFlag(baseIndex2, true);
			}
			else
			{
				selectWithFlag(this.current.getSubtitle(), false);
			}
		}
	}

	/** Restores the link state from the saved copy */
	public void focusStart()
	{
		current.setSubtitle(saved.getSubtitle());

		current.setShowing(saved.isShowing());
	}

	public void focusItem(int i)
	{
		// Records the state before the change into pending, which restoreSaved copies back into
		// current.
		saveState();

		int baseIndex = this.current.getAudio();
		int languageNode = this.current.getSubtitle();
		boolean persist = this.current.isShowing();

		// The default subtitle is findMinIndex(6, i), hidden, and the branches below may replace
		// it.
		int subId2 = findMinIndex(6, i);
		boolean persist2 = false;

		Language languageCode = getSection(baseIndex, 0);

		boolean match = findIndexStrict(languageCode, 4, i) != notFound;

		if (!match)
		{
			languageCode = Language.ENGLISH;
		}

		// If English also has no key-4 entry for i, baseIndex2 is notFound and is still written to
		// the audio.
		int baseIndex2 = findIndexStrict(languageCode, 4, i);

		this.current.setAudio(baseIndex2);

		// A non-English audio language first offers key 7 (shown), then key 8 (hidden).
		if (!languageCode.equals(Language.ENGLISH))
		{
			if (findIndex(languageCode, 7, i) != notFound)
			{
				subId2 = findIndex(languageCode, 7, i);
				persist2 = true;
			}
			else if (findIndex(languageCode, 8, i) != notFound)
			{
				subId2 = findIndex(languageCode, 8, i);
				persist2 = false;
			}
		}

		// Unlike applyFlag's guard, hidden subtitles qualify here with either transition 3 or
		// transition 2.
		if ((persist && (!containsTransition(languageNode, 2,
				0) && !containsTransition(languageNode, 5,
				0) || !isBackupSection(Language.ENGLISH, 0)))
				|| (!persist && (containsTransition(languageNode, 3,
						0) || containsTransition(languageNode, 2,
						0)) && !isBackupSection(Language.ENGLISH, 0)))
		{
			Language languageCode3 = getBackupSection(languageNode, 0);

			// This reduces to English audio or isActive() being false. In those cases the
			// backup-language keys 6 and then 8 are tried, and both show the subtitle.
			if (languageCode.equals(Language.ENGLISH)
					|| (!languageCode.equals(Language.ENGLISH) && !isActive()))
			{
				if (findIndex(languageCode3, 6, i) != notFound)
				{
					subId2 = findIndex(languageCode3, 6, i);
					persist2 = true;
				}
				else if (findIndex(languageCode3, 8, i) != notFound)
				{
					subId2 = findIndex(languageCode3, 8, i);
					persist2 = true;
				}
			}

			// Setting languageNode to notFound forces the findMinIndex default below. Without this
			// branch, the next test passes only if getSubtitle itself returned notFound.
			if (findIndexByKey(Language.ENGLISH, 1) != notFound
					&& (persist && (containsTransition(languageNode,
							0, 0) || containsTransition(
							languageNode, 3, 0)) && isBackupSection(
							Language.ENGLISH, 0)))
			{
				languageNode = notFound;
			}

			if (languageNode == notFound)
			{
				subId2 = findMinIndex(6, i);
				persist2 = false;
			}
		}
		else
		{
			subId2 = findMinIndex(6, i);
			persist2 = false;
		}

		// Writes subtitle and showing without refreshing backup or pending.
		setChannel(subId2, persist2);
	}

	/**
	 * Copies all three fields to saved, and skips the copy entirely when a shown subtitle passes
	 * transition 5.
	 */
	public void clearFocus()
	{
		int baseIndex = this.current.getAudio();
		int languageNode = this.current.getSubtitle();
		boolean persist = this.current.isShowing();

		if (!(containsTransition(languageNode, 5, 0) && persist))
		{
			saved.setAudio(baseIndex);

			saved.setSubtitle(languageNode);

			saved.setShowing(persist);
		}
	}

	/**
	 * Reads pending, not saved; focusStart is the method that reads saved.
	 */
	public void restoreSaved()
	{
		current.setAudio(pending.getAudio());
		current.setSubtitle(pending.getSubtitle());
		current.setShowing(pending.isShowing());
	}

	// Copies the current state into the pending copy
	public void saveState()
	{
		int currentVal = this.current.getAudio();
		int mkb = this.current.getSubtitle();
		boolean currentPageVal = this.current.isShowing();

		// Audio matching node (4,0) is not recorded, so pending keeps the last audio that did not
		// match.
		if (!matchesNode(currentVal, 4, 0))
		{
			pending.setAudio(currentVal);
		}

		// Subtitle and showing are recorded together and are skipped only when a shown subtitle
		// passes transition 6.
		if (!(containsTransition(mkb, 6, 0) && currentPageVal))
		{
			pending.setSubtitle(mkb);

			pending.setShowing(currentPageVal);
		}
	}

	// Copies the current state into the backup copy
	public void refreshLayout()
	{
		int movieIndex = this.current.getAudio();
		int submodule = this.current.getSubtitle();
		boolean persist = this.current.isShowing();

		// Follows the same pattern with node (2,0) for audio and transition 4 for shown subtitles;
		// isSearching tests exactly that second condition.
		if (!matchesNode(movieIndex, 2, 0))
		{
			this.backup.setAudio(movieIndex);
		}

		if (!(containsTransition(submodule, 4, 0) && persist))
		{
			this.backup.setSubtitle(submodule);
			this.backup.setShowing(persist);
		}
	}

	public boolean isSearching()
	{
		int languageNode = this.current.getSubtitle();
		boolean persist = this.current.isShowing();
		return containsTransition(languageNode, 4, 0) && persist;
	}

	public void commit()
	{
		// Hides the subtitle at defaultIndex and records the result into pending, but not into
		// backup.
		current.setShowing(false);
		current.setSubtitle(defaultIndex);
		saveState();
	}

	public void applySections(Language languageCode, Language subtitleCode)
	{
		// The audio comes from tree key 0 of languageCode, or from English when that is missing.
		int baseIndex = findIndexInTree(languageCode, 0);
		if (baseIndex == notFound)
		{
			baseIndex = findIndexInTree(Language.ENGLISH, 0);
		}
		selectIndex(baseIndex);

		int languageNode = findIndexByKey(subtitleCode, 0);
		// The subtitle is shown only when the English current-section test holds and subtitleCode
		// is not English. Key 0 is tried first, then key 3, then the English defaults.
		boolean persist = isCurrentSection(Language.ENGLISH, 0)
				&& subtitleCode != Language.ENGLISH;

		if (languageNode != notFound)
		{
			selectWithFlag(languageNode, persist);
		}
		else
		{
			languageNode = findIndexByKey(subtitleCode, 3);
			if (languageNode != notFound)
			{
				selectWithFlag(languageNode, persist);
			}
			else
			{
				restoreDefaults();
			}
		}

		refreshLayout();

		// Ends by taking a snapshot into saved, which focusStart copies back into current.
		clearFocus();
	}

	/** Move item pointer to the specified item option */
	public void applyOption(int itemId)
	{
		// A notFound id is ignored, so callers such as applySections can pass a failed lookup
		// straight in.
		if (itemId != notFound)
		{
			this.current.setAudio(itemId);
			refreshLayout();
			saveState();
		}
	}
}
