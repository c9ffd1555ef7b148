package unnamed;

public class PlaceholderScreen extends ChainedItem {

    public PlaceholderScreen() {
        super(-1);
    }

    public void select() {
        onBack();
    }
}
