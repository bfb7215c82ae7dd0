/*
 * Runs one step of an ad slot's load-and-show state machine, picked by an integer task type,
 * against a shared AdSlotController. Steps chain by enqueueing more AdSlotTask instances on the
 * controller, or by handing them to InitGate.runWhenReady. Timeouts work by re-posting the
 * controller's timeoutRunnable on its handler. Most steps read and write the controller's state
 * (IDLE, LOADING, SHOWN, DESTROYED), retryCount and destroyed flag, and check state first so that
 * a stale task does nothing. Loading claims a per-format entry in AdCacheManager before asking
 * Appodeal to show or cache an ad, and the native branch builds the ad's view tree in code and
 * installs it in the slot's container.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.appodeal.ads.Appodeal
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.nativead.NativeAdViewNewsFeed
import com.appodeal.ads.nativead.NativeIconView
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * One queued step bound to a single controller, with all behaviour in invoke keyed by taskType.
 * Implementing () -> Any? lets an instance be passed anywhere a plain Kotlin function is expected,
 * as with the two callbacks given to InitGate.runWhenReady in step 21.
 */
internal class AdSlotTask(
    private val controller: AdSlotController,
    private val taskType: Int
) : () -> Any? {

    // Builds the timeout task (type 23); the tag is not used.
    constructor(controller: AdSlotController, tag: String) : this(controller, 23)

    /**
     * Runs the step for taskType and returns Unit on every path, including the early return when
     * fetching native ads throws. Any type not listed, whether negative or above 23, falls through
     * to the native-rendering branch at the end.
     */
    override fun invoke(): Any? {
        val slot = controller
        val key = taskType
            when (key) {
                // Type 0 starts a load by queueing step 21 instead of running it inline, so it
                // runs in the controller's queue order.
                0 -> {
                    slot.enqueue(AdSlotTask(slot, 21))
                }
                // Types 1, 4, 5 and 12 only forward onReady to the listener when one is set. They
                // change no state.
                1 -> {
                    val listener = slot.listener
                    if (listener != null) listener.onReady()
                }
                // Type 2 queues the main load step 14. Step 21 passes it to InitGate.runWhenReady
                // together with type 3, which queues the failure step 15.
                2 -> {
                    slot.enqueue(AdSlotTask(slot, 14))
                }
                3 -> {
                    slot.enqueue(AdSlotTask(slot, 15))
                }
                4 -> {
                    val listener = slot.listener
                    if (listener != null) listener.onReady()
                }
                5 -> {
                    val listener = slot.listener
                    if (listener != null) listener.onReady()
                }
                // Type 6 moves a shown, not-destroyed slot back to LOADING, drops its native view,
                // and arms a timeout 2000 ms out. Removing the pending callback first keeps one
                // timeout at most queued. Types 7, 8 and 22 do the same but keep the native view.
                6 -> {
                    if (slot.state == AdSlotState.SHOWN && !slot.destroyed) {
                        slot.state = AdSlotState.LOADING
                        slot.retryCount = 0
                        val nv = slot.nativeView
                        if (nv != null) { AdSlotController.detach(nv); slot.nativeView = null }
                        slot.handler.removeCallbacks(slot.timeoutRunnable)
                        slot.handler.postDelayed(slot.timeoutRunnable, 2_000L)
                    }
                }
                7 -> {
                    if (slot.state == AdSlotState.SHOWN && !slot.destroyed) {
                        slot.state = AdSlotState.LOADING
                        slot.retryCount = 0
                        slot.handler.removeCallbacks(slot.timeoutRunnable)
                        slot.handler.postDelayed(slot.timeoutRunnable, 2_000L)
                    }
                }
                8 -> {
                    if (slot.state == AdSlotState.SHOWN && !slot.destroyed) {
                        slot.state = AdSlotState.LOADING
                        slot.retryCount = 0
                        slot.handler.removeCallbacks(slot.timeoutRunnable)
                        slot.handler.postDelayed(slot.timeoutRunnable, 2_000L)
                    }
                }
                // Types 9, 10 and 13 ask the controller to requestLoad only while LOADING. A late
                // callback therefore cannot restart a slot that has already failed, been shown or
                // been torn down.
                9 -> {
                    if (slot.state == AdSlotState.LOADING) {
                        slot.requestLoad()
                    }
                }
                10 -> {
                    if (slot.state == AdSlotState.LOADING) {
                        slot.requestLoad()
                    }
                }
                // Type 11 sets the destroyed flag, cancels the timeout, detaches the banner or
                // MREC view and releases that format's cache entry. It leaves state unchanged. The
                // flag stops steps 6, 7, 8 and 22 from moving the slot back to LOADING.
                11 -> {
                    slot.destroyed = true
                    slot.handler.removeCallbacks(slot.timeoutRunnable)
                    when (slot.format) {
                        AdFormat2.BANNER -> {
                            val bn = slot.banner
                            if (bn != null) { AdSlotController.detach(bn); slot.banner = null }
                            else slot.banner = null
                            AdCacheManager.removeBanner(slot)
                        }
                        AdFormat2.MREC -> {
                            val mr = slot.mrec
                            if (mr != null) { AdSlotController.detach(mr); slot.mrec = null }
                            else slot.mrec = null
                            AdCacheManager.removeMrec(slot)
                        }
                        AdFormat2.NATIVE, AdFormat2.REWARDED -> {}
                    }
                }
                12 -> {
                    val listener = slot.listener
                    if (listener != null) listener.onReady()
                }
                13 -> {
                    if (slot.state == AdSlotState.LOADING) {
                        slot.requestLoad()
                    }
                }
                // Main load step, acting only while LOADING. For each format, a cleared activity
                // reference ends the attempt with IDLE and onFailed, since no view can be created
                // without an activity.
                14 -> {
                    if (slot.state == AdSlotState.LOADING) {
                        when (slot.format) {
                            AdFormat2.BANNER -> {
                                val act = slot.activityRef.get()
                                if (act == null) {
                                    slot.state = AdSlotState.IDLE
                                    val listener = slot.listener
                                    if (listener != null) listener.onFailed()
                                } else {
                                    // A false claim from AdCacheManager is handled like a missing
                                    // activity: the slot drops to IDLE and the listener gets
                                    // onFailed.
                                    val claimed = AdCacheManager.claimBanner(slot)
                                    if (claimed) {
                                        // The banner view is created and placed only on the first
                                        // attempt, so retries reuse it and only show again. Height
                                        // is bannerHeight when positive; otherwise a bannerHeight
                                        // of 0 or -1 falls back to toPx(act, 50f).
                                        if (slot.banner == null) {
                                            val bv = Appodeal.getBannerView(act)
                                            slot.banner = bv
                                            val h = slot.bannerHeight
                                            slot.placeSlot(h.takeIf { it > 0 } ?: AdSlotController.toPx(act, 50f), bv)
                                        }
                                        // The container is made visible before Appodeal.show, so a
                                        // container that a failure left hidden is shown again.
                                        slot.container?.visibility = android.view.View.VISIBLE
                                        Appodeal.show(act, Appodeal.BANNER_VIEW)
                                    } else {
                                        slot.state = AdSlotState.IDLE
                                        val listener = slot.listener
                                        if (listener != null) listener.onFailed()
                                    }
                                }
                            }
                            AdFormat2.MREC -> {
                                val act = slot.activityRef.get()
                                if (act == null) {
                                    slot.state = AdSlotState.IDLE
                                    val listener = slot.listener
                                    if (listener != null) listener.onFailed()
                                } else {
                                    val claimed = AdCacheManager.claimMrec(slot)
                                    if (claimed) {
                                        // As with the banner, the MREC view is created once per
                                        // slot and placed at a fixed toPx(act, 250f) height.
                                        if (slot.mrec == null) {
                                            val mr = Appodeal.getMrecView(act)
                                            slot.mrec = mr
                                            val h = AdSlotController.toPx(act, 250f)
                                            slot.placeSlot(h, mr)
                                        }
                                        slot.container?.visibility = android.view.View.VISIBLE
                                        Appodeal.show(act, Appodeal.MREC)
                                    } else {
                                        slot.state = AdSlotState.IDLE
                                        val listener = slot.listener
                                        if (listener != null) listener.onFailed()
                                    }
                                }
                            }
                            AdFormat2.REWARDED -> {
                                val act = slot.activityRef.get()
                                if (act == null) {
                                    slot.state = AdSlotState.IDLE
                                    val listener = slot.listener
                                    if (listener != null) listener.onFailed()
                                } else {
                                    // Rewarded ads use the interstitial claim and then only cache
                                    // the video. On success the state stays LOADING, and this step
                                    // invokes no listener callback.
                                    val claimed = AdCacheManager.claimInterstitial(slot)
                                    if (claimed) Appodeal.cache(act, Appodeal.REWARDED_VIDEO)
                                    else {
                                        slot.state = AdSlotState.IDLE
                                        val listener = slot.listener
                                        if (listener != null) listener.onFailed()
                                    }
                                }
                            }
                            AdFormat2.NATIVE -> {
                                val act = slot.activityRef.get()
                                if (act != null) {
                                    // Native loading takes no claim. The slot is added to
                                    // AdCacheManager.refs as a weak reference under the shared
                                    // lock, after pruneRefs, so cleared entries do not pile up.
                                    synchronized(AdCacheManager.lock) {
                                        AdCacheManager.pruneRefs()
                                        AdCacheManager.refs.add(WeakReference(slot))
                                    }
                                    Appodeal.cache(act, Appodeal.NATIVE)
                                } else {
                                    slot.state = AdSlotState.IDLE
                                    val listener = slot.listener
                                    if (listener != null) listener.onFailed()
                                }
                            }
                        }
                    }
                }
                // Type 15 ends a pending load with IDLE and onFailed. It does nothing outside
                // LOADING, so it cannot overwrite a slot that has already loaded or been
                // destroyed.
                15 -> {
                    if (slot.state == AdSlotState.LOADING) {
                        slot.state = AdSlotState.IDLE
                        val listener = slot.listener
                        if (listener != null) listener.onFailed()
                    }
                }
                // Type 16 releases the native cache entry, sets IDLE and reports onClosed,
                // whatever the current state.
                16 -> {
                    AdCacheManager.removeNative(slot)
                    slot.state = AdSlotState.IDLE
                    val listener = slot.listener
                    if (listener != null) listener.onClosed()
                }
                // Type 17 resets the retry counter and cancels the pending timeout before
                // requestLoad, so the next timeout starts again from the shortest backoff.
                17 -> {
                    if (slot.state == AdSlotState.LOADING) {
                        slot.retryCount = 0
                        slot.handler.removeCallbacks(slot.timeoutRunnable)
                        slot.requestLoad()
                    }
                }
                // Type 18 works like 17, but first corrects the MREC height when the view's layout
                // params differ from toPx(act, 250f). Assigning the params back makes the view lay
                // out again. A view with null params is left as it is.
                18 -> {
                    val state = slot.state
                    if (state != AdSlotState.LOADING) { state.toString(); Unit }
                    else {
                        slot.retryCount = 0
                        slot.handler.removeCallbacks(slot.timeoutRunnable)
                        val act = slot.activityRef.get()
                        if (act != null) {
                            val mr = slot.mrec
                            if (mr != null) {
                                val expectedH = AdSlotController.toPx(act, 250f)
                                val lp = mr.layoutParams
                                if (lp != null && lp.height != expectedH) {
                                    lp.height = expectedH; mr.layoutParams = lp
                                }
                            }
                        }
                        slot.requestLoad()
                    }
                }
                // Teardown, skipped when state is already DESTROYED. It releases all three cache
                // entries, detaches every view and drops the container and listener, so later
                // steps have nowhere to render and no one to call. Steps 20 and 21 ignore a
                // DESTROYED slot.
                19 -> {
                    if (slot.state != AdSlotState.DESTROYED) {
                        val stateVal = AdSlotState.DESTROYED
                        slot.state = stateVal
                        slot.destroyed = false
                        slot.handler.removeCallbacks(slot.timeoutRunnable)
                        AdCacheManager.removeBanner(slot)
                        AdCacheManager.removeMrec(slot)
                        AdCacheManager.removeNative(slot)
                        val bn = slot.banner
                        if (bn != null) { AdSlotController.detach(bn); slot.banner = null }
                        val mr = slot.mrec
                        if (mr != null) { AdSlotController.detach(mr); slot.mrec = null }
                        val nv = slot.nativeView
                        if (nv != null) { AdSlotController.detach(nv); slot.nativeView = null }
                        slot.container = null
                        slot.listener = null
                    }
                }
                // Type 20 shows the ad again for a slot that is SHOWN or LOADING. Unlike step 14,
                // it fetches a fresh banner or MREC view each time and replaces the stored
                // reference. If the activity is gone, nothing happens and state is unchanged.
                20 -> {
                    if (slot.state != AdSlotState.DESTROYED) {
                        slot.destroyed = false
                        val s = slot.state
                        if (s == AdSlotState.SHOWN || s == AdSlotState.LOADING) {
                            when (slot.format) {
                                AdFormat2.BANNER -> {
                                    slot.retryCount = 0
                                    val act = slot.activityRef.get()
                                    if (act != null) {
                                        val claimed = AdCacheManager.claimBanner(slot)
                                        if (claimed) {
                                            val bv = Appodeal.getBannerView(act)
                                            slot.banner = bv
                                            val h = slot.bannerHeight
                                            slot.placeSlot(h.takeIf { it > 0 } ?: AdSlotController.toPx(act, 50f), bv)
                                            slot.container?.visibility = android.view.View.VISIBLE
                                            Appodeal.show(act, Appodeal.BANNER_VIEW)
                                        } else {
                                            slot.state = AdSlotState.IDLE
                                            val listener = slot.listener
                                            if (listener != null) listener.onFailed()
                                        }
                                    }
                                }
                                AdFormat2.MREC -> {
                                    slot.retryCount = 0
                                    val act = slot.activityRef.get()
                                    if (act != null) {
                                        val claimed = AdCacheManager.claimMrec(slot)
                                        if (claimed) {
                                            val mr = Appodeal.getMrecView(act)
                                            slot.mrec = mr
                                            slot.placeSlot(AdSlotController.toPx(act, 250f), mr)
                                            slot.container?.visibility = android.view.View.VISIBLE
                                            Appodeal.show(act, Appodeal.MREC)
                                        } else {
                                            slot.state = AdSlotState.IDLE
                                            val listener = slot.listener
                                            if (listener != null) listener.onFailed()
                                        }
                                    }
                                }
                                AdFormat2.NATIVE -> {}
                                AdFormat2.REWARDED -> {
                                    slot.retryCount = 0
                                    AdCacheManager.claimInterstitial(slot)
                                }
                            }
                        }
                    }
                }
                // Start-load step. It is skipped when the slot is DESTROYED, or when it is LOADING
                // with retryCount 0, meaning a fresh load is already in progress.
                21 -> {
                    if (slot.state != AdSlotState.DESTROYED) {
                        val sv = slot.state
                        if (sv != AdSlotState.LOADING || slot.retryCount != 0) {
                            Objects.toString(slot.format)
                            Objects.toString(sv)
                            slot.handler.removeCallbacks(slot.timeoutRunnable)
                            // Retries in progress keep their count: a LOADING slot with retryCount
                            // 2 passes the guard and stays at 2, while a SHOWN or IDLE slot is
                            // reset to 0 before it becomes LOADING.
                            if (slot.state != AdSlotState.LOADING) slot.retryCount = 0
                            val lv = AdSlotState.LOADING
                            slot.state = lv
                            // Loading waits for InitGate, which is handed type 2 (queue load step
                            // 14) and type 3 (queue failure step 15).
                            InitGate.runWhenReady(AdSlotTask(slot, 2), AdSlotTask(slot, 3))
                        }
                    }
                }
                22 -> {
                    if (slot.state == AdSlotState.SHOWN && !slot.destroyed) {
                        slot.state = AdSlotState.LOADING
                        slot.retryCount = 0
                        slot.handler.removeCallbacks(slot.timeoutRunnable)
                        slot.handler.postDelayed(slot.timeoutRunnable, 2_000L)
                    }
                }
                // Timeout step, acting only while LOADING, so a timeout that fires after success
                // or failure is ignored.
                23 -> {
                    val state = slot.state
                    if (state != AdSlotState.LOADING) { state.toString(); Unit }
                    else {
                        val n = slot.retryCount
                        if (n < 3) {
                            // Retry with exponential backoff, at most three times
                            slot.retryCount = n + 1
                            slot.handler.removeCallbacks(slot.timeoutRunnable)
                            // The delay doubles with each retry: n = 0 gives 5000 ms, 1 gives
                            // 10000 ms and 2 gives 20000 ms. The count is raised first, so the
                            // fourth timeout sees n = 3 and gives up. The next timeout is armed
                            // before step 14 is queued, so a stalled retry is also caught.
                            val delay = 5_000L * (1 shl n)
                            slot.handler.postDelayed(slot.timeoutRunnable, delay)
                            slot.enqueue(AdSlotTask(slot, 14))
                        } else {
                            // Giving up resets the counter, cancels the timeout, sets IDLE,
                            // releases the format's cache entry and reports onFailed.
                            slot.retryCount = 0
                            slot.handler.removeCallbacks(slot.timeoutRunnable)
                            slot.state = AdSlotState.IDLE
                            when (slot.format) {
                                AdFormat2.BANNER -> AdCacheManager.removeBanner(slot)
                                AdFormat2.MREC -> AdCacheManager.removeMrec(slot)
                                AdFormat2.REWARDED -> AdCacheManager.removeNative(slot)
                                AdFormat2.NATIVE -> {}
                            }
                            val listener = slot.listener
                            if (listener != null) listener.onFailed()
                        }
                    }
                }
                else -> {
                    // Native rendering branch, acting only while LOADING.
                    val state = slot.state
                    if (state != AdSlotState.LOADING) { state.toString(); Unit }
                    else {
                        // Requests at most one native ad. If the call throws, the slot goes to
                        // IDLE, onFailed is reported and invoke returns at once.
                        val nativeAds = try {
                            Appodeal.getNativeAds(1)
                        } catch (t: Throwable) {
                            t.message
                            slot.state = AdSlotState.IDLE
                            val listener = slot.listener
                            if (listener != null) listener.onFailed()
                            return Unit
                        }
                        // A null or empty result falls through to the failure branch at the end.
                        if (nativeAds != null && nativeAds.isNotEmpty()) {
                            slot.retryCount = 0
                            slot.handler.removeCallbacks(slot.timeoutRunnable)
                            val ad = nativeAds[0]
                            val act = slot.activityRef.get()
                            if (act != null) {
                                // Maps the ad to a weak reference to the slot under the shared
                                // lock, so code handling this ad can find the slot without keeping
                                // it alive.
                                synchronized(AdCacheManager.lock) { AdCacheManager.nativeAdRefs[ad] = WeakReference(slot) }
                                // The news-feed option uses the SDK's ready-made layout. An
                                // exception from registerView is swallowed, so the view is still
                                // stored and installed.
                                if (slot.buttonSource == ButtonSource.NEWS_FEED) {
                                    val nv = NativeAdViewNewsFeed(act)
                                    try { nv.registerView(ad) } catch (t: Exception) { t.message }
                                    slot.nativeView = nv
                                    // The view is detached from any earlier parent, and the
                                    // container is cleared so only this ad shows. -1 and -2 are
                                    // MATCH_PARENT width and WRAP_CONTENT height. requestLoad runs
                                    // only when a container exists.
                                    slot.container?.let { c -> AdSlotController.detach(nv); c.visibility = android.view.View.VISIBLE; c.removeAllViews(); c.addView(nv, ViewGroup.LayoutParams(-1, -2)); slot.requestLoad() }
                                } else {
                                    // Custom layout: a NativeAdView with a rounded, stroked
                                    // background holding one row of icon, text column and
                                    // call-to-action button.
                                    val root = NativeAdView(act)
                                    root.layoutParams = ViewGroup.LayoutParams(-1, -2)
                                    val cornerRadius = AdSlotController.toPx(act, 8f).toFloat()
                                    val rootBg = GradientDrawable()
                                    // Background is the slot colour blended 10% towards white
                                    val bgAlphaF = 0.9f * Color.alpha(slot.backgroundColor) + 0.1f * Color.alpha(-1)
                                    val bgRedF = 0.9f * Color.red(slot.backgroundColor) + 0.1f * Color.red(-1)
                                    val bgGreenF = 0.9f * Color.green(slot.backgroundColor) + 0.1f * Color.green(-1)
                                    val bgBlueF = 0.9f * Color.blue(slot.backgroundColor) + 0.1f * Color.blue(-1)
                                    // Each channel is truncated by toInt. For example, slot
                                    // background 0xFF202020 gives alpha 255 and each of red, green
                                    // and blue 0.9·32 + 0.1·255 = 54.3, which becomes 54.
                                    val bgResult = Color.argb(bgAlphaF.toInt(), bgRedF.toInt(), bgGreenF.toInt(), bgBlueF.toInt())
                                    rootBg.setColor(bgResult)
                                    // cornerRadii takes an x,y pair for each of the four corners,
                                    // hence eight equal values.
                                    rootBg.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                                    rootBg.setStroke(AdSlotController.toPx(act, 1f), slot.strokeColor)
                                    root.background = rootBg
                                    val mainRow = LinearLayout(act)
                                    mainRow.orientation = LinearLayout.HORIZONTAL
                                    mainRow.gravity = Gravity.CENTER_VERTICAL
                                    mainRow.setPadding(AdSlotController.toPx(act, 8f), AdSlotController.toPx(act, 8f),
                                        AdSlotController.toPx(act, 8f), AdSlotController.toPx(act, 8f))
                                    root.addView(mainRow, FrameLayout.LayoutParams(-1, -2))
                                    val iconFrame = FrameLayout(act)
                                    // The icon sits in a fixed 50×50 frame with a 12 right margin,
                                    // and the icon view fills the frame.
                                    val iconLp = LinearLayout.LayoutParams(AdSlotController.toPx(act, 50f), AdSlotController.toPx(act, 50f))
                                    iconLp.setMargins(0, 0, AdSlotController.toPx(act, 12f), 0)
                                    iconFrame.layoutParams = iconLp
                                    mainRow.addView(iconFrame)
                                    val iconView = NativeIconView(act)
                                    iconView.id = View.generateViewId()
                                    iconView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                                    // Clips the icon to the outline given by AdOutlineProvider for
                                    // this slot and activity.
                                    iconView.clipToOutline = true
                                    iconView.outlineProvider = AdOutlineProvider(slot, act, 0)
                                    iconView.visibility = android.view.View.VISIBLE
                                    iconFrame.addView(iconView)
                                    val textCol = LinearLayout(act)
                                    textCol.orientation = LinearLayout.VERTICAL
                                    textCol.gravity = Gravity.CENTER_VERTICAL
                                    // Width 0 with weight 1 lets the text column take whatever
                                    // width the icon and button leave.
                                    textCol.layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
                                    val headRow = LinearLayout(act)
                                    headRow.orientation = LinearLayout.HORIZONTAL
                                    headRow.gravity = Gravity.CENTER_VERTICAL
                                    textCol.addView(headRow, LinearLayout.LayoutParams(-1, -2))
                                    val titleView = TextView(act)
                                    titleView.id = View.generateViewId()
                                    titleView.textSize = 14f
                                    titleView.setTypeface(null, Typeface.BOLD)
                                    titleView.setTextColor(slot.textColor)
                                    titleView.isSingleLine = true
                                    titleView.ellipsize = TextUtils.TruncateAt.END
                                    titleView.text = ad.title
                                    // The title's weight of 1 pushes the badge to the end of the
                                    // head row. A long title is cut to one line with an ellipsis.
                                    titleView.layoutParams = LinearLayout.LayoutParams(0, -2, 1f).apply { setMargins(0, 0, AdSlotController.toPx(act, 6f), 0) }
                                    headRow.addView(titleView)
                                    val badge = TextView(act)
                                    // The badge shows "AD" when adLabel is empty.
                                    badge.text = slot.adLabel.ifEmpty { "AD" }
                                    badge.textSize = 10f
                                    badge.setTextColor(slot.textColor)
                                    badge.alpha = 0.5f
                                    badge.isSingleLine = true
                                    badge.setPadding(AdSlotController.toPx(act, 4f), AdSlotController.toPx(act, 1f),
                                        AdSlotController.toPx(act, 4f), AdSlotController.toPx(act, 1f))
                                    val badgeBg = GradientDrawable()
                                    badgeBg.setColor(Color.TRANSPARENT)
                                    badgeBg.setStroke(AdSlotController.toPx(act, 1f), slot.strokeColor)
                                    badgeBg.setCornerRadius(AdSlotController.toPx(act, 3f).toFloat())
                                    badge.background = badgeBg
                                    headRow.addView(badge, LinearLayout.LayoutParams(-2, -2))
                                    // An attribution view with no text. At 485 it is added to the
                                    // root at size 0×0 and registered with the root.
                                    val attrView = TextView(act)
                                    attrView.id = View.generateViewId()
                                    attrView.visibility = android.view.View.VISIBLE
                                    val descView = TextView(act)
                                    descView.id = View.generateViewId()
                                    descView.textSize = 12f
                                    descView.setTextColor(slot.textColor)
                                    descView.alpha = 0.6f
                                    descView.maxLines = 2
                                    descView.ellipsize = TextUtils.TruncateAt.END
                                    descView.text = ad.description
                                    descView.layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = AdSlotController.toPx(act, 2f) }
                                    textCol.addView(descView)
                                    mainRow.addView(textCol)
                                    val ctaView = TextView(act)
                                    ctaView.id = View.generateViewId()
                                    ctaView.gravity = Gravity.CENTER
                                    ctaView.textSize = 13f
                                    ctaView.setTypeface(null, Typeface.BOLD)
                                    ctaView.setTextColor(slot.ctaTextColor)
                                    ctaView.setPadding(AdSlotController.toPx(act, 14f), AdSlotController.toPx(act, 8f),
                                        AdSlotController.toPx(act, 14f), AdSlotController.toPx(act, 8f))
                                    ctaView.minimumWidth = AdSlotController.toPx(act, 80f)
                                    ctaView.minimumHeight = AdSlotController.toPx(act, 36f)
                                    ctaView.maxLines = 1
                                    ctaView.ellipsize = TextUtils.TruncateAt.END
                                    // A null callToAction falls back to ctaDefault, and to "GO"
                                    // when that is empty. An empty callToAction string is shown as
                                    // it is.
                                    val ctaText = ad.callToAction ?: slot.ctaDefault.ifEmpty { "GO" }
                                    ctaView.text = ctaText
                                    val ctaBg = GradientDrawable()
                                    ctaBg.setColor(slot.ctaColor)
                                    ctaBg.setCornerRadius(AdSlotController.toPx(act, 16f).toFloat())
                                    ctaView.background = ctaBg
                                    mainRow.addView(ctaView, LinearLayout.LayoutParams(-2, -2).apply { setMargins(AdSlotController.toPx(act, 10f), 0, 0, 0) })
                                    root.addView(attrView, ViewGroup.MarginLayoutParams(0, 0))
                                    // Assigns the child views to their NativeAdView roles before
                                    // registerView, which is called with the ad.
                                    root.iconView = iconView
                                    root.titleView = titleView
                                    root.descriptionView = descView
                                    root.callToActionView = ctaView
                                    root.adAttributionView = attrView
                                    try { root.registerView(ad) } catch (t: Exception) { t.message }
                                    slot.nativeView = root
                                    // Installed in the same way as the news-feed view, and the
                                    // container background is also made transparent.
                                    slot.container?.let { c -> AdSlotController.detach(root); c.visibility = android.view.View.VISIBLE; c.removeAllViews(); c.setBackgroundColor(android.graphics.Color.TRANSPARENT); c.addView(root, ViewGroup.LayoutParams(-1, -2)); slot.requestLoad() }
                                }
                            }
                        } else {
                            // No ad was returned: the slot goes to IDLE and the listener gets
                            // onFailed.
                            slot.state = AdSlotState.IDLE
                            val listener = slot.listener
                            if (listener != null) listener.onFailed()
                        }
                    }
                }
            }
        return Unit
    }
}
