package a.f.a;

import java.io.BufferedReader;
import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;

/**
 * Stand-in for Kotlin's stream and text helpers under a shortened name; hands on to kotlin-stdlib.
 */
public final class c_2 {
    /** readText: all that is left in the reader. */
    public static String a(BufferedReader reader) {
        return TextStreamsKt.readText(reader);
    }

    /** closeFinally: closes, keeping the first failure. */
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** replace$default: mask bit 4 means ignoreCase was left at its default, false. */
    public static String a(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
