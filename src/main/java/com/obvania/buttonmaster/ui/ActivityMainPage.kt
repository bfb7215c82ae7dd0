/*
 * Runs the app's main screen: it inflates the view binding, ties a navigation controller with
 * three top-level destinations to the action bar and the bottom navigation, and builds an options
 * menu that depends on the current destination. onCreate records whether the launching intent
 * carries an ActionType extra. onResume then does one of three things: it performs that push
 * action once, shows a recovery-notification dialog, or, when at least ten minutes have passed,
 * schedules one launch dialog chosen by priority among release note, rating and premium tip.
 * Premium changes reset the title and menu, and may prompt the user to manage their own
 * subscription. The companion decides whether to show an interstitial ad and stamps the rating
 * action time on every call, sharing preference keys with the rating logic in onResume.
 */
package com.obvania.buttonmaster.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.appodeal.ads.Appodeal
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentStatus
import com.bumptech.glide.Glide
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.obvania.buttonmaster.R
import com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity

import java.io.File
import java.lang.ref.WeakReference
import java.util.HashSet

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import unnamed.ActAppMainPageBinding
import unnamed.AdController
import unnamed.AppPreferences2
import unnamed.AdHelper
import unnamed.AlertDialogBuilder
import unnamed.AppHelper
import unnamed.BadgeRecord
import unnamed.BrowserHolder
import unnamed.ConnectivityReceiver
import unnamed.ConsentHelper
import unnamed.DestinationListener
import unnamed.DialogUtil
import unnamed.FeatureSupport
import unnamed.GoToSettingsListener
import unnamed.InitGate
import unnamed.MainPageListener
import unnamed.MainPageTask
import unnamed.NotificationStatus
import unnamed.PendingRecovery
import unnamed.PrioritizedTask
import unnamed.RatingConfig
import unnamed.RedeemFlow
import unnamed.SafeServiceUtils
import unnamed.ServiceHolder
import unnamed.SwitchCallback
import unnamed.SwitchableHandler
import unnamed.TaskDispatcher
import unnamed.TaskRunnable4
import unnamed.ThemeColors
import unnamed.WarningClickListener
import unnamed.ActivityReference

/**
 * Main activity; the private fields below carry per-instance state that onCreate, onResume, onStop
 * and the menu callbacks pass between each other.
 */
class ActivityMainPage : BaseActivity() {

    /**
     * Backing field for the inflated binding; it is null until onCreate inflates it.
     */
    private var _binding: ActAppMainPageBinding? = null
    /**
     * Throws if read before onCreate has set the backing field, so accessors such as
     * getBannerContainer must only run after onCreate.
     */
    val binding get() = _binding!!
    /**
     * Assigned in onCreate from the nav host fragment; onCreateOptionsMenu reads it, so the menu
     * must not be built before onCreate has finished.
     */
    lateinit var navController: NavController
    /**
     * Set before the redeem page is launched, so the next onResume runs RedeemFlow.open once and
     * clears it again.
     */
    private var redeemCodeOpened = false // set when the redeem page was opened
    /**
     * Set in onCreate and reset by the first onResume, which makes the push action run once per
     * activity instance and suppresses the launch-time dialogs for that resume.
     */
    private var hasPendingAction = false // true if it has pending action to do
    /**
     * Cached at onCreate from preferences; onResume compares it with the current stored value and
     * rebuilds the menu when they differ, because onCreateOptionsMenu reads this cache rather than
     * the preference.
     */
    private var donateIconEnabled = true
    /**
     * True once the recovery dialog has been shown or skipped; cleared in onStop, so the dialog
     * can appear again only after the activity has been stopped and resumed.
     */
    private var recoveryNotificationShown = false
    /**
     * When this is true while a recovery is pending and notifications are unavailable, onResume
     * clears it and marks the notification as shown instead of showing the dialog.
     */
    private var recoveryPending = false

    /**
     * True only when the feature layer reports app type 1L.
     */
    override fun isAccBtnSettings() = FeatureSupport.getAppType() == 1L

    /**
     * Reads the remote boolean with true as the default, so the banner is on unless the config
     * turns it off.
     */
    override fun shouldShowLeaveAppBanner() = ServiceHolder.getInstance().getConfigBoolean("v1_leave_app_dlg", true)

    override fun isEdgePanelSettings() = true

    /**
     * Always applies the new premium state first; the subscription dialog is only considered when
     * both the banner-ad flag and the from-subscription flag are true. The own-subscription check
     * needs the application to be MainApplication with a non-null repository; otherwise it stays
     * false.
     */
    override fun onPremiumStateChanged(isPremiumParam: Boolean, hasPremiumBannerAd: Boolean, isPremiumFromSub: Boolean) {
        applyPremiumState(isPremiumParam)
        if(hasPremiumBannerAd && isPremiumFromSub) {
            var hasSelfPremiumSub = false
            try {
                val app = AppHelper.appContext.applicationContext
                if (app is MainApplication) {
                    val repo = app.provideSubPremiumStateRepository()
                    if (repo != null) {
                        // runBlocking blocks the calling thread until the subscription premium flow (isPremium) emits its
                        // first value. Any exception counts as no own subscription.
                        hasSelfPremiumSub = runBlocking {
                            repo.isPremium.first()
                        }
                    }
                }
            } catch (e: Exception) {
                hasSelfPremiumSub = false
            }
            // Only a user who holds their own subscription sees this dialog, and its positive
            // button hands off to MainPageListener with mode 3.
            if (hasSelfPremiumSub) {
                val dlgBuilder = AlertDialogBuilder()
                dlgBuilder.setTitle(R.string.lec_manage_subscription)
                dlgBuilder.iconRes = R.drawable.ic_warning_error_48
                dlgBuilder.setMessage(R.string.lec_cancel_subscription_tips)
                dlgBuilder.setPositiveButton(R.string.lec_nv_button_unsubscribe, MainPageListener(this, 3), true)
                dlgBuilder.show(supportFragmentManager, "cancel sub dlg")
            }
        }
    }

    /**
     * Rebuilds the title for the new state and invalidates the menu, so onCreateOptionsMenu
     * recomputes the premium and donate item visibility.
     */
    override fun applyPremiumState(isPremiumParam: Boolean) {
        super.applyPremiumState(isPremiumParam)
        title = AppHelper.getAppNameForMode(false, isPremiumParam)
        invalidateMenu()
    }

    /**
     * Banner ads and self promotion (see getPromoContainer) are both placed in the same lunaGroup
     * container.
     */
    override fun getBannerContainer(): ViewGroup {
        return binding.lunaGroup
    }

    /**
     * Returns a fresh controller with an empty item list on each call.
     */
    override fun getBannerAdConfig(): AdController {
        ServiceHolder.getInstance().getConfigBoolean("v1_luna_appodeal", true)
        val adConfig = AdController()
        adConfig.items = ArrayList()
        return adConfig
    }

    override fun getPromoContainer(): ViewGroup {
        return binding.lunaGroup
    }

    /**
     * Order matters: the binding must be inflated and set as content before the nav host fragment
     * can be found by id, and navController must exist before the action bar and bottom navigation
     * are wired to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the shared self-promo install value to null each time this screen is created.
        AdHelper.selfPromoInstalled = null
        _binding = ActAppMainPageBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // Cached for the menu; onResume compares it with the stored value later and refreshes it
        // on change.
        donateIconEnabled = AppPreferences2.instance.store.prefs.getBoolean("DonateIconInMainPageEnabled", true)
        // title bar
        if (!AppPreferences2.instance.isPrimaryTheme() && resources.getBoolean(R.bool.is_light)) {
            // A non-primary theme on a light resource configuration colors the bar with the
            // primary color; every other combination uses the surface color. Color.RED is passed
            // to the resolver as the default.
            val primarySurfaceColor = ThemeColors.resolveColor(this, BaseActivity.primaryColorAttr, Color.RED)
            binding.topAppBarGroup.setBackgroundColor(primarySurfaceColor)
        } else {
            val primarySurfaceColor = ThemeColors.resolveColor(this, BaseActivity.surfaceColorAttr, Color.RED)
            binding.topAppBarGroup.setBackgroundColor(primarySurfaceColor)
        }
        title = AppHelper.getAppNameForMode(false, isPremium)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val topLevelIds = intArrayOf(
                R.id.nav_basic_settings,
                R.id.nav_advanced_settings,
                R.id.nav_other)
        // Copied into a set for AppBarConfiguration, so these three destinations are treated as
        // top level and get no Up arrow in the action bar.
        val appBarConfigHashSet = HashSet<Int>()
        for (topLevelId in topLevelIds) {
            appBarConfigHashSet.add(topLevelId)
        }
        val appBarConfig = AppBarConfiguration.Builder(appBarConfigHashSet).build()
        val viewID = R.id.nav_host_fragment_activity_main
        // On API 28 and above the compat helper throws when the id is missing; below that the
        // explicit throw gives the same failure, so a layout without the host view fails here.
        val navView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityCompat.requireViewById<View>(this, viewID)
        } else {
            this.findViewById<View>(viewID)
                ?: run {
                    throw IllegalArgumentException("ID does not reference a View inside this Activity")
                }
        }
        // walk up the view parents and take the first NavController found
        navController = (supportFragmentManager.findFragmentById(navView.id) as NavHostFragment?)?.navController
            ?: throw IllegalStateException("Activity $this does not have a NavController set on $viewID")
        // DestinationListener receives every destination change from here on; the menu content
        // depends on the current destination.
        navController.addOnDestinationChangedListener(DestinationListener(this))
        // The action bar title and Up button follow the current destination, using the three
        // top-level ids above.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig)
        // Set up navigation menu
        val bottomNavigationView = binding.navView
        val nc = navController
        // The bottom navigation follows the destination through a weakly held listener.
        NavigationUI.setupWithNavController(bottomNavigationView, nc)
        // Replaces the item-selected listener installed by setupWithNavController, so tab
        // selection is handled by MainPageListener mode 1.
        binding.navView.setOnItemSelectedListener(MainPageListener(this, 1))
        // badges
        if (BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_MAIN_BASIC")) {
            val badge = binding.navView.getOrCreateBadge(R.id.nav_basic_settings)
            badge.setBackgroundColor(getColor(R.color.badge_background))
            badge.isVisible = true
        }
        if (BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_MAIN_ADVANCED")) {
            val badge = binding.navView.getOrCreateBadge(R.id.nav_advanced_settings)
            badge.setBackgroundColor(getColor(R.color.badge_background))
            badge.isVisible = true
        }
        if (BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_MAIN_OTHER")) {
            val badge = binding.navView.getOrCreateBadge(R.id.nav_other)
            badge.setBackgroundColor(getColor(R.color.badge_background))
            badge.isVisible = true
        }
        // Runs on every onCreate, including recreation after a configuration change.
        AppHelper.refreshBackgroundServices("main", false)
        // promotion
        if (ServiceHolder.getInstance().getConfigBoolean("v1_ww", false)) {
            binding.warningGroup.visibility = View.VISIBLE
            binding.warningBtn.setOnClickListener(WarningClickListener(0))
        }
        // handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, MainPageListener(this, 2))
        // handle status bar color and icons color.
        val windowFlag = window
        // Clears only the light-status-bar bit and keeps all other flags, so status bar icons are
        // drawn for a dark background; the compat controller below sets the same appearance.
        windowFlag.decorView.systemUiVisibility = windowFlag.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        // The compat controller picks the implementation for the API level.
        val insetsController = WindowCompat.getInsetsController(windowFlag, windowFlag.decorView)
        insetsController.isAppearanceLightStatusBars = false
        // Only a non-empty ActionType extra marks a pending action; the other extras are read
        // later in onResume from the same intent.
        val intent = intent
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("ActionType"))) {
            hasPendingAction = true
        }
    }

    /**
     * Inflates the full menu and then turns items on by current destination: basic settings
     * handles premium or donate; other shows redeem, declaration, privacy, consent choices and
     * terms; advanced shows uninstall. With no back stack entry, nothing changes after inflating.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_page, menu)
        val backStackEntry = navController.currentBackStackEntry
        if (backStackEntry != null) {
            if (backStackEntry.destination.id == R.id.nav_basic_settings) {
                val menuPremium = menu.findItem(R.id.action_premium)
                // The premium purchase item appears only for non-premium users.
                menuPremium?.isVisible = !isPremium
                val menuDonate = menu.findItem(R.id.action_coffee)
                menuDonate?.run {
                    // Donate needs all three: premium, coffee purchase support and the cached
                    // donateIconEnabled. Example: a premium user with support but the preference
                    // off gives false, so the item is hidden and no icon is set.
                    val showDonate = isPremium && FeatureSupport.isCoffeePurchaseSupported() && donateIconEnabled
                    if (showDonate) {
                        if (AppPreferences2.instance.isPrimaryTheme()) {
                            setIcon(R.drawable.ic_cafe_24)
                        } else {
                            setIcon(R.mipmap.button_icon_120)
                        }
                    }
                    isVisible = showDonate
                }
            } else if (backStackEntry.destination.id == R.id.nav_other) {
                menu.findItem(R.id.action_redeem_code)?.run { isVisible = true }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The accessibility declaration item is only revealed on API 24 and above.
                    menu.findItem(R.id.action_acc_declaration)?.run { isVisible = true }
                }
                menu.findItem(R.id.action_privacy)?.run { isVisible = true }
                // Both branches show the same privacy-choices item; the branch without
                // mainPageAdLoader first calls ConsentHelper.createConsentInfo and then reads the
                // status.
                if (mainPageAdLoader != null) {
                    // Show privacy choices only if the consent status is known and required
                    val consentStatus = ConsentManager.getStatus()
                    // The item appears only on API 24 and above, and only when the consent status
                    // is neither Unknown nor NotRequired.
                    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                        consentStatus == ConsentStatus.Unknown ||
                        consentStatus == ConsentStatus.NotRequired)
                    ) {
                        // Menu.FIRST + 1000 is the id of this added item, and
                        // onOptionsItemSelected matches the same id. Looking it up first keeps a
                        // second copy from being added if the menu already holds one. Order 101
                        // and SHOW_AS_ACTION_NEVER keep it in the overflow.
                        var privacyItem = menu.findItem(Menu.FIRST + 1000)
                        if (privacyItem == null) {
                            privacyItem = menu.add(Menu.NONE, Menu.FIRST + 1000, 101, getString(R.string.lec_title_ad_privacy_choices))
                            privacyItem.setIcon(R.drawable.ic_privacy_policy_24)
                            privacyItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                        privacyItem?.isVisible = true
                    }
                } else {
                    ConsentHelper.createConsentInfo(this)
                    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                        ConsentManager.getStatus() == ConsentStatus.Unknown ||
                        ConsentManager.getStatus() == ConsentStatus.NotRequired)
                    ) {
                        var privacyItem = menu.findItem(Menu.FIRST + 1000)
                        if (privacyItem == null) {
                            privacyItem = menu.add(Menu.NONE, Menu.FIRST + 1000, 101, getString(R.string.lec_title_ad_privacy_choices))
                            privacyItem.setIcon(R.drawable.ic_privacy_policy_24)
                            privacyItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                        privacyItem?.isVisible = true
                    }
                }
                menu.findItem(R.id.action_terms_conditions)?.run { isVisible = true }
            } else if (backStackEntry.destination.id == R.id.nav_advanced_settings) {
                menu.findItem(R.id.action_uninstall)?.run { isVisible = true }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Counts a view for the basic and advanced badges when the activity is destroyed; the other
     * tab's badge count is not touched here.
     */
    override fun onDestroy() {
        super.onDestroy()
        BadgeRecord.incrementViewCount(AppHelper.appContext, "BADGE_MAIN_BASIC")
        BadgeRecord.incrementViewCount(AppHelper.appContext, "BADGE_MAIN_ADVANCED")
    }

    /**
     * Each branch performs its action and then falls through to the superclass result; no branch
     * returns true itself.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_premium -> {
                // Opens the purchase screen with source main_menu; the coffee item reuses the same
                // call with true as the last argument.
                DialogUtil.openPurchase(this, "main_menu", "" /* social */, false)
            }
            R.id.action_coffee -> {
                DialogUtil.openPurchase(this, "" /* social */, "" /* category */, true)
            }
            R.id.action_faq -> AppHelper.openFaq("" /* category */)
            R.id.action_uninstall -> {
                // Starts the uninstall screen as a separate activity with NEW_TASK and CLEAR_TOP.
                val intent = Intent(this, UninstallAppActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            R.id.action_redeem_code -> {
                // Set before the launch attempt, so onResume opens RedeemFlow when the user
                // returns, even if the fallback path was taken.
                redeemCodeOpened = true
                val browserUrl = "https://play.google.com/redeem?code="
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val data = Uri.parse(browserUrl)
                    intent.data = data
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                } catch (e: Exception) {
                    AppHelper.openUrl("" /* social */, "" /* category */, browserUrl, false)
                }
            }
            R.id.action_terms_conditions -> {
                val browserUrl = "https://publisher.example/button_master_terms_conditions/"
                AppHelper.openUrl("UnDefined", "" /* category */, browserUrl, false)
            }
            R.id.action_privacy -> {
                val browserUrl = "https://publisher.example/button_master_privacy/"
                AppHelper.openUrl("UnDefined", "" /* category */, browserUrl, false)
            }
            R.id.action_acc_declaration -> {
                val intent = Intent(this, ActivityAccessibilitySetup::class.java)
                intent.putExtra("service_type", 4)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // startActivityOrPending receives the intent with service_type 4 and the value
                // 1000; how the start is carried out is decided there.
                AppHelper.startActivityOrPending(this, intent, 1000)
            }
            // This is the privacy-choices item added in onCreateOptionsMenu; consent loading is
            // only started on API 24 and above.
            Menu.FIRST + 1000 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ConsentManager.load(this, BrowserHolder(this), SwitchableHandler(20))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs in a fixed order: restore-failure notice, recovery check, then either the pending push
     * action or the launch-time dialog scheduler, then the redeem follow-up and the donate-menu
     * refresh.
     */
    public override fun onResume() {
        super.onResume()
        // Show restore failed message
        val flagFile = File(filesDir, "restore_apply_failed.flag")
        if (flagFile.exists()) {
            if (flagFile.delete()) {
                AppHelper.showSnackbar(this, getString(R.string.lec_msg_restore_failed))
            }
        }
        // Tracks whether this resume already showed the recovery dialog, so the launch-time
        // dialogs are skipped for it.
        var showedRecoveryNotificationDialog = false
        if (!hasPendingAction) {
            // Only the first pending recovery is examined. With none, the pending flag clears;
            // with notifications available, all pending recoveries are retried without a dialog;
            // otherwise the dialog is shown at most once until onStop clears
            // recoveryNotificationShown.
            val firstRecovery = SafeServiceUtils.getPendingRecoveries(this).firstOrNull() as PendingRecovery?
            if (firstRecovery == null) {
                recoveryPending = false
            } else if (AppHelper.getNotificationAvailability(this) == NotificationStatus.AVAILABLE) {
                recoveryPending = false
                SafeServiceUtils.retryPendingRecoveries(this)
            } else if (recoveryPending) {
                recoveryPending = false
                recoveryNotificationShown = true
            } else if (!recoveryNotificationShown) {
                recoveryNotificationShown = true
                showedRecoveryNotificationDialog = true
                val dlgBuilder = AlertDialogBuilder()
                dlgBuilder.iconRes = R.drawable.ic_notification
                dlgBuilder.setTitle(R.string.lec_notification_service_restart)
                // The message embeds the first recovery's own string resource, and both buttons
                // hand that recovery to GoToSettingsListener.
                dlgBuilder.setMessage(getString(R.string.lec_notification_service_restart_tip, getString(firstRecovery.messageRes)))
                dlgBuilder.setPositiveButton(R.string.lec_nv_button_go_to_settings, GoToSettingsListener(this, firstRecovery), true)
                dlgBuilder.setNegativeButton(R.string.lec_nv_button_close, GoToSettingsListener(this, firstRecovery))
                dlgBuilder.show(supportFragmentManager, "fgs recovery notification settings")
            }
        }
        // push message actions take precedence over the launch time dialogs.
        if (hasPendingAction) {
            // Cleared before handling, so the action runs once even if the activity resumes again.
            hasPendingAction = false
            val intent = intent
            val actionType = intent.getStringExtra("ActionType")
            // Action names are compared ignoring case; an unrecognized ActionType does nothing.
            if ("ActionPremium".equals(actionType, true)) {
                // Without a title, the purchase screen opens directly with source
                // push_notification; with one, a dialog shows the title and description separated
                // by a blank line.
                if (TextUtils.isEmpty(intent.getStringExtra("Title"))) {
                    DialogUtil.openPurchase(this, "push_notification", "" /* social */, false)
                } else {
                    val dlgBuilder = AlertDialogBuilder()
                    dlgBuilder.iconRes = R.drawable.ic_premium_filled
                    val customViewLayout = layoutInflater.inflate(R.layout.dlg_main_image, null, false)
                    val messageTextView = customViewLayout.findViewById<TextView>(R.id.message)
                    messageTextView.text = AppHelper.formatLocalized(this@ActivityMainPage, "%1\$s\n\n%2\$s",
                            intent.getStringExtra("Title") /* argument title */,
                            intent.getStringExtra("Description") /* argument description */)
                    val imageUrl = intent.getStringExtra("Image") // argument image
                    // The image is only loaded when a URL is present and the network is connected;
                    // the started loading animation serves as the placeholder until Glide replaces
                    // it, and otherwise the image view keeps its layout visibility.
                    if (!TextUtils.isEmpty(imageUrl) && ConnectivityReceiver.isNetworkConnected(this)) {
                        val imageView = customViewLayout.findViewById<ImageView>(R.id.image)
                        imageView.visibility = View.VISIBLE
                        val loading = getDrawable(R.drawable.ic_loading) as AnimationDrawable
                        loading.start() // set loading image
                        Glide.with(imageView).`as`(Drawable::class.java).load(imageUrl).placeholder(loading).into(imageView)
                    }
                    dlgBuilder.customView = customViewLayout
                    dlgBuilder.setPositiveButton(android.R.string.ok, MainPageListener(this, 0), true)
                    dlgBuilder.show(supportFragmentManager, "premium promo dlg")
                }
            } else if ("ActionPremiumPaid".equals(actionType, true)) {
                // Empty or missing title and description become empty strings, and a missing Arg1
                // falls back to the built-in package id, so the OK button always receives a
                // non-null id.
                var title = intent.getStringExtra("Title") // argument title
                if (TextUtils.isEmpty(title)) {
                    title = ""
                }
                var desc = intent.getStringExtra("Description") // argument description
                if (TextUtils.isEmpty(desc)) {
                    desc = ""
                }
                var id = intent.getStringExtra("Arg1") // argument packageID
                if (TextUtils.isEmpty(id)) {
                    id = "com.obvania.buttonmasterpaid"
                }
                val dlgBuilder = AlertDialogBuilder()
                dlgBuilder.iconRes = R.drawable.ic_premium_filled
                val customViewLayout = layoutInflater.inflate(R.layout.dlg_main_image, null, false)
                val messageTextView = customViewLayout.findViewById<TextView>(R.id.message)
                // Text choice: both present gives title, blank line, description; only a
                // description gives it alone; otherwise the title is used, which may be empty.
                // Example: an empty title with a description set yields just the description.
                messageTextView.text = if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
                    AppHelper.formatLocalized(this@ActivityMainPage, "%1\$s\n\n%2\$s", title, desc)
                } else if (!TextUtils.isEmpty(desc)) {
                    desc
                } else {
                    title
                }
                val imageUrl = intent.getStringExtra("Image") // argument image
                if (!TextUtils.isEmpty(imageUrl) && ConnectivityReceiver.isNetworkConnected(this)) {
                    val imageView = customViewLayout.findViewById<ImageView>(R.id.image)
                    imageView.visibility = View.VISIBLE
                    val loading = getDrawable(R.drawable.ic_loading) as AnimationDrawable
                    loading.start() // set loading image
                    Glide.with(imageView).`as`(Drawable::class.java).load(imageUrl).placeholder(loading).into(imageView)
                }
                dlgBuilder.customView = customViewLayout
                // SwitchCallback mode 0 receives the package id chosen above.
                dlgBuilder.setPositiveButton(android.R.string.ok, SwitchCallback(id, 0), true)
                dlgBuilder.show(supportFragmentManager, "premium paid promo dlg")
            } else if ("ActionUrl".equals(actionType, true)) {
                val url = intent.getStringExtra("Arg1") // argument url
                // With an empty or missing URL nothing is opened; the Play Store action below
                // behaves the same way for a missing package id.
                if (!TextUtils.isEmpty(url)) {
                    AppHelper.openUrl("UnDefined", "" /* category */, url, false)
                }
            } else if ("ActionPlayStore".equals(actionType, true)) {
                val id = intent.getStringExtra("Arg1") // argument packageID
                if (!TextUtils.isEmpty(id)) {
                    AppHelper.openMarketPage(id, "" /* social */)
                }
            } else if ("ActionMessage".equals(actionType, true)) { // custom popup message
                var title = intent.getStringExtra("Title") // argument title
                if (TextUtils.isEmpty(title)) {
                    title = ""
                }
                var desc = intent.getStringExtra("Description") // argument description
                if (TextUtils.isEmpty(desc)) {
                    desc = ""
                }
                // Unlike the paid action, Arg1 has no fallback here and may be null when passed to
                // SwitchCallback mode 1.
                val id = intent.getStringExtra("Arg1") // argument packageID
                val dlgBuilder = AlertDialogBuilder()
                val customViewLayout = layoutInflater.inflate(R.layout.dlg_main_image, null, false)
                val messageTextView = customViewLayout.findViewById<TextView>(R.id.message)
                messageTextView.text = if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
                    AppHelper.formatLocalized(this@ActivityMainPage, "%1\$s\n\n%2\$s", title, desc)
                } else if (!TextUtils.isEmpty(desc)) {
                    desc
                } else {
                    title
                }
                val imageUrl = intent.getStringExtra("Image") // argument image
                if (!TextUtils.isEmpty(imageUrl) && ConnectivityReceiver.isNetworkConnected(this)) {
                    val imageView = customViewLayout.findViewById<ImageView>(R.id.image)
                    imageView.visibility = View.VISIBLE
                    val loading = getDrawable(R.drawable.ic_loading) as AnimationDrawable
                    loading.start() // set loading image
                    Glide.with(imageView).`as`(Drawable::class.java).load(imageUrl).placeholder(loading).into(imageView)
                }
                dlgBuilder.customView = customViewLayout
                dlgBuilder.setPositiveButton(android.R.string.ok, SwitchCallback(id, 1), true)
                dlgBuilder.show(supportFragmentManager, "message dlg")
            }
        } else if (!showedRecoveryNotificationDialog) {
            val prefsStore = AppPreferences2.instance.store
            val lastLaunchTime = prefsStore.prefs.getLong("last_app_launch_time", 0L)
            val currentTime = System.currentTimeMillis()
            // The current time is stored on every resume that reaches this point, even when
            // nothing is scheduled, so the ten-minute gap counts from the last such resume.
            prefsStore.putLong(currentTime, "last_app_launch_time")
            val requestTimeGap = 10 * 60 * 1000L

            // Example: a stored 1,000,000 and a current 1,420,000 differ by 420000 ms, below
            // 600000, so nothing is scheduled; a missing or non-positive stored time always
            // passes.
            if (lastLaunchTime <= 0L || currentTime - lastLaunchTime >= requestTimeGap) {
                val launchTasks = ArrayList<PrioritizedTask>()
                val releaseNoteTask = MainPageTask(this@ActivityMainPage, 1)
                // enable the release note once when the stored app version differs
                if (!prefsStore.prefs.getBoolean("ShowReleaseNoteOnLaunchEnabled", false)) {
                    val previousVersion = prefsStore.prefs.getString("PreviousAppVersion", "")
                    if (TextUtils.isEmpty(previousVersion) || !"5.7".equals(previousVersion, true)) {
                        prefsStore.putBoolean("ShowReleaseNoteOnLaunchEnabled", true)
                    }
                    prefsStore.putString("PreviousAppVersion", "5.7")
                    prefsStore.putInt(328, "PreviousAppVersionCode")
                }
                val isReleaseNoteTipEnabled = prefsStore.prefs.getBoolean("ShowReleaseNoteOnLaunchEnabled", false)
                launchTasks.add(PrioritizedTask(1, releaseNoteTask, isReleaseNoteTipEnabled))
                // Rating is offered only when it is not disabled in preferences and the
                // renewal-window check passes.
                val shouldShowRatingDialog = if (!AppPreferences2.instance.isRatingDisabled()) {
                    val now = System.currentTimeMillis()
                    val isRatingTipEnabled = ServiceHolder.getInstance().getConfigBoolean("v1_rating_tip", true)
                    val isRatingEnabled = prefsStore.prefs.getBoolean("RatingEnabled", true)
                    val isEnabled = isRatingTipEnabled && isRatingEnabled
                    val actionTime = prefsStore.prefs.getLong("RatingEligibleActionTime", 0L)
                    // A stale eligible action time is zeroed when rating is off, or the time is
                    // negative, in the future, or older than seven days (604800000 ms). Example:
                    // an action time eight days old with rating on is reset to 0. The local
                    // actionTime keeps the old value for the check below.
                    if (actionTime != 0L && (!isEnabled || actionTime <= 0L || now < actionTime || now - actionTime > 7 * 24 * 60 * 60 * 1000L)) {
                        prefsStore.putLong(0L, "RatingEligibleActionTime")
                    }
                    val requestTime = prefsStore.prefs.getLong("RatingRequestLaunchTime", 0L)
                    // The first time no request time is stored, it records now and yields false,
                    // so rating is never chosen on that launch.
                    if (requestTime != 0L) {
                        RatingConfig.isWithinRenewalWindow(actionTime, requestTime, now, isRatingTipEnabled, isRatingEnabled)
                    } else {
                        val firstRequestTimeInMilli = System.currentTimeMillis()
                        prefsStore.putLong(firstRequestTimeInMilli, "RatingRequestLaunchTime")
                        false
                    }
                } else {
                    false
                }
                launchTasks.add(PrioritizedTask(2, MainPageTask(this@ActivityMainPage, 2), shouldShowRatingDialog))
                // The premium tip is considered only for non-premium users. A zero stored time is
                // set to now and yields false; otherwise the whole days since it must reach a gap
                // that grows with the show count.
                val isPremiumTipEnabled = if (!isPremium) {
                    val lastShowTime = prefsStore.prefs.getLong("PremiumLastLaunchTime", 0L)
                    val showCount = prefsStore.prefs.getInt("premium_tip_show_count", 0)
                    if (lastShowTime == 0L) {
                        prefsStore.putLong(System.currentTimeMillis(), "PremiumLastLaunchTime")
                        false
                    } else {
                        val diff = System.currentTimeMillis() - lastShowTime
                        // Gaps: counts 0 to 2 need 3 days, 3 to 5 need 7, 6 to 9 need 14, and 10
                        // or more need 30. Example: count 4 with 6.9 days elapsed truncates to 6,
                        // below 7, so no tip is shown.
                        val gapDays = when {
                            showCount < 3 -> 3
                            showCount < 6 -> 7
                            showCount < 10 -> 14
                            else -> 30
                        }
                        (diff / (1000L * 60 * 60 * 24)) >= gapDays
                    }
                } else {
                    false
                }
                if (isPremiumTipEnabled) {
                    launchTasks.add(PrioritizedTask(3, MainPageTask(this@ActivityMainPage, 0), true))
                }
                // pick the enabled task with the smallest rank
                var selectedTask: PrioritizedTask? = null
                var minRank = Int.MAX_VALUE
                // Example: release note off, rating on and premium tip on leave ranks 2 and 3
                // enabled, so the rating task wins; with none enabled, nothing is scheduled.
                for (task in launchTasks) {
                    if (task.enabled) {
                        // Rank equals priority, and a priority outside 1 to 4 throws.
                        val rank = when (task.priority) {
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            4 -> 4
                            else -> throw NullPointerException()
                        }
                        if (rank < minRank) {
                            minRank = rank
                            selectedTask = task
                        }
                    }
                }
                selectedTask?.let {
                    // When the rating task is chosen, the stored eligible action time is cleared.
                    if (it.priority == 2) {
                        AppPreferences2.instance.store.putLong(0L, "RatingEligibleActionTime")
                    }
                    // Delay by priority: 1 waits 1000 ms, 4 waits 5000 ms, and 2 or 3 wait 3000
                    // ms.
                    val delay = when (it.priority - 1) {
                        0 -> 1000
                        3 -> 5000
                        else -> 3000
                    }
                    val handler = Handler(Looper.getMainLooper())
                    // The chosen task is wrapped in TaskRunnable4 mode 2 and posted on the main
                    // looper, so it runs on the UI thread after the delay.
                    val readyTask = TaskRunnable4(2, this@ActivityMainPage, it)
                    handler.postDelayed(readyTask, delay.toLong())
                }
            }
        }

        // now try to redeem
        if (redeemCodeOpened) {
            // Cleared before opening, so the redeem flow runs once per return from the redeem
            // page.
            redeemCodeOpened = false
            RedeemFlow.open(this, true)
        }

        // re-create menu if the donate configuration changed.
        val enabledNow = AppPreferences2.instance.store.prefs.getBoolean("DonateIconInMainPageEnabled", true)
        // Only a change since the last cache invalidates the menu, which onCreateOptionsMenu then
        // rebuilds with the new value.
        if (donateIconEnabled != enabledNow) {
            donateIconEnabled = enabledNow
            invalidateOptionsMenu()
        }
    }

    override fun onStop() {
        super.onStop()
        // Reset here, so a later resume after the activity was hidden may show the recovery dialog
        // again.
        recoveryNotificationShown = false
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun maybeShowInterstitial() {
            maybeShowInterstitial(null, false)
        }

        @JvmStatic
        fun maybeShowInterstitial(activity: Activity?, show: Boolean) {
            val nowInMs = System.currentTimeMillis()
            val isRatingConfigEnabled = ServiceHolder.getInstance().getConfigBoolean("v1_rating_tip", true)
            val prs = AppPreferences2.instance.store
            val promptPermissionEnabled = prs.prefs.getBoolean("RatingEnabled", true)
            val eligibleActionTime = prs.prefs.getLong("RatingEligibleActionTime", 0L)
            val requestLaunchTime = prs.prefs.getLong("RatingRequestLaunchTime", 0L)
            if (show && !RatingConfig.isWithinRenewalWindow(eligibleActionTime, requestLaunchTime, nowInMs, isRatingConfigEnabled, promptPermissionEnabled) &&
                    activity != null && !activity.isFinishing && !AppHelper.isPremiumUser() &&
                    ServiceHolder.getInstance().getConfigBoolean("v2_luna_appodeal_i", true)) {
                // check first install time and grace period
                val currentTimeMs = System.currentTimeMillis()
                // A failed package lookup gives 0, which makes the elapsed time since install
                // large, so the grace check passes.
                val firstInstallTimeResult = runCatching {
                    activity.packageManager
                        .getPackageInfo(activity.packageName, 0)
                        .firstInstallTime
                }
                val firstInstallTime = firstInstallTimeResult.getOrDefault(0L)
                val graceHours = ServiceHolder.getInstance().getConfigLong(0L, "v1_luna_appodeal_i_grace_h")
                val cooldownMinutes = ServiceHolder.getInstance().getConfigLong(5L, "v1_luna_appodeal_i_cooldown_m")
                val lastInterstitialTime = AppPreferences2.instance.store.prefs.getLong("InterstitialLastDisplayTime", 0L)
                // Example: a grace of 24 hours gives 86400000 ms, and the default 5-minute
                // cooldown gives 300000 ms. An ad shown 200000 ms ago blocks another, while 0
                // (never shown) always passes the cooldown. The default grace of 0 hours passes at
                // once.
                val graceMs = graceHours * 3600000L
                val cooldownMs = cooldownMinutes * 60000L
                if (currentTimeMs - firstInstallTime >= graceMs && (lastInterstitialTime == 0L || (currentTimeMs - lastInterstitialTime) >= cooldownMs)) {
                    val activityWeakRef = WeakReference(activity)
                    val defaultInterstitialAd = ActivityReference(activityWeakRef)
                    // Shown only when ad initialization has started and an interstitial is already
                    // loaded; the activity, held weakly, is kept in InitGate.instance during the
                    // show and cleared again when show returns false.
                    if (InitGate.initStarted.get() && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                        InitGate.instance = defaultInterstitialAd
                        if (!Appodeal.show(activity, Appodeal.INTERSTITIAL)) {
                            InitGate.instance = null
                        }
                    }
                }
            }
            AppPreferences2.instance.store.putLong(System.currentTimeMillis(), "RatingEligibleActionTime")
        }
    }

}
