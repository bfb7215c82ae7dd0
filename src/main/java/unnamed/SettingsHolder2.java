package unnamed;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * What the button position chooser (ButtonPositionAdapter) compares a pick with: the settings
 * screen and the position mode stored when the chooser opened ("Pos": 0 free, 1 fixed, 2 edge,
 * 3 auto move back).
 */
public final class SettingsHolder2 {
    public final ActivityButtonSettings settings;
    public final int currentPosition;

    public SettingsHolder2(ActivityButtonSettings settings, int currentPosition) {
        this.settings = settings;
        this.currentPosition = currentPosition;
    }
}
