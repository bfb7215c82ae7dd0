/*
 * Shows the advanced settings as a RecyclerView list built from the menuItems keys, and owns a
 * BackupRestoreManager worker. onCreate fills the keys, then gives the helper a main-thread
 * handler, a background handler on its own HandlerThread and two activity-result launchers.
 * onDestroy tears all of that down, while onDestroyView only drops the view binding. The static
 * bind method fills the theme row's summary from the shared AppPreferences2 settings, and
 * applyLanguage switches the app locale.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AdvancedSettingsCallback;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BackupRestoreManager;
import unnamed.BaseInjectFragment;
import unnamed.DispatchHandler;
import unnamed.FeatureSettings2;
import unnamed.Ids;
import unnamed.LocaleHelper;
import unnamed.LogWrapper;
import unnamed.RecyclerFragmentBinding;
import unnamed.ResultContract;
import unnamed.SecondaryResultCallback;
import unnamed.SettingsListAdapter;
import unnamed.Strings;
import unnamed.ThemeColor;
import unnamed.ThemeRegistry;
import unnamed.WrapperAdapter;

public class FragmentAdvancedSettings extends BaseInjectFragment {

    public RecyclerFragmentBinding binding;

    @Override
    public final String getScreenName() {
        return "Advanced";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // menuItems is filled in onCreate, which runs before onCreateView, so the adapter always
        // gets the complete list.
        binding = RecyclerFragmentBinding.inflate(inflater, container);

        recyclerView = (RecyclerView) binding.list;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        SettingsListAdapter adapter = new SettingsListAdapter(this, clickListener, menuItems);
        recyclerView.setAdapter(adapter);

        return (RelativeLayout) binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy while the fragment itself may stay
        // alive; the worker is kept until onDestroy.
        binding = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Teardown goes in order. Queued background work is removed, then the worker thread's
        // looper is quit, then pending main-thread posts are removed. Last, the listener and
        // context are cleared so the helper holds no reference back to this fragment.
        BackupRestoreManager helper = workerHelper;
        if (helper != null) {
            Handler workerHandler = (DispatchHandler) helper.backgroundHandler;
            if (workerHandler != null) {
                workerHandler.removeCallbacksAndMessages(null);
                helper.backgroundHandler = null;
            }
            HandlerThread workerThread = this.workerThread;
            if (workerThread != null) {
                workerThread.quit();
                this.workerThread = null;
            }
            Handler mainHandler = (Handler) helper.mainHandler;
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
                helper.mainHandler = null;
            }
            helper.listener = null;
            helper.context = null;
            // Teardown happens at destroy, as the helper is built in onCreate: a view recreated
            // while this fragment instance is kept (back stack) still has its worker.
            workerHelper = null;
        }
    }

    public RecyclerView recyclerView;
    public final ArrayList<String> menuItems = new ArrayList<>();
    public final AdvancedSettingsCallback clickListener = new AdvancedSettingsCallback(this);

    //region worker
    public int pendingCount;
    /**
     * Listener handed to the helper in onCreate and cleared from it again in onDestroy.
     */
    public final LogWrapper callback = new LogWrapper(this, 17);

    public BackupRestoreManager workerHelper;
    public HandlerThread workerThread;
    public ActivityResultLauncher primaryLauncher;
    public ActivityResultLauncher secondaryLauncher;
    /**
     * Registered in a field initializer, before the fragment is started, as
     * registerForActivityResult requires. The other two launchers are registered in onCreate,
     * which also comes before that point.
     */
    public final ActivityResultLauncher themeColorLauncher = registerForActivityResult(
            new ResultContract(2), new AdvancedSettingsCallback(this));
    //endregion

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rows in display order. MENU_TEMPLATES is left out while the
        // QuickMenuSettingsForAllEnabled preference is true.
        Collections.addAll(menuItems, "LOCK_SCREEN", "LOCK_TOUCH_SCREEN", "SCREENSHOT", "SCREEN_RECORDER");
        boolean hideForAllModes = AppPreferences2.instance.store.prefs.getBoolean("QuickMenuSettingsForAllEnabled", false);
        if (!hideForAllModes) {
            menuItems.add("MENU_TEMPLATES");
        }
        Collections.addAll(menuItems, "UNINSTALL", "THEME", "THEME_COLOR", "CHANGE_LANGUAGE");
        menuItems.add("BACKUP_RESTORE");
        menuItems.add("PERMISSION");

        BackupRestoreManager helper = new BackupRestoreManager();
        helper.mainHandler = new Handler(Looper.getMainLooper());

        WrapperAdapter primaryCallback = new WrapperAdapter(helper);
        SecondaryResultCallback secondaryCallback = new SecondaryResultCallback(helper);

        helper.context = getContext();
        helper.listener = callback;
        // The worker thread is started before getLooper is called, so the background handler gets
        // a live looper.
        workerThread = new HandlerThread(BackupRestoreManager.class.getSimpleName().concat("-NoneUIHandlerThread"));
        workerThread.start();
        helper.backgroundHandler = new DispatchHandler(helper, workerThread.getLooper(), 1);
        // Each launcher's results go to a callback wrapped around the same helper.
        primaryLauncher = registerForActivityResult(new ResultContract(2), primaryCallback);
        secondaryLauncher = registerForActivityResult(new ResultContract(2), secondaryCallback);

        // Stored last; onDestroy treats a non-null workerHelper as the sign that there is a worker
        // to tear down.
        workerHelper = helper;
    }

    /**
     * Dynamic colour wins. Otherwise an empty theme name means the default colour, and any other
     * name is looked up in ThemeRegistry.themes, with an unknown key shown as the literal "unknown
     * theme". If the theme colour is off, the off label replaces all of these, and the summary is
     * always made visible.
     */
    public static void bindThemeSummary(View view) {
        if (view == null) return;

        FeatureSettings2 settings = AppPreferences2.instance;
        String themeItem = settings.getThemeColorName();
        boolean isDynamicColorTheme = settings.isDynamicColor();
        String colorName;
        final Resources resources = view.getResources();
        if (isDynamicColorTheme) {
            colorName = resources.getString(Strings.lec_dynamic_color_title);
        } else {
            Context context = view.getContext();
            if (TextUtils.isEmpty(themeItem)) {
                colorName = context.getString(Strings.lec_default_color);
            } else {
                ThemeColor entry = (ThemeColor) ThemeRegistry.themes.get(themeItem);
                colorName = entry != null ? context.getString(entry.nameRes) : "unknown theme";
            }
        }
        if (settings.isThemeColorOff()) {
            ((TextView) view.findViewById(Ids.text2)).setText(Strings.lec_feature_off);
        } else {
            ((TextView) view.findViewById(Ids.text2)).setText(colorName);
        }
        ((TextView) view.findViewById(Ids.text2)).setVisibility(View.VISIBLE);
    }

    public static final int DEFAULT_VALUE = 0;

    //region worker
    public SplitInstallManager splitInstallManager;

    /**
     * Returns at once when detached, because both locale paths need the activity. When
     * LocaleHelper.IS_API_28_OR_HIGHER is true, the locale goes through AppCompatDelegate, and
     * AppLanguage is set to the system-default string when the new locale equals it, else to an
     * empty string. Otherwise LocaleHelper applies the locale to the activity directly, and either
     * way message 1001 is then sent to AppHelper.mainHandler.
     */
    public final void applyLanguage(Locale newLocale) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        if (LocaleHelper.IS_API_28_OR_HIGHER) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(newLocale));

            if (newLocale.toString().equalsIgnoreCase(LocaleHelper.SYSTEM_DEFAULT.toString())) {
                AppPreferences2.instance.store.putString("AppLanguage", LocaleHelper.SYSTEM_DEFAULT.toString());
            } else {
                AppPreferences2.instance.store.putString("AppLanguage", "");
            }
        } else {
            LocaleHelper.setAppLocale(activity, newLocale);
        }

        AppHelper.mainHandler.sendEmptyMessageAtTime(1001, 500L);
    }
    //endregion

    /** Shows or hides the activity's loading dialog while language or backup work runs. */
    public final void showProgress(boolean show) {
        // Does nothing unless the fragment is hosted by a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).updateLoadingDialog(null, show);
        }
    }

    public final void setBackupInProgress(boolean inProgress) {
        showProgress(inProgress);
    }

    public final void prepareExit(boolean keepProgress) {
        showProgress(keepProgress);
    }

    /** The theme colour row's summary, as bindThemeSummary writes it. */
    public static void updateThemeColorView(View view) {
        bindThemeSummary(view);
    }
}
