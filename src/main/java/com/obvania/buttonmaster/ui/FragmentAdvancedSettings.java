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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AdvancedSettingsAdapter;
import unnamed.AdvancedSettingsCallback;
import unnamed.AppLocales;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseSettingsFragment;
import unnamed.FragmentCallbacks;
import unnamed.Ids;
import unnamed.ListUtils;
import unnamed.LocaleHelper;
import unnamed.LocaleLists;
import unnamed.PrimaryResultCallback;
import unnamed.RecyclerFragmentBinding;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SecondaryResultCallback;
import unnamed.Strings;
import unnamed.ThemeColors;
import unnamed.ThemeEntry;
import unnamed.ThemeRegistry;
import unnamed.WorkerHandler;
import unnamed.WorkerHelper;

public class FragmentAdvancedSettings extends BaseSettingsFragment {

    public RecyclerFragmentBinding binding;

    @Override
    public final String getScreenName() {
        return "Advanced";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerFragmentBinding.inflate(inflater, container);

        recyclerView = (RecyclerView) binding.list;
        // Item changes never resize the list itself, and nested scrolling is off so the list does
        // not take part in the parent's scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        AdvancedSettingsAdapter adapter = new AdvancedSettingsAdapter(this, clickListener, menuItems);
        recyclerView.setAdapter(adapter);

        return (RelativeLayout) binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;

        // Queued work is removed before the worker thread is quit, and the main-thread callbacks
        // are removed afterwards. Nulling every field afterwards means no posted message can keep
        // the context or callback alive.
        WorkerHelper helper = workerHelper;
        if (helper != null) {
            Handler workerHandler = (WorkerHandler) helper.workerHandler;
            if (workerHandler != null) {
                workerHandler.removeCallbacksAndMessages(null);
                helper.workerHandler = null;
            }
            HandlerThread workerThread = (HandlerThread) helper.workerThread;
            if (workerThread != null) {
                workerThread.quit();
                helper.workerThread = null;
            }
            Handler mainHandler = (Handler) helper.mainHandler;
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
                helper.mainHandler = null;
            }
            helper.callback = null;
            helper.context = null;
            // Teardown happens here, but the helper is only built in onCreate. A view recreated
            // while this fragment instance is kept would find workerHelper null.
            workerHelper = null;
        }
    }

    public RecyclerView recyclerView;
    public final ArrayList<String> menuItems = new ArrayList<>();
    public final AdvancedSettingsCallback clickListener = new AdvancedSettingsCallback(this);

    //region worker
    public int pendingCount;
    public final FragmentCallbacks callback = new FragmentCallbacks(this, 17);

    public WorkerHelper workerHelper;
    public final ResultLauncher settingsLauncher = registerForActivityResult(
            new ResultContract(2), new AdvancedSettingsCallback(this));
    //endregion

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // menuItems order is the display order. MENU_TEMPLATES is left out when the "for all"
        // quick-menu setting is on.
        ListUtils.addAll(menuItems, "LOCK_SCREEN", "LOCK_TOUCH_SCREEN", "SCREENSHOT", "SCREEN_RECORDER");
        boolean hideForAllModes = AppPreferences.INSTANCE.store.prefs.getBoolean("QuickMenuSettingsForAllEnabled", false);
        if (!hideForAllModes) {
            menuItems.add("MENU_TEMPLATES");
        }
        ListUtils.addAll(menuItems, "UNINSTALL", "THEME", "THEME_COLOR", "CHANGE_LANGUAGE");
        menuItems.add("BACKUP_RESTORE");
        menuItems.add("PERMISSION");

        WorkerHelper helper = new WorkerHelper();
        helper.mainHandler = new Handler(Looper.getMainLooper());

        PrimaryResultCallback primaryCallback = new PrimaryResultCallback(helper);
        SecondaryResultCallback secondaryCallback = new SecondaryResultCallback(helper);

        helper.context = getContext();
        helper.callback = callback;
        // The worker thread has to be started before getLooper(), because the WorkerHandler is
        // bound to that looper.
        helper.workerThread = new HandlerThread(WorkerHelper.class.getSimpleName().concat("-NoneUIHandlerThread"));
        ((HandlerThread) helper.workerThread).start();
        helper.workerHandler = new WorkerHandler(helper, ((HandlerThread) helper.workerThread).getLooper(), 1);
        // These launchers are registered unconditionally in onCreate, because fragments require
        // registration on every creation before they start.
        helper.primaryLauncher = registerForActivityResult(new ResultContract(2), primaryCallback);
        helper.secondaryLauncher = registerForActivityResult(new ResultContract(2), secondaryCallback);

        workerHelper = helper;
    }

    public static void bindThemeSummary(View view) {
        if (view == null) return;

        AppSettings settings = AppPreferences.INSTANCE;
        String themeItem = settings.getThemeName();
        boolean isDynamicColorTheme = settings.isDynamicColor();
        String colorName;
        final Resources resources = view.getResources();
        if (isDynamicColorTheme) {
            colorName = resources.getString(Strings.lec_dynamic_color_title);
        } else {
            Context context = view.getContext();
            // touches the class so its static state is initialised
            HashMap colors = ThemeColors.colors;
            if (TextUtils.isEmpty(themeItem)) {
                colorName = context.getString(Strings.lec_default_color);
            } else {
                // A theme key missing from the registry shows "unknown theme" instead of failing.
                ThemeEntry entry = (ThemeEntry) ThemeRegistry.themes.get(themeItem);
                colorName = entry != null ? context.getString(entry.titleRes) : "unknown theme";
            }
        }
        // When theme colour is off, the summary shows "off" whatever colour name was resolved.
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

    public final void applyLanguage(Locale newLocale) {
        FragmentActivity activity = getActivity();
        // This does nothing once the fragment is detached from its activity.
        if (activity == null) return;

        if (LocaleHelper.IS_API_28_OR_HIGHER) {
            AppLocales.setApplicationLocales(LocaleLists.of(newLocale));

            // Only a locale equal to the system default stores its own string; any other locale
            // stores an empty value.
            if (newLocale.toString().equalsIgnoreCase(LocaleHelper.SYSTEM_DEFAULT.toString())) {
                AppPreferences.INSTANCE.store.putString("AppLanguage", LocaleHelper.SYSTEM_DEFAULT.toString());
            } else {
                AppPreferences.INSTANCE.store.putString("AppLanguage", "");
            }
        } else {
            LocaleHelper.setAppLocale(activity, newLocale);
        }

        AppUtils.mainHandler.sendEmptyMessageAtTime(1001, 500L);
    }
    //endregion

}
