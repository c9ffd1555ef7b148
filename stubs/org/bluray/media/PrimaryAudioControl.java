/* Stand-in of the Blu-ray player's org.bluray.media.PrimaryAudioControl: only what the disc's code calls. */
package org.bluray.media;

public interface PrimaryAudioControl extends AudioControl {
}
