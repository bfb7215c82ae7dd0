/*
 * Inflates the Wi-Fi scan result screen and shows the text of the result loaded from Preferences.
 * With no attached context or no saved result, the text view is given null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class WifiResultFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.frg_qr_scan_result_wifi, container, false)
        val contentTextView = view.findViewById<TextView>(ResourceIds.content_text)
        val wifiToConnect = context?.let { Preferences.getInstance(it).loadResult() }
        contentTextView.text = wifiToConnect?.text
        return view
    }
}
