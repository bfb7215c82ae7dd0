package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the cached crash files: the names that start with ".ae".
 */
public final class CrashFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
