/* Stand-in of the Blu-ray player's playback device: the JMF Player of a bd:// playlist. */
package bdplayer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.Vector;

import javax.media.ClockStoppedException;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.PackageManager;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopByRequestEvent;
import javax.media.SystemTimeBase;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;
import javax.tv.service.selection.ServiceContentHandler;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AsynchronousPiPControl;
import org.bluray.media.InvalidAngleException;
import org.bluray.media.PanningControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.SecondaryGainControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.davic.media.SubtitlingLanguageControl;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

/**
 * Plays the disc's playlists on a media clock. Every playlist lasts
 * <code>bdplayer.playlist.length</code> ms (default 60000), has a mark every
 * 10 s, a play item every 30 s and two angles; any stream number is accepted.
 * State changes at once and is written to the PSRs; events are sent from the
 * device's own thread, in order.
 */
public class BDPlayer implements Player, ServiceContentHandler, Runnable {
    private static final long MARK_NANOS = 10000000000L;
    private static final long ITEM_NANOS = 30000000000L;
    private static final int ANGLES = 2;
    private static final long NO_STOP = Long.MAX_VALUE;

    private static BDPlayer current;

    private final Vector controllerListeners = new Vector();
    private final Vector playbackListeners = new Vector();
    private final Vector angleListeners = new Vector();
    private final Vector subtitleListeners = new Vector();
    private final Vector selectListeners = new Vector();
    private final LinkedList events = new LinkedList();

    private final RegisterAccess registers = RegisterAccess.getInstance();
    private final Playback playback = new Playback();
    private final Subtitles subtitles = new Subtitles();
    private final Audio audio = new Audio();
    private final Angle angle = new Angle();
    private final VideoSize videoSize = new VideoSize();
    private final PiP pip = new PiP("PiP");
    private final AsyncPiP asyncPip = new AsyncPiP();
    private final Control[] controls = { subtitles, playback, new PlayListChange(), audio, angle, videoSize,
            pip, new PrimaryGain(), new SecondaryAudio(), new SecondaryGain(), asyncPip, new MediaSelect(),
            new Panning() };

    private int state = Unrealized;
    private boolean closed;
    private BDLocator playList;
    private String from;
    private long base;
    private long startedAt;
    private float rate = 1.0f;
    private long stopAt = NO_STOP;
    private int mark;
    private int item;

    public BDPlayer() {
        setCurrent(this);
        Thread thread = new Thread(this, "bdplayer events");
        thread.setDaemon(true);
        thread.start();
    }

    /** Lets JMF's Manager find the device for bd:// locators. */
    public static synchronized void install() {
        Vector protocols = PackageManager.getProtocolPrefixList();
        if (!protocols.contains("bdplayer")) {
            protocols.addElement("bdplayer");
            PackageManager.setProtocolPrefixList(protocols);
        }
        Vector contents = PackageManager.getContentPrefixList();
        if (!contents.contains("bdplayer")) {
            contents.addElement("bdplayer");
            PackageManager.setContentPrefixList(contents);
        }
    }

    /** The device made last: the title's playback. */
    public static synchronized BDPlayer current() {
        return current;
    }

    private static synchronized void setCurrent(BDPlayer player) {
        current = player;
    }

    /** The title's playback device, made when there is none open. */
    static synchronized BDPlayer forTitle() {
        if (current == null || current.closed) {
            new BDPlayer();
        }
        return current;
    }

    static void say(String line) {
        System.out.println("[player] " + line);
    }

    private static String secs(long nanos) {
        return nanos / 100000000L / 10.0 + " s";
    }

    private long length() {
        return Long.getLong("bdplayer.playlist.length", 60000L).longValue() * 1000000L;
    }

    /** Sends an event to this device's listeners from its own thread. */
    public synchronized void post(EventObject event) {
        events.addLast(event);
        notifyAll();
    }

    public void run() {
        while (true) {
            EventObject event;
            synchronized (this) {
                while (events.isEmpty()) {
                    if (closed) {
                        return;
                    }
                    if (state == Started) {
                        advance();
                        if (!events.isEmpty()) {
                            break;
                        }
                    }
                    try {
                        wait(state == Started ? 20 : 0);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                event = (EventObject) events.removeFirst();
            }
            try {
                deliver(event);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void deliver(EventObject event) {
        if (event instanceof ControllerEvent) {
            Object[] listeners = controllerListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                ((ControllerListener) listeners[i]).controllerUpdate((ControllerEvent) event);
            }
        } else if (event instanceof PlaybackMarkEvent || event instanceof PlaybackPlayItemEvent) {
            Object[] listeners = playbackListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                if (event instanceof PlaybackMarkEvent) {
                    ((PlaybackListener) listeners[i]).markReached((PlaybackMarkEvent) event);
                } else {
                    ((PlaybackListener) listeners[i]).playItemReached((PlaybackPlayItemEvent) event);
                }
            }
        } else if (event instanceof AngleChangeEvent) {
            Object[] listeners = angleListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                ((AngleChangeListener) listeners[i]).angleChange((AngleChangeEvent) event);
            }
        } else if (event instanceof MediaSelectEvent) {
            Object[] listeners = selectListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                ((MediaSelectListener) listeners[i]).selectionComplete((MediaSelectEvent) event);
            }
        } else {
            Object[] listeners = subtitleListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                ((SubtitleListener) listeners[i]).subtitleStatusChanged(event);
            }
        }
    }

    /** Marks, play items, the stop time and the end of the playlist as the clock runs. */
    private void advance() {
        long now = getMediaNanoseconds();
        int m = markAt(now);
        if (m != mark) {
            mark = m;
            registers.setPSR(5, m + 1);
            post(new PlaybackMarkEvent(playback, m));
        }
        int i = itemAt(now);
        if (i != item) {
            item = i;
            post(new PlaybackPlayItemEvent(playback, i));
        }
        if (now >= stopAt) {
            base = stopAt >= base ? stopAt : now;
            stopAt = NO_STOP;
            state = Prefetched;
            say("stopped at " + secs(base));
            post(new StopAtTimeEvent(this, Started, Prefetched, Prefetched, new Time(base)));
        } else if (now >= length()) {
            base = length();
            state = Prefetched;
            say("end of media");
            post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, new Time(base)));
        }
    }

    private int markAt(long nanos) {
        return (int) (Math.min(nanos, length() - 1) / MARK_NANOS);
    }

    private int itemAt(long nanos) {
        return (int) (Math.min(nanos, length() - 1) / ITEM_NANOS);
    }

    private void moveTo(long nanos) {
        base = Math.max(0, Math.min(nanos, length()));
        startedAt = System.nanoTime();
        mark = markAt(base);
        item = itemAt(base);
        registers.setPSR(5, mark + 1);
    }

    private String where() {
        return (playList == null ? "playback" : "playlist " + playList.getPlayListId()) + " "
                + (from != null ? from : "at " + secs(base))
                + (stopAt != NO_STOP ? " until " + secs(stopAt) : "");
    }

    // Player

    public synchronized void setSource(DataSource source) throws IncompatibleSourceException {
        try {
            selectPlayList(new BDLocator(source.getLocator().toString()));
        } catch (RuntimeException e) {
            throw new IncompatibleSourceException(e.getMessage());
        }
    }

    private void selectPlayList(BDLocator locator) {
        playList = locator;
        if (locator.getPlayItemId() >= 0) {
            moveTo(locator.getPlayItemId() * ITEM_NANOS);
            from = "at item " + locator.getPlayItemId();
        } else if (locator.getMarkId() >= 0) {
            moveTo(locator.getMarkId() * MARK_NANOS);
            from = "from mark " + locator.getMarkId();
        } else {
            moveTo(0);
            from = null;
        }
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized int getTargetState() {
        return state;
    }

    public synchronized void realize() {
        int previous = state;
        state = Math.max(state, Realized);
        post(new RealizeCompleteEvent(this, previous, state, Realized));
    }

    public synchronized void prefetch() {
        int previous = state;
        state = Math.max(state, Prefetched);
        post(new PrefetchCompleteEvent(this, previous, state, Prefetched));
    }

    /**
     * Goes straight to Started from any state and posts no RealizeCompleteEvent or
     * PrefetchCompleteEvent. In JMF, start on a Player that is not yet Prefetched first realizes
     * and prefetches it, and posts those events on the way.
     */
    public synchronized void start() {
        if (state == Started) {
            return;
        }
        int previous = state;
        state = Started;
        startedAt = System.nanoTime();
        say(where());
        from = null;
        post(new StartEvent(this, previous, Started, Started, new Time(base), new Time(startedAt)));
        post(new PlaybackMarkEvent(playback, mark));
    }

    public synchronized void stop() {
        if (state != Started) {
            return;
        }
        base = getMediaNanoseconds();
        state = Prefetched;
        say("stopped");
        post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, new Time(base)));
    }

    /**
     * Posts no event and leaves every state other than Prefetched as it is. JMF's deallocate posts
     * a DeallocateEvent, and it throws ClockStartedError when the Player is Started.
     */
    public synchronized void deallocate() {
        if (state == Prefetched) {
            state = Realized;
        }
    }

    public synchronized void close() {
        if (closed) {
            return;
        }
        stop();
        closed = true;
        state = Unrealized;
        post(new ControllerClosedEvent(this));
    }

    public Control[] getControls() {
        return controls.clone();
    }

    public Control getControl(String name) {
        try {
            Class type = Class.forName(name);
            for (int i = 0; i < controls.length; i++) {
                if (type.isInstance(controls[i])) {
                    return controls[i];
                }
            }
        } catch (ClassNotFoundException e) {
        }
        return null;
    }

    public void addControllerListener(ControllerListener listener) {
        controllerListeners.addElement(listener);
    }

    public void removeControllerListener(ControllerListener listener) {
        controllerListeners.removeElement(listener);
    }

    public Time getStartLatency() {
        return LATENCY_UNKNOWN;
    }

    public Component getVisualComponent() {
        return null;
    }

    public GainControl getGainControl() {
        return null;
    }

    public Component getControlPanelComponent() {
        return null;
    }

    /**
     * Ignores the Controller it is given and keeps no list of them. In JMF, the Player takes over
     * the added Controller's clock and state changes, and removeController gives that control
     * back.
     */
    public void addController(Controller controller) {
    }

    public void removeController(Controller controller) {
    }

    // Clock

    public synchronized long getMediaNanoseconds() {
        long nanos = base;
        if (state == Started) {
            nanos += (long) ((System.nanoTime() - startedAt) * (double) rate);
        }
        return Math.max(0, Math.min(nanos, length()));
    }

    public Time getMediaTime() {
        return new Time(getMediaNanoseconds());
    }

    public synchronized void setMediaTime(Time time) {
        moveTo(time.getNanoseconds());
        from = "at " + secs(base);
        if (state == Started) {
            say(where());
            from = null;
        }
    }

    public synchronized void setStopTime(Time time) {
        base = getMediaNanoseconds();
        startedAt = System.nanoTime();
        stopAt = time.getNanoseconds() == RESET.getNanoseconds() ? NO_STOP : time.getNanoseconds();
    }

    public synchronized Time getStopTime() {
        return stopAt == NO_STOP ? RESET : new Time(stopAt);
    }

    public synchronized float getRate() {
        return rate;
    }

    public synchronized float setRate(float newRate) {
        if (newRate != rate) {
            base = getMediaNanoseconds();
            startedAt = System.nanoTime();
            rate = newRate;
            say("rate " + newRate);
            post(new RateChangeEvent(this, newRate));
        }
        return rate;
    }

    public synchronized Time getDuration() {
        return new Time(length());
    }

    public void syncStart(Time at) {
        // Ignores the requested time and starts playback at once. JMF's syncStart starts the clock
        // only when the time base reaches the given time.
        start();
    }

    public Time getSyncTime() {
        return getMediaTime();
    }

    /**
     * Ignores the master, so the clock keeps running on the system time. JMF uses the given time
     * base, or throws IncompatibleTimeBaseException when it cannot follow it.
     */
    public void setTimeBase(TimeBase master) {
    }

    public TimeBase getTimeBase() {
        return new SystemTimeBase();
    }

    public synchronized Time mapToTimeBase(Time t) throws ClockStoppedException {
        if (state != Started) {
            throw new ClockStoppedException();
        }
        return new Time(startedAt + (long) ((t.getNanoseconds() - base) / (double) rate));
    }

    // Controls: one object for each BD-J control

    private abstract class Ctl implements Control {
        public Component getControlComponent() {
            return null;
        }
    }

    private class Playback extends Ctl implements PlaybackControl {
        public void skipToMark(int m) {
            synchronized (BDPlayer.this) {
                if (m < 0 || m * MARK_NANOS >= length()) {
                    throw new IllegalArgumentException("no mark " + m);
                }
                moveTo(m * MARK_NANOS);
                say("skipped to mark " + m);
                post(new PlaybackMarkEvent(this, m));
            }
        }

        public boolean skipToNextMark(int type) {
            synchronized (BDPlayer.this) {
                if ((mark + 1) * MARK_NANOS >= length()) {
                    return false;
                }
                skipToMark(mark + 1);
                return true;
            }
        }

        public boolean skipToPreviousMark(int type) {
            synchronized (BDPlayer.this) {
                if (mark == 0) {
                    return false;
                }
                skipToMark(mark - 1);
                return true;
            }
        }

        public void skipToPlayItem(int i) {
            synchronized (BDPlayer.this) {
                if (i < 0 || i * ITEM_NANOS >= length()) {
                    throw new IllegalArgumentException("no play item " + i);
                }
                moveTo(i * ITEM_NANOS);
                say("skipped to item " + i);
                post(new PlaybackPlayItemEvent(this, i));
            }
        }

        public void addPlaybackControlListener(PlaybackListener listener) {
            playbackListeners.addElement(listener);
        }

        public void removePlaybackControlListener(PlaybackListener listener) {
            playbackListeners.removeElement(listener);
        }
    }

    private class PlayListChange extends Ctl implements PlayListChangeControl {
        public void selectPlayList(BDLocator locator) {
            synchronized (BDPlayer.this) {
                BDPlayer.this.selectPlayList(locator);
                if (state == Started) {
                    say(where());
                    from = null;
                    post(new PlaybackMarkEvent(playback, mark));
                }
            }
        }

        public BDLocator getCurrentPlayList() {
            synchronized (BDPlayer.this) {
                return playList == null ? null : new BDLocator(null, -1, playList.getPlayListId());
            }
        }
    }

    private class Subtitles extends Ctl implements SubtitlingControl, SubtitlingLanguageControl,
            SubtitlingEventControl {
        private int stream = registers.getPSR(2) & 0xfff;
        private boolean on = registers.getPSR(2) < 0;
        private boolean pipMode;

        private void changed() {
            registers.setPSR(2, (on ? 0x80000000 : 0) | (stream & 0xfff));
            say("subtitle stream " + stream + (on ? " shown" : " hidden"));
            post(new EventObject(this));
        }

        public void selectStreamNumber(int streamNumber) {
            synchronized (BDPlayer.this) {
                if (streamNumber != stream) {
                    stream = streamNumber;
                    changed();
                }
            }
        }

        public int getCurrentStreamNumber() {
            synchronized (BDPlayer.this) {
                return stream;
            }
        }

        public boolean setSubtitling(boolean show) {
            synchronized (BDPlayer.this) {
                boolean was = on;
                if (show != on) {
                    on = show;
                    changed();
                }
                return was;
            }
        }

        public boolean isSubtitlingOn() {
            synchronized (BDPlayer.this) {
                return on;
            }
        }

        public void setPipSubtitleMode(boolean pip) {
            synchronized (BDPlayer.this) {
                if (pip != pipMode) {
                    pipMode = pip;
                    say("subtitles for " + (pip ? "PiP" : "main video"));
                    post(new EventObject(this));
                }
            }
        }

        public boolean isPipSubtitleMode() {
            synchronized (BDPlayer.this) {
                return pipMode;
            }
        }

        public void addSubtitleListener(SubtitleListener listener) {
            subtitleListeners.addElement(listener);
        }

        public void removeSubtitleListener(SubtitleListener listener) {
            subtitleListeners.removeElement(listener);
        }
    }

    private class Audio extends Ctl implements PrimaryAudioControl {
        private int stream = registers.getPSR(1) & 0xff;

        public void selectStreamNumber(int streamNumber) {
            synchronized (BDPlayer.this) {
                if (streamNumber != stream) {
                    stream = streamNumber;
                    registers.setPSR(1, streamNumber & 0xff);
                    say("audio stream " + streamNumber);
                    post(new MediaSelectEvent(this));
                }
            }
        }

        public int getCurrentStreamNumber() {
            synchronized (BDPlayer.this) {
                return stream;
            }
        }
    }

    private class SecondaryAudio extends Ctl implements SecondaryAudioControl {
        private int stream = 1;

        public void selectStreamNumber(int streamNumber) {
            synchronized (BDPlayer.this) {
                if (streamNumber != stream) {
                    stream = streamNumber;
                    say("secondary audio stream " + streamNumber);
                }
            }
        }

        public int getCurrentStreamNumber() {
            synchronized (BDPlayer.this) {
                return stream;
            }
        }
    }

    private class Angle extends Ctl implements AngleControl {
        private int current = registers.getPSR(3);

        public void selectAngle(int a) throws InvalidAngleException {
            synchronized (BDPlayer.this) {
                if (a < 1 || a > ANGLES) {
                    throw new InvalidAngleException("no angle " + a);
                }
                if (a != current) {
                    current = a;
                    registers.setPSR(3, a);
                    say("angle " + a);
                    post(new AngleChangeEvent(this, a));
                }
            }
        }

        public int getCurrentAngle() {
            synchronized (BDPlayer.this) {
                return current;
            }
        }

        public int getAvailableAngles() {
            return ANGLES;
        }

        public void addAngleChangeListener(AngleChangeListener listener) {
            angleListeners.addElement(listener);
        }

        public void removeAngleChangeListener(AngleChangeListener listener) {
            angleListeners.removeElement(listener);
        }
    }

    private class VideoSize extends Ctl implements AWTVideoSizeControl {
        private Rectangle bounds = new Rectangle(0, 0, 1920, 1080);

        public Dimension getSourceVideoSize() {
            return new Dimension(1920, 1080);
        }

        public boolean setSize(AWTVideoSize size) {
            synchronized (BDPlayer.this) {
                if (!size.getDestination().equals(bounds)) {
                    bounds = size.getDestination();
                    say("video at " + bounds.x + "," + bounds.y + " " + bounds.width + "x" + bounds.height);
                }
                return true;
            }
        }
    }

    private class PiP extends Ctl implements PiPControl {
        private final String name;
        private boolean display;
        private boolean fullScreen;
        private int stream = 1;

        PiP(String name) {
            this.name = name;
        }

        public void setDisplay(boolean show) {
            synchronized (BDPlayer.this) {
                if (show != display) {
                    display = show;
                    say(name + (show ? " shown" : " hidden"));
                }
            }
        }

        public boolean getDisplay() {
            synchronized (BDPlayer.this) {
                return display;
            }
        }

        public void setFullScreen(boolean full) {
            synchronized (BDPlayer.this) {
                if (full != fullScreen) {
                    fullScreen = full;
                    say(name + (full ? " full screen" : " in its window"));
                }
            }
        }

        public boolean getFullScreen() {
            synchronized (BDPlayer.this) {
                return fullScreen;
            }
        }

        public void selectStreamNumber(int streamNumber) {
            synchronized (BDPlayer.this) {
                if (streamNumber != stream) {
                    stream = streamNumber;
                    say(name + " stream " + streamNumber);
                }
            }
        }

        public int getCurrentStreamNumber() {
            synchronized (BDPlayer.this) {
                return stream;
            }
        }
    }

    private class AsyncPiP extends PiP implements AsynchronousPiPControl {
        private boolean playing;

        AsyncPiP() {
            super("async PiP");
        }

        public void start() {
            synchronized (BDPlayer.this) {
                if (!playing) {
                    playing = true;
                    say("async PiP started");
                }
            }
        }

        public void stop() {
            synchronized (BDPlayer.this) {
                if (playing) {
                    playing = false;
                    say("async PiP stopped");
                }
            }
        }
    }

    private class Gain extends Ctl {
        private float level = 1.0f;
        private float db;
        private boolean mute;

        public float setLevel(float newLevel) {
            synchronized (BDPlayer.this) {
                level = Math.max(0.0f, newLevel);
                db = (float) (20 * Math.log10(level));
                return level;
            }
        }

        public float getLevel() {
            synchronized (BDPlayer.this) {
                return level;
            }
        }

        public float setDB(float gain) {
            synchronized (BDPlayer.this) {
                db = gain;
                level = (float) Math.pow(10, gain / 20);
                return db;
            }
        }

        public float getDB() {
            synchronized (BDPlayer.this) {
                return db;
            }
        }

        public void setMute(boolean muted) {
            synchronized (BDPlayer.this) {
                mute = muted;
            }
        }

        public boolean getMute() {
            synchronized (BDPlayer.this) {
                return mute;
            }
        }
    }

    private class PrimaryGain extends Gain implements PrimaryGainControl {
    }

    private class SecondaryGain extends Gain implements SecondaryGainControl {
    }

    private class MediaSelect extends Ctl implements MediaSelectControl {
        public void addMediaSelectListener(MediaSelectListener listener) {
            selectListeners.addElement(listener);
        }

        public void removeMediaSelectListener(MediaSelectListener listener) {
            selectListeners.removeElement(listener);
        }
    }

    private class Panning extends Ctl implements PanningControl {
        private float leftRight;
        private float frontRear;

        public void setLeftRight(float position) {
            synchronized (BDPlayer.this) {
                leftRight = Math.max(-1.0f, Math.min(1.0f, position));
            }
        }

        public float getLeftRight() {
            synchronized (BDPlayer.this) {
                return leftRight;
            }
        }

        public void setFrontRear(float position) {
            synchronized (BDPlayer.this) {
                frontRear = Math.max(-1.0f, Math.min(1.0f, position));
            }
        }

        public float getFrontRear() {
            synchronized (BDPlayer.this) {
                return frontRear;
            }
        }
    }

    // What tests read of the device beyond its controls

    public synchronized boolean isAsyncPipStarted() {
        return asyncPip.playing;
    }

    public synchronized Rectangle getVideoBounds() {
        return new Rectangle(videoSize.bounds);
    }
}
