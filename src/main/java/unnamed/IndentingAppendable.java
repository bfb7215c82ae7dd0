/*
 * Wraps another Appendable and writes two spaces before the next write whenever the previous write
 * ended in a newline. The very first write is also indented, and atLineStart carries this state
 * between calls.
 */
package unnamed;

import java.io.IOException;

/**
 * An Appendable which indents text after newlines.
 */
public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        // Only the range's last character decides, so appending "ab\n" then "c" writes "  ab\n
        // c", while a newline inside a range is not followed by an indent.
        atLineStart = end > start && csq.charAt(end - 1) == '\n';
        delegate.append(csq, start, end);
        return this;
    }

    @Override
    public final Appendable append(CharSequence csq) throws IOException {
        if (csq == null) {
            csq = "";
        }
        return this.append(csq, 0, csq.length());
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        atLineStart = c == '\n';
        delegate.append(c);
        return this;
    }
}
