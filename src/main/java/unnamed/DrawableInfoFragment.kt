/*
 * Builds an intro slide from the title, description, image and colour fields it inherits, sizing
 * the image by a type flag. The flag comes from the "drawable_type" argument in onCreate, is
 * overridden by saved state in onActivityCreated and onViewCreated, and is written back in
 * onSaveInstanceState. onCreateView creates the binding that both setBackgroundColor and the
 * returned view use, so it must run before setBackgroundColor.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class DrawableInfoFragment : AppIntroSlideFragment() {
    
    private var drawableType: Int = 0
    /**
     * Lateinit and set only in onCreateView, so calling setBackgroundColor before the view exists
     * throws.
     */
    private lateinit var bindingView: AdConfigStore

    override fun setBackgroundColor(color: Int) {
        bindingView.backgroundView.setBackgroundColor(color)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            drawableType = savedInstanceState.getInt("drawable_type")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Missing or empty arguments leave the type at 0, which keeps the image's layout size.
        if (args != null && args.size() != 0) {
            drawableType = args.getInt("drawable_type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingView = AdConfigStore.inflateBinding(layoutInflater)
        
        val title = bindingView.titleView
        val numOfSettings = SpannableString(this.title ?: "")
        
        val appSettings = AppHelper.getAppName(true)
        
        // Only the first occurrence of the app name is enlarged 1.3 times; for a title "Try Foo
        // now" with the name "Foo", the span covers indexes 4 to 7.
        val indexOf = numOfSettings.indexOf(appSettings)
        if (indexOf != -1) {
            val endIndex = indexOf + appSettings.length
            numOfSettings.setSpan(
                RelativeSizeSpan(1.3f),
                indexOf,
                endIndex,
                33
            )
        }
        
        title.text = numOfSettings
        // A colour resource wins over a raw colour; when both are 0 the layout's own colour stays.
        if (this.titleColorRes != 0) {
            title.setTextColor(requireContext().getColor(this.titleColorRes))
        } else if (this.titleColor != 0) {
            title.setTextColor(this.titleColor)
        }
        
        val titleTypeface = this.titleTypeface
        if (titleTypeface != null) {
            titleTypeface.applyTo(title)
        }
        title.movementMethod = ScrollingMovementMethod()
        
        val desc = bindingView.descView
        desc.text = this.desc
        if (this.descColorRes != 0) {
            desc.setTextColor(requireContext().getColor(this.descColorRes))
        } else if (this.descColor != 0) {
            desc.setTextColor(this.descColor)
        }
        
        val descTypeface = this.descTypeface
        if (descTypeface != null) {
            descTypeface.applyTo(desc)
        }
        desc.movementMethod = ScrollingMovementMethod()
        
        val img = bindingView.imageView
        img.setImageResource(this.drawableRes)
        
        // Type 1 makes the image a square: the pixel height converted from 200 dp, cut to an Int,
        // is copied to the width, and FIT_CENTER keeps the drawable's proportions inside it.
        if (drawableType == 1) {
            val params = img.layoutParams
            val dpValue = WindowUtils.dpToPx(requireContext(), 200.0f)
            params.height = dpValue.toInt()
            val height = params.height
            params.width = height
            img.layoutParams = params
            img.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        
        val bg = bindingView.backgroundView
        if (this.bgColorRes != 0) {
            bg.setBackgroundColor(requireContext().getColor(this.bgColorRes))
        } else if (this.bgColor != 0) {
            bg.setBackgroundColor(this.bgColor)
        }
        
        return bindingView.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("drawable_type", drawableType)
        super.onSaveInstanceState(outState)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over the argument value read in onCreate.
        if (savedInstanceState != null) {
            drawableType = savedInstanceState.getInt("drawable_type")
        }
    }
}
