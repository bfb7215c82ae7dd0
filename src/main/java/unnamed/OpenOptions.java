package unnamed;

/**
 * Options handed to UriOpener.openStream; the opener reads the ones it knows.
 */
public interface OpenOptions {
}
