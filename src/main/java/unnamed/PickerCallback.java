package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

public final class PickerCallback implements ItemSelectionListener {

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
			item.setActId(77);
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
			item.setActId(79);
			item.setArgLong(i + 1);
			item.setActName(options[i]);
			activityPickerAction2.onItemPicked(item);
			break;
		}
		}
	}
}
