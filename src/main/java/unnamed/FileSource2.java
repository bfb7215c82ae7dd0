/*
 * Abstract holder of a non-null File; a null file fails at getClass(), and subclasses decide what
 * getFile() exposes.
 */
package unnamed;

import java.io.File;

public abstract class FileSource2 {
    public final File file;

    public FileSource2(File file) {
        file.getClass();
        this.file = file;
    }

    public abstract File getFile();
}
