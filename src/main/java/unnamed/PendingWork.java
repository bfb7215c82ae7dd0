package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Work that is prepared first and then completes its future when done.
 */
public interface PendingWork extends Preparable {
    ListenableFuture getFuture();
}
