package unnamed

import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import com.obvania.buttonmaster.ui.MenuPositioningActivity
import kotlin.jvm.internal.Ref

/**
 * kind picks the behaviour: 0 drives the arrow buttons of MenuPositioningActivity, and any other
 * value (an ad SDK's touch handling, not part of this build) does nothing. ref and handler
 * must have the types that kind expects, or the casts throw.
 */
public class RepeatTouchListener(
    @JvmField val callback: KeyEvent.Callback,
    @JvmField val ref: Any,
    @JvmField val handler: Any,
    @JvmField val kind: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val activity = callback as MenuPositioningActivity
                @Suppress("UNCHECKED_CAST")
                val repeatTask = ref as Ref.ObjectRef<Runnable?>
                val handler = this.handler as Handler
                when (event.action) {
                    // Each arrow starts a repeating move of one unit on one axis: up is (0, -1)
                    // and right is (1, 0).
                    MotionEvent.ACTION_DOWN -> {
                        v.isPressed = true
                        val id = v.id
                        if (id == (activity.binding.dpadUpButton as ImageButton).id) {
                            MenuPositioningActivity.postPositionUpdate(repeatTask, activity, handler, 0f, -1f)
                        } else if (id == (activity.binding.dpadDownButton as ImageButton).id) {
                            MenuPositioningActivity.postPositionUpdate(repeatTask,
                                activity,
                                handler,
                                0f,
                                1f)
                        } else if (id == (activity.binding.dpadLeftButton as ImageButton).id) {
                            MenuPositioningActivity.postPositionUpdate(repeatTask,
                                activity,
                                handler,
                                -1f,
                                0f)
                        } else if (id == (activity.binding.dpadRightButton as ImageButton).id) {
                            MenuPositioningActivity.postPositionUpdate(repeatTask,
                                activity,
                                handler,
                                1f,
                                0f)
                        }
                    }

                    // Cancel is handled like up so an interrupted gesture stops the repeat.
                    // Clearing the ref keeps a later release from removing a stale task.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.isPressed = false
                        repeatTask.element?.let { handler.removeCallbacks(it) }
                        repeatTask.element = null
                    }
                }
                // Consuming every event keeps ACTION_UP coming to this listener.
                return true
            }
            else -> {
                // The other kind (an ad SDK's touch handling) is not part of this build.
                return false
            }
        }
    }
}
