/*
 * Schedules child PlaybackControl2 items at frame offsets and drives them from one position
 * counter while it is added to the host pane. play stops any current run, marks every entry as not
 * started, resets position to 0 and adds the timeline to the host; each later seek starts every
 * entry whose start time has been reached. stop forces every entry through play and stop, then
 * removes the timeline from the host. Being a PlaybackControl2 itself, a timeline can be nested in
 * another.
 */
package unnamed;

import java.util.ArrayList;

public class Timeline implements PlaybackControl2
{
    private AnimationPane host;
    private int position;
    private ArrayList entries;

    public Timeline(AnimationPane host)
    {
        this.host = host;
        position = 0;
        entries = new ArrayList();
    }

    public void add(PlaybackControl2 item)
    {
        // New items start at the current end, so items added one by one play in sequence. Example:
        // items of length 10 and 5 added in turn start at 0 and 10.
        addAt(item, getLength());
    }

    public void addAt(PlaybackControl2 item, int time)
    {
        entries.add(new SelectionEntry(this, item, time));
    }

    public void remove(PlaybackControl2 item)
    {
        // The first entry holding this item is removed; an item not present gives -1, which
        // ArrayList.remove rejects with an exception.
        entries.remove(indexOf(item));
    }

    public void clear()
    {
        entries.clear();
    }

    public void reset()
    {
        Display.markFrameStart();
    }

    public void play()
    {
        stop();
        resetEntries();
        position = 0;
        onStart();
        host.add(this);
    }

    public void stop()
    {
        // A timeline not on the host is left alone, so repeated stop calls have no effect.
        if (!host.contains(this))
            return;
        finishAll();
        host.remove(this);
        onStop();
    }

    public void seek(int frameDelta, int unused)
    {
        // The delta is ignored on the first call after play, while position is 0; every call then
        // moves one frame further, so seek(0, 0) steps a single frame.
        if (position > 0)
        {
            position += frameDelta;
        }
        for (int i = 0, count = entries.size(); i < count; i++)
        {
            SelectionEntry entry = (SelectionEntry) entries.get(i);
            fireEntry(position, entry);
        }
        position++;
    }

    public boolean isFinished()
    {
        for (int i = 0, count = entries.size(); i < count; i++)
        {
            SelectionEntry entry = (SelectionEntry) entries.get(i);
            // An entry not yet started counts as unfinished, so the timeline is finished only once
            // every entry has started and reports finished; an empty timeline is finished at once.
            if (!entry.enabled || !entry.item.isFinished())
            {
                return false;
            }
        }
        return true;
    }

    public int getLength()
    {
        int maxTime = 0;
        for (int i = 0, count = entries.size(); i < count; i++)
        {
            SelectionEntry entry = (SelectionEntry) entries.get(i);
            // The length is the latest end time, start plus item length, over all entries, and 0
            // when empty. Example: starts 0 and 10 with lengths 10 and 5 give 15.
            maxTime = Math.max(maxTime, entry.item.getLength() + entry.index);
        }
        return maxTime;
    }

    public void onStart()
    {
    }

    public void onStop()
    {
    }

    private void fireEntry(final int time, SelectionEntry entry)
    {
        // enabled marks an entry as started; started entries run on their own and are not seeked
        // again.
        if (entry.enabled)
            return;
        if (time - entry.index >= 0 && !entry.enabled)
        {
            entry.enabled = true;
            entry.item.play();
            // An item started late catches up by seeking to its local time, and if that already
            // finishes it, it is stopped at once.
            entry.item.seek(time - entry.index, 0);
            if (entry.item.isFinished())
            {
                entry.item.stop();
            }
        }
    }

    private void finishAll()
    {
        for (int i = 0, count = entries.size(); i < count; i++)
        {
            SelectionEntry entry = (SelectionEntry) entries.get(i);
            if (!entry.enabled)
            {
                // Entries never reached are started first, so each item always goes through a play
                // before its stop.
                entry.enabled = true;
                entry.item.play();
            }
            entry.item.stop();
        }
    }

    private void resetEntries()
    {
        for (int i = 0, count = entries.size(); i < count; i++)
        {
            ((SelectionEntry) entries.get(i)).enabled = false;
        }
    }

    private int indexOf(PlaybackControl2 item)
    {
        for (int i = 0, count = entries.size(); i < count; i++)
        {
            SelectionEntry entry = (SelectionEntry) entries.get(i);
            if (entry.item == item)
            {
                return i;
            }
        }
        return -1;
    }

}
