/*
 * Implements SqliteHelper while putting off creation of a SqliteOpenHelperDelegate until SafeLazy
 * is first asked for its value, which getWritableDatabase does. close and
 * setWriteAheadLoggingEnabled reach the delegate only if it already exists, and the write-ahead
 * flag is kept in a field in every case.
 */
package unnamed;

import android.content.Context;

public final class LazyDatabaseOpenHelper implements SqliteHelper {
    public final Context context;
    public final String databaseName;
    public final Keys callback;
    public final boolean noBackup;
    public final boolean ephemeral;
    public final SafeLazy lazyDelegate;
    public boolean writeAheadLoggingEnabled;

    public LazyDatabaseOpenHelper(Context context, String name, Keys callback, boolean shouldDeleteInvalidDatabase, boolean tempFileDirectory) {
        // A null context or callback fails at once with NullPointerException through getClass.
        context.getClass();
        callback.getClass();
        this.context = context;
        this.databaseName = name;
        this.callback = callback;
        this.noBackup = shouldDeleteInvalidDatabase;
        this.ephemeral = tempFileDirectory;
        // SafeLazy runs this initializer on the first getValue.
        SwitchFunction0 initializer = new SwitchFunction0(this, 14);
        this.lazyDelegate = new SafeLazy(initializer);
    }

    @Override
    public final void close() {
        SafeLazy lazy = this.lazyDelegate;
        // Closing before any database was requested does nothing and does not create the delegate.
        if (lazy.isInitialized()) {
            ((SqliteOpenHelperDelegate) lazy.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final WritableDatabase getWritableDatabase() {
        SqliteOpenHelperDelegate value = (SqliteOpenHelperDelegate) this.lazyDelegate.getValue();
        return value.getDatabase(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        SafeLazy lazy = this.lazyDelegate;
        if (lazy.isInitialized()) {
            ((SqliteOpenHelperDelegate) lazy.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        // The field is updated even while the delegate does not exist yet.
        this.writeAheadLoggingEnabled = enabled;
    }
}
