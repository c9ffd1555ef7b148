/*
 * Drives a single shared Blu-ray media Player through static state: it obtains a player from the
 * factory, prefetches it, stores its controls in fields and offers play, seek, stream, angle, PiP
 * and gain operations on them. Play requests go through playInternal, which creates a player only
 * when none exists, stops an existing one and waits, then selects the playlist, applies the
 * pending start and stop times and starts. Controller, playback, angle and stream events arrive
 * through the package-level on* methods. They reach the current RemoteKeyListener only while the
 * playing playlist matches the requested one. Blocking waits for prefetch and stop share one lock,
 * and the matching events release them.
 */
package unnamed;

import framework.title.TitleChangeProxy;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.rmi.NotBoundException;

import javax.media.Clock;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DataStarvedEvent;
import javax.media.Duration;
import javax.media.EndOfMediaEvent;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectListener;
import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AsynchronousPiPControl;
import org.bluray.media.AudioControl;
import org.bluray.media.InvalidAngleException;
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
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.davic.media.ResourceWithdrawnEvent;
import org.davic.media.SubtitlingLanguageControl;
import org.dvb.io.ixc.IxcRegistry;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

public class PlaybackManager {
    /**
     * Monitor shared by the prefetch and stop waits, their completion handlers and the title
     * callbacks; notifyAll on it wakes every waiter, and each one rechecks its own flag.
     */
    public static final Object lock = new Object();
    public static final int FLAG_BIT_1 = 1;
    public static final int FLAG_BIT_2 = 2;
    public static final int FLAG_BIT_4 = 4;


    private static Player player;

    private static SubtitlingControl subtitlingControl;

    private static PlaybackControl playbackControl;


    private static PlayListChangeControl playListChangeControl;

    private static AudioControl audioControl;

    /**
     * Playlist id last requested, or -1 when none; the event forwarders compare it with
     * getCurrentPlayListId to drop events that belong to another playlist.
     */
    private static int currentPlayListId;

    /**
     * Listener for the current play request; playInternal replaces it, release clears it, and
     * forwarded events are skipped while it is null.
     */
    private static RemoteKeyListener eventListener;

    private static PlaybackListener playbackControlListener;

    /**
     * Request consumed by startPendingPlayback: locator, start time and stop time in nanoseconds,
     * with -1 times meaning none; all are cleared once applied.
     */
    private static BDLocator pendingLocator;

    private static long pendingMediaTime;
    private static long pendingStopTime;

    private static ControllerListener controllerListener;
    private static AngleControl angleControl;
    private static AWTVideoSizeControl videoSizeControl;

    private static PiPControl pipControl;
    private static SecondaryAudioControl secondaryAudioControl;
    private static SecondaryGainControl secondaryGainControl;
    private static PrimaryGainControl primaryGainControl;
    private static AsynchronousPiPControl asyncPipControl;
    private static AngleChangeListener angleChangeListener;
    private static SubtitleListener subtitleListener;
    private static MediaSelectControl mediaSelectControl;
    private static MediaSelectListener mediaSelectListener;
    /**
     * Completion flags guarded by lock: prefetchPlayer and stopPlayerAndWait reset their flag,
     * then wait until onPrefetchComplete or onStop sets it.
     */
    private static boolean prefetchDone=false;

    private static boolean stopDone = false;

    /**
     * Baseline values of registers 1 and 2 taken in onStart; -1 in either disables
     * notifyTrackChanges until the next start records both again.
     */
    private static int savedFirstTrack = -1;
    private static int savedSecondTrack = -1;
    private static XletContext xletContext;
    private static IndexListener callback;
    private static PlayerFactory playerProvider;

    /**
     * Attaches the player that the factory returns for the xlet context right away, with no
     * requested playlist (-1); the declared ServiceContextException passes to the caller.
     */
    public static void initialize(PlayerFactory playerProvider, XletContext xletContext) throws ServiceContextException {
        PlaybackManager.playerProvider =playerProvider;
        attachPlayer(PlaybackManager.playerProvider.createPlayerForContext(xletContext), -1);
    }

    /**
     * Stores context, callback and factory without creating a player, so the first play call
     * creates one through openLocator; also binds the title change handler.
     */
    public static void initializeWithCallback(PlayerFactory playerProvider, XletContext xletContext, IndexListener callback) {
        currentPlayListId = -1;
        PlaybackManager.xletContext = xletContext;
        PlaybackManager.callback = callback;
        PlaybackManager.playerProvider = playerProvider;
        bindTitleChangeHandler();
    }

    private static void bindTitleChangeHandler() {
        try {
            // Registers a TitleChangeProxy under the name TitleChangeHandler in the IXC registry
            // for this xlet; any failure is printed and setup continues.
            IxcRegistry.bind(xletContext, "TitleChangeHandler", new TitleChangeProxy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void unbindTitleChangeHandler() {
        try {
            // Counterpart of bindTitleChangeHandler, run from release; a NotBoundException is
            // printed and ignored.
            IxcRegistry.unbind(xletContext, "TitleChangeHandler");
        } catch (NotBoundException e) {
            e.printStackTrace();
        }
    }

    private static void openLocator(BDLocator locator) {
        try {
            // Creates a player only when none exists; with a player already attached,
            // startPendingPlayback later applies the locator through PlayListChangeControl
            // instead.
            if (player != null) return;
            MediaLocator mediaLocator = new MediaLocator(locator.toString());

            // A failure while creating the player is printed and leaves player null, and
            // playInternal checks that to abandon the request.
            attachPlayer(PlaybackManager.playerProvider.createPlayer(mediaLocator), locator.getPlayListId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new player and its playlist, creates fresh listener objects, registers them
     * through attachControls, adds the controller listener and blocks until prefetch ends. The
     * listeners must exist before attachControls registers them. The controller listener must be
     * added before prefetch so the completion event is not missed.
     */
    private static void attachPlayer(Player player, int playListId) {
        PlaybackManager.player = player;
        PlaybackManager.currentPlayListId = playListId;
        PlaybackManager.controllerListener = new ControllerEventForwarder();
        PlaybackManager.playbackControlListener = new PlaybackHandler2();
        PlaybackManager.angleChangeListener = new AngleChangeHandler();
        PlaybackManager.subtitleListener = new SubtitleStatusListener();
        PlaybackManager.mediaSelectListener = new MediaSelectHandler();
        attachControls();
        ((Controller) PlaybackManager.player).addControllerListener(controllerListener);
        prefetchPlayer();

    }

    /**
     * Blocks the caller until prefetch ends. The flag is cleared before prefetch so a completion
     * from an earlier call cannot release this wait. If the state is already Prefetched, no event
     * wait is made. A ControllerErrorEvent also sets the flag, so a failure ends the wait as well.
     */
    private static void prefetchPlayer() {
        prefetchDone = false;
        ((Controller)player).prefetch();
        if(((Controller)player).getState() == Controller.Prefetched){
            return;
        }
        synchronized(lock){
            while(!prefetchDone){
                try {
                    lock.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Tears down in order: player first, then the IXC binding, then listener and title callback;
     * after this, forwarded events and title callbacks find null and are skipped.
     */
    public static void release() {
        detachPlayer();
        unbindTitleChangeHandler();
        eventListener = null;
        callback = null;
    }

    /**
     * Without a player this does nothing. Otherwise it sends onStop if playback is running,
     * removes the listeners that attachPlayer and attachControls added, hands the player back to
     * the factory, and clears the player, several control references and the requested playlist
     * id.
     */
    public static void detachPlayer() {

        if (player == null) return;

        // reportState runs under lock so its onStop notice does not interleave with the title
        // callbacks, which also hold lock.
        synchronized (lock) {
            reportState();
        }

        if (mediaSelectControl != null) {
            mediaSelectControl.removeMediaSelectListener(mediaSelectListener);
        }
        ((SubtitlingEventControl) subtitlingControl).removeSubtitleListener(subtitleListener);
        angleControl.removeAngleChangeListener(angleChangeListener);
        playbackControl.removePlaybackControlListener(playbackControlListener);
        ((Controller) player).removeControllerListener(controllerListener);
        playerProvider.releasePlayer(player);
        player = null;
        playListChangeControl = null;
        audioControl = null;
        pipControl = null;
        asyncPipControl = null;
        secondaryAudioControl = null;
        secondaryGainControl = null;
        primaryGainControl = null;
        currentPlayListId = -1;

    }

    /**
     * Requires an attached player; the listener hears onPlay before the start call.
     */
    public static void start(){

        if (eventListener != null) {
            eventListener.onPlay();
        }

        player.start();
    }


    /**
     * reportState runs before stopping, so the listener hears onStop only when the player was
     * Started; with no player only that check runs.
     */
    public static void stop() {
        log("Stop");
        reportState();
        if (player != null) {
            ((Clock) player).stop();
            System.out.println("stop returned " + getPlayerState());
        }
    }

    /**
     * Sends onStop only in the Started state; any other state, including Unrealized when there is
     * no player, is only printed.
     */
    private static void reportState() {
        System.out.println("getState " + getPlayerState());
        if (getPlayerState() != Controller.Started) return;

        if (eventListener != null) {
            eventListener.onStop();
        }
    }

    /**
     * Reports Unrealized when no player is attached, so callers need no null check.
     */
    public static int getPlayerState() {
        if (player == null) return Controller.Unrealized;
        return ((Controller) player).getState();
    }


    /**
     * Starts the title with this index on the xlet's service context, using a BDLocator that
     * carries only the title number; failures are printed.
     */
    public static void selectTitle(int titleIndex) {
        try {
            Title title = (Title) SIManager.createInstance().getService(new BDLocator(null, titleIndex, -1));
            ((TitleContext) ServiceContextFactory.getInstance().getServiceContext(xletContext)).start(title, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns 0 when there is no player or when the clock throws.
     */
    public static long getMediaNanos() {
        try {
            if (player == null) return 0;
            return ((Clock) player).getMediaNanoseconds();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Takes nanoseconds, as Time(long) does; errors, including a missing player, are printed and
     * ignored.
     */
    public static void seek(long nanos) {
        try {
            ((Clock) player).setMediaTime(new Time(nanos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStopTime(Time time){
        try {
            ((Clock) player).setStopTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbounded or unknown durations and any failure, including a missing player, all give 0, so
     * callers cannot tell them from a zero-length title.
     */
    public static long getDurationNanos() {
        try {
            Time time = player.getDuration();
            if (Duration.DURATION_UNBOUNDED.equals(time)) return 0;
            if (Duration.DURATION_UNKNOWN.equals(time)) return 0;
            return time.getNanoseconds();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Casts the SubtitlingControl to the DAVIC language control to switch subtitles on or off; a
     * failed cast or a missing control is printed.
     */
    public static void setSubtitlingEnabled(boolean enabled) {
        try {
            ((SubtitlingLanguageControl) subtitlingControl).setSubtitling(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void selectSubtitleStream(int streamNumber) {
        try {
            subtitlingControl.selectStreamNumber(streamNumber);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Requires the SubtitlingControl found by attachControls; unlike the selectors, this getter
     * catches nothing.
     */
    public static int getCurrentSubtitleStream() {
        return subtitlingControl.getCurrentStreamNumber();
    }


    public static boolean isSubtitlingOn() {
        return ((SubtitlingLanguageControl) subtitlingControl).isSubtitlingOn();
    }

    /**
     * Requires the audio control from attachControls: a PrimaryAudioControl if one was seen,
     * otherwise the first plain AudioControl.
     */
    public static int getCurrentAudioStream() {
        return audioControl.getCurrentStreamNumber();
    }

    public static void selectAudioStream(int streamNumber) {
        try {
            audioControl.selectStreamNumber(streamNumber);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Pause and resume are rate changes: 0 freezes the clock and 1 is normal speed, both through
     * setRate, which prints failures.
     */
    public static void pause(){
        setRate(0.0F);
    }
    public static void resume(){
        setRate(1.0F);
    }
    public static void setRate(float rate){
        try {
            ((Clock) player).setRate(rate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Defaults to 1.0 when there is no player or the query fails, matching the normal rate that
     * resume sets.
     */
    public static float getRate(){
        try {
            if (player == null) return 1.0f;
            return ((Clock) player).getRate();
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public static void skipToMark(int markIndex) {
        try {
            playbackControl.skipToMark(markIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the control's result, or false after printing when the call throws or no
     * PlaybackControl was attached.
     */
    public static boolean skipToNextMark(int position) {
    	try {
    		return playbackControl.skipToNextMark(position);
    	} catch (Exception e) {
    		e.printStackTrace();
    		return false;
    	}
    }

    public static boolean skipToPreviousMark(int position) {
    	try {
    		return playbackControl.skipToPreviousMark(position);
    	} catch (Exception e) {
    		e.printStackTrace();
    		return false;
    	}    	
    }
    
    public static void skipToPlayItem(int itemIndex) {
        try {
            playbackControl.skipToPlayItem(itemIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The play helpers differ only in what they pass to playInternal: an item index, a mark, or
     * mark 0 with a start time and an optional stop time, where -1 means unset.
     */
    public static void playItem(int playListId, int playItemIndex, RemoteKeyListener listener) {
        playInternal(playListId, playItemIndex, -1, -1, -1, listener);

    }

    public static void playMark(int playListId, int markIndex, RemoteKeyListener listener) {
        playInternal(playListId, -1, markIndex, -1, -1, listener);

    }

    /**
     * mediaTime is in nanoseconds and goes on to seek; the locator carries mark 0 and no play
     * item.
     */
    public static void playAtTime(int playListId, long mediaTime, RemoteKeyListener listener) {
        playInternal(playListId, -1, 0, mediaTime, -1, listener);
    }

    public static void playInRange(int playListId, long mediaTime, long stopTime, RemoteKeyListener listener) {
        playInternal(playListId, -1, 0, mediaTime, stopTime, listener);
    }

    public static int getRequestedPlayListId() {
        return currentPlayListId;
    }

    /**
     * Keeps the whole source frame and shrinks it by integer division: a 1920x1080 source with l =
     * 2 becomes 960x540 at (x, y); l = 0 throws ArithmeticException.
     */
    public static void setVideoSizeScaled(int x, int y, int l) {

        Dimension source = videoSizeControl.getSourceVideoSize();
        Rectangle input = new Rectangle(0, 0, source.width, source.height);
        Rectangle output = new Rectangle(x, y, source.width / l, source.height / l);
        videoSizeControl.setSize(new AWTVideoSize(input, output));
    }

    /**
     * Uses the same full-source input as setVideoSizeScaled, but takes the output size directly,
     * so the aspect ratio can change.
     */
    public static void setVideoBounds(int x, int y, int w, int h) {
        Dimension source = videoSizeControl.getSourceVideoSize();
        Rectangle input = new Rectangle(0, 0, source.width, source.height);
        Rectangle output = new Rectangle(x, y, w, h);
        videoSizeControl.setSize(new AWTVideoSize(input, output));
    }

    public static void setVideoRectangles(Rectangle input, Rectangle output) {
        videoSizeControl.setSize(new AWTVideoSize(input, output));
    }

    /**
     * Ensures a player exists for the request. A player that already existed is stopped and
     * awaited before the new playlist is selected and started. wasRunning is read before
     * openLocator, so a player created by this call is not stopped.
     */
    private static void playInternal(int playListId, int playItemIndex, int mark, long mediaTime, long stopTime, RemoteKeyListener listener) {
        try {
            boolean wasRunning = player != null;

            // Stored before openLocator so startPendingPlayback can apply it whether or not a new
            // player was created.
            pendingLocator = new BDLocator(null, -1, playListId, playItemIndex, mark, null);
            openLocator(pendingLocator);
            if (player == null) return;




            // Clearing the baselines keeps notifyTrackChanges silent until onStart records the new
            // playlist's values.
            savedFirstTrack = -1;
            savedSecondTrack = -1;



            // The outgoing listener hears onStop before it is replaced, and only if playback was
            // in the Started state.
            if (eventListener != null && ((Controller) player).getState() == Controller.Started) {
                eventListener.onStop();
            }

            currentPlayListId = playListId;
            eventListener = listener;
            pendingMediaTime = mediaTime;
            pendingStopTime = stopTime;
            if (wasRunning) stopPlayerAndWait();

            startPendingPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the clock and blocks until onStop sets stopDone; if the state has already left Started
     * when stop returns, no wait is made.
     */
    private static void stopPlayerAndWait() {
        stopDone = false;

        log("Stopping");

        ((Clock) player).stop();

        if (((Controller) player).getState() != Controller.Started) {
            log("Stopped");
            return;
        }

        // Loops because notifyAll on the shared lock also wakes prefetch waiters, and wakeups can
        // be spurious; only stopDone ends the wait.
        synchronized (lock) {
            while (!stopDone) {

                try {
                    log("Waiting");
                    lock.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scans the player's controls once and stores each in the first branch it matches, registering
     * listeners where needed. Branch order settles overlaps: a PrimaryAudioControl replaces
     * whatever audio control is stored, while a plain AudioControl fills the slot only while it is
     * empty. An AsynchronousPiPControl skips the PiP branch and reaches its own.
     */
    private static void attachControls() {
        Control[] controls = ((Controller) player).getControls();
        for (int i = 0; i < controls.length; i++) {
            if (controls[i] instanceof SubtitlingControl) {
                subtitlingControl = (SubtitlingControl) controls[i];
                ((SubtitlingEventControl) subtitlingControl).addSubtitleListener(subtitleListener);
            }else if(controls[i] instanceof PlaybackControl){
                playbackControl = (PlaybackControl) controls[i];
                playbackControl.addPlaybackControlListener(playbackControlListener);
            } else if (controls[i] instanceof PlayListChangeControl) {
                playListChangeControl = (PlayListChangeControl) controls[i];
            } else if (controls[i] instanceof PrimaryAudioControl) {
                audioControl = (AudioControl) controls[i];
            } else if (controls[i] instanceof AudioControl) {
                if (audioControl == null) {
                    audioControl = (AudioControl) controls[i];
                }
            } else if (controls[i] instanceof AngleControl) {
                angleControl = (AngleControl) controls[i];
                angleControl.addAngleChangeListener(angleChangeListener);
            } else if (controls[i] instanceof AWTVideoSizeControl) {
                videoSizeControl = (AWTVideoSizeControl) controls[i];
            } else if (controls[i] instanceof PiPControl && !(controls[i] instanceof AsynchronousPiPControl)) {
                pipControl = (PiPControl) controls[i];
            } else if (controls[i] instanceof PrimaryGainControl) {
                primaryGainControl = (PrimaryGainControl) controls[i];
            } else if (controls[i] instanceof SecondaryAudioControl) {
                secondaryAudioControl = (SecondaryAudioControl) controls[i];
            } else if (controls[i] instanceof SecondaryGainControl) {
                secondaryGainControl = (SecondaryGainControl) controls[i];
            } else if (controls[i] instanceof AsynchronousPiPControl) {
                asyncPipControl = (AsynchronousPiPControl) controls[i];
            } else if (controls[i] instanceof MediaSelectControl) {
                mediaSelectControl = (MediaSelectControl) controls[i];
                mediaSelectControl.addMediaSelectListener(mediaSelectListener);
            }
        }
    }

    /**
     * The angle methods require the AngleControl from attachControls; an InvalidAngleException
     * from selectAngle passes to the caller.
     */
    public static void selectAngle(int angle) throws InvalidAngleException {
        angleControl.selectAngle(angle);
    }

    public static void addAngleChangeListener(AngleChangeListener angleChangeListener) {
        angleControl.addAngleChangeListener(angleChangeListener);
    }

    public static int getCurrentAngle() {
        return angleControl.getCurrentAngle();
    }

    public static int getAvailableAngles() {
        return angleControl.getAvailableAngles();
    }

    /**
     * The PiP, secondary audio and gain accessors tolerate a missing control: setters then do
     * nothing, and getters return fixed defaults such as false for display or -1 for a stream
     * number.
     */
    public static boolean isPipDisplayed() {
        return pipControl != null && pipControl.getDisplay();
    }

    public static void setPipDisplay(boolean selected) {
        try {
            if (pipControl != null) {
                pipControl.setDisplay(selected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPipFullScreen() {
        return pipControl != null && pipControl.getFullScreen();
    }

    public static void setPipFullScreen(boolean selected) {
        try {
            if (pipControl != null) {
                pipControl.setFullScreen(selected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getCurrentPipStream() {
        return pipControl == null ? -1 : pipControl.getCurrentStreamNumber();
    }

    public static void selectPipStream(int i) {
        try {
            if (pipControl != null) {
                pipControl.selectStreamNumber(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPipSubtitleMode(boolean selected) {
        try {
            subtitlingControl.setPipSubtitleMode(selected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPipSubtitleMode() {
        return subtitlingControl != null && subtitlingControl.isPipSubtitleMode();
    }




    public static boolean isAsyncPipDisplayed() {
        return asyncPipControl != null && asyncPipControl.getDisplay();
    }

    public static void setAsyncPipDisplay(boolean selected) {
        try {
            if (asyncPipControl != null) {
                asyncPipControl.setDisplay(selected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAsyncPipFullScreen() {
        return asyncPipControl != null && asyncPipControl.getFullScreen();
    }

    /**
     * Starting and stopping the asynchronous PiP takes effect only when such a control was found;
     * errors are printed.
     */
    public static void startAsyncPip() {
        try {
            if (asyncPipControl != null) {
                asyncPipControl.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopAsyncPip() {
        try {
            if (asyncPipControl != null) {
                asyncPipControl.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setAsyncPipFullScreen(boolean selected) {
        try {
            if (asyncPipControl != null) {
                asyncPipControl.setFullScreen(selected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getAsyncPipStream() {
        return asyncPipControl == null ? -1 : asyncPipControl.getCurrentStreamNumber();
    }

    public static void selectAsyncPipStream(int i) {
        try {
            if (asyncPipControl != null) {
                asyncPipControl.selectStreamNumber(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void selectSecondaryAudio(int streamNumber) {
        try {
            if (secondaryAudioControl != null)
                secondaryAudioControl.selectStreamNumber(streamNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getSecondaryAudioStream() {
        return secondaryAudioControl == null ? -1 : secondaryAudioControl.getCurrentStreamNumber();
    }

    public static void setSecondaryGainMute(boolean mute) {
        try {
            if (secondaryGainControl != null) {
                secondaryGainControl.setMute(mute);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * With no secondary gain control, the stream reports muted and its level reads 0, so callers
     * treat it as silent.
     */
    public static boolean isSecondaryGainMuted() {
        return secondaryGainControl == null || secondaryGainControl.getMute();
    }

    public static float getSecondaryGain() {
        return secondaryGainControl != null ? secondaryGainControl.getLevel() : 0.0f;
    }

    public static void setSecondaryGain(float level) {
        try {
            if (secondaryGainControl != null) {
                secondaryGainControl.setLevel(level);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a primary gain control the level reads 1.0 and dB reads 0, while the muted query
     * reports true.
     */
    public static float getPrimaryGain(){
        return primaryGainControl != null ? primaryGainControl.getLevel() : 1.0f;
    }

    public static void setPrimaryGain(float level){
        try {
            if (primaryGainControl != null) {
                primaryGainControl.setLevel(level);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float getPrimaryGainDb(){
        return primaryGainControl != null ? primaryGainControl.getDB() : 0.0f;
    }

    public static void setPrimaryGainDb(float db) {
        try {
            if (primaryGainControl != null) {
                primaryGainControl.setDB(db);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPrimaryGainMuted(){
        return primaryGainControl == null||primaryGainControl.getMute();
    }

    public static void setPrimaryGainMute(boolean mute){
        try {
            if(primaryGainControl !=null){
                primaryGainControl.setMute(mute);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the callback under lock, then detaches the player, so the next play request creates a
     * new one through openLocator.
     */
    public static void handleTitleEnd(int titleIndex) {
        synchronized (lock) {
            if (callback != null) {
                callback.onTitleEnd(titleIndex);
            }
        }
        detachPlayer();
    }


    /**
     * Only forwards to the callback; the player stays attached.
     */
    public static void notifyTitleStart(int titleIndex) {
        synchronized (lock) {
            if (callback != null) {
                callback.onTitleStart(titleIndex);
            }
        }
    }

    /**
     * Prefers the playlist that the control reports as playing and falls back to the requested id.
     * The forwarders compare the two: after playItem(5, …), while the control still reports
     * playlist 3, events are dropped until it reports 5.
     */
    public static int getCurrentPlayListId() {
    	if ((PlaybackManager.playListChangeControl != null)&&(PlaybackManager.playListChangeControl.getCurrentPlayList() !=  null))
    		return PlaybackManager.playListChangeControl.getCurrentPlayList().getPlayListId();
    	else
            return currentPlayListId;

    }

    /**
     * Both logging methods have empty bodies, so every log and logError call has no effect.
     */
    public static void log(String message) {
    }

    public static void logError(Exception e) {
    }

    private static void dispatchControllerEvent(ControllerEvent event) {

        // The order of the tests matters: EndOfMediaEvent, StopAtTimeEvent and DataStarvedEvent
        // are StopEvent subclasses in JMF, so they are matched first and do not set stopDone.
        if (event instanceof StartEvent) {
            onStart();
        } else if (event instanceof EndOfMediaEvent) {
            onEndOfMedia();
        } else if (event instanceof StopAtTimeEvent) {
            onStopAtTime();
        } else if (event instanceof DataStarvedEvent) {
            onDataStarved();
        } else if (event instanceof StopEvent) {
            onStop(event);
        }else if (event instanceof PrefetchCompleteEvent || event instanceof ControllerErrorEvent){
            onPrefetchComplete();
        }else if(event instanceof RateChangeEvent){
            onRateChange();
        }else if(event instanceof ResourceWithdrawnEvent){
            onResourceWithdrawn();
        }
    }

    /**
     * Each forwarder below drops the event when the control's playlist differs from the requested
     * one, or when no listener is set.
     */
    private static void onResourceWithdrawn() {
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onResourceWithdrawn();
        }
    }

    private static void onDataStarved() {
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onDataStarved();
        }
    }

    private static void dispatchAngleChange(AngleChangeEvent angleChangeEvent) {
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onAngleChanged(angleChangeEvent.getAngle());
        }
    }

    /**
     * Detects stream changes by comparing registers 1 and 2 with the baseline from onStart.
     * Example: the baseline for register 1 is 1 and it now reads 2, so the listener gets
     * onAudioStreamChanged with the current audio stream and the baseline becomes 2. Register 2 is
     * handled the same way for subtitles.
     */
    private static void notifyTrackChanges() {
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {

            // A baseline of -1 in either register means no start has been seen since the last
            // reset, so nothing is reported.
            if(savedFirstTrack == -1|| savedSecondTrack == -1){
                return;
            }

            int firstTrackIndex = readFirstTrackIndex();
            if (savedFirstTrack != firstTrackIndex) {
                eventListener.onAudioStreamChanged(getCurrentAudioStream());
                savedFirstTrack = firstTrackIndex;
            }

            int secondTrackIndex = readSecondTrackIndex();
            if (secondTrackIndex != savedSecondTrack) {
                eventListener.onSubtitleChanged(getCurrentSubtitleStream(), isSubtitlingOn());
                savedSecondTrack = secondTrackIndex;
            }
        }
    }

    /**
     * Runs only for plain StopEvents and wakes stopPlayerAndWait; the listener is not told here,
     * since reportState and playInternal send onStop.
     */
    private static void onStop(ControllerEvent event) {
        log(String.valueOf(event));
        synchronized (lock) {
            stopDone = true;
            log("Notify stopped");
            lock.notifyAll();
        }
    }

    private static void onStopAtTime() {
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onStopAtTime();
        }
    }
    private static void onRateChange(){
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onRateChanged();
        }
    }

    /**
     * Sets the flag under lock before notifyAll, so a waiter that checks it afterwards does not
     * block.
     */
    private static void onPrefetchComplete(){
        synchronized(lock){
            prefetchDone =true;
            lock.notifyAll();
        }
    }
    private static void dispatchPlayItemEvent(PlaybackPlayItemEvent event) {
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onPlayItemReached(event.getPlayItem());
        }
    }
    private static void dispatchMarkEvent(PlaybackMarkEvent event) {
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onMarkReached(event.getMark());
        }
    }

    /**
     * The listener is told first, then the register baselines are taken for later stream
     * comparisons; if the playlist check fails, the baselines stay at -1 after playInternal.
     */
    private static void onStart() {
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onStarted();
        }
        savedFirstTrack = readFirstTrackIndex();
        savedSecondTrack = readSecondTrackIndex();

    }

    /**
     * The baselines are cleared before the playlist check, so track reporting stops even when the
     * event itself is dropped; the listener then gets onBack.
     */
    private static void onEndOfMedia() {

        savedFirstTrack = -1;
        savedSecondTrack = -1;
        if (currentPlayListId != getCurrentPlayListId()) return;
        if (eventListener != null) {
            eventListener.onBack();
        }
    }

    /**
     * Applies the pending request in order: select the playlist, seek, set or reset the stop time,
     * clear the pending values, send onPlay, start. Clock.RESET clears a stop time left by an
     * earlier playInRange. Example: a start of 10_000_000_000 and a stop of 20_000_000_000 play
     * from 10 s to 20 s. A failure at any step is printed, and the later steps, including start,
     * are skipped.
     */
    private static void startPendingPlayback() {

        try {


            log("onStop " + pendingLocator);
            if (pendingLocator != null) {

                playListChangeControl.selectPlayList(pendingLocator);
                if (pendingMediaTime >= 0) {
                    seek(pendingMediaTime);
                }
                if (pendingStopTime >= 0) {
                    ((Clock) player).setStopTime(new Time(pendingStopTime));
                } else {
                    ((Clock) player).setStopTime(Clock.RESET);
                }
                pendingLocator = null;
                pendingMediaTime = -1;
                pendingStopTime=-1;

                if (eventListener != null) {
                    eventListener.onPlay();
                }

                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logError(e);
        }
    }


    /**
     * Reads register 1 through PlatformRegisters; notifyTrackChanges treats a change in it as an
     * audio stream change.
     */
    private static  int readFirstTrackIndex() {
        return PlatformRegisters.readRegister(1);
    }

    /**
     * Reads register 2; notifyTrackChanges treats a change in it as a subtitle change.
     */
    private static int readSecondTrackIndex() {
        return PlatformRegisters.readRegister(2);
    }

    /**
     * Returns the first content handler of the xlet's service context that is a Player, or null if
     * none is; lookup failures propagate as ServiceContextException.
     */
    public static Player findPlayerInContext(XletContext xletContext) throws ServiceContextException {
        ServiceContentHandler[] result = ServiceContextFactory.getInstance().getServiceContext(xletContext).getServiceContentHandlers();
        for (int i = 0; i < result.length; i++) {
            if (result[i] instanceof Player) {
                return(Player) result[i];
            }
        }
        return null;
    }

    /**
     * Package-level entry points that pass listener events to the private dispatchers;
     * onStreamChange carries no data and only triggers the register comparison.
     */
    static void onControllerEvent(ControllerEvent event){
        dispatchControllerEvent(event);
    }

    static void onPlaybackMark(PlaybackMarkEvent event){
        dispatchMarkEvent(event);
    }

    static void onPlayItem(PlaybackPlayItemEvent event){
        dispatchPlayItemEvent(event);
    }

    static void onAngleChange(AngleChangeEvent event){
        dispatchAngleChange(event);
    }

    static void onStreamChange(){
        notifyTrackChanges();
    }
}
