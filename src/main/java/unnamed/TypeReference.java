package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes a decoded resource of one type to a cache file. getEncodeStrategy tells the cache how the
 * file relates to the source (2 = the transformed result).
 */
public interface TypeReference {
    int getEncodeStrategy(Options options);

    boolean encode(Object data, File file, Options options);
}
