/*
 * Declares readiness, error, read and skip operations for a stream of samples.
 */
package unnamed;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int read(ScanContext scanContext, ReadBuffer readBuffer, int readFlags);

    int skipData(long positionUs);
}
