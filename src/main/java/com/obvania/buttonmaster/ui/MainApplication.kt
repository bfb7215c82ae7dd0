/*
 * Sets up process-wide state as the app's Application subclass. Before the base context is
 * attached, it applies any staged restore, wraps the context with the app locale and, in secondary
 * processes, gives WebView its own data directory suffix. onCreate opens WorkManager, deleting and
 * retrying its database on errors that look like corruption. It then finalizes an applied restore
 * and starts analytics and config loading; in the main process it also registers the activity
 * tracker and launches startup tasks on the shared appScopeMain scope. lazyInit registers
 * broadcast receivers and settings observers, which onTerminate unregisters before it tears down
 * the ServiceHolder client and cancels the scope and channel.
 */
package com.obvania.buttonmaster.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.work.WorkManager
import com.google.android.play.core.splitcompat.SplitCompat
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.AnalyticsInitializer
import unnamed.AppHelper
import unnamed.AppLazyInitializer
import unnamed.AppPreferences2
import unnamed.AppStartupTask
import unnamed.BackgroundStartupTask
import unnamed.BaseApplication
import unnamed.BillingRepository
import unnamed.BroadcastQueue
import unnamed.ChecksumHolder
import unnamed.ConfigSource2
import unnamed.DefaultLazyInitializer
import com.google.common.util.concurrent.ListeningExecutorService
import unnamed.LocaleHelper
import unnamed.Logger3
import unnamed.MenuSettingsMigrator
import unnamed.OneTimePremiumStateRepository
import unnamed.PremiumStateRepository
import unnamed.PremiumStateRepositoryImpl
import unnamed.ProxyDispatcher
import unnamed.RestoreStateReader
import unnamed.RestoreStaging
import unnamed.ServiceHolder
import unnamed.SecureStorageManager
import unnamed.SettingsContentObserver
import unnamed.SettingsProvider
import unnamed.SlowJoggingSettingsRepository
import unnamed.StringResourceIds
import unnamed.SubPremiumStateRepository
import unnamed.SystemEventReceiver
import unnamed.ThemeRegistry
import unnamed.UncaughtExceptionRouter
import unnamed.WebViewProcessHelper
import unnamed.WindowUtils

/** 
 * The primary Application class for the app, responsible for managing global state, 
 * services, and application-level setup logic.
 */
class MainApplication : BaseApplication() {

    /**
     * Last orientation read from WindowUtils. It is set in onCreate and compared in
     * onConfigurationChanged to decide whether an orientation broadcast is sent.
     */
    var mOrientation: Int = 0
    /**
     * Stays false until lazyInit runs, so a configuration change before then is compared against
     * false.
     */
    private var isNightMode: Boolean = false

    /**
     * None of these repository fields is assigned in this class. The provide methods and
     * isPremiumState return whatever other code stores here, or null.
     */
    @JvmField
    var mOneTimePremiumStateRepository: OneTimePremiumStateRepository? = null

    @JvmField
    var mPremiumBillingRepository2: BillingRepository? = null

    @JvmField
    var mPremiumStateRepository: PremiumStateRepository? = null

    @JvmField
    var mSecureStorageManager: SecureStorageManager? = null

    @JvmField
    var mSubPremiumStateRepository: SubPremiumStateRepository? = null

    /**
     * Only receives lifecycle callbacks after onCreate registers it, which happens in the main
     * process alone.
     */
    private val activityTracker = ActivityTracker()
    /**
     * All three receivers are registered in lazyInit and unregistered in onTerminate. The
     * floating-ball one goes through BroadcastQueue rather than the context.
     */
    private val connectivityReceiver = SystemEventReceiver(3)
    private val locationReceiver = SystemEventReceiver(1)
    private val floatingBallReceiver = SystemEventReceiver(2)
    /**
     * Conflated: if several values are sent before a reader takes one, only the latest is kept.
     * Readers therefore learn that something changed, not how often. Closed in onTerminate.
     */
    val systemSettingsChangeChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * Holds only observers whose registration succeeded, so onTerminate unregisters exactly those.
     */
    private val settingsObservers = ArrayList<SettingsContentObserver>()

    /**
     * Kotlin lazy in its default synchronized mode runs each initializer at most once, on the
     * first read of the matching property below, even across threads.
     */
    private val slowJoggingSettingsRepositoryLazy = lazy(AppLazyInitializer(this, 0))
    private val executorServiceLazy = lazy(DefaultLazyInitializer(23))
    private val listeningExecutorServiceLazy = lazy(AppLazyInitializer(this, 1))

    val executorService: ExecutorService
        get() = executorServiceLazy.value as ExecutorService

    val foregroundActName: String?
        get() = activityTracker.currentScreen

    val listeningExecutorService: ListeningExecutorService
        get() = listeningExecutorServiceLazy.value as ListeningExecutorService

    val slowJoggingSettingsRepository: SlowJoggingSettingsRepository
        get() = slowJoggingSettingsRepositoryLazy.value as SlowJoggingSettingsRepository

    /**
     * Reflects activity starts and stops only in the main process, since the tracker is registered
     * nowhere else.
     */
    fun isAppInBackground(): Boolean = activityTracker.startedActivityCount == 0

    /**
     * Returns false when no repository is stored or its holder is null; otherwise it returns the
     * holder's current state. The repository must be a PremiumStateRepositoryImpl and the state a
     * Boolean, or the casts throw.
     */
    fun isPremiumState(): Boolean {
        val repository = mPremiumStateRepository
        if (repository != null) {
            val holder = (repository as PremiumStateRepositoryImpl).stateHolder
            if (holder != null) {
                return holder.state.value as Boolean
            }
        }
        return false
    }

    fun provideOneTimePremiumStateRepository(): OneTimePremiumStateRepository? = mOneTimePremiumStateRepository

    fun providePremiumBillingRepository2(): BillingRepository? = mPremiumBillingRepository2

    fun providePremiumStateRepository(): PremiumStateRepository? = mPremiumStateRepository

    fun provideSubPremiumStateRepository(): SubPremiumStateRepository? = mSubPremiumStateRepository
    
    /**
     * Attaches the base context after applying any pending restore, wraps it with the
     * app locale and sets a per-process WebView data directory suffix.
     */
    public override fun attachBaseContext(base: Context?) {
        // Perform restore logic within a try-catch to ensure the app doesn't crash
        // if the restore staging is locked or corrupted during the first attach.
        if (base != null) {
            try {
                RestoreStaging.applyPendingRestore(base)
            } catch (e: Exception) {
                Logger3.error(CLASSNAME, "Failed to apply pending restore in attachBaseContext: ${e.message}")
                ProxyDispatcher.throwIllegalStateWithCause("Pending restore could not preserve a consistent live state.", e)
                return
            }
        }
        
        // The raw base is stored only when AppHelper has no context yet. After
        // super.attachBaseContext it is overwritten with the locale-wrapped context.
        if (AppHelper.appContext == null && base != null) {
            AppHelper.appContext = base
        }
        val configuration = LocaleHelper.wrapContext(base!!)
        super.attachBaseContext(configuration)
        AppHelper.appContext = configuration

        // Requires API 28, where Application.getProcessName and WebView.setDataDirectorySuffix
        // exist. It also requires the UiFirstLaunch flag to be cleared; the flag defaults to true,
        // so a fresh install skips this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !AppPreferences2.instance.store.prefs.getBoolean("UiFirstLaunch", true)) {
            val currentPackageName = packageName
            val currentProcessName = Application.getProcessName()
            try {
                // In a secondary process named "<package>:remote", the whole process name becomes
                // the suffix; an empty name falls back to "buttonmaster". The main process, whose
                // name equals the package, keeps the default WebView directory.
                if (currentPackageName != currentProcessName) {
                    val suffix = if (TextUtils.isEmpty(currentProcessName)) "buttonmaster" else currentProcessName
                    WebView.setDataDirectorySuffix(suffix)
                    WebViewProcessHelper.deleteStaleWebViewLock(null, this, suffix)
                }
            } catch (e: Exception) {
                Logger3.error(CLASSNAME, e.message)
            }
        }
        // Installs split APK code and resources into the locale-wrapped context, which is the
        // context the app goes on to use.
        SplitCompat.install(configuration)
    }

    override fun onCreate() {
        // Safe manual initialization of WorkManager to handle potential SQLite corruption
        try {
            WorkManager.getInstance(this)
            Logger3.info("WorkManagerSafeHelper", "WorkManager initialized successfully.")
        } catch (e: Exception) {
            // Check if the exception is a database corruption error (IllegalArgument/State or specific column error)
            val exceptionMessage = e.message ?: ""
            // Any IllegalArgumentException or IllegalStateException counts as corruption, as does
            // another exception whose message contains "column" in any case, e.g. "no such COLUMN:
            // state". Anything else is only logged and the database is left in place.
            val isCorruptionError = e is IllegalArgumentException || e is IllegalStateException || exceptionMessage.contains("column", ignoreCase = true)

            if (isCorruptionError) {
                Logger3.error("WorkManagerSafeHelper", "Detected WorkManager database corruption: ${e.javaClass.simpleName} - $exceptionMessage")
                Logger3.warn("WorkManagerSafeHelper", "Attempting to delete WorkManager database: androidx.work.workdb")
                
                val dbName = "androidx.work.workdb"
                // Starts true, so if deleteDatabase returns false and no file exists at the
                // database path, the retry below still runs.
                var cleanupSuccess = true
                
                // 1. Try standard Android cleanup first
                if (deleteDatabase(dbName)) {
                    Logger3.info("WorkManagerSafeHelper", "WorkManager database deleted successfully via context.deleteDatabase().")
                    cleanupSuccess = true
                } else {
                    // 2. Try manual cleanup of the main file
                    val dbFile = getDatabasePath(dbName)
                    if (dbFile != null && dbFile.exists()) {
                        try {
                            // Rename first, then delete the renamed file
                            val tempName = "${dbFile.path}.corrupted_${System.currentTimeMillis()}"
                            if (dbFile.renameTo(File(tempName))) {
                                Logger3.warn("WorkManagerSafeHelper", "Database renamed to corrupted placeholder. Attempting final deletion.")
                                File(tempName).delete()
                                cleanupSuccess = true
                            } else {
                                // Fallback if rename fails, try direct delete on original
                                cleanupSuccess = dbFile.delete()
                            }
                        } catch (finalE: Exception) {
                            Logger3.error("WorkManagerSafeHelper", "Critical failure during manual DB cleanup: $finalE")
                            cleanupSuccess = false
                        }
                    }
                }

                if (cleanupSuccess) {
                    Logger3.info("WorkManagerSafeHelper", "Successfully deleted corrupted WorkManager database. It will be recreated on next access.")
                    try {
                        // Retry access to recreate the database file
                        WorkManager.getInstance(this)
                        Logger3.info("WorkManagerSafeHelper", "WorkManager re-initialized successfully after cleanup.")
                    } catch (reInitE: Exception) {
                        Logger3.error("WorkManagerSafeHelper", "Failed to re-initialize WorkManager even after cleanup: $reInitE")
                    }
                } else {
                    Logger3.error("WorkManagerSafeHelper", "Failed to delete corrupted WorkManager database files.")
                }
            } else {
                // If it's a different exception, log it but avoid deleting the whole DB
                Logger3.error("WorkManagerSafeHelper", "WorkManager initialization failed with non-corruption error: $e")
            }
        }

        ThemeRegistry.initialize(this)
        
        // The value is compared and written under ChecksumHolder.lock, so after this block any
        // reader holding that lock sees exactly this string.
        synchronized(ChecksumHolder.lock) {
             if (ChecksumHolder.checksum != "B6DBB59E27A8C2FEF7A4225E8AF3925B02583B2792680152EDB520F121427A65") {
                ChecksumHolder.checksum = "B6DBB59E27A8C2FEF7A4225E8AF3925B02583B2792680152EDB520F121427A65"
            }
        }

        super.onCreate()
        // The router receives the previously installed default handler, which it wraps rather than
        // discards.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionRouter(Thread.getDefaultUncaughtExceptionHandler(), 0))

        // Replaces the wrapped context stored by attachBaseContext with applicationContext when
        // that is non-null.
        applicationContext?.let { context ->
            AppHelper.appContext = context
        }

        try {
            // State 3: a restore has been applied and still needs to be finalized
            val currentRestoreState = RestoreStateReader.getState(this)
            if (currentRestoreState == 3) {
                // The three steps are chained with &&, so a failure skips the rest. The template
                // id reset comes first, then UiFirstLaunch and Intro are each cleared with a
                // synchronous commit, and all must return true before the staging check runs.
                if (MenuSettingsMigrator.resetNextTemplateId()
                    && AppPreferences2.instance.store.prefs.edit().putBoolean("UiFirstLaunch", false).commit()
                    && SettingsProvider.getInstance().store.prefs.edit().putBoolean("Intro", false).commit()
                ) {
                    val stagingDir = File(filesDir, "restore_staging")
                    // The state is read again here. The pending flag file is deleted only if the
                    // state is still 3 and restore_staging no longer exists. If File.delete
                    // returns false, for instance because the flag is already gone, the restore is
                    // also treated as not completed.
                    val cleanupCompleted = if (RestoreStateReader.getState(this) == 3) {
                        if (!stagingDir.exists()) {
                            File(filesDir, "restore_pending.flag").delete()
                        } else {
                            Log.w("wsa", "markPendingRestoreCompleted: cleanup still pending, keeping APPLIED state.")
                            false
                        }
                    } else {
                        false
                    }

                    if (!cleanupCompleted) {
                        Logger3.error(CLASSNAME, "Failed to finalize applied restore state.")
                    }
                } else {
                    Logger3.error(CLASSNAME, "Failed to finalize applied restore state.")
                }
            }
        } catch (e: Exception) {
            // Any exception from the restore finalization is only logged, and startup continues.
            Logger3.error(CLASSNAME, "Failed to finalize applied restore: " + e.message)
        }

        mOrientation = WindowUtils.getOrientation(this)
        // Analytics and config initialization run in every process, with the main-process flag
        // passed to analytics. The tracker and startup tasks below run only in the main process.
        val isMainProcess = WebViewProcessHelper.isMainProcess(null, applicationContext)
        appScopeMain.launch(Dispatchers.IO, block = AnalyticsInitializer(this, applicationContext, isMainProcess))
        ServiceHolder.getInstance().initConfig(applicationContext)

        if (isMainProcess) {
            registerActivityLifecycleCallbacks(activityTracker)
            appScopeMain.launch(Dispatchers.IO, block = BackgroundStartupTask(this, null, 3))
            // This task runs on appScopeMain's Main dispatcher, while tasks 3 and 0 run on IO.
            // Because of the SupervisorJob, one failing task does not cancel the others.
            appScopeMain.launch { AppStartupTask(this@MainApplication, 2).run() }
            appScopeMain.launch(Dispatchers.IO) { AppStartupTask(this@MainApplication, 0).run() }
        }
    }

    fun lazyInit() {
        // UI_MODE_NIGHT_YES is 0x20, so uiMode 0x21 gives true and 0x11 gives false. Masking with
        // that one bit is enough because UI_MODE_NIGHT_NO is 0x10 and UI_MODE_NIGHT_UNDEFINED is
        // 0.
        isNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) > 0
        
        // The keep-screen-on notification is posted only when the screen timeout is infinite and
        // the notification for that string id is not already showing.
        if (AppHelper.isScreenTimeoutInfinite() && !AppHelper.isNotificationActive(StringResourceIds.lec_click_to_turn_off_feature)) {
             AppHelper.showKeepScreenOnNotification(this)
        }
        
        try {
            // Registered on BroadcastQueue for the floating-ball enable and disable actions. An
            // IllegalArgumentException from registration is ignored.
            BroadcastQueue.getInstance(this).registerReceiver(
                floatingBallReceiver, 
                IntentFilter().apply {
                    addAction("com.obvania.buttonmaster.free.FloatingBallHelper.action.NOTIFY_FB_SERVICE_ENABLED")
                    addAction("com.obvania.buttonmaster.free.FloatingBallHelper.action.NOTIFY_FB_SERVICE_DISABLED")
                }
            )
        } catch (ignored: IllegalArgumentException) {}
        
        // PROVIDERS_CHANGED is registered only on API 28 and later. From API 34 the
        // RECEIVER_EXPORTED flag is passed; earlier levels use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val filter = IntentFilter("android.location.PROVIDERS_CHANGED")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    registerReceiver(locationReceiver, filter, Context.RECEIVER_EXPORTED)
                } else {
                    registerReceiver(locationReceiver, filter)
                }
            } catch (e: Exception) { Logger3.error(CLASSNAME, "registerReceiver PROVIDERS_CHANGED_ACTION") }
        }
        
        try {
            registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        } catch (e: Exception) { Logger3.error(CLASSNAME, "registerReceiver CONNECTIVITY_ACTION") }
        
        // Observers registered with this handler receive onChange on the main thread.
        val handler = Handler(Looper.getMainLooper())
        registerSettingsObserver("accelerometer_rotation", Settings.System.getUriFor("accelerometer_rotation"), handler)
        registerSettingsObserver("location_providers_allowed", Settings.Secure.getUriFor("location_providers_allowed"), handler)
        registerSettingsObserver("airplane_mode_on", Settings.Global.getUriFor("airplane_mode_on"), handler)
        registerSettingsObserver("bluetooth_on", Settings.Global.getUriFor("bluetooth_on"), handler)
        registerSettingsObserver("wifi_on", Settings.Global.getUriFor("wifi_on"), handler)
        
        // Task 1 is launched on the Main dispatcher only after every receiver and observer above
        // has been attempted.
        appScopeMain.launch { AppStartupTask(this@MainApplication, 1).run() }
    }

    /**
     * Watches only the exact URI, since notifyForDescendants is false. On a failed registration
     * the error is logged and the observer is never added to settingsObservers.
     */
    fun registerSettingsObserver(key: String, uri: Uri, handler: Handler) {
        val observer = SettingsContentObserver(handler, this, key)
        try {
            contentResolver.registerContentObserver(uri, false, observer)
            settingsObservers.add(observer)
        } catch (e: Exception) {
            Logger3.error(CLASSNAME, "addSystemSettingsObserver failed for key: $key $e")
        }
    }

    /**
     * Re-wraps AppHelper.appContext with the locale on every change. A night-mode flip refreshes
     * background services. An orientation change broadcasts the new value under "menuOrientation"
     * through the BroadcastQueue of the freshly wrapped context.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val newOrientation = WindowUtils.getOrientation(this)
        // This local shadows the field; this.isNightMode below refers to the stored value.
        val isNightMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) > 0
        val orientationChanged = newOrientation != mOrientation
        mOrientation = newOrientation
        AppHelper.appContext = LocaleHelper.wrapContext(this)
        if (isNightMode != this.isNightMode) {
            this.isNightMode = isNightMode
            AppHelper.refreshBackgroundServices(CLASSNAME, true)
        }
        if (orientationChanged) {
            val intent = Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.UPDATE_ORIENTATION")
            intent.putExtra("menuOrientation", mOrientation)
            BroadcastQueue.getInstance(AppHelper.appContext).sendBroadcast(intent)
        }
    }

    /**
     * The platform does not call onTerminate on production devices, so this teardown runs only
     * where onTerminate is actually invoked.
     */
    override fun onTerminate() {
        super.onTerminate()
        try {
            val resolver = contentResolver
            val iterator = settingsObservers.iterator()
            while (iterator.hasNext()) {
                resolver.unregisterContentObserver(iterator.next())
            }
        } catch (ignored: Exception) {}
        
        // Each unregister has its own try. A receiver that was never registered, because lazyInit
        // did not run or registration failed, therefore does not stop the remaining steps.
        try { unregisterReceiver(connectivityReceiver) } catch(e: Exception) {}
        try { unregisterReceiver(locationReceiver) } catch(e: Exception) {}
        try { BroadcastQueue.getInstance(this).unregisterReceiver(floatingBallReceiver) } catch(e: IllegalArgumentException) {}
        
        val serviceHolder = ServiceHolder.getInstance()
        // Under ServiceHolder's lock, the stored client is deinitialized and cleared, then the
        // second slot's flag is reset to false. Other code synchronizing on the holder sees both
        // changes together.
        synchronized(serviceHolder) {
            val client = serviceHolder.first as ConfigSource2?
            if (client != null) {
                client.deInit()
                serviceHolder.first = null
            }
            (serviceHolder.second as AtomicBoolean).set(false)
        }
        // appScopeMain lives in the companion, so cancelling it stops every task launched on it,
        // and later launches on it in this process will not run.
        appScopeMain.cancel(null)
        systemSettingsChangeChannel.close(null)
    }

    private external fun verifySignature(context: Context, isPaidVersion: Boolean): Boolean

    companion object {
        private const val CLASSNAME = "MainApplication"

        /**
         * Runs once when the companion is initialized. A missing library is only logged, and
         * calling verifySignature would then throw UnsatisfiedLinkError.
         */
        init {
            try {
                System.loadLibrary("integrity_check")
            } catch (e: UnsatisfiedLinkError) {
                Log.e(CLASSNAME, "Failed to load integrity_check library: " + e.message)
            }
        }

        /**
         * Defaults to the Main dispatcher. The SupervisorJob lets one child fail without
         * cancelling its siblings or the scope.
         */
        val appScopeMain: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }
}
