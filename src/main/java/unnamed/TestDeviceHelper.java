package unnamed;

/**
 * Decides whether this device is a test device for in-app messaging: a device that received a
 * test campaign is one from then on. A fresh install counts its first fetches.
 */
public final class TestDeviceHelper {
    public final Object preferences;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int fetchCount;

    public TestDeviceHelper(ConsentRequestData preferences) {
        this.preferences = preferences;
        this.isTestDevice = preferences.getBoolean("test_device", false);
        this.isFreshInstall = preferences.getBoolean("fresh_install", true);
    }
}
