package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the system's list of enabled accessibility services: when it changes, the cached
 * answer of AccessibilityHelper.isAccessibilityServiceEnabled is read again from the setting.
 */
public final class AccessibilitySettingsObserver extends ContentObserver {
    public AccessibilitySettingsObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        AccessibilityHelper.isAccessibilityServiceEnabled(true);
    }
}
