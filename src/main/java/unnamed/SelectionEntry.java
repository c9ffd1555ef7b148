/*
 * Holds a playback control with its index, an enabled flag that starts false, and the timeline
 * that owns it.
 */
package unnamed;

/**
 *
 * <p>
 * Mainly a glorified struct.
 * </p>
 */
class SelectionEntry {

    public SelectionEntry(final Timeline owner, final PlaybackControl2 item, int index){
        this.owner = owner;
        this.item = item;
        this.index = index;
        enabled = false;
    }

    public PlaybackControl2 item;
    public int index;
    public boolean enabled;

    private final Timeline owner;
}
