/*
 * Runs many unrelated coroutine bodies through one suspend-lambda class, and caseIndex chooses
 * which body runs. A caller builds an instance that holds what the body needs. invoke then calls
 * create, which makes a fresh copy carrying caseIndex and argument (and, for some cases, taking
 * owner from the invoked value), and runs invokeSuspend on that copy. invokeSuspend casts owner
 * and argument to the types its case expects and does the work, mostly in one pass: filling picker
 * lists, starting Firebase services, finding the newest screenshot, deciding a DataStore
 * migration, and more. owner and argument must have the types their case expects, or the casts
 * throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvania.base.log.LogMgr
import com.obvania.bi.firebase.FirebaseTracker
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.screenshot.ServiceScreenshot
import com.obvania.buttonmaster.ui.ActivityAppPicker
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import com.obvania.buttonmaster.ui.ActivityMediaBrowser
import com.obvania.buttonmaster.ui.ActivityPickerAction
import com.obvania.buttonmaster.ui.MainApplication
import com.obvania.messaging.firebase.FirebaseCloudMessagingProxy

import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.completeWith
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.cancel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.datastore.preferences.MIGRATE_ALL_KEYS

/**
 * Arity 2 goes to the superclass because the lambda takes a value and a continuation. Function2
 * lets a caller start it with invoke(value, continuation), and that path feeds the value into
 * owner for the cases listed under create.
 */
class SuspendTask : SuspendLambda2, Function2<Any?, Any?, Any?> {
    /**
     * Picks the body in create, invoke and invokeSuspend; create passes 0 to 22 on unchanged and
     * turns any other number into 23.
     */
    val caseIndex: Int
    /**
     * Holds either a receiver captured when the task is built or, for cases 0, 5, 6, 7, 8, 9, 12,
     * 13, 14, 18, 19 and 22, the value handed to invoke; create writes that value after
     * construction, which is why this is a var.
     */
    var owner: Any? = null
    /**
     * Captured input of the body, cast in invokeSuspend to whatever the case needs, for example an
     * activity in case 0 or a Set of key names in case 22.
     */
    val argument: Any?

    constructor(owner: Any?, argument: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        // Used where the body works on a receiver fixed at build time, such as an activity or a
        // MediaScanner; create copies owner across for these cases.
        this.caseIndex = index
        this.owner = owner
        this.argument = argument
    }

    /**
     * Leaves owner null; create fills it with the invoked value right after building the copy.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        this.caseIndex = index
        this.argument = argument
    }

    /**
     * Always case 6: the mapper is kept in argument and later applied to the raw connection that
     * owner supplies.
     */
    constructor(completion: Continuation<Any?>?, mapper: (Any?) -> Any?) : super(2, completion) {
        this.caseIndex = 6
        this.argument = mapper
    }

    /**
     * Builds the instance that actually runs, so each invoke works on its own copy. Cases whose
     * body reads the invoked value put it in owner; the rest keep this instance's owner and ignore
     * value. Example: a case 0 task invoked with a list of three items yields a copy whose owner
     * is that list and whose argument is still the activity.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseIndex) {
            0 -> {
                val discriminant = SuspendTask(argument, completion, 0).also { it.owner = value }
                discriminant
            }

            1 -> SuspendTask(owner, argument, completion, 1)
            2 -> SuspendTask(owner, argument, completion, 2)
            3 -> SuspendTask(owner, argument, completion, 3)
            4 -> SuspendTask(owner, argument, completion, 4)
            5 -> {
                val discriminant = SuspendTask(argument, completion, 5).also { it.owner = value }
                discriminant
            }

            6 -> {
                // The cast restores the mapper type the third constructor expects, and owner
                // becomes the invoked value.
                val discriminant = SuspendTask(completion, argument as (Any?) -> Any?).also { it.owner = value }
                discriminant
            }

            7 -> {
                val discriminant = SuspendTask(argument, completion, 7).also { it.owner = value }
                discriminant
            }

            8 -> {
                val discriminant = SuspendTask(argument, completion, 8).also { it.owner = value }
                discriminant
            }

            9 -> {
                val discriminant = SuspendTask(argument, completion, 9).also { it.owner = value }
                discriminant
            }

            10 -> SuspendTask(owner, argument, completion, 10)
            11 -> SuspendTask(owner, argument, completion, 11)
            12 -> {
                val discriminant = SuspendTask(argument, completion, 12).also { it.owner = value }
                discriminant
            }

            13 -> {
                val discriminant = SuspendTask(argument, completion, 13).also { it.owner = value }
                discriminant
            }

            14 -> {
                val discriminant = SuspendTask(argument, completion, 14).also { it.owner = value }
                discriminant
            }

            15 -> SuspendTask(owner, argument, completion, 15)
            16 -> SuspendTask(owner, argument, completion, 16)
            17 -> SuspendTask(owner, argument, completion, 17)
            18 -> {
                val discriminant = SuspendTask(argument, completion, 18).also { it.owner = value }
                discriminant
            }

            19 -> {
                val discriminant = SuspendTask(argument, completion, 19).also { it.owner = value }
                discriminant
            }

            20 -> SuspendTask(owner, argument, completion, 20)
            21 -> SuspendTask(owner, argument, completion, 21)
            22 -> {
                val discriminant = SuspendTask(argument, completion, 22).also { it.owner = value }
                discriminant
            }

            else -> SuspendTask(owner, argument, completion, 23)
        }
    }

    /**
     * Entry point when the task is started as a plain function: p2 must be a Continuation or the
     * cast throws. A fresh copy is made through create, and its body runs at once on the caller's
     * thread.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = this
        val unit = Unit
        val suspendLambda = task.create(p1, p2 as Continuation<Any?>) as SuspendTask
        return when (task.caseIndex) {
            18 -> {
                suspendLambda.invokeSuspend(unit)
                throw NullPointerException()
            }

            // These bodies hand a value back: the mapper's result in 6, a Boolean in 7 and 22, the
            // block's result in 12, the awaited value in 19, and a screenshot path or null in 21;
            // 5 and 11 throw instead.
            5, 6, 7, 11, 12, 19, 21, 22 -> suspendLambda.invokeSuspend(unit)
            else -> {
                // Bodies with no result: whatever invokeSuspend returns is dropped and Unit goes
                // back.
                suspendLambda.invokeSuspend(unit)
                unit
            }
        }
    }

    /**
     * Runs the body chosen by caseIndex. Most cases pass the resumed result to
     * ResultChecks.throwOnFailure first and then work straight through; only 12 and 19 start
     * further coroutine work.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Fallback text for case 20's folder and file path when no value applies.
        val empty = ""
        val unit = Unit
        // Local copy, so after a cast such as argument as ActivityAppPicker the value is
        // smart-cast and later lines like argument.viewModel need no second cast.
        val argument = argument
        when (caseIndex) {
            0 -> {
                // owner is the list passed to invoke, and argument is the app picker activity.
                val discriminant = owner as List<*>
                ResultChecks.throwOnFailure(result)
                val delegate = (argument as ActivityAppPicker).adapter
                // The adapter may not exist yet; then the list is not shown, but the empty state
                // below is still updated.
                if (delegate != null) {
                    delegate.submitList(
                        discriminant as List<OptionItem>,
                        ListenerAdapter(argument, 1)
                    )
                }
                // Gets both the list and the current loading flag, and runs whether or not an
                // adapter was there.
                ActivityAppPicker.updateEmptyState(
                    argument,
                    discriminant,
                    argument.viewModel.loadingFlow.value
                )
                return unit
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                val discriminant2 = owner as ActivityBTDevicesPicker
                // argument is an ObjectRef whose element holds the device list, which may still be
                // null.
                var list2 = (argument as Ref.ObjectRef<*>).element as List<*>?
                val set = HashSet<String>()
                // Preselected entries from the launching intent; a missing or empty extra leaves
                // the set empty.
                discriminant2.intent?.getStringArrayListExtra("selectedList")?.let once@{
                    if (it.isEmpty()) {
                        return@once
                    }
                    set.addAll(it)
                }
                // A null list is replaced by the shared empty list, so the adapter and the isEmpty
                // check below get a non-null list.
                if (list2 == null) {
                    list2 = EmptyLists.instance
                }
                // The adapter is assigned before the binding block so that block can attach it to
                // the RecyclerView.
                discriminant2.adapter =
                    DeviceAdapter(discriminant2, list2, set, discriminant2.decorHelper)
                // With no binding no view is set up, but refreshDevices below still runs.
                discriminant2.binding?.let {
                    val recyclerView = it.listView as RecyclerView
                    recyclerView.setHasFixedSize(true)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.setLayoutAnimation(
                        AnimationUtils.loadLayoutAnimation(
                            discriminant2,
                            AnimRes.layout_animation_fall_down
                        )
                    )
                    recyclerView.setLayoutManager(LinearLayoutManager(discriminant2))
                    recyclerView.adapter = discriminant2.adapter
                    val emptyView: View = it.emptyView as RelativeLayout
                    // An empty list shows the empty view with the no-paired-devices text;
                    // otherwise the empty view is hidden.
                    if (list2.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                        (it.emptyText as TextView).setText(StringResourceIds.lec_no_paired_devices)
                    } else {
                        emptyView.visibility = View.GONE
                    }
                }
                // Runs last, after the adapter has been created and, when a binding exists,
                // attached.
                discriminant2.refreshDevices(null, false)
                return unit
            }

            2 -> {
                // owner must be an ActivityBTDevicesPicker; the Intent in argument is handed to
                // its enableBluetoothLauncher.
                ResultChecks.throwOnFailure(result)
                (owner as ActivityBTDevicesPicker).enableBluetoothLauncher.launch(
                    argument as Intent
                )
                return unit
            }

            3 -> {
                ResultChecks.throwOnFailure(result)
                // owner is the captured ActionLabels; when it is null, the user gets a long toast
                // and nothing is picked.
                val actionLabels = owner as ActionLabels?
                val activity2 = argument as ActivityPickerAction
                if (actionLabels == null) {
                    AppHelper.showLongToastNoCancel(
                        activity2,
                        activity2.getString(StringResourceIds.lec_msg_not_support_function)
                    )
                } else {
                    // Otherwise a new item is built from the activity's display place and the
                    // values -1 and 87. The package name fills both the act name and the package
                    // name, and the label becomes the custom name, before the item goes to
                    // onItemPicked.
                    val instance =
                        ButtonItem.createFolderOrAppItem(activity2.buttonDisplayPlace, -1, 87)
                    val label = actionLabels.label
                    val packageName = actionLabels.packageName
                    instance.setCustomName(label)
                    instance.setActName(packageName)
                    instance.setPackageName(packageName)
                    activity2.onItemPicked(instance)
                }
                return unit
            }

            4 -> {
                ResultChecks.throwOnFailure(result)
                val appPickerViewModel = owner as AppPickerViewModel
                // The same list goes both to setApps and into appsState.
                appPickerViewModel.setApps(argument as List<OptionItem>)
                appPickerViewModel.appsState.value = argument
                return unit
            }

            // Left out, created by no built code: 5 is Compose's cursor blink
            // (CursorAnimationState.snapToVisibleAndAnimate), which swaps the state's private animationJob.
            5 -> throw IllegalArgumentException("case $caseIndex")

            6 -> {
                ResultChecks.throwOnFailure(result)
                // The mapper's result is returned as is, and invoke passes it back to the caller.
                return (argument as (Any?) -> Any?).invoke(
                    (owner as androidx.room.coroutines.RawConnectionAccessor).rawConnection
                )
            }

            7 -> {
                ResultChecks.throwOnFailure(result)
                // owner is the invoked value; a null owner, or one that is not a
                // TypedHolderWithSize, gives false. Example: owner priority 3 against argument
                // priority 5 gives true, 6 against 5 gives false, and equal priorities give true.
                val item = owner as PriorityItem?
                return if (item is TypedHolderWithSize
                    && item.priority <= (argument as PriorityItem).priority
                ) true else false
            }

            // Left out (created by no code; what they need is in no file): 8 and 9 store a value
            // and a type name ("metronome" by default) under PreferenceKeys.valueKey/typeKey.
            8, 9 -> throw IllegalArgumentException("case $caseIndex")

            10 -> {
                ResultChecks.throwOnFailure(result)
                val floatingBallController2 = owner as FloatingBallController
                // The long-press label is looked up through the controller's context and sent with
                // the button item; 2002 and 1002L are passed as they stand.
                val string = floatingBallController2.context.getString(StringResourceIds.lec_action_long_press)
                floatingBallController2.onButtonClicked(
                    2002,
                    1002L,
                    string,
                    argument as ButtonItem
                )
                return unit
            }

            // Left out (created by no code): 11 needs ContextUtils.isServiceActive(Service), in no file.
            11 -> throw IllegalArgumentException("case $caseIndex")

            12 -> {
                ResultChecks.throwOnFailure(result)
                val function = argument as Function0<*>
                // Runs the block on this thread, interruptible by cancellation of the parent job
                // (kotlinx's runInterruptible: an interrupt reaches the caller as a
                // CancellationException with the InterruptedException as its cause). It stays in
                // this coroutine's context, so it returns at once with the block's result.
                return (suspend { runInterruptible { function.invoke() } }).startCoroutineUninterceptedOrReturn(this)
            }

            13 -> {
                // owner is the scope passed to invoke; all four jobs below are launched in it.
                val coroutineScope2 = owner as CoroutineScope
                ResultChecks.throwOnFailure(result)
                val controller = argument as ButtonStateController
                // Four VolumeButtonCoroutine jobs, indices 0 to 3, are started one after another
                // with the same options; the body returns right after starting them, without
                // waiting.
                CoroutineLauncher.launchJob(
                    coroutineScope2,
                    null,
                    null,
                    VolumeButtonCoroutine(
                        controller,
                        null,
                        0
                    ),
                    3
                )
                CoroutineLauncher.launchJob(
                    coroutineScope2,
                    null,
                    null,
                    VolumeButtonCoroutine(
                        controller,
                        null,
                        1
                    ),
                    3
                )
                CoroutineLauncher.launchJob(
                    coroutineScope2,
                    null,
                    null,
                    VolumeButtonCoroutine(
                        controller,
                        null,
                        2
                    ),
                    3
                )
                CoroutineLauncher.launchJob(
                    coroutineScope2,
                    null,
                    null,
                    VolumeButtonCoroutine(
                        controller,
                        null,
                        3
                    ),
                    3
                )
                return unit
            }

            14 -> {
                ResultChecks.throwOnFailure(result)
                // owner is the scope passed to invoke.
                val coroutineScope4 = owner as CoroutineScope
                // Lifecycle's own scope registering itself (LifecycleCoroutineScopeImpl.register).
                val lifecycleWatcher = argument as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleWatcher.lifecycle
                // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed
                // lifecycle cancels the scope instead of getting the observer.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleWatcher)
                } else {
                    coroutineScope4.coroutineContext.cancel(
                        null
                    )
                }
                return unit
            }

            15 -> {
                ResultChecks.throwOnFailure(result)
                // The channel is conflated and carries no value: the key that changed only wakes the observer.
                (owner as MainApplication).systemSettingsChangeChannel.trySend(Unit)
                return unit
            }

            16 -> {
                ResultChecks.throwOnFailure(result)
                // A tracker is created only while tracker is null; after a failed attempt it stays
                // null, so a later call tries again.
                val gsonHolder = GsonHolder.getInstance()
                val context = owner as Context
                val bundle = argument as Bundle
                if (gsonHolder.tracker == null) {
                    try {
                        // The tracker is made by reflection; any Exception from creation or init
                        // is logged and leaves tracker null.
                        val iFirebaseTracker =
                            FirebaseTracker::class.java.newInstance() as FirebaseTracker
                        iFirebaseTracker.init(context, bundle)
                        gsonHolder.tracker = iFirebaseTracker
                    } catch (th: Exception) {
                        Logger3.error(
                            "qq",
                            "fail to init FirebaseTracker proxyType "
                        )
                        DialogFactory.logException(
                            th,
                            StringBuilder("fail to init FirebaseTracker "),
                            "qq"
                        )
                    }
                }
                return unit
            }

            17 -> {
                ResultChecks.throwOnFailure(result)
                // Setup runs only while initialized is false.
                val delegate3 = MessagingInitializer.getInstance()
                val context2 = owner as Context
                // The data-message handler: FCMService handles a message itself once one is set.
                val delegate2 = Any()
                if (!delegate3.initialized) {
                    // Only InstantiationException, ClassNotFoundException and
                    // IllegalAccessException are caught here; on those the proxy stays null.
                    var firebaseCloudMessagingProxy: FirebaseCloudMessagingProxy? = null
                    try {
                        firebaseCloudMessagingProxy =
                            FirebaseCloudMessagingProxy::class.java.newInstance() as FirebaseCloudMessagingProxy
                        firebaseCloudMessagingProxy.init(context2)
                    } catch (e: InstantiationException) {
                        LogMgr.Instance()
                            .e("oh1", "init InstantiationException " + e.message)
                    } catch (e2: ClassNotFoundException) {
                        LogMgr.Instance()
                            .e("oh1", "init ClassNotFoundException " + e2.message)
                    } catch (ex: IllegalAccessException) {
                        LogMgr.Instance()
                            .e("oh1", "init IllegalAccessException " + ex.message)
                    }
                    // The proxy is stored even when null, but initialized turns true only with a
                    // proxy, so a failed setup is repeated on the next call.
                    delegate3.proxy = firebaseCloudMessagingProxy
                    if (firebaseCloudMessagingProxy != null) {
                        delegate3.initialized = true
                    }
                    delegate3.handler = delegate2
                }
                // The topic, possibly null, goes to subscribeToTopic only once initialized is
                // true.
                val settings2 = MessagingInitializer.getInstance()
                val topic = argument as String?
                if (settings2.initialized) {
                    (settings2.proxy as FirebaseCloudMessagingProxy).subscribeToTopic(context2, topic)
                }
                return unit
            }

            18 -> {
                ResultChecks.throwOnFailure(result)
                val coroutineScope5 = owner as CoroutineScope
                throw NullPointerException()
            }

            19 -> {
                ResultChecks.throwOnFailure(result)
                // The scope's context must contain a dispatcher (its ContinuationInterceptor); without one,
                // the !! throws before anything is launched.
                val dispatcher =
                    (owner as CoroutineScope).coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
                // Carries the block's outcome, success or failure, from the launched coroutine to
                // this blocking caller.
                val deferred = CompletableDeferred<Any?>()
                // runCatching keeps a thrown exception in the deferred, so it comes back out of
                // await or getCompleted instead of escaping the launched coroutine.
                val runner: suspend CoroutineScope.() -> Any? = {
                    deferred.completeWith(runCatching { CoroutineLauncher.runWithContext(argument!!, EmptyCoroutineContext) })
                }
                val awaiter: suspend CoroutineScope.() -> Any? = { deferred.await() }
                // UNDISPATCHED starts runner on the current thread up to its first suspension;
                // after that it continues on the dispatcher.
                CoroutineLauncher.launch(GlobalScope, dispatcher, CoroutineStart.UNDISPATCHED, runner, 0)
                // Block on the dispatcher until the result is ready, retrying after interrupts
                while (!deferred.isCompleted) {
                    // An InterruptedException is swallowed and the loop checks again; once the
                    // deferred has completed, the loop ends.
                    try {
                        return CoroutineLauncher.runBlocking(dispatcher, awaiter)
                    } catch (e: InterruptedException) {
                    }
                }
                // Reached when the deferred completed without runBlocking returning, such as after
                // an interrupt; returns the stored value or rethrows the stored exception.
                @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
                return deferred.getCompleted()
            }

            20 -> {
                // path is read before the result check and may be null or empty.
                val path = argument as String?
                ResultChecks.throwOnFailure(result)
                val scanner = owner as MediaScanner
                // Cancels the pending check, stops watching and marks the screenshot service as
                // not running before any browser is opened.
                scanner.handler.removeCallbacks(scanner.checkRunnable)
                scanner.stopWatching()
                ServiceScreenshot.setRunning(false)
                ContextRegistry.sendFinishScreenshot(scanner.context)
                // The browser opens only when the result page setting is on.
                if (FeatureSettings.getScreenshotInstance().isResultPage) {
                    val systemWarning = FeatureSettings.getScreenshotInstance().isSystemWarning
                    val treeUri = FeatureSettings.getScreenshotInstance().store.prefs.getString(
                        "SystemScreenshotTreeUri",
                        empty
                    )
                    // Folder: the stored tree URI when there is no system warning and the URI is
                    // set; otherwise the parent of path, or the fallback when path is empty or has
                    // no parent. Example: no tree URI and path /a/Screenshots/s.png give folder
                    // /a/Screenshots.
                    val folder = if (!systemWarning && !TextUtils.isEmpty(treeUri)) {
                        treeUri
                    } else if (TextUtils.isEmpty(path)) {
                        empty
                    } else {
                        File(path).parent ?: empty
                    }
                    // File path: path when there is a system warning or no tree URI, else the
                    // fallback, so with a tree URI and no warning the browser gets only the
                    // folder.
                    val filePath = if (systemWarning || TextUtils.isEmpty(treeUri)) {
                        path
                    } else {
                        empty
                    }
                    ActivityMediaBrowser.openScreenshotBrowser(
                        AppHelper.appContext,
                        folder,
                        filePath,
                        false,
                        true
                    )
                }
                return unit
            }

            21 -> {
                ResultChecks.throwOnFailure(result)
                val mediaScanner = owner as MediaScanner
                // A given URI is queried as is, with no filter; a null one means the whole
                // external images table, filtered by date.
                val uri = argument as android.net.Uri?
                val contentUri = uri ?: android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                // From Android Q the query also asks for DISPLAY_NAME and RELATIVE_PATH, which the
                // second check below reads.
                val projection =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                        arrayOf(
                            android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                            android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                            android.provider.MediaStore.Images.Media.DATE_ADDED
                        )
                    else
                        arrayOf(
                            android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DATE_ADDED
                        )

                // MediaStore keeps DATE_ADDED in seconds, so sinceTime must be in seconds for the
                // date filter to match.
                val selectionArgs =
                    arrayOf(mediaScanner.sinceTime.toString())

                try {
                    // Newest rows come first; a null cursor ends the body with null.
                    val cursor = mediaScanner.context.contentResolver.query(
                        contentUri,
                        projection,
                        if (uri != null) null else "${android.provider.MediaStore.Images.Media.DATE_ADDED} >= ?",
                        if (uri != null) null else selectionArgs,
                        "${android.provider.MediaStore.Images.Media.DATE_ADDED} DESC"
                    ) ?: return null

                    // use closes the cursor on every exit, including the early returns, and only
                    // the first row is ever checked.
                    cursor.use { currentCursor ->
                        if (currentCursor.moveToFirst()) {

                            val dataIndex =
                                currentCursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA)

                            val nameIndex =
                                currentCursor.getColumnIndex(android.provider.MediaStore.Images.Media.DISPLAY_NAME)

                            val relativePathIndex =
                                currentCursor.getColumnIndex(android.provider.MediaStore.Images.Media.RELATIVE_PATH)

                            var lastScreenshot: String? = null

                            // First check: the DATA file path, when that column exists and
                            // isScreenshotPath accepts it.
                            if (dataIndex >= 0) {
                                lastScreenshot =
                                    currentCursor.getString(dataIndex)

                                if (!lastScreenshot.isNullOrEmpty() &&
                                    MediaScanner.isScreenshotPath(lastScreenshot)
                                ) {
                                    return lastScreenshot
                                }
                            }

                            // Second check, on Q and later: relative path and display name joined,
                            // e.g. Pictures/Screenshots/ and s.png give
                            // Pictures/Screenshots/s.png; on a match the DATA value is returned
                            // when that column exists.
                            if (android.os.Build.VERSION.SDK_INT >=
                                android.os.Build.VERSION_CODES.Q
                            ) {

                                val displayName =
                                    if (nameIndex >= 0)
                                        currentCursor.getString(nameIndex)
                                    else ""

                                val relativePath =
                                    if (relativePathIndex >= 0)
                                        currentCursor.getString(relativePathIndex)
                                    else ""

                                val fullPath =
                                    "$relativePath$displayName"

                                if (MediaScanner.isScreenshotPath(fullPath)) {
                                    return if (dataIndex >= 0)
                                        currentCursor.getString(dataIndex)
                                    else
                                        fullPath
                                }
                            }
                        }
                    }

                    // No row, or a first row that fails both checks, gives null.
                    return null
                } catch (e: Exception) {
                    // Any failure while querying or reading is logged and also yields null.
                    DialogFactory.logMessage("Failed to query MediaStore: ", e.message, "rv7")
                    return null
                }
            }

            22 -> {
                ResultChecks.throwOnFailure(result)
                // owner is the Preferences passed to invoke; only the key names are compared.
                val keys = (owner as androidx.datastore.preferences.core.Preferences).asMap().keys
                // The initial capacity is the key count.
                val names = ArrayList<String>(keys.size)
                for (key in keys) {
                    names.add(key.name)
                }
                // argument is the set of requested key names; MIGRATE_ALL_KEYS is recognised by
                // identity with ===, so an equal but separate set is checked key by key.
                val wanted = argument as Set<*>
                // True when every key is requested or a requested key is not stored yet
                if (wanted === MIGRATE_ALL_KEYS) {
                    return true
                }
                // Example: stored keys a and b with wanted a and c give true, since c is missing;
                // wanted a alone gives false, and an empty set that is not MIGRATE_ALL_KEYS also
                // gives false.
                for (element in wanted) {
                    if (!names.contains(element as String)) {
                        return true
                    }
                }
                return false
            }

            // Left out (no code creates it: AsyncActions' SuspendTask(this, uri, inputEvent, null, 29)
            // matches no constructor): the default sent ActionEvents.confirm, in no file, to its owner.
            else -> throw IllegalArgumentException("case $caseIndex")
        }
    }
}
