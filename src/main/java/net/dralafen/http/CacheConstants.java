/*
 * Holds one public static string, TAG, that is not final, so any caller can reassign it.
 */
package net.dralafen.http;

public class CacheConstants {
    public static String TAG = "TrineaAndroidCommon";
}
