package unnamed;

import java.io.IOException;

/**
 * Turns a raw response body into the value the caller asked for.
 */
public interface ResponseConverter {
    Object convert(Object body) throws IOException;
}
