/*
 * Shows one row for each of ten floating buttons and keeps each row's name, status icon, premium
 * lock and badges in step with the stored settings, the overlay permission and the accessibility
 * service. onCreate binds every required view, wires the rows and may start a permission or
 * accessibility request. It then paints the rows once through refreshButtonStates. That method
 * runs again when premium state changes and when the floating service reports back. A flag set in
 * onCreate makes onResume run a one-time follow-up after the accessibility request.
 */
package com.obvania.buttonmaster.ui

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.MaterialToolbar
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceFloatingBall

import unnamed.AccessibilityHelper
import unnamed.ActionListener
import unnamed.AnimRes
import unnamed.AppHelper
import unnamed.AppPreferences2
import unnamed.AppSettingsHub
import unnamed.BadgeRecord
import unnamed.ButtonClickListener5
import unnamed.ButtonItemBinding
import unnamed.ContextRegistry
import unnamed.DimenIds
import unnamed.DrawableIds2
import unnamed.ErrorHelper
import unnamed.FeatureTipBinding
import unnamed.LayoutRes
import unnamed.ListItemViewHolder
import unnamed.OverlaySettings
import unnamed.PermissionResultCallback
import unnamed.ResourceIds
import unnamed.ResultContract
import unnamed.ScreenBindings
import unnamed.StringResourceIds
import unnamed.ThemeColors
import unnamed.ViewFinder

/**
 * Activity quản lý nhiều nút nổi.
 */
class ActivityMultipleFloatingButtonsSettings : BaseActivity() {
    companion object {
        // Result code of the service start that enableFloatingServiceResultReceiver receives.
        const val RECEIVER_RESULT_CODE = 0
    }


    /**
     * Assigned only once every required view has been found in onCreate; refreshButtonStates,
     * onStart and onStop all read it.
     */
    lateinit var rootBinding: ScreenBindings
    /**
     * Set in onCreate when the accessibility request flow is launched; onResume clears it before
     * acting, so its follow-up runs at most once per request.
     */
    var overlayWarningShown: Boolean = false

    /**
     * Both launchers are field initializers, so they are registered before the activity starts, as
     * the Activity Result API requires; they differ only in the second argument given to
     * PermissionResultCallback (0 here, 1 below).
     */
    val overlayPermissionLauncher = registerForActivityResult(
        ResultContract(2),
        PermissionResultCallback(this, 0)
    )

    val functionPermissionLauncher = registerForActivityResult(
        ResultContract(2),
        PermissionResultCallback(this, 1)
    )

    /**
     * Bound to a main-looper Handler so refreshButtonStates touches views on the UI thread; the
     * result code and data are ignored and any result simply repaints all rows.
     */
    val enableFloatingServiceResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            refreshButtonStates()
        }
    }

    /**
     * Lazy, so findViewById runs on first use, after the content view exists; getPromoContainer
     * returns it.
     */
    private val contentRootView: View by lazy {
        findViewById(android.R.id.content)
    }

    override fun isAccBtnSettings(): Boolean = true

    override fun cancelBannerJob() {
        super.cancelBannerJob()
        // After the base cleanup, the loading dialog is updated with false; onBannerReady passes
        // true instead.
        updateLoadingDialog(null, false)
    }

    override fun onBannerReady() {
        updateLoadingDialog(null, true)
    }

    override fun applyPremiumState(isPremium: Boolean) {
        super.applyPremiumState(isPremium)
        // Premium state decides whether inactive buttons 3 to 10 show the premium icon, so the
        // rows are repainted.
        refreshButtonStates()
    }

    /**
     * Cập nhật trạng thái hiển thị của tất cả nút nổi (tên, màu, icon).
     */
    fun refreshButtonStates() {
        // In overlapping-system-UI mode a button counts as ready only if the accessibility service
        // is enabled and running and overlays can be drawn; in the other mode overlay permission
        // alone is enough.
        val isOverlayReady = if (OverlaySettings.settingsHub.isOverlappingSystemUi()) {
            AccessibilityHelper.isAccessibilityServiceEnabled(true) &&
                    ServiceAppAccessibility.running &&
                    ContextRegistry.canDrawOverlays()
        } else {
            ContextRegistry.canDrawOverlays()
        }

        // Xử lý logic hiển thị cho 10 nút
        val allButtons = listOf(
            1 to rootBinding.button1Group as ButtonItemBinding, 2 to rootBinding.button2Group as ButtonItemBinding,
            3 to rootBinding.button3Group as ButtonItemBinding, 4 to rootBinding.button4Group as ButtonItemBinding,
            5 to rootBinding.button5Group as ButtonItemBinding, 6 to rootBinding.button6Group as ButtonItemBinding,
            7 to rootBinding.button7Group as ButtonItemBinding, 8 to rootBinding.button8Group as ButtonItemBinding,
            9 to rootBinding.button9Group as ButtonItemBinding, 10 to rootBinding.button10Group as ButtonItemBinding
        )

        // Each pair is a 1-based button index and its row; the index selects that button's own
        // settings and drives the premium and badge rules below.
        for ((index, btnBinding) in allButtons) {
            val name = AppSettingsHub.getSettingsFor(OverlaySettings.settingsHub, index, 2).prefs.preferences
                .getString("ButtonName", "")!!
                .ifEmpty {
                    // Used when the stored ButtonName is empty: for index 3 the title becomes the
                    // localized floating-button title followed by a space and 3.
                    AppHelper.formatLocalized(
                        this, "%1\$s %2\$d",
                        getString(StringResourceIds.lec_title_floating_button),
                        index
                    )
                }

            val tt = btnBinding.title
            val tv = btnBinding.badge
            val iv = btnBinding.statusIcon

            tt.text = name

            // A button that is enabled in preferences but lacks permission or a running service is
            // still drawn as inactive.
            val isActive = AppPreferences2.instance.isButtonEnabled(index) && isOverlayReady
            if (isActive) {
                iv.setColorFilter(
                    ThemeColors.resolveColor(
                        this,
                        ListItemViewHolder.defaultColorAttr,
                        -16776961
                    ), PorterDuff.Mode.SRC_IN
                )
                iv.setImageResource(DrawableIds2.ic_done_24)
                iv.visibility = View.VISIBLE

                // The first badge is shown only on active rows, and only while BadgeRecord allows
                // the BADGE_FLOATING_BUTTON key.
                if (BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_FLOATING_BUTTON")) {
                    tv.visibility = View.VISIBLE
                } else {
                    tv.visibility = View.GONE
                }
            } else {
                iv.clearColorFilter()
                tv.visibility = View.GONE
                // For non-premium users an inactive button 5 shows the premium icon resized to
                // vip_icon_size, while an inactive button 2 shows no status icon; premium users
                // see no icon on inactive rows.
                if (!isPremium) {
                    when (index) {
                        3, 4, 5, 6, 7, 8, 9, 10 -> {
                            val iconSize = resources.getDimensionPixelSize(DimenIds.vip_icon_size)
                            iv.layoutParams.width = iconSize
                            iv.layoutParams.height = iconSize
                            iv.setImageResource(DrawableIds2.ic_premium)
                            iv.visibility = View.VISIBLE
                        }
                        else -> iv.visibility = View.GONE
                    }
                } else {
                    iv.visibility = View.GONE
                }
            }

            // The new-buttons badge applies to rows 6 to 10 whether active or not; otherwise a
            // badge already made visible by the active branch is left as it is.
            if (BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_FLOATING_BUTTON_NEW_BUTTONS") && (index == 6 || index == 7 || index == 8 || index == 9 || index == 10)) {
                tv.visibility = View.VISIBLE
            } else if (tv.visibility != View.VISIBLE) {
                tv.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Inflated without a parent; the root is later cast to RelativeLayout when ScreenBindings
        // is built.
        val rootView = layoutInflater.inflate(LayoutRes.act_multiple_floating_btns_settings, null, false)

        // Tìm từng view bắt buộc; viewId giữ ID của view đang tìm để báo lỗi khi thiếu
        var viewId = ResourceIds.acc_btn_tips_group
        // Each lookup first stores its ID in viewId, so when a view is missing the block returns
        // null and viewId still names that view. The scroll view and both tip images are required
        // but not kept in the binding.
        val binding: ScreenBindings? = run {
            val accBtnTipsGroup = ViewFinder.findChildViewById(viewId, rootView) as RelativeLayout? ?: return@run null
            viewId = ResourceIds.button_10_group
            val button10Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_1_group
            val button1Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_2_group
            val button2Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_3_group
            val button3Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_4_group
            val button4Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_5_group
            val button5Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_6_group
            val button6Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_7_group
            val button7Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_8_group
            val button8Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.button_9_group
            val button9Group = ButtonItemBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.feature_tip
            val featureTip = FeatureTipBinding.bind(ViewFinder.findChildViewById(viewId, rootView) ?: return@run null)
            viewId = ResourceIds.luna_group
            val lunaGroup = ViewFinder.findChildViewById(viewId, rootView) as RelativeLayout? ?: return@run null
            viewId = ResourceIds.scroll_view
            ViewFinder.findChildViewById(viewId, rootView) as ScrollView? ?: return@run null
            viewId = ResourceIds.scroll_view_items
            val scrollViewItems = ViewFinder.findChildViewById(viewId, rootView) as RelativeLayout? ?: return@run null
            viewId = ResourceIds.tip_image
            ViewFinder.findChildViewById(viewId, rootView) as ImageView? ?: return@run null
            viewId = ResourceIds.tip_image2
            ViewFinder.findChildViewById(viewId, rootView) as ImageView? ?: return@run null
            viewId = ResourceIds.tip_view_flipper
            val tipViewFlipper = ViewFinder.findChildViewById(viewId, rootView) as ViewFlipper? ?: return@run null
            viewId = ResourceIds.topAppBar
            val topAppBar = ViewFinder.findChildViewById(viewId, rootView) as MaterialToolbar? ?: return@run null

            ScreenBindings(
                rootView as RelativeLayout,
                accBtnTipsGroup,
                button10Group,
                button1Group,
                button2Group,
                button3Group,
                button4Group,
                button5Group,
                button6Group,
                button7Group,
                button8Group,
                button9Group,
                featureTip,
                lunaGroup,
                scrollViewItems,
                tipViewFlipper,
                topAppBar
            )
        }

        if (binding == null) {
            // Stops before setContentView, so rootBinding stays unassigned on this path.
            ErrorHelper.fail("Missing required view with ID: " + rootView.resources.getResourceName(viewId))
            return
        }
        rootBinding = binding

        setContentView(rootBinding.root)
        // The toolbar becomes the action bar, and the home button is enabled as an up control.
        setSupportActionBar(rootBinding.topAppBar as MaterialToolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Startup requests happen only when floating buttons are enabled overall. A needed
        // function permission goes to functionPermissionLauncher; otherwise, in overlapping mode
        // with accessibility off or not running, the accessibility flow starts and the flag is set
        // for onResume.
        if (AppPreferences2.instance.isFloatingButtonsEnabled()) {
            if (ActivityFunctionPermissionRequester.isPermissionNeeded(1)) {
                functionPermissionLauncher.launch(
                    ActivityFunctionPermissionRequester.buildFunctionIntent(
                        1,
                        this
                    )
                )
            } else if (OverlaySettings.settingsHub.isOverlappingSystemUi()) {
                if (!AccessibilityHelper.isAccessibilityServiceEnabled(true) || !ServiceAppAccessibility.running) {
                    AppHelper.requestAccessibilityPermissionFlow(
                        this, false,
                        getString(StringResourceIds.lec_overlapping_system_ui_title), null
                    )
                    overlayWarningShown = true
                }
            }
        }

        // Ánh xạ click vào các nút
        val allButtons = listOf(
            1 to rootBinding.button1Group as ButtonItemBinding, 2 to rootBinding.button2Group as ButtonItemBinding,
            3 to rootBinding.button3Group as ButtonItemBinding, 4 to rootBinding.button4Group as ButtonItemBinding,
            5 to rootBinding.button5Group as ButtonItemBinding, 6 to rootBinding.button6Group as ButtonItemBinding,
            7 to rootBinding.button7Group as ButtonItemBinding, 8 to rootBinding.button8Group as ButtonItemBinding,
            9 to rootBinding.button9Group as ButtonItemBinding, 10 to rootBinding.button10Group as ButtonItemBinding
        )

        // One-time row setup: trailing and secondary views are hidden, the ball icon is tinted
        // with the primary color, and a click listener gets the row index and 2, the same 2 passed
        // to getSettingsFor.
        for ((index, btnBinding) in allButtons) {
            btnBinding.trailingView.visibility = View.GONE
            btnBinding.icon.apply {
                setImageResource(DrawableIds2.ic_main_floating_ball_fill_24)
                setColorFilter(
                    ThemeColors.resolveColor(
                        this@ActivityMultipleFloatingButtonsSettings,
                        ListItemViewHolder.colorPrimaryAttr,
                        -16776961
                    ), PorterDuff.Mode.SRC_IN
                )
            }
            btnBinding.secondaryView.visibility = View.GONE

            btnBinding.root.setOnClickListener(ButtonClickListener5(this, index, 2))
        }

        (rootBinding.featureTip.tipText as TextView).setText(StringResourceIds.lec_floating_button_tip)
        (rootBinding.featureTip.root as RelativeLayout).visibility = View.VISIBLE

        (rootBinding.tipViewFlipper as ViewFlipper).flipInterval = 2000
        // The tips flipper advances every 2000 ms, sliding the new tip in from the right and the
        // old one out to the left.
        val slideInAnim = AnimationUtils.loadAnimation(this, AnimRes.slide_in_from_right)
        val slideOutAnim = AnimationUtils.loadAnimation(this, AnimRes.slide_out_to_left)
        (rootBinding.tipViewFlipper as ViewFlipper).inAnimation = slideInAnim
        (rootBinding.tipViewFlipper as ViewFlipper).outAnimation = slideOutAnim
        (rootBinding.tipViewFlipper as ViewFlipper).startFlipping()

        // The first paint of all rows, after the rows have been wired.
        refreshButtonStates()

        // Needed because the decor no longer fits system windows, so insets reach the root through
        // this listener.
        ViewCompat.setOnApplyWindowInsetsListener(rootBinding.root, ActionListener(13))

        // Counts one view under the same key that refreshButtonStates checks for the rows 6 to 10
        // badge.
        BadgeRecord.incrementViewCount(AppHelper.appContext, "BADGE_FLOATING_BUTTON_NEW_BUTTONS")
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume after the accessibility flow started in onCreate. If
        // accessibility is now enabled and overlays are allowed, overlapping mode stops the
        // floating buttons; the other mode sends RESET_DATA to ServiceFloatingBall as a foreground
        // service.
        if (overlayWarningShown) {
            overlayWarningShown = false
            if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                if (ContextRegistry.canDrawOverlays()) {
                    if (OverlaySettings.settingsHub.isOverlappingSystemUi()) {
                        AccessibilityHelper.stopFloatingButtons()
                    } else {
                        if (ContextRegistry.canDrawOverlays()) {
                            val intent = Intent(this, ServiceFloatingBall::class.java)
                            intent.action = "com.obvania.buttonmaster.free.ServiceFloatingBall.action.RESET_DATA"
                            try {
                                // Any exception from starting the foreground service is ignored,
                                // so a refused start does not end the resume.
                                ContextCompat.startForegroundService(this, intent)
                            } catch (e: Exception) {}
                        }
                    }
                }
                // Called whenever accessibility is enabled, even without overlay permission; its
                // result comes back through enableFloatingServiceResultReceiver and repaints the
                // rows.
                ContextRegistry.enableFloatingService(this, enableFloatingServiceResultReceiver, 0x1c)
            }
        }
    }

    override fun onStart() {
        // Flipping follows visibility: it starts here and in onCreate and stops in onStop, so tips
        // do not animate while the screen is hidden.
        super.onStart()
        (rootBinding.tipViewFlipper as ViewFlipper).startFlipping()
    }

    override fun onStop() {
        super.onStop()
        (rootBinding.tipViewFlipper as ViewFlipper).stopFlipping()
    }

    /**
     * The fixed name this screen reports to the base activity.
     */
    override fun getScreenName(): String = "FloatingBalls"

    /**
     * Promotional content is placed in the activity's content root, found lazily through
     * contentRootView.
     */
    override fun getPromoContainer(): ViewGroup = contentRootView as ViewGroup
}
