/*
 * Runs one of several floating-icon tasks on a FloatingBallController, chosen by stateIndex,
 * either as a coroutine block or through run(). The cases update the dock mode, set or render the
 * icon image, reload settings, reset the layout, clear a hide flag, fire the long-press button
 * action, drop a custom icon, wait on a long timer and seed stored icon positions. Follow-up work
 * goes to ServiceCoroutine kinds through CoroutineLauncher.runWithContext on the main dispatcher.
 * Cases 5 and 12 re-enter this class with another index. Only case 3 returns a value, a Bitmap or
 * null; the others return Unit.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.obvania.buttonmaster.item.ButtonItem
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * label is a drawable resource id read only by cases 2 and 3. Case 2 leaves the icon unchanged
 * unless the id is positive, and in case 3 a load that throws is caught and yields null.
 */
class CatViewCoroutine(
    private val stateIndex: Int,
    private val catView: FloatingBallController,
    private val label: Int = 0,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    /** The Java callers' form: a coroutine block with their completion slot. */
    constructor(stateIndex: Int, catView: FloatingBallController, completion: Continuation<*>?) :
        this(stateIndex, catView, 0, completion)

    /**
     * The scope is unused, so a launched block and a direct run() call behave alike.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run(): Any? {
        return when (stateIndex) {
            0 -> {
                // Cut: state 0 collected an ad SDK's app-event flow (TaskCollector kind 7 ->
                // AdConfig.handleAppEvent, log tag "zg3"); that SDK is not served and nothing in
                // the build starts state 0.
                Unit
            }
            1 -> {
                // The dock mode is taken from the saved position before the main-thread
                // ServiceCoroutine kind 0 is started.
                catView.dockMode = catView.overlaySettings.pos

                CoroutineLauncher.runWithContext(ServiceCoroutine(0, catView, null), Dispatchers.Main)
                Unit
            }
            2 -> {
                 val imageView: ImageView? = catView.iconView
                 if (imageView != null && label > 0) {
                     imageView.setImageResource(label)
                 }
                 Unit
            }
            3 -> {
                 var bitmap: Bitmap? = null
                 val context: Context? = catView.service
                 if (context != null) {
                     try {
                         val drawable: Drawable? = context.getDrawable(label)
                         if (drawable != null) {
                             // The drawable is rasterised at the icon's current width and height.
                             bitmap = drawable.toBitmap(catView.iconWidth, catView.iconHeight)
                         }
                     } catch (e: Exception) {
                         // a resource that can't be loaded leaves the bitmap null
                     }
                 }
                 bitmap
            }
            4 -> {
                 FloatingBallController.loadSettings(catView)
                 Unit
            }
            5 -> {
                 // Settings are loaded on the controller's own dispatcher through case 4. The icon
                 // is faded only after that returns, back on the caller's context.
                 withContext(catView.dispatcher) { CatViewCoroutine(4, catView).run() }
                 catView.fadeIcon()
                 Unit
            }
            6 -> {
                 catView.setLayoutState(false, true, false, 0, 0)
                 Unit
            }
            7 -> {
                 val settings = catView.overlaySettings
                 // The flag is cleared and ServiceCoroutine kind 2 is started only when the flag
                 // was set; otherwise nothing happens.
                 if (settings.prefs.prefs.getBoolean("HideInCurrentApp", false)) {
                     settings.prefs.putBoolean("HideInCurrentApp", false)
                     CoroutineLauncher.runWithContext(ServiceCoroutine(2, catView, null), Dispatchers.Main)
                 }
                 Unit
            }
            8 -> {
                 catView.setLayoutState(false, true, false, 0, 0)
                 Unit
            }
            9 -> {
                 val item: ButtonItem? = catView.buttonItemProvider.getLongButton(1, catView.serviceId)
                 // The button is looked up on the caller's context, but performAction runs on
                 // Main; a null item is skipped.
                 withContext(Dispatchers.Main) {
                     item?.performAction(1, -1, -1, -1, -1, catView.serviceId, 0L, -1L, catView.service, null, false)
                 }
                 Unit
            }
            10 -> {
                 val service = catView.service
                 if (service != null) {
                     AdHelper.checkBackgroundStatus(service)
                 }
                 Unit
            }
            11 -> {
                 val settings = catView.overlaySettings
                 // The stored ButtonItem is saved without its custom icon before ServiceCoroutine
                 // kind 5 starts on Main.
                 val item = settings.getButtonItem().apply {
                     customIcon = null
                 }
                 settings.saveButtonItem(item)
                 CoroutineLauncher.runWithContext(ServiceCoroutine(5, catView, null), Dispatchers.Main)
                 Unit
            }
            12 -> {
                 // animJob serves as a stop flag, read before the first wait and after every wait.
                 // When it is true, this case returns without running case 11.
                 val animationStopped: AtomicBoolean = catView.animJob
                 if (animationStopped.get()) return Unit

                 // Long.MAX_VALUE marks that no start time is stored, so only the first run
                 // records the current time.
                 if (AppPreferences2.instance.prefs.getLong("AnimatedCat", Long.MAX_VALUE) == Long.MAX_VALUE) {
                     AppPreferences2.instance.prefs.putLong(System.currentTimeMillis(), "AnimatedCat")
                 }

                 // Checks once an hour until the check passes or the animation is stopped.
                 while (true) {
                     // The wait comes before the first check, so even a start time already older
                     // than three days is acted on only after 3,600,000 ms.
                     delay(60 * 60 * 1000L)
                     if (animationStopped.get()) return Unit
                     // More than three days since the stored start time (SuspendTaskLambda kind 10)
                     val isDone = CoroutineLauncher.runWithContext(SuspendTaskLambda(2, null, 10), Dispatchers.Default) as Boolean
                     if (isDone) break
                 }

                 // Once the check passes, case 11 runs on Default and clears the custom icon.
                 withContext(Dispatchers.Default) { CatViewCoroutine(11, catView).run() }
                 Unit
            }
            13 -> {
                 FloatingBallController.loadSettings(catView)
                 Unit
            }
            else -> {
                 // Stores a first icon position when none has been saved yet.
                 val settings = catView.overlaySettings
                 val service = catView.service
                 // Without a service or a window manager, nothing is stored.
                 if (service != null && catView.windowManager != null) {
                     val type = WindowUtils.getOrientation(service)
                     val curRot = catView.getRotation()
                     // IconX3 and IconY3 hold fractions of the screen size, with -1 meaning unset;
                     // the pixel slots from getIconX and getIconY also use -1 for unset.
                     val xDockStart = settings.prefs.prefs.getFloat("IconX3", -1f)
                     val yDockStart = settings.prefs.prefs.getFloat("IconY3", -1f)
                     val xDockHS = settings.getIconX(0).toFloat()
                     val yDockHS = settings.getIconX(1).toFloat()
                     val isPortrait = type != Configuration.ORIENTATION_LANDSCAPE
                     val isLandscape = type == Configuration.ORIENTATION_LANDSCAPE

                     // In hold-swipe mode, the pixel slots are filled only when the slot 0 or slot
                     // 1 x value is unset; the fractions are written only if they are unset as
                     // well.
                     if (settings.isHoldSwipeMode()) {
                         if (xDockHS == -1f || yDockHS == -1f) {
                             if (xDockStart == -1f || yDockStart == -1f) {
                                 // The defaults centre the icon on the right edge, half-way down.
                                 // Example: a 1080 by 2000 screen and a 100 by 100 icon give
                                 // IconX3 = 1030 / 1080 ≈ 0.954 and IconY3 = 950 / 2000 = 0.475.
                                 // The portrait slot gets 1030, 950 and the landscape slot 1950,
                                 // 590. The current orientation uses slot curRot; the other uses
                                 // slot 0 for portrait or slot 1 for landscape.
                                 settings.prefs.putFloat("IconX3", (catView.screenWidth - catView.iconWidth / 2f) / catView.screenWidth)
                                 settings.prefs.putFloat("IconY3", (catView.screenHeight / 2f - catView.iconHeight / 2f) / catView.screenHeight)

                                 settings.setIconX(if (isPortrait) curRot else 0, (catView.screenWidth - catView.iconWidth / 2f).toInt())
                                 settings.setIconY(if (isPortrait) curRot else 0, (catView.screenHeight / 2f - catView.iconHeight / 2f).toInt())
                                 settings.setIconX(if (isLandscape) curRot else 1, (catView.screenHeight - catView.iconWidth / 2f).toInt())
                                 settings.setIconY(if (isLandscape) curRot else 1, (catView.screenWidth / 2f + catView.iconHeight / 2f).toInt())
                             } else {
                                 // Stored fractions are scaled back to pixels. For example, 0.5 on
                                 // a 1080-wide screen with a 100-pixel icon gives 540 - 50 = 490.
                                 // The landscape slot scales by the swapped sides.
                                 settings.setIconX(if (isPortrait) curRot else 0, (catView.screenWidth * xDockStart - catView.iconWidth / 2f).toInt())
                                 settings.setIconY(if (isPortrait) curRot else 0, (catView.screenHeight * yDockStart - catView.iconHeight / 2f).toInt())
                                 settings.setIconX(if (isLandscape) curRot else 1, (catView.screenHeight * xDockStart - catView.iconWidth / 2f).toInt())
                                 settings.setIconY(if (isLandscape) curRot else 1, (catView.screenWidth * yDockStart - catView.iconHeight / 2f).toInt())
                             }
                         }
                     } else if (xDockStart == -1f || yDockStart == -1f) {
                         // Outside hold-swipe mode, only missing fractions are filled, derived
                         // from an existing pixel position: slot 0 in portrait, otherwise the
                         // current rotation's slot. For example, x 590 with a 100-pixel icon on a
                         // 1080-wide screen gives (590 - 50) / 1080 = 0.5.
                         if (settings.getIconX(0) != -1 && settings.getIconY(0) != -1) {
                             if (isPortrait) {
                                 settings.prefs.putFloat("IconX3", (settings.getIconX(0) - catView.iconWidth / 2f) / catView.screenWidth)
                                 settings.prefs.putFloat("IconY3", (settings.getIconY(0) - catView.iconHeight / 2f) / catView.screenHeight)
                             } else {
                                 settings.prefs.putFloat("IconX3", (settings.getIconX(curRot) - catView.iconWidth / 2f) / catView.screenWidth)
                                 settings.prefs.putFloat("IconY3", (settings.getIconY(curRot) - catView.iconHeight / 2f) / catView.screenHeight)
                             }
                         } else {
                             // With neither fractions nor a slot 0 position, the same right-edge
                             // defaults as in hold-swipe mode are written.
                             settings.prefs.putFloat("IconX3", (catView.screenWidth - catView.iconWidth / 2f) / catView.screenWidth)
                             settings.prefs.putFloat("IconY3", (catView.screenHeight / 2f - catView.iconHeight / 2f) / catView.screenHeight)

                             settings.setIconX(if (isPortrait) curRot else 0, (catView.screenWidth - catView.iconWidth / 2f).toInt())
                             settings.setIconY(if (isPortrait) curRot else 0, (catView.screenHeight / 2f - catView.iconHeight / 2f).toInt())
                             settings.setIconX(if (isLandscape) curRot else 1, (catView.screenHeight - catView.iconWidth / 2f).toInt())
                             settings.setIconY(if (isLandscape) curRot else 1, (catView.screenWidth / 2f + catView.iconHeight / 2f).toInt())
                         }
                     }
                 }
                 Unit
            }
        }
    }
}
