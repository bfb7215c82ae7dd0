/*
 * Builds an intro slide that shows the action bound to a single button item, plus a button
 * labelled with lec_change_action. onCreateView inflates the layout, checks that each required
 * view exists and fills a CustomActionBinding. It then styles the title, description and
 * background from the base slide's settings, loads the item from ButtonActionStore and calls
 * updateFloatingButton to draw its icon and name. bindingView and mFloatingButtonItem are
 * lateinit, so updateFloatingButton and setBackgroundColor work only after onCreateView has
 * assigned them.
 */
package unnamed

import com.obvania.buttonmaster.free.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.obvania.buttonmaster.item.ButtonItem
import java.util.Locale

class CustomActionFragment : AppIntroSlideFragment() {
    /**
     * Assigned once every required view is found in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindingView: CustomActionBinding
    /**
     * Item currently shown; set from ButtonActionStore.getSingleButton(1, 1) in onCreateView
     * before updateFloatingButton reads it.
     */
    lateinit var mFloatingButtonItem: ButtonItem
    /**
     * Kept after onCreateView builds it from requireContext().
     */
    lateinit var requestBuilder: ButtonActionStore
    @JvmField
    val slideType = 1
    @JvmField
    val pickerLauncher = registerForActivityResult(ResultContract(2), ResultDispatcher(this, 18))

    /**
     * Redraws icon, tint and name from mFloatingButtonItem; an empty item leaves every view
     * unchanged. It reads both lateinit fields, so call it only after onCreateView.
     */
    fun updateFloatingButton() {
        val item: ButtonItem = mFloatingButtonItem
        if (!item.isEmptyItem()) {
            val type: Int = item.getType()
            // Only types 2 and 4 are tinted: the icon and both texts take the description colour,
            // a resource id winning over a raw colour, and with both zero nothing is tinted. Other
            // types clear the icon's filter but keep any text colour set earlier.
            if (type == 2 || type == 4) {
                if (this.descColorRes != 0) {
                    (bindingView.icon as ImageView).setColorFilter(
                        this.requireContext().getColor(this.descColorRes),
                        PorterDuff.Mode.SRC_IN
                    )
                    (bindingView.actionLabel as TextView).setTextColor(this.requireContext().getColor(this.descColorRes))
                    (bindingView.name as TextView).setTextColor(this.requireContext().getColor(this.descColorRes))
                } else {
                    if (this.descColor != 0) {
                        (bindingView.icon as ImageView).setColorFilter(this.descColor, PorterDuff.Mode.SRC_IN)
                        (bindingView.actionLabel as TextView).setTextColor(this.descColor)
                        (bindingView.name as TextView).setTextColor(this.descColor)
                    }
                }
            } else {
                (bindingView.icon as ImageView).clearColorFilter()
            }

            // Glide receives the ButtonItem itself as its model and scales the image to a square
            // of the list avatar size, e.g. a 40-pixel dimen gives a 40x40 image.
            val imageSize = resources.getDimensionPixelSize(R.dimen.list_item_leading_avatar_size)
            (bindingView.icon as ImageView).visibility = View.VISIBLE

            Glide.with(bindingView.icon as ImageView)
                .load(mFloatingButtonItem)
                .override(imageSize, imageSize)
                .into(bindingView.icon as ImageView)
            // Custom ids 31 and 78 show a fixed string plus the component class name; with string
            // "A" and class name "B" the pattern "%1$s (%2$s)" gives "A (B)". Every other item
            // shows its label.
            if (mFloatingButtonItem.getCustomId() == 31) {
                (bindingView.name as TextView).text = String.format(
                    Locale.getDefault(), "%1\$s (%2\$s)",
                    getString(StringResourceIds.lec_open_website),
                    mFloatingButtonItem.getComponentClassName()
                )
            } else if (mFloatingButtonItem.getCustomId() == 78) {
                (bindingView.name as TextView).text = String.format(
                    Locale.getDefault(),
                    "%1\$s (%2\$s)",
                    getString(StringResourceIds.lec_open_file), mFloatingButtonItem.getComponentClassName()
                )
            } else {
                (bindingView.name as TextView).text = mFloatingButtonItem.getLabel()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment's own layout inflater is used instead of the inflater argument, and no
        // parent is given; the framework attaches the returned view to the container.
        val view = getLayoutInflater().inflate(R.layout.appintro_fragment_custom_action, null, false)
        // Each required view is looked up in turn; the first missing one is reported below.
        var missingId = R.id.action_button
        val button = ViewFinder.find(missingId, view) as Button?
        if (button != null) {
            missingId = R.id.action_button_group
            val actionButtonGroup = ViewFinder.find(missingId, view) as RelativeLayout?
            if (actionButtonGroup != null) {
                missingId = R.id.action_label
                val actionLabel = ViewFinder.find(missingId, view) as TextView?
                if (actionLabel != null) {
                    missingId = R.id.action_label_group
                    val actionLabelGroup = ViewFinder.find(missingId, view) as RelativeLayout?
                    if (actionLabelGroup != null) {
                        missingId = R.id.action_name_group
                        val actionNameGroup = ViewFinder.find(missingId, view) as RelativeLayout?
                        if (actionNameGroup != null) {
                            missingId = R.id.card_view_root
                            // card_view_root only has to exist; it is not stored in the binding.
                            if (ViewFinder.find(missingId, view) as MaterialCardView? != null) {
                                missingId = R.id.description
                                val description = ViewFinder.find(missingId, view) as TextView?
                                if (description != null) {
                                    missingId = R.id.icon
                                    val icon = ViewFinder.find(missingId, view) as ImageView?
                                    if (icon != null) {
                                        missingId = R.id.lead_image
                                        // lead_image, like card_view_root, is checked only for
                                        // presence.
                                        if (ViewFinder.find(missingId, view) as ImageView? != null) {
                                            // Unchecked cast: a layout whose root is not a
                                            // ConstraintLayout throws ClassCastException here.
                                            val rootLayout = view as ConstraintLayout
                                            // midline is optional: it is looked up without a null
                                            // check and leaves missingId unchanged.
                                            val midline = ViewFinder.find(R.id.midline, view) as Guideline?
                                            missingId = R.id.name
                                            val name = ViewFinder.find(missingId, view) as TextView?
                                            if (name != null) {
                                                missingId = R.id.name_group
                                                val nameGroup = ViewFinder.find(missingId, view) as RelativeLayout?
                                                if (nameGroup != null) {
                                                    missingId = R.id.section_3_group
                                                    val section3Group = ViewFinder.find(missingId, view) as RelativeLayout?
                                                    if (section3Group != null) {
                                                        missingId = R.id.title
                                                        val titleView = ViewFinder.find(missingId, view) as TextView?
                                                        if (titleView != null) {
                                                            // top_space is optional in the same way.
                                                            val topSpace = ViewFinder.find(R.id.top_space, view) as Space?
                                                            val binding = CustomActionBinding(0)
                                                            binding.root = rootLayout
                                                            binding.button = button
                                                            binding.actionButtonGroup = actionButtonGroup
                                                            binding.actionLabel = actionLabel
                                                            binding.actionLabelGroup = actionLabelGroup
                                                            binding.actionNameGroup = actionNameGroup
                                                            binding.description = description
                                                            binding.icon = icon
                                                            binding.backgroundLayout = rootLayout
                                                            binding.name = name
                                                            binding.nameGroup = nameGroup
                                                            binding.section3Group = section3Group
                                                            bindingView = binding

                                                            // Colour precedence: a non-zero titleColorRes is
                                                            // resolved through the context, otherwise a non-zero
                                                            // titleColor is used directly, and with both zero
                                                            // the layout's colour stays. E.g. titleColorRes 0
                                                            // and titleColor 0xFF000000 give black text.
                                                            titleView.text = this.title
                                                            if (this.titleColorRes != 0) {
                                                                titleView.setTextColor(
                                                                    requireContext().getColor(this.titleColorRes)
                                                                )
                                                            } else if (this.titleColor != 0) {
                                                                titleView.setTextColor(
                                                                    titleColor
                                                                )
                                                            }
                                                            titleTypeface?.applyTo(titleView)
                                                            // The scrolling movement method lets text longer
                                                            // than the view scroll inside it.
                                                            titleView.movementMethod = ScrollingMovementMethod()
                                                            val descriptionView = bindingView.description as TextView
                                                            descriptionView.text = this.desc
                                                            // The description uses the same
                                                            // resource-then-raw-colour precedence as the title.
                                                            if (descColorRes != 0) {
                                                                descriptionView.setTextColor(
                                                                    requireContext().getColor(this.descColorRes)
                                                                )
                                                            } else if (descColor != 0) {
                                                                descriptionView.setTextColor(
                                                                    descColor
                                                                )
                                                            }
                                                            descTypeface?.applyTo(descriptionView)
                                                            descriptionView.movementMethod = ScrollingMovementMethod()

                                                            // The store must exist before getSingleButton, and
                                                            // mFloatingButtonItem must be set before
                                                            // updateFloatingButton runs; this order keeps both.
                                                            val builder = ButtonActionStore(requireContext())
                                                            requestBuilder = builder
                                                            mFloatingButtonItem = builder.getSingleButton(1, 1)

                                                            updateFloatingButton()
                                                            val actionButton = bindingView.button as Button
                                                            actionButton.setText(getString(StringResourceIds.lec_change_action))
                                                            // Clicks go to ClickDispatcher2, which receives this
                                                            // fragment and the button.
                                                            actionButton.setOnClickListener(
                                                                ClickDispatcher2(8, this, actionButton)
                                                            )
                                                            // Background precedence: drawable resource, then
                                                            // colour resource, then bgColor, which is applied
                                                            // even when zero, giving a fully transparent
                                                            // background.
                                                            if (this.bgDrawableRes != 0) {
                                                                (bindingView.backgroundLayout as ConstraintLayout).setBackgroundResource(this.bgDrawableRes)
                                                            } else if (this.bgColorRes != 0) {
                                                                (bindingView.backgroundLayout as ConstraintLayout).setBackgroundColor(
                                                                    requireContext().getColor(this.bgColorRes)
                                                                )
                                                            } else {
                                                                (bindingView.backgroundLayout as ConstraintLayout).setBackgroundColor(bgColor)
                                                            }

                                                            return bindingView.root as ConstraintLayout
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null, and missingId still names that view;
        // e.g. if action_label is absent, the message ends with its resource name. If
        // ErrorHelper.fail returns, the method returns null.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Writes straight to the binding, so calling it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override fun setBackgroundColor(color: Int) {
        (bindingView.backgroundLayout as ConstraintLayout).setBackgroundColor(color)
    }
}
