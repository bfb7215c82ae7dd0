/*
 * Pairs a source with parallel id and name arrays, rejecting null arguments and arrays of
 * different lengths, and exposes as keys either an empty set or a set holding only the first name.
 */
package unnamed;

import java.util.Set;

public final class KeyValueTable {
  public final Source source;
  public final int[] ids;
  public final String[] names;
  public final Set keys;

  public KeyValueTable(Source source, int[] ids, String[] names) {
    if (source == null) {
      throw null;
    }
    if (ids == null) {
      throw null;
    }
    if (names == null) {
      throw null;
    }
    this.source = source;
    this.ids = ids;
    this.names = names;
    if (ids.length != names.length) {
      CoroutineErrors.throwIllegalState("Check failed.");
      throw null;
    }
    // Only names[0] goes into keys, so three names still give a one-element set.
    this.keys =
        names.length == 0 ? ConfigSource3.EMPTY : SetsUtil.setOf(names[0]);
  }
}
