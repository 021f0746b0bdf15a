package d.g;

import java.nio.charset.Charset;

/**
 * Stand-in for kotlin.text.Charsets under its shortened name; hands on to kotlin-stdlib.
 */
public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
