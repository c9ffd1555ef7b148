package unnamed;

public class ToggleGroupItem extends ComponentGroup implements Stateful
{
    private TextLabel2 textLabel;

    public ToggleGroupItem(
            final Container2 c,
            final ImageSlice detectedIssue,
            final TextLabel2 t1)
    {
        super(c, new ImageSlice[]{detectedIssue, detectedIssue, detectedIssue}, 0, 0, 0);
        this.textLabel = t1;
    }

    public void setVisible(final boolean b)
    {
        super.setVisible(b);
        textLabel.setVisible(b);
    }
}
