/*
 * Checks HttpCacheFetcher.fetch against real HTTP servers on the loopback address: serve starts
 * one that answers every path with a fixed CRLF-separated two-line body and, when asked, Expires
 * and Cache-Control headers. The tests require the body back with LF line endings and a trailing
 * newline, header values under lower-case names, and null for an error status or for a server that
 * is gone.
 */
package net.dralafen.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import net.dralafen.model.CacheResponse;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class HttpCacheFetcherTest {
    private static HttpServer serve(int status, boolean cacheHeaders) throws Exception {
        // Port 0 lets the system pick a free port, which url reads back from the running server.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "first\r\nsecond".getBytes(StandardCharsets.UTF_8);
            if (cacheHeaders) {
                exchange.getResponseHeaders().set("Expires", "Thu, 01 Dec 2026 16:00:00 GMT");
                exchange.getResponseHeaders().set("Cache-Control", "max-age=60");
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
    }

    @Test
    public void fetchesBodyAndCacheHeaders() throws Exception {
        HttpServer server = serve(200, true);
        HttpServer plain = serve(200, false);
        try {
            CacheResponse response = HttpCacheFetcher.fetch(url(server));
            assertEquals("first\nsecond\n", response.body);
            assertEquals("Thu, 01 Dec 2026 16:00:00 GMT", response.headers.get("expires"));
            assertEquals("max-age=60", response.headers.get("cache-control"));

            CacheResponse without = HttpCacheFetcher.fetch(url(plain));
            assertNull(without.headers.get("expires"));
            assertNull(without.headers.get("cache-control"));
        } finally {
            server.stop(0);
            plain.stop(0);
        }
    }

    @Test
    public void errorStatusOrNoServerGivesNull() throws Exception {
        // The 404 still carries cache headers, so a null result here comes from the status alone.
        HttpServer server = serve(404, true);
        String url = url(server);
        assertNull(HttpCacheFetcher.fetch(url));
        // After stopping, nothing listens on that port any more, and fetch must turn the failed
        // connection into null rather than throw.
        server.stop(0);
        assertNull(HttpCacheFetcher.fetch(url));
    }
}
