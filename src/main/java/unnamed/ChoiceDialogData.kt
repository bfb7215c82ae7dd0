package unnamed

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.ui.ActivityButtonSettings
import com.obvania.buttonmaster.ui.widget.CustomRadioBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sticker border chooser's list (ButtonSettingsClickListener3 case 3): no border, then borders of
 * 3, 5 and 8 % of the icon, each row with its preview and a radio box on the selected one; the
 * premium badge marks the borders for users without premium. StickerPreviewLoader draws the previews
 * off the main thread and the rows show them once all are there. A tap hands the row's index to the
 * handler (the settings screen's SettingsActionHandler); DismissAction kind 0 stops the loading.
 */
class ChoiceDialogData(
    @JvmField val activity: ActivityButtonSettings,
    @JvmField val selectedIndex: Int,
    @JvmField val isPremium: Boolean,
    @JvmField val buttonItem: ButtonItem,
    @JvmField val handler: Any?
) : BaseAdapter() {

    @JvmField val previews = ArrayList<Any?>()
    private var loaded = false

    @JvmField val loadJob: Job = activity.lifecycleScope.launch {
        withContext(Dispatchers.IO) { StickerPreviewLoader(this@ChoiceDialogData).load() }
        loaded = true
        notifyDataSetChanged()
    }

    override fun getCount(): Int = 4

    override fun getItem(position: Int): Any? = if (loaded) previews.getOrNull(position) else null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(LayoutRes.list_item_sticker_border, parent, false)
        view.findViewById<ImageView>(ResourceIds.preview_icon).setImageBitmap(getItem(position) as Bitmap?)
        view.findViewById<TextView>(ResourceIds.text1).text =
            if (position == 0) activity.getString(StringResourceIds.lec_feature_off) else ""
        view.findViewById<View>(ResourceIds.premium_icon).visibility =
            if (position != 0 && !isPremium) View.VISIBLE else View.INVISIBLE
        view.findViewById<CustomRadioBox>(ResourceIds.radioBox).isChecked = position == selectedIndex
        @Suppress("UNCHECKED_CAST")
        view.setOnClickListener { (handler as (Any?) -> Any?).invoke(position) }
        return view
    }
}
