/*
 * Holds the XML resource id that SettingsPreferenceFragment passes to addPreferencesFromResource.
 */
package app.resource;

public final class PreferenceIds {
    public static final int pref;

    static {
        pref = 2131820544;
    }
}
