package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/** A supplier of a {@link ListenableFuture}. */
public interface FutureSupplier {
  /** Returns a {@link ListenableFuture} of the expected type. */
  ListenableFuture call() throws ExecutionException;
}
