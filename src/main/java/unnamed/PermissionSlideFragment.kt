/*
 * Builds an onboarding slide with up to three permission cards: drawing over other apps, ignoring
 * battery optimization and starting in the background. onCreateView decides once which cards are
 * required and fills them; a granted card shows a status icon, while a missing one shows a toggle
 * that records pendingNextSlideOnResume and opens a settings screen. On return, onResume rechecks
 * the cards, pulses the first missing toggle and, once everything is granted after a toggle tap,
 * posts a SwitchRunnable2 to the root view. isPolicyRespected and onUserIllegallyRequestedNextPage
 * apply the same checks, in the same order, to block paging and scroll to the first unmet card.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.github.appintro.SlidePolicy
import com.google.android.material.card.MaterialCardView
import com.obvania.buttonmaster.free.R
import com.obvania.buttonmaster.ui.widget.MySwitchButton

class PermissionSlideFragment : AppIntroSlideFragment(), SlidePolicy {
  /**
   * Assigned only when onCreateView finds every required view; if it returns null early, later
   * reads of this property throw.
   */
  lateinit var bindingView: PermissionSlideBinding

  /**
   * The three flags are computed once in onCreateView and stay fixed for the view's life;
   * onResume, the policy check and the scroll logic all read them.
   */
  private var overlayGroupRequired: Boolean = false
  private var batteryOptRequired: Boolean = false
  private var backgroundStartRequired: Boolean = false

  /**
   * Set when the user taps a toggle and cleared in onResume once all required permissions hold, so
   * that advancing happens at most once per tap.
   */
  @JvmField var pendingNextSlideOnResume: Boolean = false
  /**
   * Holds the current pulse animation so a new pulse can end it first and onDestroyView can cancel
   * it.
   */
  @JvmField var animator: ValueAnimator? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    // The fragment's own inflater is used, with no parent, and the view is not attached.
    val root = layoutInflater.inflate(R.layout.appintro_fragment_permission, null, false)
    val expId = R.id.description
    // Each required view follows the same pattern: if it is missing, the resource name is logged
    // and no view is returned.
    val explanation = root.findViewById<TextView>(expId) ?: run {
      Logger2.log("Missing required view with ID: ${root.resources.getResourceName(expId)}")
      return null
    }

    // The root serves as both the binding's root and its container, which is why it appears twice
    // in the binding.
    val container = root as ConstraintLayout
    val milId = R.id.midline
    val midline = root.findViewById<Guideline>(milId)

    val beteryId = R.id.require_ignore_battery_opt_group
    // Each card group is wrapped with LayoutParser2.bind, giving typed access to its root, icons,
    // toggle, texts and card.
    val binding = root.findViewById<View>(beteryId)?.let { LayoutParser2.bind(it) } ?: run {
      Logger2.log("Missing required view with ID: ${root.resources.getResourceName(beteryId)}")
      return null
    }
    val overlayId = R.id.required_display_popup_window_group
    val overlayGroup = root.findViewById<View>(overlayId)?.let { LayoutParser2.bind(it) } ?: run {
      Logger2.log("Missing required view with ID: ${root.resources.getResourceName(overlayId)}")
      return null
    }
    val floatingId = R.id.required_floating_on_screen_group
    val floatingGroup = root.findViewById<View>(floatingId)?.let { LayoutParser2.bind(it) } ?: run {
      Logger2.log("Missing required view with ID: ${root.resources.getResourceName(floatingId)}")
      return null
    }
    val bgStartId = R.id.section_3_group
    val backgroundStartGroup = root.findViewById<View>(bgStartId)?.let { LayoutParser2.bind(it) } ?: run {
      Logger2.log("Missing required view with ID: ${root.resources.getResourceName(bgStartId)}")
      return null
    }

    val scrollViewId = R.id.section_3_scroll_view
    val scrollView = root.findViewById<ScrollView>(scrollViewId) ?: run {
      Logger2.log("Missing required view with ID: ${root.resources.getResourceName(scrollViewId)}")
      return null
    }

    val titleId = R.id.title
    val title = root.findViewById<TextView>(titleId) ?: run {
      Logger2.log("Missing required view with ID: ${root.resources.getResourceName(titleId)}")
      return null
    }

    val topSpaceId = R.id.top_space
    val topSpace = root.findViewById<Space>(topSpaceId)
    bindingView = PermissionSlideBinding(
      container,
      explanation,
      container,
      binding,
      overlayGroup,
      floatingGroup,
      backgroundStartGroup,
      scrollView,
      title,
    )

    // The overlay card is required whenever an overlay settings intent exists, even if permission
    // is already granted; the card then shows the status icon.
    overlayGroupRequired = ContextUtils.getOverlayIntent(context) != null

    // Unlike the overlay card, this one is hidden when battery optimization is already ignored at
    // creation. It also needs API 34 or later, an intent, and both config flags true, which
    // default to true.
    batteryOptRequired =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
        ContextUtils.getBatteryOptIntent(context) != null &&
        ServiceHolder.getInstance().getConfigBoolean("v1_battery_opt_force", true) &&
        ServiceHolder.getInstance().getConfigBoolean("v1_fb_battery_opt_force", true) &&
        !ContextUtils.isIgnoringBatteryOptimizations(context)

    val backgroundStartState = ContextUtils.getBackgroundStartState(context)

    // a state of 0 means starting in the background is already allowed
    backgroundStartRequired = ContextUtils.supportsBackgroundStart(context) &&
        backgroundStartState != -1 &&
        backgroundStartState != 0

    val titleView = bindingView.title as TextView
    titleView.text = this.title
    // A colour resource wins over a raw colour; 0 means unset for both, leaving the layout's
    // colour.
    if (titleColorRes != 0) {
      titleView.setTextColor(requireContext().getColor(titleColorRes))
    } else if (titleColor != 0) {
      titleView.setTextColor(titleColor)
    }
    titleTypeface?.applyTo(titleView)
    // Lets text longer than the view scroll inside the TextView.
    titleView.movementMethod = ScrollingMovementMethod()

    val descriptionView = bindingView.description as TextView
    descriptionView.text = desc
    if (descColorRes != 0) {
      descriptionView.setTextColor(requireContext().getColor(descColorRes))
    } else if (descColor != 0) {
      descriptionView.setTextColor(descColor)
    }
    descTypeface?.applyTo(descriptionView)
    descriptionView.movementMethod = ScrollingMovementMethod()

    // Each card is filled only while the fragment has a context; otherwise it is left as inflated.
    if (overlayGroupRequired) {
      val group = bindingView.overlayGroup as LayoutParser2
      val context = context
      if (context != null) {
        val groupRoot = group.root as RelativeLayout
        val statusIcon = group.statusIcon as ImageView
        val icon = group.icon as ImageView
        val toggle = group.toggle as MySwitchButton
        groupRoot.visibility = View.VISIBLE
        (group.title as TextView).text = getString(
          StringResourceIds.lec_onboarding_perm_overlay_title,
          getString(StringResourceIds.lec_title_floating_button),
        )
        (group.message as TextView).text = getString(
          StringResourceIds.lec_onboarding_perm_overlay_desc,
          getString(StringResourceIds.lec_title_floating_button),
        )
        (group.note as TextView).visibility = View.GONE
        icon.visibility = View.VISIBLE
        icon.setImageResource(DrawableIds2.ic_overlapping_system_ui_24)
        val color = context.getColor(ColorResources2.intro_primary)
        val mode = PorterDuff.Mode.SRC_IN
        icon.setColorFilter(color, mode)
        // Granted: the toggle is hidden and the tinted status icon shown. Missing: the toggle is
        // shown unchecked and blocked, and a tap opens the overlay settings.
        if (ContextUtils.canDrawOverlays(context)) {
          toggle.visibility = View.GONE
          statusIcon.visibility = View.VISIBLE
          statusIcon.setColorFilter(context.getColor(ColorResources2.intro_primary), mode)
        } else {
          toggle.visibility = View.VISIBLE
          toggle.setChecked(false)
          toggle.setToggleBlocked(true)
          toggle.setOnClickListener {
            pendingNextSlideOnResume = true
            ContextUtils.getOverlayIntent(requireContext())?.let { startActivity(it) }
          }
        }
      }
    }

    if (batteryOptRequired) {
      val group = bindingView.batteryOptGroup as LayoutParser2
      val context = context
      if (context != null) {
        val groupRoot = group.root as RelativeLayout
        val statusIcon = group.statusIcon as ImageView
        val icon = group.icon as ImageView
        val toggle = group.toggle as MySwitchButton
        groupRoot.visibility = View.VISIBLE
        (group.title as TextView).text = getString(
          StringResourceIds.lec_disable_battery_opt_title_floating,
          getString(StringResourceIds.lec_title_floating_button),
        )
        (group.message as TextView).text = getString(StringResourceIds.lec_disable_battery_opt_desc_floating)
        (group.note as TextView).visibility = View.GONE
        icon.visibility = View.VISIBLE
        icon.setImageResource(DrawableIds2.ic_power_usage_24)
        val color = context.getColor(ColorResources2.intro_primary)
        val mode = PorterDuff.Mode.SRC_IN
        icon.setColorFilter(color, mode)
        if (ContextUtils.isIgnoringBatteryOptimizations(context)) {
          toggle.visibility = View.GONE
          statusIcon.visibility = View.VISIBLE
          statusIcon.setColorFilter(context.getColor(ColorResources2.intro_primary), mode)
        } else {
          toggle.visibility = View.VISIBLE
          toggle.setChecked(false)
          toggle.setToggleBlocked(true)
          toggle.setOnClickListener {
            pendingNextSlideOnResume = true
            // Uses the context captured when the view was built, not the current one.
            ContextUtils.getBatteryOptIntent(context)?.let { startActivity(it) }
          }
        }
      }
    }

    if (backgroundStartRequired) {
      val group = bindingView.backgroundStartGroup as LayoutParser2
      val context = context
      if (context != null) {
        val groupRoot = group.root as RelativeLayout
        val statusIcon = group.statusIcon as ImageView
        val icon = group.icon as ImageView
        val toggle = group.toggle as MySwitchButton
        groupRoot.visibility = View.VISIBLE
        (group.title as TextView).text = getString(StringResourceIds.lec_title_start_ui_in_background_mi)
        (group.message as TextView).text = getString(StringResourceIds.lec_msg_start_ui_in_background_mi)
        (group.note as TextView).visibility = View.GONE
        icon.visibility = View.VISIBLE
        icon.setImageResource(DrawableIds2.ic_quick_menu_24)
        val color = context.getColor(ColorResources2.intro_primary)
        val mode = PorterDuff.Mode.SRC_IN
        icon.setColorFilter(color, mode)
        // Background start counts as granted only when the state is 0, matching the required check
        // above.
        if (ContextUtils.getBackgroundStartState(context) == 0) {
          toggle.visibility = View.GONE
          statusIcon.visibility = View.VISIBLE
          statusIcon.setColorFilter(context.getColor(ColorResources2.intro_primary), mode)
        } else {
          toggle.visibility = View.VISIBLE
          toggle.setChecked(false)
          toggle.setToggleBlocked(true)
          toggle.setOnClickListener {
            pendingNextSlideOnResume = true
            // Opens this app's details page in system settings, built from its package name.
            startActivity(
              Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null),
              ),
            )
          }
        }
      }
    }
    return bindingView.root as ConstraintLayout
  }

  override fun onDestroyView() {
    // Cancelled before the view goes away so the pulse stops animating a detached toggle.
    animator?.cancel()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    var prerequisitesOk = true

    // Ends any running pulse, then scales the button from its current size to 1.2 over 500 ms,
    // repeated 3 times in reverse. Example: 1.0 to 1.2, back to 1.0, to 1.2, back to 1.0, four
    // runs and 2000 ms in all, ending at normal size.
    fun pulse(button: View) {
      animator?.end()
      animator = ObjectAnimator.ofPropertyValuesHolder(
        button,
        PropertyValuesHolder.ofFloat("scaleX", 1f + 0.2f),
        PropertyValuesHolder.ofFloat("scaleY", 1f + 0.2f),
      ).apply {
        duration = 500
        repeatCount = 3
        repeatMode = ObjectAnimator.REVERSE
      }.also { it.start() }
    }

    // Cards already showing the status icon are not rechecked and count as satisfied; so does any
    // card when there is no context.
    if (overlayGroupRequired) {
      val group = bindingView.overlayGroup as LayoutParser2
      val statusIcon = group.statusIcon as ImageView
      if (statusIcon.visibility != View.VISIBLE) {
        val context = context
        if (context != null) {
          val toggle = group.toggle as MySwitchButton
          if (ContextUtils.canDrawOverlays(context)) {
            toggle.visibility = View.GONE
            statusIcon.visibility = View.VISIBLE
            statusIcon.setColorFilter(
              context.getColor(ColorResources2.intro_primary),
              PorterDuff.Mode.SRC_IN,
            )
          } else {
            // The overlay card comes first, so its toggle pulses whenever it is missing.
            pulse(toggle)
            prerequisitesOk = false
          }
        }
      }
    }

    if (batteryOptRequired) {
      val group = bindingView.batteryOptGroup as LayoutParser2
      val statusIcon = group.statusIcon as ImageView
      val toggle = group.toggle as MySwitchButton
      if (statusIcon.visibility != View.VISIBLE) {
        val context = context
        if (context != null) {
          if (ContextUtils.isIgnoringBatteryOptimizations(context)) {
            toggle.visibility = View.GONE
            statusIcon.visibility = View.VISIBLE
            statusIcon.setColorFilter(
              context.getColor(ColorResources2.intro_primary),
              PorterDuff.Mode.SRC_IN,
            )
          } else {
            // only the first missing permission is pulsed
            if (prerequisitesOk) {
              pulse(toggle)
            }
            prerequisitesOk = false
          }
        }
      }
    }

    if (backgroundStartRequired) {
      val group = bindingView.backgroundStartGroup as LayoutParser2
      val statusIcon = group.statusIcon as ImageView
      val toggle = group.toggle as MySwitchButton
      if (statusIcon.visibility != View.VISIBLE) {
        val context = context
        if (context != null) {
          if (ContextUtils.getBackgroundStartState(context) == 0) {
            toggle.visibility = View.GONE
            statusIcon.visibility = View.VISIBLE
            statusIcon.setColorFilter(
              context.getColor(ColorResources2.intro_primary),
              PorterDuff.Mode.SRC_IN,
            )
          } else {
            if (prerequisitesOk) {
              pulse(toggle)
            }
            prerequisitesOk = false
          }
        }
      }
    }

    // Example: overlay is granted but battery is not; the battery toggle pulses, prerequisitesOk
    // is false, and the flag stays set for the next resume.
    if (pendingNextSlideOnResume && prerequisitesOk) {
      pendingNextSlideOnResume = false
      (bindingView.root as ConstraintLayout).post(SwitchRunnable2(this, 27))
    }
  }

  /**
   * Reads the live permission state rather than the card icons, so a grant made elsewhere passes
   * without a resume.
   */
  override fun isPolicyRespected(): Boolean {
    if (overlayGroupRequired && !ContextUtils.canDrawOverlays(context)) return false
    if (batteryOptRequired && !ContextUtils.isIgnoringBatteryOptimizations(context)) return false
    if (backgroundStartRequired &&
      ContextUtils.getBackgroundStartState(context) != 0) {
      return false
    }
    return true
  }

  /**
   * Scrolls only when the card is not wholly inside the visible window. Example: height 800,
   * padding 40 gives 760 visible; with scrollY 0, a card spanning 700 to 900 ends past 760, so the
   * view scrolls to 700.
   */
  fun scrollToCard(cardView: MaterialCardView) {
    val topY = cardView.top
    val bottomY = cardView.bottom

    val scrollView = bindingView.scrollView as ScrollView
    val scrollViewHeight = scrollView.height
    val verticalPadding = scrollView.paddingTop + scrollView.paddingBottom
    val visibleHeight = scrollViewHeight - verticalPadding

    fun allVisible() = topY >= scrollView.scrollY &&
        bottomY <= scrollView.scrollY + visibleHeight

    if (!allVisible()) {
      scrollView.smoothScrollTo(0, topY)
    }

    // Focusability is set 100 ms later, after the scroll has started.
    cardView.postDelayed({ cardView.isFocusable = true }, 100)
  }

  /**
   * Nothing happens when detached; otherwise only the first unmet card, in policy order, is
   * brought into view.
   */
  override fun onUserIllegallyRequestedNextPage() {
    val context = context ?: return

    if (overlayGroupRequired && !ContextUtils.canDrawOverlays(context)) {
      scrollToCard((bindingView.overlayGroup as LayoutParser2).description as MaterialCardView)
    } else if (batteryOptRequired && !ContextUtils.isIgnoringBatteryOptimizations(context)) {
      scrollToCard((bindingView.batteryOptGroup as LayoutParser2).description as MaterialCardView)
    } else if (backgroundStartRequired && ContextUtils.getBackgroundStartState(context) != 0) {
      scrollToCard((bindingView.backgroundStartGroup as LayoutParser2).description as MaterialCardView)
    }
  }

  /**
   * Colours the container rather than the fragment's root view.
   */
  override fun setBackgroundColor(color: Int) {
    (bindingView.container as ConstraintLayout).setBackgroundColor(color)
  }
}
