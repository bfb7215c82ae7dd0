/*
 * Holds the suspended state of FileStore.readValue. Each resume records the result, sets the sign
 * bit of label and calls readValue again with this object, so it continues where it paused.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileReadContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public FileInputStream stream;
    public Object state;
    public final FileStore reader;

    public FileReadContinuation(FileStore reader, BaseContinuation completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return FileStore.readValue(reader, this);
    }
}
