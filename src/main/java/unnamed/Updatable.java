/*
 * Contract for objects refreshed on demand through a single update call.
 */
package unnamed;

public interface Updatable {
	public void update();
}
