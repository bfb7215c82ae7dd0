/*
 * Holder grouping event-store statistics, a list of items, storage size information and a tag. The
 * constructor stores the four references as given, and the fields are final.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotHolder {
  public final EventStoreStats metadata;
  public final List items;
  public final StorageSizeInfo policy;
  public final String tag;

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    DesugarCollections.unmodifiableList(new ArrayList<>());
  }

  public SnapshotHolder(EventStoreStats metadata, List items, StorageSizeInfo policy, String tag) {
    this.metadata = metadata;
    this.items = items;
    this.policy = policy;
    this.tag = tag;
  }
}
