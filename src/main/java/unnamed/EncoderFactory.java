package unnamed;

import java.io.File;

/**
 * Writes a resource to a file, with the priority the cache gives it.
 */
public interface EncoderFactory {
    int getPriority(com.bumptech.glide.load.Options options);

    boolean encode(Object resource, File file, com.bumptech.glide.load.Options options);
}
