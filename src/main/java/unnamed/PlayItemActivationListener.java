package unnamed;

class PlayItemActivationListener extends ListBinder {
	private final PageModel owner;

	PlayItemActivationListener(final PageModel owner) {
		this.owner = owner;
	}

	public void onItem(Object o) {
		final TitleInfo itemInfo = (TitleInfo) o;
		PlayerController.getInstance().setCurrentTitle(itemInfo);
		if (!itemInfo.hasMultipleStreams()) {
			PlayerController.getInstance().deactivateState();
			PlayerController.getInstance().selectChannel(1);
			PlayerController.getInstance().selectChannel(1, false);
			PlayerController.getInstance().refresh();
		} else {
			PlayerController.getInstance().getState().activate(MenuBuilder.xOrigin, true, true);
		}
	}
}
