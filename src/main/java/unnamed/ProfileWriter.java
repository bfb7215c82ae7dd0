package unnamed;

/**
 * Told how installing the app's baseline profile went: a result code with its data, or that the
 * profile was found compressed.
 */
public interface ProfileWriter {
    void logResult(int resultCode, Object data);

    void onProfileCompressed();
}
