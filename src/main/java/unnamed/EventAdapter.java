/*
 * Holds a SettingsMenu reference and implements Updatable with an update that does nothing.
 */
package unnamed;

class EventAdapter implements Updatable {
	private final SettingsMenu handler;

	EventAdapter(SettingsMenu handler) {
		this.handler = handler;
	}

	public void update() {

	}

}
