package unnamed;

import java.io.Closeable;

/**
 * Closeable, so callers must close it when done, for example with try-with-resources.
 */
public interface SqliteHelper extends Closeable {
    String getDatabaseName();

    WritableDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
