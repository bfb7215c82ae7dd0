package unnamed;

/**
 * The app installation's identity service, as the messaging token fetch sees it.
 */
public interface InstallationsApi {
}
