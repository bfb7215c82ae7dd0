/*
 * Holds one static FormCallback built from FlagSource's consent data and 6.
 */
package unnamed;

public final class SharedRegistry {
    public static final FormCallback registry;

    static {
        ConsentRequestData consentData = FlagSource.consentData;
        registry = new FormCallback(consentData, 6);
    }
}
