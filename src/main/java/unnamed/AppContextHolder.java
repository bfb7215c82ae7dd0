package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Holds the application context for the config and messaging proxies, and the services made from
 * it. Storing the context also sets up the default FirebaseApp when the app has its options.
 */
public final class AppContextHolder {
    private static volatile Context appContext;
    private static AppContextHolder instance;
    public final Context context;
    private InstallationsHandle installations;

    private AppContextHolder(Context context) {
        this.context = context;
    }

    public static void setContext(Context context) {
        appContext = context;
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder(appContext);
        }
        return instance;
    }

    /** The service of the given type; only InstallationsService is provided. */
    public synchronized Object get(Class<?> type) {
        if (type == InstallationsService.class) {
            if (installations == null) {
                installations = new InstallationsHandle(context);
            }
            return installations;
        }
        throw new IllegalArgumentException("No service of type " + type.getName());
    }
}
