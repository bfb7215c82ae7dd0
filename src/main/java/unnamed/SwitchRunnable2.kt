/*
 * Runs one small UI action chosen by caseId against target, which each branch casts to the one
 * type it expects. A caller must pair each caseId with a matching object, or the cast throws
 * ClassCastException when run is called. Several branches only ask a screen's root or content view
 * for a new layout pass. Others finish a screen, refresh slider labels, scroll a list, show a
 * warning dialog, set a flag or place a touch hint. The instance holds only its two constructor
 * fields, so running it again repeats its branch, subject to that branch's own guards.
 */
package unnamed

import com.obvania.buttonmaster.free.R
import android.content.res.Configuration
import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView


import com.google.android.material.slider.Slider
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.intro.ActivityAppIntro
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff
import com.obvania.buttonmaster.ui.ActivityFreeformSettings
import com.obvania.buttonmaster.ui.ActivityHelpTranslation
import com.obvania.buttonmaster.ui.ActivityIconPicker
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting
import com.obvania.buttonmaster.ui.ActivityQuickSettings
import com.obvania.qrscanner.ui.ActivityBarcodeScanResult


class SwitchRunnable2(
    @JvmField val target: Any,
    @JvmField val caseId: Int
) : Runnable {

    override fun run() {
        // Any caseId not listed, including negatives and values above 28, does nothing.
        when (caseId) {
            0 -> {
                // requestLayout only schedules a new measure and layout pass; nothing is laid out
                // during this call.
                val v = (target as ActivityAccBtnSettings).binding.root as RelativeLayout
                v.requestLayout()
            }

            1 -> {
                val v = (target as ActivityAccessibilitySetup).binding.rootView as RelativeLayout
                v.requestLayout()
            }

            2 -> {
                // A null binding makes v null, so the safe call turns it into a no-op. A non-null
                // rootLayout of another view type still fails the cast.
                val v = (target as ActivityBTDevicesPicker).binding?.rootLayout as RelativeLayout?
                v?.requestLayout()
            }

            3 -> {
                val v = (target as ActivityBarcodeScanResult).binding.mainView as RelativeLayout
                v.requestLayout()
            }

            5 -> {
                (target as ActivityCustomCenterScreenToast).finish()
            }

            // 6 (EdgePanelHolder.previewView hidden: another version's edge preview holder) is cut: no
            // code creates it and EdgePanelHolder is in no file.

            7 -> {
                ActivityEdgePanelSettings.showPreviewTooltipIfNeeded(target as ActivityEdgePanelSettings)
            }

            8 -> {
                (target as ActivityFakeScreenOff).apply {
                    // Hides the unlock tips and shows the warning text and the settings button.
                    // The button gets a SwitchClickListener built from this activity with 2, and
                    // the warning text is then replaced by the warning string. Both lookups of
                    // setting_btn find the same view.
                    findViewById<View>(ResourceIds.unlock_tips).visibility = View.GONE
                    findViewById<View>(ResourceIds.warning_txt).visibility = View.VISIBLE
                    findViewById<View>(ResourceIds.setting_btn).visibility = View.VISIBLE
                    findViewById<View>(ResourceIds.setting_btn).setOnClickListener(SwitchClickListener(this, 2))
                    findViewById<TextView>(ResourceIds.warning_txt).setText(R.string.lec_fake_screen_off_warning)
                }
            }

            9 -> {
                (target as ActivityFreeformSettings).apply {
                    // Each label is formatted from its own slider. Slider.value is a Float and
                    // toInt truncates toward zero, so a width of 120.9 shows as 120.
                    binding.run {
                        (widthLabel as TextView).text = getString(
                            R.string.lec_freeform_width,
                            (widthSlider as Slider).value.toInt()
                        )
                        (heightLabel as TextView).text = getString(
                            R.string.lec_freeform_height,
                            (heightSlider as Slider).value.toInt()
                        )
                        (posXLabel as TextView).text =
                            getString(R.string.lec_freeform_pos_x, (posXSlider as Slider).value.toInt())
                        (posYLabel as TextView).text =
                            getString(R.string.lec_freeform_pos_y, (posYSlider as Slider).value.toInt())
                    }
                }
            }

            // This case only forwards to another Runnable, so target must implement Runnable.
            10 -> {
                (target as Runnable).run()
            }

            11 -> {
                (target as ActivityHelpTranslation).apply {
                    val listView = binding.listView as ListView
                    val items = adapter.items
                    // The adapter holds its activity in a reference read with get(). If that gives
                    // null, the search is skipped, selection stays 0 and the list scrolls to the
                    // top.
                    val context = adapter.activityRef.get()
                    var selection = 0
                    if (context != null) {
                        val langNeedTranslate = context.getString(R.string.lec_title_language_need_translate)
                        val itemCount = items.size
                        // An empty item list makes this range empty and leaves selection at 0.
                        // Each item is cast to LocaleInfo, which throws if the list holds any
                        // other type.
                        for (itemIndex in 0..<itemCount) {
                            val item = items[itemIndex] as LocaleInfo
                            // Only items of type 1 (titles) whose name equals the string, ignoring
                            // case, qualify; the first match wins.
                            if (item.type == 1 && langNeedTranslate.equals(
                                    item.name,
                                    ignoreCase = true
                                )
                            ) {
                                selection = itemIndex
                                break
                            }
                        }
                    }
                    // Scrolls with animation so the chosen row ends at offset 0 from the list's
                    // top. A match at index 7 brings row 7 to the top.
                    listView.smoothScrollToPositionFromTop(selection, 0)
                }
            }

            12 -> {
                val iconPickerBinding = (target as ActivityIconPicker).rootBinding
                (iconPickerBinding.contentLayout as RelativeLayout).requestLayout()
            }

            13 -> {
                val settings = target as ActivityLockScreenSettings
                // The warning dialog is shown only while the screen is not destroyed.
                if (!settings.destroyed) {
                    // The builder gets a title, a message and one positive OK button before show.
                    // show adds the dialog through the activity's supportFragmentManager under the
                    // given tag.
                    val builder = DialogFactory.create(false)
                    builder.setTitleRes(R.string.lec_return_home_when_lock)
                    builder.setMessageText(settings.getString(R.string.lec_warning_delay_time_to_lock))
                    builder.setPositiveButton(android.R.string.ok, DialogClickListener(1), true)
                    builder.show(settings.supportFragmentManager, "warning return home lock dialog")
                }
            }

            14 -> {
                (target as ActivityMultipleFloatingButtonsSettings).overlayWarningShown = true
            }

            15 -> {
                (target as ActivityMultipleIconsSetting).apply {
                    // Scrolls to the last icon's index. With 5 icons the position passed is 4.
                    mRecycleView.scrollToPosition(mAdapter.icons.size - 1)
                }
            }

            16 -> {
                val quickSettingsBinding = (target as ActivityQuickSettings).binding
                quickSettingsBinding.root.requestLayout()
            }

            // 17 (BidMachine's ad-crid handler) is cut: BidMachine is not served and no built code creates it.

            // 21 (Smaato's background-aware handler), 22 (AppIntro's internal step), 23 and 24 (AppLovin's
            // fullscreen activity and native ad) are cut: those libraries are not served and no built code
            // creates these kinds.

            27 -> {
                ((target as PermissionSlideFragment).activity as? ActivityAppIntro)?.goToNextSlide()
            }

            28 -> {
                (target as TryItSlideFragment).apply {
                    // Each guard leaves apply without acting: no context, no componentReady value,
                    // a fragment that is not added or has no view, or an image not attached to a
                    // window. The image must be attached before its screen position is read.
                    val ctx = context ?: return@apply
                    val partnerScrollState2 = componentReady ?: return@apply
                    if (!isAdded || view == null) return@apply
                    if (!binding.image.isAttachedToWindow) return@apply
                    val showAt = IntArray(2)
                    binding.image.getLocationOnScreen(showAt)

                    val titleLoc = IntArray(2)
                    binding.title.getLocationOnScreen(titleLoc)
                    // anchorX is the image's horizontal centre on screen minus
                    // componentReady.left. An image at x=100 with width 80 and left 20 gives
                    // 100+40-20=120.
                    val anchorX =
                        showAt[0] + (binding.image.measuredWidth / 2) - partnerScrollState2.left
                    // In landscape, anchorY is half the image's vertical centre: top 400 and
                    // height 200 give (400+100)/2=250. Otherwise it is the midpoint between the
                    // title's bottom and the image's top: title top 100, height 50 and image top
                    // 300 give (150+300)/2=225. Integer division drops any fraction.
                    val anchorY =
                        if (WindowUtils.getOrientation(ctx) == Configuration.ORIENTATION_LANDSCAPE) {
                            (showAt[1] + binding.image.measuredHeight / 2) / 2
                        } else {
                            (titleLoc[1] + binding.title.measuredHeight + showAt[1]) / 2
                        }
                    // hintShown is set before the overlay opens, so a later run on the same
                    // fragment computes the anchor but shows no second hint. A flag in
                    // AppPreferences2 is also set before showing.
                    if (!hintShown) {
                        hintShown = true
                        AppPreferences2.instance.setFlag(1, true)
                        TouchHintOverlay.show(ctx, null, true, anchorX, anchorY)
                    }
                }
            }

            else -> {
                // Kinds 4 (androidx.core's package-private ActivityRecreator copy: RecreateHelper,
                // RecreateCallbacks), 18 and 19 (Compose's internal AndroidComposeView), 20
                // (Compose's internal semantics observer), 25 (an ad slot's stream controller), 26
                // (a count-down gate) and the last (PendingTask's wait timeout) were cut: no code
                // creates them and their classes are in no file and no served public API.
            }
        }
    }
}
