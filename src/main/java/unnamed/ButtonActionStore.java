/*
 * Persists ButtonItem objects as Gson JSON strings in a PrefsStore opened under
 * "ButtonActionSettings", with one string per gesture or feature slot, and rebuilds them on read.
 * Per-button slots derive their key from the scenario number, and scenario 1 further splits each
 * slot by a second scenario argument. Each getter reads the stored string and parses it through
 * loadItem, which uses a static LRU cache shared by all instances. It substitutes a default or
 * blank item when the string is empty or unparseable, and otherwise refreshes the icon resource
 * through AdSdkAdapter when the icon's sourceType is 1. Most setters write an empty string for
 * null, so the matching getter returns its default again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;

public final class ButtonActionStore {
	/**
	 * Android LruCache built with maxSize 50 and no sizeOf override counts entries, so at most 50
	 * parsed items are kept, keyed by their exact JSON text. The least recently used entry is
	 * evicted on overflow, and because the field is static it is shared by every
	 * ButtonActionStore.
	 */
	public static final LruCache cache = new LruCache(50);
	/**
	 * Per-instance store: the getters read through its preferences field with an empty-string
	 * default, and the setters write through putString.
	 */
	public final PrefsStore prefs;

	/**
	 * Each instance opens its own PrefsStore on the "ButtonActionSettings" name, while the
	 * parsed-item cache stays static and shared.
	 */
	public ButtonActionStore(final Context context) {
		super();
		this.prefs = new PrefsStore(context, "ButtonActionSettings");
	}

	/**
	 * Both bounds are exclusive: 20001 and 29999 return true, while 20000 and 30000 return false.
	 */
	public static boolean isSecondGroup(final int id) {
		return id > 20000 && id < 30000;
	}

	/**
	 * Exclusive range: 30001 through 39999 qualify, but 30000 and 40000 do not, and no group check
	 * accepts 40000 or above.
	 */
	public static boolean isThirdGroup(final int id) {
		return id > 30000 && id < 40000;
	}

	/**
	 * Exclusive range 10001 through 19999; the three group checks never overlap, and ids at or
	 * below 10000 match none of them.
	 */
	public static boolean isFirstGroup(final int id) {
		return id > 10000 && id < 20000;
	}

	/**
	 * Returns null for null or empty input without touching the cache, so callers must handle null
	 * both for that case and for JSON that parses to nothing.
	 */
	public static ButtonItem loadItem(final String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		} else {
			LruCache cache_ = ButtonActionStore.cache;
			// Cached items are handed out as clones so the cached copy is never modified.
			ButtonItem result = (ButtonItem) cache_.get(json);
			// A hit returns a new clone on every call, so two calls with identical JSON give
			// distinct objects.
			if (result != null) {
				result = result.clone();
			} else {
				// On a miss the text is parsed; a null parse result is not cached, so the same
				// text is parsed again on the next call.
				result = (ButtonItem) GsonHolder.getInstance().fromJson(ButtonItem.class, json);
				if (result != null) {
					// The cache receives a clone while the caller keeps the freshly parsed object,
					// so the returned instance and the cached instance are separate objects.
					cache_.put(json, result.clone());
				}
			}

			return result;
		}
	}

	/**
	 * Writes the key read by getSwipeDownButton. The base key comes from
	 * concatInt(currentScenario, "SwipeDown"), and it is joined with scenario by "_" only when
	 * currentScenario is 1 and scenario is not 1. So (1, 3) and (1, 4) use separate keys, while
	 * (5, 3) and (5, 4) share one.
	 */
	public final void setSwipeDown(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "SwipeDown");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		// Null stores an empty string instead of removing the key; getSwipeDownButton treats that
		// as unset and rebuilds its default item with 2004 as the second argument.
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Same key scheme as setSwipeDown with base "SwipeDownLeft"; read back by
	 * getSwipeDownLeftButton, whose empty-value default passes 2038.
	 */
	public final void setSwipeDownLeft(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "SwipeDownLeft");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Base key "SwipeDownRight"; a null button clears the slot to "", which
	 * getSwipeDownRightButton turns into a default item built with 2039.
	 */
	public final void setSwipeDownRight(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "SwipeDownRight");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Base key "SwipeLeft"; clearing with null makes getSwipeLeftButton fall back to its default
	 * with 2006.
	 */
	public final void setSwipeLeft(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "SwipeLeft");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Base key "SwipeRight"; clearing with null makes getSwipeRightButton fall back to its default
	 * with 2005.
	 */
	public final void setSwipeRight(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "SwipeRight");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Base key "SwipeUp"; after a null write, getSwipeUpButton builds its default with -1, unlike
	 * the other swipe slots, which pass a 20xx value.
	 */
	public final void setSwipeUp(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "SwipeUp");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Base key "SwipeUpLeft"; a null write leads getSwipeUpLeftButton back to its default with
	 * 2036.
	 */
	public final void setSwipeUpLeft(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "SwipeUpLeft");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Base key "SwipeUpRight"; a null write leads getSwipeUpRightButton back to its default with
	 * 2037.
	 */
	public final void setSwipeUpRight(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "SwipeUpRight");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Reads the fixed key "AccBtn", independent of scenario. An empty value yields
	 * createFolderOrAppItem(15, -1, 1), while a stored value that parses to null yields
	 * createBlankItem(15, -1). A damaged value therefore gives a blank item rather than the
	 * default.
	 */
	public final ButtonItem getAccButton() {
		String json;
		int buttonType;
		int actionId;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		json = this.prefs.preferences.getString("AccBtn", "");
		buttonType = 15;
		if (TextUtils.isEmpty(json)) {
			actionId = 1;
			button = ButtonItem.createFolderOrAppItem(buttonType, -1, actionId);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(buttonType, -1);
			}

			// The icon is fetched with getOrCreateIcon(true). When its sourceType is 1, a resource
			// id is looked up from the icon's key through AdSdkAdapter with the application
			// context and written into the item's custom icon, replacing whatever iconResId it
			// held.
			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Reads the fixed key "AirGestureScreenOff". Both an empty value and a value that parses to
	 * null yield createFolderOrAppItem(25, -1, 54), and that fallback is returned directly, so
	 * only a successfully parsed item goes through the icon refresh.
	 */
	public final ButtonItem getAirGestureScreenOff() {
		String json;
		int buttonType;
		int actionId;
		ButtonItem item;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		ButtonItem button;
		json = this.prefs.preferences.getString("AirGestureScreenOff", "");
		if (TextUtils.isEmpty(json)) {
			buttonType = 25;
			actionId = 54;
			button = ButtonItem.createFolderOrAppItem(buttonType, -1, actionId);
		} else {
			item = ButtonActionStore.loadItem(json);
			if (item == null) {
				button = ButtonItem.createFolderOrAppItem(25, -1, 54);
			} else {
				btnIcon = item.getOrCreateIcon(true);
				if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
					loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
					item.getCustomIcon().iconResId = loadedIcon.iconResId;
				}

				button = item;
			}
		}
		return button;
	}

	/**
	 * Reads the fixed key "AirGestureScreenOn". An empty value returns createFolderOrAppItem(24,
	 * -1, 16) without the icon refresh. A value that parses to null gets the same item, but it
	 * then passes through the refresh below.
	 */
	public final ButtonItem getAirGestureScreenOn() {
		String json;
		int buttonType;
		int actionId;
		ButtonItem item;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		json = this.prefs.preferences.getString("AirGestureScreenOn", "");
		if (TextUtils.isEmpty(json)) {
			buttonType = 24;
			actionId = 16;
			button = ButtonItem.createFolderOrAppItem(buttonType, -1, actionId);
		} else {
			item = ButtonActionStore.loadItem(json);
			if (item == null) {
				item = ButtonItem.createFolderOrAppItem(24, -1, 16);
			}

			btnIcon = item.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				item.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = item;
		}
		return button;
	}

	/**
	 * Reads the fixed key "Assistant" with slot type 12. An empty value gives
	 * createFolderOrAppItem(12, -1, 1), an unparseable value gives createBlankItem(12, -1), and
	 * parsed items get the icon refresh.
	 */
	public final ButtonItem getAssistant() {
		String json;
		int buttonType;
		int actionId;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		json = this.prefs.preferences.getString("Assistant", "");
		buttonType = 12;
		if (TextUtils.isEmpty(json)) {
			actionId = 1;
			button = ButtonItem.createFolderOrAppItem(buttonType, -1, actionId);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(buttonType, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "Double", split per scenario like the swipe slots. An empty value gives
	 * createFolderOrAppItem(currentScenario, -1, 0), so the scenario number is passed as the first
	 * argument.
	 */
	public final ButtonItem getDoubleButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem item;
		boolean useFreshIcon;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "Double");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			button = ButtonItem.createFolderOrAppItem(currentScenario, -1, 0);
		} else {
			// Any exception thrown while loading is caught here and treated like a null parse, so
			// it falls back to createBlankItem(currentScenario, -1); the other getters do not
			// catch.
			try {
				item = ButtonActionStore.loadItem(json);
			} catch (Exception exception) {
				item = null;
			}

			if (item == null) {
				item = ButtonItem.createBlankItem(currentScenario, -1);
			}

			useFreshIcon = true;
			btnIcon = item.getOrCreateIcon(useFreshIcon);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				item.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = item;
		}
		return button;
	}

	/**
	 * Key base "Long". Defaults match getDoubleButton: empty gives
	 * createFolderOrAppItem(currentScenario, -1, 0) and unparseable gives
	 * createBlankItem(currentScenario, -1), with no exception handling around loadItem.
	 */
	public final ButtonItem getLongButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem item;
		boolean useFreshIcon;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "Long");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			button = ButtonItem.createFolderOrAppItem(currentScenario, -1, 0);
		} else {
			item = ButtonActionStore.loadItem(json);
			if (item == null) {
				item = ButtonItem.createBlankItem(currentScenario, -1);
			}

			useFreshIcon = true;
			btnIcon = item.getOrCreateIcon(useFreshIcon);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				item.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = item;
		}
		return button;
	}

	/**
	 * Reads the fixed key "QuickSettings1", which is written by setQuickSettings1 and updateItem.
	 * Slot type 18: empty gives createFolderOrAppItem(18, -1, 1), and unparseable gives
	 * createBlankItem(18, -1).
	 */
	public final ButtonItem getQuickSettings1() {
		String json;
		int buttonType;
		int actionId;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		json = this.prefs.preferences.getString("QuickSettings1", "");
		buttonType = 18;
		if (TextUtils.isEmpty(json)) {
			actionId = 1;
			button = ButtonItem.createFolderOrAppItem(buttonType, -1, actionId);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(buttonType, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Reads the fixed key "Shake" with slot type 13: empty gives createFolderOrAppItem(13, -1, 1),
	 * and unparseable gives createBlankItem(13, -1) before the icon refresh.
	 */
	public final ButtonItem getShake() {
		String json;
		int buttonType;
		int actionId;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		json = this.prefs.preferences.getString("Shake", "");
		buttonType = 13;
		if (TextUtils.isEmpty(json)) {
			actionId = 1;
			button = ButtonItem.createFolderOrAppItem(buttonType, -1, actionId);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(buttonType, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "Single", split per scenario. Unlike the other per-scenario getters, the
	 * empty-value default depends on currentScenario, and so does the flag passed to
	 * getOrCreateIcon.
	 */
	public final ButtonItem getSingleButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem item;
		boolean useFreshIcon;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		int actionId;
		ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "Single");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			// Scenario 20 gives createFolderOrAppItem(20, 2013, 8), and scenario 22 gives
			// createBlankItem(22, 2015). Scenarios 29 to 32 give blank items with 2022 to 2025,
			// and any other, for example 5, gives createFolderOrAppItem(5, 2000, 1).
			switch(currentScenario) {
			case 20: 
				actionId = 2013;
				button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 8);
				break;
			case 21: 
				actionId = 2014;
				button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 11);
				break;
			case 22: 
				actionId = 2015;
				button = ButtonItem.createBlankItem(currentScenario, actionId);
				break;
			case 23: 
				actionId = 2009;
				button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 1);
				break;
			case 29: 
				actionId = 2022;
				button = ButtonItem.createBlankItem(currentScenario, actionId);
				break;
			case 30: 
				actionId = 2023;
				button = ButtonItem.createBlankItem(currentScenario, actionId);
				break;
			case 31: 
				actionId = 2024;
				button = ButtonItem.createBlankItem(currentScenario, actionId);
				break;
			case 32: 
				actionId = 2025;
				button = ButtonItem.createBlankItem(currentScenario, actionId);
				break;
			default: 
				actionId = 2000;
				button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 1);
				break;
			}
		} else {
			item = ButtonActionStore.loadItem(json);
			if (item == null) {
				item = ButtonItem.createBlankItem(currentScenario, -1);
			}

			// The flag is false for exactly the scenarios that have their own case in the switch
			// above (20 to 23 and 29 to 32). For example, scenario 21 calls getOrCreateIcon(false)
			// while scenario 5 calls getOrCreateIcon(true), so both lists must be changed
			// together.
			useFreshIcon = (currentScenario != 20) && (currentScenario != 21) && (currentScenario != 22) && (currentScenario != 23) && (currentScenario != 29) && (currentScenario != 30) && (currentScenario != 31) && (currentScenario != 32);
			btnIcon = item.getOrCreateIcon(useFreshIcon);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				item.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = item;
		}
		return button;
	}

	/**
	 * Key base "SwipeDown". Empty gives createFolderOrAppItem(currentScenario, 2004, 0); a value
	 * that parses to null gives createBlankItem(currentScenario, -1) and still goes through the
	 * icon refresh.
	 */
	public final ButtonItem getSwipeDownButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "SwipeDown");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			int actionId = 2004;
			button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 0);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(currentScenario, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "SwipeDownLeft". The empty-value default passes 2038 as the second argument, and
	 * the unparseable case gives the blank item with -1.
	 */
	public final ButtonItem getSwipeDownLeftButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "SwipeDownLeft");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			int actionId = 2038;
			button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 0);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(currentScenario, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "SwipeDownRight". The empty-value default passes 2039, and the rest of the flow
	 * matches getSwipeDownButton.
	 */
	public final ButtonItem getSwipeDownRightButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "SwipeDownRight");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			int actionId = 2039;
			button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 0);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(currentScenario, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "SwipeLeft". The empty-value default passes 2006, and the written value comes from
	 * setSwipeLeft.
	 */
	public final ButtonItem getSwipeLeftButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "SwipeLeft");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			int actionId = 2006;
			button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 0);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(currentScenario, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "SwipeRight". The empty-value default passes 2005, and the written value comes from
	 * setSwipeRight.
	 */
	public final ButtonItem getSwipeRightButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "SwipeRight");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			int actionId = 2005;
			button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 0);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(currentScenario, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "SwipeUp". The empty-value default passes -1 as the second argument, the same value
	 * the blank fallback uses.
	 */
	public final ButtonItem getSwipeUpButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "SwipeUp");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			int actionId = -1;
			button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 0);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(currentScenario, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "SwipeUpLeft". The empty-value default passes 2036, and the written value comes
	 * from setSwipeUpLeft.
	 */
	public final ButtonItem getSwipeUpLeftButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "SwipeUpLeft");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			int actionId = 2036;
			button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 0);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(currentScenario, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Key base "SwipeUpRight". The empty-value default passes 2037, and the written value comes
	 * from setSwipeUpRight.
	 */
	public final ButtonItem getSwipeUpRightButton(final int currentScenario, final int scenario) {
		String key;
		String json;
		ButtonItem result;
		ButtonIcon btnIcon;
		ButtonIcon loadedIcon;
		final ButtonItem button;
		key = CommonHelpers.concatInt(currentScenario, "SwipeUpRight");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		json = this.prefs.preferences.getString(key, "");
		if (TextUtils.isEmpty(json)) {
			int actionId = 2037;
			button = ButtonItem.createFolderOrAppItem(currentScenario, actionId, 0);
		} else {
			result = ButtonActionStore.loadItem(json);
			if (result == null) {
				result = ButtonItem.createBlankItem(currentScenario, -1);
			}

			btnIcon = result.getOrCreateIcon(true);
			if ((btnIcon != null) && (btnIcon.sourceType == 1)) {
				loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(btnIcon.key, AppHelper.appContext);
				result.getCustomIcon().iconResId = loadedIcon.iconResId;
			}

			button = result;
		}
		return button;
	}

	/**
	 * Writes under the fixed key "AirGestureScreenOff", the same key getAirGestureScreenOff reads;
	 * the scenario plays no part.
	 */
	public final void setAirGestureScreenOff(final ButtonItem button) {
		String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
		prefs.putString("AirGestureScreenOff", json);
	}

	/**
	 * Uses the same key derivation as getDoubleButton. A null button stores "", which the getter
	 * answers with createFolderOrAppItem(currentScenario, -1, 0).
	 */
	public final void setDoubleButton(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "Double");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/**
	 * Pairs with getLongButton through the "Long" key. Writing null resets the slot to the default
	 * that getter builds for the current scenario.
	 */
	public final void setLongButton(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "Long");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}

	/** The custom Quick Settings tile's item (the same slot as setQuickSettings1). */
	public final void updateItem(final ButtonItem item) {
		setQuickSettings1(item);
	}

	/**
	 * The fixed key "QuickSettings1" is also reached through updateItem. Null clears it, so
	 * getQuickSettings1 returns its type-18 default.
	 */
	public final void setQuickSettings1(final ButtonItem button) {
		PrefsStore prefs;
		prefs = this.prefs;
		if (button == null) {
			prefs.putString("QuickSettings1", "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString("QuickSettings1", json);
		}

	}

	/**
	 * Pairs with getSingleButton. Writing null makes that getter fall back to its per-scenario
	 * default from the switch, for example createFolderOrAppItem(20, 2013, 8) for scenario 20.
	 */
	public final void setSingleButton(final int currentScenario, final int scenario, final ButtonItem button) {
		String key;
		PrefsStore prefs;
		key = CommonHelpers.concatInt(currentScenario, "Single");
		if ((currentScenario == 1) && (scenario != 1)) {
			key = ViewUtils.concatWithInt(scenario, key, "_");
		}
		prefs = this.prefs;
		if (button == null) {
			prefs.putString(key, "");
		} else {
			String json = ((Gson) GsonHolder.getInstance().gson).toJson(button);
			prefs.putString(key, json);
		}

	}
}
