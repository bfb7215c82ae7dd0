/*
 * Shows an intro slide, filling its title, description, image and background from slide fields
 * inherited from AppIntroSlideFragment. drawableType comes from the arguments in onCreate, is
 * restored in onActivityCreated and is saved in onSaveInstanceState. A value of 1 resizes the
 * image to a fixed square. For every colour, a resource id takes priority over a raw colour int,
 * and 0 means unset.
 */
package unnamed

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ImageTextFragment : AppIntroSlideFragment() {

    /**
     * Assigned only in onCreateView; setBackgroundColor throws if it is called before the view
     * exists.
     */
    private lateinit var bindingView: AdConfigStore
    private var drawableType: Int = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so a saved value overrides the one from the arguments.
        savedInstanceState?.let {
            drawableType = it.getInt("drawable_type")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An empty arguments bundle leaves drawableType at 0.
            if (it.size() != 0) {
                drawableType = it.getInt("drawable_type")
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater or container passed
        // in.
        bindingView = AdConfigStore.inflateBinding(this.layoutInflater)

        val title = bindingView.titleView
        title.text = this.title
        // When both the resource and the raw colour are 0, the layout's default text colour stays.
        if (titleColorRes != 0) {
            title.setTextColor(this.requireContext().getColor(titleColorRes))
        } else {
            val titleColor = titleColor
            if (titleColor != 0) {
                title.setTextColor(titleColor)
            }
        }
        titleTypeface?.applyTo(title)
        // Lets a title longer than the view scroll inside the TextView.
        title.setMovementMethod(ScrollingMovementMethod())


        val desc = bindingView.descView
        desc.text = this.desc
        if (descColorRes != 0) {
            desc.setTextColor(this.requireContext().getColor(descColorRes))
        } else {
            val descColor = descColor
            if (descColor != 0) {
                desc.setTextColor(descColor)
            }
        }
        descTypeface?.applyTo(desc)
        desc.setMovementMethod(ScrollingMovementMethod())

        val image = bindingView.imageView
        image.setImageResource(drawableRes)
        // Only type 1 changes the layout; any other value keeps the image's inflated size.
        if (drawableType == 1) {
            val layoutParams = image.layoutParams
            val dpToPx = WindowUtils.dpToPx(this.requireContext(), 200f).toInt()

            layoutParams.height = dpToPx
            layoutParams.width = dpToPx
            image.layoutParams = layoutParams
            image.scaleType = ImageView.ScaleType.FIT_CENTER

        }


        val background = bindingView.backgroundView
        // When neither is set, the layout's own background remains.
        if (bgColorRes != 0) {
            background.setBackgroundColor(this.requireContext().getColor(bgColorRes))
        } else if (bgDrawableRes != 0) {
            background.setBackgroundResource(bgDrawableRes)
        }


        return bindingView.root
    }


    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putInt("drawable_type", this.drawableType)
        super.onSaveInstanceState(bundle)
    }


    override fun setBackgroundColor(backgroundColor: Int) {
        bindingView.backgroundView.setBackgroundColor(backgroundColor)
    }
}
