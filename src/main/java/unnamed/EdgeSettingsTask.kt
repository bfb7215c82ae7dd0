/*
 * Handles a tap on an edge panel settings row, chosen by kind, inside a coroutine. Kinds 0 and 1
 * first require the accessibility service. If it is on, an enabled list switch is turned off
 * through the view model; otherwise the app picker step runs. Any other kind opens a slider
 * dialog, and its OK button sends the chosen threshold as DurationChanged.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Taps on rows of the edge panel screen (EdgePanelClickListener), by kind. 0 and 1: the "hide in
 * apps" (left list) and "show in apps" (right list) rows need the accessibility service to know the
 * foreground app; with it, a switched-on row is switched off, else the app picker opens
 * (EdgePanelSettingsLambda 4 or 5). 2: the swipe sensitivity dialog; 0..100% maps to a swipe
 * threshold of 150..20 dp.
 */
class EdgeSettingsTask(
    private val kind: Int,
    private val binding: ActivityEdgePanelSettingsBinding,
    private val activity: ActivityEdgePanelSettings,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0, 1 -> {
                // Without the service, only the prompt is shown and no switch or event changes.
                if (!AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AppHelper.promptEnableAccessibility(activity, false, activity.getString(StringResourceIds.lec_auto_hide_in_apps), null)
                } else if (kind == 0 && activity.leftEnabled) {
                    // The order is flag, then event, then switch redraw.
                    activity.leftEnabled = false
                    activity.getViewModel().sendEvent(SetExcludedAppsEnabled(false))
                    ActivityEdgePanelSettings.updateLeftSwitch(activity)
                } else if (kind == 1 && activity.rightEnabled) {
                    activity.rightEnabled = false
                    activity.getViewModel().sendEvent(AnimateEvent(false))
                    ActivityEdgePanelSettings.updateRightSwitch(activity)
                } else {
                    // This is called directly rather than launched, so the picker step runs inside
                    // this coroutine.
                    EdgePanelSettingsLambda(activity, null, if (kind == 0) 4 else 5).invokeSuspend(Unit)
                }
            }
            else -> showSensitivityDialog()
        }
        return Unit
    }

    private fun showSensitivityDialog() {
        // No dialog appears when the selected side has no stored config.
        val config = activity.getViewModel().uiState.value.sideConfig ?: return
        var threshold = config.swipeThresholdDp
        val label = TextView(activity)
        val slider = Slider(activity)
        slider.valueFrom = 0f
        slider.valueTo = 100f
        slider.stepSize = 1f
        // Maps 150..20 dp onto 0..100 with integer division: 150 gives 0, 20 gives 100, and 85
        // gives 65*100/130 = 50. Thresholds outside that range are clamped.
        slider.value = ((150 - threshold) * 100 / 130).coerceIn(0, 100).toFloat()
        label.text = ActivityEdgePanelSettings.sensitivityLabel(activity, threshold, slider.value.toInt())
        slider.addOnChangeListener { _, value, _ ->
            threshold = 150 - value.toInt() * 130 / 100
            label.text = ActivityEdgePanelSettings.sensitivityLabel(activity, threshold, value.toInt())
        }
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        content.setPadding(padding, padding / 2, padding, 0)
        content.addView(label)
        content.addView(slider)
        // Only OK sends the last slider threshold; cancel leaves the stored value unchanged.
        MaterialAlertDialogBuilder(activity)
            .setTitle(Strings.lec_swipe_sensitivity)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.getViewModel().sendEvent(DurationChanged(threshold)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
