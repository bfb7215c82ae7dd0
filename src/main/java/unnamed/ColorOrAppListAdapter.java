/*
 * A list adapter that runs in one of two modes, set by the constructor it is built with. Mode 0
 * shows color swatches from an int array and marks the selected one with a check image. Mode 1
 * shows app entries, each with a label, an optional name line, a radio button and an icon that
 * Glide loads from that app's own resources. Every method switches on mode and casts the two
 * shared Object fields to the types that mode stores. getView reads selectedPosition on each bind,
 * so changing it and refreshing the list moves the check or radio mark.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.ui.widget.CustomRadioBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ColorOrAppListAdapter extends BaseAdapter {
    /**
     * Only 0 or 1 is ever assigned. Every switch sends any value other than 0 down the app-item
     * branch.
     */
    public final int mode;
    // mode 0: the owner; mode 1: the list of app items
    public final Object ownerOrItems;
    // mode 0: the colors; mode 1: a weak reference to the owning fragment
    public final Object colorsOrOwnerRef;
    /**
     * In mode 1 this is the leading-avatar dimension in pixels, used as the width and height icons
     * are loaded at.
     */
    public final int itemSize;
    /**
     * In mode 1 it starts at -1, which matches no position, so no radio is checked.
     */
    public int selectedPosition;

    /**
     * Color mode: i is the selected index and i2 the item size. The array is stored as given, not
     * copied.
     */
    public ColorOrAppListAdapter(ViewActionHandler viewActionHandler, int[] iArr, int i, int i2) {
        this.mode = 0;
        this.ownerOrItems = viewActionHandler;
        this.colorsOrOwnerRef = iArr;
        this.selectedPosition = i;
        this.itemSize = i2;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return ((int[]) this.colorsOrOwnerRef).length;
            default:
                return ((ArrayList) this.ownerOrItems).size();
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.mode) {
            case 0:
                // No bounds check here, unlike mode 1, so an out-of-range index throws.
                return Integer.valueOf(((int[]) this.colorsOrOwnerRef)[i]);
            default:
                ArrayList arrayList = (ArrayList) this.ownerOrItems;
                boolean z = true;
                // Positions outside the list give null instead of throwing; for example, a list of
                // 3 accepts only 0 to 2, and an empty list accepts none.
                if (i < 0 || i > arrayList.size() - 1) {
                    z = false;
                }
                if (z) {
                    return arrayList.get(i);
                }
                return null;
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.mode) {
            case 0:
                // App items all report id 0, so ids do not tell their rows apart.
                return i;
            default:
                return 0L;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        View view3;
        int i2 = this.mode;
        int i3 = 0;
        Object obj = this.colorsOrOwnerRef;
        switch (i2) {
            case 0:
                ColorViewHolder colorHolder;
                // A recycled view's tag is read back as its holder, so views from the other mode
                // must not be passed in.
                if (view == null) {
                    colorHolder = new ColorViewHolder(this, viewGroup.getContext());
                    view3 = colorHolder.view;
                } else {
                    colorHolder = (ColorViewHolder) view.getTag();
                    view3 = view;
                }
                ColorOrAppListAdapter adapter = colorHolder.adapter;
                int[] iArr = (int[]) adapter.colorsOrOwnerRef;
                int i4 = iArr[i];
                int alpha = Color.alpha(i4);
                ColorPanelView colorPanelView = colorHolder.colorPanelView;
                colorPanelView.setColor(i4);
                ImageView imageView = colorHolder.imageView;
                if (adapter.selectedPosition == i) {
                    // Resource id 0 clears the image, so only the selected swatch shows the check.
                    i3 = DrawableIds.cpv_preset_checked;
                }
                imageView.setImageResource(i3);
                // For translucent colors, alpha picks the check tint and the border. Above 165 the
                // check is white and the border uses the holder's border color. Otherwise the
                // check is black and the border is the color made opaque, so 0x80FF0000 becomes
                // 0xFFFF0000.
                if (alpha != 255) {
                    if (alpha > 165) {
                        colorPanelView.setBorderColor(colorHolder.borderColor);
                        imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                    } else {
                        colorPanelView.setBorderColor(i4 | (-16777216));
                        imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                    }
                } else if (i == adapter.selectedPosition && ColorUtils.calculateLuminance(iArr[i]) >= 0.65d) {
                    imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                } else {
                    imageView.setColorFilter((ColorFilter) null);
                }
                // New listeners are set on each bind so that a recycled view acts on its new
                // position.
                colorPanelView.setOnClickListener(new ColorClickListener(colorHolder, i));
                colorPanelView.setOnLongClickListener(new ColorLongClickListener(colorHolder));
                return view3;
            default:
                // getActivity can be null here, and the icon branch below handles that case.
                androidx.fragment.app.FragmentActivity activity = ((ItemSelectionFragment) ((WeakReference) obj).get()).getActivity();
                AppItem item = (AppItem) ((ArrayList) this.ownerOrItems).get(i);
                AppItemViewHolder appHolder;
                if (view == null) {
                    // The row is inflated with no parent.
                    View inflate = LayoutInflater.from(activity).inflate(LayoutRes.dialog_listitem_img_2linetext_radiobox, null);
                    TextView textView = (TextView) inflate.findViewById(ResourceIds.text1);
                    TextView textView2 = (TextView) inflate.findViewById(ResourceIds.text2);
                    CustomRadioBox customRadioBox = (CustomRadioBox) inflate.findViewById(ResourceIds.radioBox);
                    ImageView imageView2 = (ImageView) inflate.findViewById(ResourceIds.image);
                    view2 = inflate;
                    appHolder = new AppItemViewHolder(inflate, imageView2, textView, textView2, customRadioBox);
                } else {
                    View view4 = view;
                    appHolder = (AppItemViewHolder) view.getTag();
                    view2 = view4;
                }
                appHolder.getClass();
                TextView textView3 = appHolder.subtitle;
                ImageView imageView3 = appHolder.icon;
                CompoundButton radioButton = appHolder.radioButton;
                if (this.selectedPosition == i) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                appHolder.title.setText(item.label);
                // An empty or null name hides the subtitle (GONE). The row resets its visibility
                // on each bind, so recycled rows never keep an old name.
                if (!TextUtils.isEmpty(item.info.name)) {
                    textView3.setText(item.info.name);
                    textView3.setVisibility(0);
                } else {
                    textView3.setVisibility(8);
                }
                try {
                    // The icon id belongs to the other app, so its own resources are used. If the
                    // package is missing or the id is unknown, this throws and the catch below
                    // hides the icon.
                    Resources resources = AppHelper.appContext.createPackageContext(item.packageName, 0).getResources();
                    Uri build = new Uri.Builder().scheme("android.resource").authority(item.packageName).path(resources.getResourceTypeName(item.iconResId)).path(resources.getResourceEntryName(item.iconResId)).path(String.valueOf(item.iconResId)).build();
                    if (activity == null) {
                        imageView3.setVisibility(8);
                    } else {
                        imageView3.setVisibility(0);
                        RequestBuilder<Drawable> request = Glide.with(imageView3).as(Drawable.class);
                        // Glide's load(Uri) itself applies the theme and resource signature to an
                        // android.resource URI.
                        RequestBuilder<Drawable> loadRequest = request.load(build);
                        // The icon is loaded at itemSize by itemSize, with the unknown-icon
                        // drawable shown if loading fails.
                        loadRequest.override(this.itemSize, this.itemSize).error(DrawableIds.ic_unknown_icon_48).into(imageView3);
                    }
                } catch (Exception unused) {
                    imageView3.setVisibility(8);
                }
                // The tag is set so that the recycled view later yields this holder.
                view2.setTag(appHolder);
                return view2;
        }
    }

    /**
     * App mode: items are copied into a list this adapter owns, so later changes to the caller's
     * list are not seen. The fragment is held only weakly.
     */
    public ColorOrAppListAdapter(ItemSelectionFragment fragment, ArrayList arrayList) {
        this.mode = 1;
        this.selectedPosition = -1;
        this.ownerOrItems = new ArrayList();
        this.colorsOrOwnerRef = new WeakReference(fragment);
        this.itemSize = fragment.getResources().getDimensionPixelSize(DimenIds.list_item_leading_avatar_size);
        ((ArrayList) this.ownerOrItems).addAll(arrayList);
    }
}
