/*
 * Shows the text of the result that Preferences.loadResult returns in the layout's content view;
 * without a context or a stored result the text is set to null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class QrScanResultEmailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.frg_qr_scan_result_email, container, false)
        val contentText = view.findViewById<TextView>(ResourceIds.content_text)
        
        val context = getContext()
        var text: String? = null
        if (context != null) {
            val store = Preferences.getInstance(context)
            val data = store.loadResult()
            if (data != null) {
                text = data.text
            }
        }
        // Assigned even when null, so a missing result clears any text set in the layout.
        contentText.text = text
        
        return view
    }
}
