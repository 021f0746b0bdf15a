/*
 * Tests GoogleTranslator under Robolectric: how it parses translate answers and how it builds
 * URLs. The parse helper passes a JSON text as translate's first argument and null for the rest,
 * so parsing can be checked without a server. Only the last test starts TranslationServer and
 * sends real requests.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.TranslationResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import translation.server.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class GoogleTranslatorTest {
    private static TranslationResult parse(String json) {
        return GoogleTranslator.translate$default(GoogleTranslator.INSTANCE, json, null, null, null, 14);
    }

    /**
     * Transliteration is read only from a final entry when sentences has two or more items. With
     * three items, the first two supply translations and originals, each joined with a trailing
     * newline, and the third supplies translit "t". With one item, its translit is ignored and
     * transliteration stays empty.
     */
    @Test
    public void readsSentencesAndTransliterationFromALastEntryOfTwoOrMore() {
        TranslationResult result = parse("{'sentences':[{'trans':'A','orig':'a'},{'trans':'B','orig':'b'},"
                + "{'translit':'t','src_translit':'s'}]}");
        assertEquals("A\nB\n", result.joinedTranslations());
        assertEquals("a\nb\n", result.joinedTranslit());
        assertEquals("t", result.transliteration);

        TranslationResult single = parse("{'sentences':[{'trans':'A','orig':'a','translit':'t'}]}");
        assertEquals("A\n", single.joinedTranslations());
        assertEquals("", single.transliteration);
    }

    /**
     * Each dictionary entry becomes a bold word, then a grey comma-joined list of its reverse
     * translations, then two line breaks. All entries of one part of speech are concatenated into
     * a single terms string.
     */
    @Test
    public void writesDictionaryMarkupWithCommasBetweenTerms() {
        TranslationResult result = parse("{'dict':[{'pos':'noun','entry':[{'word':'w','reverse_translation':['x','y','z']},"
                + "{'word':'v','reverse_translation':['u']}]}]}");
        assertEquals(1, result.dicts.size());
        assertEquals("noun", result.dicts.get(0).pos);
        assertEquals("<strong>w</strong><br /><font color='#999999'>x,y,z</font><br /><br />"
                + "<strong>v</strong><br /><font color='#999999'>u</font><br /><br />", result.dicts.get(0).terms);
    }

    /**
     * Text that is not JSON yields an empty result rather than an exception.
     */
    @Test
    public void badJsonGivesAnEmptyResult() {
        TranslationResult result = parse("not json");
        assertEquals("", result.joinedTranslations());
        assertTrue(result.dicts.isEmpty());
    }

    /**
     * The server echoes the original text back in sentences[0].orig, which proves that spaces, &
     * and + survive the request. Empty input returns an empty string without a request. The speech
     * URL form-encodes its text, so a space becomes + and & becomes %26.
     */
    @Test
    public void encodesTextIntoBothUrls() throws Exception {
        GoogleTranslator.translateUrlFormat = TranslationServer.start();
        String answer = GoogleTranslator.translateOrEmpty$default(GoogleTranslator.INSTANCE, "a b&c+d", "ja", "zh", null, 8);
        assertEquals("a b&c+d", new JSONObject(answer).getJSONArray("sentences").getJSONObject(0).getString("orig"));
        assertEquals("", GoogleTranslator.INSTANCE.translateOrEmpty("", "ja", "zh", "en"));
        assertTrue(GoogleTranslator.INSTANCE.getTtsUrl("a b&c", "zh").endsWith("?ie=UTF-8&tl=zh&client=tw-ob&q=a+b%26c"));
    }
}
