/*
 * Shows, from onCreate, a non-cancelable confirmation dialog about a floating button's position.
 * The dialog has a switch whose checked state is the inverse of the stored position-update-confirm
 * setting. Clicking the switch's row toggles the switch. Both dialog buttons get a
 * PosChangeConfirmClickListener that holds this activity and the switch, so the switch's state is
 * available when either button is pressed.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import unnamed.AlertDialogBuilder;
import unnamed.LayoutRes;
import unnamed.OverlaySettings;
import unnamed.PosChangeConfirmClickListener;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.SwitchToggleListener;

public class ActivityFloatingBallPosChangeConfirm extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts at 1 and stays 1 when the launching intent has no buttonId extra.
     */
    public int buttonId = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        if (data != null) {
            buttonId = data.getIntExtra("buttonId", 1);
        }

        View inflate = getLayoutInflater().inflate(LayoutRes.dlg_main_content_checkbox, null, false);
        TextView messageView = inflate.findViewById(ResourceIds.message);
        messageView.setText(
                getString(StringResourceIds.lec_floating_button_position_update_confirm_msg,
                        getString(StringResourceIds.lec_title_floating_button)));
        TextView textView = inflate.findViewById(ResourceIds.option_text);
        textView.setText(StringResourceIds.lec_not_show_msg_next_time);
        MySwitchButton checkbox = inflate.findViewById(ResourceIds.checkbox);
        // Checked means the stored setting has the confirmation turned off, which matches the
        // not-show-next-time option text.
        boolean isOn = !OverlaySettings.settingsHub.isUpdatePositionConfirmDialog();
        checkbox.setChecked(isOn);
        final View parent = inflate.findViewById(ResourceIds.checkbox_group);
        // The whole row is clickable, not only the switch itself.
        parent.setOnClickListener(new SwitchToggleListener(checkbox, 1));

        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setCancelable(false);
        builder.setNegativeButton(android.R.string.no, new PosChangeConfirmClickListener(this, checkbox));
        builder.setPositiveButton(android.R.string.yes, new PosChangeConfirmClickListener(this, checkbox), true);
        builder.setTitle(StringResourceIds.lec_button_position_auto_move_back);
        builder.customView = inflate;
        builder.show(getSupportFragmentManager(), "floating button pos change dialog");
    }
}
