/*
 * Writes an object's state into a DataSink under the given flags, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ParcelWriter {
   void writeToParcel(DataSink sink, int flags) throws IOException;
}
