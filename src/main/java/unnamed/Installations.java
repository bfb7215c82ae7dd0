package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app installation's identity, kept in a file in the app's files folder; store gives that
 * file, which is deleted to start over with a new identity.
 */
public final class Installations implements InstallationsApi {
    /** Where the installation entry is persisted. */
    public static final class Store {
        private final File file;

        public Store(File file) {
            this.file = file;
        }

        public File getCacheFile() {
            return file;
        }
    }

    public final Store store;

    public Installations(Context context, String appName) {
        this.store = new Store(new File(context.getFilesDir(), "PersistedInstallation." + appName + ".json"));
    }
}
