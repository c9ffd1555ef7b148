/*
 * Declares ways to choose an audio and subtitle state within a sprite group. Each method takes the
 * group plus either a current state or two languages and returns a state. They differ by
 * direction, audio index, playlist, or PiP stream and flag.
 */
package unnamed;

public interface StreamFilter {

    AudioSubtitleState filterNext(final SpriteGroup context, final AudioSubtitleState state);

    AudioSubtitleState filterPrevious(final SpriteGroup context, final AudioSubtitleState state);

    AudioSubtitleState filterFirst(final SpriteGroup context, final AudioSubtitleState state);

    AudioSubtitleState filterAt(final SpriteGroup context, final AudioSubtitleState state, final int audio);

    AudioSubtitleState filterBetween(final SpriteGroup context, final Language audio, final Language subtitle);

    AudioSubtitleState filterDirection(final SpriteGroup context, final AudioSubtitleState state, final boolean forward, int playlist);

    AudioSubtitleState filterRange(final SpriteGroup context, final AudioSubtitleState state, int audio, int playlist);

    AudioSubtitleState filter(final SpriteGroup context, final AudioSubtitleState state, final boolean forward);

    AudioSubtitleState filterOrdered(final SpriteGroup context, final AudioSubtitleState state, int pipStream, final boolean pipOn);
}
