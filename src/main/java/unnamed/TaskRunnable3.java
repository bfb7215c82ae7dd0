/*
 * Runs a task and reports a failure to the CompletableResult held by the completion wrapper, in
 * one of three ways chosen by kind.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Runnable task;
    public final LogWrapper completion;

    public TaskRunnable3(Runnable runnable, LogWrapper logWrapper, int kind) {
        this.kind = kind;
        this.task = runnable;
        this.completion = logWrapper;
    }

    @Override
    public final void run() {
        int i = this.kind;
        LogWrapper logWrapper = this.completion;
        Runnable runnable = this.task;
        switch (i) {
        // Kind 0 records the exception and rethrows it; success records nothing.
        case 0:
            try {
                runnable.run();
                return;
            } catch (Exception e) {
                ((CompletableResult) logWrapper.result).setException(e);
                throw e;
            }
        // Kind 1 records the exception and swallows it.
        case 1:
            try {
                runnable.run();
            } catch (Exception e2) {
                ((CompletableResult) logWrapper.result).setException(e2);
            }
            return;
        // The default kind completes the result with null on success or with the exception on
        // failure. Only Exception is caught, so an Error escapes in every kind.
        default:
            AbstractResult result = (CompletableResult) logWrapper.result;
            try {
                runnable.run();
                result.set(null);
            } catch (Exception e3) {
                result.setException(e3);
            }
        }
    }
}
