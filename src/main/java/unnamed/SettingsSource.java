package unnamed;

/** The app settings repository's type (SettingsRepository: the settings DataStore's flows). */
public interface SettingsSource {
}
