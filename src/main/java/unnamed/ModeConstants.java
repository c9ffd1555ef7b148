/*
 * Mode values passed to an item's setIndex: normal 0, active 1, selected 2; MODE_ALT equals
 * MODE_NORMAL.
 */
package unnamed;

public interface ModeConstants extends ScreenContent {
  public static final int MODE_NORMAL = 0x00;
  public static final int MODE_ALT = 0x00;
  
  public static final int MODE_ACTIVE = 0x01;
  public static final int MODE_SELECTED = 0x02;
}
