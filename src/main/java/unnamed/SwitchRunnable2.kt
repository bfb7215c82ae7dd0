package unnamed

import com.obvania.buttonmaster.free.R
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.ui.platform.AndroidComposeView

import com.google.android.material.slider.Slider
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.intro.ActivityAppIntro
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff
import com.obvania.buttonmaster.ui.ActivityFreeformSettings
import com.obvania.buttonmaster.ui.ActivityHelpTranslation
import com.obvania.buttonmaster.ui.ActivityIconPicker
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting
import com.obvania.buttonmaster.ui.ActivityQuickSettings
import com.obvania.qrscanner.ui.ActivityBarcodeScanResult


/**
 * One Runnable type serves many posted jobs: caseId picks the job and target must be the type that
 * case casts to, or run() throws ClassCastException.
 */
class SwitchRunnable2(
    @JvmField val target: Any,
    @JvmField val caseId: Int
) : Runnable {

    override fun run() {
        // Any caseId not listed, including negatives and values above 28, goes to the PendingTask
        // branch at the end.
        when (caseId) {
            0 -> {
                val v = (target as ActivityAccBtnSettings).binding.root as RelativeLayout
                v.requestLayout()
            }

            1 -> {
                val v = (target as ActivityAccessibilitySetup).binding.rootView as RelativeLayout
                v.requestLayout()
            }

            2 -> {
                // The binding may be null here, and then nothing is laid out.
                val v = (target as ActivityBTDevicesPicker).binding?.rootLayout as RelativeLayout?
                v?.requestLayout()
            }

            3 -> {
                val v = (target as ActivityBarcodeScanResult).binding.mainView as RelativeLayout
                v.requestLayout()
            }

            4 -> {
                val activity = target as Activity
                if (activity.isFinishing) return
                val mainHandler = RecreateHelper.mainHandler
                val setTransientBeforeMethod = RecreateHelper.relaunchMethod
                // From API 28 on, and in each fallback below, plain recreate() is used; the
                // reflection path only runs on other levels when the looked-up members exist.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate()
                    return
                }
                if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && setTransientBeforeMethod == null) {
                    activity.recreate()
                    return
                }
                val hasSDK26or27Field =
                    RecreateHelper.performStopMethod != null || RecreateHelper.legacyPerformStopMethod != null
                // Neither stop method was found, so the reflective route cannot be taken.
                if (!hasSDK26or27Field) {
                    activity.recreate()
                    return
                }

                try {
                    val token = RecreateHelper.tokenField.get(activity)
                    if (token != null) {
                        val owner = RecreateHelper.activityThreadField.get(activity)
                        if (owner != null) {
                            val app = activity.application
                            val lifecycleCallbacks = RecreateCallbacks(activity)
                            // Registered before the relaunch call so the callbacks see the
                            // lifecycle events it causes.
                            app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                            // Posted before the call and the cleanup post below; main-handler
                            // posts with no delay run in the order they were posted.
                            mainHandler.post(WindowObserver(1, lifecycleCallbacks, token))
                            val shouldUseEvictWindowParams =
                                (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                            try {
                                if (shouldUseEvictWindowParams) {
                                    val performStopArgs = arrayOf<Any?>(
                                        token,
                                        null,
                                        null,
                                        0,
                                        false,
                                        null,
                                        null,
                                        false,
                                        false
                                    )
                                    // The nine arguments are passed in this exact order; changing
                                    // count or order breaks the reflective call.
                                    setTransientBeforeMethod.invoke(owner, *performStopArgs)
                                } else {
                                    // Below API 26 the callbacks stay registered around a normal
                                    // recreate().
                                    activity.recreate()
                                }
                            } finally {
                                // In finally so the second runnable is posted even when the invoke
                                // throws; the throw then reaches the catch and a plain recreate()
                                // follows.
                                mainHandler.post(
                                    WindowEditSession(
                                        2,
                                        app,
                                        lifecycleCallbacks
                                    )
                                )
                            }
                            return
                        }
                    }
                } catch (t: Throwable) {
                    // fall back to a plain recreate below
                }
                // Reached when the token or owner is null or reflection fails, so the activity is
                // still recreated.
                activity.recreate()
            }

            5 -> {
                (target as ActivityCustomCenterScreenToast).finish()
            }

            6 -> {
                val holder = target as EdgePanelHolder
                holder.previewView.visibility = View.GONE
            }

            7 -> {
                ActivityEdgePanelSettings.showPreviewTooltipIfNeeded(target as ActivityEdgePanelSettings)
            }

            8 -> {
                (target as ActivityFakeScreenOff).apply {
                    findViewById<View>(ResourceIds.unlock_tips).visibility = View.GONE
                    findViewById<View>(ResourceIds.warning_txt).visibility = View.VISIBLE
                    findViewById<View>(ResourceIds.setting_btn).visibility = View.VISIBLE
                    findViewById<View>(ResourceIds.setting_btn).setOnClickListener(SwitchClickListener(this, 2))
                    findViewById<TextView>(ResourceIds.warning_txt).setText(R.string.lec_fake_screen_off_warning)
                }
            }

            9 -> {
                (target as ActivityFreeformSettings).apply {
                    binding.run {
                        (widthLabel as TextView).text = getString(
                            R.string.lec_freeform_width,
                            (widthSlider as Slider).value.toInt()
                        )
                        (heightLabel as TextView).text = getString(
                            R.string.lec_freeform_height,
                            (heightSlider as Slider).value.toInt()
                        )
                        (posXLabel as TextView).text =
                            getString(R.string.lec_freeform_pos_x, (posXSlider as Slider).value.toInt())
                        (posYLabel as TextView).text =
                            getString(R.string.lec_freeform_pos_y, (posYSlider as Slider).value.toInt())
                    }
                }
            }

            10 -> {
                (target as Runnable).run()
            }

            11 -> {
                (target as ActivityHelpTranslation).apply {
                    val listView = binding.listView as ListView
                    val items = adapter.items
                    val context = adapter.activityRef.get()
                    // Stays 0, the top, when the activity reference is gone or no item matches.
                    var selection = 0
                    if (context != null) {
                        val langNeedTranslate = context.getString(R.string.lec_title_language_need_translate)
                        val itemCount = items.size
                        for (itemIndex in 0..<itemCount) {
                            val item = items[itemIndex]
                            // Only items with index 1 whose label equals the string, ignoring
                            // case, qualify; the first match wins.
                            if (item.index == 1 && langNeedTranslate.equals(
                                    item.label,
                                    ignoreCase = true
                                )
                            ) {
                                selection = itemIndex
                                break
                            }
                        }
                    }
                    listView.smoothScrollToPositionFromTop(selection, 0)
                }
            }

            12 -> {
                val iconPickerBinding = (target as ActivityIconPicker).rootBinding
                (iconPickerBinding.contentLayout as RelativeLayout).requestLayout()
            }

            13 -> {
                val settings = target as ActivityLockScreenSettings
                // The warning dialog is shown only while lockScreenWarning is false.
                if (!settings.lockScreenWarning) {
                    val builder = DialogFactory.create(false)
                    builder.setTitleRes(R.string.lec_return_home_when_lock)
                    builder.setMessageText(settings.getString(R.string.lec_warning_delay_time_to_lock))
                    builder.setPositiveButton(android.R.string.ok, DialogClickListener(1), true)
                    builder.show(settings.supportFragmentManager, "warning return home lock dialog")
                }
            }

            14 -> {
                (target as ActivityMultipleFloatingButtonsSettings).showDisplayOverWarning = true
            }

            15 -> {
                (target as ActivityMultipleIconsSetting).apply {
                    iconList.scrollToPosition(iconAdapter.items.size - 1)
                }
            }

            16 -> {
                val quickSettingsBinding = (target as ActivityQuickSettings).binding
                quickSettingsBinding.root.requestLayout()
            }

            // 17 (BidMachine's ad-crid handler) is cut: BidMachine is not served and no built code creates it.

            18 -> {
                (target as AndroidComposeView).apply {
                    // Cleared before the event is checked, so it is reset even if the check below
                    // fails.
                    y0 = false
                    // Throws NullPointerException if no event is stored.
                    val lastEvent = s0!!
                    // Only a stored hover-exit event is dispatched; any other action fails the
                    // state check.
                    if (lastEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                        G(lastEvent)
                    } else {
                        StateChecks.fail("The ACTION_HOVER_EXIT event was not cleared.")
                    }
                }
            }

            19 -> {
                (target as LayoutPass).apply {
                    // Each section is closed in finally so a throw cannot leave a trace section
                    // open.
                    Trace.beginSection("measureAndLayout")
                    try {
                        view.s(true)
                    } finally {
                        Trace.endSection()
                    }
                    Trace.beginSection("checkForSemanticsChanges")
                    try {
                        checkForSemanticsChanges()
                    } finally {
                        Trace.endSection()
                    }
                    // Set only after both steps finish; if either throws, the flag stays true.
                    semanticsCheckScheduled = false
                }
            }

            20 -> {
                (target as SemanticsObserver).apply {
                    // Returns before touching any state when inactive, so previousNodes and
                    // previousRoot keep the last pass.
                    if (!isActive()) return
                    val oldNodes = previousNodes

                    val view = composeView
                    view.s(true)

                    // nodes that existed before but are gone now
                    run {
                        val ids = oldNodes.keys
                        val metadata = oldNodes.metadata
                        val last = metadata.size - 2
                        if (last >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Each metadata word covers eight slots, one byte per slot; this
                                // mask test skips a word only when none of its bytes can pass the
                                // under-128 check below.
                                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                    // Words before the last get 8 slots and the last scanned word
                                    // gets 7; e.g. with last = 3, words 0 to 2 give 8 and word 3
                                    // gives 7, so the scan ends there.
                                    val bitCount = 8 - ((i - last).inv() ushr 31)
                                    for (j in 0 until bitCount) {
                                        // Only a byte under 128 marks a slot that holds an entry;
                                        // the shift below moves the next slot's byte into place.
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot index is word index times 8 plus byte position;
                                            // word 2, byte 5 gives key index 21.
                                            val key = ids[(i shl 3) + j]
                                            // Runs before oldNodes is cleared, so any id from the
                                            // last pass that is no longer present is reported as
                                            // VIEW_DISAPPEAR once.
                                            if (!currentSemanticsNodes().containsKey(key)) {
                                                pendingEvents.add(
                                                    CaptureEvent(
                                                        key,
                                                        currentTimestamp,
                                                        CaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                eventsChannel.trySend(Unit)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (bitCount != 8) break
                                }
                                if (i == last) break
                                i++
                            }
                        }
                    }
                    // The subtree diff runs between the disappearance scan and the text scan,
                    // while previousRoot still holds the last pass.
                    diffSubtree(view.semanticsOwner.a(), previousRoot)

                    // report text changes of the current nodes
                    val newNodes = currentSemanticsNodes()
                    run {
                        val ids = newNodes.keys
                        val metadata = newNodes.metadata
                        val last = metadata.size - 2
                        if (last >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                    val bitCount = 8 - ((i - last).inv() ushr 31)
                                    var j = 0
                                    while (j < bitCount) {
                                        if ((slot and 0xffL) < 128L) {
                                            val id = ids[(i shl 3) + j]
                                            // A key found in newNodes but with no NodeEntry value
                                            // throws instead of being skipped.
                                            val old = oldNodes.get(id) as SemanticsSnapshot?
                                            val value2 = newNodes.get(id) as NodeEntry?
                                            val node = value2?.semanticsNode
                                                ?: throw ExceptionFactory.missingValue("no value for specified key")
                                            val nodeId = node.id
                                            val value3 = node.unmergedConfig.properties
                                            // A node absent from the last pass reports its text
                                            // whenever it has the text property, with no
                                            // comparison.
                                            if (old == null) {
                                                val propKeys = value3.keys
                                                val propMetadata = value3.metadata
                                                val propLast = propMetadata.size - 2
                                                if (propLast >= 0) {
                                                    var propIndex = 0
                                                    while (true) {
                                                        var propSlot = propMetadata[propIndex]
                                                        if ((propSlot.inv() shl 7) and propSlot and -9187201950435737472L
                                                            != -9187201950435737472L
                                                        ) {
                                                            val propCount = 8 - ((propIndex - propLast).inv() ushr 31)
                                                            for (bit in 0 until propCount) {
                                                                if ((propSlot and 0xffL) < 128L) {
                                                                    if (propKeys[(propIndex shl 3) + bit] == PropertyKeys.text) {
                                                                        // Only the first list element is used; when the list
                                                                        // is missing, Kotlin's toString() on null sends the
                                                                        // string "null".
                                                                        val currentList =
                                                                            value3.get(PropertyKeys.text) as List<*>?
                                                                        notifyTextChanged(
                                                                            nodeId,
                                                                            (if (currentList != null) ListUtils.firstOrNull(
                                                                                currentList
                                                                            ) else null).toString()
                                                                        )
                                                                    }
                                                                }
                                                                propSlot = propSlot shr 8
                                                            }
                                                            if (propCount != 8) break
                                                        }
                                                        if (propIndex == propLast) break
                                                        propIndex++
                                                    }
                                                }
                                            } else {
                                                val propKeys = value3.keys
                                                val propMetadata = value3.metadata
                                                val propLast = propMetadata.size - 2
                                                if (propLast >= 0) {
                                                    var propIndex = 0
                                                    while (true) {
                                                        var propSlot = propMetadata[propIndex]
                                                        if ((propSlot.inv() shl 7) and propSlot and -9187201950435737472L
                                                            != -9187201950435737472L
                                                        ) {
                                                            val propCount = 8 - ((propIndex - propLast).inv() ushr 31)
                                                            for (bit in 0 until propCount) {
                                                                if ((propSlot and 0xffL) < 128L) {
                                                                    if (propKeys[(propIndex shl 3) + bit] == PropertyKeys.text) {
                                                                        val beforeList =
                                                                            old.config.properties.get(PropertyKeys.text) as List<*>?
                                                                        val before = if (beforeList != null) ListUtils.firstOrNull(
                                                                            beforeList
                                                                        ) else null
                                                                        val currentList =
                                                                            value3.get(PropertyKeys.text) as List<*>?
                                                                        val current = if (currentList != null) ListUtils.firstOrNull(
                                                                            currentList
                                                                        ) else null
                                                                        // An existing node reports only when the first text
                                                                        // element changed, compared with equals.
                                                                        if (before != current) {
                                                                            notifyTextChanged(nodeId, current.toString())
                                                                        }
                                                                    }
                                                                }
                                                                propSlot = propSlot shr 8
                                                            }
                                                            if (propCount != 8) break
                                                        }
                                                        if (propIndex == propLast) break
                                                        propIndex++
                                                    }
                                                }
                                            }
                                        }
                                        j++
                                        slot = slot shr 8
                                    }
                                    if (bitCount != 8) break
                                }
                                if (i == last) break
                                i++
                            }
                        }
                    }
                    // Cleared only after both diffs above have read the old entries; clearing
                    // earlier would report every node as new and none as gone.
                    oldNodes.clear()

                    // remember the current nodes for the next pass
                    run {
                        val current = currentSemanticsNodes()
                        val ids = current.keys
                        val values = current.values
                        val metadata = current.metadata
                        val last = metadata.size - 2
                        if (last >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                    val bitCount = 8 - ((i - last).inv() ushr 31)
                                    for (j in 0 until bitCount) {
                                        if ((slot and 0xffL) < 128L) {
                                            val index = (i shl 3) + j
                                            val key = ids[index]
                                            val entry = values[index] as NodeEntry
                                            // Rebuilds the snapshot map from the current nodes so
                                            // the next pass diffs against this one.
                                            oldNodes.set(key, SemanticsSnapshot(entry.semanticsNode, currentSemanticsNodes()))
                                        }
                                        slot = slot shr 8
                                    }
                                    if (bitCount != 8) break
                                }
                                if (i == last) break
                                i++
                            }
                        }
                    }
                    previousRoot = SemanticsSnapshot(view.semanticsOwner.a(), currentSemanticsNodes())
                    // Reset last, so a throw anywhere above leaves checkPending set.
                    checkPending = false
                }
            }

            // 21 (Smaato's background-aware handler), 22 (AppIntro's internal step), 23 and 24 (AppLovin's
            // fullscreen activity and native ad) are cut: those libraries are not served and no built code
            // creates these kinds.

            25 -> {
                (target as AdSlotController).execute(ControllerRunnable(target, 21))
            }

            26 -> {
                (target as CounterGate).apply {
                    // The decrement and the completed check happen under one lock so concurrent
                    // calls cannot both see the same count.
                    synchronized(lock) {
                        if (!completed) {
                            // Reaching exactly 0 releases; going below 0 means more calls than
                            // expected and fails with IllegalStateException. Once completed, calls
                            // change nothing.
                            val remaining = --pendingCount
                            if (remaining <= 0L) {
                                if (remaining < 0L) fail(IllegalStateException())
                                else release()
                            }
                        }
                    }
                }
            }

            27 -> {
                ((target as PermissionSlideFragment).activity as? ActivityAppIntro)?.goToNextSlide()
            }

            28 -> {
                (target as TryItSlideFragment).apply {
                    // Any missing context, component or view, or a detached icon, ends the job
                    // with no hint; screen positions are read only from attached views.
                    val ctx = context ?: return@apply
                    val partnerScrollState2 = componentReady ?: return@apply
                    if (!isAdded || view == null) return@apply
                    if (!binding.image.isAttachedToWindow) return@apply
                    val showAt = IntArray(2)
                    binding.image.getLocationOnScreen(showAt)

                    val titleLoc = IntArray(2)
                    binding.title.getLocationOnScreen(titleLoc)
                    // Horizontal centre of the icon relative to componentReady.left; icon at x =
                    // 300, width 80, left 20 gives 300 + 40 - 20 = 320.
                    val anchorX =
                        showAt[0] + (binding.image.measuredWidth / 2) - partnerScrollState2.left
                    // Landscape uses half the icon's centre y: top 400, height 60 gives (400 + 30)
                    // / 2 = 215. Portrait uses the midpoint between the title's bottom and the
                    // icon's top: title at 100, height 40, icon at 300 gives (140 + 300) / 2 =
                    // 220.
                    val anchorY =
                        if (WindowUtils.getOrientation(ctx) == Configuration.ORIENTATION_LANDSCAPE) {
                            (showAt[1] + binding.image.measuredHeight / 2) / 2
                        } else {
                            (titleLoc[1] + binding.title.measuredHeight + showAt[1]) / 2
                        }
                    // hintShown keeps the overlay from showing twice for this fragment; it is set
                    // before the overlay is shown.
                    if (!hintShown) {
                        hintShown = true
                        AppSettings.instance.setFlag(1, true)
                        TouchHintOverlay.show(ctx, null, true, anchorX, anchorY)
                    }
                }
            }

            else -> {
                (target as PendingTask).apply {
                    waitTimeout?.apply {
                        val taskState = state as TaskState
                        // Cancels the timeout only while it is still pending; a finished or
                        // cancelled one is left alone.
                        if (!taskState.isCancelled && !taskState.isDone) {
                            cancel()
                        }
                    }
                    // Cleared in every case, whether or not a timeout existed.
                    scheduledCallback = null
                }
            }
        }
    }
}
