/*
 * A FlowCollector whose emit picks one behaviour by kind and applies each value to target, which
 * must have the type that kind casts it to, or the cast throws. The kinds merge picked activities
 * into a picker list, push premium state into an activity or fragment, refresh edge-panel
 * settings, start stylus handwriting, forward values to channels, show a toast or start a
 * notification sync. Kinds 1 and 9 share updateSelectedState, which tells them apart by kind.
 * Unsupported kinds throw IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceNotificationListener
import com.obvania.buttonmaster.ui.BaseActivity
import com.obvania.buttonmaster.ui.FragmentOtherInfo
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.FlowCollector

// The kind selects which collector behaviour this instance performs on the target.
class TaskCollector(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Builds a kind 5 collector, so every emitted value is sent to the channel, suspending while
     * the channel is full.
     */
    constructor(channel: SendChannel<Any?>) : this(
        channel,
        5
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The picked activities join the activity list (installedFlow) that the picker shows.
                val items = (target as ActionPickerViewModel).installedFlow as MutableStateFlow<Any?>
                val candidates = (value as List<ButtonItem>).filter {
                    it.type == 1 && !it.actName.isNullOrEmpty()
                }
                if (candidates.isNotEmpty()) {
                    val merged = (items.value as Collection<ButtonItem>).toMutableList()
                    var changed = false
                    // An item is added only if no entry with the same packageName and actName is
                    // already in merged. Since merged grows as items are added, repeats within
                    // candidates are skipped too. Example: current [A/x] with candidates [A/x,
                    // B/y, B/y] gives [A/x, B/y] and changed true.
                    outer@ for (item in candidates) {
                        for (existing in merged) {
                            if (existing.packageName == item.packageName && existing.actName == item.actName) {
                                continue@outer
                            }
                        }
                        merged.add(item)
                        changed = true
                    }
                    // The flow is written only when something was added, so collectors see no new
                    // list otherwise.
                    if (changed) {
                        items.value = merged
                    }
                }
            }
            1 -> updateSelectedState(value as Boolean)
            2 -> (target as ActivityEdgePanelSettings).let {
                val state = value as EdgeState
                val globalEnabled = state.isGlobalEnabled
                // Nothing is updated until the state is ready and has a side config.
                if (state.isReady) {
                    val sideConfig = state.sideConfig
                    if (sideConfig != null) {
                        val sideEnabled = sideConfig.isEnabled
                        val excludedApps = sideConfig.excludedApps
                        it.leftSideItems = excludedApps ?: emptySet<String>()
                        val autoShowApps = sideConfig.autoShowApps
                        it.rightSideItems = autoShowApps ?: emptySet<String>()
                        // A side counts as enabled only when its config flag is set and its app
                        // set is non-empty; null sets have already become empty sets.
                        it.leftEnabled = sideConfig.excludedAppsEnabled && it.leftSideItems.isNotEmpty()
                        it.rightEnabled = sideConfig.autoShowAppsEnabled && it.rightSideItems.isNotEmpty()
                        // hiddenItems and shownItems keep their previous values when the matching
                        // set is empty.
                        if (it.leftSideItems.isNotEmpty()) {
                            it.hiddenItems = it.leftSideItems
                        }
                        if (it.rightSideItems.isNotEmpty()) {
                            it.shownItems = it.rightSideItems
                        }
                        val featureActive = globalEnabled && sideEnabled
                        Log.d("RotateDebug", "UI Combine State ->")
                        Log.d("RotateDebug", "selectedSide: ${state.selectedSide}")
                        Log.d("RotateDebug", "isGlobalEnabled: $globalEnabled")
                        Log.d("RotateDebug", "isEnabledSide: $sideEnabled")
                        Log.d("RotateDebug", "isFeatureActive: $featureActive")
                        val binding = it.binding
                        // The view update is posted to the root view's queue and runs later on
                        // that view's thread, after this emit has returned.
                        binding.root.post(UpdateRunnable(binding, featureActive, it, state, sideConfig))
                    }
                }
            }
            // Compose's legacy text input: each stylus trigger starts handwriting on the view.
            3 -> (target as InputMethodManagerImpl).run {
                // startStylusHandwriting is called only on API 34 and above; older devices do
                // nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    startStylusHandwriting()
                }
            }
            // Left out (created by no code; what they need is in no file): 4 (ListHolder.events/sink,
            // EventPayload), 10 (OtherInfoTask), 11 (PurchaseSyncTask), 16 (StateSyncHolder, ScopeValue,
            // UpdateKind), 17 (ItemsHolder, CountState), 18 (DisplayStateHolder, DisplayUpdate, TimerState)
            // and the default (FloatingBallHolder).
            4, 10, 11, 16, 17, 18 -> throw IllegalArgumentException("kind $kind")
            5 -> (target as SendChannel<Any?>).send(value)
            // Left out, created by no code: 6 is DataStore's update collector (it needs DataStoreImpl's
            // private inMemoryCache and readDataAndUpdateCache); 7 handed an ad SDK's app events to
            // AdConfig.handleAppEvent (log tag zg3; the SDK is not served, CatViewCoroutine's state 0
            // that created it is cut).
            6, 7 -> throw IllegalArgumentException("kind $kind")
            // A null value is sent as the NULL marker object, so the channel receives only
            // non-null objects.
            8 -> (target as ProducerScope<Any>).channel.send(value ?: NULL)
            9 -> updateSelectedState(value as Boolean)
            12 -> sendToChannel(value)
            // trySend does not suspend and its result is ignored, so a full or closed channel
            // drops the signal; the emitted value itself is never sent.
            13 -> (target as SendChannel<Unit>).trySend(Unit)
            14 -> (target as Context).let {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(it, it.getString(StringRes.lec_premium_reward_ad_failed), 0).show()
            }
            15 -> (target as ServiceNotificationListener).let {
                // The sync is launched only when the listener is connected, has a base context and
                // has notification listener access enabled.
                if (ServiceNotificationListener.connected && it.getBaseContext() != null && ComposeNotificationUtils.isNotificationListenerEnabled(it.getBaseContext())) {
                    CoroutineLauncher.launch(it.scope, null, null, NotificationSyncTask(it, null, 1), 3)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * A closed channel makes send throw ClosedSendChannelException, which is caught, so emit
     * returns normally and the value is lost.
     */
    suspend fun sendToChannel(ni: Any?) {
        try {
            (target as ProducerScope<Any?>).channel.send(ni)
        } catch (_: ClosedSendChannelException) {
        }
    }

    /**
     * Sets the premium state on the target and applies it. Then it runs two SuspendTaskLambda
     * tasks one after the other on Dispatchers.IO and passes selected and both Boolean results to
     * the target's callback, which runs only after both tasks finish.
     */
    suspend fun updateSelectedState(selected: Boolean) {
        // Kind 1 treats target as a BaseActivity; any other kind, which from emit can only be 9,
        // treats it as a BaseInjectFragment.
        if (kind != 1) {
            val fragment = target as BaseInjectFragment
            fragment.premiumState.value = selected
            fragment.setPremiumValue((selected))
            val first = CoroutineLauncher.runWithContext(
                SuspendTaskLambda(2, null, 8),
                kotlinx.coroutines.Dispatchers.IO
            ) as Boolean
            val second = CoroutineLauncher.runWithContext(
                SuspendTaskLambda(2, null, 7),
                kotlinx.coroutines.Dispatchers.IO
            ) as Boolean
            fragment.updatePremiumState(selected, first, second)
        } else {
            val activity = target as BaseActivity
            (activity.premiumState as androidx.compose.runtime.MutableState<Boolean>).value = selected
            activity.applyPremiumState((selected))
            val first = CoroutineLauncher.runWithContext(
                SuspendTaskLambda(2, null, 1),
                kotlinx.coroutines.Dispatchers.IO
            ) as Boolean
            val second = CoroutineLauncher.runWithContext(
                SuspendTaskLambda(2, null, 0),
                kotlinx.coroutines.Dispatchers.IO
            ) as Boolean
            activity.onPremiumStateChanged(selected, first, second)
        }
    }
}
