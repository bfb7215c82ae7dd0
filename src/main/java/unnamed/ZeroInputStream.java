package unnamed;

import java.io.InputStream;

/**
 * <p>ZeroInputStream is an implementation of {@code java.io.InputStream} always
 * returning zero.
 *
 */
public final class ZeroInputStream extends InputStream
{
    /**
     * <p>Answers <code>0</code>.
     *
     * @return      a {@code int} always set to 0.
     *
     */
    @Override
    public int read()
    {
        // This never returns -1, so loops reading until end of stream never stop.
        return 0;
    }
}
