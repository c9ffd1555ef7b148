package title;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;

import unnamed.AnimationPane;
import unnamed.BaseXlet;
import unnamed.MenuBuilder;
import unnamed.MenuController;
import unnamed.NavigationException;
import unnamed.PlayerController;
import unnamed.PlaylistParser;

/**
 * Main xlet: reads bluray-project.xml from the disc's JAR directory and
 * hands the resulting menu to the player controller.
 */
public class MainXlet extends BaseXlet {
  /** Set once startup has finished; title starts are ignored before. */
  private volatile boolean started = false;

  /** Entries read from the bluray-project.xml file. */
  private ArrayList projectList;

  /** Whether title jumps are suppressed. */
  private static boolean titleJumpSuppressed = false;

  public AnimationPane getStage() {
    return stage;
  }

  @Override
  public void onTitleStart(int index) {
    // Title starts that arrive before startPlayback has run are dropped. The flag is volatile
    // because the worker thread sets it, and title callbacks may read it from another thread.
    if (!started) {
      return;
    }

    // Title 0 shows the menu. Any other title plays the title currently selected in the
    // controller.
    if (index == 0) {
      PlayerController.getInstance().showMenu();
    } else {
      PlayerController.getInstance().playSelectedTitle();
    }
  }

  @Override
  protected void startPlayback() {
    PlayerController.getInstance().showMenu();

    // This is set only after the first showMenu, so an early title start cannot race the initial
    // menu display.
    started = true;
  }

  /**
   * Returns the name of the JAR directory holding the project files.
   *
   * @return					The directory name
   */
  protected String getJarDirectoryName() {
    // Fixed directory name; subclasses override it to read another JAR directory.
    return "00000";
  }

  /**
   * Returns the path to the project's JAR directory.
   *
   * @return					System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + directory name + File.separator
   */
  private String getJarPath() {
    // Example: with root "/vfs" on a "/" separator this gives "/vfs/BDMV/JAR/00000/".
    return System.getProperty("bluray.vfs.root")
        + File.separator
        + "BDMV"
        + File.separator
        + "JAR"
        + File.separator
        + getJarDirectoryName()
        + File.separator;
  }

  /**
   * Loads the project XML file (bluray-project.xml) and sets up the menu.
   */
  protected void loadProject() throws InterruptedException {
    try {
      // The list must be read before createMenuController builds the menu from it. A failure is
      // only printed, which leaves projectList and the controller state unset.
      projectList = PlaylistParser.readPlaylists(getJarPath() + "bluray-project.xml");
      PlayerController.getInstance().setXlet(this);
      PlayerController.getInstance().init();
      PlayerController.getInstance().setState( createMenuController() );
    } catch (NavigationException navigationException) {
      navigationException.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates a navigable menu from the loaded project entries.
   */
  private MenuController createMenuController() {
    return new MenuBuilder(projectList).getNavigator();
  }

  /**
   * Gets the entries read from the project file.
   *
   * @return List of project entries
   */
  public ArrayList getProject() {
    return projectList;
  }

  @Override
  public void keyPressed(KeyEvent event) {
    // The base handler runs first, then the controller sees the key.
    super.keyPressed(event);

    PlayerController.getInstance().handleKey(event);
  }

  /**
   * Gets the current title number (PSR 4).
   *
   * @return               The current title number.
   */
  public static int getTitleNumber() {
    return RegisterAccess.getInstance().getPSR(4);
  }

  /**
   * Gets whether title jumps are suppressed.
   *
   * @return             Whether title jumps are suppressed.
   */
  public static boolean isTitleJumpSuppressed() {
    return titleJumpSuppressed;
  }

  /**
   * Sets whether title jumps are suppressed.
   *
   * @param           flag Whether title jumps are suppressed.
   */
  public static void setTitleJumpSuppressed(boolean flag) {
    // Static, so the flag is shared by every MainXlet instance, including subclasses.
    MainXlet.titleJumpSuppressed = flag;
  }

  /**
   * Returns xlet XletContext.
   */
  public XletContext getContext() {
    return xletContext;
  }

}
