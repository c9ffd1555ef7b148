/* Stand-in of the Blu-ray player's org.bluray.media.InvalidAngleException: only what the disc's code calls. */
package org.bluray.media;

public class InvalidAngleException extends Exception {
    public InvalidAngleException(String message) {
        super(message);
    }
}
