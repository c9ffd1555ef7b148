/*
 * Labels a TitleInfo as name (title,id), adding * when marked; e.g. name A, title 2, id 7 gives A
 * (2,7).
 */
package unnamed;

class PlayItemNameRenderer extends ItemPaginator {
	private final PageModel owner;

	PlayItemNameRenderer(final PageModel owner) {
		this.owner = owner;
	}

	public String toLabel(Object o) {
		final TitleInfo playItemInfo = (TitleInfo) o;
		String result = playItemInfo.getName() + " (" + playItemInfo.getTitle() + "," + playItemInfo.getId() + ")";
		if (playItemInfo.isMarked()) {
			result += "*";
		}
		return result;
	}
}
