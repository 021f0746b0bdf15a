package translation.server;

import android.icu.text.Transliterator;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the translation server that GoogleTranslator.translateUrlFormat names: answers
 * /translate_a/t on 127.0.0.1 in the JSON shape GoogleTranslator.translate parses. It cannot
 * translate, so each sentence comes back marked with the language pair; the transliteration is
 * ICU's Latin spelling, and the dictionary lists the words of the text. Text with nothing in it
 * gets an empty answer.
 */
public final class TranslationServer {
    private static String urlFormat;

    /** Starts the server once and returns the translateUrlFormat that points at it. */
    public static synchronized String start() throws IOException {
        if (urlFormat == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/translate_a/t", TranslationServer::answer);
            server.start();
            urlFormat = "http://127.0.0.1:" + server.getAddress().getPort()
                    + "/translate_a/t?client=at&sc=1&v=2.0&sl=%s&tl=%s&hl=%s&ie=UTF-8&oe=UTF-8&text=%s";
        }
        return urlFormat;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(parts[0], parts.length < 2 ? "" : URLDecoder.decode(parts[1], "UTF-8"));
        }
        String text = params.getOrDefault("text", "").trim();
        byte[] body;
        try {
            body = (text.isEmpty() ? "" : translate(text, params.get("sl"), params.get("tl"))).getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String translate(String text, String from, String to) throws JSONException {
        Transliterator latin = Transliterator.getInstance("Any-Latin");
        JSONArray sentences = new JSONArray();
        StringBuilder translation = new StringBuilder();
        for (String sentence : text.split("(?<=[.!?。！？\\n])")) {
            String trans = "[" + from + "→" + to + "] " + sentence.trim();
            translation.append(trans);
            sentences.put(new JSONObject().put("trans", trans).put("orig", sentence));
        }
        sentences.put(new JSONObject().put("translit", latin.transliterate(translation.toString()))
                .put("src_translit", latin.transliterate(text)));
        JSONArray words = new JSONArray();
        for (String word : text.split("\\s+")) {
            words.put(word);
        }
        JSONObject entry = new JSONObject().put("word", translation.toString()).put("reverse_translation", words);
        JSONObject dict = new JSONObject().put("pos", words.length() > 1 ? "phrase" : "word")
                .put("entry", new JSONArray().put(entry));
        return new JSONObject().put("sentences", sentences).put("dict", new JSONArray().put(dict)).toString();
    }
}
