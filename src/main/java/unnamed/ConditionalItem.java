/*
 * On select, backs out instead of selecting when the play flag is set or the index is NO_INDEX.
 */
package unnamed;

public class ConditionalItem extends ValueSetting {
  public ConditionalItem(int index) {
    super(index);
  }

  public void select() {
    if (GeneralRegisters.isPlayFlag() || getIndex() == NO_INDEX) {
      onBack();
    } else {
      super.select();
    }
  }
}
