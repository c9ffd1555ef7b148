package title;

/**
 * Variant of title.MainXlet that ignores index selections
 * and suppresses title jumps.
 *
 */
public class MainXletNoTitleJump extends MainXlet {

  /**
   * Ignores index selections.
   */
  public void onIndexSelected(int index) {
    // no actions
  }

  protected void loadProject() throws InterruptedException {
    setTitleJumpSuppressed(true);
    super.loadProject();
  }
}
