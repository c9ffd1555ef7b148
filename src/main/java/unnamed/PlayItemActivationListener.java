/*
 * Responds to activation of a list item: applies its TitleInfo to the PlayerController singleton,
 * then for a single-stream title sets stream 1 defaults and refreshes, otherwise opens the audio
 * menu child.
 */
package unnamed;

class PlayItemActivationListener extends ListBinder {
	private final PageModel owner;

	PlayItemActivationListener(final PageModel owner) {
		this.owner = owner;
	}

	public void onItem(Object o) {
		final TitleInfo itemInfo = (TitleInfo) o;
		PlayerController.getInstance().applyTitle(itemInfo);
		if (!itemInfo.hasMultipleStreams()) {
			PlayerController.getInstance().deactivateState();
			PlayerController.getInstance().setAudioStream(1);
			PlayerController.getInstance().setSubtitles(1, false);
			PlayerController.getInstance().refresh();
		} else {
			PlayerController.getInstance().getState().activateChild(MenuBuilder.audioMenuIndex, true, true);
		}
	}
}
