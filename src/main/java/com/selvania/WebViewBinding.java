/*
 * Binding whose root and web view are the same object, since the web layout's inflated root is
 * cast straight to WebView.
 */
package com.selvania;

import android.view.View;
import android.webkit.WebView;

/** The views of the web page screen. */
public final class WebViewBinding {
    public final View root;
    public final WebView webView;

    public WebViewBinding(WebView webView) {
        this.root = webView;
        this.webView = webView;
    }
}
