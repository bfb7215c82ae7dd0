package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The state of a backup restore, kept in filesDir/restore_pending.flag: no file means 1 (NONE),
 * otherwise the file holds "STAGED" (2) or "APPLIED" (3). Writes replace the file atomically.
 */
public final class RestoreStateReader {

    private RestoreStateReader() {
    }

    private static File flagFile(Context context) {
        return new File(context.getFilesDir(), "restore_pending.flag");
    }

    public static int readState(Context context) {
        File flag = flagFile(context);
        if (!flag.exists()) {
            return 1;
        }
        try {
            String text = new String(Files.readAllBytes(flag.toPath()), StandardCharsets.UTF_8).trim();
            // An unreadable or unknown value counts as a staged restore, so it is retried.
            int state = CommonHelpers.restoreStateFromString(text);
            return state == 0 ? 2 : state;
        } catch (Exception e) {
            Logger3.error("RestoreStateReader", "readState failed: " + e.getMessage());
            return 2;
        }
    }

    public static int getState(Context context) {
        return readState(context);
    }

    /** State 1 deletes the flag; 2 and 3 write their name. True when stored. */
    public static boolean writeState(int state, Context context) {
        File flag = flagFile(context);
        if (state == 1) {
            return !flag.exists() || flag.delete();
        }
        return FileUtils.writeFileAtomically(flag, CommonHelpers.restoreStateToString(state));
    }

    public static boolean checkState(int state, Context context) {
        return writeState(state, context);
    }
}
