package app.prefs;

/**
 * Keys for the translation language preferences and the voice input request code.
 */
public final class LanguagePreferences {

    /**
     * These key strings are the same as the lang_from and lang_to column names in the history
     * table.
     */
    public static final String KEY_LANG_FROM = "lang_from";
    public static final String KEY_LANG_TO = "lang_to";
    /**
     * The request code of the speech recogniser, read through getSpeechRequestCode.
     */
    private static final int REQUEST_CODE_SPEECH = 100;

    public static String getLangFromKey() {
        return KEY_LANG_FROM;
    }

    public static String getLangToKey() {
        return KEY_LANG_TO;
    }

    public static int getSpeechRequestCode() {
        return REQUEST_CODE_SPEECH;
    }

}
