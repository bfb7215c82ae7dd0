/*
 * Starts and holds one ServiceSessionManager for an accessibility service when intents arrive, and
 * a mutex keeps the intents from overlapping. handleIntent reads the result receiver and the intro
 * and initial-position extras, calls ensureSession only when asked to start, and records the
 * outcome in ContextRegistry.floatingButtonsShown. It then notifies the receiver. ensureSession
 * creates the session lazily through sessionFactory and drops it on any exception, so the next
 * call builds a fresh one.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.ResultReceiver
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex

class AccessibilityRequestHandler(
    private val accessibilityService: ServiceAppAccessibility,
    private val scope: CoroutineScopeHolder
) {
    /**
     * Held for all of handleIntent, so two intents can never both see a null session and create
     * two.
     */
    private val mutex = Mutex()

    @JvmField
    var session: ServiceSessionManager? = null
    private val sessionFactory: (ServiceAppAccessibility, CoroutineDispatcher, CoroutineScope) -> ServiceSessionManager

    suspend fun ensureSession(
        isHandle: Boolean,
        moveX: Int,
        moveY: Int
    ): Boolean {
        return try {
            if (session == null) {
                session = sessionFactory(
                    accessibilityService,
                    Dispatchers.Default,
                    scope
                )
            }

            // Its Boolean result is the return value; isHandle carries the "intro" extra from
            // handleIntent.
            ServiceSessionManager.startEnabledFeatures(session!!, false, false, isHandle, moveX, moveY)
        } catch (e: Exception) {
            AnalyticsUtil.logException("i fb", e)

            // A session that failed to start is released and cleared rather than reused.
            session?.release()
            session = null

            ContextRegistry.floatingButtonsShown = false
            false
        }
    }

    suspend fun handleIntent(intent: Intent, shouldStart: Boolean): Unit? {
        mutex.lock()
        try {
            // The typed getParcelableExtra exists from API 33; older releases need the deprecated
            // untyped form and a cast.
            val resultReceiver = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("resultReceiver", ResultReceiver::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("resultReceiver") as ResultReceiver?
            }
            val isIntro = intent.getBooleanExtra("intro", false)

            var sessionStarted = false
            if (shouldStart) {
                val x = intent.getIntExtra("initialX", 0)
                val y = intent.getIntExtra("initialY", 0)
                sessionStarted = ensureSession(isIntro, x, y)
            }

            // Assigned even when shouldStart is false, which resets the flag to false.
            ContextRegistry.floatingButtonsShown = sessionStarted
            if (sessionStarted) {
                try {
                    session?.disableUnavailable()
                } catch (e2: Exception) {
                    AnalyticsUtil.logException("s fb", e2)
                }
            }
            // Returns null when the intent carried no receiver.
            return resultReceiver?.send(-1, null)
        } finally {
            // Unlocking in finally keeps an exception from leaving the mutex held forever.
            mutex.unlock(null)
        }
    }

    init {
        @Suppress("UNCHECKED_CAST")
        sessionFactory = ComposeBlockRenderer(21) as (ServiceAppAccessibility, CoroutineDispatcher, CoroutineScope) -> ServiceSessionManager
    }
}
