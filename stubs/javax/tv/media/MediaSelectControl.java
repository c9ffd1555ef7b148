/* Stand-in of the Blu-ray player's javax.tv.media.MediaSelectControl: only what the disc's code calls. */
package javax.tv.media;

import javax.media.Control;

public interface MediaSelectControl extends Control {
    void addMediaSelectListener(MediaSelectListener listener);

    void removeMediaSelectListener(MediaSelectListener listener);
}
