package unnamed;

/**
 * Makes the open helper of a database from its configuration, and the holder of its values.
 */
public interface SettingsTracker {
    SqliteHelper createOpenHelper(DatabaseConfig configuration);

    Object createHolder();
}
