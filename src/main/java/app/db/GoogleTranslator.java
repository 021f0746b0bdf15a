/*
 * Builds request URLs for a public translation web service, fetches its raw JSON replies and
 * parses them into a TranslationResult. requestTranslation formats the query URL, opens a
 * connection with 10-second timeouts and reads the body as UTF-8 text. translateOrEmpty wraps it
 * so that any Exception becomes an empty string. translate then turns that JSON text into sentence
 * lists, a transliteration and HTML dictionary entries. getTtsUrl only formats a speech URL and
 * makes no request. The only shared state is the singleton and three static strings used by every
 * call.
 */
package app.db;

import android.net.Uri;
import android.text.TextUtils;

import app.model.Dict;
import app.model.TranslationResult;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoogleTranslator {

    /**
     * Single shared instance; the class keeps no per-instance fields, so every caller can use this
     * one.
     */
    public static final GoogleTranslator INSTANCE;
    /**
     * Placeholders in order: target language, then the URL-encoded word.
     */
    public static String ttsUrlFormat;
    /**
     * Placeholders in order: source language, target language, interface language (hl), then the
     * encoded text.
     */
    public static String translateUrlFormat;
    /**
     * Fallback for hl; these statics are not final, so assigning one changes every later call that
     * uses it.
     */
    public static String defaultLang;

    static {
        INSTANCE = new GoogleTranslator();
        ttsUrlFormat = "https://translate.google.cn/translate_tts?ie=UTF-8&tl=%s&client=tw-ob&q=%s";
        translateUrlFormat = "https://translate.google.cn/translate_a/t?client=at&sc=1&v=2.0&sl=%s&tl=%s&hl=%s&ie=UTF-8&oe=UTF-8&text=%s";
        defaultLang = "en";
    }

    // Bits in mask select the default color for color1, color2 and color3.
    public static TranslationResult translate$default(GoogleTranslator translator, String result, String color1, String color2, String color3, int mask) {
        // Example: mask 6 sets bits 2 and 4, so color1 becomes "#000000" and color2 becomes
        // "#999999", while the caller's color3 is kept.
        return translator.translate(result, (mask & 2) != 0 ? "#000000" : color1, (mask & 4) != 0 ? "#999999" : color2, (mask & 8) != 0 ? "#FF297E" : color3);
    }

    /**
     * Only null arguments throw; malformed JSON stops parsing at the first error, prints the stack
     * trace and returns whatever was collected before that point.
     */
    public final TranslationResult translate(String result, String color1, String color2, String color3) {
        if (result == null) {
            Intrinsics.checkNotNullParameter(result, "result");
            throw null;
        }
        if (color1 == null) {
            Intrinsics.checkNotNullParameter(color1, "color1");
            throw null;
        }
        if (color2 == null) {
            Intrinsics.checkNotNullParameter(color2, "color2");
            throw null;
        }
        if (color3 == null) {
            Intrinsics.checkNotNullParameter(color3, "color3");
            throw null;
        }
        TranslationResult translationResult = new TranslationResult();
        try {
            JSONObject json = new JSONObject(result);
            // Each sentence that has "trans" adds its trans and orig texts, in array order.
            if (json.has("sentences")) {
                JSONArray jsonSentences = json.getJSONArray("sentences");
                int lastSentence = jsonSentences.length() - 1;
                // The last-index guard skips the loop entirely when the array is empty.
                if (0 <= lastSentence) {
                    int i = 0;
                    while (true) {
                        JSONObject sentence = jsonSentences.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(sentence, "jsonSentences.getJSONObject(i)");
                        if (sentence.has("trans")) {
                            translationResult.translations.add(sentence.getString("trans"));
                            translationResult.originals.add(sentence.getString("orig"));
                        }
                        if (i == lastSentence) {
                            break;
                        }
                        i++;
                    }
                }
                // With two or more sentences the final element is read for transliteration; its
                // own catch keeps a failure here from skipping dictionary parsing.
                if (jsonSentences.length() >= 2) {
                    try {
                        JSONObject translitSentence = jsonSentences.getJSONObject(jsonSentences.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(translitSentence, "jsonSentences.getJSONObj…jsonSentences.length()-1)");
                        if (translitSentence.has("translit")) {
                            String translit = translitSentence.getString("translit");
                            Intrinsics.checkNotNullExpressionValue(translit, "o2.getString(\"translit\")");
                            translationResult.transliteration = translit;
                        }
                        // src_translit is checked only for non-null here and is not stored in the
                        // result.
                        if (translitSentence.has("src_translit")) {
                            Intrinsics.checkNotNullExpressionValue(translitSentence.getString("src_translit"), "o2.getString(\"src_translit\")");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            // Each "dict" element becomes one Dict: pos is taken as given, and its entries are
            // rendered into one HTML string.
            if (json.has("dict")) {
                JSONArray jsonDicts = json.getJSONArray("dict");
                if (jsonDicts != null) {
                    int lastDict = jsonDicts.length() - 1;
                    if (0 <= lastDict) {
                        int dictIndex = 0;
                        while (true) {
                            JSONObject jsonDict = jsonDicts.getJSONObject(dictIndex);
                            String pos = jsonDict.getString("pos");
                            // Mask 3 starts both fields as empty strings, and they are then filled
                            // below.
                            Dict dict = new Dict(null, null, 3);
                            Intrinsics.checkNotNullExpressionValue(pos, "pos");
                            dict.pos = pos;
                            JSONArray entries = jsonDict.getJSONArray("entry");
                            // Example: word "run" with reverse translations ["go","walk"] and
                            // color2 "#999999" appends <strong>run</strong><br /><font
                            // color='#999999'>go,walk</font><br /><br />.
                            StringBuffer sb = new StringBuffer();
                            int lastEntry = entries.length() - 1;
                            if (0 <= lastEntry) {
                                int entryIndex = 0;
                                while (true) {
                                    JSONObject entry = entries.getJSONObject(entryIndex);
                                    sb.append("<strong>");
                                    sb.append(entry.getString("word"));
                                    sb.append("</strong>");
                                    sb.append("<br />");
                                    JSONArray reverseTranslations = entry.getJSONArray("reverse_translation");
                                    sb.append("<font color='");
                                    sb.append(color2);
                                    sb.append("'>");
                                    int lastTerm = reverseTranslations.length() - 1;
                                    if (0 <= lastTerm) {
                                        int termIndex = 0;
                                        while (true) {
                                            sb.append(reverseTranslations.getString(termIndex));
                                            // The comma goes only between terms, so a single term
                                            // gets none.
                                            if (termIndex < reverseTranslations.length() - 1) {
                                                sb.append(",");
                                            }
                                            if (termIndex == lastTerm) {
                                                break;
                                            }
                                            termIndex++;
                                        }
                                    }
                                    sb.append("</font>");
                                    sb.append("<br />");
                                    // The two line breaks leave a blank line between entries.
                                    sb.append("<br />");
                                    if (entryIndex == lastEntry) {
                                        break;
                                    }
                                    entryIndex++;
                                }
                            }
                            String terms = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(terms, "sb.toString()");
                            dict.terms = terms;
                            translationResult.dicts.add(dict);
                            if (dictIndex == lastDict) {
                                break;
                            }
                            dictIndex++;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception, including a missing key in one element, ends all parsing, but the
            // partly filled result is still returned.
            exception.printStackTrace();
        }
        return translationResult;
    }

    // Bit 8 in mask selects the default interface language.
    public static String translateOrEmpty$default(GoogleTranslator translator, String text, String from, String to, String hl, int mask) {
        if ((mask & 8) != 0) {
            hl = defaultLang;
        }
        return translator.translateOrEmpty(text, from, to, hl);
    }

    /**
     * Null arguments still throw; every Exception from the request, including the empty-text
     * IllegalArgumentException, is turned into "".
     */
    public final String translateOrEmpty(String text, String from, String to, String hl) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        if (from == null) {
            Intrinsics.checkNotNullParameter(from, "from");
            throw null;
        }
        if (to == null) {
            Intrinsics.checkNotNullParameter(to, "to");
            throw null;
        }
        if (hl == null) {
            Intrinsics.checkNotNullParameter(hl, "hl");
            throw null;
        }
        try {
            return requestTranslation(text, from, to, hl);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Empty text throws IllegalArgumentException, and URL or connection setup errors are rethrown
     * unchecked; failures while fetching or reading the body are printed and give "".
     */
    public final String requestTranslation(String text, String from, String to, String hl) {
        try {
            if (TextUtils.isEmpty(text)) {
                throw new IllegalArgumentException("No translation for empty string");
            }
            // Uri.encode percent-escapes the text; for example from "en", to "de", hl "en" and
            // text "a b" give ...sl=en&tl=de&hl=en&ie=UTF-8&oe=UTF-8&text=a%20b.
            String format = String.format(translateUrlFormat, from, to, hl, Uri.encode(text));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            URLConnection openConnection = new URL(format).openConnection();
            Intrinsics.checkNotNullExpressionValue(openConnection, "uc");
            // A server that stalls raises a timeout from getInputStream or the read; the inner
            // catch turns that into "".
            openConnection.setConnectTimeout(10000);
            openConnection.setReadTimeout(10000);
            openConnection.addRequestProperty("User-Agent", "AndroidTranslate/2.5.3 2.5.3 (gzip)");
            String response;
            InputStream inputStream = null;
            try {
                inputStream = openConnection.getInputStream();
                Intrinsics.checkNotNullExpressionValue(inputStream, "inputStream");
                Charset charset = Charsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                try {
                    // readText reads the whole body up to end of stream into one string.
                    response = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable e) {
                    // closeFinally closes the reader and attaches any close failure to e as
                    // suppressed, then e is rethrown, and the outer finally still runs.
                    CloseableKt.closeFinally(bufferedReader, e);
                    throw e;
                }
                CloseableKt.closeFinally(bufferedReader, null);
            } catch (Exception exception) {
                exception.printStackTrace();
                return "";
            } finally {
                // Closes the stream that was opened; a failed fetch has none, and returns "".
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return response;
        } catch (Throwable e) {
            // sneakyThrow lets checked exceptions such as MalformedURLException or a failed close
            // leave the method unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }

    public final String getTtsUrl(String word, String lang) {
        try {
            if (word == null) {
                Intrinsics.checkNotNullParameter(word, "word");
                throw null;
            }
            if (lang == null) {
                Intrinsics.checkNotNullParameter(lang, "lang");
                throw null;
            }
            // URLEncoder uses form encoding, so a space becomes "+": word "good day" with lang
            // "en" yields ...tl=en&client=tw-ob&q=good+day.
            String format = String.format(ttsUrlFormat, lang, URLEncoder.encode(word, "UTF-8"));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return format;
        } catch (Throwable e) {
            // The encoding exception cannot occur for UTF-8; this catch only rethrows, so that the
            // method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
