/*
 * Gives typed access to one of three preference files, chosen by the constructor's type, and
 * applies a default whenever a key is absent. Three lazily created instances, one per file, are
 * reached through double-checked locking getters, and several alias methods return those same
 * instances or values. Most reads go straight to store.prefs, while writes go through PrefsStore's
 * put methods. getButtonItem and getIconKeyList also turn stored text into icons through
 * GsonHolder and AdSdkAdapter, and fall back to built-in defaults when that text is empty or
 * cannot be parsed.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.google.gson.JsonSyntaxException;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;

public final class FeatureSettings {

	/**
	 * Volatile so that the unsynchronized first check in getInstance sees a fully built object
	 * when another thread publishes it.
	 */
	public static volatile FeatureSettings defaultInstance;

	public static final Object instanceLock = new Object();

	/**
	 * The lock is taken only while the instance is still null. The second check inside it stops
	 * two threads that both saw null from each building one.
	 */
	public static FeatureSettings getInstance() {
		if (defaultInstance == null) {
			synchronized (instanceLock) {
				if (defaultInstance == null) {
					defaultInstance = new FeatureSettings(0);
				}
			}
		}
		return defaultInstance;
	}

	public final PrefsStore store;
	// Other names callers use for the same store.
	public final PrefsStore preferences;
	public final PrefsStore dataStore;

	// 0: multiple icons, 1: lock touch screen, 2: screenshot
	public FeatureSettings(int type) {
		switch (type) {
			case 1:
				store = new PrefsStore(AppHelper.appContext, "LockTouchScreenSettingMgr");
				break;
			case 2:
				store = new PrefsStore(AppHelper.appContext, "ScreenshotSettings");
				break;
			// Any type other than 1 or 2, including 0, opens the multiple-icons file.
			default:
				store = new PrefsStore(AppHelper.appContext, "FBMultipleIconsSettings");
				break;
		}
		preferences = store;
		dataStore = store;
	}

	public long getLongPressTimeout() {
		long defTimeout = ViewConfiguration.getLongPressTimeout();
		// Falls back to the system long-press timeout when nothing has been saved.
		return store.prefs.getLong("LongPressTimeout", defTimeout);
	}

	public ButtonItem getButtonItem() {
		String json = store.prefs.getString("ButtonItem", "");
		// No saved item (an empty string or an absent key) yields a default folder-or-app item.
		if (TextUtils.isEmpty(json)) {
			return ButtonItem.createFolderOrAppItem(33, 2000, 7);
		}
		try {
			ButtonItem buttonItem = (ButtonItem) GsonHolder.getInstance().fromJson(ButtonItem.class, json);
			// A null parse result is replaced by a blank item, so the icon lookup below always has
			// an object to work on.
			if (buttonItem == null) {
				buttonItem = ButtonItem.createBlankItem(33, -1);
			}
			ButtonIcon buttonIcon = buttonItem.getOrCreateIcon(true);
			// Icons with source type 1 are reloaded by key through AdSdkAdapter, and only the
			// resource id is copied back onto the item's custom icon.
			if (buttonIcon != null && buttonIcon.sourceType == 1) {
				ButtonIcon newButtonIcon = AdSdkAdapter.getInstance().loadButtonIcon(buttonIcon.key, AppHelper.appContext);
				buttonItem.getCustomIcon().iconResId = newButtonIcon.iconResId;
			}
			return buttonItem;
		} catch (JsonSyntaxException ignored) {}

		// Reached only when the stored text is not valid JSON; any other exception propagates to
		// the caller.
		return ButtonItem.createFolderOrAppItem(33, 2000, 7);
	}

	public int getCountdown() {
		return store.prefs.getInt("Countdown", 3000);
	}

	public int getCountdownDuration(){
		return store.prefs.getInt("CountdownDuration", 5);
	}

	public int getFileExtension() {
		return store.prefs.getInt("FileExtension", 0);
	}

	public String getFolderType() {
		return store.prefs.getString("FolderType", "TYPE_DIRECTORY_PICTURES");
	}

	public boolean isCountdownInCenter() {
		return store.prefs.getBoolean("CountdownInCenter", true);
	}

	public boolean isFixArtifacts() {
		return store.prefs.getBoolean("FixArtifacts", false);
	}

	public boolean isFixVideoPlaybackStop() {
		return store.prefs.getBoolean("FixVideoPlaybackStop", false);
	}

	public boolean isLockNotificationPanel(){
		// Below API 31 the stored value is ignored and the panel always counts as locked.
		if (Build.VERSION.SDK_INT >= 31) {
			return store.prefs.getBoolean("LockNotificationPanel", false);
		}
		return true;
	}

	public boolean isResultInNotify() {
		// The default is the opposite of isResultPage. With neither key stored, ResultPage is
		// true, so this returns false.
		boolean def = !isResultPage();
		return store.prefs.getBoolean("ResultInNotify", def);
	}

	public boolean isResultPage(){
		return store.prefs.getBoolean("ResultPage", true);
	}

	public boolean isSystemWarning(){
		return store.prefs.getBoolean("SystemWarning", true);
	}

	public boolean isUnLockFloatingBtn(){
		return store.prefs.getBoolean("UnLockFloatingBtn", true);
	}

	public boolean isIncomingCall(){
		return store.prefs.getBoolean("IncomingCall", false);
	}

	public ArrayList<ButtonIcon> getIconKeyList() {
		ArrayList<ButtonIcon> list = new ArrayList<>();
		String json = store.prefs.getString("IconKeyList", "");
		// With nothing stored, the list holds icon key 1 followed by a ButtonIcon(-1) entry.
		if (TextUtils.isEmpty(json)) {
			list.add(AdSdkAdapter.getInstance().loadButtonIcon(1, AppHelper.appContext));
			list.add(new ButtonIcon(-1));
			return list;
		}
		try {
			// The stored text is a comma-separated list of integer keys. For example, "1,x,4"
			// loads keys 1 and 4, because a key that fails to parse or load is skipped on its own.
			// Icons whose source type is 105 are also left out.
			String[] arr = json.split(",");
			for (String key : arr) {
				try {
					ButtonIcon buttonIcon = AdSdkAdapter.getInstance().loadButtonIcon(Integer.parseInt(key), AppHelper.appContext);
					if (buttonIcon.sourceType != 105) {
						list.add(buttonIcon);
					}
				} catch (Exception ignore) {}
			}
		} catch (Exception ignore) {
			list.add(AdSdkAdapter.getInstance().loadButtonIcon(1, AppHelper.appContext));
			list.add(new ButtonIcon(-1));
		}
		return list;
	}

	public void saveShareApp(OptionItem shareItem) {
		// A null item, or one without a package or class name, clears the stored value.
		if (shareItem == null || TextUtils.isEmpty(shareItem.packageName) || TextUtils.isEmpty(shareItem.className)) {
			store.putString("ShareApp", null);
			return;
		}
		try {
			// Stored as "package,class".
			store.putString("ShareApp", TextUtils.join(",", new String[] {shareItem.packageName, shareItem.className}));
		} catch (Exception e) {
			store.putString("ShareApp", null);
		}
	}

	public static volatile FeatureSettings lockTouchScreenInstance;

	public static final Object lockTouchScreenLock = new Object();

	/**
	 * Uses the same double-checked locking as getInstance, but with its own lock, so each of the
	 * three instances is created independently.
	 */
	public static FeatureSettings getLockTouchScreenInstance() {
		if (lockTouchScreenInstance == null) {
			synchronized (lockTouchScreenLock) {
				if (lockTouchScreenInstance == null) {
					lockTouchScreenInstance = new FeatureSettings(1);
				}
			}
		}
		return lockTouchScreenInstance;
	}

	public static volatile FeatureSettings screenshotInstance;

	public static final Object screenshotLock = new Object();

	public static FeatureSettings getScreenshotInstance() {
		if (screenshotInstance == null) {
			synchronized (screenshotLock) {
				if (screenshotInstance == null) {
					screenshotInstance = new FeatureSettings(2);
				}
			}
		}
		return screenshotInstance;
	}

	// Names the floating-button and screenshot code use for the instances above: the screenshot
	// file, and the lock touch screen file (which also keeps the lock notification panel and the
	// video playback fix).
	public static FeatureSettings getScreenshotSettings() {
		return getScreenshotInstance();
	}

	public static FeatureSettings screenshotSettings() {
		return getScreenshotInstance();
	}

	public static FeatureSettings getLockTouchSettings() {
		return getLockTouchScreenInstance();
	}

	public static FeatureSettings getLockSettings() {
		return getLockTouchScreenInstance();
	}

	public static FeatureSettings getGeneralSettings() {
		return getLockTouchScreenInstance();
	}

	/** The screenshot countdown, in milliseconds (default 3 s). */
	public int getCountdownMillis() {
		return getCountdown();
	}

	/** The screenshot countdown in whole seconds; 0 means capture at once. */
	public int getCountdownSeconds() {
		// Integer division truncates, so a 3000 ms countdown gives 3 and 2500 gives 2.
		return getCountdown() / 1000;
	}

	public int getDelaySeconds() {
		return getCountdownSeconds();
	}

	/** The saved image format: 0 JPEG, 1 PNG. */
	public int getFileFormat() {
		return getFileExtension();
	}

	public int getImageFormat() {
		return getFileExtension();
	}

	/** The save folder type: TYPE_DIRECTORY_PICTURES, TYPE_DIRECTORY_DCIM or TYPE_DIRECTORY_CUSTOM. */
	public String getSaveDirectoryType() {
		return getFolderType();
	}

	public String getDirectoryType() {
		return getFolderType();
	}

	/**
	 * Whether screenshots are taken by the app through MediaProjection (the system warning is
	 * shown) rather than by the accessibility service; only then can the folder and format be
	 * chosen.
	 */
	public boolean isMediaProjectionMode() {
		return isSystemWarning();
	}

	public boolean isCustomCaptureEnabled() {
		return isSystemWarning();
	}

	/** The share target app; null clears it. */
	public void setShareTarget(OptionItem shareItem) {
		saveShareApp(shareItem);
	}

	/** Whether the "hide duration timer" tip has not been dismissed yet (ClickListener kind 10 clears it). */
	public boolean shouldShowHideTimerTip() {
		// Stays true until setHideTimerTipShown writes false under the same key.
		return store.prefs.getBoolean("ScreenshotTipEnabled", true);
	}

	public void setHideTimerTipShown() {
		store.putBoolean("ScreenshotTipEnabled", false);
	}

}
