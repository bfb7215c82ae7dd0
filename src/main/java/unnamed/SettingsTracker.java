package unnamed;

/**
 * Makes the open helper of a database from its configuration.
 */
public interface SettingsTracker {
    SqliteHelper createOpenHelper(DatabaseConfig configuration);
}
