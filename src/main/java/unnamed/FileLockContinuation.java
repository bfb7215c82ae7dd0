/*
 * Suspension state for FileLockManager.withFileLock: the public fields keep its mutex, input
 * stream, file lock and locked flag across suspension points. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls withFileLock again with a null first argument and
 * this continuation.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationBase {
    public Mutex2 mutex;
    public FileInputStream inputStream;
    public FileLock fileLock;
    public boolean locked;
    public Object result;
    public int label;
    public final FileLockManager manager;

    public FileLockContinuation(FileLockManager manager, ContinuationBase continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.withFileLock(null, this);
    }
}
