package net.dralafen.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A source request class.
 */
public class CacheRequest {

    public String url;
    public Map<String, String> headers;

    // The connection timeout, in milliseconds.
    public int connectTimeout;
    // The connection read timeout, in milliseconds.
    public int readTimeout;
    public CacheRequest(String url) {
        super();
        this.url = url;
        // A value of -1 means unset, so the connection keeps its own default timeout.
        this.connectTimeout = -1;
        this.readTimeout = -1;
        this.headers = new HashMap<String, String>();
    }

    public String getUrl() {
        return url;
    }

}
