/*
 * OkHttp calls these methods on its own worker thread, so the JSON is cached there and only the
 * screen update moves to the UI thread.
 */
package com.selvania;

import com.selvania.helper.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Takes the answer of the update check: the body is stored as the cached update JSON and handed
 * to handleUpdateJson on the main thread. A failed call leaves the screen as it is.
 */
public final class UpdateCallback implements Callback {
    public final int kind;
    public final MainActivity activity;

    public UpdateCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // Closing frees the connection when the body is left unread; the success path frees it
            // by reading the whole body with string().
            response.close();
            return;
        }
        String json = response.body().string();
        // Written before the UI hop, so the JSON is cached even if the activity is gone by then.
        AppPreferences.sp.edit().putString("key_last_req_update_json", json).apply();
        this.activity.runOnUiThread(() -> ViewUtils.handleUpdateJson(this.activity, json, false));
    }
}
