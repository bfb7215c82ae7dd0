package unnamed;

/**
 * The clock of the rewarded-ad premium time (SessionManager2): the expiry check and the reward
 * extension both measure from getCurrentTime().
 */
public class SettingsStore {
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
