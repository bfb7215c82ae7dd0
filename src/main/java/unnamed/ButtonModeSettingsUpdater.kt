/*
 * Applies one of four updates to the button settings screen, chosen by mode: saving the free
 * position mode (after an optional notice), showing the hold feedback row, showing the swipe
 * trigger row, or saving the hold swipe preference. Boolean lookups run on the IO dispatcher
 * through withContext. The view updates that use their results run after it returns, back in the
 * caller's context. The object is built with its arguments and then invoked as a suspend function.
 * It returns Unit, except null when the settings store is missing.
 */
package unnamed

import com.obvania.buttonmaster.free.R
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvania.buttonmaster.ui.ActivityButtonSettings
import com.obvania.buttonmaster.ui.widget.MySwitchButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only the fallback branch reads holdSwipeValue. Every branch works on the settings activity's
 * views, listeners, button id or store.
 */
class ButtonModeSettingsUpdater(
    val mode: Int,
    val settings: ActivityButtonSettings,
    val holdSwipeValue: Int
) : suspend (CoroutineScope) -> Unit? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        when (mode) {
            0 -> {
                // The query result only decides whether the notice dialog is shown. The position
                // mode below is saved and the section rebound in both cases.
                val showNotice = withContext(
                    Dispatchers.IO,
                    ButtonSettingsQuery(settings, null, 0) as suspend CoroutineScope.() -> Boolean
                )
                if (showNotice) {
                    val dialog = Dialogs.create(true)
                    dialog.setPositiveButton(android.R.string.ok, DialogClickHandler(10), true)
                    dialog.setTitle(R.string.lec_title_notice)
                    dialog.setMessage(
                        settings.getString(
                            R.string.lec_icon_change_position_mode,
                            settings.getString(R.string.lec_button_position_free)
                        )
                    )
                    dialog.show(settings.supportFragmentManager, "animated icon confirmation dialog")
                }
                ButtonPositionStore.setPositionMode(settings.buttonId, 0)
                settings.bindButtonPositionSection(false)
                return Unit
            }
            1 -> {
                (settings.mRootBinding.holdFeedbackItem.root as RelativeLayout).visibility = View.VISIBLE
                (settings.mRootBinding.holdFeedbackItem.root as RelativeLayout)
                    .setOnClickListener(settings.holdFeedbackClickListener.value as View.OnClickListener)
                (settings.mRootBinding.holdFeedbackItem.icon as ImageView).setImageResource(R.drawable.ic_main_s_click_24)
                (settings.mRootBinding.holdFeedbackItem.title as TextView).setText(R.string.lec_hold_visual_feedback)
                // The row is already visible with its listener attached. The stored on/off state
                // is fetched on IO, and the switch is set once this call resumes.
                val checked = withContext(
                    Dispatchers.IO,
                    ButtonSettingsQuery(settings, null, 3) as suspend CoroutineScope.() -> Boolean
                )
                (settings.mRootBinding.holdFeedbackItem.toggle as MySwitchButton).setChecked(checked)
                (settings.mRootBinding.holdFeedbackItem.extraRow as RelativeLayout).visibility = View.VISIBLE
                (settings.mRootBinding.holdFeedbackItem.extraRow as RelativeLayout)
                    .setOnClickListener(SettingsClickListener(settings, 29))
                return Unit
            }
            2 -> {
                (settings.mRootBinding.swipeModeItem.root as RelativeLayout).visibility = View.VISIBLE
                (settings.mRootBinding.swipeModeItem.root as RelativeLayout)
                    .setOnClickListener(settings.swipeModeClickListener.value as View.OnClickListener)
                (settings.mRootBinding.swipeModeItem.icon as ImageView).setImageResource(R.drawable.ic_swipe_trigger_mode)
                (settings.mRootBinding.swipeModeItem.title as TextView).setText(R.string.lec_swipe_trigger_mode)
                // Same pattern as the hold feedback row, but FlagQuery supplies the switch state
                // instead of a query built on the settings activity.
                val checked = withContext(
                    Dispatchers.IO,
                    FlagQuery(2, null, 2) as suspend CoroutineScope.() -> Boolean
                )
                (settings.mRootBinding.swipeModeItem.toggle as MySwitchButton).setChecked(checked)
                return Unit
            }
            else -> {
                val store = settings.settingsStore
                // A missing store yields null instead of Unit, so nothing is saved. For example,
                // holdSwipeValue 0 stores true and 1 stores false.
                return if (store != null) {
                    // a zero value stores hold-swipe mode as enabled
                    store.prefs.putBoolean("HoldSwipeMode", holdSwipeValue == 0)
                    Unit
                } else {
                    null
                }
            }
        }
    }
}
