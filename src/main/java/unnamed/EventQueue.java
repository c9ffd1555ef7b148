package unnamed;

import java.util.ArrayList;

/**
 * Items to refresh once their time has come; the frame loop updates it
 * between frames.
 */
class EventQueue {

    private final ArrayList items = new ArrayList();
    private final ArrayList dueTimes = new ArrayList();

    /**
     * Refreshes the item once, when the delay has passed.
     *
     * @param millis  the delay in milliseconds
     * @param item    the item to refresh
     */
    public synchronized void schedule(long millis, Refreshable item) {
        items.add(item);
        dueTimes.add(new Long(System.currentTimeMillis() + millis));
    }

    /**
     * Refreshes the item once, at the next update.
     */
    public void add(Refreshable item) {
        schedule(0, item);
    }

    /**
     * @return whether the item was waiting.
     */
    public synchronized boolean remove(Refreshable item) {
        int index = items.indexOf(item);
        if (index < 0) {
            return false;
        }
        items.remove(index);
        dueTimes.remove(index);
        return true;
    }

    /**
     * Refreshes, in the order they came, the items whose time has come.
     */
    public void update() {
        ArrayList due = new ArrayList();
        synchronized (this) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < items.size();) {
                if (((Long) dueTimes.get(i)).longValue() <= now) {
                    due.add(items.remove(i));
                    dueTimes.remove(i);
                } else {
                    i++;
                }
            }
        }
        for (int i = 0; i < due.size(); i++) {
            ((Refreshable) due.get(i)).refresh();
        }
    }
}
