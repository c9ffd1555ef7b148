/*
 * Defines a fixed set of language constants, each identified only by its label, and turns labels
 * back into constants. forName consults a map that is built lazily on first use while holding the
 * class lock. The map registers each constant under the label returned by toString. An unknown
 * label raises ParseException. Equality and hashing depend only on the label. The constructor is
 * private, so the constants declared here are the only instances.
 */
package unnamed;

import java.text.ParseException;
import java.util.HashMap;

/**
 * Language identities, looked up by their labels.
 */
public class Language {

    /**
     * Each label string is the exact, case-sensitive key that forName accepts. For example,
     * "English SDH" returns ENGLISH_SDH, while "english" throws.
     */
    public static final Language ENGLISH = new Language("English");
    public static final Language FRENCH = new Language("French");
    public static final Language SPANISH = new Language("Spanish");
    public static final Language DUTCH = new Language("Dutch");
    public static final Language NORWEGIAN = new Language("Norwegian");
    public static final Language DANISH = new Language("Danish");
    public static final Language SWEDISH = new Language("Swedish");
    public static final Language FINNISH = new Language("Finnish");
    public static final Language ICELANDIC = new Language("Icelandic");
    public static final Language GERMAN = new Language("German");
    public static final Language ITALIAN = new Language("Italian");
    public static final Language JAPANESE = new Language("Japanese");
    public static final Language CHINESE = new Language("Chinese");
    public static final Language THAI = new Language("Thai");
    public static final Language KOREAN = new Language("Korean");
    public static final Language INDONESIAN = new Language("Indonesian");
    public static final Language MALAYSIAN = new Language("Malaysian");
    public static final Language POLISH = new Language("Polish");
    public static final Language RUSSIAN = new Language("Russian");
    public static final Language ARABIC = new Language("Arabic");
    public static final Language UKRAINIAN = new Language("Ukranian");
    public static final Language CZECH = new Language("Czech");
    public static final Language HUNGARIAN = new Language("Hungarian");
    public static final Language GREEK = new Language("Greek");
    public static final Language HEBREW = new Language("Hebrew");
    public static final Language CROATIAN = new Language("Croatian");
    public static final Language SLOVENIAN = new Language("Slovenian");
    public static final Language TURKISH = new Language("Turkish");
    public static final Language BULGARIAN = new Language("Bulgarian");
    public static final Language ROMANIAN = new Language("Romanian");
    public static final Language SERBIAN = new Language("Serbian");
    public static final Language LATVIAN = new Language("Latvian");
    public static final Language LITHUANIAN = new Language("Lithuanian");
    public static final Language PORTUGUESE = new Language("Portuguese");
    public static final Language CANTONESE = new Language("Cantonese");
    public static final Language MANDARIN = new Language("Mandarin");
    public static final Language FLEMISH = new Language("Flemish");
    public static final Language ESTONIAN = new Language("Estonian");
    public static final Language ENGLISH_RNIB = new Language("English RNIB");
    public static final Language BRAZILIAN_PORTUGUESE = new Language("Brazilian Portuguese");
    public static final Language EURO_PORTUGUESE = new Language("Euro Portuguese");
    public static final Language ENGLISH_SDH = new Language("English SDH");
    public static final Language SLOVAK = new Language("Slovak");
    public static final Language HINDI = new Language("Hindi");
    public static final Language TAGALOG = new Language("Tagalog");
    public static final Language BAHASA = new Language("Bahasa");
    public static final Language TRADITIONAL_CHINESE = new Language("Traditional Chinese");
    public static final Language SIMPLIFIED_CHINESE = new Language("Simplified Chinese");
    public static final Language ARAMAIC = new Language("Aramaic");
    public static final Language LATIN_SPANISH = new Language("Latin Spanish");
    public static final Language CASTILIAN_SPANISH = new Language("Castilian Spanish");
    public static final Language PARISIAN_FRENCH = new Language("Parisian French");
    public static final Language CANADIAN_FRENCH = new Language("Canadian French");
    public static final Language CATALAN = new Language("Catalan");
    public static final Language KAZAKH = new Language("Kazakh");
    public static final Language TAMIL = new Language("Tamil");
    public static final Language TELUGU = new Language("Telugu");

    /**
     * Looks up a language by its label.
     * @param label the language label.
     * @exception java.text.ParseException if no language has this label.
     * @return the language object.
     *
     */
    public static Language forName(final String label) throws ParseException {
        // A label with no entry, including null, makes get return null and leads to the exception
        // below.
        final Language lang = (Language) getLanguageMap().get(label);

        if (lang == null){
            // The error offset is 0 because the whole label is rejected, not one position within
            // it.
            throw new ParseException(label + " is not a valid language.", 0);
        }

        return lang;
    }

    /**
     * Function to compare language object for equality.
     * @param obj the other object.
     * @return true only if the label fields match exactly.
     */
    public boolean equals(final Object obj){

        // instanceof is false for null, so equals(null) returns false without dereferencing
        // anything.
        if (!(obj instanceof Language)){
            return false;
        }

        final Language language = (Language) obj;
        // Compared by label alone and case-sensitively, so identity plays no part.
        return language.label.equals(this.label);
    }

    /**
     * Hash code calculated from the label.
     * @return the hash code.
     */
    public int hashCode(){
        // Derived from the label, matching equals, so equal languages land in the same hash
        // bucket.
        return label.hashCode();
    }

    /**
     * @return the label
     */
    public String toString(){
        return label;
    }

    private Language(final String label){
        this.label = label;
    }

    /*
        Internal lazy loader for map storing language labels and references.
    */
    private static HashMap languageMap;
    /**
     * Synchronized, so only one thread builds the map. Every later caller waits for it and then
     * gets the same completed map.
     */
    private static synchronized HashMap getLanguageMap(){

        if (languageMap != null) {
            return languageMap;
        }

        // Assigned before the register calls because register writes straight into this field.
        languageMap = new HashMap();

        // Every declared constant is registered here, and all labels are distinct, so no put
        // replaces an earlier one. A new constant must also be added to this list, or forName will
        // reject its label.
        register(ENGLISH);
        register(FRENCH);
        register(SPANISH);
        register(DUTCH);
        register(NORWEGIAN);
        register(DANISH);
        register(SWEDISH);
        register(FINNISH);
        register(ICELANDIC);
        register(GERMAN);
        register(ITALIAN);
        register(JAPANESE);
        register(CHINESE);
        register(THAI);
        register(KOREAN);
        register(INDONESIAN);
        register(MALAYSIAN);
        register(POLISH);
        register(RUSSIAN);
        register(ARABIC);
        register(UKRAINIAN);
        register(CZECH);
        register(HUNGARIAN);
        register(GREEK);
        register(HEBREW);
        register(CROATIAN);
        register(SLOVENIAN);
        register(TURKISH);
        register(BULGARIAN);
        register(ROMANIAN);
        register(SERBIAN);
        register(LATVIAN);
        register(LITHUANIAN);
        register(PORTUGUESE);
        register(CANTONESE);
        register(MANDARIN);
        register(FLEMISH);
        register(ESTONIAN);
        register(ENGLISH_RNIB);
        register(BRAZILIAN_PORTUGUESE);
        register(EURO_PORTUGUESE);
        register(ENGLISH_SDH);
        register(SLOVAK);
        register(HINDI);
        register(TAGALOG);
        register(BAHASA);
        register(TRADITIONAL_CHINESE);
        register(SIMPLIFIED_CHINESE);
        register(ARAMAIC);
        register(LATIN_SPANISH);
        register(CASTILIAN_SPANISH);
        register(PARISIAN_FRENCH);
        register(CANADIAN_FRENCH);
        register(CATALAN);
        register(KAZAKH);
        register(TAMIL);
        register(TELUGU);

        return languageMap;
    }

    private static void register(Language language) {
        // Keyed by toString, which returns the label, so keys and equality use the same value.
        languageMap.put(language.toString(), language);
    }

    /**
     * Set once by the constructor and never changed afterwards.
     */
    private String label;
}
