package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Two small preference files under one name. getInstance(): the physical buttons the user added
 * ("PhysicalButtonSettings": the key codes, comma separated under "KeyCodes", and each key's
 * on/off under "KeyEnabled_<code>"). getInstance(context) / forContext(context): the QR scanner's
 * last result ("QRScannerSettings", "LatestCode": the result as JSON).
 */
public final class Preferences {
    private static Preferences physicalButtons;
    private static Preferences scanner;

    // One store, under the names its callers use.
    public final PrefsStore store, prefs;

    private Preferences(Context context, String name) {
        this.store = this.prefs = new PrefsStore(context, name);
    }

    public static synchronized Preferences getInstance() {
        if (physicalButtons == null) {
            physicalButtons = new Preferences(AppHelper.appContext, "PhysicalButtonSettings");
        }
        return physicalButtons;
    }

    public static synchronized Preferences getInstance(Context context) {
        if (scanner == null) {
            scanner = new Preferences(context.getApplicationContext(), "QRScannerSettings");
        }
        return scanner;
    }

    public static Preferences forContext(Context context) {
        return getInstance(context);
    }

    /** The key codes of the added physical buttons, in the order they were added. */
    public int[] getKeyCodes() {
        String stored = store.preferences.getString("KeyCodes", "");
        if (TextUtils.isEmpty(stored)) {
            return new int[0];
        }
        String[] parts = stored.split(",");
        int[] codes = new int[parts.length];
        int n = 0;
        for (String part : parts) {
            try {
                codes[n] = Integer.parseInt(part.trim());
                n++;
            } catch (NumberFormatException e) {
                // A damaged entry is skipped.
            }
        }
        return n == codes.length ? codes : java.util.Arrays.copyOf(codes, n);
    }

    /** Adds a physical button's key code; false when it is already added. */
    public boolean addKeyCode(int keyCode) {
        int[] codes = getKeyCodes();
        for (int code : codes) {
            if (code == keyCode) {
                return false;
            }
        }
        String stored = store.preferences.getString("KeyCodes", "");
        store.putString("KeyCodes", TextUtils.isEmpty(stored) ? String.valueOf(keyCode) : stored + "," + keyCode);
        return true;
    }

    /** Removes an added physical button: its key code and its enabled flag. */
    public void removeKeyCode(int keyCode) {
        StringBuilder kept = new StringBuilder();
        for (int code : getKeyCodes()) {
            if (code != keyCode) {
                if (kept.length() > 0) {
                    kept.append(',');
                }
                kept.append(code);
            }
        }
        store.putString("KeyCodes", kept.toString());
        store.remove("KeyEnabled_" + keyCode);
    }

    public int[] getPhysicalButtons() {
        return getKeyCodes();
    }

    public boolean isKeyEnabled(int keyCode) {
        return store.preferences.getBoolean("KeyEnabled_" + keyCode, false);
    }

    /** The last scanned code, or null when none is stored or it cannot be read. */
    public ResultBuilder loadResult() {
        String json = store.preferences.getString("LatestCode", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ResultBuilder.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
