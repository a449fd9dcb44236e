/*
 * Opens the private app_prefs preferences in the application's onCreate and keeps them in the
 * static sp, where UpdateCallback stores the cached update JSON.
 */
package com.selvania;

import android.app.Application;
import android.content.SharedPreferences;

/** The application: it opens the app's preferences at start, before any screen reads them. */
public final class AppPreferences extends Application {
    public static SharedPreferences sp;

    @Override
    public final void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("app_prefs", MODE_PRIVATE);
    }
}
