package unnamed;

/**
 * Receives the progress, in percent, of a running download or install.
 */
public interface ProgressCallback {
    void onProgress(int progress);
}
