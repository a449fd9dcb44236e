package com.selvania;

import android.webkit.WebViewClient;

/** Keeps the links that the page follows inside the view. */
public final class WebViewClientImpl extends WebViewClient {
}
