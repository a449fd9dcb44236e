/*
 * Runs the app's main screen: a navigation drawer, a settings switch and links for feedback and
 * help, all driven by lazily resolved view models and a view binding. The constructor only builds
 * delegates; initView inflates the binding, attaches click listeners and observers to the view
 * models' live data, and registers a lifecycle listener and an update callback that onDestroy
 * later removes. onCreate first shows a consent dialog that cannot be cancelled until the user has
 * agreed. It then either replays a cached update response or fetches a new one over HTTP.
 * onMenuItemClick routes drawer items to mail, system settings, other activities, dialogs or web
 * pages, and onResume relaunches an update coroutine each time.
 */
package com.selvania.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.selvania.ActionClickListener;
import com.selvania.AppPreferences;
import com.selvania.AppScope;
import com.selvania.AppViewModel;
import com.selvania.BaseActivity;
import com.selvania.ConnectionState;
import com.selvania.CoroutineLauncher;
import com.selvania.DialogButtonListener;
import com.selvania.EmptyClickListener;
import com.selvania.FragmentDialog;
import com.selvania.FragmentManagerHolder;
import com.selvania.HttpClientHolder;
import com.selvania.IntentLauncher;
import com.selvania.LazyDelegate;
import com.selvania.LazyInitializer;
import com.selvania.LifecycleObserver;
import com.selvania.LifecycleRegistry;
import com.selvania.LinkClickListener;
import com.selvania.LiveDataObserver;
import com.selvania.LiveDataValue;
import com.selvania.MainBinding;
import com.selvania.MenuItemHolder;
import com.selvania.ObserverWrapper;
import com.selvania.PairingDialog;
import com.selvania.PermissionDialog;
import com.selvania.PrivacyDialog;
import com.selvania.ReleaseNotesDialog;
import com.selvania.SettingsViewModel;
import com.selvania.SpannableText;
import com.selvania.StringUtils;
import com.selvania.SwitchCheckListener;
import com.selvania.TextBuilder;
import com.selvania.UpdateCallback;
import com.selvania.UpdateCheckCallback;
import com.selvania.UpdateCoroutine;
import com.selvania.UpdateViewModel;
import com.selvania.UrlHolder;
import com.selvania.ViewModelDelegate;
import com.selvania.ViewModelFactory;
import com.selvania.ViewModelFactoryLambda;
import com.selvania.ViewModelProvider;
import com.selvania.ViewUtils;
import com.selvania.helper.home.OpenLicenseActivity;
import com.selvania.helper.management.AppManagementActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class MainActivity extends BaseActivity {

    public final LazyDelegate lazyProvider;
    public final LazyDelegate lazyPrivacy;
    /**
     * lazyDrawer's value is cast to DrawerLayout in onMenuItemClick and may be null, in which case
     * no drawer is closed; lazyPrivacy and lazyProvider are built the same way in the constructor.
     */
    public final LazyDelegate lazyDrawer;


    /**
     * Shared by initView and setSwitchChecked; setSwitchChecked detaches it and then reattaches it
     * around a programmatic change.
     */
    public final SwitchCheckListener switchListener;
    /**
     * Each ViewModelDelegate pairs a provider with a factory for one view-model class; callers
     * reach the instance through getValue and a cast, as in getUpdateViewModel.
     */
    public final ViewModelDelegate updateViewModel;
    public final ViewModelDelegate settingsViewModel;
    public final LazyDelegate binding;

    public final LifecycleObserver lifecycleObserver;
    public final ViewModelDelegate appViewModel;

    public final UpdateCheckCallback updateCallback;

    /**
     * Only wires suppliers into delegates; the binding and view models are read later through
     * getValue, the first read being in initView via getBinding.
     */
    public MainActivity()
    {
        this.lifecycleObserver = new LifecycleObserver(this);
        this.updateCallback = new UpdateCheckCallback(this, 1);
        this.switchListener = new SwitchCheckListener();

        LazyInitializer supplier = new LazyInitializer(this, 0);
        ViewModelDelegate delegate = new ViewModelDelegate(new ViewModelProvider(this, 0), supplier, UpdateViewModel.class);
        this.updateViewModel = delegate;

        ViewModelFactory factory = new ViewModelFactory(this);
        ViewModelFactoryLambda providerSupplier = new ViewModelFactoryLambda(2, this);
        delegate = new ViewModelDelegate(providerSupplier, factory, SettingsViewModel.class);
        this.settingsViewModel = delegate;

        supplier = new LazyInitializer(this, 1);
        LazyDelegate lazyDelegate = new LazyDelegate(supplier);
        this.binding = lazyDelegate;

        factory = new ViewModelFactory(3);
        delegate = new ViewModelDelegate(new ViewModelProvider(this, 1), factory, AppViewModel.class);
        this.appViewModel = delegate;

        supplier = new LazyInitializer(this, 2);
        lazyDelegate = new LazyDelegate(supplier);
        this.lazyPrivacy = lazyDelegate;

        supplier = new LazyInitializer(this, 3);
        lazyDelegate = new LazyDelegate(supplier);
        this.lazyDrawer = lazyDelegate;

        supplier = new LazyInitializer(this, 4);
        lazyDelegate = new LazyDelegate(supplier);
        this.lazyProvider = lazyDelegate;
    }

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initView()
    {
        setContentView(getBinding().root);

        LiveDataValue cache = getUpdateViewModel().stateData;
        LiveDataObserver obs = new LiveDataObserver(this, 0);
        cache.observe(this, new ObserverWrapper(obs, 1));

        getBinding().policyView.setOnClickListener(new EmptyClickListener(2));
        getBinding().helpView.setOnClickListener(new ActionClickListener(this, 1));
        // One listener instance serves both the feedback row and the switch's click, so either tap
        // goes through the same handler.
        ActionClickListener clickListener = new ActionClickListener(this, 2);
        getBinding().feedbackView.setOnClickListener(clickListener);

        // The switch carries two listeners: the checked-change listener reacts to state changes,
        // and the click listener reacts to taps.
        getBinding().switchRow.switchView.setOnCheckedChangeListener(this.switchListener);
        getBinding().switchRow.switchView.setOnClickListener(clickListener);

        cache = ((AppViewModel) this.appViewModel.getValue()).stateData;
        LiveDataObserver obs1 = new LiveDataObserver(this, 1);
        cache.observe(this, new ObserverWrapper(obs1, 1));

        cache = getUpdateViewModel().versionData;
        LiveDataObserver obs2 = new LiveDataObserver(this, 2);
        cache.observe(this, new ObserverWrapper(obs2, 1));

        cache = getUpdateViewModel().messageData;
        LiveDataObserver obs3 = new LiveDataObserver(this, 3);
        cache.observe(this, new ObserverWrapper(obs3, 1));

        // Both registrations are undone in onDestroy; without that, the registry would keep
        // referring to this activity after it is destroyed.
        LifecycleRegistry.addListener(this.lifecycleObserver, null);
        LifecycleRegistry.addCallback(this.updateCallback);

        // The toolbar may be absent from the layout. Centering is applied, and a layout pass
        // requested, only when the title is not already centered.
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
            if (!toolbar.titleCentered) {
                toolbar.titleCentered = true;
                toolbar.requestLayout();
            }
        }
    }

    /**
     * Removing the listener before setChecked keeps a state change made by code from reaching
     * switchListener as if the user had toggled it; reattaching restores normal handling.
     */
    public final void setSwitchChecked(boolean isChecked)
    {
        getBinding().switchRow.switchView.setOnCheckedChangeListener(null);
        getBinding().switchRow.switchView.setChecked(isChecked);
        getBinding().switchRow.switchView.setOnCheckedChangeListener(this.switchListener);
    }

    public final UpdateViewModel getUpdateViewModel()
    {
        Object obj = updateViewModel.getValue();
        return (UpdateViewModel) obj;
    }

    public final MainBinding getBinding()
    {
        Object obj = binding.getValue();
        return (MainBinding) obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItemHolder item)
    {
        switch (item.itemId) {
            case R.id.menu_feedback: {
                // Resources.getSystem() gives the device's system display metrics, so the reported
                // size is the full screen in pixels, for example "1080X2400".
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                String debugInfo = "\n\n\n DEBUG INFO:\nAPP VERSION: 1.4.3_10\nOS VERSION: " + Build.VERSION.RELEASE
                        + "\nPHONE INFO: " + Build.MODEL + "_" + Build.BRAND + "\nSCREEN SIZE: "
                        + displayMetrics.widthPixels + "X" + displayMetrics.heightPixels;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SENDTO");
                // The body is passed both as an encoded query on the mailto URI and as EXTRA_TEXT,
                // so mail apps that read either source get the debug text; Uri.encode turns
                // newlines and spaces into escapes such as %0A and %20.
                String mailUri = StringUtils.concat("mailto:", UrlHolder.CONTACT_EMAIL.get()) + "?body=" + Uri.encode(debugInfo);
                intent.putExtra("android.intent.extra.TEXT", debugInfo);
                intent.setData(Uri.parse(mailUri));
                // When no app can handle SENDTO with a mailto URI, startActivity throws; the catch
                // turns that into a short toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, R.string.no_mail_app, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.menu_developer: {
                Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                // NEW_TASK together with CLEAR_TASK opens the settings screen in its own cleared
                // task, separate from this activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No developer settings screen on this device.
                }
                break;
            }
            case R.id.menu_licenses:
                startActivity(new Intent(this, OpenLicenseActivity.class));
                break;
            case R.id.menu_pairing: {
                FragmentManagerHolder manager = getFragmentManagerHolder();
                // On SDK levels below 30 the permission dialog is shown in place of the pairing
                // dialog.
                if (Build.VERSION.SDK_INT < 30) {
                    FragmentDialog dialog = new PermissionDialog();
                    // Each dialog is shown only while the fragment manager has not saved its
                    // state; after onSaveInstanceState, showing a dialog fragment would fail, so
                    // the click is silently dropped.
                    if (manager.isStateSaved()) {
                        break;
                    }
                    dialog.show(manager, PermissionDialog.class.getSimpleName());
                    break;
                }
                FragmentDialog dialog = new PairingDialog();
                FragmentManagerHolder currentManager = getFragmentManagerHolder();
                if (currentManager.isStateSaved()) {
                    break;
                }
                dialog.show(currentManager, PairingDialog.class.getSimpleName());
                break;
            }
            case R.id.menu_management: {
                FragmentManagerHolder manager = getFragmentManagerHolder();
                // The live data holds the NOT_SET sentinel until a first value arrives, and that
                // sentinel is mapped to null here.
                Object value = getUpdateViewModel().stateData.data;
                ConnectionState state = (ConnectionState) (value != LiveDataValue.NOT_SET ? value : null);
                // && binds tighter than ||, so management opens when connected, or at any time on
                // SDK 30 and up; on SDK 29 with no state or a disconnected state, the permission
                // dialog is shown instead.
                if (state != null && state.connected || Build.VERSION.SDK_INT >= 30) {
                    startActivity(new Intent(this, AppManagementActivity.class));
                    break;
                }
                FragmentDialog dialog = new PermissionDialog();
                if (manager.isStateSaved()) {
                    break;
                }
                dialog.show(manager, PermissionDialog.class.getSimpleName());
                break;
            }
            case R.id.menu_privacy:
                IntentLauncher.openUrl(this, UrlHolder.PRIVACY_URL.get(), null);
                break;
            case R.id.menu_release_notes: {
                FragmentDialog dialog = new ReleaseNotesDialog();
                FragmentManagerHolder manager = getFragmentManagerHolder();
                if (manager.isStateSaved()) {
                    break;
                }
                dialog.show(manager, ReleaseNotesDialog.class.getSimpleName());
                break;
            }
            case R.id.menu_website:
                IntentLauncher.openUrl(this, UrlHolder.WEBSITE_URL.get(), null);
                break;
            default:
                break;
        }

        // Close the navigation drawer after handling the selection.
        DrawerLayout drawer = (DrawerLayout) this.lazyDrawer.getValue();
        if (drawer != null) {
            // With a drawer present but no child whose gravity is START, this throws
            // IllegalArgumentException rather than skipping the close.
            View drawerView = drawer.findDrawerWithGravity(Gravity.START);
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
            }
            drawer.closeDrawer(drawerView);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("privacy_prefs", MODE_PRIVATE);

        boolean agree = sp.getBoolean("key_agree_privacy", false);
        if (!agree) {
            privacyDialog: {
                PrivacyDialog dialog = new PrivacyDialog(this);
                // forced and setCancelable(false) keep the dialog from being dismissed by back or
                // an outside tap, so only its buttons close it.
                dialog.forced = true;
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // dialog.layoutParams holds the window's attributes object, so height and gravity
                // set through params are later overwritten by the width and height written to the
                // same object below.
                dialog.layoutParams = dialog.getWindow().getAttributes();
                dialog.layoutParams.alpha = 1.0F;
                dialog.getWindow().setAttributes(dialog.layoutParams);
                WindowManager.LayoutParams params = dialog.layoutParams;
                if (params != null) {
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.CENTER;
                }
                // The padding is a dimension resource converted to whole pixels by truncation and
                // applied on all four sides of the decor view.
                int padding = (int) dialog.getContext().getResources().getDimension(R.dimen.privacy_padding);
                dialog.getWindow().getDecorView().setPadding(padding, padding, padding, padding);
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(attributes);

                View view = getLayoutInflater().inflate(R.layout.dialog_privacy, null, false);
                // missingId is set to each id just before that view is looked up, so when a lookup
                // fails it names the failing view; for example, if the secondary button is found
                // but the message is not, the error names privacy_message.
                int missingId = R.id.privacy_secondary;
                TextView secondaryButton = (TextView) ViewUtils.findChildViewById(view, R.id.privacy_secondary);
                if (secondaryButton != null) {
                    missingId = R.id.privacy_message;
                    TextView messageText = (TextView) ViewUtils.findChildViewById(view, R.id.privacy_message);
                    if (messageText != null) {
                        missingId = R.id.privacy_primary;
                        TextView primaryButton = (TextView) ViewUtils.findChildViewById(view, R.id.privacy_primary);
                        if (primaryButton != null) {
                            missingId = R.id.privacy_title;
                            TextView titleText = (TextView) ViewUtils.findChildViewById(view, R.id.privacy_title);
                            if (titleText != null) {
                                LinearLayout root = (LinearLayout) view;
                                // A ViewModelDelegate instance here holds the four dialog views
                                // and is stored as dialog.views, which the rest of this block
                                // reads from.
                                ViewModelDelegate views = new ViewModelDelegate();
                                views.secondaryButton = secondaryButton;
                                views.messageText = messageText;
                                views.primaryButton = primaryButton;
                                views.titleText = titleText;
                                dialog.views = views;
                                dialog.setContentView(root);
                                dialog.setTitle(R.string.privacy_title);
                                dialog.views.messageText.setVisibility(View.VISIBLE);
                                TextView messageView = dialog.views.messageText;

                                // Build the message text with two clickable links.
                                TextBuilder textBuilder = new TextBuilder();
                                SpannableText spannable = textBuilder.builder = new SpannableText();
                                textBuilder.text = "";
                                textBuilder.type = -1;
                                textBuilder.reset();
                                textBuilder.textView = messageView;
                                String intro = dialog.getContext().getString(R.string.privacy_intro);
                                textBuilder.apply();
                                textBuilder.type = 0;
                                textBuilder.text = intro;
                                String firstLink = dialog.getContext().getString(R.string.privacy_policy_link);
                                textBuilder.apply();
                                textBuilder.type = 0;
                                textBuilder.text = firstLink;
                                textBuilder.foregroundColor = dialog.getContext().getColor(R.color.privacy_link);
                                LinkClickListener firstLinkListener = new LinkClickListener(dialog, 0);
                                TextView linkView = textBuilder.textView;
                                // A ClickableSpan only receives taps when the TextView has
                                // LinkMovementMethod; it is installed only if no movement method
                                // is set, so one already present is not replaced.
                                if (linkView != null && linkView.getMovementMethod() == null) {
                                    linkView.setMovementMethod(LinkMovementMethod.getInstance());
                                }
                                textBuilder.clickSpan = firstLinkListener;
                                String middle = dialog.getContext().getString(R.string.privacy_middle);
                                textBuilder.apply();
                                textBuilder.type = 0;
                                textBuilder.text = middle;
                                String secondLink = dialog.getContext().getString(R.string.privacy_agreement_link);
                                textBuilder.apply();
                                textBuilder.type = 0;
                                textBuilder.text = secondLink;
                                textBuilder.foregroundColor = dialog.getContext().getColor(R.color.privacy_link);
                                LinkClickListener secondLinkListener = new LinkClickListener(dialog, 1);
                                TextView secondLinkView = textBuilder.textView;
                                if (secondLinkView != null && secondLinkView.getMovementMethod() == null) {
                                    secondLinkView.setMovementMethod(LinkMovementMethod.getInstance());
                                }
                                textBuilder.clickSpan = secondLinkListener;
                                String outro = dialog.getContext().getString(R.string.privacy_outro);
                                textBuilder.apply();
                                textBuilder.type = 0;
                                textBuilder.text = outro;
                                textBuilder.apply();
                                // The TextView gets the spannable built up by the apply() calls,
                                // and the builder is then marked as created.
                                messageView.setText(spannable);
                                textBuilder.created = true;

                                // The agree and disagree buttons each wrap a separate
                                // ActionClickListener of this activity in a DialogButtonListener
                                // bound to the dialog, with their own text and colour.
                                ActionClickListener primaryListener = new ActionClickListener(this, 3);
                                dialog.views.primaryButton.setText(R.string.privacy_agree);
                                dialog.views.primaryButton.setVisibility(View.VISIBLE);
                                dialog.views.primaryButton.setTextColor(dialog.getContext().getColor(R.color.privacy_primary));
                                dialog.views.primaryButton.setOnClickListener(new DialogButtonListener(dialog, 1, primaryListener));
                                ActionClickListener secondaryListener = new ActionClickListener(this, 4);
                                dialog.views.secondaryButton.setText(R.string.privacy_disagree);
                                dialog.views.secondaryButton.setVisibility(View.VISIBLE);
                                dialog.views.secondaryButton.setTextColor(dialog.getContext().getColor(R.color.privacy_secondary));
                                dialog.views.secondaryButton.setOnClickListener(new DialogButtonListener(dialog, 2, secondaryListener));
                                // show() does not block; breaking out lets onCreate go on to the
                                // update check while the dialog is still on screen.
                                dialog.show();
                                break privacyDialog;
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name, so the message
                // identifies exactly which layout view is absent.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }

        // Reuse the cached update response if it is less than 12 hours old.
        long lastCheckUpdateTime = AppPreferences.sp.getLong("key_last_req_update_time", 0L);
        // 43200 * 1000 = 43,200,000 ms. A check made 3 hours ago gives 10,800,000 < 43,200,000, so
        // the cached JSON is replayed and the method returns. A missing timestamp defaults to 0,
        // so the difference is always far above the limit.
        if (System.currentTimeMillis() - lastCheckUpdateTime < (43200 * 1000)) {
            String lastJson = AppPreferences.sp.getString("key_last_req_update_json", "");
            ViewUtils.handleUpdateJson(this, lastJson, true);
            return;
        }

        // The time is stored before the request is sent, so any launch within the next 12 hours
        // takes the cached branch whether or not this request succeeds.
        long currentTimeMillis = System.currentTimeMillis();
        AppPreferences.sp.edit().putLong("key_last_req_update_time", currentTimeMillis).apply();

        Request request = new Request.Builder()
                .url("https://www.vendor.example/iadb/update.json")
                .build();
        OkHttpClient client = (OkHttpClient) HttpClientHolder.client.getValue();
        // enqueue sends the request asynchronously, and OkHttp calls the callback on a background
        // thread, not the main thread.
        client.newCall(request).enqueue(new UpdateCallback(3, this));
    }

    @Override
    public final void onDestroy() {
        // Removes exactly the listener and callback added in initView, pairing each registration
        // with its removal.
        super.onDestroy();
        LifecycleRegistry.removeListener(this.lifecycleObserver);
        LifecycleRegistry.removeCallback(this.updateCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, relaunching the update view
        // model's coroutine in the application-wide scope.
        CoroutineLauncher.launch(AppScope.INSTANCE, new UpdateCoroutine(getUpdateViewModel(), null), 2);
    }
}
