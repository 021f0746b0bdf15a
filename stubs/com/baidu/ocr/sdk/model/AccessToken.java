package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the OCR SDK's access token; the licence stand-in never grants one.
 */
public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
