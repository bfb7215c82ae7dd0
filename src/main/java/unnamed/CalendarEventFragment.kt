/*
 * Shows a stored result's text in an inflated calendar-event layout, read through Preferences with
 * the fragment's context; with no context or no loaded result the text view receives null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import com.obvania.buttonmaster.free.R

class CalendarEventFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(R.layout.frg_qr_result_calendar_event, container, false)
        (root.findViewById<View>(R.id.content_text)!! as TextView).text = context?.let {
            Preferences.getInstance(
                it
            )
        }?.loadResult()?.text
        return root
    }
}
