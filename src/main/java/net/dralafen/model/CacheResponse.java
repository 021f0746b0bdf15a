/*
 * Holds a fetched body and a header map that the constructor creates empty, so callers can add
 * entries without a null check.
 */
package net.dralafen.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A source response class.
 */

public class CacheResponse {
    public String body;
    public Map<String, Object> headers;

    public CacheResponse(String url) {
        super();
        this.headers = new HashMap<String, Object>();
    }
}
