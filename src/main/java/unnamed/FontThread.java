/*
 * Thread named fonts-androidx that sets its own priority to 10 inside run, since
 * Process.setThreadPriority affects only the calling thread.
 */
package unnamed;

public final class FontThread extends Thread {

    public final int priority;

    public FontThread(final Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
