/*
 * Fills a single-choice dialog list with four button-position options and applies the one tapped.
 * The constructor fixes the label order, and getView draws each row with its radio checked when
 * its index equals selectedPosition. Each row view carries a ViewHolder tag whose position onClick
 * reads back. A new choice is saved under "Pos", passed to PositionChangeCoroutine and redrawn in
 * the settings screen, and then the dialog is dismissed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmaster.ui.widget.CustomRadioBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ButtonPositionAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Set to null after the first dismissal, so later clicks do not dismiss again.
     */
    public AlertDialogBuilder dialog;
    public final ArrayList<String> positionLabels = new ArrayList<>();
    public final int selectedPosition;
    /**
     * Held weakly so the adapter does not keep the activity alive; onClick does nothing once the
     * activity has been collected.
     */
    public final WeakReference<ActivityButtonSettings> settingsRef;
    public final SettingsHolder2 state;

    public ButtonPositionAdapter(ActivityButtonSettings activityButtonSettings, AlertDialogBuilder alertDialogBuilder, int i, SettingsHolder2 settingsHolder) {
        this.dialog = alertDialogBuilder;
        this.selectedPosition = i;
        this.state = settingsHolder;
        this.settingsRef = new WeakReference<>(activityButtonSettings);
        // Insertion order gives the indices used everywhere else: 0 free, 1 fixed, 2 edge, 3 auto
        // move back, so getCount returns 4.
        this.positionLabels.add(activityButtonSettings.getString(StringResourceIds.lec_button_position_free));
        this.positionLabels.add(activityButtonSettings.getString(StringResourceIds.lec_button_position_fixed));
        this.positionLabels.add(activityButtonSettings.getString(StringResourceIds.lec_button_position_edge));
        this.positionLabels.add(activityButtonSettings.getString(StringResourceIds.lec_button_position_auto_move_back));
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.positionLabels.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // Rows are identified by the index stored in their ViewHolder, not by item or id.
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // getClass() throws NullPointerException if the parent is null; the later bare getClass()
        // calls check their values the same way.
        viewGroup.getClass();
        if (view == null) {
            // Only a freshly inflated view gets the click listener and a ViewHolder tag, and
            // recycled views already have both, so every row that reaches onClick has a tag.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.dialog_listitem_radiobox_1linetext_info, (ViewGroup) null, false);
            view.setOnClickListener(this);
            viewHolder = new ViewHolder();
            viewHolder.radioBox = (CustomRadioBox) view.findViewById(ResourceIds.radioBox);
            viewHolder.titleView = (TextView) view.findViewById(ResourceIds.text1);
            viewHolder.container = view.findViewById(ResourceIds.badge);
            viewHolder.background = view.findViewById(ResourceIds.tips_btn);
            view.setTag(viewHolder);
        } else {
            Object tag = view.getTag();
            tag.getClass();
            viewHolder = (ViewHolder) tag;
        }
        // Set on every bind because a recycled view may have shown another row.
        viewHolder.position = i;
        Object obj = this.positionLabels.get(i);
        obj.getClass();
        String str = (String) obj;
        TextView textView = viewHolder.titleView;
        textView.getClass();
        textView.setText(str);
        // Only index 3 shows the extra view and gets a ClickListener on it. Other rows hide it (8
        // is GONE), which also clears what a recycled index-3 view showed.
        if (i != 3) {
            View view2 = viewHolder.background;
            view2.getClass();
            view2.setVisibility(8);
        } else {
            View view3 = viewHolder.background;
            view3.getClass();
            view3.setVisibility(0);
            View view4 = viewHolder.background;
            view4.getClass();
            view4.setOnClickListener(new ClickListener(this, 1));
        }
        CustomRadioBox customRadioBox = viewHolder.radioBox;
        // Both branches set the check state, so recycled rows do not keep a stale check.
        if (this.selectedPosition == i) {
            customRadioBox.getClass();
            customRadioBox.setChecked(true);
        } else {
            customRadioBox.getClass();
            customRadioBox.setChecked(false);
        }
        return view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        view.getClass();
        ActivityButtonSettings activityButtonSettings = this.settingsRef.get();
        if (activityButtonSettings != null) {
            Object tag = view.getTag();
            tag.getClass();
            int i = ((ViewHolder) tag).position;
            int i2 = this.state.currentPosition;
            ActivityButtonSettings activityButtonSettings2 = this.state.settings;
            // Tapping the current choice writes nothing and only dismisses. For example, with
            // current 1, tapping row 2 stores 2, launches the coroutine for that buttonId and
            // rebinds the position section.
            if (i2 != i) {
                OverlaySettings overlaySettings = activityButtonSettings2.buttonConfig;
                if (overlaySettings != null) {
                    overlaySettings.prefs.putInt(i, "Pos");
                }
                int i3 = activityButtonSettings2.buttonId;
                RelativeLayout.LayoutParams layoutParams = FloatingBallController.defaultLayoutParams;
                MainApplication.Companion.getClass();
                CoroutineLauncher.launch(MainApplication.Companion.getAppScopeMain(), null, null, new PositionChangeCoroutine(i3, null), 3);
                activityButtonSettings2.bindButtonPositionSection(true);
            } else {
                int i4 = ActivityButtonSettings.initMarker;
            }
            AlertDialogBuilder alertDialogBuilder = this.dialog;
            if (alertDialogBuilder != null) {
                alertDialogBuilder.dismissAllowingStateLoss();
                this.dialog = null;
            }
        }
    }
}
