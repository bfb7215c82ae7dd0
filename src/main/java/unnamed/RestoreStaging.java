/*
 * Applies a staged restore: files under files/restore_staging are mapped to live destinations,
 * copied into temp files, then swapped in one at a time, with a rollback that moves the previous
 * files back. prepareRestoreOperations builds the RestoreFiles list, and commit, rollback and
 * cleanup all take their paths from it; cleanupCompletedRestore rebuilds the list to find
 * leftovers. restore_apply_failed.flag in files records a failure and is deleted only after
 * staging is gone. The two media parsers at the end share no state with this.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public abstract class RestoreStaging {
  public static final Lookup primaryTracker = new Lookup(6);
  public static final Tracker secondaryTracker = new Tracker(2);
  public static final MultiRoleFactory tertiaryTracker = new MultiRoleFactory(6);
  public static final MixedHelper quaternaryTracker = new MixedHelper(6);
  public static final TrackerExtra quinaryTracker = new TrackerExtra(6);

  public static void applyPendingRestore(Context context) {
    // When cleanupRestoreStaging returns false, the error is only reported and no restore file is
    // read or changed.
    if (!FutureUtils.cleanupRestoreStaging(context)) {
      CoroutineErrors.report("Interrupted restore staging swap could not be recovered.");
      return;
    }
    int state = RestoreStateReader.getState(context);
    // State 1 returns at once and state 3 only cleans up; any other value goes on to apply.
    if (state == 1) {
      return;
    }
    File stageDir = new File(context.getFilesDir(), "restore_staging");
    if (state == 3) {
      cleanupCompletedRestore(context, stageDir);
      return;
    }
    File[] pendingFiles = stageDir.listFiles();
    // With nothing staged there is nothing to copy; a true checkState(3) leads to cleanup, and a
    // false one writes the failure flag.
    if (!stageDir.isDirectory() || pendingFiles == null || pendingFiles.length == 0) {
      Log.i("bsa", "applyPendingRestore: promoting legacy applied restore state.");
      if (!RestoreStateReader.checkState(3, context)) {
        markRestoreFailed(context);
        return;
      } else {
        cleanupCompletedRestore(context, stageDir);
        return;
      }
    }
    ArrayList<RestoreFiles> operations = null;
    try {
      operations = prepareRestoreOperations(context, pendingFiles);
      Iterator<RestoreFiles> it = operations.iterator();
      while (it.hasNext()) {
        RestoreFiles operation = it.next();
        // Force operations have no source and only clear their target, so they skip the copy.
        boolean skip = operation.force;
        File source = operation.source;
        // Every source is copied to its temp file before any live file is touched, so a copy
        // failure still finds the live state intact.
        if (!skip && !FileUtils.copyFile(source, operation.tmpFile)) {
          throw new IOException("Failed to prepare " + source.getName());
        }
      }
    } catch (Exception e) {
      Log.e("bsa", "applyPendingRestore prepare failed: " + e.getMessage());
      if (operations != null) {
        if (rollbackRestoreOperations(operations)) {
          markRestoreFailed(context);
        } else {
          ProxyDispatcher.throwIllegalStateWithCause(
              "Restore preparation failed and the previous live state could not be restored.", e);
        }
      } else {
        markRestoreFailed(context);
        ProxyDispatcher.throwIllegalStateWithCause(
            "Restore preparation failed before rollback targets could be resolved.", e);
      }
      return;
    }
    boolean applied = true;
    Iterator<RestoreFiles> it2 = operations.iterator();
    while (it2.hasNext()) {
      RestoreFiles operation = it2.next();
      // Commits run in list order and stop at the first failure, leaving later operations
      // uncommitted.
      if (!commitRestoreOperation(operation)) {
        Log.e("bsa", "applyPendingRestore: failed to apply " + operation.target.getName());
        applied = false;
        break;
      }
    }
    // Success needs every commit plus a true checkState(3); if either fails, control falls through
    // to the rollback below.
    if (applied && RestoreStateReader.checkState(3, context)) {
      if (!canRemoveArtifacts(operations)) {
        Log.e("bsa",
            "applyPendingRestore: stale artifacts remain, will retry cleanup next launch.");
        return;
      } else if (!FileUtils.deleteRecursively(stageDir)) {
        Log.e("bsa",
            "applyPendingRestore: failed to remove staging, will retry next launch.");
        return;
      } else {
        new File(context.getFilesDir(), "restore_apply_failed.flag").delete();
        return;
      }
    }

    // The failure marker is written whether or not the rollback succeeded.
    boolean rolledBack = rollbackRestoreOperations(operations);
    markRestoreFailed(context);
    if (!rolledBack) {
      CoroutineErrors.report(
          "Restore failed and the previous live state could not be restored.");
    }
  }

  /**
   * Deletes the artifacts of an applied restore, then the staging folder, then the failure flag,
   * stopping at the first step that fails.
   */
  public static void cleanupCompletedRestore(Context context, File stageDir) {
    boolean cleaned;
    File[] pendingFiles = stageDir.listFiles();
    if (pendingFiles != null) {
      if (pendingFiles.length > 0) {
        try {
          // prepareRestoreOperations can throw IOException without declaring it.
          if (false) {
            throw (IOException) null;
          }
          // The list is rebuilt only to learn the artifact paths; building it also creates the
          // DataStore and templates folders if they are missing.
          cleaned = canRemoveArtifacts(prepareRestoreOperations(context, pendingFiles));
        } catch (IOException e) {
          Log.e("bsa", "Failed to clean completed restore: " + e.getMessage());
          cleaned = false;
        }
      } else {
        cleaned = true;
      }
    } else {
      // listFiles returns null when the path is not a readable directory; this counts as clean
      // only if nothing exists there.
      cleaned = !stageDir.exists();
    }
    if (cleaned) {
      if (!FileUtils.deleteRecursively(stageDir)) {
        Log.e("bsa",
            "cleanupCompletedRestore: failed to remove staging, will retry next launch.");
      } else {
        new File(context.getFilesDir(), "restore_apply_failed.flag").delete();
      }
    } else {
      Log.e("bsa",
          "cleanupCompletedRestore: stale artifacts remain, will retry next launch.");
    }
  }

  /**
   * Uses non-short-circuit & so every delete is still attempted after one fails; a single false
   * result makes the whole answer false.
   */
  public static boolean canRemoveArtifacts(ArrayList<RestoreFiles> operations) {
    boolean cleaned = true;
    for (RestoreFiles operation : operations) {
      cleaned = cleaned
          & FileUtils.deleteFile(operation.tmpFile)
          & FileUtils.deleteFile(operation.backupFile)
          & FileUtils.deleteFile(operation.noOriginalMarker);
      if (operation.originalBackup != null) {
        cleaned &= FileUtils.deleteFile(operation.originalBackup);
      }
    }

    return cleaned;
  }

  /**
   * Overwrites the marker with one byte and syncs it to the storage device before reporting
   * success.
   */
  public static boolean createMarkerFile(File marker) {
    try (FileOutputStream out = new FileOutputStream(marker, false)) {
      out.write(1);
      out.flush();
      out.getFD().sync();
      out.close();
      return true;
    } catch (IOException e) {
      Log.e("bsa", "Failed to create marker " + marker + ": " + e.getMessage());
      return false;
    }
  }

  /**
   * Maps each staged regular file to a RestoreFiles by its name, then adds force operations for
   * the database side files; an empty result, or a file with no destination, goes to
   * throwIoException.
   */
  public static ArrayList<RestoreFiles> prepareRestoreOperations(
      Context context,
      File[] pendingFiles) {
    String sharedPrefsDir;
    try {
      // A failure to resolve a folder only logs and leaves null; that disables the route, so
      // matching files fall through to the later rules.
      sharedPrefsDir = new File(BackupRestoreManager.getSharedPrefsDir(context)).getCanonicalPath();
    } catch (Exception e) {
      Log.e("bsa", "Failed to resolve SharedPreferences folder: " + e.getMessage());
      sharedPrefsDir = null;
    }
    String userIconDir;
    try {
      userIconDir = new File(BackupRestoreManager.getBackupDir(context)).getCanonicalPath();
    } catch (Exception e) {
      Log.e("bsa", "Failed to resolve user icon folder: " + e.getMessage());
      userIconDir = null;
    }
    String dataStoreDir;
    try {
      File rawDataStore = new File(context.getApplicationInfo().dataDir, "files/datastore");
      if (!rawDataStore.exists()) {
        rawDataStore.mkdirs();
      }
      dataStoreDir = rawDataStore.getCanonicalPath();
    } catch (Exception e) {
      Log.e("bsa", "Failed to resolve DataStore folder: " + e.getMessage());
      dataStoreDir = null;
    }
    File templatesDir = new File(context.getFilesDir(), "templates");
    if (!templatesDir.exists()) {
      templatesDir.mkdirs();
    }
    // Names are collected from every entry, directories included, so a staged side file suppresses
    // its force operation.
    HashSet<String> pendingNames = new HashSet<>();
    for (File file : pendingFiles) {
      pendingNames.add(file.getName());
    }
    ArrayList<RestoreFiles> operations = new ArrayList<>();
    boolean hasTargetDb = false;
    for (File file : pendingFiles) {
      if (file.isFile()) {
        String fileName = file.getName();
        File dest;
        File backup = null;
        // Rules are tried in order and the first match wins: "app-db_custom_icon" goes to the icon
        // folder and does not set hasTargetDb.
        if (userIconDir != null
            && (fileName.contains("_custom_icon")
            || fileName.contains("_custom_gif_icon")
            || fileName.contains("_menu_bk")
            || fileName.contains("_shortcut_icon"))) {
          dest = new File(userIconDir, fileName);
        } else if (fileName.contains("app-db")) {
          dest = context.getDatabasePath(fileName);
          File dbParent = dest.getParentFile();
          if (dbParent != null && !dbParent.exists()) {
            dbParent.mkdirs();
          }
          if (fileName.equals("app-db")) {
            hasTargetDb = true;
          }
        } else if (dataStoreDir != null
            && (fileName.equals("slow_jogging_settings.preferences_pb")
            || fileName.equals("edge_gesture_settings.preferences_pb"))) {
          dest = new File(dataStoreDir, fileName);
        } else if (fileName.startsWith("thumb_") && fileName.endsWith(".png")) {
          dest = new File(templatesDir, fileName);
        } else {
          // Anything else is treated as a SharedPreferences file with a .bak path beside it; if
          // that folder is unresolved, the file has no destination.
          if (sharedPrefsDir == null) {
            dest = null;
          } else {
            dest = new File(sharedPrefsDir, fileName);
            backup = new File(sharedPrefsDir, fileName + ".bak");
          }
        }
        if (dest == null) {
          ProxyDispatcher.throwIoException("No destination for staged file " + fileName);
          return null;
        }
        operations.add(new RestoreFiles(file, dest, backup, false));
      }
    }

    // For a staged app-db, each missing -wal or -shm file adds a force operation; staging app-db
    // and app-db-wal adds only app-db-shm.
    if (hasTargetDb) {
      for (String auxiliarySuffix : new String[] { "-wal", "-shm" }) {
        String targetName = "app-db" + auxiliarySuffix;
        if (!pendingNames.contains(targetName)) {
          File dbPath = context.getDatabasePath(targetName);
          operations.add(new RestoreFiles(null, dbPath, null, true));
        }
      }
    }
    if (!operations.isEmpty()) {
      return operations;
    }
    ProxyDispatcher.throwIoException("No restorable files were staged.");
    return null;
  }

  /**
   * Peeks consecutive tags, decodes only the first, and leaves the peek position just past all of
   * them.
   */
  public static Metadata readId3Tag(ExtractorInput input, boolean parseData) throws IOException {
    Id3Decoder.FramePredicate frameFilter = parseData ? null : Id3Decoder.NO_FRAMES_PREDICATE;
    ParsableByteArray scratch = new ParsableByteArray(10);
    Metadata result = null;
    int peekedLength = 0;
    while (true) {
      int tagLen;
      try {
        // peekFully can throw EOFException without declaring it.
        if (false) {
          throw (EOFException) null;
        }
        input.peekFully(scratch.getData(), 0, 10);
      } catch (EOFException e) {
        break;
      }
      scratch.setPosition(0);
      int id = scratch.readUnsignedInt24();
      // Any value other than the fixed marker in the first three bytes ends the scan.
      if (id != 4801587) {
        break;
      }
      scratch.skipBytes(3);
      // The tag length is the ten-byte header plus the synchsafe body size; a body of 100 gives
      // 110.
      int bodyLength = scratch.readSynchSafeInt();
      tagLen = 10 + bodyLength;
      // Later tags are only stepped over, so two tags of 110 and 50 bytes give a peekedLength of
      // 160.
      if (result == null) {
        byte[] frame = new byte[tagLen];
        System.arraycopy(scratch.getData(), 0, frame, 0, 10);
        input.peekFully(frame, 10, bodyLength);
        result = new Id3Decoder(frameFilter).decode(frame, tagLen);
      } else {
        input.advancePeekPosition(bodyLength);
      }
      peekedLength += tagLen;
    }
    // Resetting and then advancing by the total undoes the partial peeks made in the loop and
    // lands exactly after the last tag.
    input.resetPeekPosition();
    input.advancePeekPosition(peekedLength);
    return result == null || result.length() == 0 ? null : result;
  }

  /**
   * After a one-byte skip and a 24-bit length, reads 18-byte points: an eight-byte offset, an
   * eight-byte time and two skipped bytes.
   */
  public static ScanContext parseSeekIndex(ParsableByteArray data) {
    data.skipBytes(1);
    int length = data.readUnsignedInt24();
    long endOfSeekIndex = (long) data.getPosition() + (long) length;
    int count = length / 18;
    long[] points = new long[count];
    long[] timesUs = new long[count];
    for (int validCount = 0; validCount < count; ++validCount) {
      long offset = data.readLittleEndianLong();
      // An offset of -1 ends the table early, and both arrays are cut to the points read so far; a
      // length of 56 gives three points.
      if (offset == -1L) {
        points = Arrays.copyOf(points, validCount);
        timesUs = Arrays.copyOf(timesUs, validCount);
        break;
      }
      points[validCount] = offset;
      timesUs[validCount] = data.readLittleEndianLong();
      data.skipBytes(2);
    }
    // Skips to the computed end, so the reader sits after the table whether it stopped early or
    // not.
    data.skipBytes((int) (endOfSeekIndex - (long) data.getPosition()));
    return new ScanContext(15, points, timesUs);
  }

  public static void markRestoreFailed(Context context) {
    createMarkerFile(new File(context.getFilesDir(), "restore_apply_failed.flag"));
  }

  /**
   * Undoes operations from last to first, keeps going after a failed step, and returns false if
   * any step failed.
   */
  public static boolean rollbackRestoreOperations(ArrayList<RestoreFiles> operations) {
    boolean rolledBack = true;
    for (int i = operations.size() - 1; i >= 0; --i) {
      RestoreFiles operation = operations.get(i);
      File tmpFile = operation.tmpFile;
      File originalBackup = operation.originalBackup;
      File noOriginalMarker = operation.noOriginalMarker;
      File backupFile = operation.backupFile;
      File original = operation.original;
      File target = operation.target;
      tmpFile.delete();
      // A backup means the live file was moved aside, so it replaces whatever is now at the
      // target; otherwise the marker means there was no live file, so the target is removed.
      if (backupFile.exists()) {
        if (target.exists() && !target.delete()) {
          rolledBack = false;
        }
        if (!backupFile.renameTo(target)) {
          rolledBack = false;
        }
      } else if (noOriginalMarker.exists() && target.exists() && !target.delete()) {
        rolledBack = false;
      }
      noOriginalMarker.delete();
      if (originalBackup != null && originalBackup.exists()) {
        if (original.exists() && !original.delete()) {
          rolledBack = false;
        }
        if (!originalBackup.renameTo(original)) {
          rolledBack = false;
        }
      }
    }
    return rolledBack;
  }

  /**
   * Swaps one operation in, deciding each step from files already on disk, so a retry after an
   * interrupted run does not overwrite the first backup.
   */
  private static boolean commitRestoreOperation(RestoreFiles operation) {
    boolean isForce = operation.force;
    File target = operation.target;
    File backupFile = operation.backupFile;
    File noOriginalMarker = operation.noOriginalMarker;
    File originalRestore = operation.original;
    File parent = target.getParentFile();
    if (parent != null && !parent.exists() && !parent.mkdirs()) {
      return false;
    }
    try {
      // An existing backup or marker shows that an earlier attempt already saved the live state,
      // so the target is just deleted.
      if (backupFile.exists()) {
        if (target.exists() && !target.delete()) {
          return false;
        }
      } else if (noOriginalMarker.exists()) {
        if (target.exists() && !target.delete()) {
          return false;
        }
      } else if (target.exists()) {
        // On a first attempt, a live file is moved to the backup; with no live file, the marker is
        // written instead.
        if (!target.renameTo(backupFile)) {
          return false;
        }
      } else {
        if (!createMarkerFile(noOriginalMarker)) {
          return false;
        }
      }

      // Force operations stop here, leaving the target cleared with nothing put in its place.
      if (isForce) {
        return true;
      } else if (originalRestore != null) {
        File originalBackup = operation.originalBackup;
        if (originalBackup.exists()) {
          if (originalRestore.exists() && !originalRestore.delete()) {
            return false;
          }
        } else if (originalRestore.exists() && !originalRestore.renameTo(originalBackup)) {
          return false;
        }
      }

      // A failed rename leaves the target cleared and is reported to the caller as a failure.
      return operation.tmpFile.renameTo(target);
    } catch (Exception e) {
      Log.e("bsa", "commitRestoreOperation failed: " + e.getMessage());
      return false;
    }
  }
}
