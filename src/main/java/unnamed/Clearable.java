package unnamed;

import java.io.File;

/**
 * A disk cache: the file stored for a key, storing through a writer, and clearing everything.
 */
public interface Clearable {
    File getFile(Charsets key);

    void prepare(Charsets key, BackupListener writer);

    void clear();
}
