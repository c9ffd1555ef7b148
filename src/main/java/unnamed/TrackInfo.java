/*
 * Value object for one A/V track: a name, a number, a primary or secondary type, an optional
 * language code and a selected flag. The constructors that take a String number parse it with
 * Integer.parseInt, which throws NumberFormatException on text that is not a decimal integer. The
 * three-argument constructor leaves the language null.
 */
package unnamed;

/**
 * Class to encapsulate a Track for A/V control
 * 
 */
public class TrackInfo {

	// The track name
	private String name;

	// track number
	private int number = 0;

	private int type = 0;

	private String language;

	public static final int TYPE_PRIMARY = 0;
	public static final int TYPE_SECONDARY = 1;

	/**
	 * Starts false; only setSelected changes it.
	 */
	private boolean selected = false;

	public TrackInfo(String name, int number, int type) {
		this.name = name;
		this.number = number;
		this.type = type;
	}

	public TrackInfo(String name, String number, String languageCode, String type) {
		this.name = name;
		this.number = Integer.parseInt(number);
		this.type = parseType(type);
		this.language = languageCode;
	}

	public TrackInfo(String name, String number, String languageCode, int type) {
		this.name = name;
		this.number = Integer.parseInt(number);
		this.type = type;
		this.language = languageCode;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return Returns the number.
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @return Returns the type.
	 */
	public int getType() {
		return type;
	}

	private int parseType(String type) {
		int result = TYPE_PRIMARY;
		// Case-insensitive, so "Secondary" gives 1; any other text gives TYPE_PRIMARY, and a null
		// type throws NullPointerException.
		if (type.equalsIgnoreCase("secondary"))
			result = TYPE_SECONDARY;
		return result;
	}

	private String typeName(int type) {
		String result = "PRIMARY";
		// Any type other than 1 prints as PRIMARY.
		if (type == TYPE_SECONDARY)
			result = "SECONDARY";
		return result;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Name:").append(name).append("  Num:").append(number).append("  Type:").append(typeName(type));
		return buffer.toString();
	}

	/**
	 * @return Returns the language.
	 */
	public String getLanguage() {
		return language;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param selected The selected to set.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
