/*
 * Fan-out KeyListener that passes every key event to each registered listener, in the order they
 * were added. Adding, removing and dispatching all hold PlaybackManager.lock, so the list cannot
 * change from another thread during a dispatch, and this lock is shared with other code that uses
 * it.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

/**
 * Central key event dispatcher that forwards key events to all registered
 * listeners. Thread-safe collection management.
 */
class KeyDispatcher implements KeyListener
{

    private ArrayList listeners;

    KeyDispatcher()
    {
        listeners = new ArrayList();
    }

    public void addListener(KeyListener listener)
    {
        // A listener added twice is stored twice and gets each event twice; remove drops only one
        // occurrence.
        synchronized (PlaybackManager.lock)
        {
            listeners.add(listener);
        }
    }

    public void removeListener(KeyListener listener)
    {
        synchronized (PlaybackManager.lock)
        {
            listeners.remove(listener);
        }
    }

    public void keyTyped(KeyEvent event)
    {
        synchronized (PlaybackManager.lock)
        {
            for (int i = 0, n = listeners.size(); i < n; i++)
            {
                ((KeyListener) listeners.get(i)).keyTyped(event);
            }
        }
    }

    public void keyPressed(KeyEvent event)
    {
        synchronized (PlaybackManager.lock)
        {
            for (int i = 0, n = listeners.size(); i < n; i++)
            {
                ((KeyListener) listeners.get(i)).keyPressed(event);
            }
        }
    }

    public void keyReleased(KeyEvent event)
    {
        synchronized (PlaybackManager.lock)
        {
            for (int i = 0, n = listeners.size(); i < n; i++)
            {
                ((KeyListener) listeners.get(i)).keyReleased(event);
            }
        }
    }

}
