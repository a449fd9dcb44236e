/*
 * Robolectric tests of the home screen's taps. Each drawer row or button is clicked, then the
 * started intent or the shown dialog is checked. Further cases cover what happens when no activity
 * handles an intent, when a dialog is requested after the state is saved, and how the pairing and
 * service rows change with the display context and the API level.
 */
package com.selvania.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.selvania.ServiceState;
import com.selvania.UrlHolder;
import com.selvania.helper.adb.PairingOperateActivity;
import com.selvania.helper.home.OpenLicenseActivity;
import com.selvania.helper.management.AppManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    /**
     * Clicks the view and returns the next intent the activity started, or null when the click
     * started none.
     */
    private static Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Takes the dialog shown with this tag off the screen, failing when there is none. */
    private static void dismissShown(MainActivity activity, String tag) {
        // Idling first lets the pending fragment transaction add the dialog; idling after the
        // dismissal applies it.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuRowsOpenTheirScreensAndDialogs() {
        // launch(true) starts with consent stored, so no privacy dialog covers the screen.
        ActivityController<MainActivity> controller = Screens.launch(true);
        MainActivity activity = controller.get();
        Intent mail = tap(activity, R.id.menu_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback sends a mailto intent whose body includes the version name and code joined as
        // 1.4.3_10.
        assertTrue(mail.getDataString().startsWith("mailto:support@vendor.example?body="));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("APP VERSION: 1.4.3_10"));
        // The developer row opens the system developer settings action.
        assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", tap(activity, R.id.menu_developer).getAction());
        assertEquals(OpenLicenseActivity.class.getName(), tap(activity, R.id.menu_licenses).getComponent().getClassName());
        assertEquals(AppManagementActivity.class.getName(), tap(activity, R.id.menu_management).getComponent().getClassName());
        // Privacy and website rows open the web screen with the address in the web_url extra.
        assertEquals(UrlHolder.PRIVACY_URL.get(), tap(activity, R.id.menu_privacy).getStringExtra("web_url"));
        assertEquals(UrlHolder.WEBSITE_URL.get(), tap(activity, R.id.menu_website).getStringExtra("web_url"));
        // Pairing shows a dialog instead of starting an activity, so only the dialog is checked.
        tap(activity, R.id.menu_pairing);
        dismissShown(activity, "PairingDialog");

        // Without a mail app the tap shows a toast; without developer settings it does nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, intents no app handles do not start: feedback falls back to a
        // toast and developer settings to nothing.
        assertNull(tap(activity, R.id.menu_feedback));
        assertEquals("No mail app is installed", ShadowToast.getTextOfLatestToast());
        assertNull(tap(activity, R.id.menu_developer));

        // Once the state is saved, a dialog is dropped.
        controller.pause().stop().saveInstanceState(new Bundle());
        // After the state is saved, the release notes tap neither throws nor adds the dialog
        // fragment.
        tap(activity, R.id.menu_release_notes);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("ReleaseNotesDialog"));
    }

    @Test
    public void pairingAndServiceRowsFollowDisplayStateAndApiLevel() {
        MainActivity activity = Screens.launch(true).get();
        // Under Robolectric an activity's base context is not tied to a display, as a device's is.
        ReflectionHelpers.setField(activity.getBaseContext(), "mContextType", 2);
        // Once the base context counts as tied to a display, help opens the pairing screen
        // directly.
        assertEquals(PairingOperateActivity.class.getName(), tap(activity, R.id.help).getComponent().getClassName());
        // Waits for the service state to settle on IDLE, which makes the feedback tap show the
        // idle action dialog.
        Screens.await(() -> activity.getUpdateViewModel().serviceState.data == ServiceState.IDLE);
        tap(activity, R.id.feedback);
        dismissShown(activity, "IdleActionDialog");

        // At API level 29, each of these rows shows the permission dialog and starts nothing.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            for (int row : new int[] {R.id.help, R.id.feedback, R.id.menu_pairing, R.id.menu_management}) {
                assertNull(tap(activity, row));
                dismissShown(activity, "PermissionDialog");
            }
        } finally {
            // Reset in finally because the field is static, so a failed assertion does not leave
            // level 29 for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
