package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * One stored set of config values (defaults, fetched or activated). A store with a file keeps its
 * container in the app's files folder, so it survives a restart; without one it lives in memory.
 */
public final class ConfigSettingsStore {
    private final File file;
    public Task<ConfigContainer> cachedTask;

    public ConfigSettingsStore(Context context, String fileName) {
        this.file = fileName == null ? null : new File(context.getFilesDir(), fileName);
    }

    /**
     * The current container, read from the file on first use; null when nothing is stored.
     */
    public synchronized ConfigContainer getContainer() {
        if (cachedTask == null) {
            cachedTask = Tasks.forResult(read());
        }
        return cachedTask.getResult();
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(getContainer());
    }

    /** Stores container as the cached value (ActionDispatcher's activate role). */
    public Task<ConfigContainer> put(ConfigContainer container) {
        return setDefaults(container);
    }

    /** Replaces the stored container and writes it to the file, if any. */
    public Task<ConfigContainer> setDefaults(ConfigContainer container) {
        synchronized (this) {
            cachedTask = Tasks.forResult(container);
        }
        write(container);
        return Tasks.forResult(container);
    }

    private ConfigContainer read() {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            JSONObject stored = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new ConfigContainer(stored.getJSONObject("configs"), stored.optLong("fetch_time"));
        } catch (IOException | JSONException e) {
            Log.w("FirebaseRemoteConfig", "Could not read the stored config " + file.getName(), e);
            return null;
        }
    }

    private void write(ConfigContainer container) {
        if (file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            JSONObject stored = new JSONObject();
            stored.put("configs", container.json);
            stored.put("fetch_time", container.fetchTime);
            out.write(stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.w("FirebaseRemoteConfig", "Could not store the config " + file.getName(), e);
        }
    }
}
