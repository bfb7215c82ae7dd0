/*
 * Deletes each given file or folder depth first, emptying a folder before deleting it, since
 * File.delete fails on a non-empty directory.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Deletes files and folders, a folder with everything under it.
 */
public final class FileDeleter {
    private FileDeleter() {
    }

    public static void deleteAll(List<File> files) {
        for (File file : files) {
            delete(file);
        }
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
