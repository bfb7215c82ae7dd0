/*
 * A read-only list view that turns each stored int of a ProtoIntList into a ProtoEnumValue on
 * access.
 */
package unnamed;

import java.util.AbstractList;

public final class ProtoEnumList extends AbstractList {
    public final ProtoListConverter converter;
    public final ProtoIntList source;

    public ProtoEnumList(ProtoIntList source, ProtoListConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override 
    public final Object get(int i) {
        // The cast requires source to be a ProtoIntArrayList, or get throws ClassCastException.
        int e = ((ProtoIntArrayList) this.source).getInt(i);
        ((EnumValueConverter) this.converter).getClass();
        ProtoEnumValue value = ProtoEnumValue.forNumber(e);
        // Numbers forNumber does not recognize come back as UNKNOWN instead of null.
        return value == null ? ProtoEnumValue.UNKNOWN : value;
    }

    @Override 
    public final int size() {
        return this.source.size();
    }
}
