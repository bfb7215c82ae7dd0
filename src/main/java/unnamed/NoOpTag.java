/*
 * A tag whose begin, mark, finish and close all do nothing. A shared instance named "unusedTag"
 * can stand wherever a BaseTag is required.
 */
package unnamed;

public final class NoOpTag extends BaseTag {
    public static final NoOpTag UNUSED_TAG = new NoOpTag("unusedTag");

    @Override
    public final void begin(long time) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void mark(long time) {
    }

    public NoOpTag(String str) {
        super(str);
    }
}
