/*
 * Wraps another ImageReaderWrapper and forwards every call to it unchanged. Six of the twelve
 * methods are final and always forward. Subclasses can override the other six to alter format,
 * stride, image acquisition, height, open state or implementation lookup while keeping the rest.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class DelegatingWrapper implements ImageReaderWrapper {
  /**
   * Every method reads this wrapped reader, so it must not be null.
   */
  public final ImageReaderWrapper delegate;

  public DelegatingWrapper(ImageReaderWrapper imageReaderWrapper) {
    this.delegate = imageReaderWrapper;
  }

  @Override
  public String getFormatName() {
    return this.delegate.getFormatName();
  }

  @Override
  public final int getWidth() {
    return this.delegate.getWidth();
  }

  @Override
  public final void setCallback(BaseHolder holder) {
    this.delegate.setCallback(holder);
  }

  @Override
  public int getPixelStride(int n) {
    return this.delegate.getPixelStride(n);
  }

  @Override
  public Parent acquireLatestImage() {
    return this.delegate.acquireLatestImage();
  }

  @Override
  public int getHeight() {
    return this.delegate.getHeight();
  }

  @Override
  public boolean isOpen() {
    return this.delegate.isOpen();
  }

  /**
   * Returns the delegate's implementation rather than this wrapper, so a chain of wrappers unwraps
   * to the innermost reader.
   */
  @Override
  public ImageReaderWrapper getImplementation() {
    return this.delegate.getImplementation();
  }

  @Override
  public final ConsentInfo getSurface() {
    return this.delegate.getSurface();
  }

  @Override
  public final List getBuffers(int n) {
    return this.delegate.getBuffers(n);
  }

  /**
   * The executor and listener are passed through as they are, so image callbacks run on whatever
   * executor the caller supplied.
   */
  @Override
  public final void setOnImageAvailableListener(final Executor executor, final CaptureStateHolder captureStateHolder) {
    this.delegate.setOnImageAvailableListener(executor, captureStateHolder);
  }

  @Override
  public final String getDescription() {
    return this.delegate.getDescription();
  }
}
