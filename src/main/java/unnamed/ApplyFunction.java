package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The next step of a chained future: given the previous step's value, starts the next step and
 * returns its future.
 */
public interface ApplyFunction {
    ListenableFuture apply(Object input);
}
