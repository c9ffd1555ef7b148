/*
 * A stateful component group built from image slices. The single-slice constructor fills all three
 * entries of the image array with that one slice.
 */
package unnamed;

public class StateButton extends ComponentGroup implements Stateful {
    public StateButton(final Container2 owner, final ImageSlice[] images, final int[] offsetX, final int[] offsetY, final int z){
        super(owner, images, offsetX, offsetY, z);
    }

    public StateButton(final Container2 owner, final ImageSlice[] images, final int x, final int y, final int z){
        super(owner, images, x, y, z);
    }

    public StateButton(final Container2 owner, final ImageSlice image, final int x, final int y, final int z){
        super(owner, new ImageSlice[] { image, image, image}, x, y, z);
    }
}
