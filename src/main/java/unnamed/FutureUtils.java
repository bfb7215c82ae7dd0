/*
 * Static helpers for three separate jobs that share no state: waiting on and forwarding futures,
 * reading camera flash availability defensively, and swapping a restore staging directory under
 * the app's files directory. The future helpers build on one another: addCompletionListener passes
 * an input's outcome into a CallbackToFutureAdapter completer through getDone, which waits with
 * getUninterruptibly. recoverRestoreStaging writes a swap record before it renames any directory.
 * cleanupRestoreStaging reads that record to roll back a swap that failed or was interrupted, and
 * the swap itself calls it on each failure after the record is written.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import com.google.common.util.concurrent.Futures;
import com.google.common.base.Preconditions;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.nio.BufferUnderflowException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static final int ZERO = 0;

    /**
     * checkState throws IllegalStateException when the future is not done, so the get that follows
     * never blocks. The message includes the future's string form.
     */
    public static Object getDone(Future future) throws ExecutionException {
        boolean done = future.isDone();
        Preconditions.checkState(done, "Future was expected to be done, " + future);
        return getUninterruptibly(future);
    }

    /**
     * Calls get again after each interrupt and remembers that one happened. The thread's interrupt
     * flag is set again before a value is returned or a failure rethrown, so callers still see the
     * interrupt.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object value = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return value;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable error) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw error;
            }
        }
    }

    public static ListenableFuture wrapNullable(Object value) {
        // Guava's immediateFuture shares one instance for null, as CameraX's copy did.
        return Futures.immediateFuture(value);
    }

    /**
     * Reads FLASH_INFO_AVAILABLE from the characteristics held in item. A BufferUnderflowException
     * is logged at debug level when the device quirk is listed and at error level otherwise, and
     * counts as no flash. A missing key is logged as a warning and also gives false.
     */
    public static boolean isFlashAvailable(IndexedItem2 indexedItem2) {
        Boolean bool;
        try {
            switch (indexedItem2.index) {
                case 0:
                    bool = (Boolean) indexedItem2.item.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    break;
                default:
                    bool = (Boolean) indexedItem2.item.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    break;
            }
        } catch (BufferUnderflowException e) {
            if (DeviceQuirks.get(FlashAvailabilityBufferUnderflowQuirk.class) != null) {
                Integer apiLevel = Integer.valueOf(Build.VERSION.SDK_INT);
                LogWrapper.debug("FlashAvailability", String.format("Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].", Build.MANUFACTURER, Build.MODEL, apiLevel));
            } else {
                Integer apiLevel = Integer.valueOf(Build.VERSION.SDK_INT);
                LogWrapper.error("FlashAvailability", String.format("Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.", Build.MANUFACTURER, Build.MODEL, apiLevel), e);
            }
            bool = Boolean.FALSE;
        }
        if (bool == null) {
            LogWrapper.warn("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.");
        }
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    // Wraps the future so that cancelling the returned future does not cancel the input.
    public static ListenableFuture nonCancellationPropagating(ListenableFuture listenableFuture) {
        // getClass fails with NullPointerException on a null input before any other work.
        listenableFuture.getClass();
        // A future that is already done is returned as it is, since cancelling it afterwards has
        // no effect.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        // CallbackToFutureAdapter's future: the input's outcome is passed on, and passing false keeps
        // cancellation of the returned future from reaching the input.
        return CallbackToFutureAdapter.getFuture(completer -> {
            addCompletionListener(false, listenableFuture, completer, SchedulerProvider.directExecutor());
            // The returned string only labels the adapter's future in its toString output.
            return "nonCancellationPropagating[" + listenableFuture + "]";
        });
    }

    public static boolean recoverRestoreStaging(Context context) {
        File filesDir = context.getFilesDir();
        File candidateDir = new File(filesDir, "restore_staging_candidate");
        File stagingDir = new File(filesDir, "restore_staging");
        File previousDir = new File(filesDir, "restore_staging_previous");
        File swapStateFile = new File(filesDir, "restore_staging_swap.state");
        // The swap runs only when a candidate directory is waiting and any leftover previous
        // directory could be removed, because previous must be free to receive the current
        // staging.
        if (candidateDir.isDirectory() && FileUtils.deleteRecursively(previousDir)) {
            int state = RestoreStateReader.readState(context);
            boolean stagingExists = stagingDir.exists();
            // Saved state 3 with staging present leaves everything in place and reports false.
            if (state == 3 && stagingExists) {
                return false;
            }
            // The record, state and bar and then 1 or 0 for whether staging exists, is written
            // before any rename. After an interruption, cleanupRestoreStaging can then tell which
            // state to put back and whether there was a staging directory to restore.
            if (!FileUtils.writeFileAtomically(swapStateFile, CommonHelpers.restoreStateToString(state) + "|" + (stagingExists ? "1" : "0"))) {
                FileUtils.deleteFile(swapStateFile);
                return false;
            }
            // From here on, each failure hands over to cleanupRestoreStaging, which uses the
            // record to undo the partial swap.
            if (stagingExists && !stagingDir.renameTo(previousDir)) {
                cleanupRestoreStaging(context);
                return false;
            }
            if (!candidateDir.renameTo(stagingDir)) {
                cleanupRestoreStaging(context);
                return false;
            }
            if (!RestoreStateReader.writeState(2, context)) {
                cleanupRestoreStaging(context);
                return false;
            }
            // The record is removed only after state 2 is saved, so a leftover record always marks
            // an unfinished swap.
            if (!FileUtils.deleteFile(swapStateFile)) {
                cleanupRestoreStaging(context);
                return false;
            }
            // The result of removing the old staging is ignored because the swap has already
            // completed.
            FileUtils.deleteRecursively(previousDir);
            return true;
        }
        return false;
    }

    public static void addCompletionListener(boolean propagateCancellation, ListenableFuture listenableFuture, CallbackToFutureAdapter.Completer callbackCompleter, Executor executor) {
        listenableFuture.getClass();
        callbackCompleter.getClass();
        executor.getClass();
        // Once the input is done, its value, failure or cancellation goes to the completer.
        listenableFuture.addListener(() -> {
            try {
                // The listener runs only once the input is done, so getDone's check holds and get
                // returns at once.
                callbackCompleter.set(getDone(listenableFuture));
            } catch (ExecutionException e) {
                callbackCompleter.setException(e.getCause());
            } catch (CancellationException e) {
                callbackCompleter.setCancelled();
            } catch (Throwable t) {
                callbackCompleter.setException(t);
            }
        }, executor);
        if (propagateCancellation) {
            callbackCompleter.addCancellationListener(new FutureRunnable(listenableFuture, 0), SchedulerProvider.directExecutor());
        }
    }

    public static boolean cleanupRestoreStaging(Context context) {
        RestoreSwapState restoreSwapState;
        File filesDir = context.getFilesDir();
        File stagingDir = new File(filesDir, "restore_staging");
        File candidateDir = new File(filesDir, "restore_staging_candidate");
        File previousDir = new File(filesDir, "restore_staging_previous");
        File swapStateFile = new File(filesDir, "restore_staging_swap.state");
        // A file at the record's path plus this suffix is removed first. A failure to remove it is
        // only logged.
        if (!FileUtils.deleteFile(new File(swapStateFile.getPath() + ".buttonmaster_write_tmp"))) {
            Log.w("dsa", "Failed to remove stale restore swap temporary file.");
        }
        // Without a record there is nothing to replay: stale candidates are removed, and previous
        // is either discarded or moved back into the staging slot.
        if (!swapStateFile.isFile()) {
            if (!FileUtils.deleteRecursively(candidateDir)) {
                Log.w("dsa", "Failed to remove stale restore candidate.");
            }
            // Previous is discarded when it is not a directory, when staging is present, or when
            // the saved state is 1. The result is true even when the deletion fails.
            if (!previousDir.isDirectory() || stagingDir.exists() || RestoreStateReader.readState(context) == 1) {
                if (FileUtils.deleteRecursively(previousDir)) {
                    return true;
                }
                Log.w("dsa", "Failed to remove stale previous restore staging.");
                return true;
            }
            // Otherwise previous is the only copy and staging is missing, so previous is renamed
            // back to staging, and the result is that rename's outcome.
            if (previousDir.renameTo(stagingDir)) {
                return true;
            }
            return false;
        }
        restoreSwapState = null;
        try {
            RestoreSwapState parsedState = null;
            try (FileInputStream fileInputStream = new FileInputStream(swapStateFile)) {
                // At most 64 bytes are read. Text such as "<state>|1" splits on the bar into
                // exactly two parts; any other count leaves parsedState null.
                byte[] buffer = new byte[(int) Math.min(swapStateFile.length(), 64L)];
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    String[] parts = new String(buffer, 0, read, StandardCharsets.UTF_8).trim().split("\\|");
                    if (parts.length == 2) {
                        parsedState = new RestoreSwapState(CommonHelpers.restoreStateFromString(parts[0]), "1".equals(parts[1]));
                    }
                }
            }
            restoreSwapState = parsedState;
        } catch (Exception e) {
            Log.e("dsa", "Failed to read restore staging swap state: " + e.getMessage());
        }
        // An unreadable record leaves every directory untouched and reports false.
        if (restoreSwapState == null) {
            return false;
        }
        // flag records whether a staging directory existed before the swap
        if (restoreSwapState.flag
                ? (previousDir.isDirectory() ? !FileUtils.copyDirectory(previousDir, stagingDir) : !stagingDir.isDirectory())
                : !FileUtils.deleteRecursively(stagingDir)) {
            // With flag true, staging is rebuilt by copying previous when previous still exists;
            // otherwise an existing staging directory is taken as already restored. With flag
            // false, staging holds only the candidate and is deleted. On failure the record is
            // kept, so a later call goes down this branch again.
            return false;
        }
        if (!FileUtils.deleteRecursively(candidateDir)) {
            Log.w("dsa", "Failed to remove recovered restore candidate.");
        }
        int state = restoreSwapState.state;
        // Saved state 1 is restored by deleting restore_pending.flag instead of writing it back;
        // any other state is written with writeState.
        boolean stateRestored = state == 1 ? FileUtils.deleteFile(new File(context.getFilesDir(), "restore_pending.flag")) : RestoreStateReader.writeState(state, context);
        // If restoring the state or deleting the record fails, the method reports false. A record
        // that remains leads the next call through this branch again.
        if (!stateRestored || !FileUtils.deleteFile(swapStateFile)) {
            return false;
        }
        if (!FileUtils.deleteRecursively(previousDir)) {
            Log.w("dsa", "Failed to remove recovered previous restore staging.");
        }
        return true;
    }

    /**
     * The returned future runs applyFunction on executor once the input completes and then follows
     * the future it returns (Guava's Futures.transformAsync; ChainedTaskFuture was a copy of it).
     */
    public static ListenableFuture transformFuture(ListenableFuture listenableFuture, ApplyFunction applyFunction, Executor executor) {
        return com.google.common.util.concurrent.Futures.transformAsync(listenableFuture, applyFunction::apply, executor);
    }
}
