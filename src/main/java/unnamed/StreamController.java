/*
 * Reads the display's audio stream, subtitle stream and subtitle-shown flag into one reused state
 * object. It asks the sprite manager to resolve a new state, keeps that result, and usually
 * applies it back to the display. The fetch methods instead copy the result into a value setting
 * and leave the display alone. The picture-in-picture methods also drive the playback manager's
 * PiP display, subtitle mode, stream choice and secondary audio gain.
 */
package unnamed;

/**
 * Passes audio and subtitle state between a display and the sprite manager.
 */
public class StreamController {

    public StreamController(final SpriteManager container, final PlaybackItem display){
        this.host = container;
        this.display = display;
    }

    /**
     * Copies the display's current values into the state.
     * @return the audio-subtitling state.
     */
    private final AudioSubtitleState buildState() {
        // Writes into the stored field, overwriting the last resolved state, and returns that same
        // object, not a copy.
        state.setAudio(display.getAudioStream());
        state.setSubtitle(display.getSubtitleStream());
        state.setShowing(display.isFlagged());
        return state;
    }

    /**
     * Applies the state to the display.
     * @param state the audio-subtitling state.
     */
    public void applyState(final AudioSubtitleState state) {
        // Applies audio first, then subtitle, then the shown flag.
        display.setAudioStream(state.getAudio());
        display.setSubtitleStream(state.getSubtitle());
        display.setFlagged(state.isShowing());
    }

    /**
     * Selects an audio index.
     * @param index the audio index.
     */
    public void setIndex(final int index){
        // The local is the stored object, so setting its audio changes the stored state before
        // lookupNext resolves it. For example, index 2 becomes the audio value the manager starts
        // from.
        final AudioSubtitleState state = buildState();
        state.setAudio(index);
        this.state = host.lookupNext(state);
        applyState(this.state);
    }

    public void refresh(){
        state = buildState();
        // Re-reads the display and lets the manager choose the first matching state, then applies
        // it.
        state = host.lookupFirst(state);
        applyState(state);
    }

    /**
     * Applies the subtitle and showing flag.
     * @param index subtitle language index.
     * @param showing the showing flag.
     */
    public void applyFlags(final int index, boolean showing) {
        final AudioSubtitleState state = buildState();
        state.setSubtitle(index);
        state.setShowing(showing);
        // Subtitle and flag are overridden before lookupPrevious resolves the state.
        this.state = host.lookupPrevious(state);
        applyState(this.state);
    }

    public void applyToggle(boolean showing){
        final AudioSubtitleState state = buildState();
        this.state = host.lookup(state, showing);
        applyState(this.state);
    }

    public void setSpeed(final int audio){
        this.state = host.lookupAt(buildState(), audio);
        applyState(this.state);
    }

    public void setLanguages(Language audio, Language subtitle){
        // Resolved from the two languages alone; the current display values are not read.
        this.state = host.lookupBetween(audio, subtitle);
        applyState(this.state);
    }

    public void fetchAt(final ValueSetting entry, final int audio) {
        // Passes -1 as the playlist argument.
        state = host.lookupRange(buildState(), audio, -1);
        entry.setValues(state.getAudio(), state.getSubtitle(), state.isShowing());
    }

    public void fetch(final ValueSetting entry){
        fetchMode(entry, false);
    }

    public void fetchMode(final ValueSetting entry, final boolean stateless){
        // Passes -1 as the index argument; fetch is this with stateless false.
        state = host.lookupDirection(buildState(), stateless, -1);
        entry.setValues(state.getAudio(), state.getSubtitle(), state.isShowing());
    }

    public void fetchIndexed(final int index, final ValueSetting entry){
        fetchIndexedMode(index, entry, false);
    }

    public void fetchIndexedMode(int index, final ValueSetting entry, final boolean stateless){
        state = host.lookupDirection(buildState(), stateless, index);
        entry.setValues(state.getAudio(), state.getSubtitle(), state.isShowing());
    }

    public void fetchOffset(int playlist, final ValueSetting entry, int audio){
        state = host.lookupRange(buildState(), audio, playlist);
        entry.setValues(state.getAudio(), state.getSubtitle(), state.isShowing());
    }

    public void stopPip(){
        // Runs only while PiP is shown. It resolves from the last stored state without re-reading
        // the display, then turns off PiP subtitles and the PiP display, mutes secondary gain and
        // applies the state.
        if (PlaybackManager.isPipDisplayed()){
            state = host.lookupOrdered(state, -1, false);
            PlaybackManager.setPipSubtitleMode(false);
            PlaybackManager.setPipDisplay(false);
            PlaybackManager.setSecondaryGainMute(true);
            applyState(state);
        }
    }

    public void startPip(final int index){
        // Runs only while PiP is hidden. The resolved state is stored but not applied to the
        // display. Secondary audio is selected only for a non-negative audio index.
        if (!PlaybackManager.isPipDisplayed()){
            final AudioSubtitleState state = buildState();
            this.state = host.lookupOrdered(state, index, true);
            PlaybackManager.setPipDisplay(true);
            PlaybackManager.selectPipStream(index);
            if (this.state.getAudio() > -1){
                PlaybackManager.selectSecondaryAudio(this.state.getAudio());
            }
            PlaybackManager.setSecondaryGainMute(false);
        }
    }

    public void setPipSubtitles(final int index, final boolean enabled){
        // Enabling sets subtitling from the resolved flag. It switches on PiP subtitle mode and
        // selects the stream only for a non-negative subtitle index.
        if (enabled){
            final AudioSubtitleState state = buildState();
            this.state = host.lookupOrdered(state, index, true);
            PlaybackManager.setSubtitlingEnabled(this.state.isShowing());
            if (this.state.getSubtitle() > -1){
                PlaybackManager.setPipSubtitleMode(true);
                PlaybackManager.selectSubtitleStream(this.state.getSubtitle());
            }
        }
        else {
            // Disabling resolves from the last stored state instead of re-reading the display.
            state = host.lookupOrdered(state, index, false);
            PlaybackManager.setPipSubtitleMode(false);
            applyState(state);
        }
    }

    private SpriteManager host;
    private PlaybackItem display;
    private AudioSubtitleState state = new AudioSubtitleState();
}
