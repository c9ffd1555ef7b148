/*
 * Track-selection rules that write the audio index, subtitle index and subtitle visibility into
 * the shared current state. Most entry points pick an English type-0 audio entry and then a
 * Japanese subtitle, trying type 0 before type 3. focusItem uses saveState to snapshot the state,
 * then swaps in a variant-matched choice, and restoreSaved copies the snapshot back.
 */
package unnamed;

public class ExtendedNavigator extends NavigationBase {

	/**
	 * Arguably unused arguments lang and lang2
	 */
	public void applySections(Language lang, Language lang2) {
		int index = findIndexInTree(Language.ENGLISH, 0);
		applyOption(index);
		// always select Japanese subtitles if available
		index = findIndexByKey(Language.JAPANESE, 0);
		// No Japanese type-0 entry, so fall back to a Japanese type-3 one; if both miss, notFound
		// is passed on.
		if (index == notFound) {
			index = findIndexByKey(Language.JAPANESE, 3);
		}
		selectWithFlag(index, true);
	}

	public void focusFirstSection(int value) {
		applyOption(value);
		// Calls clearSelection when the chosen entry is already Japanese or no Japanese type-4
		// track shares its category-0 variant; otherwise that track is selected and shown.
		if (getSection(value, 0) == Language.JAPANESE
				|| findIndex(
						Language.JAPANESE, 4,
						getNodeValue(value, 0)) == notFound) {
			clearSelection();
			return;
		}
		selectWithFlag(
				findIndex(
						Language.JAPANESE, 4,
						getNodeValue(value, 0)), true);
	}

	public void applyIfAvailable(int value) {
		// Does nothing unless isAvailable approves value; value plays no other part in the choice.
		if (!isAvailable(value)) {
			return;
		}
		int index = findIndexInTree(Language.ENGLISH, 0);
		applyOption(index);
		// always select Japanese subtitles if available
		index = findIndexByKey(Language.JAPANESE, 0);
		if (index == notFound) {
			index = findIndexByKey(Language.JAPANESE, 3);
		}
		selectWithFlag(index, true);
	}

	public void onFocusCenter() {
	}

	public void applyItemState(int value) {
		current.setAudio(findIndexInTreeForGroup(value, Language.ENGLISH, 6));
		int subtitle = findStream(value, Language.JAPANESE, 10);
		// A missing type-10 subtitle falls back to defaultIndex and hides subtitles.
		current.setSubtitle(subtitle != notFound ? subtitle : defaultIndex);
		current.setShowing(subtitle != notFound);
	}

	public void applyItemOption(int value, boolean lang) {
		current.setAudio(findIndexInTreeForGroup(value, Language.JAPANESE, 6));
		if (findStream(value, Language.JAPANESE, 11) != notFound) {
			current.setSubtitle(findStream(value, Language.JAPANESE, 11));
			current.setShowing(true);
		} else {
			current.setShowing(false);
			current.setSubtitle(defaultIndex);
		}
	}

	public void applyIndexPair(int value, int value2) {
		current.setAudio(value2);
		current.setSubtitle(findIndexForGroup(value, Language.JAPANESE, 13, getNodeValueForGroup(value2, 1, value)));
		current.setShowing(true);
	}

	public void focusCenter() {
		int index = findIndexByKey(Language.JAPANESE, 5);
		if (index == notFound) {
			index = findIndexByKey(Language.ENGLISH, 5);
		}
		selectWithFlag(index, true);
	}

	public void focusStart() {
		int index = findIndexInTree(Language.ENGLISH, 0);
		applyOption(index);
		// always select Japanese subtitles if available
		index = findIndexByKey(Language.JAPANESE, 0);
		if (index == notFound) {
			index = findIndexByKey(Language.JAPANESE, 3);
		}
		selectWithFlag(index, true);
	}

	public void onReset() {
	}

	public void focusItem(int value) {
		// Snapshot first, so restoreSaved can undo the changes below.
		saveState();
		int oldAudio = current.getAudio();
		int oldSubtitle = current.getSubtitle();
		boolean oldShowing = current.isShowing();
		Language targetLang = Language.JAPANESE;
		// Prefers Japanese type-4 audio whose variant equals value, then English; if neither
		// exists, notFound becomes the audio.
		if (findIndexStrict(targetLang, 4, value) == notFound)
			targetLang = Language.ENGLISH;
		int audio2 = findIndexStrict(targetLang, 4, value);
		current.setAudio(audio2);

		int index = findIndex(Language.JAPANESE, 6, value);
		boolean checkedIndex = true;
		// Without a Japanese type-6 match, the lowest type-6 track id with this variant is used
		// and passed on with false.
		if (index == notFound) {
			index = findMinIndex(6, value);
			checkedIndex = false;
		}

		setItemState(index, checkedIndex);
	}

	public void restoreSaved() {
		current.setAudio(saved.getAudio());
		current.setSubtitle(saved.getSubtitle());
		current.setShowing(saved.isShowing());
	}

	public void saveState() {
		int curr_a = current.getAudio();
		int curr_s = current.getSubtitle();
		boolean showing = current.isShowing();
		// Type-4 audio and a shown type-6 subtitle are not saved, so saved keeps the last choice
		// outside those types.
		if (!matchesNode(curr_a, 4, 0)) {
			saved.setAudio(curr_a);
		}
		if (!containsTransition(curr_s, 6, 0) || !showing) {
			saved.setSubtitle(curr_s);
			saved.setShowing(showing);
		}
	}
}
