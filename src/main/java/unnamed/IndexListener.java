package unnamed;

public interface IndexListener
{
    void onIndexSelected(int index);

    void onIndexChanged(int index);

}
