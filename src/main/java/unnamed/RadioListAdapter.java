/*
 * Each row is inflated once and then reused, with its position stored in the view's tag. A tap
 * reads that position back from the tag and passes it to the handler. The dialog is dismissed
 * once, on the first tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.widget.CustomRadioBox;

/**
 * The swipe mode chooser's list (ButtonSettingsClickListener2 case 18): swipe after a hold (row 0)
 * and direct swipe (row 1), the radio box on the selected row. A tap hands the row to the handler
 * and closes the dialog.
 */
public final class RadioListAdapter extends BaseAdapter implements View.OnClickListener {
    public final String[] labels;
    public final int selected;
    public final SwipeModeChangeHandler handler;
    public AlertDialogBuilder dialog;

    public RadioListAdapter(ActivityButtonSettings settings, AlertDialogBuilder dialog, int selected, SwipeModeChangeHandler handler) {
        // The order of the labels sets the row indices the handler gets: 0 for the long-press
        // label and 1 for the direct one.
        this.labels = new String[] {settings.getString(StringResourceIds.lec_title_swipe_mode_long_press), settings.getString(StringResourceIds.lec_title_swipe_mode_direct)};
        this.dialog = dialog;
        this.selected = selected;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int i) {
        return labels[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.dialog_listitem_radiobox_1linetext_info, parent, false);
            // The listener is attached only when a row is first inflated, because recycled rows
            // keep it; their tag must therefore be reset on every bind.
            view.setOnClickListener(this);
        }
        view.setTag(i);
        ((TextView) view.findViewById(ResourceIds.text1)).setText(labels[i]);
        ((CustomRadioBox) view.findViewById(ResourceIds.radioBox)).setChecked(i == selected);
        return view;
    }

    @Override
    public void onClick(View view) {
        handler.onSelected((Integer) view.getTag());
        // Setting the field to null makes later taps skip the dismissal, but the handler is still
        // called on every tap.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }
}
