package unnamed;

import android.content.Context;

/**
 * How to open a database: its context and file name (null for an in-memory database), the
 * callback that creates and upgrades it, whether it lives in the no-backup folder, and whether a
 * corrupt file may be deleted.
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final Keys callback;
    public final boolean noBackupDirectory;
    public final boolean allowDataLoss;

    public DatabaseConfig(Context context, String name, Keys callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
