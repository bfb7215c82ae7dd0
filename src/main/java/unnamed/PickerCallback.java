package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityFreeformSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * The action picker's callbacks. With an item and its option labels (modes 0 to 2) it is the
 * chooser of an item's variant. With the picker alone, mode picks the role: the results of the
 * screens it starts (0 contact, 1 document, 9 new shortcut, 10 app for a freeform window,
 * 11 freeform settings, 12 custom text), the chooser dialogs' cancel (4, 6) and premium button (5),
 * the web address dialog's confirm (8) and the search box's close (7).
 */
public final class PickerCallback implements ItemSelectionListener, ActivityResultCallback<Object>, SearchView.OnCloseListener {

	public final int mode;
	public final ActivityPickerAction picker;
	public final ButtonItem buttonItem;
	public final String[] options;

	public PickerCallback(ActivityPickerAction picker, ButtonItem buttonItem,
			String[] options, int mode) {
		this.mode = mode;
		this.picker = picker;
		this.buttonItem = buttonItem;
		this.options = options;
	}

	public PickerCallback(ActivityPickerAction picker, int mode) {
		this(picker, null, null, mode);
	}

	public PickerCallback(ButtonItem buttonItem, String[] options,
			ActivityPickerAction picker) {
		this.mode = 1;
		this.buttonItem = buttonItem;
		this.options = options;
		this.picker = picker;
	}

	@Override
	public final void onItemSelected(int i) {
		ActivityPickerAction activityPickerAction2;
		switch (mode) {
		case 0: {
			activityPickerAction2 = picker;
			ButtonItem item = buttonItem.clone();
			item.setCustomId(77);
			item.setArgLong(i + 1);
			item.setActName(options[i]);
			activityPickerAction2.onItemPicked(item);
			break;
		}
		case 1:
			long duration = 5L;
			switch (i) {
			case 1:
				duration = 15L;
				break;
			case 2:
				duration = 60L;
				break;
			case 3:
				duration = 120L;
				break;
			case 4:
				duration = 300L;
				break;
			case 5:
				duration = 600L;
				break;
			case 6:
				duration = 1800L;
				break;
			}
			buttonItem.setArgLong(duration);
			buttonItem.setActName(options[i]);
			picker.onItemPicked(buttonItem);
			break;
		default: {
			activityPickerAction2 = picker;
			ButtonItem item = buttonItem.clone();
			item.setCustomId(79);
			item.setArgLong(i + 1);
			item.setActName(options[i]);
			activityPickerAction2.onItemPicked(item);
			break;
		}
		}
	}

	/** A result of a screen the picker started; a cancelled one leaves the picker as it is. */
	@Override
	public final void onActivityResult(Object output) {
		ActivityResult result = (ActivityResult) output;
		Intent data = result.getData();
		if (mode == 9) {
			// The new shortcut goes to the receiver that was registered before the shortcut screen
			// started; without a shortcut the receiver is released.
			if (result.getResultCode() == Activity.RESULT_OK && data != null) {
				Intent broadcast = new Intent("com.obvania.buttonmaster.free.action.CREATE_APP_SHORTCUT");
				broadcast.putExtra("shortcutIntent", data);
				BroadcastQueue.getInstance(AppHelper.appContext).sendBroadcast(broadcast);
			} else {
				picker.unregisterShortcutReceiver();
			}
			return;
		}
		if (result.getResultCode() != Activity.RESULT_OK || data == null) {
			return;
		}
		switch (mode) {
			case 0:
				pickContact(data.getData());
				return;
			case 1:
				pickDocument(data.getData());
				return;
			case 10: {
				// The chosen app becomes the target of a freeform window item, whose window
				// settings are edited next.
				ButtonItem app = data.getParcelableExtra("buttonItem");
				if (app == null) {
					return;
				}
				ButtonItem item = ButtonItem.createFolderOrAppItem(picker.buttonDisplayPlace, -1, 84);
				item.setPackageName(app.getPackageName());
				Intent intent = new Intent(picker, ActivityFreeformSettings.class);
				intent.putExtra("extra_button_item", item);
				picker.getFreeformSettingsLauncher().launch(intent);
				return;
			}
			case 11:
			case 12: {
				ButtonItem item = data.getParcelableExtra("extra_button_item");
				if (item != null) {
					picker.onItemPicked(item);
				}
				return;
			}
			default:
		}
	}

	/** A direct call item for the chosen phone number, named after the contact. */
	private void pickContact(Uri uri) {
		String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
		try (Cursor cursor = uri == null ? null : picker.getContentResolver().query(uri, columns, null, null, null)) {
			if (cursor == null || !cursor.moveToFirst()) {
				return;
			}
			String number = cursor.getString(1);
			ButtonItem item = ButtonItem.createFolderOrAppItem(picker.buttonDisplayPlace, -1, 87);
			item.setCustomName(cursor.getString(0));
			item.setActName(number);
			item.setPackageName(number);
			picker.onItemPicked(item);
		} catch (Exception e) {
			AppHelper.showShortToast(picker, picker.getString(StringResourceIds.lec_msg_not_support_function));
		}
	}

	/** An open-file item for the chosen document, named after the file; read access is kept. */
	private void pickDocument(Uri uri) {
		if (uri == null) {
			return;
		}
		try {
			picker.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} catch (Exception ignored) {
			// Only ACTION_OPEN_DOCUMENT grants a lasting permission; GET_CONTENT uris are used as they are.
		}
		String name = uri.getLastPathSegment();
		try (Cursor cursor = picker.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
			if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
				name = cursor.getString(0);
			}
		} catch (Exception ignored) {
		}
		ButtonItem item = ButtonItem.createFolderOrAppItem(picker.buttonDisplayPlace, -1, 78);
		item.setPackageName(uri.toString());
		item.setCustomName(name);
		picker.onItemPicked(item);
	}

	/** The premium button of the air-gesture dialog (5). */
	public final void onConfirm() {
		DialogUtil.openPremiumFeature(picker, "air_gesture_screen_off", picker.getString(StringResourceIds.lec_premium_privileges), false);
	}

	/** A chooser closed without a choice (4, 6): nothing waits for a pick any more. */
	public final void onCancel() {
		picker.pendingItem = null;
	}

	/** The web address dialog's item (8). */
	public final void onItemConfirmed(ButtonItem item) {
		picker.onItemPicked(item);
	}

	/** The search box closed (7): the lists show everything again. */
	@Override
	public final boolean onClose() {
		picker.searchCollapsePending = false;
		picker.getViewModel().setSearchQuery("");
		return false;
	}
}
