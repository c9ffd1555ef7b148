package unnamed;

import java.util.ArrayList;

/**
 * This class holds a list of entries that are used to generate
 * the main menu list items.
 *
 */
public class EntryList {
  private ArrayList entries = new ArrayList();
  private int count = 0;

  /**
   * Returns the number of entries in the list.
   *
   * @param unused  ignored
   */
  public int getSize(int unused) {
    // The argument is ignored.
    return entries.size();
  }

  /**
   * Finds an entry with specified stream number and category that has no
   * playlist. If none matches, the lookup is repeated with stream 1, and
   * <code>null</code> is returned when stream 1 has none either.
   *
   * @return				match for input criteria
   */
  public Entry find(int trackId, int category) {
    Entry result = null;

    for (LinkIterator iter = iterator(); iter.hasNext() ;) {
      Entry entry = iter.next();

      // Playlist -1 marks entries not tied to a playlist. The first match in insertion order wins.
      if (entry.getTrackId() == trackId && Entry.categoryOf(entry.getType()) == category && entry.getPlaylist() == -1) {
        result = entry;
        break;
      }
    }

    // Falls back to stream 1 only once; the trackId != 1 test stops the recursion. Example:
    // find(3, c) with no match tries find(1, c), then returns null.
    if (result == null && trackId != 1) {
      result = find(1, category);
    }

    return result;
  }

  /**
   * Finds an entry with specified stream number, category and playlist. If none
   * matches, falls back to the lookup without playlist.
   *
   * @return				match for input criteria
   */
  public Entry find(int trackId, int category, int playlist) {
    Entry result = null;

    for (LinkIterator iter = iterator(); iter.hasNext() ;) {
      Entry entry = iter.next();

      if (entry.getTrackId() == trackId && Entry.categoryOf(entry.getType()) == category && entry.getPlaylist() == playlist) {
        result = entry;
        break;
      }
    }

    // The full chain is (track, category, playlist), then (track, category, -1), then (1,
    // category, -1).
    if (result == null) {
      result = find(trackId, category);
    }

    return result;
  }

  /**
   * Adds specified entry to this list.
   *
   * @param entry				the entry to add
   */
  public void addEntry(Entry entry) {
    entries.add(entry);
  }

  /**
   * Gets an iterator over the elements of this list.
   *
   * @return				an iterator for this list
   */
  public LinkIterator iterator() {
    return new LinkIterator(entries.iterator());
  }

}
