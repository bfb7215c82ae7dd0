package unnamed;

/**
 * The app's main settings (the AppSettings file), created on first use after the application
 * context is set. Callers reach the one instance under several names.
 */
public final class AppPreferences2 extends FeatureSettings2 {

    public static final AppPreferences2 instance = new AppPreferences2();
    public static final AppPreferences2 INSTANCE = instance;
    public static final AppPreferences2 settings = instance;
    public static final AppPreferences2 featureSettings = instance;
    public static final AppPreferences2 features = instance;
    public static final AppPreferences2 shared = instance;

    private AppPreferences2() {
        super("AppSettings");
    }

    public static boolean isFloatingBallEnabled() {
        return instance.isAnyFloatingButtonEnabled();
    }
}
