/*
 * Abstract lifecycle hooks for a Room database, each given the SupportSQLiteDatabase to act on:
 * creating and dropping tables, create and open events, steps before and after a migration, and
 * schema validation. Each instance also carries a fixed schema version.
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseCallback
{
    /**
     * The schema version is final, so it is set once by the subclass constructor and never
     * changes.
     */
    public final int version;
    
    public DatabaseCallback(final int version) {
        this.version = version;
    }
    
    public abstract void createAllTables(final SupportSQLiteDatabase db);
    
    public abstract void dropAllTables(final SupportSQLiteDatabase db);
    
    public abstract void onCreate(final SupportSQLiteDatabase db);
    
    public abstract void onOpen(final SupportSQLiteDatabase db);
    
    public abstract void onPostMigrate(final SupportSQLiteDatabase db);
    
    public abstract void onPreMigrate(final SupportSQLiteDatabase db);
    
    public abstract RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db);
    
    @Deprecated
    public void validateMigration(final SupportSQLiteDatabase writableDatabase) {
        throw new UnsupportedOperationException("validateMigration is deprecated");
    }
}
