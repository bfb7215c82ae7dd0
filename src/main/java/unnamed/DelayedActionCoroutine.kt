/*
 * Runs two kinds of delayed UI action as coroutine blocks and offers a helper that writes one long
 * preference. DelayedActionCoroutine is a suspend lambda whose invoke chooses its path by whether
 * the intent field is set. The secondary constructor sets the intent, so those instances hide the
 * floating ball in the current app. The primary constructor leaves it null, so those instances
 * collapse a screen's banner after timeMillis.
 */
package unnamed

import android.content.Intent
import android.view.ViewGroup
import com.obvania.buttonmaster.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * After the wait it acts only if the banner is still flagged as shown, so a banner already
 * dismissed is left alone. The container's minimum height drops to 0 and the flag is cleared
 * before the banner job is cancelled.
 */
suspend fun hideBannerAfterDelay(activity: BaseActivity, group: ViewGroup, timeMillis: Long) {
    delay(timeMillis)
    if (activity.bannerShown) {
        group.minimumHeight = 0
        activity.bannerShown = false
        activity.cancelBannerJob()
    }
}

/**
 * A delayed action as a coroutine block: the banner timeout of a screen (hideBannerAfterDelay on its
 * container), or FloatingBallReceiver's FORCE_HIDE_ICON_CURRENT (hideInCurrentAppAfterIntent).
 */
class DelayedActionCoroutine(
    val timeMillis: Long,
    val activity: BaseActivity?,
    val group: ViewGroup?,
    val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    var intent: Intent? = null
    var controller: FloatingBallController? = null

    /**
     * Passes timeMillis 0 and a null activity and group, and sets intent, so invoke takes the
     * intent branch.
     */
    constructor(intent: Intent, controller: FloatingBallController, continuation: kotlin.coroutines.Continuation<*>?) :
        this(0L, null, null, continuation) {
        this.intent = intent
        this.controller = controller
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val intent = intent
        // The !! assertions depend on the constructor used: intent-built instances carry a
        // controller, and the others carry an activity and a group.
        if (intent != null) {
            hideInCurrentAppAfterIntent(intent, controller!!)
        } else {
            hideBannerAfterDelay(activity!!, group!!, timeMillis)
        }
    }
}

suspend fun hideInCurrentAppAfterIntent(intent: Intent, controller: FloatingBallController) {
    // A missing extra reads as 0. For example, delayTime 3000 waits 3 s and then calls
    // hideFloatingBall, while 0 or a negative value calls hideFloatingBallNow at once. Both paths
    // store HideInCurrentApp = true first.
    val delayTime = intent.getLongExtra("delayTime", 0)
    val settings = controller.overlaySettings
    if (delayTime <= 0) {
        settings.prefs.putBoolean("HideInCurrentApp", true)
        // The hide call is switched to the main dispatcher because it works on the overlay view.
        withContext(Dispatchers.Main) { controller.hideFloatingBallNow() }
    } else {
        delay(delayTime)
        settings.prefs.putBoolean("HideInCurrentApp", true)
        withContext(Dispatchers.Main) { controller.hideFloatingBall() }
    }
}

/**
 * Returns true only when the loader yields non-null preferences and the synchronous commit
 * succeeds. A null result gives false.
 */
suspend fun saveLongPreference(loader: ResourceLoader, key: String, value: Long): Boolean {
    val prefs = loader.getOrLoad() as android.content.SharedPreferences?
    return prefs?.edit()?.putLong(key, value)?.commit() == true
}

// Left out (lead's decision: uncalled): the body loaded a premium screen's selected item through
// SettingsViewModel, EventFlow, LoaderBlock, LoaderAction, FlowOperator and ViewModelScopes (in no file).
suspend fun loadSelectedItem(viewModel: Any?): Unit = throw UnsupportedOperationException("loadSelectedItem")
