/*
 * Input stream over an open FileInputStream that also exposes the File it was created with, so
 * code that takes a FileSource can get that file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileBackedInputStream extends WrappedInputStream implements FileSource {
    /**
     * This field is not checked against the wrapped stream, and getFile returns it unchanged.
     */
    public final File file;

    public FileBackedInputStream(FileInputStream fileInputStream, File file) {
        super(fileInputStream);
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
