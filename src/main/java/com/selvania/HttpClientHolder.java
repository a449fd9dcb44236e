/*
 * client.getValue() returns one shared OkHttpClient, which callers must cast.
 */
package com.selvania;

import okhttp3.OkHttpClient;

/** The app's one HTTP client, created on first use. */
public final class HttpClientHolder {
    public static final LazyDelegate client = new LazyDelegate(OkHttpClient::new);
}
