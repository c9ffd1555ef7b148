package title;

/**
 * Variant of title.MainXlet that ignores title starts
 * and suppresses title jumps.
 *
 */
public class MainXletNoTitleJump extends MainXlet {

  /**
   * Ignores title starts.
   */
  public void onTitleStart(int index) {
    // no actions
  }

  protected void loadProject() throws InterruptedException {
    // Set before the base load, so the flag already holds while the menu is built.
    setTitleJumpSuppressed(true);
    super.loadProject();
  }
}
