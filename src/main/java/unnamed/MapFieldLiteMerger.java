/*
 * Merges one protobuf map field into another and returns the result. The caller must store the
 * result back, because it can be a new copy.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;

public final class MapFieldLiteMerger {
  public static MapFieldLite merge(Object destField, Object srcField) {
    MapFieldLite destFieldLite = (MapFieldLite) destField;
    MapFieldLite srcFieldLite = (MapFieldLite) srcField;
    if (!srcFieldLite.isEmpty()) {
      // An immutable destination is copied before the merge, which leaves the original unchanged.
      // An empty source returns the destination as it is.
      if (!destFieldLite.isMutable()) {
        destFieldLite = destFieldLite.mutableCopy();
      }
      destFieldLite.mergeFrom(srcFieldLite);
    }
    return destFieldLite;
  }
}
