/*
 * A dialog that lets the user pick a vibration duration with a slider, and on Android O and later
 * a strength as well, then posts both values to the parent fragment manager under
 * "DialogFragmentVibrateSettings". onCreate reads the starting values from the arguments and
 * builds a binding by looking up each required view. It then sets the title, content, buttons and
 * sliders, attaching intervalN to the duration slider and intervalU to the strength slider.
 * Outside edit mode the result is posted by sendResult. In edit mode it is posted by onDestroy
 * instead, with the duration and strength fields as they stand at that moment.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.obvania.buttonmaster.ui.widget.MySwitchButton

class VibrateSettingsDialog : AlertDialogBuilder(), DialogButtonListener.ResultSender {
    @JvmField
    var binding: VibrateSettingsBinding? = null

    @JvmField
    var vibrator: Vibrator? = null

    // In edit mode the chosen values are handed back to the parent fragment manager on destroy
    @JvmField
    var editMode = false

    /**
     * Falls back to 1 when the argument is missing. It reaches the duration slider clamped to 0
     * through 15.
     */
    @JvmField
    var duration = 1

    /**
     * Falls back to 128 when the argument is missing or is -1. The strength slider covers 0
     * through 255.
     */
    @JvmField
    var strength = 128

    @JvmField
    val intervalN = SliderChangeListener(this, 0)

    @JvmField
    val intervalU = SliderChangeListener(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger3.d("nk2", "onCreate()")
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            duration = bundle.getInt("arg_duration", 1)
            strength = bundle.getInt("arg_strength", 128).takeIf { it != -1 } ?: 128
            editMode = bundle.getBoolean("arg_is_edit_mode", false)
        }

        // This stays null if there is no activity yet or the service is not a Vibrator. Nothing
        // else in onCreate reads it.
        vibrator = activity?.applicationContext?.run {
            getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        val inflater = requireActivity().layoutInflater
        val rootView = inflater.inflate(LayoutRes.dlg_main_vibrate, null, false)

        // Each required view is looked up in turn; missingId holds the one that could not be found
        var missingId = ResourceIds.duration_slider_view
        // The block returns null at the first view that is not found, which leaves missingId on
        // that view's ID for the log below. The title, option and switch views are only checked
        // for presence and are not kept in the binding.
        val newBinding = run {
            val durationSlider = ViewFinder.findChildViewById(missingId, rootView) as Slider? ?: return@run null
            missingId = ResourceIds.duration_title
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            missingId = ResourceIds.duration_value
            val durationValue = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            missingId = ResourceIds.option_text
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            missingId = ResourceIds.strength_default_checkbox
            ViewFinder.findChildViewById(missingId, rootView) as MySwitchButton? ?: return@run null
            missingId = ResourceIds.strength_default_checkbox_group
            val strengthLayout = ViewFinder.findChildViewById(missingId, rootView) as RelativeLayout? ?: return@run null
            missingId = ResourceIds.strength_slider_view
            val strengthSlider = ViewFinder.findChildViewById(missingId, rootView) as Slider? ?: return@run null
            missingId = ResourceIds.strength_title
            val strengthTitle = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            missingId = ResourceIds.test_vibrate_button
            val testVibrateButton = ViewFinder.findChildViewById(missingId, rootView) as MaterialButton? ?: return@run null
            // The layout's root is cast to ScrollView, so any other root type throws here.
            VibrateSettingsBinding(
                rootView as ScrollView,
                durationSlider,
                durationValue,
                strengthLayout,
                strengthSlider,
                strengthTitle,
                testVibrateButton
            )
        }

        // Returning here skips the title, content, buttons and sliders, and binding keeps its
        // earlier value.
        if (newBinding == null) {
            Logger2.fail("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
            return
        }

        binding = newBinding

        setTitle(StringResourceIds.lec_vibrate_when_lock)
        contentView = newBinding.root as ScrollView

        // Edit mode gets only a close button. Otherwise the dialog offers Cancel, plus Enable from
        // the block below.
        if (editMode) {
            setNegativeButton(StringResourceIds.lec_nv_button_close, DialogButtonListener(this, 0))
        } else {
            setNegativeButton(android.R.string.cancel, DialogButtonListener(this, 1))
        }

        if (!editMode) {
            setPositiveButton(StringResourceIds.lec_nv_button_enable, DialogButtonListener(this, 2), true)
        }

        (newBinding.durationValue as TextView).visibility = View.GONE

        (newBinding.testVibrateButton as MaterialButton).setOnClickListener(
            ClickListener(this, 28)
        )

        // Both bounds are constants, so the range is 0 to 15. A duration argument of 20 reaches
        // the slider as 15, and one of -3 reaches it as 0.
        val durationMin = Math.min(0f, 15f)
        val durationMax = Math.max(0f, 15f)

        DialogFactory.setupSlider(newBinding.durationSlider as Slider, 0f, 15f, duration.toFloat().coerceIn(durationMin, durationMax))
        (newBinding.durationSlider as Slider).setStepSize(1.0f)
        (newBinding.durationSlider as Slider).setLabelBehavior(2)
        (newBinding.durationSlider as Slider).addOnChangeListener(intervalN)

        // The default-strength switch group is hidden on every version. From Android O the
        // strength slider is shown with a 0 to 255 range. Below O the slider and its title are
        // hidden too, and strength keeps its argument value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (newBinding.strengthLayout as RelativeLayout).visibility = View.GONE
            // The clamp applies only to the slider's starting value, not to the field. For
            // example, a strength argument of 300 shows as 255 while strength itself stays 300.
            DialogFactory.setupSlider(newBinding.strengthSlider as Slider, 0f, 255f, strength.toFloat().coerceIn(Math.min(0f, 255f), Math.max(0f, 255f)))
            (newBinding.strengthSlider as Slider).setStepSize(1.0f)
            (newBinding.strengthSlider as Slider).setLabelBehavior(2)
            (newBinding.strengthSlider as Slider).addOnChangeListener(intervalU)
        } else {
            (newBinding.strengthSlider as Slider).visibility = View.GONE
            (newBinding.strengthTitle as TextView).visibility = View.GONE
            (newBinding.strengthLayout as RelativeLayout).visibility = View.GONE
        }
    }

    /** The Enable button (not in edit mode): the chosen duration and strength go to the parent. */
    override fun sendResult() {
        if (!editMode) {
            val bundle = Bundle().apply {
                putInt("result_duration", duration)
                putInt("result_strength", strength)
            }
            parentFragmentManager.setFragmentResult("DialogFragmentVibrateSettings", bundle)
        }
    }

    override fun onDestroy() {
        Logger3.d("nk2", "onDestroy()")
        super.onDestroy()

        // The result is posted on every destroy of the dialog in edit mode, whichever button or
        // action closed it.
        if (editMode) {
            val bundle = Bundle().apply {
                putInt("result_duration", duration)
                putInt("result_strength", strength)
            }
            parentFragmentManager.setFragmentResult("DialogFragmentVibrateSettings", bundle)
        }

        // Code that runs after destroy must expect the binding to be null.
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
