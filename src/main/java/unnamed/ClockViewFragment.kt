/*
 * Inflates the fragment's layout and sets up the analog clock view inside it in a fixed order:
 * first the current time from a Calendar, then the dial size and scale, then the second-hand
 * weight, second-hand switch and scroll frequency. Each of the last three settings is followed by
 * a refresh through the view's own scheduler. If the layout has no clock view, each of these steps
 * is skipped and the bare inflated view is returned.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvania.buttonmaster.widget.CustomVectorAnalogClockView
import java.util.Calendar

class ClockViewFragment : Fragment() {
    @JvmField
    var rootView: View? = null

    @JvmField
    var clockView: CustomVectorAnalogClockView? = null

    init {
        ClockViewFragment::class.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(LayoutRes.frg_clock_view4, container, false)
        clockView = rootView?.findViewById<CustomVectorAnalogClockView>(ResourceIds.clockView)

        val calendar = Calendar.getInstance()
        clockView?.let {
            it.calendar = calendar
            it.updateTime()
        }

        clockView?.let {
            it.outerDialAbsoluteSize = 135f
            // The absolute size is divided by the view's chromInset, so an inset of 1.5 gives an
            // outerDialSize of 90.
            it.outerDialSize = 135f / it.chromInset
            val scaleFactor = it.scaleFactor
            it.scaleFactor = scaleFactor
            it.scaleY = it.outerDialSize * scaleFactor
            it.scaleX = scaleFactor * it.outerDialSize
        }

        clockView?.let {
            it.secondHandWeight = 1.0f
            it.refresh(it.scheduler)
        }

        clockView?.let {
            it.secondHandEnabled = true
            it.refresh(it.scheduler)
        }

        clockView?.let {
            it.scrollFrequency = -1
            it.refresh(it.scheduler)
        }

        return rootView
    }

}
