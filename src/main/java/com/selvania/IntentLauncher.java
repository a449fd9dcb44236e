/*
 * Opens a page in the app's own WebViewActivity; a null title is passed on as a null extra.
 */
package com.selvania;

import android.content.Context;
import android.content.Intent;

import com.selvania.helper.WebViewActivity;

public final class IntentLauncher {
    /** Opens the page in WebViewActivity, titled when a title is given. */
    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        // The context should be an activity, since starting from any other context needs
        // FLAG_ACTIVITY_NEW_TASK, which this intent does not carry.
        context.startActivity(intent);
    }
}
