/*
 * Shows the page named by the web_url extra in a WebView, using the web_title extra as the screen
 * title when present, and finishes at once if no URL is given. The binding comes from a lazy
 * delegate read through getBinding.
 */
package com.selvania.helper;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.selvania.LazyDelegate;
import com.selvania.WebChromeClientImpl;
import com.selvania.WebViewBinding;
import com.selvania.BaseActivity;
import com.selvania.WebViewClientImpl;
import com.selvania.WebViewFactory;

public final class WebViewActivity extends BaseActivity {

    public final LazyDelegate binding;

    public WebViewActivity()
    {
        WebViewFactory factory = new WebViewFactory(6, this);

        LazyDelegate delegate = new LazyDelegate(factory);
        binding = delegate;
    }

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initView()
    {
        WebViewBinding binding = getBinding();
        setContentView(binding.root);

        String webUrl = getIntent().getStringExtra("web_url");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; the return
        // stops all WebView setup after finish().
        if (TextUtils.isEmpty(webUrl)) {
                finish();
                return;
            }

        String webTitle = getIntent().getStringExtra("web_title");
        if (!TextUtils.isEmpty(webTitle)) {
                setTitle(webTitle);
            }

        // JavaScript, DOM storage and geolocation are enabled, and both clients are set, before
        // loadUrl, so the first page loads with them in effect.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.getSettings().setGeolocationEnabled(true);


        WebViewClient vc = new WebViewClientImpl();
        getBinding().webView.setWebViewClient(vc);
        WebChromeClient cc = new WebChromeClientImpl(this);
        getBinding().webView.setWebChromeClient(cc);

        getBinding().webView.loadUrl(webUrl);
    }

    public final WebViewBinding getBinding()
    {
        Object obj = binding.getValue();
        return (WebViewBinding) obj;
    }

}
