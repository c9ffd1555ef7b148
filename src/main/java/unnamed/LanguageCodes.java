/*
 * Maps three-letter language codes, packed into an int by toCode, onto Language values. toLanguage
 * compares its argument against the packed form of each known code in one fixed if-else chain, so
 * several codes can lead to one language and the first match wins. Callers must pack with toCode,
 * or the same byte layout, for any comparison to succeed. Anything that matches no branch comes
 * back as English rather than as an error.
 */
package unnamed;

/**
 * Utility class to handle conversion between three character language
 * codes and the internal language values.
 */
public class LanguageCodes {

    /**
     * Converts <code>langString</code> to an internal language value.
     * Unrecognized languages default to English.
     * 
     * @param langString three character language code, packed by <code>toCode</code>
     * @return the corresponding internal language value, or
     *         <code>Language.ENGLISH</code> if it's not recognized
     */
    public static Language toLanguage(int langString) {
        // Starting from English means any unlisted code, zero included, returns English.
        Language result = Language.ENGLISH;

        // Each branch packs its literal again with toCode on every call, and the chain is checked
        // from top to bottom, so a code near the end passes through dozens of comparisons before
        // it matches.
        if (langString == toCode("ita"))
            result = Language.ITALIAN;
        else if (langString == toCode("pol"))
            result = Language.POLISH;
        else if (langString == toCode("spa"))
            result = Language.SPANISH;
        else if (langString == toCode("hun"))
            result = Language.HUNGARIAN;
        else if (langString == toCode("por"))
            result = Language.PORTUGUESE;
        else if (langString == toCode("ara") || langString == toCode("jrb"))
            result = Language.ARABIC;
        else if (langString == toCode("heb"))
            result = Language.HEBREW;
        else if (langString == toCode("tur") || langString == toCode("ota"))
            result = Language.TURKISH;
        else if (langString == toCode("ice") || langString == toCode("isl"))
            result = Language.ICELANDIC;
        else if (langString == toCode("hrv") || langString == toCode("scr"))
            result = Language.CROATIAN;
        else if (langString == toCode("ron") || langString == toCode("rum"))
            result = Language.ROMANIAN;
        else if (langString == toCode("ell") || langString == toCode("grc") || langString == toCode("gre"))
            result = Language.GREEK;
        else if (langString == toCode("bul"))
            result = Language.BULGARIAN;
        else if (langString == toCode("slv"))
            result = Language.SLOVENIAN;
        else if (langString == toCode("rus"))
            result = Language.RUSSIAN;
        else if (langString == toCode("ces") || langString == toCode("cze"))
            result = Language.CZECH;
        else if (langString == toCode("est"))
            result = Language.ESTONIAN;
        else if (langString == toCode("lav"))
            result = Language.LATVIAN;
        else if (langString == toCode("lit"))
            result = Language.LITHUANIAN;
        else if (langString == toCode("fra") ||
                langString == toCode("fre") ||
                langString == toCode("frm") ||
                langString == toCode("fro"))
            result = Language.FRENCH;
        else if (langString == toCode("ger") ||
                langString == toCode("deu") ||
                langString == toCode("gmh") ||
                langString == toCode("goh") ||
                langString == toCode("nds"))
            result = Language.GERMAN;
        else if (langString == toCode("nld") ||
                langString == toCode("dut") ||
                langString == toCode("dum"))
            result = Language.DUTCH;
        else if (langString == toCode("dan"))
            result = Language.DANISH;
        else if (langString == toCode("fin"))
            result = Language.FINNISH;
        else if (langString == toCode("nor") || langString == toCode("nno"))
            result = Language.NORWEGIAN;
        else if (langString == toCode("swe"))
            result = Language.SWEDISH;
        else if (langString == toCode("jpn"))
            result = Language.JAPANESE;
        else if (langString == toCode("scc") || langString == toCode("srp"))
            result = Language.SERBIAN;
        else if (langString == toCode("ukr"))
            result = Language.UKRAINIAN;
        else if (langString == toCode("zho") || langString == toCode("chi"))
            result = Language.MANDARIN;
        else if (langString == toCode("tha"))
            result = Language.THAI;
        else if (langString == toCode("kor"))
            result = Language.KOREAN;
        else if (langString == toCode("ind"))
            result = Language.INDONESIAN;
        else if (langString == toCode("msa") || langString == toCode("may"))
            result = Language.MALAYSIAN;
        else if (langString == toCode("hin"))
            result = Language.HINDI;
        else if (langString == toCode("cat"))
            result = Language.CATALAN;
        else if (langString == toCode("tam"))
            result = Language.TAMIL;
        else if (langString == toCode("kaz"))
            result = Language.KAZAKH;
        else if (langString == toCode("tel"))
            result = Language.TELUGU;
        else if (langString == toCode("tgl"))
            result = Language.TAGALOG;
        else if (langString == toCode("slk") || langString == toCode("slo"))
            result = Language.SLOVAK;

        return result;
    }

    /**
     * Packs the low byte of each of the first three characters into bits 23-16, 15-8 and 7-0 of
     * the result.
     */
    public static int toCode(String str) {
        // Example: "ita" gives 0x69 << 16 | 0x74 << 8 | 0x61 = 0x697461. A string shorter than
        // three characters throws StringIndexOutOfBoundsException, characters after the third are
        // ignored, and the high byte of each char is dropped.
        return ((0xff & str.charAt(0)) << 16) | ((0xff & str.charAt(1)) << 8) | (0xff & str.charAt(2));
    }

}
