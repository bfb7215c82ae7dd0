/*
 * Lazily opens one buffered input over a file request and releases it, together with an optional
 * extra resource, when closed. Both methods are synchronized, so the cached input and the closed
 * flag are shared consistently across threads.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableSource extends DecodeSource {

    public final FilePath request;
    public final Closeable resource;
    public final String name;
    public final FileAccess source;

    public boolean closed;
    public RealBufferedInput cachedSource;

    public CloseableSource(FilePath request, FileAccess source, String name, Closeable resource) {
        this.request = request;
        this.source = source;
        this.name = name;
        this.resource = resource;
    }

    @Override
    public final AnalyticsParamUtils getMetadata() {
        return null;
    }

    @Override
    public final synchronized BufferedInput openSource() {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        BufferedInput result = cachedSource;
        if (result != null) {
            return result;
        }

        Source2 rawSource = source.read(request);
        result = cachedSource = new RealBufferedInput(rawSource);
        return result;
    }

    @Override
    public final synchronized void close() {
        // Sets closed before releasing resources, so openSource cannot hand out a new input. Both
        // closes are quiet, so a failing close does not stop the other.
        closed = true;
        if (cachedSource != null) {
            Closeables.closeQuietly(cachedSource);
        }
        if (resource != null) {
            Closeables.closeQuietly(resource);
        }
    }
}
