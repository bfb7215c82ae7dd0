/*
 * Declares a call that can be cancelled, cloned, enqueued with a retrofit2 callback, and asked for
 * its okhttp3 request.
 */
package unnamed;

public interface Call2<T> extends Cloneable {
    void cancel();

    Call2 clone();

    void enqueue(retrofit2.Callback callback);

    boolean isCanceled();

    okhttp3.Request request();
}
