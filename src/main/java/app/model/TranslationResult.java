/*
 * Collects what a parsed translation reply yields: sentence translations and source sentences, an
 * optional transliteration and dictionary groups. Both joiners put each list item on its own line.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TranslationResult {

    public String transliteration = "";

    public ArrayList<String> translations = new ArrayList<>();

    public ArrayList<String> originals = new ArrayList<>();

    public ArrayList<Dict> dicts = new ArrayList<>();

    /**
     * Joins the originals list, ending every item with a newline: ["a","b"] gives "a\nb\n", and an
     * empty list gives "".
     */
    public final String joinedTranslit() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String original : this.originals) {
            stringBuffer.append(original);
            stringBuffer.append("\n");
        }
        String joined = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "sb.toString()");
        return joined;
    }

    /**
     * Same layout over translations, with a trailing newline after the last item as well.
     */
    public final String joinedTranslations() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String translation : this.translations) {
            stringBuffer.append(translation);
            stringBuffer.append("\n");
        }
        String joined = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "sb.toString()");
        return joined;
    }
}
