package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the action picker's lists (layout list_item_img_2linetext_checkbox): icon, title and
 * subtitle, the "new" badge, the premium mark, the info button, and the end group with the check
 * box or the add button.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImg;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View badgeView;
    public final ImageView premiumImage;
    public final View ctrlPanel;
    public final View clItemRoot;
    public final CheckBox checkBoxSelection;
    public final ImageView imgCtrlCheckBtn;

    public ItemViewHolder(View view) {
        super(view);
        iconImg = view.findViewById(ResourceIds.image);
        titleText = view.findViewById(ResourceIds.text1);
        subtitleText = view.findViewById(ResourceIds.text2);
        badgeView = view.findViewById(ResourceIds.badge);
        premiumImage = view.findViewById(ResourceIds.action_marker);
        ctrlPanel = view.findViewById(ResourceIds.tips_btn);
        clItemRoot = view.findViewById(ResourceIds.end_group);
        checkBoxSelection = view.findViewById(ResourceIds.checkbox);
        imgCtrlCheckBtn = view.findViewById(ResourceIds.tail_image);
    }
}
