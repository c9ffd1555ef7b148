/*
 * Keeps an audio, subtitle and showing selection in the inherited current object and copies it
 * into scratch through clearAll. setLevel, setIndexAndFlag and reset call clearAll after writing.
 * Lookups such as findIndexOf and findLinkIndex are chained, and when all return notFound the
 * chain ends in close, which hides the subtitle at defaultIndex. scrollTo and commit read scratch
 * back, so the timing of clearAll calls decides what they restore.
 */
package unnamed;

/**
 * Tracks the current selection and keeps a scratch copy of it
 */
public class SelectionController extends AbstractStepper {
	public boolean isReady() {
		int subtitleFlag = current.getSubtitle();
		return current.isShowing() && containsEntry(subtitleFlag, 2, 0);
	}

	/**
	 * After setLevel, a failing isTileAt(English, 0) re-picks the subtitle through movePrevious,
	 * and otherwise a ready subtitle is reset. Finally, an isDone state whose audio does not match
	 * (2,0) is also reset.
	 */
	public void setIndex(int i) {
		setLevel(i);

		if (!isTileAt(Language.ENGLISH, 0)) {
			movePrevious();
		} else if (isReady()) {
			reset();
		}

		if (isDone() && !hasMore()) {
			reset();
		}
	}

	public void setIndexAndFlag(int i, boolean showing) {
		current.setSubtitle(i);
		current.setShowing(showing);

		clearAll();
	}

	public void setEnabled(boolean enabled) {
		reset();
	}

	/**
	 * Shows key 2 of the audio's tile language, or closes. The trailing clearAll covers the close
	 * path, which does not copy anything into scratch itself.
	 */
	public void reset() {
		int flag = findIndexOf(tileAt(current.getAudio(), 0),
				2);
		if (flag != notFound) {
			setIndexAndFlag(flag, true);
		} else {
			close();
		}
		clearAll();
	}

	public void moveNext() {
	}

	/**
	 * Uses the same lookup as reset but without the final clearAll, so after close scratch is left
	 * unchanged.
	 */
	public void movePrevious() {
		int flag = findIndexOf(tileAt(current.getAudio(), 0),
				2);
		if (flag != notFound) {
			setIndexAndFlag(flag, true);
		} else {
			close();
		}
	}

	public boolean hasMore() {
		return matches(current.getAudio(), 2, 0);
	}

	public void selectIndex(int i) {
	}

	public void moveTo(int i) {
		// if it's already the one we want, do nothing
		if (isValid(i)) {
			return;
		}

		clearAll();

		// get base language
		Language languageCode = tileAt(current.getAudio(), 0);
		// An English audio tile defers to the subtitle's alternate tile while the subtitle is
		// showing; hidden subtitles give null, which leads straight to close.
		if (languageCode == Language.ENGLISH) {
			if (current.isShowing()) {
				languageCode = altTileAt(current.getSubtitle(), 0);
			} else {
				languageCode = null;
			}
		}

		// The language was read before setIndex changes the audio, so it reflects the previous
		// selection.
		setIndex(i);

		// find a selectable target id
		int targetId = (languageCode != null) ? findIndexOf(languageCode,
				4) : notFound;

		// load target
		if (targetId != notFound) {
			setIndexAndFlag(targetId, true);
		} else {
			close();
		}
	}

	public void scrollTo(int i) {
		if (!isValid(i)) {
			return;
		}

		// These values must be read before setIndex runs, because its clearAll overwrites scratch
		// with the new current state.
		int subtitleFlag = scratch.getSubtitle();
		boolean persist = scratch.isShowing();

		// ensure the previous state is preserved
		setIndex(scratch.getAudio());
		if (persist
				&& !containsEntry(subtitleFlag, 2, 0)) {
			setIndexAndFlag(subtitleFlag, true);
		} else {
			reset();
		}
	}

	public boolean isValid(int i) {
		return current.getAudio() == i && matches(i, 2, 0);
	}

	public void setLevel(int i) {
		if (i != notFound) {
			current.setAudio(i);
			clearAll();
		}
	}

	public void setPair(Language audio,
			Language subtitle) {

		// find base audio item
		int flag = findLinkIndex(audio, 0);
		if (flag == notFound) {
			flag = findLinkIndex(Language.ENGLISH, 0);
		}
		setIndex(flag);

		int linkIndex = notFound;

		// Runs only when isReady is false after setIndex. A non-English audio lacking its own link
		// uses key 0 shown; otherwise the subtitle's key 0 is used hidden, and if that fails too,
		// reset is called.
		if (!isReady()) {
			if (!audio.equals(Language.ENGLISH)
					&& findLinkIndex(audio, 0) == notFound) {
				linkIndex = findIndexOf(audio, 0);
				if (linkIndex != notFound) {
					setIndexAndFlag(linkIndex, true);
				}
			}

			if (linkIndex == notFound) {
				linkIndex = findIndexOf(subtitle, 0);
				if (linkIndex != notFound) {
					setIndexAndFlag(linkIndex, false);
				}
			}

			if (linkIndex == notFound) {
				reset();
			}
		}
	}

	public void commit() {
		int baseIndex = current.getAudio();
		int flagNode = current.getSubtitle();
		boolean persist = current.isShowing();

		// fall back to the scratch state when the current item matches
		if (matches(baseIndex, 2, 0)) {
			baseIndex = scratch.getAudio();
			flagNode = scratch.getSubtitle();
			persist = scratch.isShowing();
		}

		Language languageCode = tileAt(baseIndex, 0);
		// Link key 6 supplies the audio. If it is absent, the audio becomes defaultIndex and key
		// 10 of the audio language may show a subtitle.
		int audioId = findLinkIndex(languageCode, 6);
		int nodeId = this.defaultIndex;
		boolean showing = false;

		if (audioId == notFound) {
			audioId = defaultIndex;
			if (findIndexOf(languageCode, 10) != notFound) {
				nodeId = findIndexOf(languageCode, 10);
				showing = true;
			}
		}

		// A shown subtitle that does not pass entry 2 overrides this with key 10 of its alternate
		// language.
		if (persist && !containsEntry(flagNode, 2, 0)) {
			Language altLanguageCode = altTileAt(flagNode, 0);
			if (findIndexOf(altLanguageCode, 10) != notFound) {
				nodeId = findIndexOf(altLanguageCode, 10);
				showing = true;
			}
		}

		flagNode = nodeId;
		baseIndex = audioId;
		persist = showing;

		// Writes current without clearAll, so scratch keeps the values from before the commit.
		current.setAudio(baseIndex);
		current.setSubtitle(flagNode);
		current.setShowing(persist);
	}

	// copies the current selection into the scratch state
	public void clearAll() {
		int baseIndex = current.getAudio();
		int flag = current.getSubtitle();
		boolean persist = current.isShowing();

		if (!matches(baseIndex, 2, 0)) {
			scratch.setAudio(baseIndex);
		}

		// The subtitle is copied unless a shown one passes entry 4, which is the same condition
		// isDone tests.
		if (!containsEntry(flag, 4, 0) || !persist) {
			scratch.setSubtitle(flag);
			scratch.setShowing(persist);
		}
	}

	public boolean isDone() {
		int flag = current.getSubtitle();
		boolean persist = current.isShowing();
		return containsEntry(flag, 4, 0) && persist;
	}

	public void close() {
		current.setShowing(false);
		current.setSubtitle(defaultIndex);
	}
}
