package unnamed;

/**
 * Schema hooks for one schema version. Subclasses create, drop and validate tables and run code
 * before and after migrations.
 */
public abstract class DatabaseCallback
{
    public final int version;
    
    public DatabaseCallback(final int version) {
        this.version = version;
    }
    
    public abstract void createAllTables(final WritableDatabase db);
    
    public abstract void dropAllTables(final WritableDatabase db);
    
    public abstract void onCreate(final WritableDatabase db);
    
    public abstract void onOpen(final WritableDatabase db);
    
    public abstract void onPostMigrate(final WritableDatabase db);
    
    public abstract void onPreMigrate(final WritableDatabase db);
    
    public abstract ValidationResult onValidateSchema(final WritableDatabase db);
    
    /**
     * Always throws UnsupportedOperationException unless a subclass overrides it.
     */
    @DeprecatedApi
    public void validateMigration(final WritableDatabase writableDatabase) {
        throw new UnsupportedOperationException("validateMigration is deprecated");
    }
}
