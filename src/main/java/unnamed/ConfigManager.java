package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's remote config: in-app defaults, the last fetched and the activated values. A fetch
 * reads a JSON object of key to value from the config server whose address is the setting
 * SERVER_URL_KEY in the preferences file SETTINGS_FILE (no address, no fetch), and activates it
 * at once; listeners of the update registry are told which keys changed.
 */
public final class ConfigManager {
    public static final String SETTINGS_FILE = "remote_config_settings";
    public static final String SERVER_URL_KEY = "server_url";
    private static ConfigManager instance;

    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ConfigSettingsStore defaults;
    public final ConfigSettingsStore fetchedCache;
    /** fetchedCache under the name ActionDispatcher's activate role uses. */
    public final ConfigSettingsStore store;
    public final ConfigSettingsStore activatedCache;
    public final ConfigValueResolver valueResolver;
    public final ConfigUpdateRegistry deviceHelper = new ConfigUpdateRegistry();
    /** Set by the first FetchRequest; a fetch gives up after this many seconds. */
    public volatile long fetchTimeoutSeconds = 60L;

    private ConfigManager(Context context) {
        this.context = context;
        this.defaults = new ConfigSettingsStore(context, null);
        this.fetchedCache = new ConfigSettingsStore(context, "frc_fetched.json");
        this.store = this.fetchedCache;
        this.activatedCache = new ConfigSettingsStore(context, "frc_activated.json");
        this.valueResolver = new ConfigValueResolver(activatedCache, defaults);
    }

    /** The manager of the context that AppContextHolder holds. */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager(AppContextHolder.getContext());
        }
        return instance;
    }

    public Task<Boolean> fetchConfigs() {
        return Tasks.call(executor, this::fetchAndActivate);
    }

    /** True when the activated values changed. */
    public Boolean fetchAndActivate() throws Exception {
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
        String serverUrl = settings.getString(SERVER_URL_KEY, "");
        if (serverUrl.isEmpty()) {
            throw new FirebaseRemoteConfigException("No config server is set (" + SETTINGS_FILE + "/" + SERVER_URL_KEY + ")");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
        int timeout = (int) (fetchTimeoutSeconds * 1000L);
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new FirebaseRemoteConfigException("Config server answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            ConfigContainerBuilder builder = ConfigContainer.builder();
            builder.json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            ConfigContainer fetched = builder.build();
            fetchedCache.setDefaults(fetched);
            ConfigContainer previous = activatedCache.getContainer();
            activatedCache.setDefaults(fetched);
            Set<String> changed = changedKeys(previous == null ? new JSONObject() : previous.json, fetched.json);
            if (!changed.isEmpty()) {
                deviceHelper.notifyUpdate(new ConfigSnapshot(changed));
            }
            return !changed.isEmpty();
        } finally {
            connection.disconnect();
        }
    }

    /** Keys added, removed or given another value. */
    private static Set<String> changedKeys(JSONObject before, JSONObject after) {
        Set<String> changed = new HashSet<>();
        for (Iterator<String> keys = after.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!Objects.equals(before.opt(key), after.opt(key))) {
                changed.add(key);
            }
        }
        for (Iterator<String> keys = before.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!after.has(key)) {
                changed.add(key);
            }
        }
        return changed;
    }
}
