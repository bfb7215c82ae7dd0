/*
 * Runs a foreground service that shows a floating overlay ball and an edge panel, and mirrors
 * their status in ContextRegistry flags. onCreate builds the session manager, the config store and
 * the edge controller, registers three receivers and starts background coroutines. onStartCommand
 * promotes the service to the foreground and launches intent handling on the main dispatcher.
 * handleIntent then either shows the ball, keeps only the edge panel, or shuts the service down.
 * onDestroy unregisters the receivers, releases the objects and clears the flags.
 */
package com.obvania.buttonmaster.service

import android.app.Activity
import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.os.Build
import android.os.IBinder
import android.os.ResultReceiver
import unnamed.AccessibilityHelper
import unnamed.AdConfigStore
import unnamed.AppHelper
import unnamed.AppPreferences2
import unnamed.BroadcastQueue
import unnamed.ContextRegistry
import unnamed.ContextUtils
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.EdgePanelManager
import unnamed.EdgeSide
import unnamed.ErrorReportBlock
import unnamed.FloatingBallCoroutine
import unnamed.FloatingBallLauncher
import unnamed.FloatingBaseService
import unnamed.EdgeTriggerConfig
import unnamed.MultiTaskCoroutine
import unnamed.ServiceEventReceiver
import unnamed.ServiceSessionManager

/**
 * FloatingBallService (Free Version).
 * - Handles Floating Ball display and basic interaction.
 */
class ServiceFloatingBall : FloatingBaseService() {
    /**
     * Static state shared with other components: instance is set in onCreate and cleared in
     * onDestroy. The pending fields are read only once, when the controller is built in onCreate.
     */
    companion object {
        @JvmField
        var instance: ServiceFloatingBall? = null
        @JvmField
        var pendingEnable = false
        @JvmField
        var pendingConfig: EdgeSide? = null

        /**
         * Dispatches on the intent action. A null intent does nothing, and any action other than
         * the two handled here shuts the service down.
         */
        suspend fun handleIntent(
            context: ServiceFloatingBall,
            intent: Intent?
        ) {
            intent ?: return
            when (intent.action) {
                "com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE" -> {
                    // API 33+ uses the typed getParcelableExtra, older versions the deprecated
                    // untyped one. A missing extra yields null, so every send below is skipped.
                    val receiver: ResultReceiver? = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra(
                            "resultReceiver",
                            ResultReceiver::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<ResultReceiver>("resultReceiver")
                    }

                    val isFirstLaunch = intent.getBooleanExtra("intro", false)
                    val floatingBallGranted = AppPreferences2.isFloatingBallEnabled()
                    var allOk = false
                    // The intro flag shows the ball even when the preference is off. For example,
                    // intro=false with the preference off skips showing the ball and marks it not
                    // showing.
                    val shouldShowFloatingBall = isFirstLaunch || floatingBallGranted
                    if (shouldShowFloatingBall) {
                        val initialX = intent.getIntExtra("initialX", 0)
                        val initialY = intent.getIntExtra("initialY", 0)
                        // Returns false without overlay permission, so allOk also stays false in
                        // that case.
                        val shown = context.showFloatingBall(false, isFirstLaunch, initialX, initialY)
                        allOk = shown
                    } else {
                        ContextRegistry.isBallShowing = false
                    }
                    // A forced edge flag skips querying the store. If the query throws, fadeOk
                    // keeps its false value.
                    val forceEdgeEnabled = intent.getBooleanExtra("arg_force_edge_enabled", false)
                    var fadeOk = forceEdgeEnabled
                    if (!forceEdgeEnabled) {
                        try {
                            val flow = context.dataSource
                            fadeOk = flow != null && flow.hasEnabledEdge()
                        } catch (e: Exception) {
                        }
                    }
                    val hasOverlayPerm = ContextUtils.canDrawOverlays(context)
                    // There are three outcomes: the ball was shown; the ball was not shown but
                    // overlay permission and an enabled edge keep the service alive for the panel;
                    // or everything is cleared and the service shuts down. All three send
                    // RESULT_OK, so the caller cannot tell them apart by result code.
                    if (allOk) {
                        receiver?.send(Activity.RESULT_OK, null)
                    } else {
                        if (hasOverlayPerm && fadeOk) {
                            ContextRegistry.isBallShowing = false
                            context.clearWindow()
                            receiver?.send(Activity.RESULT_OK, null)
                        } else {
                            ContextRegistry.isBallShowing = false
                            context.clearWindow()
                            context.shutdown(false)
                            receiver?.send(Activity.RESULT_OK, null)
                        }
                    }
                }
                "com.obvania.buttonmaster.free.ServiceFloatingBall.action.RESET_DATA" -> {
                    // The ball window is removed first, so this action leaves at most the edge
                    // panel running.
                    context.clearWindow()

                    val flow = context.dataSource
                    val edgeEnabled = flow != null && flow.hasEnabledEdge()
                    val hasOverlayPerm = ContextUtils.canDrawOverlays(context)
                    // Either a missing enabled edge or missing overlay permission resets all three
                    // flags and stops the service before the controller is touched.
                    if (!edgeEnabled || !hasOverlayPerm) {
                        ContextRegistry.isBallShowing = false
                        ContextRegistry.isEdgePanelActive = false
                        ContextRegistry.floatingActive = false
                        context.shutdown(false)
                        return
                    }
                    // Re-enables the panel in the service scope, then repositions its views.
                    // Physical button mode follows whether any profile has active app lists.
                    context.controller?.enable(context.serviceScope)
                    context.controller?.refreshViewPositions()
                    val visible = context.hasVisibleItems()
                    ServiceAppAccessibility.physicalButtonMode = visible
                    if (visible) {
                        AccessibilityHelper.startWindowStateChange()
                    }
                    // The ball flag is false here because clearWindow ran at the start of this
                    // branch.
                    ContextRegistry.isBallShowing = false
                    ContextRegistry.isEdgePanelActive = true
                    ContextRegistry.floatingActive = true
                }
                else -> {
                    context.shutdown(false)
                }
            }
        }


        /**
         * Turns off the edge panel and physical button mode. It clears the edge flag but leaves
         * the ball flag and floatingActive as they are.
         */
        suspend fun disableFloatingBall(
            service: ServiceFloatingBall,
            checkAccessibility: Boolean
        ) {
            service.controller?.disable()
            ContextRegistry.isEdgePanelActive = false
            ServiceAppAccessibility.physicalButtonMode = false
            if (checkAccessibility) {
                // Suspends until the work has finished on the main thread.
                CoroutineLauncher.runWithContext(FloatingBallCoroutine(service, null, 0), Dispatchers.Main)
            }
        }
    }

    /**
     * API 34+ declares the special-use foreground type; older versions use the types declared in
     * the manifest.
     */
    override fun foregroundTypeFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        } else {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
        }
    /**
     * Set to null by clearWindow and rebuilt on demand by showFloatingBall.
     */
    var floatingWindow: ServiceSessionManager? = null
    @JvmField var controller: EdgePanelManager? = null
    var dataSource: AdConfigStore? = null


    /**
     * The three receivers differ only by their mode number. The foreground and premium receivers
     * go to BroadcastQueue; the config receiver is registered with the system in onCreate.
     */
    val foregroundReceiver = ServiceEventReceiver(this, 1)
    val configReceiver = ServiceEventReceiver(this, 0)

    val premiumReceiver = ServiceEventReceiver(this, 2)

    fun clearWindow() {
        // The manager is released and then dropped, so the next show builds a fresh one instead of
        // reusing a released instance.
        floatingWindow?.release()
        floatingWindow = null
        ContextRegistry.isBallShowing = false
    }

    /**
     * Returns true if any profile has an enabled, non-empty excluded-app list or auto-show list.
     * For example, excluded enabled with an empty list but auto-show enabled with one app gives
     * true. A missing store or a non-list result gives false.
     */
    suspend fun hasVisibleItems(): Boolean {
         val ds = dataSource ?: return false
         val profiles = ds.loadEdgeConfigs() as? List<EdgeTriggerConfig> ?: return false
        return profiles.any { profile ->
             (profile.excludedAppsEnabled && !profile.excludedApps.isNullOrEmpty()) ||
             (profile.autoShowAppsEnabled && !profile.autoShowApps.isNullOrEmpty())
        }
    }

    suspend fun showFloatingBall(
        showConfetti: Boolean,
        isFirstLaunch: Boolean,
        initialX: Int,
        initialY: Int
    ): Boolean {
        // Without overlay permission it returns early and leaves isBallShowing unchanged.
        if (!ContextUtils.canDrawOverlays(this)) return false
        floatingWindow ?: run {
            floatingWindow = ServiceSessionManager(
                this,
                Dispatchers.IO,
                serviceScope
            )
        }
        val window = floatingWindow
        ContextRegistry.isBallShowing = if (window == null) {
            false
        } else {
            // The flag stores the manager's result, so callers and the return value agree.
            ServiceSessionManager.startEnabledFeatures(window, showConfetti, false, isFirstLaunch, initialX, initialY)
        }
        return ContextRegistry.isBallShowing
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Android reports portrait as 1 and landscape as 2. This value goes to the session manager
        // and is compared with the controller's last rotation.
        val orientation = newConfig.orientation
        floatingWindow?.broadcastState(orientation)
        controller?.let { c ->
            c.currentMenuPanel?.onConfigurationChanged(newConfig)
            val newOrientation = newConfig.orientation
            // A lastRotation of -1 means no rotation is recorded yet. For example, going from 1 to
            // 2 stores 2 and launches the rotation coroutine, while a repeated 2 launches nothing.
            if (c.lastRotation == -1 || newOrientation != c.lastRotation) {
                c.lastRotation = newConfig.orientation
                c.scope?.let {
                     CoroutineLauncher.launch(
                        it,
                        Dispatchers.Main,
                        null,
                        ErrorReportBlock(c, null, 3),
                        2
                    )
                }
            }
        }
        // Views are repositioned on every configuration change, not only when the rotation
        // changes.
        controller?.refreshViewPositions()
        val win = floatingWindow
        // Handlers receive the change only while the manager still has its service attached.
        if (win != null && win.service != null) {
            win.handlers.forEach { (_, profileMgr) ->
                profileMgr.onConfigurationChanged(newConfig)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The flags are reset before any window exists, so stale values from an earlier instance
        // are cleared.
        ContextRegistry.floatingActive = true
        ContextRegistry.isBallShowing = false
        ContextRegistry.isEdgePanelActive = false
        floatingWindow = ServiceSessionManager(
            this,
            Dispatchers.IO,
            serviceScope
        )
        instance = this
        val store = AdConfigStore(this)
        dataSource = store
        // The controller needs the store, so it is built after it. The pending enable state and
        // config are applied here, once.
        controller = EdgePanelManager(this, store).apply {
            updatePreviewState(pendingEnable, pendingConfig, null)
        }
        CoroutineLauncher.launch(
            serviceScope,
            null,
            null,
            MultiTaskCoroutine(
                store,
                this,
                null,
                19
            ),
            3
        )
        BroadcastQueue.getInstance(this)
            .register(
                foregroundReceiver,
                IntentFilter("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED")
            )
        BroadcastQueue.getInstance(this)
            .register(
                premiumReceiver,
                IntentFilter("com.obvania.buttonmaster.free.ActivityBase.action.UPDATE_PREMIUM_STATE")
            )
        try {
            // A registration failure is ignored. The matching unregister in onDestroy is guarded
            // in the same way.
            registerReceiver(
                configReceiver,
                IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
            )
        } catch (e: Exception) {
        }
        CoroutineLauncher.launch(
            serviceScope,
            null,
            null,
            FloatingBallCoroutine(this, null, 1),
            3
        )
    }

    override fun onDestroy() {
        // Each unregister has its own guard, so one failure does not skip the remaining cleanup.
        try {
            BroadcastQueue.getInstance(this)
                .unregister(foregroundReceiver)
        } catch (e: Exception) {
        }
        try {
            BroadcastQueue.getInstance(this)
                .unregister(premiumReceiver)
        } catch (e: Exception) {
        }
        try {
            unregisterReceiver(configReceiver)
        } catch (e: Exception) {
        }
        // The controller is disabled before its reference is dropped, and the window is cleared
        // before the flags are reset.
        controller?.disable()
        controller = null
        dataSource = null
        clearWindow()
        ContextRegistry.floatingActive = false
        ContextRegistry.isEdgePanelActive = false
        ContextRegistry.isBallShowing = false
        instance = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no notification built, the service does not call startForeground but still
            // handles the intent.
            val notification = AppHelper.buildBackgroundServiceNotification(this)
            if (notification != null) {
                val mgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val oldId = AppHelper.notificationIdB.get()
                // A new id is used for the foreground notification; the notification under the
                // previous id is cancelled afterward.
                val newId = AppHelper.nextNotificationIdB()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        startForegroundCompat(newId, notification)
                    } catch (ex: ForegroundServiceStartNotAllowedException) {
                        // On API 31+, a refused foreground start hands over to the fallback
                        // launcher at position 0,0 instead of crashing.
                        FloatingBallLauncher.startFloatingBallFallback(this, null, false, 0, 0)
                    }
                } else {
                    startForegroundCompat(newId, notification)
                }
                try { mgr.cancel(oldId) } catch (e: Exception) {}
            }
        }
        // The intent is handled on the main dispatcher's immediate variant, so handleIntent runs
        // at once when already on the main thread, where the ball windows are added.
        CoroutineLauncher.launch(
            serviceScope,
            Dispatchers.Main.immediate,
            null,
            MultiTaskCoroutine(
                intent,
                this,
                null,
                20
            ),
            2
        )

        // START_STICKY lets the system restart the service, and a restart delivers a null intent.
        return START_STICKY
    }

    /**
     * Binding is not supported; clients only start the service.
     */
    override fun onBind(intent: Intent): IBinder? = null
}
