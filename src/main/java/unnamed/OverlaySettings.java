/*
 * Reads and writes the overlay button's settings through a PrefsStore's SharedPreferences. These
 * include the button item stored as JSON, auto-hide and auto-show flags, icon coordinates per
 * orientation, and battery display choices. Getters fall back to defaults when a key is unset.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.concurrent.ConcurrentHashMap;

public final class OverlaySettings {
	public static final AppSettingsHub settingsHub      = new AppSettingsHub(5);
	// The same settings hub, under the names its callers use.
	public static final AppSettingsHub bitmapCache = settingsHub;
	public static final AppSettingsHub hub = settingsHub;
	public static final AppSettingsHub instance = settingsHub;
	public static final AppSettingsHub INSTANCE = settingsHub;
	public          final PrefsStore    prefs;

	public static final ConcurrentHashMap itemCache = new ConcurrentHashMap<>();

	public OverlaySettings(Context context, String name) {
		prefs = new PrefsStore(context, name);
	}

	/**
	 * Never returns null. Empty JSON, or JSON that fails to parse, yields createFolderOrAppItem(1,
	 * 2000, 7). JSON that parses to null yields createBlankItem(1, -1).
	 */
	public ButtonItem getButtonItem() {
		ButtonItem buttonItem = null;

		var itemJson = prefs.sharedPreferences.getString("ButtonItem", "");

		if(!TextUtils.isEmpty(itemJson)) {
			// A JsonSyntaxException leaves buttonItem null, so the default below is used. Other
			// exceptions propagate to the caller.
			try {
				buttonItem = (ButtonItem) GsonHolder.getInstance().fromJson(ButtonItem.class, itemJson);

				if(buttonItem == null) {
					buttonItem = ButtonItem.createBlankItem(1, -1);
				}

				var icon = buttonItem.getOrCreateIcon(true);
				// Icons of source type 1 get their resource id refreshed.
				if(icon != null && icon.sourceType == 1) {
					var newIcon = AdSdkAdapter.getInstance()
											.loadButtonIcon(icon.key, AppHelper.appContext);
					buttonItem.getCustomIcon().iconResId = newIcon.iconResId;
				}
			} catch(JsonSyntaxException e) {
				/* ignore */
			}
		}

		if(buttonItem == null) {
			buttonItem = ButtonItem.createFolderOrAppItem(1, 2000, 7);
		}

		return buttonItem;
	}

	public boolean isAutoHideInApps() {
		return prefs.sharedPreferences.getBoolean("AutoHideInApps", false);
	}

	public boolean isAutoShowInApps() {
		return prefs.sharedPreferences.getBoolean("AutoShowInApps", false);
	}

	public boolean isHoldSwipeMode() {
		// When the key is unset, the default comes from ExifInterfaceUtils.isFbHoldSwipeEnabled(),
		// evaluated on every call.
		return prefs.sharedPreferences.getBoolean("HoldSwipeMode", ExifInterfaceUtils.isFbHoldSwipeEnabled());
	}

	// Rotations 0 and 2 share the portrait position, 1 uses the landscape one,
	// any other rotation has its own value that falls back to landscape.
	public int getIconX(int orientation) {
		switch(orientation) {
			case 0:
			case 2: {
				return prefs.sharedPreferences.getInt("IconXP", -1);
			}

			case 1: {
				return prefs.sharedPreferences.getInt("IconXL", -1);
			}

			default: {
				int left = prefs.sharedPreferences.getInt("IconXL270", -1);
				// -1 means unset. For example, orientation 3 with no IconXL270 stored returns
				// IconXL, or -1 if that is also unset.
				if(left == -1) {
					return prefs.sharedPreferences.getInt("IconXL", -1);
				}
				return left;
			}
		}
	}

	/**
	 * Uses the same key scheme and fallback as getIconX, with Y keys.
	 */
	public int getIconY(int orientation) {
		switch(orientation) {
			case 0:
			case 2: {
				return prefs.sharedPreferences.getInt("IconYP", -1);
			}

			case 1: {
				return prefs.sharedPreferences.getInt("IconYL", -1);
			}

			default: {
				int left = prefs.sharedPreferences.getInt("IconYL270", -1);
				if(left == -1) {
					return prefs.sharedPreferences.getInt("IconYL", -1);
				}
				return left;
			}
		}
	}

	/**
	 * Orientation 2 writes the same key as 0. Any orientation above 1 writes IconXL270, after
	 * which the getter for that orientation stops falling back to IconXL.
	 */
	public void setIconX(int orientation, int v) {
		switch(orientation) {
			case 0:
			case 2: {
				// PrefsStore.putInt takes the value first and the key second.
				prefs.putInt(v, "IconXP");
				break;
			}

			case 1: {
				prefs.putInt(v, "IconXL");
				break;
			}

			default: {
				prefs.putInt(v, "IconXL270");
			}
		}
	}

	public void setIconY(int orientation, int v) {
		switch(orientation) {
			case 0:
			case 2: {
				prefs.putInt(v, "IconYP");
				break;
			}

			case 1: {
				prefs.putInt(v, "IconYL");
				break;
			}

			default: {
				prefs.putInt(v, "IconYL270");
			}
		}
	}

	public void setIconX3(float x) {
		prefs.putFloat("IconX3", x);
	}

	public void setIconY3(float y) {
		prefs.putFloat("IconY3", y);
	}

	public void saveButtonItem(ButtonItem item) {
		// Writes under the same "ButtonItem" key that getButtonItem parses, using the Gson
		// instance held by GsonHolder.
		var itemJson   = ((Gson) GsonHolder.getInstance().gson).toJson(item);
		prefs.putString("ButtonItem", itemJson);
	}

	/**
	 * A stored mode wins. An unknown stored value maps to FULL. With no stored mode, the result is
	 * FULL when either the argument or BatteryPercentage (default true) is true. For example,
	 * argument false with BatteryPercentage false gives FRAME_ONLY.
	 */
	public BatteryDisplayMode getBatteryDisplayMode(boolean enableBatteryPercentage) {
		Integer storedMode = getOptionalInt("BatteryDisplayMode");
		boolean showPercentage = prefs.sharedPreferences.getBoolean("BatteryPercentage", true);

		if (storedMode != null) {
			int modeValue = storedMode;
			for (BatteryDisplayMode mode : BatteryDisplayMode.values()) {
				if (mode.value == modeValue) {
					return mode;
				}
			}
			return BatteryDisplayMode.FULL;
		}
		if (enableBatteryPercentage || showPercentage) {
			return BatteryDisplayMode.FULL;
		}
		return BatteryDisplayMode.FRAME_ONLY;
	}

	public BatteryStyle getBatteryStyle() {
		// An unset key reads as 0, and a value matching no style returns DEFAULT.
		int style = prefs.sharedPreferences.getInt("BatteryStyle", 0);
		for (BatteryStyle batteryStyle : BatteryStyle.values()) {
			if (batteryStyle.value == style) {
				return batteryStyle;
			}
		}
		return BatteryStyle.DEFAULT;
	}

	public Integer getOptionalInt(String key) {
		// Returns null rather than 0 when the key is absent, so callers can tell an unset value
		// from 0.
		return prefs.sharedPreferences.contains(key) ? prefs.sharedPreferences.getInt(key, 0) : null;
	}

	public int getPos() {
		return prefs.sharedPreferences.getInt("Pos", 0);
	}

	public int getStickerBorderColor() {
		// Returns -1 when no border color has been stored.
		return prefs.sharedPreferences.getInt("StickerBorderColor", -1);
	}
}
