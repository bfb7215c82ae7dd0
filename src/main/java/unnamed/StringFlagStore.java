package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ConcurrentHashMap;

/**
 * State of the crash reporter: where cached crash files and reports lie, whether collection is
 * allowed, the worker that sends reports, and string flags set for the next report.
 */
public final class StringFlagStore {
    public static final CrashFileFilter CRASH_FILE_FILTER = new CrashFileFilter();

    /** Where the report files are kept. */
    public static final class Persistence {
        public ConfigSource fileSource;
    }

    /** Writes and reads the report files. */
    public static final class ReportCoordinator {
        public final Persistence persistence = new Persistence();
    }

    /** The worker thread that report sending runs on. */
    public static final class BackgroundWorker {
        public final Object executor = new SynchronizationContext();
    }

    public final Context context;
    public ConfigSource configSource;
    public final ReportCoordinator reportCoordinator = new ReportCoordinator();
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();
    public final CrashFlow crashFlow = new CrashFlow();
    // Completed once cached reports have been dealt with, sent or deleted.
    public final TaskCompletionSource completion = new TaskCompletionSource();
    private final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    public StringFlagStore(Context context) {
        this.context = context;
    }

    public void put(String key, Boolean value) {
        flags.put(key, value);
    }

    public boolean get(String key) {
        Boolean value = flags.get(key);
        return value != null && value;
    }
}
