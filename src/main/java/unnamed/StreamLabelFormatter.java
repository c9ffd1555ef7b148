package unnamed;

/**
 * <p>
 * Converts a track info object to a label for the screen.
 * </p>
 */
class StreamLabelFormatter extends ItemPaginator {

    /**
     * Creates a formatter for the list screen.
     *
     * @param owner the parent screen.
     */
    StreamLabelFormatter(final ListScreen owner){
        context = owner;
    }

    public String toLabel(final Object obj) {
        String content;
        final TrackInfo info = (TrackInfo) obj;
        // A negative number gives the bare name, with no number or language.
        if (info.getNumber() < 0) {
            content = info.getName();
        } else {
            String language = info.getLanguage();
            // Language is cut to 20 characters. Example: number 2 and language "English" give
            // "Name (2-English)".
            language = language.substring(0, Math.min(20, info.getLanguage().length()));
            content = info.getName() + " (" + info.getNumber() + "-" + language + ")";
        }
        if (info.isSelected()) {
            // Selected entries get the "@@@@" suffix after the rest of the label.
            content = content + "@@@@";
        }
        return content;
    }

    private final ListScreen context;
}
