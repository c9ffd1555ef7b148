/*
 * Remembers the playlist from the last filterDirection or filterRange call. The no-argument apply
 * methods pass it on to the abstract per-playlist hooks. The find methods scan the inherited table
 * for the first stream matching a playlist, language and type. fallbackLanguage maps a language to
 * the variant a disc may list instead.
 */
package unnamed;

/**
 * Base of the rule sets that choose within the streams of one playlist: the
 * one passed to filterDirection and filterRange, -1 for the streams listed
 * for every playlist.
 */
public abstract class NavigationBase extends SimpleNavigator {
	/**
	 * Stays -1 until a filter call runs, so an apply made before that targets the streams listed
	 * for every playlist.
	 */
	int playlist = -1;

	public AudioSubtitleState filterDirection(SpriteGroup layer, AudioSubtitleState state, boolean flag, int playlist) {
		// Set before the super call, so any apply made from inside the filter already sees the new
		// playlist.
		this.playlist = playlist;
		return super.filterDirection(layer, state, flag, playlist);
	}

	public AudioSubtitleState filterRange(SpriteGroup layer, AudioSubtitleState state, int audio, int playlist) {
		this.playlist = playlist;
		return super.filterRange(layer, state, audio, playlist);
	}

	public void applyDefaults() {
		applyItemState(playlist);
	}

	public void applyFlag(boolean flag) {
		applyItemOption(playlist, flag);
	}

	public void applyIndex(int audio) {
		applyIndexPair(playlist, audio);
	}

	public abstract void applyItemState(int playlist);

	public abstract void applyItemOption(int playlist, boolean flag);

	public abstract void applyIndexPair(int playlist, int audio);

	/**
	 * Returns the language a disc may carry in place of the given one, else
	 * the language itself.
	 */
	public Language fallbackLanguage(Language lang) {
		// Each language has one replacement, and Indonesian and Malaysian both become Bahasa. A
		// language with no entry, including one that is already a variant, comes back unchanged.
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

	public int findStream(int playlist, Language lang, int type) {
		CellIterator iter = table.getIterator();
		while (iter.hasNext()) {
			Track info = iter.next();
			// The playlist must match exactly, so with playlist 3 a stream listed for every
			// playlist (-1) is skipped. The first match in iteration order wins, and notFound
			// comes back when none matches.
			if (info.getPlaylist() == playlist && info.getLanguage().equals(lang) && info.getType() == type)
				return info.getTrackId();
		}
		return notFound;
	}

	public int findIndexForGroup(int playlist, Language lang, int type, int variant) {
		CellIterator iter = table.getIterator();
		while (iter.hasNext()) {
			Track info = iter.next();
			// Same scan as findStream, except the variant must match as well.
			if (info.getPlaylist() == playlist && info.getLanguage().equals(lang) && info.getType() == type && info.getVariant() == variant)
				return info.getTrackId();
		}
		return notFound;
	}

	public int findIndexInTreeForGroup(int playlist, Language lang, int type) {
		// Walks the table's map instead of its iterator, so the first match is taken in that
		// order.
		LinkIterator iter = table.getMap();
		while (iter.hasNext()) {
			Track info = iter.next();
			if (info.getPlaylist() == playlist && info.getLanguage().equals(lang) && info.getType() == type)
				return info.getTrackId();
		}
		return notFound;
	}

	public int getNodeValueForGroup(int audio, int category, int playlist) {
		// Returns the variant of whatever entry the table finds for this audio, category and
		// playlist.
		return table.findEntryAt(audio, category, playlist).getVariant();
	}
}
