/*
 * Creates, once during class initialization, a 1x1 image from the default HAVi scene and wraps it
 * in a static ImageSlice that any code can share.
 */
package unnamed;

import java.awt.Component;
import java.awt.Image;

import org.havi.ui.HSceneFactory;

public class SharedResources
{
    public static ImageSlice sharedImage;

    private static Image SCENE_IMAGE;

    static
    {

        // The default scene is cast to an AWT Component to use its createImage; this runs when the
        // class first loads, so it needs the scene to be available at that point.
        SCENE_IMAGE = ((Component) HSceneFactory.getInstance().getDefaultHScene()).createImage(1, 1);
        sharedImage = new ImageSlice(SharedResources.SCENE_IMAGE);
    }
}
