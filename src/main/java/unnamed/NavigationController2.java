/*
 * Base for stream filters that choose audio and subtitle tracks. Each filter entry point stores
 * the given layer in table and the given state in current, runs abstract hooks that edit current
 * in place, and returns that same object; only filterBetween starts from a fresh default state.
 * The lookup helpers read table and current, so they work only after an entry point has set both.
 * They scan tracks in iteration order and return the first matching track id, or notFound.
 */
package unnamed;

public abstract class NavigationController2 implements StreamFilter {
	/**
	 * Subtitle index that subclasses fall back to when no subtitle is chosen.
	 */
	int defaultIndex = 1;
	/**
	 * Sentinel returned by the finders when no track matches.
	 */
	int notFound = -1;
	SpriteGroup table;
	protected AudioSubtitleState current;
	AudioSubtitleState backup = new AudioSubtitleState();
	AudioSubtitleState pending = new AudioSubtitleState();
	AudioSubtitleState saved = new AudioSubtitleState();

	public AudioSubtitleState filterNext(SpriteGroup layer, AudioSubtitleState state) {
		table = layer;
		current = state;
		// A type-2 audio entry in category 0 goes to focusOnIndex; any other goes to selectIndex.
		if (matchesNode(current.getAudio(), 2, 0))
			focusOnIndex(current.getAudio());
		else
			selectIndex(current.getAudio());
		return current;
	}

	public AudioSubtitleState filterPrevious(SpriteGroup layer, AudioSubtitleState state) {
		table = layer;
		current = state;
		selectWithFlag(state.getSubtitle(), state.isShowing());
		return current;
	}

	public AudioSubtitleState filterFirst(SpriteGroup layer, AudioSubtitleState state) {
		table = layer;
		current = state;
		handleFlag(false);
		return current;
	}

	public AudioSubtitleState filterAt(SpriteGroup layer, AudioSubtitleState state, int audio) {
		table = layer;
		current = state;
		focusFirstSection(audio);
		return current;
	}

	public AudioSubtitleState filterBetween(SpriteGroup layer, Language lang, Language lang2) {
		table = layer;
		// A fresh state means audio 1, subtitle 1, hidden, until applySections changes it.
		current = new AudioSubtitleState();
		applySections(lang, lang2);
		return current;
	}

	public AudioSubtitleState filterDirection(SpriteGroup layer, AudioSubtitleState state, boolean flag, int playlist) {
		table = layer;
		current = state;
		// applyFlag always receives true here, since it runs only when flag is set.
		if (flag)
			applyFlag(flag);
		else
			applyDefaults();
		return current;
	}

	public AudioSubtitleState filterRange(SpriteGroup layer, AudioSubtitleState state, int audio, int playlist) {
		table = layer;
		current = state;
		applyIndex(audio);
		return current;
	}

	public AudioSubtitleState filter(SpriteGroup layer, AudioSubtitleState state, boolean flag) {
		table = layer;
		current = state;
		if (flag)
			focusCenter();
		else
			focusStart();
		return current;
	}

	public AudioSubtitleState filterOrdered(SpriteGroup layer, AudioSubtitleState state, int pipStream, boolean flag) {
		table = layer;
		current = state;
		if (flag)
			focusItem(pipStream);
		else
			restoreSaved();
		return current;
	}

	public boolean matchesNode(int audio, int type, int category) {
		return table.findEntry(audio, category).getType() == type;
	}

	public boolean containsTransition(int subtitleIndex, int type, int category) {
		// Only a track with the same id, category and type counts; a same-id track of another type
		// in that category does not end the scan.
		CellIterator iter = table.getIterator();
		boolean isContainType = false;
		while (iter.hasNext()) {
			Track info = iter.next();
			if (info.getTrackId() == subtitleIndex && Codes.categoryOf(info.getType()) == category) {
				if (info.getType() == type) {
					isContainType = true;
					break;
				}
			}
		}
		return isContainType;
	}

	public Language getSection(int index, int j) {
		return table.findEntry(index, j).getLanguage();
	}

	/**
	 * Same lookup as getSection, but through findCell rather than findEntry.
	 */
	public Language getBackupSection(int index, int j) {
		return table.findCell(index, j).getLanguage();
	}

	public int getNodeValue(int index, int j) {
		return table.findEntry(index, j).getVariant();
	}

	public int getBackupNodeValue(int index, int j) {
		return table.findCell(index, j).getVariant();
	}

	public int findMinIndex(int type, int variant) {
		CellIterator iter = table.getIterator();
		int minIndex = notFound;
		while (iter.hasNext()) {
			Track info = iter.next();
			// Language is ignored; among tracks of this type and variant the smallest id wins,
			// e.g. ids 7, 3, 5 give 3.
			if (info.getType() == type && info.getVariant() == variant && (minIndex >= info.getTrackId() || minIndex == notFound)) {
				minIndex = info.getTrackId();
			}
		}
		return minIndex;
	}

	/**
	 * Walks table's cell iterator, whereas findIndexInTree and findIndexStrict walk the link map.
	 */
	public int findIndex(Language lang, int type, int variant) {
		CellIterator iter = table.getIterator();
		while (iter.hasNext()) {
			Track info = iter.next();
			if (info.getLanguage().equals(lang) && info.getType() == type && info.getVariant() == variant)
				return info.getTrackId();
		}
		return notFound;
	}

	public int findIndexByKey(Language key, int type) {
		CellIterator iter = table.getIterator();
		while (iter.hasNext()) {
			Track info = iter.next();
			// Variant is not compared, unlike findIndex.
			if (info.getLanguage().equals(key) && info.getType() == type)
				return info.getTrackId();
		}
		return notFound;
	}

	public int findIndexInTree(Language lang, int type) {
		LinkIterator iter = table.getMap();
		while (iter.hasNext()) {
			Track info = iter.next();
			if (info.getLanguage().equals(lang) && info.getType() == type)
				return info.getTrackId();
		}
		return notFound;
	}

	public boolean isCurrentSection(Language lang, int index) {
		// Checks the language of the current audio's entry, whereas isBackupSection checks the
		// current subtitle's cell.
		return lang.equals(table.findEntry(current.getAudio(), index).getLanguage());
	}

	public boolean isBackupSection(Language lang, int index) {
		return lang.equals(table.findCell(current.getSubtitle(), index).getLanguage());
	}

	/**
	 * Same match rule as findIndex, but over the link map.
	 */
	public int findIndexStrict(Language lang, int type, int variant) {
		LinkIterator iter = table.getMap();
		while (iter.hasNext()) {
			Track info = iter.next();
			if (info.getLanguage().equals(lang) && info.getType() == type && info.getVariant() == variant)
				return info.getTrackId();
		}
		return notFound;
	}
	public abstract boolean isActive();

	public abstract void selectIndex(int index);

	public abstract void selectWithFlag(int index, boolean showing);

	public abstract void handleFlag(boolean flag);

	public abstract void restoreDefaults();

	public abstract boolean isAvailable(int index);

	public abstract void clearSelection();

	public abstract void focusOnIndex(int value);

	public abstract boolean isLocked();

	public abstract void focusFirstSection(int value);

	public abstract void applyDefaults();

	public abstract void applyIndex(int nextIndex);

	public abstract void focusCenter();

	public abstract void applyOption(int index);

	public abstract void focusStart();

	public abstract void focusItem(int value);

	public abstract void clearFocus();

	public abstract void restoreSaved();

	public abstract void saveState();

	public abstract void refreshLayout();

	public abstract boolean isSearching();

	public abstract void commit();

	public abstract void applyFlag(boolean lang);

	public abstract void applySections(Language lang, Language lang2);
}
