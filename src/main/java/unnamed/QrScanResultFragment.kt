/*
 * Shows the text of the scan result saved in Preferences, inside the geo result layout.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class QrScanResultFragment : Fragment() {
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(
            LayoutRes.frg_qr_scan_result_geo,
            viewGroup,
            false
        )
        // Throws if the inflated layout lacks this view.
        val contentTextView = rootView.findViewById<TextView>(ResourceIds.content_text)!!
        val context = this.context
        // With no context or no saved result, the text becomes null and the view shows nothing.
        contentTextView.text = context?.let { Preferences.getInstance(it).loadResult()?.text }
        return rootView
    }
}
