package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;

/**
 * Delete icon of an added physical button's card (ActivityPhysicalBtnSettings.addButtonCard):
 * forgets the key and removes its card; the card below is anchored to the one above instead.
 */
public final class ItemDeleteListener implements View.OnClickListener {
    public final ActivityPhysicalBtnSettings activity;
    public final int cardId;
    public final int keyCode;

    public ItemDeleteListener(ActivityPhysicalBtnSettings activity, int cardId, int keyCode) {
        this.activity = activity;
        this.cardId = cardId;
        this.keyCode = keyCode;
    }

    @Override
    public void onClick(View view) {
        Preferences.getInstance().removeKeyCode(keyCode);
        View card = activity.findViewById(cardId);
        if (card == null || !(card.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup list = (ViewGroup) card.getParent();
        int index = list.indexOfChild(card);
        // Cards stack with RelativeLayout.BELOW on the previous card's id.
        if (index + 1 < list.getChildCount()) {
            View next = list.getChildAt(index + 1);
            if (next.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) next.getLayoutParams();
                if (index > 0) {
                    params.addRule(RelativeLayout.BELOW, list.getChildAt(index - 1).getId());
                } else {
                    params.removeRule(RelativeLayout.BELOW);
                }
                next.setLayoutParams(params);
            }
        }
        list.removeView(card);
    }
}
