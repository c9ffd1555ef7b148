package unnamed;

public class ConditionalItem extends ValueSetting {
  public ConditionalItem(int index) {
    super(index);
  }

  public void select() {
    if (GeneralRegisters.isPlayFlag() || getIndex() == -1) {
      onBack();
    } else {
      super.select();
    }
  }
}
