package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;


import com.obvania.buttonmaster.service.ServiceAccBtn;
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityCircleIconGenerator;
import com.obvania.buttonmaster.ui.ActivityClockViewPicker;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmaster.ui.ActivityForceUpdate;
import com.obvania.buttonmaster.ui.ActivityHelpTranslation;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenResult;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.List;
import java.util.Locale;

/**
 * Shared click handler: type picks the branch and target must be the object that branch casts to,
 * or the click throws ClassCastException. Any type outside 0..28 falls to the default branch,
 * which does nothing (its CompletableTask body is cut; see the comment there).
 */
public final class ClickListener implements View.OnClickListener {
	public final int type;
	public final Object target;

	public ClickListener(Object target, int type) {
		this.target = target;
		this.type = type;
	}

	@Override
	public final void onClick(View v) {
		// A floating menu's own clicks: 0 outside the menu, 1 its edit button, 2 its back button.
		if (target instanceof FloatingMenu) {
			FloatingMenu menu = (FloatingMenu) target;
			if (menu.context == null) {
				return;
			}
			if (type == 1) {
				com.obvania.buttonmaster.ui.ActivityMenuEditor.launch(menu.anchorX, menu.anchorY, menu.menuType, -1, -1,
						menu.floatingButtonId, menu.menuId, -1L, menu.context, menu.menuTitle, menu.menuType == 17);
				menu.close(true);
			} else if (!menu.animateHide(type == 0)) {
				menu.close(type == 0);
			}
			return;
		}
		// The circle icon generator's buttons (0 cancel, 1 finish) and two colour swatches (2 the first
		// colour, 3 the second).
		if (target instanceof ActivityCircleIconGenerator) {
			ActivityCircleIconGenerator generator = (ActivityCircleIconGenerator) target;
			if (type == 0) {
				generator.setResult(android.app.Activity.RESULT_CANCELED);
				generator.finish();
			} else if (type == 1) {
				// The drawn icon is stored as a custom icon, as a picked image is (IconPickerCoroutine.copyIcon):
				// a PNG under the next id counting down from -10000, added to the icon set. The icon picker
				// reloads its lists on this result (request 2000 with data).
				android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(generator.iconWidth, generator.iconHeight, android.graphics.Bitmap.Config.ARGB_8888);
				android.graphics.drawable.Drawable icon = generator.previewDrawable.getConstantState().newDrawable().mutate();
				icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
				icon.draw(new android.graphics.Canvas(bitmap));
				PrefsStore store = SettingsProvider.instance().store;
				int id = store.prefs.getInt("CustomIconIncrementKey", -10000) - 1;
				store.putInt(id, "CustomIconIncrementKey");
				try (java.io.FileOutputStream out = new java.io.FileOutputStream(AppHelper.getCustomIconPath(id, generator))) {
					bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
				} catch (java.io.IOException e) {
					Logger3.error("ActivityCircleIconGenerator", "Failed to create bitmap file " + e);
					return;
				}
				java.util.ArrayList<Integer> icons = AppHelper.loadIconSet();
				icons.add(id);
				AppHelper.saveIconSet(icons);
				generator.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("type", generator.iconType));
				generator.finish();
			} else if (type == 2) {
				generator.showColorPicker(0, generator.firstColor);
			} else {
				generator.showColorPicker(1, generator.secondColor);
			}
			return;
		}
		// The lock screen settings rows: the settings buttons of 0 the unlock sound, 1 the lock
		// sound and 2 the vibration, and the whole rows of 3 the note and 4 return home.
		if (target instanceof ActivityLockScreenSettings) {
			ActivityLockScreenSettings settings = (ActivityLockScreenSettings) target;
			if (type == 0 || type == 1) {
				new SoundSettingsDialogFragment().showAsSettings(settings.getSupportFragmentManager(), type == 0 ? 1 : 0);
			} else if (type == 2) {
				// Not in edit mode, so Enable hands the values back as the screen's fragment result.
				android.content.SharedPreferences prefs = ScreenSettings.getLockScreenSettings().store.prefs;
				int strength = prefs.getInt("VibrateStrength", 128);
				android.os.Bundle args = new android.os.Bundle();
				args.putInt("arg_duration", prefs.getInt("VibrateDuration", 1));
				args.putInt("arg_strength", strength);
				VibrateSettingsDialog dialog = new VibrateSettingsDialog();
				dialog.setArguments(args);
				dialog.show(settings.getSupportFragmentManager(), "DialogFragmentVibrateSettings");
			} else if (type == 3) {
				settings.toggleNote();
			} else {
				settings.toggleReturnHomeLock();
			}
			return;
		}
		switch (type) {
			case 0: {
				ActivityAccBtnSettings settings = (ActivityAccBtnSettings) target;
				// The service must be both running and connected to open the disable request. In
				// every other state the click asks for the service to be enabled instead.
				if (ServiceAccBtn.isRunning() && ServiceAccBtn.isConnected) {
					String serviceName = settings.getString(Strings.lec_app_accessibility_button);
					String className = ServiceAccBtn.class.getName();
					String featureName = settings.getResources().getString(Strings.lec_title_accessibility_button);
					Intent intent = new Intent(settings, ActivityAccessibilitySetup.class);
					intent.putExtra("service_name", serviceName);
					intent.putExtra("service_type", 2);
					intent.putExtra("service_class_name", className);
					intent.putExtra("request_disable_service", true);
					intent.putExtra("feature_name", featureName);
					intent.addFlags(335544320);
					settings.startActivity(intent);
				} else {
					AppHelper.showAccessibilityRationale(settings, false, 6,
							settings.getString(Strings.lec_app_accessibility_button),
							ServiceAccBtn.class.getName(),
							settings.getResources().getString(Strings.lec_title_accessibility_button), null);
				}
				// Both flags are set whichever request was made, so either path leaves the
				// activity in the same pending state.
				settings.userToggled = true;
				settings.needsRefresh = true;
			} break;
			case 1: {
				// The reference can yield null once the activity is gone. The tip dialog is then
				// skipped.
				ActivityButtonSettings settings = (ActivityButtonSettings) ((ButtonPositionAdapter) target).settingsRef.get();
				if (settings != null) {
					AppHelper.showInfoDialog(settings, "smart return tips dlg",
							settings.getString(Strings.lec_button_position_auto_move_back),
							settings.getString(Strings.lec_button_position_auto_move_back_desc));
				}
			} break;
			case 2: {
				ActivityFakeScreenOff activity = (ActivityFakeScreenOff) target;
				// Fake screen-off is stopped and the screen state restored before any settings
				// screen opens. The activity then finishes whichever screen was reached.
				activity.hideRootView();
				activity.restoreScreenTimeout();
				try {
					Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
					intent.setFlags(268435456);
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// no security settings screen, fall back to the general settings
					Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
					settingsIntent.setFlags(268435456);
					activity.startActivity(settingsIntent);
				}
				activity.finish();
			} break;
			case 3: {
				Context context = (ActivityFakeScreenOffSettings) target;
				Intent intent = new Intent(context, ActivityClockViewPicker.class);
				intent.setFlags(335544320);
				context.startActivity(intent);
			} break;
			case 4: {
				// The update is offered on the app's own store page.
				AppHelper.openMarketPageForApp(((ActivityForceUpdate) target).getPackageName());
			} break;
			case 5: {
				ActivityHelpTranslation translation = (ActivityHelpTranslation) target;
				// Once the list is laid out, it scrolls to the language that needs translating.
				((ListView) translation.binding.listView).post(new SwitchRunnable2(translation, 11));
			} break;
			case 6: {
				LocaleInfo adapter = (LocaleInfo) target;
				// The mail intent is started from the application context, not from an activity.
				Context context = AppHelper.appContext;
				StringBuilder builder = new StringBuilder("Hello, \n");
				// An empty code (no locale) marks the "other languages" entry. The body then
				// asks for the language, and the subject carries no locale tag.
				boolean empty = TextUtils.isEmpty(adapter.code);
				if (empty) {
					builder.append("I would like to help refine the translation of this application.\nLanguage: [Please enter the language you wish to help with.]\nNickname: [Please enter your nickname. This will appear on the application's contributors' page]");
				} else {
					builder.append("I would like to help refine the translation of this application.\nLanguage: ");
					builder.append(adapter.locale.getDisplayLanguage(Locale.US));
					builder.append("\nNickname: [Please enter your nickname. This will appear on the application's contributors' page]");
				}
				try {
					Intent intent = new Intent("android.intent.action.SENDTO");
					intent.setData(Uri.parse("mailto:"));
					if (empty) {
						intent.putExtra("android.intent.extra.SUBJECT",
								"[Button Master][Translation][Other languages] Help translate");
					} else {
						// Example: language "pt" with country "BR" gives "[pt_BR]". An empty
						// country still leaves the underscore, as in "[pt_]".
						intent.putExtra("android.intent.extra.SUBJECT",
								"[Button Master][Translation][" + adapter.locale.getLanguage() + "_" + adapter.locale.getCountry()
										+ "] Help translate");
					}
					intent.putExtra("android.intent.extra.TEXT", builder.toString());
					intent.putExtra("android.intent.extra.EMAIL", new String[]{"translate@app.example"});
					intent.addFlags(335544320);
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {}
			} break;
			case 7: {
				ActivityLockTouchScreenResult result = (ActivityLockTouchScreenResult) target;
				// The stored value is flipped and the switch is set to the same new value, which
				// keeps the two in step.
				boolean enabled = !FeatureSettings.getLockTouchScreenInstance().isFixVideoPlaybackStop();
				FeatureSettings.getLockTouchScreenInstance().store.putBoolean("FixVideoPlaybackStop", enabled);
				((MySwitchButton) result.binding.third).setChecked(enabled);
			} break;
			case 8: {
				// Cut: nothing creates kind 8; it toggled the switch of an ItemBinding row (no such class).
			} break;
			case 9: {
				CompoundButton button = (CheckBox) target;
				button.toggle();
			} break;
			case 10: {
				// The screenshot settings list (its rows are the keys in items).
				SettingsListAdapter2 dialog = (SettingsListAdapter2) target;
				// The tip is turned off and its row removed in the same click, then the list is
				// refreshed.
				FeatureSettings.getScreenshotInstance().setHideTimerTipShown();
				dialog.items.remove("HIDE_DURATION_TIMER_TIP");
				dialog.notifyDataSetChanged();
			} break;
			case 11: {
				// Cut: nothing creates kind 11; it opened the icon picker (type 11, the item's
				// recommended tags) from a FloatingButtonFragment (no such class, nor ButtonItem.getRecommendedTags).
			} break;
			// Case 12 (material's package-private ClearTextEndIconDelegate clearing its field) is cut:
			// nothing creates it and TextInputLayout's own clear-text end icon does this.
			// Cases 13 (Smaato's ClosableView) and 14 to 25 (Mintegral's dynamic ad views forwarding
			// a click to their own static handler) are cut: neither SDK is served here and no built
			// code creates them.
			case 26: {
				// Cut: nothing creates kind 26; it restored an item's default or target name in a
				// TextEditorHolder's field (no such class, nor ButtonItem.getDefaultName/getTargetName).
			} break;
			case 27: {
				SoundSettingsDialogFragment fragment = (SoundSettingsDialogFragment) target;
				// Each picker is probed separately. A SecurityException while querying counts as
				// the picker being unavailable.
				boolean hasRingtonePicker = false;
				Context activity = fragment.getActivity();
				if (activity != null) {
					Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
					try {
						List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 65536);
						hasRingtonePicker = list != null && list.size() > 0;
					} catch (SecurityException e) {}
				}
				boolean hasDocumentPicker = false;
				Context activity1 = fragment.getActivity();
				if (activity1 != null) {
					Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
					intent.setType("audio/*");
					try {
						List<ResolveInfo> list = activity1.getPackageManager().queryIntentActivities(intent, 65536);
						hasDocumentPicker = list != null && list.size() > 0;
					} catch (SecurityException e) {}
				}
				// Both pickers present lets the user choose. Only the ringtone picker goes
				// straight to system sounds. Otherwise, even when neither resolved, a document
				// chooser starts with request code 2000.
				if (hasRingtonePicker && hasDocumentPicker) {
					String[] sources = {fragment.getString(Strings.lec_sound_effect_from_system),
							fragment.getString(Strings.lec_sound_effect_from_file)};
					AlertDialogBuilder dialog = DialogFactory.create(true);
					dialog.setChoiceItems(sources, -1, new SoundSourceChoiceListener(fragment), false, null, null);
					dialog.setTitle(Strings.lec_sound_effect_from);
					dialog.setNegativeButton(Strings.lec_nv_button_close, new DialogButtonListener(25));
					dialog.show(fragment.getActivity().getSupportFragmentManager(), "sound effect source chooser dlg");
				} else if (hasRingtonePicker) {
					fragment.launchDefaultSoundEffectChooser();
				} else {
					Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
					intent.setType("audio/*");
					fragment.startActivityForResult(Intent.createChooser(intent, null), 2000);
				}
			} break;
			case 28: {
				VibrateSettingsDialog dialog = (VibrateSettingsDialog) target;
				// The preview uses the dialog's current duration and strength, so values not yet
				// saved are felt (as the lock vibration plays them).
				if (dialog.vibrator != null && dialog.vibrator.hasVibrator()) {
					AppHelper.vibrateWithPattern(dialog.getActivity(), dialog.vibrator,
							AppHelper.getVibrationPattern(dialog.duration), dialog.strength);
				}
			} break;
			default: {
				// Cut: no code creates another kind; it called a CompletableTask's handleClick() (no such class).
			}
		}
	}
}
