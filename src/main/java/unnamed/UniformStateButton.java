/*
 * A stateful component group that puts one image slice in all three entries of its image array.
 */
package unnamed;

public class UniformStateButton extends ComponentGroup implements Stateful {
    public UniformStateButton(final Container2 owner, final ImageSlice image, final int x, final int y, final int z){
        super(owner, new ImageSlice[] { image, image, image}, x, y, z);
    }
}
