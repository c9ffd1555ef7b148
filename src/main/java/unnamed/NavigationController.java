package unnamed;

/**
 * Handles selection state for the main menu
 */
public class NavigationController extends NavigationController2
{
	public void selectIndex(int itemId)
	{
		// move item pointer to the new item
		applyOption(itemId);
		boolean onTrailers = matchesNode(itemId, 1, 0) || matchesNode(itemId, 3, 0);
		if (onTrailers)
		{
			restoreDefaults();
		}
		else if (isActive() || !current.isLinked())
		{
			handleFlag(false);
		}
		refreshLayout();
	}

	public boolean isActive()
	{
		int mkb = current.getLink();
		return (current.isLinked() && containsTransition(mkb, 2, 0))
				|| (!current.isLinked() && containsTransition(mkb, 3, 0));
	}

	public void selectWithFlag(int targetId, boolean persist)
	{
		current.setLink(targetId);
		current.setLinked(persist);

		saveState();

		refreshLayout();
	}

	public void setChannel(int code, boolean persist)
	{
		current.setLink(code);

		current.setLinked(persist);
	}

	// Picks the linked option for the next or previous step based on the
	// current item
	public void handleFlag(boolean next)
	{
		Language languageCode = getSection(this.current.getItem(), 0);

		if (next)
		{
			int baseIndex = findIndexByKey(
					getBackupSection(this.current.getLink(), 0), 0);

			if (baseIndex == noneIndex)
			{
				baseIndex = findIndexByKey(
						getBackupSection(this.current.getLink(), 0), 3);
			}

			if (containsTransition(this.current.getLink(), 5, 0)
					&& getBackupSection(this.current.getLink(), 0).equals(
							Language.ENGLISH))
			{
				baseIndex = noneIndex;
			}

			if (baseIndex != noneIndex)
			{
				selectWithFlag(baseIndex, true);
			}
			else
			{
				baseIndex = findIndexByKey(languageCode, 2);
				if (baseIndex != noneIndex)
				{
					selectWithFlag(baseIndex, true);
				}
				else
				{
					baseIndex = findIndexByKey(languageCode, 3);
					if (baseIndex != noneIndex)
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
			int baseIndex = findIndexByKey(languageCode, 2);
			if (baseIndex != noneIndex)
			{
				selectWithFlag(baseIndex, true);
			}
			else
			{
				baseIndex = findIndexByKey(languageCode, 3);
				if (baseIndex != noneIndex)
				{
					selectWithFlag(baseIndex, false);
				}
				else
				{
					baseIndex = findIndexByKey(languageCode, 0);
					if (baseIndex != noneIndex)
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

		refreshLayout();
	}

	public void restoreDefaults()
	{
		int baseIndex = findIndexByKey(Language.ENGLISH, 2);
		if (baseIndex != noneIndex)
		{
			selectWithFlag(baseIndex, true);
		}
		else
		{
			baseIndex = findIndexByKey(Language.ENGLISH, 3);
			if (baseIndex != noneIndex)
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

	public void applyFlag(boolean onMovie)
	{
		int baseIndex = this.current.getItem();
		int languageNode = this.current.getLink();
		boolean persist = this.current.isLinked();

		Language languageCode = getSection(baseIndex, 0);

		int baseIndex2 = findIndexInTree(languageCode, 6);
		int languageNode2 = firstIndex;
		boolean persist2 = false;

		if (baseIndex2 == noneIndex
				|| (baseIndex2 == firstIndex && getSection(firstIndex, 1)
						.equals(Language.ENGLISH)))
		{
			baseIndex2 = firstIndex;

			if ((persist && (!containsTransition(languageNode, 2, 0)
					&& !containsTransition(languageNode, 5, 0) || !isBackupSection(
					Language.ENGLISH, 0)))
					|| (!persist && containsTransition(languageNode, 3, 0) && !isBackupSection(Language.ENGLISH, 0)))
			{
				Language languageCode2 = getBackupSection(languageNode, 0);

				if (findIndex(languageCode2, 10, getBackupNodeValue(
						languageNode, 0)) != noneIndex)
				{
					languageNode2 = findIndex(languageCode2, 10,
							getBackupNodeValue(languageNode, 0));
					persist2 = true;
				}
				else if (findIndex(languageCode2, 12, getBackupNodeValue(
						languageNode, 0)) != noneIndex)
				{
					languageNode2 = findIndex(languageCode2, 12,
							getBackupNodeValue(languageNode, 0));
					persist2 = true;
				}
			}
			else
			{
				languageNode2 = firstIndex;
				persist2 = false;
			}
		}
		else
		{
			languageNode2 = firstIndex;
			persist2 = false;

			if (findIndexByKey(languageCode, 11) != noneIndex)
			{
				languageNode2 = findIndexByKey(languageCode, 11);
				persist2 = true;
			}
			else if (findIndexByKey(languageCode, 12) != noneIndex)
			{
				languageNode2 = findIndexByKey(languageCode, 12);
				persist2 = false;
			}

			if (persist
					&& !(containsTransition(languageNode, 2, 0)
							|| containsTransition(languageNode, 5, 0)))
			{
				Language languageCode2 = getBackupSection(languageNode, 0);
				if (findIndex(languageCode2, 10, getBackupNodeValue(
						languageNode, 0)) != noneIndex)
				{
					languageNode2 = findIndex(languageCode2, 10,
							getBackupNodeValue(languageNode, 0));
					persist2 = true;
				}
				else if (findIndex(languageCode2, 12, getBackupNodeValue(
						languageNode, 0)) != noneIndex)
				{
					languageNode2 = findIndex(languageCode2, 12,
							getBackupNodeValue(languageNode, 0));
					persist2 = true;
				}
			}
		}

		this.current.setItem(baseIndex2);
		this.current.setLink(languageNode2);
		this.current.setLinked(persist2);
	}

	public boolean isAvailable(int i)
	{
		return this.current.getItem() == i && matchesNode(i, 2, 0);
	}

	public void clearSelection()
	{
		Language languageCode = getSection(this.current.getItem(), 0);
		int baseIndex = findIndexByKey(languageCode, 2);
		if (baseIndex != noneIndex)
		{
			selectWithFlag(baseIndex, true);
		}
		else
		{
			baseIndex = findIndexByKey(languageCode, 3);
			if (baseIndex != noneIndex)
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
		return matchesNode(this.current.getItem(), 2, 0);
	}

	public void focusOnIndex(int i)
	{
		refreshLayout();

		if (!matchesNode(current.getLastItem(), 2, 0))
		{
			backup.setItem(current.getLastItem());
		}

		// move item pointer to the new item
		applyOption(i);
		saveState();
	}

	public void focusFirstSection(int i)
	{
		if (!isAvailable(i))
		{
			return;
		}

		applyOption(backup.getItem());

		refreshLayout();
	}

	public void applyDefaults()
	{
		int baseIndex = this.current.getItem();
		int languageNode = this.current.getLink();
		boolean persist = this.current.isLinked();
		int baseIndex2 = firstIndex;
		int languageNode2 = firstIndex;
		boolean persist2 = false;

		if (persist)
		{

			Language languageCode2 = getBackupSection(languageNode, 0);

			if (findIndex(languageCode2, 10, getBackupNodeValue(languageNode, 0)) != noneIndex)
			{
				languageNode2 = findIndex(languageCode2, 10,
						getBackupNodeValue(languageNode, 0));
				persist2 = true;
			}
			else if (findIndex(languageCode2, 12, getBackupNodeValue(
					languageNode, 0)) != noneIndex)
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
					languageNode, 0)) != noneIndex)
			{
				languageNode2 = findIndex(languageCode, 10,
						getBackupNodeValue(languageNode, 0));
				persist2 = true;
			}
			else if (findIndex(languageCode, 12, getBackupNodeValue(
					languageNode, 0)) != noneIndex)
			{
				languageNode2 = findIndex(languageCode, 12,
						getBackupNodeValue(languageNode, 0));
				persist2 = true;
			}
		}

		this.current.setItem(baseIndex2);
		this.current.setLink(languageNode2);
		this.current.setLinked(persist2);
	}

	public void applyIndex(int i)
	{
		int baseIndex = this.current.getItem();
		int languageNode = this.current.getLink();
		boolean persist = this.current.isLinked();
		int baseIndex2 = i; // don't change the selected item
		int languageNode2 = firstIndex;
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
			if (languageNode2 != noneIndex)
			{
				persist2 = true;
			}
			else
			{
				languageNode2 = firstIndex;
				persist2 = false;
			}
		}

		this.current.setItem(baseIndex2);
		this.current.setLink(languageNode2);
		this.current.setLinked(persist2);
	}

	public void focusCenter()
	{
		clearFocus();

		int baseIndex = this.current.getItem();
		int languageNode = this.current.getLink();
		boolean persist = this.current.isLinked();

		if (!(containsTransition(languageNode, 5, 0) && persist))
		{

			int baseIndex2 = noneIndex;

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

			if (baseIndex2 == noneIndex)
			{
				baseIndex2 = findIndexByKey(Language.ENGLISH, 5);
			}

			if (baseIndex2 != noneIndex)
			{
				selectWithFlag(baseIndex2, true);
			}
			else
			{
				selectWithFlag(this.current.getLink(), false);
			}
		}
	}

	/** Restores the link state from the saved copy */
	public void focusStart()
	{
		current.setLink(saved.getLink());

		current.setLinked(saved.isLinked());
	}

	public void focusItem(int i)
	{
		saveState();

		int baseIndex = this.current.getItem();
		int languageNode = this.current.getLink();
		boolean persist = this.current.isLinked();

		int subId2 = findMinIndex(6, i);
		boolean persist2 = false;

		Language languageCode = getSection(baseIndex, 0);

		boolean match = findIndexStrict(languageCode, 4, i) != noneIndex;

		if (!match)
		{
			languageCode = Language.ENGLISH;
		}

		int baseIndex2 = findIndexStrict(languageCode, 4, i);

		this.current.setItem(baseIndex2);

		if (!languageCode.equals(Language.ENGLISH))
		{
			if (findIndex(languageCode, 7, i) != noneIndex)
			{
				subId2 = findIndex(languageCode, 7, i);
				persist2 = true;
			}
			else if (findIndex(languageCode, 8, i) != noneIndex)
			{
				subId2 = findIndex(languageCode, 8, i);
				persist2 = false;
			}
		}

		if ((persist && (!containsTransition(languageNode, 2,
				0) && !containsTransition(languageNode, 5,
				0) || !isBackupSection(Language.ENGLISH, 0)))
				|| (!persist && (containsTransition(languageNode, 3,
						0) || containsTransition(languageNode, 2,
						0)) && !isBackupSection(Language.ENGLISH, 0)))
		{
			Language languageCode3 = getBackupSection(languageNode, 0);

			if (languageCode.equals(Language.ENGLISH)
					|| (!languageCode.equals(Language.ENGLISH) && !isActive()))
			{
				if (findIndex(languageCode3, 6, i) != noneIndex)
				{
					subId2 = findIndex(languageCode3, 6, i);
					persist2 = true;
				}
				else if (findIndex(languageCode3, 8, i) != noneIndex)
				{
					subId2 = findIndex(languageCode3, 8, i);
					persist2 = true;
				}
			}

			if (findIndexByKey(Language.ENGLISH, 1) != noneIndex
					&& (persist && (containsTransition(languageNode,
							0, 0) || containsTransition(
							languageNode, 3, 0)) && isBackupSection(
							Language.ENGLISH, 0)))
			{
				languageNode = noneIndex;
			}

			if (languageNode == noneIndex)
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

		setChannel(subId2, persist2);
	}

	public void clearFocus()
	{
		int baseIndex = this.current.getItem();
		int languageNode = this.current.getLink();
		boolean persist = this.current.isLinked();

		if (!(containsTransition(languageNode, 5, 0) && persist))
		{
			saved.setItem(baseIndex);

			saved.setLink(languageNode);

			saved.setLinked(persist);
		}
	}

	public void restoreSaved()
	{
		current.setItem(pending.getItem());
		current.setLink(pending.getLink());
		current.setLinked(pending.isLinked());
	}

	// Copies the current state into the pending copy
	public void saveState()
	{
		int currentVal = this.current.getItem();
		int mkb = this.current.getLink();
		boolean currentPageVal = this.current.isLinked();

		if (!matchesNode(currentVal, 4, 0))
		{
			pending.setItem(currentVal);
		}

		if (!(containsTransition(mkb, 6, 0) && currentPageVal))
		{
			pending.setLink(mkb);

			pending.setLinked(currentPageVal);
		}
	}

	// Copies the current state into the backup copy
	public void refreshLayout()
	{
		int movieIndex = this.current.getItem();
		int submodule = this.current.getLink();
		boolean persist = this.current.isLinked();

		if (!matchesNode(movieIndex, 2, 0))
		{
			this.backup.setItem(movieIndex);
		}

		if (!(containsTransition(submodule, 4, 0) && persist))
		{
			this.backup.setLink(submodule);
			this.backup.setLinked(persist);
		}
	}

	public boolean isSearching()
	{
		int languageNode = this.current.getLink();
		boolean persist = this.current.isLinked();
		return containsTransition(languageNode, 4, 0) && persist;
	}

	public void commit()
	{
		current.setLinked(false);
		current.setLink(firstIndex);
		saveState();
	}

	public void applySections(Language languageCode, Language subtitleCode)
	{
		int baseIndex = findIndexInTree(languageCode, 0);
		if (baseIndex == noneIndex)
		{
			baseIndex = findIndexInTree(Language.ENGLISH, 0);
		}
		selectIndex(baseIndex);

		int languageNode = findIndexByKey(subtitleCode, 0);
		boolean persist = isCurrentSection(Language.ENGLISH, 0)
				&& subtitleCode != Language.ENGLISH;

		if (languageNode != noneIndex)
		{
			selectWithFlag(languageNode, persist);
		}
		else
		{
			languageNode = findIndexByKey(subtitleCode, 3);
			if (languageNode != noneIndex)
			{
				selectWithFlag(languageNode, persist);
			}
			else
			{
				restoreDefaults();
			}
		}

		refreshLayout();

		clearFocus();
	}

	/** Move item pointer to the specified item option */
	public void applyOption(int itemId)
	{
		if (itemId != noneIndex)
		{
			this.current.setItem(itemId);
			refreshLayout();
			saveState();
		}
	}
}
