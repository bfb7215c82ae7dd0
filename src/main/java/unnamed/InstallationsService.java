package unnamed;

/**
 * The installation id service: one id for this installation of the app.
 */
public interface InstallationsService {
}
