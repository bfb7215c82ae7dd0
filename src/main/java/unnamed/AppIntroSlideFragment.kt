/*
 * Abstract slide fragment that carries a slide's drawable, text, typefaces and colours as plain
 * fields. onCreate fills the fields from the fragment arguments. onSaveInstanceState writes them
 * to the bundle under the same keys, and onViewCreated reads them back from any saved state, so
 * the saved values replace the argument values. The default background colour properties read
 * bgColor and bgColorRes at the moment they are accessed. Selection callbacks are final no-ops.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.github.appintro.SlideBackgroundColorHolder
import com.github.appintro.SlideSelectionListener

abstract class AppIntroSlideFragment : Fragment(), SlideSelectionListener, SlideBackgroundColorHolder {
    @DrawableRes
    var drawableRes: Int = 0
    var title: String? = null
    var desc: String? = null
    var titleTypeface: ParsedFontResolver? = null
    var descTypeface: ParsedFontResolver? = null
    @DrawableRes
    var bgDrawableRes: Int = 0
    /**
     * Final, so subclasses cannot override it; it returns whatever bgColor holds when read.
     */
    final override val defaultBackgroundColor: Int
        get() = bgColor

    final override val defaultBackgroundColorRes: Int
        @ColorRes get() = bgColorRes

    @ColorInt
    var bgColor: Int = 0

    @ColorRes
    var bgColorRes: Int = 0

    @ColorInt
    var titleColor: Int = 0

    @ColorRes
    var titleColorRes: Int = 0

    @ColorInt
    var descColor: Int = 0

    @ColorRes
    var descColorRes: Int = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is retained across configuration changes, so the fields survive without
        // being read again.
        setRetainInstance(true)
        val arguments: Bundle? = getArguments()
        // With no arguments, or an empty bundle, every field keeps its default of 0 or null, and
        // both typefaces stay null.
        if (arguments == null || arguments.size() == 0) {
            return
        }
        drawableRes = arguments.getInt("drawable")
        title = arguments.getString("title")
        desc = arguments.getString("desc")
        bgDrawableRes = arguments.getInt("bg_drawable")
        val titleTypeface: String? = arguments.getString("title_typeface")
        val descTypeface: String? = arguments.getString("desc_typeface")
        val titleTypefaceRes: Int = arguments.getInt("title_typeface_res")
        val descTypefaceRes: Int = arguments.getInt("desc_typeface_res")
        // A resolver is always built here, even when the name is null and the resource is 0,
        // because getInt returns 0 for a missing key.
        this.titleTypeface = ParsedFontResolver(titleTypeface, titleTypefaceRes)
        this.descTypeface = ParsedFontResolver(descTypeface, descTypefaceRes)
        bgColor = arguments.getInt("bg_color")
        val bgColorRes: Int = arguments.getInt("bg_color_res")
        this.bgColorRes = bgColorRes
        titleColor = arguments.getInt("title_color", 0)
        titleColorRes = arguments.getInt("title_color_res", 0)
        descColor = arguments.getInt("desc_color", 0)
        descColorRes = arguments.getInt("desc_color_res", 0)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("drawable", drawableRes)
        outState.putInt("bg_drawable", bgDrawableRes)
        outState.putString("title", title)
        outState.putString("desc", desc)
        outState.putInt("bg_color", bgColor)
        outState.putInt("bg_color_res", bgColorRes)
        outState.putInt("title_color", titleColor)
        outState.putInt("title_color_res", titleColorRes)
        outState.putInt("desc_color", descColor)
        outState.putInt("desc_color_res", descColorRes)
        // Typeface keys are written only for a non-null resolver, and a null fontRes is stored as
        // 0.
        if (titleTypeface != null) {
            outState.putString("title_typeface", titleTypeface?.fontName)
            outState.putInt("title_typeface_res", titleTypeface?.fontRes ?: 0)
        }
        if (descTypeface != null) {
            outState.putString("desc_typeface", descTypeface?.fontName)
            outState.putInt("desc_typeface_res", descTypeface?.fontRes ?: 0)
        }
        super.onSaveInstanceState(outState)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, so on recreation these saved values overwrite anything taken from
        // the arguments.
        if (savedInstanceState != null) {
            drawableRes = savedInstanceState.getInt("drawable")
            title = savedInstanceState.getString("title")
            desc = savedInstanceState.getString("desc")
            // Missing typeface keys yield a resolver with a null name and resource 0.
            titleTypeface = ParsedFontResolver(savedInstanceState.getString("title_typeface"), savedInstanceState.getInt("title_typeface_res", 0))
            descTypeface = ParsedFontResolver(savedInstanceState.getString("desc_typeface"), savedInstanceState.getInt("desc_typeface_res", 0))
            bgColor = savedInstanceState.getInt("bg_color")
            bgColorRes = savedInstanceState.getInt("bg_color_res")
            bgDrawableRes = savedInstanceState.getInt("bg_drawable")
            titleColor = savedInstanceState.getInt("title_color")
            titleColorRes = savedInstanceState.getInt("title_color_res")
            descColor = savedInstanceState.getInt("desc_color")
            descColorRes = savedInstanceState.getInt("desc_color_res")
        }
    }

    /**
     * Final and empty, so subclasses cannot react to the slide being selected or deselected.
     */
    final override fun onSlideSelected() {}

    final override fun onSlideDeselected() {}
}
