/*
 * Builds an onboarding slide showing a title, description and image, styled from the colour,
 * typeface and drawable fields of AppIntroSlideFragment. onCreateView collects the required views
 * into a TryItSlideBinding or logs the first one missing. onViewCreated installs a window-insets
 * listener, and componentReady, an Insets value, gates the rest: onResume runs resetButtonsAndShow
 * when it is set and otherwise marks resumePending. resetButtonsAndShow resets the floating-button
 * service and saved button settings, then posts hideRunnable on the image after 500 ms, which
 * cancelHide removes again on pause and view destruction.
 */
package unnamed


import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import com.github.appintro.SlidePolicy
import com.obvania.buttonmaster.R
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceFloatingBall

class TryItSlideFragment : AppIntroSlideFragment(), SlidePolicy {
    lateinit var binding: TryItSlideBinding
    var viewBuilt = false
    /**
     * Null means not ready: onResume defers the reset and resetButtonsAndShow skips scheduling the
     * hint.
     */
    var componentReady: androidx.core.graphics.Insets? = null
    var resumePending = false
    // The tap hint shows once per fragment (SwitchRunnable2 kind 28).
    var hintShown = false
    /**
     * A single instance is kept so removeCallbacks removes exactly the runnable that postDelayed
     * queued.
     */
    val hideRunnable = SwitchRunnable2(
        this, 28
    )

    /**
     * Always false, so the intro refuses to page forward past this slide and calls
     * onUserIllegallyRequestedNextPage instead.
     */
    override fun isPolicyRespected(): Boolean {
        return false
    }

    fun cancelHide() {
        // binding is lateinit and stays unset when onCreateView returned null, so touching it
        // would throw.
        if (!::binding.isInitialized) return
        binding.image.removeCallbacks(hideRunnable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.appintro_fragment_try_it, null, false)
        // Id of the required view that is looked up next; reported if it is missing
        var missingId = R.id.description

        // Each lookup leaves the block at the first missing view; because missingId is updated
        // just before each one, the log names that view, e.g. an absent image leaves missingId at
        // R.id.image.
        run {
            val descTextView = view.findViewById<TextView>(R.id.description) ?: return@run
            missingId = R.id.image
            val iconView = view.findViewById<ImageView>(R.id.image) ?: return@run
            missingId = R.id.image_group
            view.findViewById<ConstraintLayout>(R.id.image_group) ?: return@run
            // The root must be a ConstraintLayout or this cast throws; the midline and top_space
            // lookups are not required.
            val rootView = view as ConstraintLayout
            view.findViewById<Guideline>(R.id.midline)
            missingId = R.id.title
            val titleTextView = view.findViewById<TextView>(R.id.title) ?: return@run
            view.findViewById<Space>(R.id.top_space)

            binding = TryItSlideBinding(
                root = rootView, description = descTextView,
                image = iconView, background = rootView, title = titleTextView
            )

            titleTextView.text = this.title
            // A colour resource wins over a raw colour, and 0 means unset for both, leaving the
            // layout's colour.
            if (titleColorRes != 0) {
                titleTextView.setTextColor(requireContext().getColor(titleColorRes))
            } else if (titleColor != 0) {
                titleTextView.setTextColor(titleColor)
            }
            this.titleTypeface?.applyTo(titleTextView)
            titleTextView.movementMethod = ScrollingMovementMethod()

            descTextView.text = this.desc
            if (descColorRes != 0) {
                descTextView.setTextColor(requireContext().getColor(descColorRes))
            } else if (descColor != 0) {
                descTextView.setTextColor(descColor)
            }
            this.descTypeface?.applyTo(descTextView)
            descTextView.movementMethod = ScrollingMovementMethod()

            iconView.setImageResource(drawableRes)
            // Background order is drawable, then colour resource, then bgColor, which is applied
            // even when 0, giving a transparent background.
            if (bgDrawableRes != 0) {
                rootView.setBackgroundResource(bgDrawableRes)
            } else if (bgColorRes != 0) {
                rootView.setBackgroundColor(requireContext().getColor(bgColorRes))
            } else {
                rootView.setBackgroundColor(bgColor)
            }
            viewBuilt = false
            return binding.root
        }
        Logger2.logError("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        cancelHide()
        // Cleared so a deferred reset does not carry over to a newly created view.
        resumePending = false
        super.onDestroyView()
    }

    override fun onPause() {
        cancelHide()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (componentReady != null) {
            resetButtonsAndShow()
            resumePending = false
        } else {
            resumePending = true
        }
    }

    override fun onUserIllegallyRequestedNextPage() {
        // The toast text is the desc_6 string formatted with the floating-button title as its
        // argument.
        AppHelper.showShortToast(
            requireContext(), getString(
                StringResourceIds.lec_onboarding_desc_6,
                getString(StringResourceIds.lec_title_floating_button)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = binding.root as ConstraintLayout
        val insetsListener = ViewActionHandler(
            this, 20
        )
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener)
    }

    override fun setBackgroundColor(color: Int) {
        (binding.background as ConstraintLayout).setBackgroundColor(color)
    }

    fun resetButtonsAndShow() {
        val context = context ?: return
        // With the service active, an overlap-system-UI setting stops the floating buttons through
        // AccessibilityHelper; otherwise a RESET_DATA intent goes to ServiceFloatingBall as a
        // foreground service, and any exception from starting it is swallowed so the slide keeps
        // working.
        if (ContextRegistry.isServiceActive()) {
            if (OverlaySettings.settingsHub.isOverlappingSystemUi()) {
                val instance = ServiceAppAccessibility.instance
                AccessibilityHelper.stopFloatingButtons()
            } else {
                val instance = ServiceFloatingBall.instance
                if (ContextRegistry.isServiceActive()) {
                    val it = ConcatHelper.createIntent(
                        context, ServiceFloatingBall::class.java,
                        "com.obvania.buttonmaster.free.ServiceFloatingBall.action.RESET_DATA"
                    )
                    try {
                        androidx.core.content.ContextCompat.startForegroundService(context, it)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
        // Whatever the service state, the button item's icon scale is set to 100 and saved, and
        // the overlap flag is cleared.
        val app = OverlaySettings.settingsHub
        val ah = AppSettingsHub.getSettingsFor(app, 1, 2)
        val item = AppSettingsHub.getSettingsFor(app, 1, 2).getButtonItem()
        item.getOrCreateIcon(true).scale = 100f
        ah.saveButtonItem(item)
        app.setOverlappingSystemUi(false)
        componentReady ?: return
        // Cancelling first means repeated calls leave just one pending hint, which runs 500 ms
        // later on the image's handler.
        cancelHide()
        (binding.image).postDelayed(hideRunnable, 500L)
    }
}
