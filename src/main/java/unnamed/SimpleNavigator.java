/*
 * Concrete track-selection rules over NavigationController2, each editing the shared current
 * state. Subtitle picks made through selectWithFlag are also recorded into saved by saveState.
 * setItemState, used only by focusItem, skips that step, so restoreSaved can later bring back the
 * state from before the swap.
 */
package unnamed;

public class SimpleNavigator extends NavigationController2 {
	public boolean isActive() {
		int subtitle2 = current.getSubtitle();
		// Active when shown subtitles are a type-2 track in category 0, or hidden ones a type-3
		// track.
		return (current.isShowing() && containsTransition(subtitle2, 2, 0))
				|| (!current.isShowing() && containsTransition(subtitle2, 3, 0));
	}

	public void selectIndex(int value) {
		applyOption(value);
	}

	public void selectWithFlag(int value, boolean showing) {
		current.setSubtitle(value);
		current.setShowing(showing);
		// Records the choice into saved, subject to saveState's type filters.
		saveState();
	}

	public void setItemState(int value, boolean showing) {
		current.setSubtitle(value);
		current.setShowing(showing);
	}

	public void handleFlag(boolean bool) {
		commit();
	}

	public void restoreDefaults() {
		commit();
	}

	public void onEnter() {
	}

	public void clearSelection() {
	}

	public boolean isLocked() {
		return false;
	}

	public boolean isAvailable(int value) {
		return false;
	}

	public void focusOnIndex(int value) {
		applyOption(value);
		selectWithFlag(
				findIndex(
						Language.JAPANESE,
						4,
						getNodeValue(
								value, 0)), true);
	}

	/**
	 * Arguably unused argument value
	 */
	public void focusFirstSection(int value) {
		applyOption(findIndexInTree(Language.ENGLISH, 0));
		// always select Japanese subtitles if available
		int index = findIndexByKey(Language.JAPANESE, 0);
		// Japanese type-0 subtitle first, then type 3; if both are absent, notFound is stored as
		// the subtitle.
		if (index == notFound)
			index = findIndexByKey(Language.JAPANESE, 3);
		selectWithFlag(index, true);
	}

	/**
	 * Applies defaults to Menu Controller state
	 *
	 */
	public void applyDefaults() {
		current.setAudio(findIndexInTree(Language.ENGLISH, 6)); // English Audio
		// findIndexByKey yields notFound when there is no Japanese type-10 track, and that value
		// is stored as is.
		current.setSubtitle(findIndexByKey(Language.JAPANESE, 10)); // Japanese Subtitle
		current.setShowing(true);
	}

	/**
	 * Arguably unused argument lang
	 */
	public void applyFlag(boolean lang) {
		current.setAudio(findIndexInTree(Language.ENGLISH, 6));
		current.setSubtitle(findIndexByKey(Language.JAPANESE, 10));
		current.setShowing(true);
	}



	public void applyIndex(int value) {
		current.setAudio(value);
		// The subtitle is the Japanese type-13 track whose variant equals the category-1 variant
		// of the new audio entry.
		current.setSubtitle(findIndex(Language.JAPANESE, 13, getNodeValue(value, 1)));
		current.setShowing(true);
	}


	/**
	 * Arguably unused arguments lang and lang2
	 */
	public void applySections(Language lang, Language lang2) {
		applyOption(findIndexInTree(Language.ENGLISH, 0));
		// always select Japanese subtitles if available
		int index = findIndexByKey(Language.JAPANESE, 0);
		if (index == notFound)
			index = findIndexByKey(Language.JAPANESE, 3);
		selectWithFlag(index, true);
	}

	/**
	 * Selects the given index as the currently focused option
	 */
	public void applyOption(int value) {
		// notFound leaves the audio unchanged and skips refreshLayout.
		if (value != notFound) {
			current.setAudio(value);
			refreshLayout();
		}
	}

	public void refreshLayout() {

	}

	public boolean isSearching() {
		return false;
	}

	public void commit() {
		current.setShowing(false); // hide
		current.setSubtitle(defaultIndex);
	}

	public void focusCenter() {
		int target = findIndexByKey(Language.JAPANESE, 5);
		if (target == notFound)
			target = findIndexByKey(Language.ENGLISH, 5);
		selectWithFlag(target, true);
	}

	public void focusStart() {
		applyOption(findIndexInTree(Language.ENGLISH, 0));
		int target = findIndexByKey(Language.JAPANESE, 0);
		if (target == notFound)
			target = findIndexByKey(Language.JAPANESE, 3);
		selectWithFlag(target, true);
	}

	public void clearFocus() {

	}

	public void focusItem(int value) {
		// Saved before any change so restoreSaved can return to this state.
		saveState();
		int oldAudio = current.getAudio();
		int oldSubtitle = current.getSubtitle();
		boolean oldShowing = current.isShowing();
		Language targetLang = Language.JAPANESE;
		// Japanese type-4 audio with this variant is preferred and English is the fallback;
		// notFound is stored if neither exists.
		if (findIndexStrict(targetLang, 4, value) == notFound)
			targetLang = Language.ENGLISH;
		int audio2 = findIndexStrict(targetLang, 4, value);
		current.setAudio(audio2);

		int index = findIndex(Language.JAPANESE, 6, value);
		boolean checkedIndex = true;
		// With no Japanese type-6 match, use the lowest-id type-6 track of this variant and hide
		// it, e.g. ids 9 and 4 give 4.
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
		// Type-4 audio and a shown type-6 subtitle are left out of saved, since those are what
		// focusItem swaps in.
		if (!matchesNode(curr_a, 4, 0)) {
			saved.setAudio(curr_a);
		}
		if (!containsTransition(curr_s, 6, 0) || !showing) {
			saved.setSubtitle(curr_s);
			saved.setShowing(showing);
		}
	}
}
