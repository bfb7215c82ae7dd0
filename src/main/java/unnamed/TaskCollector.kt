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
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

// The kind selects which collector behaviour this instance performs on the target.
class TaskCollector(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kind 5 sends every emitted value to the channel.
     */
    constructor(channel: SendableChannel) : this(
        channel,
        5
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val items = (target as ButtonListModel).items
                val candidates = (value as List<ButtonItem>).filter {
                    it.itemType() == 1 && !it.payload().isNullOrEmpty()
                }
                if (candidates.isNotEmpty()) {
                    val merged = (items.value as Collection<ButtonItem>).toMutableList()
                    var changed = false
                    // Keys are compared against merged, which already holds items added in this
                    // loop, so duplicates inside value are dropped too. Example: existing (a,1)
                    // and value (a,1),(b,2),(b,2) add (b,2) once.
                    outer@ for (item in candidates) {
                        for (existing in merged) {
                            if (existing.firstKey() == item.firstKey() && existing.secondKey() == item.secondKey()) {
                                continue@outer
                            }
                        }
                        merged.add(item)
                        changed = true
                    }
                    // State is only written when at least one item was added.
                    if (changed) {
                        items.updateState(null, merged)
                    }
                }
            }
            1 -> updateSelectedState(value as Boolean)
            2 -> (target as ActivityEdgePanelSettings).let {
                val state = value as EdgeState
                val globalEnabled = state.isGlobalEnabled
                // Nothing is applied until the state is ready and carries a side config.
                if (state.isReady) {
                    val sideConfig = state.sideConfig
                    if (sideConfig != null) {
                        val sideEnabled = sideConfig.isEnabled()
                        val excludedApps = sideConfig.excludedApps
                        it.leftSideItems = excludedApps ?: emptySet()
                        val autoShowApps = sideConfig.autoShowApps
                        it.rightSideItems = autoShowApps ?: emptySet()
                        // A side counts as enabled only when its flag is set and its app set is
                        // non-empty; null sets became empty above.
                        it.leftEnabled = sideConfig.isExcludedAppsEnabled && it.leftSideItems.isNotEmpty()
                        it.rightEnabled = sideConfig.isAutoShowAppsEnabled && it.rightSideItems.isNotEmpty()
                        // An empty set leaves the previous hidden or shown items in place.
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
                        // Posting to the root view runs the UI update later on that view's message
                        // queue.
                        binding.root.post(UpdateRunnable(binding, featureActive, it, state, sideConfig))
                    }
                }
            }
            3 -> (target as ListenerHolder).run {
                // Attaches only on API level 34 and above.
                if (Build.VERSION.SDK_INT >= 34) {
                    StaticLayoutApi33.attach(inputMethodManager, primary as View)
                }
            }
            4 -> forwardEvent(value as EventPayload)
            5 -> (target as SendableChannel).send(value)
            6 -> (target as CacheStore).let {
                // Refresh is skipped once the state source reports Cancelled.
                if (it.stateSource.currentState() !is Cancelled) {
                    CacheStore.refresh(it, true)
                }
            }
            7 -> dispatchAppEvent(value as AppEvent)
            // A null value is sent as the sentinel.
            8 -> (target as ValueOwner).channel.send(value ?: UnsetValue.SENTINEL)
            9 -> updateSelectedState(value as Boolean)
            10 -> CoroutineLauncher.runWithContext(
                OtherInfoTask(
                    target as FragmentOtherInfo,
                    (value as Number).toLong(),
                    null
                ),
                IoDispatcher.DEFAULT
            )
            11 -> (target as PurchaseSyncTask).state.setValue(value)
            12 -> sendToChannel(value as InputSource2)
            13 -> (target as ChannelSink).accept(Unit)
            14 -> (target as Context).let {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(it, it.getString(StringRes.lec_premium_reward_ad_failed), 0).show()
            }
            15 -> (target as ServiceNotificationListener).let {
                if (ServiceNotificationListener.isListening && it.getBaseContext() != null && ComposeNotificationUtils.isNotificationListenerEnabled(it.getBaseContext())) {
                    CoroutineLauncher.startJob(it.serviceScope, null, null, RefreshTask(it, null, 2), 3)
                }
            }
            16 -> (target as StateSyncHolder).let {
                val p = value as ScopeValue
                it.current = p
                if (it.needsReset) {
                    it.needsReset = false
                    it.reset()
                }
                StateSyncHolder.sync(
                    it,
                    p.payload.key,
                    UpdateKind.GENERAL
                )
            }
            17 -> {
                val count = (value as Number).toInt()
                val state = (target as ItemsHolder).state
                // Retries the compare-and-set until it succeeds; the new count ignores the current
                // value.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, CountState(count)))
            }
            18 -> {
                val update = value as DisplayUpdate
                val state = (target as DisplayStateHolder).state
                // The new state is built from the value read, so a retry after a concurrent write
                // starts from the latest state.
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        TimerState.copyWith(current as TimerState, 0, 0, update.currentValue, update.targetValue, false, false, 103)
                    )
                )
            }
            else -> (target as FloatingBallHolder).controller.update((value as Number).toFloat())
        }
    }

    suspend fun dispatchAppEvent(event: AppEvent) {
        // Handler exceptions are logged and not rethrown.
        try {
            AdConfig.handleAppEvent(target as AdConfig, event)
        } catch (e: Exception) {
            Logger3.log(
                "zg3",
                "app event exception from appEventHandler $e"
            )
        }
    }

    suspend fun sendToChannel(ni: InputSource2) {
        // A send to a closed channel is dropped without error.
        try {
            (target as ChannelOwner).channel.send(ni)
        } catch (_: ClosedSendChannelException) {
        }
    }

    /**
     * Kind 1 takes the activity path and every other kind, such as 9, the fragment path. Both
     * store the value first, then run the two background lookups one after the other.
     */
    suspend fun updateSelectedState(selected: Boolean) {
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

    /**
     * The value reaches events before sink, and sink only gets it after emit returns.
     */
    suspend fun forwardEvent(value: EventPayload) {
        (target as ListHolder).events.emit(value)
        (target as ListHolder).sink.deliver(value)
    }
}
