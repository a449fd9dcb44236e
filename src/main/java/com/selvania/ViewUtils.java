/*
 * Holds two static helpers: a lookup for a view among a parent's descendants, and a parser that
 * turns a fetched or cached update answer into posted values for the home screen.
 */
package com.selvania;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.selvania.helper.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewUtils {
    /** The view with this id among the children of view (at any depth), or null. */
    public static View findChildViewById(View view, int id) {
        // A view that is not a group has no children, so the result is null even when that view's
        // own id matches.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // findViewById on a child also matches the child itself before searching below it;
                // the first child in index order with a hit wins.
                View child = group.getChildAt(i).findViewById(id);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Reads the update JSON, {"versionCode":..,"versionName":..,"message":..}. When it names a
     * newer version than this app's 1.4.3 (code 10), the version goes to versionData and its
     * message to messageData. An empty or broken JSON is ignored.
     */
    public static void handleUpdateJson(MainActivity activity, String json, boolean fromCache) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject update = new JSONObject(json);
            // A missing or non-numeric versionCode throws JSONException and is ignored. For
            // example, 11 posts and 10 does not.
            if (update.getInt("versionCode") > 10) {
                // getString runs before post, so a missing versionName throws before anything is
                // posted.
                activity.getUpdateViewModel().versionData.post(update.getString("versionName"));
                // optString posts an empty string when the message is absent.
                activity.getUpdateViewModel().messageData.post(update.optString("message"));
            }
        } catch (JSONException e) {
            // A broken answer changes nothing.
        }
    }
}
