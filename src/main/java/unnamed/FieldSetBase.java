/*
 * Copy-on-write holder for extension fields. mergeFrom merges every entry of another message's
 * extensions into this object's own FieldMap, taking array entries first and overflow entries
 * after.
 */
package unnamed;

import java.util.Map;

public abstract class FieldSetBase extends ArrayHolder implements MessageSource {
    public boolean ownsFields;
    public FieldMap fields = FieldMap.EMPTY;

    public final void mergeFrom(ExtensionMessage other) {
        // fields starts as the shared FieldMap.EMPTY, so it is cloned before the first write;
        // ownsFields then lets later merges write in place.
        if (!ownsFields) {
            fields = fields.clone();
            ownsFields = true;
        }
        FieldMap target = fields;
        FieldMap source = other.extensions;
        int i = 0;
        SortedEntryMap map;
        while (true) {
            int size = source.map.entries.size();
            map = source.map;
            if (i >= size) {
                break;
            }
            target.mergeEntry((Map.Entry) map.entries.get(i));
            i++;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) map.overflowEntries()) {
            target.mergeEntry(entry);
        }
    }
}
