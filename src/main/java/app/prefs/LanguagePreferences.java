package app.prefs;

/**
 * Keys for the translation language preferences and the history limit.
 */
public final class LanguagePreferences {

    /**
     * These key strings are the same as the lang_from and lang_to column names in the history
     * table.
     */
    public static final String KEY_LANG_FROM = "lang_from";
    public static final String KEY_LANG_TO = "lang_to";
    /**
     * A fixed count of 100, read through getHistoryLimit.
     */
    private static final int HISTORY_LIMIT = 100;

    public static String getLangFromKey() {
        return KEY_LANG_FROM;
    }

    public static String getLangToKey() {
        return KEY_LANG_TO;
    }

    public static int getHistoryLimit() {
        return HISTORY_LIMIT;
    }

}
