package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

/**
 * Utility class for file operations.
 *
 * Provides common file operations like copy and delete with error handling.
 */
public abstract class FileUtils {

    /**
     * Shared constant with no use inside this class.
     */
    public static final int DEFAULT_FLAG = 0;

    // Buffer size for file copy operations (8KB)
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Fails when the packed value carries no unit type in its type bits.
     *
     * @param packedValue the packed value and unit type
     */
    public static final void requireSpecifiedUnit(long packedValue) {
        androidx.compose.ui.unit.TextUnit.Companion kinds = androidx.compose.ui.unit.TextUnit.Companion;
        // The mask covers bits 32 to 39, where the unit type is stored. All zero there means no
        // unit type, whatever the float bits hold.
        if ((packedValue & 0xff00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /**
     * Recursively copies a directory from sourceDir to targetDir.
     * The target directory is deleted first.
     *
     * @param sourceDir the directory to copy
     * @param targetDir the destination directory
     * @return true if the copy was successful
     */
    public static boolean copyDirectory(File sourceDir, File targetDir) {
        if (!sourceDir.isDirectory()) {
            return false;
        }
        // The target is emptied first, so nothing left over from an earlier copy survives. A
        // missing target counts as success.
        if (!deleteRecursively(targetDir)) {
            return false;
        }
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                return false;
            }
        }

        File[] files = sourceDir.listFiles();
        if (files == null) {
            return false;
        }

        boolean success = true;
        // Stops at the first entry that fails. Entries already copied stay in the target.
        for (int i = 0; success && i < files.length; i++) {
            File sourceFile = files[i];
            File targetFile = new File(targetDir, sourceFile.getName());

            boolean result;
            if (sourceFile.isDirectory()) {
                result = copyDirectory(sourceFile, targetFile);
            } else {
                result = copyFile(sourceFile, targetFile);
            }

            success = result;
        }

        return success;
    }

    /**
     * Copies a single file from sourceFile to targetFile.
     *
     * @param sourceFile the file to copy
     * @param targetFile the destination file
     * @return true if the copy was successful
     */
    public static boolean copyFile(File sourceFile, File targetFile) {
        File targetParent = targetFile.getParentFile();
        if (targetParent != null && !targetParent.exists()) {
            if (!targetParent.mkdirs()) {
                return false;
            }
        }

        byte[] buffer = new byte[BUFFER_SIZE];

        try {
            FileInputStream inputStream = new FileInputStream(sourceFile);
            // Passing false truncates an existing target instead of appending to it.
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(targetFile, false);
            } catch (IOException e) {
                inputStream.close();
                throw e;
            }

            try {
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
                // Forces the bytes to storage before true is returned.
                outputStream.getFD().sync();

            } finally {
                inputStream.close();
                outputStream.close();
            }

        } catch (IOException e) {
            Log.e("web", "copyFile failed: " + e.getMessage());
            // Removes the partly written target so a failed copy leaves no truncated file.
            targetFile.delete();
            return false;
        }

        return true;
    }

    /**
     * Deletes a file if it exists.
     *
     * @param file the file to delete
     * @return true if deleted successfully or file didn't exist
     */
    public static boolean deleteFile(File file) {
        // A missing file counts as deleted, so calling this twice is harmless.
        if (!file.exists()) {
            return true; // File doesn't exist, consider it successful
        }
        return file.delete();
    }

    /**
     * Recursively deletes a file or directory.
     *
     * For directories, this deletes all contents first.
     * For files, this just deletes the file.
     *
     * @param fileOrDirectory the file or directory to delete
     * @return true if deletion was successful
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        // Handle null or non-existent file
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return true;
        }

        // If it's a directory, recursively delete children first
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            // A directory whose entries cannot be listed is reported as a failure without deleting
            // anything.
            if (children == null) {
                return false;
            }
            // Children go before the parent because a non-empty directory cannot be deleted. The
            // final check also succeeds when the path vanished in the meantime.
            for (File child : children) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }

        // Try to delete the file/directory
        return fileOrDirectory.delete() || !fileOrDirectory.exists();
    }

    public static final long spFromDouble(double value) {
        // The value is narrowed to float first. 4294967296L is 1L << 32, which sets unit type 1
        // and passes requireSpecifiedUnit.
        return packUnitValue((float) value, 4294967296L);
    }

    public static final long spFromInt(int value) {
        return packUnitValue(value, 4294967296L);
    }

    // Lower 32 bits hold the float bits, upper bits hold the unit type
    public static final long packUnitValue(float value, long unitType) {
        // The mask keeps negative float bits from sign-extending into the type bits. -1f is
        // 0xBF800000, and without the mask all upper 32 bits would be set.
        long packed = unitType | Float.floatToRawIntBits(value) & 0xffffffffL;
        androidx.compose.ui.unit.TextUnit.Companion kinds = androidx.compose.ui.unit.TextUnit.Companion;
        return packed;
    }

    public static void writeStreamToFile(ZipInputStream zipInputStream, String outputFilePath) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(outputFilePath);
            int byteCount;
            // Reads one byte at a time until the current zip entry ends. The zip stream is left
            // open for the caller.
            while ((byteCount = zipInputStream.read()) != -1) {
                fileOutputStream.write(byteCount);
            }
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

    public static boolean writeFileAtomically(File file, String content) {
        // The temp file sits next to the target, so the rename stays within the same directory.
        String tempFilePath = file.getPath() + ".buttonmaster_write_tmp";
        File tempFile = new File(tempFilePath);
        try (FileOutputStream outputStream = new FileOutputStream(tempFile, false)) {
            outputStream.write(content.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();
            // Synced before the rename so the renamed file always holds the full content.
            outputStream.getFD().sync();
        } catch (IOException e) {
            Log.e("BackupFileUtils", "Failed to write " + file.getName() + ": " + e.getMessage());
            deleteFile(tempFile);
            return false;
        }
        // The target is replaced only after the content is complete. If the rename fails, the
        // target is left as it was and the temp file is removed.
        boolean result = tempFile.renameTo(file);
        if (!result) {
            Log.e("BackupFileUtils", "Failed to replace " + file.getName());
            deleteFile(tempFile);
        }
        return result;
    }

}
