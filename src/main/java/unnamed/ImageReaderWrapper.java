/*
 * Declares an image reader abstraction. It covers size and format queries, per-index pixel stride
 * and buffers, latest-image acquisition, surface access, open state and listener registration on
 * an Executor.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public interface ImageReaderWrapper {
    String getFormatName();

    int getWidth();

    void setCallback(BaseHolder baseHolder);

    int getPixelStride(int i);

    Parent acquireLatestImage();

    int getHeight();

    boolean isOpen();

    ImageReaderWrapper getImplementation();

    ConsentInfo getSurface();

    List getBuffers(int i);

    void setOnImageAvailableListener(Executor executor, CaptureStateHolder captureCallback);

    String getDescription();
}
