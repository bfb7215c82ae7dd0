/*
 * Callbacks a picker session host implements: publishing events, binding the picker host, results,
 * navigation, position, menu display, clearing and button configuration.
 */
package unnamed;

public interface SessionCallbacks extends BaseCallbacks {
	void publishPickerEvent(PickerEvent event);

	void setPickerHost(PickerCallbacks callbacks);

	void onPickerResult(KeyValueList result);

	void onNavigation(int direction);

	void onPositionChanged(int position);

	void showMenu(MenuMode mode);

	void clearPicker();

	void setButtonConfig(ButtonConfig config);
}
