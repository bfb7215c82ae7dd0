/*
 * Inflates a scan-result layout and fills its content text with the text of the result loaded from
 * Preferences, or with null when there is no context or no saved result.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obvania.buttonmaster.R

class QrScanResultUnknownFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(
            R.layout.frg_qr_scan_result_unknown, container, false
        )
        // The double-bang throws if the layout lacks content_text.
        val contentText = view?.findViewById<TextView>(R.id.content_text)!!
        contentText.text = context?.let { Preferences.getInstance(it).loadResult()?.text }
        return view
    }
}
