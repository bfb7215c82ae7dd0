/*
 * Keeps a set of overlay trigger views on the screen edges, plus a sliding side-handle menu and a
 * stack of floating menus opened from them. enable registers a local broadcast receiver and
 * launches a refresh job. refreshViews loads the configs on the IO dispatcher and filters them. It
 * then brings attachedViews into line with them, places each view for the current rotation and
 * registers a display listener. updateVisibility decides per side whether a view is shown, and
 * gesture callbacks on each view lead into handleTap, which opens a menu or performs the button's
 * action. The enabled flag gates most entry points, and disable undoes what enable and
 * refreshViews set up.
 */
package unnamed

import com.obvania.buttonmaster.service.ServiceLockTouchScreen
import android.content.Context
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.Surface
import android.view.WindowInsets
import android.view.WindowManager

import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.screenshot.ServiceScreenshot
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceFloatingBall
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper
import com.obvania.buttonmaster.ui.widget.MenuCustomRelativeLayout

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The view work here is launched on Dispatchers.Main or reposted to the main looper where the code
 * does so; the maps and lists below are plain collections with no locking.
 */
class EdgePanelManager(val service: ServiceFloatingBall, val settings: AdConfigStore) {

    val windowManagerLazy = lazy { service.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * The safe cast can leave this null; currentRotation and the listener calls fall back or skip
     * in that case.
     */
    val displayManagerLazy = lazy { service.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager }
    /**
     * Atomic so it can be read from any thread; refreshViewPositions, attachScope,
     * updateVisibility and scheduleVisibilityUpdate return early while it is false.
     */
    val enabled = AtomicBoolean(false)
    var scope: CoroutineScope? = null
    var refreshJob: Job? = null
    /**
     * Holds at most one view per side, kept in insertion order; refreshViews removes entries whose
     * side is no longer configured.
     */
    val attachedViews = LinkedHashMap<EdgeSide, EdgeTriggerPreviewView>()
    /**
     * Replaced as a whole on every refresh. It can hold a side whose view failed to be added,
     * which is why the loops skip sides that have no entry in attachedViews.
     */
    val configsBySide = LinkedHashMap<EdgeSide, EdgeTriggerConfig>()
    val mainHandler = Handler(Looper.getMainLooper())
    var lastRotation = -1
    val refreshRunnable = EdgePanelTask(this, 0)
    var previewMode = false
    /**
     * A null side while previewMode is on puts every side into preview.
     */
    var previewSide: EdgeSide? = null

    /**
     * Created lazily by showSideHandle and dropped by removeSideHandle; it stays null if adding
     * its window fails.
     */
    var sideHandleView: EdgeSlideMenuView? = null
    var currentMenuPanel: FloatingMenu? = null
    /**
     * Used as a stack: openMenu appends the new panel, and removeMenuPanel makes the last
     * remaining entry current again.
     */
    val menuPanels = ArrayList<FloatingMenu>()
    var menuLayout: MenuCustomRelativeLayout? = null
    /**
     * Shared by the single menu container window. The window type depends on the SDK level.
     * openMenu changes flag 8 on this same object before each add.
     */
    val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams(
        -1, -1,
        if (Build.VERSION.SDK_INT >= 26) 2038 else 2003,
        776, -3
    ).apply {
        val sdk = Build.VERSION.SDK_INT
        // Cutout mode and fit-insets types are set only on SDK levels that define them.
        if (sdk >= 28) {
            layoutInDisplayCutoutMode = 1
        }
        if (sdk >= 30) {
            setFitInsetsTypes(0)
        }
    }
    /**
     * Cleared only by disable.
     */
    val cachedConfigs = LinkedHashMap<EdgeSide, EdgeTriggerConfig>()

    /**
     * These registration flags let the unregister and register paths be called repeatedly without
     * doubling up.
     */
    var displayListenerRegistered = false
    var receiverRegistered = false
    /**
     * Set by handleTap for action type 8 to hide every edge view; enable, disable and
     * unregisterReceiver clear it, and hideRunnable is posted 6000 ms after it is set.
     */
    val suppressed = AtomicBoolean(false)
    val hideHandler = Handler(Looper.getMainLooper())
    val hideRunnable = EdgePanelTask(this, 1)
    /**
     * When non-null, these two replace the live foreground package and the configuration
     * orientation inside updateVisibility.
     */
    var pkgNameFilter: String? = null
    var orientationOverride: Int? = null
    var currentSide: EdgeSide? = null
    val broadcastReceiver = AppBroadcastReceiver(this, 13)
    val displayListener = EdgePanelDisplayListener(this, 0)

    val windowManager: WindowManager
        get() = windowManagerLazy.value

    /**
     * On SDK 30 and up it asks DisplayManager for the default display and falls back to the
     * WindowManager display; with no display at all it reports 0.
     */
    val currentRotation: Int
        get() {
            val displayId = Display.DEFAULT_DISPLAY
            val disp: Display?
            if (Build.VERSION.SDK_INT >= 30) {
                val lazy = displayManagerLazy.value
                disp = if (lazy != null) {
                    lazy.getDisplay(displayId) ?: windowManager.defaultDisplay
                } else {
                    windowManager.defaultDisplay
                }
            } else {
                disp = windowManager.defaultDisplay
            }
            return disp?.rotation ?: 0
        }

    /**
     * Nonzero only when the orientation is 2 and gesture navigation is off. The result becomes the
     * view's x offset, so the view sits beside the navigation bar instead of under it.
     */
    fun getNavigationBarInset(side: EdgeSide): Int {
        val ctx = service
        var inset = 0

        if (ctx.resources.configuration.orientation == 2 && !AppHelper.isGestureNavigation(ctx)) {
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    val windowMetrics = windowManager.currentWindowMetrics
                    // Insets are read ignoring visibility, so a bar that is hidden for the moment
                    // still counts. Side ordinal 0 takes the left inset and ordinal 1 the right
                    // one.
                    val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
                    inset = when (side.ordinal) {
                        0 -> insets.left
                        1 -> insets.right
                        else -> 0
                    }
                } catch (e: Exception) {}
            } else {
                // Below SDK 30 the bar's side is derived from rotation: 90 maps to RIGHT, 270 to
                // LEFT, and any other rotation returns 0. For example, rotation 270 with side LEFT
                // and a system dimen of 48 px returns 48.
                val isLeftSide = when (currentRotation) {
                    Surface.ROTATION_90 -> EdgeSide.RIGHT
                    Surface.ROTATION_270 -> EdgeSide.LEFT
                    else -> return 0
                }
                if (isLeftSide == side) {
                    try {
                        val barResId = ctx.resources.getIdentifier("navigation_bar_width", "dimen", "android")
                        if (barResId > 0) {
                            inset = ctx.resources.getDimensionPixelSize(barResId)
                        }
                    } catch (e: Exception) {}
                }
            }
        }

        return inset
    }

    /**
     * Callers pass the view height in dp as the second argument and the display rotation as the
     * third. Rotation 180 uses the same stored slot as rotation 0.
     */
    fun computeYPosition(tw: EdgeTriggerConfig, rotation: Int, rot2: Int): Int {
        val rotIdx = if (rot2 == Surface.ROTATION_180) Surface.ROTATION_0 else rot2
        val ctx = service
        val rawHeight = if (tw.separatePosOnRotation) {
            tw.heightByRotation[rotIdx] ?: tw.heightDp
        } else {
            val raw = tw.heightDp
            val metrics = ctx.resources.displayMetrics
            val actualH = (metrics.heightPixels / metrics.density)
            val designH = Math.max(metrics.widthPixels, metrics.heightPixels) / metrics.density
            if (designH <= 0f) raw else (raw * actualH / designH).toInt()
        }
        val maxH = (ctx.resources.displayMetrics.heightPixels / ctx.resources.displayMetrics.density).toInt()
        // The position is clamped so the view stays on screen. With maxH 432 and a 200 dp height
        // the range is 0..232, so 225 is kept; a height larger than the screen collapses the range
        // to 0.
        val availableH = maxH - rotation
        return MathUtils.coerceIn(rawHeight, 0, if (availableH < 0) 0 else availableH)
    }

    /**
     * The flags are always stored. Turning preview on while disabled adopts the given holder as
     * the scope and launches action code 3. When the manager is already enabled with a scope,
     * action code 4 is launched instead. A preview request while disabled with a null holder only
     * records the flags.
     */
    fun updatePreviewState(preview: Boolean, side: EdgeSide?, e: CoroutineScopeHolder?) {
        this.previewMode = preview
        previewSide = side

        if (preview && !enabled.get()) {
            if (e != null) {
                scope = e
                CoroutineLauncher.launch(e, Dispatchers.Main, null, EdgePanelAction(this, null, 3), 2)
            }
        } else if (enabled.get() && scope != null) {
            CoroutineLauncher.launch(scope!!, Dispatchers.Main, null, EdgePanelAction(this, null, 4), 2)
        }
    }

    fun showMenuForSide(menuId: Long, title: String, side: EdgeSide) {
        // Reposts itself to the main looper so the window and view calls below run there.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            Handler(Looper.getMainLooper()).post { showMenuForSide(menuId, title, side) }
            return
        }

        showSideHandle(side)
        sideHandleView?.startPulseAnimation()

        val handle = sideHandleView
        // If the same menu is already loaded with a title and open, it is only re-opened; any
        // other case loads the menu into the handle first. Nothing opens when the handle window
        // could not be added.
        if (handle != null && handle.menuId == menuId && handle.currentTitle != null && handle.isOpen) {
            handle.open()
        } else {
            handle?.showMenu(menuId, title)
            sideHandleView?.open()
        }
    }

    /**
     * Returns early without overlay permission. A funcType of -1 first closes every open menu and
     * schedules a visibility refresh.
     */
    fun openMenu(menuId: Long, title: String?, anchorX: Int, anchorY: Int, useNativeLayout: Boolean, funcType: Long, visible: Boolean) {
        val ctx = service
        if (!ContextUtils.canDrawOverlays(ctx)) return
        if (funcType == -1L) {
            closeMenu(true)
        }
        var container = menuLayout
        // The container window is created once and shared by all stacked panels. If adding it
        // fails, the field is reset and no panel is built.
        if (container == null) {
            container = MenuCustomRelativeLayout(ctx)
            container.setKeyEventLister(MenuDismissCallback(this, 17))
            menuLayout = container
            if (ServiceLockTouchScreen.isRunning) {
                // Flag 8 is FLAG_NOT_FOCUSABLE: while the touch lock is on the menu leaves the key
                // focus to the lock; otherwise it is cleared, so the container receives the key
                // events handled by its listener.
                layoutParams.flags = layoutParams.flags or 8
            } else {
                layoutParams.flags = layoutParams.flags and 8.inv()
            }
            val added = ResultHelper.addView(windowManager, menuLayout, layoutParams)
            if (!added) {
                menuLayout = null
                return
            }
        }
        // The panel on top is paused before the new one covers it.
        currentMenuPanel?.onPause()
        val size = WindowUtils.getUsableDisplaySize(ctx, true, true, -1)
        // Layout flag 17 is used when visible is true and 37 otherwise; the same value is handed
        // to the open callback.
        val layoutFlag = if (visible) 17 else 37
        val request = MenuRequest(ctx, menuLayout!!, layoutFlag, menuId, 0)
        request.anchorX = anchorX
        request.anchorY = anchorY
        request.screenWidth = size.x
        request.screenHeight = size.y
        request.menuTitle = title
        request.useNativeLayout = useNativeLayout
        request.launchFlags = funcType
        request.floatingButtonId = 0
        request.menuId = -1
        request.onDismiss = GestureFeedbackView(this)
        // The open and close callbacks receive the original anchor and menu arguments.
        request.onOpenComplete = EdgePanelOpenCallback(this, anchorX, anchorY, menuId, title, visible, layoutFlag, useNativeLayout, funcType)
        request.menuController = EdgePanelCloseCallback(this, anchorX, anchorY, useNativeLayout, menuId)
        val fq = FloatingMenu(request)
        // Panels using the native layout are not shown here.
        if (!useNativeLayout) {
            fq.show(false)
        }
        currentMenuPanel = fq
        fq.onResume()
        // Becomes the top of the stack; removeMenuPanel resumes whichever panel is last after a
        // removal.
        menuPanels.add(fq)
    }

    fun unregisterDisplayListener() {
        if (!displayListenerRegistered) return
        try {
            // The flag is reset in finally, so a failing unregister still lets a later refresh
            // register again.
            displayManagerLazy.value?.unregisterDisplayListener(displayListener)
        } catch (e: Exception) {
        } finally {
            displayListenerRegistered = false
        }
    }

    fun unregisterReceiver() {
        // The pending hide task and the suppression flag are cleared even when no receiver was
        // registered.
        hideHandler.removeCallbacks(hideRunnable)
        suppressed.set(false)
        if (!receiverRegistered) return
        try {
            BroadcastQueue.getInstance(service)
                .unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            Logger3.warn("iv2", "unregisterLocalBroadcastReceiver failed: ${e.message}")
        } finally {
            receiverRegistered = false
        }
    }

    /**
     * Re-lays out every attached view from its current config, skipping configured sides that have
     * no view, then re-evaluates visibility.
     */
    fun refreshViewPositions() {
        if (!enabled.get()) return
        for ((side, tw) in configsBySide) {
            val view = attachedViews[side] ?: continue
            updateAttachedView(tw, view)
        }
        updateVisibility()
    }

    fun attachScope(scope: CoroutineScope) {
        if (!enabled.get()) return
        this.scope = scope
        // The previous refresh job is cancelled first, so only one action code 5 job runs at a
        // time.
        refreshJob?.cancel(null)
        refreshJob = CoroutineLauncher.launch(scope, Dispatchers.Main, null, EdgePanelAction(this, null, 5), 2)
    }

    fun updateAttachedView(tw: EdgeTriggerConfig, yw: EdgeTriggerPreviewView) {
        // Detached views are skipped, since updateViewLayout needs an attached view.
        if (!yw.isAttachedToWindow) return
        val ctx = service
        yw.setVisualWidthPx(WindowUtils.dpToPx(ctx, tw.widthDp.toFloat()).toInt())
        yw.setSwipeThresholdPx(WindowUtils.dpToPx(ctx, tw.swipeThresholdDp.toFloat()).toInt())
        applyConfigToView(tw, yw)
        // The width is at least 16 dp, so a configured 8 dp becomes 16 dp. The visual width set
        // above keeps the configured value.
        val widthDp = Math.max(tw.widthDp, 16)
        val rotation = currentRotation
        // The height is read first because computeYPosition clamps the position against it.
        val heightDp = getRotatedOffset(tw, rotation)
        val yDp = computeYPosition(tw, heightDp, rotation)
        var params = (yw.getLayoutParams() as? WindowManager.LayoutParams)
        if (params != null) {
            params.width = WindowUtils.dpToPx(ctx, widthDp.toFloat()).toInt()
            params.height = WindowUtils.dpToPx(ctx, heightDp.toFloat()).toInt()
            params.y = WindowUtils.dpToPx(ctx, yDp.toFloat()).toInt()
        } else {
            params = WindowUtils.createFloatingBallLayoutParams(ctx, tw.side, widthDp, heightDp, yDp)
        }
        // The width, height, y and gravity that end up applied come from this freshly built params
        // object, copied into the view's own params. x is set to the navigation bar inset.
        val newParams = WindowUtils.createFloatingBallLayoutParams(ctx, tw.side, widthDp, heightDp, yDp)
        params!!.width = newParams.width
        params!!.height = newParams.height
        params!!.y = newParams.y
        params!!.gravity = newParams.gravity
        params!!.x = (getNavigationBarInset(tw.side))
        val wm = windowManager
        if (wm != null) {
            try {
                // Exceptions from updateViewLayout are only logged; the view keeps its old layout.
                if (yw.isAttachedToWindow || yw.parent != null) {
                    wm.updateViewLayout(yw, params)
                    return
                }
            } catch (e: IllegalArgumentException) {
                Logger3.logError("SafeWindowManagerUtils", "IllegalArgumentException in updateViewLayoutSafe (not attached): " + e.message)
            } catch (e: Exception) {
                Logger3.warn("SafeWindowManagerUtils", "Unexpected exception in updateViewLayoutSafe for $yw: ${e.message}")
            }
        }
    }

    fun applyConfigToView(tw: EdgeTriggerConfig, yw: EdgeTriggerPreviewView) {
        val color = tw.color
        val alpha = tw.alpha
        yw.showFill = true
        // The colour's alpha byte is dropped, since opacity comes from the percentage. For
        // example, 0x80FF0000 becomes 0xFF0000, and an alpha of 150 is clamped to 100.
        yw.fillRgb = color and 0x00FFFFFF
        yw.fillAlphaPercent = MathUtils.coerceIn(alpha, 0, 100)
        yw.updatePaints()
        yw.invalidate()
        // Preview styling applies when preview is on and the side matches, or when no preview side
        // is set.
        yw.setPreviewMode(previewMode && (previewSide == null || tw.side == previewSide))
    }

    /**
     * The checks run in a fixed order. Suppression, a screenshot in progress or the global hide
     * flag win over preview. Preview wins over orientation hiding, which wins over the app lists.
     * Value 8 hides a view and 0 shows it.
     */
    fun updateVisibility() {
        if (!enabled.get()) return
        val orientation = orientationOverride ?: service.resources.configuration.orientation
        val pkgName = pkgNameFilter ?: AppHelper.foregroundPackage
        for (tw in configsBySide.values) {
            val view = attachedViews[tw.side] ?: continue
            val visibility = when {
                suppressed.get() || ServiceScreenshot.isTakingScreenshot() || ServiceAppAccessibility.hideOverlays.get() -> 8
                previewMode && (previewSide == null || tw.side == previewSide) -> 0
                (orientation == 1 && tw.hideInPortrait) || (orientation == 2 && tw.hideInLandscape) -> 8
                else -> {
                    // An include list shows the view only for listed apps; otherwise the exclude list hides it
                    val show = if (tw.autoShowAppsEnabled && tw.autoShowApps?.isNotEmpty() == true) {
                        // A keyboard marker entry in the include list shows the view while the
                        // bottom bar is visible, whatever the foreground package.
                        if (tw.autoShowApps?.contains("pkg_name_virtual_keyboard") == true && ServiceAppAccessibility.bottomBarVisible) true
                        else !pkgName.isNullOrEmpty() && tw.autoShowApps?.contains(pkgName) == true
                    } else {
                        // The same marker in an enabled exclude list hides the view while the
                        // bottom bar is visible. Otherwise a listed foreground package hides it,
                        // and an empty package name leaves it shown.
                        if (tw.excludedAppsEnabled && tw.excludedApps?.contains("pkg_name_virtual_keyboard") == true && ServiceAppAccessibility.bottomBarVisible) false
                        else !(!pkgName.isNullOrEmpty() && tw.excludedAppsEnabled && tw.excludedApps?.contains(pkgName) == true)
                    }
                    if (show) 0 else 8
                }
            }
            // Visibility is written only when it changes, which avoids needless relayouts.
            if (view.visibility != visibility) {
                view.visibility = visibility
            }
        }
    }

    fun closeMenu(refreshAfter: Boolean) {
        // The container is hidden before its panels are released and its window removed.
        menuLayout?.setVisibility(8)
        currentMenuPanel = null
        for (fq in menuPanels) {
            fq.release(true)
        }
        menuPanels.clear()
        menuLayout?.let {
            ResultHelper.removeView(windowManager, it)
            menuLayout = null
        }
        // disable passes false, because the edge views are being removed anyway.
        if (refreshAfter) {
            scheduleVisibilityUpdate()
        }
    }

    /**
     * A null panel is ignored. Removing the last panel tears down the container and schedules a
     * visibility update; otherwise the new top is resumed.
     */
    fun removeMenuPanel(fq: FloatingMenu?) {
        if (fq != null) {
            menuPanels.remove(fq)
            fq.release(false)
            if (menuPanels.isEmpty()) {
                menuLayout?.let {
                    ResultHelper.removeView(windowManager, it)
                    menuLayout = null
                }
                currentMenuPanel = null
                scheduleVisibilityUpdate()
            } else {
                currentMenuPanel = menuPanels[menuPanels.size - 1]
                currentMenuPanel?.onResume()
            }
        }
    }

    fun disable() {
        // The flag is cleared first, so the gated methods stop acting while teardown runs.
        enabled.set(false)
        suppressed.set(false)
        hideHandler.removeCallbacks(hideRunnable)
        scope = null
        refreshJob?.cancel(null)
        refreshJob = null
        // An exception in any teardown step skips the steps after it and is only logged.
        try {
            for (yw in attachedViews.values) {
                ResultHelper.removeView(windowManager, yw)
            }
            attachedViews.clear()
            removeSideHandle()
            closeMenu(false)
            unregisterDisplayListener()
            unregisterReceiver()
            cachedConfigs.clear()
        } catch (e: Exception) {
            Logger3.logError("iv2", "disable failed: " + e.message)
        }
    }

    fun enable(scope: CoroutineScopeHolder) {
        enabled.set(true)
        suppressed.set(false)
        hideHandler.removeCallbacks(hideRunnable)
        this.scope = scope
        // The receiver is registered once for four actions on the local broadcast queue. On
        // failure the flag stays false, so the next enable tries again.
        if (!receiverRegistered) {
            try {
                val filter = IntentFilter().apply {
                    addAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.HIDE_ICON")
                    addAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_ICON")
                    addAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_SCREENSHOT")
                    addAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START")
                }
                BroadcastQueue.getInstance(service)
                    .registerReceiver(broadcastReceiver, filter)
                receiverRegistered = true
            } catch (e: Exception) {
                Logger3.logError("iv2", "registerLocalBroadcastReceiver failed: " + e.message)
            }
        }

        refreshJob?.cancel(null)
        // Any earlier refresh job is cancelled before action code 0 is launched.
        refreshJob = CoroutineLauncher.launch(scope, Dispatchers.Main, null, EdgePanelAction(this, null, 0), 2)
    }

    fun scheduleVisibilityUpdate() {
        if (!enabled.get()) return
        // With views present the update runs immediately. With no views and a scope, action code 1
        // is launched. With neither, nothing happens.
        if (attachedViews.isNotEmpty()) {
            updateVisibility()
        } else if (scope != null) {
            CoroutineLauncher.launch(scope!!, Dispatchers.Main, null, EdgePanelAction(this, null, 1), 2)
        }
    }

    fun showSideHandle(side: EdgeSide) {
        val r = sideHandleView
        if (r == null) {
            val lw = EdgeSlideMenuView(service)
            // LEFT maps to the left menu side and every other edge to the right.
            val jwSide = if (side == EdgeSide.LEFT) MenuSide.LEFT else MenuSide.RIGHT
            lw.setSide(jwSide)
            lw.setOnCloseComplete(EdgePanelTask(this, 2))
            sideHandleView = lw
            val params = WindowUtils.createOverlayLayoutParams()
            // If the window cannot be added the field goes back to null, so showMenuForSide then
            // opens nothing.
            val added = ResultHelper.addView(windowManager, sideHandleView, params)
            if (!added) sideHandleView = null
        } else {
            r.setSide(if (side == EdgeSide.LEFT) MenuSide.LEFT else MenuSide.RIGHT)
        }
    }

    fun removeSideHandle() {
        // Animation, dimming, open state and the menu stack are reset before the window is
        // removed. The field is cleared even when no handle existed.
        val r = sideHandleView
        if (r != null) {
            r.slideAnimator?.cancel()
            r.backgroundDim.alpha = 0f
            r.resetState()
            r.setVisibility(8)
            r.isOpen = false
            r.clearMenu()
            r.menuStack.clear()
            ResultHelper.removeView(windowManager, r)
        }
        sideHandleView = null
    }

    fun handleTap(tw: EdgeTriggerConfig, item: ButtonItem, yw: EdgeTriggerPreviewView) {
        val ctx = service
        // Vibration runs on a separate IO scope, so it does not delay the tap handling.
        if (tw.vibrateOnTrigger) {
            CoroutineLauncher.launch(ScopeFactory.create(Dispatchers.IO), null, null, EdgePanelHideAction(this, null), 3)
        }
        var posX: Int
        var posY: Int
        val location = IntArray(2)
        val configured = yw.width > 0 && yw.height > 0
        // The tap position is the view's centre on screen when the view has a size and its
        // location can be read. A 30x200 view at (0, 600) gives (15, 700).
        val locOk = configured && runCatching { yw.getLocationOnScreen(location) }.isSuccess
        val lp = yw.getLayoutParams() as? WindowManager.LayoutParams
        if (locOk) {
            posX = location[0] + yw.width / 2
            posY = location[1] + yw.height / 2
        } else {
            // As a fallback, gravity bits 3 select the left edge (x 0) and anything else the
            // usable screen width, with y at the vertical centre of the layout params.
            val isLeft = lp != null && (lp.gravity and 3) == 3
            posX = if (isLeft) 0 else WindowUtils.getUsableDisplaySize(ctx, true, true, -1).x
            posY = if (lp != null) lp.y + lp.height / 2 else 0
        }
        val func = item.getType()
        val side = tw.side

        // Type 8 tears down menus and hides every edge view for 6 s. It does not return, so the
        // button action below still runs.
        if (func == 8) {
            removeSideHandle()
            closeMenu(false)
            suppressed.set(true)
            scheduleVisibilityUpdate()
            hideHandler.removeCallbacks(hideRunnable)
            hideHandler.postDelayed(hideRunnable, 6000L)
        }
        // Types 83 and 1 open menus and skip the generic action: 83 opens the side-handle menu and
        // 1 opens a floating menu at the tap position.
        if (func == 1 || func == 83) {
            if (func == 83) {
                val menuId = item.getArgLong()
                val title = item.getDefaultLabel() ?: ""
                showMenuForSide(menuId, title, side)
            } else if (func == 1) {
                val menuId = item.getArgLong()
                // The native layout is chosen unless the menu's "AnimationType" preference equals
                // 1.
                val useNativeLayout = ActionMenuRepository(menuId).prefs.preferences.getInt("AnimationType", 0) != 1
                openMenu(menuId, item.getDefaultLabel(), posX, posY, useNativeLayout, -1L, false)
            }
            return
        }
        try {
            ActivityPerformActionHelper.performButtonAction(ctx, 2040, 0L, "EdgePanel", item, 0)
        } catch (e: Exception) {
            Logger3.logError("iv2", "Launch failed: " + e.message)
        }
    }

    // Loads the trigger configs and attaches, updates or removes the edge views to match them
    suspend fun refreshViews() {
        val ctx = service
        // Configs are loaded on the IO dispatcher through action code 2.
        val rawConfigs = CoroutineLauncher.runWithContext(EdgePanelAction(this, null, 2), Dispatchers.IO) as List<EdgeTriggerConfig>
        var configs = rawConfigs.filter { it.isEnabled }
        val premium = BackgroundServiceHelper.isPremium()
        Logger3.debug("iv2", "refreshViews: rawConfigs count=${rawConfigs.size}, enabled count=${configs.size}, isPremium=$premium")
        for (tw in rawConfigs) {
            Logger3.debug("iv2", "config side=${tw.side}, isEnabled=${tw.isEnabled}")
        }
        // Without premium the LEFT side is dropped, so an enabled left config gets no view.
        if (!premium) {
            configs = configs.filter { it.side != EdgeSide.LEFT }
        }
        Logger3.debug("iv2", "refreshViews: final configs to attach count=${configs.size}")
        // If several configs share a side, the last one wins.
        val bySide = configs.associateBy { it.side }
        // Views for sides that are no longer configured are removed before any view is updated or
        // added.
        val iterator = attachedViews.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (!bySide.containsKey(entry.key)) {
                ResultHelper.removeView(windowManager, entry.value)
                iterator.remove()
            }
        }
        configsBySide.clear()
        configsBySide.putAll(bySide)
        for ((side, config) in bySide) {
            val existing = attachedViews[side]
            // An existing view is reused and only re-laid out. Its gesture callbacks keep the
            // config object they were created with.
            if (existing != null) {
                updateAttachedView(config, existing)
                continue
            }
            val threshold = WindowUtils.dpToPx(ctx, config.swipeThresholdDp.toFloat()).toInt()
            val view = EdgeTriggerPreviewView(ctx, config.side, threshold)
            // Codes 0 to 4 select swipe, tap, long press, swipe up and swipe down handling on the
            // same callback type.
            view.setOnSwipeTriggered(EdgeGestureCallback(this, config, view, 0))
            view.setOnTap(EdgeGestureCallback(this, config, view, 1))
            view.setOnLongPress(EdgeGestureCallback(this, config, view, 2))
            view.setOnSwipeUp(EdgeGestureCallback(this, config, view, 3))
            view.setOnSwipeDown(EdgeGestureCallback(this, config, view, 4))
            view.setOnDragStart(DragStartCallback(4, this, config))
            view.setOnDragMove(DragCallback(this, 0))
            view.setOnDragEnd(DragCallback(this, 1))
            view.setVisualWidthPx(WindowUtils.dpToPx(ctx, config.widthDp.toFloat()).toInt())
            val widthDp = Math.max(config.widthDp, 16)
            val rotation = currentRotation
            val heightDp = getRotatedOffset(config, rotation)
            val yDp = computeYPosition(config, heightDp, rotation)
            val params = WindowUtils.createFloatingBallLayoutParams(ctx, config.side, widthDp, heightDp, yDp)
            params.x = getNavigationBarInset(config.side)
            // The view is recorded only if its window was added. A failed side stays in
            // configsBySide without a view and is tried again on the next refresh.
            if (ResultHelper.addView(windowManager, view, params)) {
                attachedViews[config.side] = view
                applyConfigToView(config, view)
            }
        }
        if (enabled.get()) {
            if (attachedViews.isNotEmpty()) {
                // The display listener is registered once, on a main-looper handler. A failure
                // leaves the flag false, so the next refresh retries it.
                if (!displayListenerRegistered) {
                    try {
                        displayManagerLazy.value?.registerDisplayListener(displayListener, Handler(Looper.getMainLooper()))
                        displayListenerRegistered = true
                    } catch (e: Exception) {
                    }
                }
                updateVisibility()
            } else {
                Logger3.debug("iv2", "refreshViews: No views attached, but manager is enabled. (Waiting for DataStore?)")
            }
        } else {
            unregisterDisplayListener()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun runOnMainThread(manager: EdgePanelManager, function: () -> Unit) {
            // The block runs inline on the main thread; otherwise it is posted to the main looper
            // and runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                function()
            } else {
                Handler(Looper.getMainLooper()).post { function() }
            }
        }

        /**
         * Rotation 180 shares the slot of rotation 0. The per-rotation value is used only when
         * separatePosOnRotation is set and that slot has an entry; otherwise yOffsetDp is used.
         */
        fun getRotatedOffset(tw: EdgeTriggerConfig, rotation: Int): Int {
            var rotIdx = rotation
            if (rotation == Surface.ROTATION_180) {
                rotIdx = Surface.ROTATION_0
            }
            if (tw.separatePosOnRotation) {
                tw.yOffsetByRotation[rotIdx]?.let { return it }
            }
            return tw.yOffsetDp
        }
    }
}
