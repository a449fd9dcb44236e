/*
 * Chrome client that holds its WebViewActivity but overrides nothing, so every callback keeps
 * WebChromeClient's default.
 */
package com.selvania;

import android.webkit.WebChromeClient;

import com.selvania.helper.WebViewActivity;

public final class WebChromeClientImpl extends WebChromeClient {
    public final WebViewActivity activity;

    public WebChromeClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }
}
