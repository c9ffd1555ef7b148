/* Stand-in of the Blu-ray player's org.bluray.media.AsynchronousPiPControl: only what the disc's code calls. */
package org.bluray.media;

public interface AsynchronousPiPControl extends PiPControl {
    void start();

    void stop();
}
