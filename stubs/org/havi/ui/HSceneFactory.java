/* Stand-in of the Blu-ray player's org.havi.ui.HSceneFactory: only what the disc's code calls. */
package org.havi.ui;

public class HSceneFactory {
    private static final HSceneFactory instance = new HSceneFactory();

    private HScene scene;

    public static HSceneFactory getInstance() {
        return instance;
    }

    public synchronized HScene getDefaultHScene() {
        if (scene == null) {
            scene = new HScene();
        }
        return scene;
    }

    public synchronized void dispose(HScene scene) {
        scene.dispose();
        if (scene == this.scene) {
            this.scene = null;
        }
    }
}
