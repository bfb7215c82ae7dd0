package unnamed;

/**
 * Represents a specific consent category.
 */
public enum ConsentType {
    /**
     * These four constants carry no data beyond their name and ordinal.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
