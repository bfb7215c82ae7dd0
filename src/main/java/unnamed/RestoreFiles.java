/*
 * Groups the files of one restore operation: the source and target, plus temporary, backup and
 * marker files named by appending fixed suffixes to the target path.
 */
package unnamed;

import java.io.File;

public final class RestoreFiles {
    public final File source;
    public final File target;
    public final File tmpFile;
    public final File backupFile;
    public final File noOriginalMarker;
    public final File original;
    public final File originalBackup;
    public final boolean force;

    public RestoreFiles(File source, File target, File original, boolean force) {
        this.source = source;
        this.target = target;
        this.tmpFile = new File(target.getPath() + ".buttonmaster_restore_tmp");
        this.backupFile = new File(target.getPath() + ".buttonmaster_restore_backup");
        this.noOriginalMarker = new File(target.getPath() + ".buttonmaster_restore_no_orig");
        this.original = original;
        // With no original file there is no original backup, so this field stays null and users
        // must check it.
        this.originalBackup = original == null ? null : new File(original.getPath() + ".buttonmaster_restore_backup");
        this.force = force;
    }
}
