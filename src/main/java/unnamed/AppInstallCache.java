package unnamed;

/**
 * Installed-app lookups cached for the process. pendingSelfPromo: whether the Gemini app is
 * installed (null until the action picker first checks; the digital assistant row then names it).
 */
public final class AppInstallCache {
    public static Boolean pendingSelfPromo;

    private AppInstallCache() {
    }
}
