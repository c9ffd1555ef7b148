package unnamed;

/**
 * Base of the rule sets that choose within the streams of one playlist: the
 * one passed to filterDirection and filterRange, -1 for the streams listed
 * for every playlist.
 */
public abstract class NavigationBase extends SimpleNavigator {
	int playlist = -1;

	public AudioSubtitleState filterDirection(SpriteGroup layer, AudioSubtitleState state, boolean flag, int value2) {
		playlist = value2;
		return super.filterDirection(layer, state, flag, value2);
	}

	public AudioSubtitleState filterRange(SpriteGroup layer, AudioSubtitleState state, int value2, int value) {
		playlist = value;
		return super.filterRange(layer, state, value2, value);
	}

	public void applyDefaults() {
		applyItemState(playlist);
	}

	public void applyFlag(boolean flag) {
		applyItemOption(playlist, flag);
	}

	public void applyIndex(int value) {
		applyIndexPair(playlist, value);
	}

	public abstract void applyItemState(int value);

	public abstract void applyItemOption(int value, boolean flag);

	public abstract void applyIndexPair(int value, int value2);

	/**
	 * Returns the language a disc may carry in place of the given one, else
	 * the language itself.
	 */
	public Language fallbackLanguage(Language lang) {
		if (lang == Language.SPANISH)
			return Language.LATIN_SPANISH;
		if (lang == Language.PORTUGUESE)
			return Language.BRAZILIAN_PORTUGUESE;
		if (lang == Language.FRENCH)
			return Language.CANADIAN_FRENCH;
		if (lang == Language.MANDARIN)
			return Language.CHINESE;
		if (lang == Language.DUTCH)
			return Language.FLEMISH;
		if (lang == Language.INDONESIAN || lang == Language.MALAYSIAN)
			return Language.BAHASA;
		return lang;
	}

	public int findStream(int group, Language lang, int type) {
		CellIterator iter = table.getIterator();
		while (iter.hasNext()) {
			Track info = iter.next();
			if (info.getPlaylist() == group && info.getLanguage().equals(lang) && info.getType() == type)
				return info.getTrackId();
		}
		return notFound;
	}

	public int findIndexForGroup(int group, Language lang, int type, int variant) {
		CellIterator iter = table.getIterator();
		while (iter.hasNext()) {
			Track info = iter.next();
			if (info.getPlaylist() == group && info.getLanguage().equals(lang) && info.getType() == type && info.getVariant() == variant)
				return info.getTrackId();
		}
		return notFound;
	}

	public int findIndexInTreeForGroup(int group, Language lang, int type) {
		LinkIterator iter = table.getMap();
		while (iter.hasNext()) {
			Track info = iter.next();
			if (info.getPlaylist() == group && info.getLanguage().equals(lang) && info.getType() == type)
				return info.getTrackId();
		}
		return notFound;
	}

	public int getNodeValueForGroup(int index, int j, int group) {
		return table.findEntryAt(index, j, group).getVariant();
	}
}
