package unnamed

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** View binding of the permission rationale sheet (layout dialog_rationale_bottom_sheet). */
class RationaleSheetBinding(
    val rootView: LinearLayout,
    val btnAction: Button,
    val txtManualHintGuideline: TextView,
    val txtManualToggle: TextView,
    val textDesc: TextView,
    val textPrivacy: TextView,
    val textStep1: TextView,
    val textStep2: TextView,
    val textStep3: TextView,
    val textTitle: TextView,
)
