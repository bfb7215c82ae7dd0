/*
 * Maps one input to a ListenableFuture of its result, and may fail with IOException or
 * ExecutionException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public interface AsyncFunction {
    ListenableFuture apply(Object obj) throws IOException, ExecutionException;
}
