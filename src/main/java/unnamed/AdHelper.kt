/*
 * Supplies helpers for a settings screen's promotion card and for resetting app setup.
 * shouldShowSelfPromo checks, in order, a hide preference, a remote config flag, whether the
 * promoted package is installed, and a one-hour cooldown. buildAdList uses that check to put zero
 * or one createSlowJoggingAd item into an AdController. resetSettingsToDefaults writes default
 * preferences and ends by calling setupDefaultButtons, which rewrites the left and right edge
 * configs and then refreshes the floating ball. The remaining methods format durations, build a
 * theme-wrapped LayoutInflater, detect pinned shortcuts and clamp slider values.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceFloatingBall
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings
import com.obvania.buttonmaster.ui.BaseActivity
import com.obvania.buttonmaster.ui.MainApplication

object AdHelper {

    @JvmField
    var pendingSelfPromo: Boolean? = null

    // Cached result of the installed-package lookup
    @JvmField
    var selfPromoInstalled: Boolean? = null

    /**
     * Picks one of four strings, and leftover seconds are dropped. For example, 5,400,000 ms is 90
     * minutes, which splits into 1 h and 30 min and uses the hours-and-minutes string. 7,200,000
     * ms gives 2 h and 0 min, so the hours-only string. 1,800,000 ms gives 0 h, so the
     * minutes-only string with 30.
     */
    @JvmStatic
    fun formatDuration(durationMillis: Long, resources: Resources): String {
        if (durationMillis <= 0) {
            return resources.getString(StringResourceIds.lec_duration_less_than_1m)
        }
        // Integer division truncates, so anything from 1 to 59,999 ms becomes 0 minutes and
        // returns the same less-than-one-minute text as non-positive input.
        val totalMinutes = durationMillis / 60_000
        if (totalMinutes < 1) {
            return resources.getString(StringResourceIds.lec_duration_less_than_1m)
        }
        val totalHours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return when {
            totalHours > 0 && minutes > 0 ->
                resources.getString(StringResourceIds.lec_duration_hm, totalHours, minutes)
            totalHours > 0 ->
                resources.getString(StringResourceIds.lec_duration_h, totalHours)
            else ->
                resources.getString(StringResourceIds.lec_duration_m, minutes)
        }
    }

    /**
     * Every check must pass for a true result. The package lookup runs only while
     * selfPromoInstalled is null, so later calls reuse the stored answer instead of asking
     * PackageManager again.
     */
    @JvmStatic
    fun shouldShowSelfPromo(context: Context): Boolean {
        val prefs = SettingsProvider.getInstance()
        if (prefs.store.prefs.getBoolean("SelfPromoAdHidden", false)) return false
        // The flag defaults to true, so a missing config value leaves the promotion enabled.
        if (!ServiceHolder.getInstance().getConfigBoolean("v1_luna_self_promo", true)) return false
        if (selfPromoInstalled == null) {
            selfPromoInstalled = try {
                context.packageManager.getPackageInfo("com.obvania.slowjogging.metronome", 0)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }
        if (selfPromoInstalled == true) return false
        // Show again only after an hour has passed since the last display
        val lastShownTime = prefs.store.prefs.getLong("SelfPromoAdLastShowTime", 0L)
        val elapsed = System.currentTimeMillis() - lastShownTime
        // With no recorded time, the default of 0 makes elapsed the full current epoch time, so
        // the first check passes. At exactly 3,600,000 ms the strict comparison still returns
        // false.
        return elapsed > 3600000L
    }

    /**
     * Returns true right away unless ContextUtils.isMiui reports true. Otherwise it runs
     * RecoveryCheckCoroutine in mode 1 on the default dispatcher. If that yields true while
     * MainApplication reports the app in the background, it runs mode 0 on IO and returns false.
     * When the application context is not a MainApplication, isInactive is false and the result is
     * true.
     */
    suspend fun checkBackgroundStatus(context: Context): Boolean {
        val profile = ContextUtils.isMiui(context)
        if (!profile) return true
        val value = context.applicationContext as? MainApplication
        val isInactive = value?.isAppInBackground() ?: false
        val needsRecovery = CoroutineLauncher.runIn(RecoveryCheckCoroutine(context, null, 1), DefaultDispatcher.dispatcher) as Boolean
        return if (isInactive && needsRecovery) {
            CoroutineLauncher.runIn(RecoveryCheckCoroutine(context, null, 0), kotlinx.coroutines.Dispatchers.IO)
            false
        } else {
            true
        }
    }

    /**
     * Called by ActivityIconPicker.onDestroy with the key "BADGE_ICON_PICKER": that key is a
     * "new" badge of BadgeRecord (saved by ActivityAppMainEntry, shown by ActionHandler3), so
     * leaving the screen counts one view of the badge, which hides it after its expired count.
     */
    @JvmStatic
    fun closeAdController(context: Context, key: String) {
        BadgeRecord.incrementViewCount(context, key)
    }

    @JvmStatic
    fun createSlowJoggingAd(activity: BaseActivity): AdItem {
        // The title, description, label, action and subtitle are read from the activity's
        // resources, so they follow its current locale. The store link carries a referrer
        // parameter.
        return AdItem().apply {
            priority = 100
            adType = 0
            title = activity.getString(StringResourceIds.lec_title_slow_jogging)
            description = activity.getString(StringResourceIds.lec_slow_jogging_desc)
            iconRes = DrawableIds2.ic_slow_jogging_128
            url = "https://play.google.com/store/apps/details?id=com.obvania.slowjogging.metronome&referrer=utm_source%3DBM"
            adLabel = activity.getString(StringResourceIds.lec_ad)
            actionText = activity.getString(StringResourceIds.lec_get_app)
            subtitle = activity.getString(StringResourceIds.lec_new_app_from_moz_studio)
        }
    }
    /**
     * Pure dark is checked before the default-theme test, so it wins even if both apply. A default
     * theme returns a plain inflater early. Otherwise the color name is looked up in
     * ThemeRegistry.themeStyles; an empty or unknown name yields 0, which skips wrapping so the
     * context's own theme is used.
     */
    @JvmStatic
    fun getThemedInflater(context: Context): LayoutInflater {
        val prefs = AppPreferences2.instance
        val themeResId = if (prefs.isPureDarkEnabled()) {
            StyleRes.AppTheme_PureDark
        } else if (prefs.isDefaultTheme()) {
            return LayoutInflater.from(context)
        } else {
            val themeColorName = prefs.getThemeColorName()
            if (!TextUtils.isEmpty(themeColorName)) ThemeRegistry.themeStyles[themeColorName] ?: 0 else 0
        }
        var finalContext = context
        if (themeResId > 0) {
            // The wrapping is layered: AppMainTheme_NoFrame is the base, and the selected style is
            // applied on top of it. Attributes the overlay does not define therefore come from the
            // base.
            val baseTheme = android.view.ContextThemeWrapper(context, StyleRes.AppMainTheme_NoFrame)
            finalContext = android.view.ContextThemeWrapper(baseTheme, themeResId)
        }
        return LayoutInflater.from(finalContext)
    }
    @JvmStatic
    fun createEmptyAdList(context: Context): AdController {
        val ads = mutableListOf<AdItem>()
        return AdController().apply { items = ads }
    }
    @JvmStatic
    fun buildAdList(settings: ActivityAccBtnSettings): AdController {
        val ads = mutableListOf<AdItem>()
        if (shouldShowSelfPromo(settings)) {
            ads.add(createSlowJoggingAd(settings))
        }
        return AdController().apply { items = ads }
    }
    @JvmStatic
    fun isHomeShortcutPinned(context: Context): Boolean {
        // From API 26, any pinned shortcut at all counts, and a null ShortcutManager gives false.
        // Older versions fall back to the stored HomeButtonUsed flag.
        return if (Build.VERSION.SDK_INT >= 26) {
            val sm = context.getSystemService(ShortcutManager::class.java)
            sm?.pinnedShortcuts?.isNotEmpty() ?: false
        } else {
            AppPreferences2.instance.store.prefs.getBoolean("HomeButtonUsed", false)
        }
    }
    /**
     * Each updateEdgeConfig call passes an edit from EdgeTriggerConfig to EdgeTriggerConfig, and
     * the casts make the copier objects fit that type. The edits run one after another because the
     * function suspends. After both edges are written, FloatingBallLauncher is asked to refresh.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun setupDefaultButtons(context: Context) {
        val settingsStore = AdConfigStore(context)
        val positions = arrayOf(EdgeSide.LEFT, EdgeSide.RIGHT)
        // Only the left edge gets ActionFilter(8). The loop later applies ActionFilter(15) to both
        // edges, which on the left runs after this edit.
        settingsStore.updateEdgeConfig(positions[0], ActionFilter(8).asEdgeEdit())
        val secondPosition = emptySet<String>()
        val positionList = positions.asList()
        for (position in positionList) {
            settingsStore.updateEdgeConfig(position, ButtonItemCopier(0, null) as (EdgeTriggerConfig) -> EdgeTriggerConfig)
            settingsStore.updateEdgeConfig(position, ButtonItemCopier(4, null) as (EdgeTriggerConfig) -> EdgeTriggerConfig)
            settingsStore.updateEdgeConfig(position, ButtonItemCopier(2, null) as (EdgeTriggerConfig) -> EdgeTriggerConfig)
            settingsStore.updateEdgeConfig(position, IntAction(8947848, 3))
            settingsStore.updateEdgeConfig(position, ActionFilter(15).asEdgeEdit())
            settingsStore.updateEdgeConfig(position, ConfigCopier(0, secondPosition) as (EdgeTriggerConfig) -> EdgeTriggerConfig)
            settingsStore.updateEdgeConfig(position, ConfigCopier(1, secondPosition) as (EdgeTriggerConfig) -> EdgeTriggerConfig)
            settingsStore.updateEdgeConfig(position, BoolAction(false, 3))
            settingsStore.updateEdgeConfig(position, BoolAction(false, 4))
        }
        val service = ServiceFloatingBall.instance
        FloatingBallLauncher.refreshFloatingBall()
    }

    /**
     * Each step writes its defaults immediately, so an exception partway leaves earlier
     * preferences already changed.
     */
    suspend fun resetSettingsToDefaults() {
        ScreenSettings.getLockScreenSettings().store.putBoolean("ReturnHomeLockEnabled", false)
        val appPrefs = AppPreferences2.instance
        appPrefs.store.putBoolean("QuickMenuNativeOpenEnabled", false)
        appPrefs.store.putBoolean("QuickMenuSettingsIconVisible", true)

        val buttonItem = FeatureSettings.getLockTouchScreenInstance().getButtonItem()
        val buttonIcon = buttonItem.getOrCreateIcon(true)
        // The icon is changed in place, and the change only persists because buttonItem is
        // serialized to JSON under "ButtonItem" on the next line; moving the write earlier would
        // lose these values.
        buttonIcon.scale = 100.0f
        buttonIcon.alpha = 255
        FeatureSettings.getLockTouchScreenInstance().store.putString("ButtonItem", (GsonHolder.getInstance().gson as Gson).toJson(buttonItem))

        val bubbleConfig2 = FloatingBallController.cornerIndices
        for (cornerIndex in bubbleConfig2) {
            val item = cornerIndex.toInt()
            // One IndexedWriteLambda runs on IO per corner index, each call handled in turn within
            // the loop.
            CoroutineLauncher.runIn(IndexedWriteLambda(item, null), kotlinx.coroutines.Dispatchers.IO)
        }

        val prefs = AppPreferences2.instance
        val themeName = prefs.getThemeColorName()
        val store = prefs.store
        // The theme name is overwritten only when a non-default theme with a non-empty name
        // matches a palette whose needsReset is set. Any other case keeps the stored name.
        if (!prefs.isDefaultTheme()) {
            if (!themeName.isEmpty()) {
                val palette = (ThemePalettes.themes as List<ThemeColor>).firstOrNull { it.name == themeName }
                if (palette != null) {
                    if (palette.needsReset) {
                        store.putString("AppThemeColorName", "")
                    }
                }
            }
        }

        store.putBoolean("AppThemePureDarkEnabled", false)
        AnalyticsUtil.needsSync = true

        // Without an app context, the air-gesture item and edge defaults are skipped, although the
        // preferences above are already written.
        AppHelper.appContext?.let { ctx ->
            ButtonActionStore(ctx).setAirGestureScreenOff(ButtonItem.createFolderOrAppItem(25, -1, 54))
            setupDefaultButtons(ctx)
        }
    }
    @JvmStatic
    fun setSliderValue(slider: Slider, value: Float, min: Float, max: Float) {
        // min and max may arrive in either order, and minOf/maxOf normalize the range. For
        // example, value 12 with min 10 and max 0 clamps into 0..10, giving 10. applySliderValue
        // still receives min and max in their original order.
        val safeValue = MathUtils.coerceIn(value, minOf(min, max), maxOf(min, max))
        DialogFactory.applySliderValue(slider, min, max, safeValue)
    }
}
