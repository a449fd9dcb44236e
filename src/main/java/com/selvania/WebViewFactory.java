/*
 * Inflates activity_web with no parent on every get() call and wraps the result in a new
 * WebViewBinding. The cast requires the layout's root to be a WebView; any other root throws
 * ClassCastException.
 */
package com.selvania;

import android.webkit.WebView;

import com.selvania.helper.R;
import com.selvania.helper.WebViewActivity;

import java.util.function.Supplier;

/** Inflates the web page screen's binding. */
public final class WebViewFactory implements Supplier<Object> {
    public final int kind;
    public final WebViewActivity activity;

    public WebViewFactory(int kind, WebViewActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return new WebViewBinding((WebView) this.activity.getLayoutInflater().inflate(R.layout.activity_web, null));
    }
}
