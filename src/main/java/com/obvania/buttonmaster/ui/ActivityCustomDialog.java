/*
 * Shows a non-cancelable dialog chosen by the "type" extra on top of an inflated base layout. Type
 * 1 asks for permissions and offers a settings shortcut, type 2 shows a split-screen notice with a
 * "don't show again" switch, and any other type leaves only the base layout on screen.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import unnamed.ActionHandler3;
import unnamed.AlertDialogBuilder;
import unnamed.ContextUtils;
import unnamed.Logger2;
import unnamed.LayoutRes;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.SwitchToggleListener;
import unnamed.ViewActionHandler;

public class ActivityCustomDialog extends BaseActivity {

	public static final int NONE = 0;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rootView = getLayoutInflater().inflate(LayoutRes.act_custom_dialog , null , false);
        if (rootView == null) {
            Logger2.fail("rootView");
            return;
        }
        setContentView((RelativeLayout) rootView);
        Intent localIntent = getIntent();
        String message = localIntent.getStringExtra("message");
        int type = localIntent.getIntExtra("type" , -1);
        if (type == 1) {
			// When no settings intent is available, the positive button falls back to a plain OK
			// handled by ViewActionHandler instead of opening settings.
			Intent assistantSettingsIntent = ContextUtils.getAssistSettingsIntent(this);
			AlertDialogBuilder localAlertDialogBuilder = new AlertDialogBuilder();
			localAlertDialogBuilder.setMessageRes(StringResourceIds.lec_msg_require_permissions_to_use);
			localAlertDialogBuilder.setCancelable(false);
			// Both a message resource and the "message" extra are set on the same builder.
			localAlertDialogBuilder.setMessageText(message);
			if (assistantSettingsIntent != null)
				localAlertDialogBuilder.setPositiveButton(StringResourceIds.lec_nv_button_settings, new ActionHandler3(1 , this, assistantSettingsIntent), true);
			else localAlertDialogBuilder.setPositiveButton(android.R.string.ok, new ViewActionHandler(this, 2), true);
			localAlertDialogBuilder.show(getSupportFragmentManager() , "lock screen guide dlg");
		} else if (type == 2) {
			View localView = getLayoutInflater().inflate(LayoutRes.dlg_main_content_checkbox , null, false);
			((TextView) localView.findViewById(ResourceIds.message)).setText(StringResourceIds.lec_msg_split_screen_manual);
			((TextView) localView.findViewById(ResourceIds.option_text)).setText(StringResourceIds.lec_not_show_msg_next_time);
			MySwitchButton myMaterialSwitch = (MySwitchButton) localView.findViewById(ResourceIds.checkbox);
			// Starts unchecked on every show; tapping anywhere on the option row toggles the
			// switch through SwitchToggleListener.
			myMaterialSwitch.setChecked(false);
			localView.findViewById(ResourceIds.checkbox_group).setOnClickListener(new SwitchToggleListener(myMaterialSwitch , NONE));
			AlertDialogBuilder localAlertDialogBuilder = new AlertDialogBuilder();
			localAlertDialogBuilder.setCancelable(false);
			// The switch itself is passed to the OK handler along with the activity.
			localAlertDialogBuilder.setPositiveButton(android.R.string.ok, new ActionHandler3(2 , this, myMaterialSwitch), true);
			localAlertDialogBuilder.setMessageRes(StringResourceIds.lec_split_screen);
            // Replaces the default dialog body with the message-and-switch view built above.
            localAlertDialogBuilder.customView = localView;
			localAlertDialogBuilder.show(getSupportFragmentManager() , "floating button pos change dialog");
		}
    }

}
