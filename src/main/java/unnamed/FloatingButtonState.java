package unnamed;

/**
 * Whether the user hid all floating buttons until they are shown again from the "buttons hidden"
 * notification. Kept in the app settings, so it lasts across restarts.
 */
public final class FloatingButtonState {
    public static final FloatingButtonState INSTANCE = new FloatingButtonState();

    private FloatingButtonState() {
    }

    public boolean isForceHidden() {
        return SettingsProvider.getInstance().store.prefs.getBoolean("FloatingButtonForceHidden", false);
    }

    public void setForceHidden() {
        SettingsProvider.getInstance().store.putBoolean("FloatingButtonForceHidden", true);
    }

    public void clearForceHidden() {
        SettingsProvider.getInstance().store.putBoolean("FloatingButtonForceHidden", false);
    }
}
