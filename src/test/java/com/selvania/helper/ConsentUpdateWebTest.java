/*
 * Robolectric tests of the privacy consent dialog, the update notice from cache or network, and
 * the web page screen. The consent tests read the stored agreement flag and the analytics SDK's
 * recorded calls. The update tests seed or inspect the app_prefs entries and wait for the version
 * text, and the network test serves the update JSON from a local HTTP server. The web test checks
 * the loaded address, the title and the JavaScript setting.
 */
package com.selvania.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selvania.AppPreferences;
import com.selvania.HttpClientHolder;
import com.selvania.LiveDataValue;
import com.selvania.PrivacyDialog;
import com.selvania.UrlHolder;
import com.selvania.ViewUtils;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.net.InetSocketAddress;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentUpdateWebTest {
    /**
     * One version code above the app's 10, so it counts as newer.
     */
    private static final String NEWER = "{\"versionCode\":11,\"versionName\":\"1.4.4\",\"message\":\"Faster pairing\"}";

    @Test
    public void privacyDialogLinksToBothPagesAndAgreeStoresConsent() {
        // Cleared first because the recorded call list is static and earlier tests may have filled
        // it.
        UMConfigure.calls.clear();
        // Without stored consent, the privacy dialog appears at launch.
        MainActivity activity = Screens.launch(false).get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        // Back leaves the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        TextView message = dialog.views.messageText;
        assertEquals("Before you start, please read our Privacy Policy and our User Agreement. Tap Agree to accept them and go on.", message.getText().toString());
        // Two clickable spans, privacy first and then agreement, each open the web screen with
        // their address.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(message);
        assertEquals(UrlHolder.PRIVACY_URL.get(), shadowOf(activity).getNextStartedActivity().getStringExtra("web_url"));
        links[1].onClick(message);
        assertEquals(UrlHolder.AGREEMENT_URL.get(), shadowOf(activity).getNextStartedActivity().getStringExtra("web_url"));

        // Agree closes the dialog, stores key_agree_privacy in privacy_prefs and initialises
        // analytics with pre-init, init and the policy grant in that order, plus automatic page
        // mode.
        dialog.views.primaryButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("privacy_prefs", 0).getBoolean("key_agree_privacy", false));
        assertEquals(List.of("preInit UMENG_APP_KEY_PLACEHOLDER Tencent", "init UMENG_APP_KEY_PLACEHOLDER Tencent 1",
                "submitPolicyGrantResult true"), UMConfigure.calls);
        assertSame(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode);
    }

    @Test
    public void consentStoredShowsNoDialogAndDisagreeFinishes() {
        // With consent stored no dialog appears; a launch without it shows one, and Disagree
        // finishes the activity.
        Screens.launch(true);
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity activity = Screens.launch(false).get();
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).views.secondaryButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cachedUpdateIsShownOnlyWhenNewerAndValid() {
        MainActivity other = Screens.launch(true).get();
        // Empty, malformed and same-version answers each leave versionData unset.
        for (String json : new String[] {"", "{broken", "{\"versionCode\":10,\"versionName\":\"1.4.3\"}"}) {
            ViewUtils.handleUpdateJson(other, json, true);
        }
        // Idled so that any post would have landed before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(LiveDataValue.NOT_SET, other.getUpdateViewModel().versionData.data);

        // With a newer answer cached under key_last_req_update_json, the next launch shows its
        // version and message.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("key_last_req_update_json", NEWER).apply();
        MainActivity activity = Screens.launch(true).get();
        Screens.await(() -> "1.4.4".contentEquals(((TextView) activity.findViewById(R.id.version)).getText()));
        assertEquals("Faster pairing", ((TextView) activity.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void staleUpdateIsFetchedStoredAndShown() throws Exception {
        // Port 0 lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/iadb/update.json", exchange -> {
            exchange.sendResponseHeaders(200, NEWER.length());
            exchange.getResponseBody().write(NEWER.getBytes());
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        // The app's own client, pointed at this machine instead of the update host.
        HttpClientHolder.client.value = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(local + chain.request().url().encodedPath()).build())).build();
        // Marks the holder's value as already created, so the client set above is the one handed
        // out.
        HttpClientHolder.client.created = true;
        // Consent is stored so that no dialog blocks startup.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_prefs", 0).edit().putBoolean("key_agree_privacy", true).apply();
        try {
            // No cached answer is seeded, so the launch has to fetch update.json through the
            // rerouted client.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.await(() -> "1.4.4".contentEquals(((TextView) activity.findViewById(R.id.version)).getText()));
            SharedPreferences sp = AppPreferences.sp;
            // After the fetch, the raw JSON and a positive request time are saved in the app
            // preferences.
            assertEquals(NEWER, sp.getString("key_last_req_update_json", ""));
            assertTrue(sp.getLong("key_last_req_update_time", 0) > 0);
        } finally {
            // Stopped in finally so the server is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void webScreenLoadsTheUrlUnderItsTitleAndFinishesWithoutOne() {
        // The address and title travel in the web_url and web_title extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_url", UrlHolder.WEBSITE_URL.get()).putExtra("web_title", "Website");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The address is loaded, the title becomes the activity title, and JavaScript is enabled.
        assertEquals(UrlHolder.WEBSITE_URL.get(), shadowOf(activity.getBinding().webView).getLastLoadedUrl());
        assertEquals("Website", activity.getTitle());
        assertTrue(activity.getBinding().webView.getSettings().getJavaScriptEnabled());
        // With no address extra, the activity finishes and JavaScript stays off, but the binding
        // still exists.
        WebViewActivity none = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertFalse(none.getBinding().webView.getSettings().getJavaScriptEnabled());
    }
}
