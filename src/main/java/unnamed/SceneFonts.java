package unnamed;

import java.awt.Font;

import org.havi.ui.HSceneFactory;

/**
 * Bold fonts based on the font of the default scene.
 */
public class SceneFonts {

    /**
     *
     * @return the default font for the application.
     */
    public static Font getDefaultFont(){
        if (defaultFont == null){
            // Uses the font name of the default scene.
            String name =  HSceneFactory.getInstance().getDefaultHScene().getFont().getName();
            int style = Font.BOLD;
            // Default size is 18; the large font uses 28.
            int size = 18;
            defaultFont = new Font(name, style,  size);
        }
        return defaultFont;
    }

    /**
     *
     * @return the default large font for the application.
     */
    public static Font getLargeFont() {

        if (largeFont == null){
            String name =  HSceneFactory.getInstance().getDefaultHScene().getFont().getName();
            int style = Font.BOLD;
            int size = 28;
            largeFont = new Font(name, style,  size);
        }
        return largeFont;
    }

    private static Font largeFont = null;
    private static Font defaultFont = null;
}
