/*
 * Handles clicks for MainActivity, with the kind fixed at construction choosing the action. Kind 0
 * opens the start drawer. Kind 1 opens pairing, or a secondary-display dialog, from SDK 30 up, and
 * a permission dialog below it. Kind 2 runs or offers the service action based on permission and
 * service state read from the update view model. Kind 3 records privacy consent and starts
 * analytics, and any other kind finishes the activity. Dialogs go through the activity's fragment
 * manager holder and are shown only while its state is not yet saved.
 */
package com.selvania;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.selvania.helper.MainActivity;
import com.selvania.helper.adb.PairingOperateActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The drawer comes from a lazy holder and may be null, in which case the click
                // does nothing.
                DrawerLayout drawerLayout = (DrawerLayout) this.activity.lazyDrawer.getValue();
                if (drawerLayout != null) {
                    // A drawer layout without a start-gravity drawer is a setup error, so this
                    // throws rather than ignoring the click.
                    View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
                    if (drawerView == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                    }
                    drawerLayout.openDrawer(drawerView);
                    break;
                } else {
                    break;
                }
            }
            case 1: {
                FragmentManagerHolder fm2 = this.activity.getFragmentManagerHolder();
                // Reading the display from a context needs SDK 30, so older devices always get the
                // permission dialog instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    Display display = view.getContext().getDisplay();
                    // A missing display gives -1, and only ids above 0 take the dialog path, so
                    // both -1 and the default display's id 0 open the pairing activity.
                    int displayId = display != null ? display.getDisplayId() : -1;
                    if (displayId > 0) {
                        SecondaryDisplayDialog secondaryDisplayDialog = new SecondaryDisplayDialog();
                        FragmentManagerHolder fm = this.activity.getFragmentManagerHolder();
                        // Showing is skipped once the fragment manager has saved its state, so
                        // such a click is dropped silently.
                        if (!fm.isStateSaved()) {
                            secondaryDisplayDialog.show(fm, SecondaryDisplayDialog.class.getSimpleName());
                        }
                    } else {
                        view.getContext().startActivity(new Intent(view.getContext(), PairingOperateActivity.class));
                    }
                } else {
                    PermissionDialog permissionDialog = new PermissionDialog();
                    if (!fm2.isStateSaved()) {
                        permissionDialog.show(fm2, PermissionDialog.class.getSimpleName());
                    }
                }
                break;
            }
            case 2: {
                FragmentManagerHolder fm3 = this.activity.getFragmentManagerHolder();
                // Live data that was never set holds the NOT_SET sentinel, which is mapped to null
                // so the status counts as not granted.
                Object permissionValue = this.activity.getUpdateViewModel().permissionState.data;
                Object notSet = LiveDataValue.NOT_SET;
                PermissionStatus permissionStatus = (PermissionStatus) (permissionValue == notSet ? null : permissionValue);
                boolean granted = permissionStatus != null && permissionStatus.granted;
                // From SDK 30 the permission status is not required before acting on the service
                // state.
                if (granted || Build.VERSION.SDK_INT >= 30) {
                    Object stateValue = this.activity.getUpdateViewModel().serviceState.data;
                    ServiceState value = (ServiceState) (stateValue == notSet ? null : stateValue);
                    // When running, a view model task is launched on the global coroutine scope.
                    // When idle, a dialog offers the action. Any other state, including no state
                    // yet, does nothing.
                    if (value == ServiceState.RUNNING) {
                        UpdateViewModel viewModel = this.activity.getUpdateViewModel();
                        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, new ViewModelTask(viewModel, null), 2);
                    } else {
                        if (value == ServiceState.IDLE) {
                            IdleActionDialog idleActionDialog = new IdleActionDialog();
                            FragmentManagerHolder fm = this.activity.getFragmentManagerHolder();
                            if (!fm.isStateSaved()) {
                                idleActionDialog.show(fm, IdleActionDialog.class.getSimpleName());
                            }
                        }
                    }
                } else {
                    PermissionDialog permissionDialog2 = new PermissionDialog();
                    if (!fm3.isStateSaved()) {
                        permissionDialog2.show(fm3, PermissionDialog.class.getSimpleName());
                    }
                }
                break;
            }
            case 3: {
                MainActivity privacyActivity = this.activity;
                // Consent is written with apply(), which updates the in-memory preferences at
                // once, so the read back through the application context below sees true before
                // the disk write finishes.
                SharedPreferences.Editor edit2 = privacyActivity.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE).edit();
                edit2.putBoolean("key_agree_privacy", true);
                edit2.apply();
                Context application = privacyActivity.getApplication();
                boolean agreed = application.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE).getBoolean("key_agree_privacy", false);
                if (agreed) {
                    // The analytics SDK is only initialised after consent is stored, and the
                    // policy grant result is reported after init.
                    UMConfigure.preInit(application, "UMENG_APP_KEY_PLACEHOLDER", "Tencent");
                    UMConfigure.init(application, "UMENG_APP_KEY_PLACEHOLDER", "Tencent", 1, "");
                    UMConfigure.submitPolicyGrantResult(application, true);
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                }
                break;
            }
            // Any kind other than 0 to 3 closes the activity.
            default:
                this.activity.finish();
                break;
        }
    }

    /**
     * The kind is fixed per instance, so one listener class serves several buttons that pass
     * different values.
     */
    public ActionClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
