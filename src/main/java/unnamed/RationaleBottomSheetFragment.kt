/*
 * Shows a bottom sheet that explains a required service setup, fills its texts from fragment
 * arguments and reports the user's choice. It reports through optional callbacks and also as a
 * fragment result keyed "request_rationale_result", with a boolean "result_confirmed".
 * onCreateView inflates the layout and builds the binding, onViewCreated fills and wires it, and
 * onStart expands the sheet. The action button and onDismiss share resultSent, so a confirmation
 * is never followed by a cancel report from the same dismissal.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RationaleBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between a successful onCreateView and onDestroyView, which is what the !! uses
     * in onViewCreated rely on.
     */
    var binding: RationaleSheetBinding? = null
    var onConfirmCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    /**
     * Set by the action button before it dismisses, so onDismiss can tell a confirmation from a
     * plain close.
     */
    var resultSent = false

    /**
     * Reports a cancel without reading or setting resultSent. parentFragmentManager throws
     * IllegalStateException when the fragment has no manager, and the catch swallows that, so
     * result delivery is best-effort.
     */
    fun sendCancelResult() {
        onCancelCallback?.invoke()
        try { parentFragmentManager.setFragmentResult("request_rationale_result", Bundle().apply { putBoolean("result_confirmed", false) }) } catch (_: Exception) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), StyleRes.RationaleBottomSheetDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val inflate = inflater.inflate(LayoutRes.dialog_rationale_bottom_sheet, container, false)
        // The variable i is reused for each lookup so a failure message names the missing view's
        // resource. Any missing view logs through Logger2.fail and returns null before the binding
        // is set, so no view is shown and onViewCreated is not called.
        var i = ResourceIds.btnAction
        val btn = inflate.findViewById<Button>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.icon
        val icon = inflate.findViewById<ImageView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.serviceNotFoundHint
        val txtManualHintGuideline = inflate.findViewById<TextView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.serviceNotFoundToggle
        val txtManualToggle = inflate.findViewById<TextView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        // The icon and setupSteps views must exist, or creation aborts, but they are not passed
        // into the binding.
        i = ResourceIds.setupSteps
        val setupSteps = inflate.findViewById<android.widget.LinearLayout>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.textDesc
        val textDesc = inflate.findViewById<TextView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.textFooter
        val textFooter = inflate.findViewById<TextView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.textPrivacy
        val textPrivacy = inflate.findViewById<TextView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.textStep1
        val textStep1 = inflate.findViewById<TextView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.textStep2
        val textStep2 = inflate.findViewById<TextView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.textStep3
        val textStep3 = inflate.findViewById<TextView>(i) ?: null
            ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        i = ResourceIds.textTitle
        // The layout root must be a LinearLayout or the cast throws. The argument order must match
        // RationaleSheetBinding's constructor, with the title view last.
        binding = RationaleSheetBinding(
            inflate as android.widget.LinearLayout,
            btn,
            txtManualHintGuideline,
            txtManualToggle,
            textDesc,
            textPrivacy,
            textStep1,
            textStep2,
            textStep3,
            inflate.findViewById<TextView>(i) ?: null
                ?: return Logger2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(i))).run { null }
        )
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * A swipe, a back press or an outside tap lands here with resultSent false, so the cancel
     * callback and a false result are sent.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        if (!resultSent) {
            onCancelCallback?.invoke()
            try { parentFragmentManager.setFragmentResult("request_rationale_result", Bundle().apply { putBoolean("result_confirmed", false) }) } catch (_: Exception) {}
        }
    }

    override fun onStart() {
        super.onStart()
        // A local copy of the dialog property allows the smart cast to BottomSheetDialog.
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            // The sheet is set to expanded so it opens fully rather than at its peek height
            // (getBehavior creates the behavior on first use).
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply window insets listener
        val paddingLeft = binding!!.rootView.paddingLeft
        val paddingTop = binding!!.rootView.paddingTop
        val paddingRight = binding!!.rootView.paddingRight
        val paddingBottom = binding!!.rootView.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.rootView, PaddingInsetsListener(paddingLeft, paddingTop, paddingRight, paddingBottom))
        // Requests a fresh insets dispatch so the newly attached listener runs now rather than
        // waiting for the next change.
        binding!!.rootView.requestApplyInsets()

        // Missing arguments act as an empty bundle, so title, description and privacy text fall
        // back to empty strings.
        val arguments = arguments ?: Bundle.EMPTY
        val title = arguments.getCharSequence("title") ?: ""
        val desc = arguments.getCharSequence("desc") ?: ""
        val privacy = arguments.getCharSequence("privacy") ?: ""
        // A missing or blank name, such as "  ", falls back to lec_app_name.
        val service = arguments.getCharSequence("service_display_name")?.takeIf { it.isNotBlank() } ?: getString(StringRes.lec_app_name)
        val goBtnTxt = arguments.getString("go_settings_btn_text")
        val appName = getString(StringRes.lec_app_name)

        binding!!.textTitle.text = title
        binding!!.textDesc.text = desc
        binding!!.textPrivacy.text = privacy
        // Steps 1 and 2 are formatted with the service name, and step 3 with the app name.
        binding!!.textStep1.text = getString(StringRes.lec_rationale_generic_step_1, service)
        binding!!.textStep2.text = getString(StringRes.lec_rationale_generic_step_2, service)
        binding!!.textStep3.text = getString(StringRes.lec_rationale_generic_step_3, appName)

        // Manual toggle logic
        binding!!.txtManualToggle.setOnClickListener { if (binding!!.txtManualHintGuideline.visibility == View.GONE) { binding!!.txtManualHintGuideline.visibility = View.VISIBLE } else { binding!!.txtManualHintGuideline.visibility = View.GONE } }

        // A null or empty custom label keeps the button's layout text.
        if (!goBtnTxt.isNullOrEmpty()) binding!!.btnAction.setText(goBtnTxt)
        // The order matters: resultSent is set before dismissAllowingStateLoss so onDismiss skips
        // the cancel report. Dismissing with state loss avoids an exception if state was already
        // saved.
        binding!!.btnAction.setOnClickListener {
            onConfirmCallback?.invoke()
            resultSent = true
            try { parentFragmentManager.setFragmentResult("request_rationale_result", Bundle().apply { putBoolean("result_confirmed", true) }) } catch (_: Exception) {}
            dismissAllowingStateLoss()
        }
    }
}
