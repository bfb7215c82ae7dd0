/*
 * Contract for a job that starts, cancels and reports to a ResultCallback2.
 */
package unnamed;

public interface JobHandle2 {
    Class getType();

    void start();

    int getPriority();

    void cancel();

    void setListener(com.bumptech.glide.Priority executor, ResultCallback2 callback);
}
