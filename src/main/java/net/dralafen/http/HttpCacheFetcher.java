/*
 * Fetches a URL over HttpURLConnection, which uses its default GET method, and returns the body
 * together with two caching headers. fetch wraps the path in a CacheRequest. applyRequestHeaders
 * then copies that request's headers and non-negative timeouts onto the connection. The body is
 * read line by line, and after that applyResponseHeaders stores the Expires and Cache-Control
 * values under lowercase keys. Any URL or I/O failure is printed and makes fetch return null; the
 * reader and the connection are closed in finally either way.
 */
package net.dralafen.http;

import net.dralafen.model.CacheRequest;
import net.dralafen.model.CacheResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * A fetcher for java.net package.
 */
public class HttpCacheFetcher {
    static {
        new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
    }

    /**
     * Provide the source result for a specific URL.
     *
     * @param path
     *            the source's url.
     * @return CacheResponse a response of the source, or null if the request failed.
     */
    public static CacheResponse fetch(String path) {

        // A new CacheRequest has an empty header map and timeouts of -1, so applyRequestHeaders
        // leaves the connection's defaults unchanged.
        CacheRequest cacheRequest = new CacheRequest(path);
        URL url;
        HttpURLConnection urlConnection = null;
        BufferedReader bufferedReader = null;
        try {
            url = new URL(cacheRequest.getUrl());
            CacheResponse sourceResponse;
            sourceResponse = new CacheResponse(cacheRequest.getUrl());
            urlConnection = (HttpURLConnection) url.openConnection();
            applyRequestHeaders(cacheRequest, urlConnection);
            // getInputStream throws IOException for an HTTP error status such as 404, so error
            // responses end in a null result.
            bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line endings, and each line gets "\n" added back, so "a\r\nb"
                // becomes "a\nb\n". An empty body stays "".
                builder.append(line).append("\n");
            }
            String body = builder.toString();
            sourceResponse.body = body;
            applyResponseHeaders(urlConnection, sourceResponse);
            return sourceResponse;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only after a caught exception, since the success path returns inside try.
        return null;

    }

    /**
     * Copy the Expires and Cache-Control headers of the connection into the response.
     */
    public static void applyResponseHeaders(
            HttpURLConnection urlConnection, CacheResponse response) {

        if (response == null || urlConnection == null) {
            return;
        }
        try {
            // Any failure here is ignored, so the header lookups below still run; getHeaderField
            // returns null for a header that is absent.
            urlConnection.getResponseCode();
        } catch (IOException e) {
            // Nothing to do.
        }
        String expires = urlConnection.getHeaderField("Expires");
        if (response.headers != null) {
            // An absent header still creates the key, with a null value, which HashMap allows.
            response.headers.put("expires", expires);
        }
        String cacheControl = urlConnection.getHeaderField("Cache-Control");

        if (response.headers != null) {
            response.headers.put("cache-control", cacheControl);
        }

    }

    /**
     * Apply the request's headers and timeouts to the connection.
     */
    public static void applyRequestHeaders(CacheRequest request,
                                            HttpURLConnection urlConnection) {

        if (request == null || urlConnection == null) {
            return;
        }

        Map<String, String> headers = request.headers;
        if (!(headers == null || headers.size() == 0)) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Entries with a null or empty name are skipped. setRequestProperty replaces any
                // earlier value set under the same name.
                if (!(entry.getKey() == null || entry.getKey().length() == 0)) {
                    urlConnection.setRequestProperty(entry.getKey(),
                            entry.getValue());
                }
            }
        }

        // A negative value, such as the -1 set by the CacheRequest constructor, leaves the
        // connection's own timeout untouched; 0 means no timeout.
        if (request.connectTimeout >= 0) {
            urlConnection.setConnectTimeout(request.connectTimeout);
        }
        if (request.readTimeout >= 0) {
            urlConnection.setReadTimeout(request.readTimeout);
        }

    }
}
