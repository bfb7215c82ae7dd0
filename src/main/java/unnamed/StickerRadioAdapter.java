/*
 * Binds an array of battery styles to radio-box rows. Each row shows a label and an icon from the
 * given functions and hides the tips button. It sets the premium icon and check state from the
 * style, and passes clicks to a dispatcher that holds the adapter and that style.
 */
package unnamed;

import com.obvania.buttonmaster.free.R;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.widget.CustomRadioBox;

import kotlin.jvm.functions.Function1;

public final class StickerRadioAdapter extends BaseAdapter {

  public final BatteryStyle[] items;
  public final BatteryStyle selected;
  public final boolean premiumHidden;
  public final Function1 labelProvider;
  public final DispatchFunction1 iconProvider;
  public final SettingsActionHandler clickListener;

  public StickerRadioAdapter(
    BatteryStyle[] items,
    BatteryStyle selected,
    boolean premiumHidden,
    Function1 provider,
    DispatchFunction1 iconProvider,
    SettingsActionHandler onSelected
  ) {
    super();
    this.items = items;
    this.selected = selected;
    this.premiumHidden = premiumHidden;
    labelProvider = provider;
    this.iconProvider = iconProvider;
    clickListener = onSelected;
  }

  @Override
  public int getCount() {
    return items.length;
  }

  @Override
  public Object getItem(int i) {
    return items[i];
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup parent) {
    // A recycled row is reused as it is and only a null one is inflated, so every view below must
    // be set again on each bind.
    if (view == null) {
      view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.dialog_listitem_radiobox_sticker, parent, false
      );
    }

    BatteryStyle item = items[i];
    // DEFAULT, or any style while premiumHidden is true, gives false, which hides the premium icon
    // and checks the box only when the style equals selected; any other style shows the icon and
    // stays unchecked.
    boolean clickable = item != BatteryStyle.DEFAULT && !premiumHidden;

    ((TextView) view.findViewById(R.id.text1)).setText((CharSequence) labelProvider.invoke(item));

    View hint = view.findViewById(R.id.tips_btn);
    if (hint != null) {
      hint.setVisibility(View.GONE);
    }

    ImageView icon = view.findViewById(R.id.preview_icon);
    icon.setImageDrawable((Drawable) iconProvider.invoke(item));
    icon.setVisibility(View.VISIBLE);

    View premium = view.findViewById(R.id.premium_icon);
    // INVISIBLE rather than GONE keeps the icon's space, so the rows stay aligned.
    premium.setVisibility(clickable ? View.VISIBLE : View.INVISIBLE);

    CustomRadioBox radio = view.findViewById(R.id.radioBox);
    radio.setChecked(!clickable && item == selected);

    // A new listener on each bind replaces the old one, so a reused row never reports an earlier
    // style.
    view.setOnClickListener(new ClickDispatcher2(2, this, item));

    return view;
  }
}
