/*
 * Shows the text of the saved scan result, loaded through Preferences, in the content text view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import com.obvania.buttonmaster.free.R

internal class QrScanResultFragment2 : Fragment() {
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    val rootView = inflater.inflate(R.layout.frg_qr_scan_result_text, container, false)
    val content = rootView?.findViewById<View>(R.id.content_text) as TextView
    // With no context or no loaded result, the text is set to null, which leaves the view empty.
    val resultText = context?.let { Preferences.getInstance(it).loadResult() }?.text
    content.text = resultText
    return rootView
  }
}
