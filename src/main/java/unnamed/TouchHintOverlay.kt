package unnamed

import android.content.Context
import android.os.ResultReceiver

/**
 * The intro's "try it" step (SwitchRunnable2 kind 28): starts the floating button in its intro
 * mode at (x, y) in the slide's coordinates (ContextRegistry.startFloatingButtons with intro
 * true): it ripples there until tapped, and the tap broadcasts FINISH_INTRO, which moves the
 * intro on.
 */
object TouchHintOverlay {

    @JvmStatic
    fun show(context: Context, resultReceiver: ResultReceiver?, intro: Boolean, x: Int, y: Int) {
        ContextRegistry.startFloatingButtons(context, resultReceiver, intro, x, y)
    }
}
