/*
 * FileFilter that accepts a file only when four tests pass: it is a regular file, and its name
 * does not end in ".pending" (case-sensitive). MediaScanner.isTrackedName must also accept the
 * name, and the last-modified time must be at or after store.minModifiedSeconds.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class StaleFileFilter implements FileFilter {
   public final MediaScanner store;

   public StaleFileFilter(MediaScanner store) {
      this.store = store;
   }

   @Override
   public final boolean accept(File file) {
      boolean accepted;
      check: {
         if (file.isFile()) {
            String name = file.getName();
            if (!kotlin.text.StringsKt.endsWith(name, ".pending", false)) {
               name = file.getName();
               // minModifiedSeconds is scaled to milliseconds to match lastModified, so 60 becomes
               // 60000 ms.
               if (MediaScanner.isTrackedName(name) && file.lastModified() >= this.store.minModifiedSeconds * 1000L) {
                  accepted = true;
                  break check;
               }
            }
         }

         accepted = false;
      }

      return accepted;
   }
}
