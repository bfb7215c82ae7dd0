package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The tap hint of the intro's "try it" slide (SwitchRunnable2 kind 28): a pointing hand drawn over
 * the screen with its tip at (x, y) in the content's coordinates. It goes in parent, or in the
 * activity's content view when parent is null; with removeOnTouch a tap on the hand takes it away.
 */
object TouchHintOverlay {

    @JvmStatic
    fun show(context: Context, parent: ViewGroup?, removeOnTouch: Boolean, x: Int, y: Int): View? {
        val root = parent ?: (context as? Activity)?.findViewById(android.R.id.content) ?: return null
        val hand = ImageView(context)
        hand.setImageResource(DrawableIds2.hand_indicator)
        root.addView(hand, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The hand's top centre is its tip.
        hand.post { hand.translationX = (x - hand.width / 2).toFloat() }
        hand.translationY = y.toFloat()
        if (removeOnTouch) hand.setOnClickListener { root.removeView(hand) }
        return hand
    }
}
