/*
 * Value key built from two SpecRef endpoints and a work UUID; two keys are equal only when source,
 * target and id all match. equals and hashCode call methods on all three fields, so none of them
 * may be null. toString shows only the elements of source, joined with " -> ".
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class WorkSpecKey {
    public final SpecRef target;
    public final UUID workId;
    public final SpecRef source;

    public WorkSpecKey(SpecRef source, SpecRef target, UUID workId) {
        this.source = source;
        this.target = target;
        this.workId = workId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WorkSpecKey) {
            WorkSpecKey other = (WorkSpecKey)o;
            if (this.source.equals(other.source) && this.target.equals(other.target) && this.workId.equals(other.workId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.source.hashCode();
        final int i = this.target.hashCode();
        final int hashCode = this.workId.hashCode();
        int n2 = 1000003;
        // Each field's hash is mixed in after a multiply by 1000003 in wrapping int arithmetic, so
        // field order matters: swapping source and target generally gives a different hash even
        // when the id is the same.
        n = ((n ^ n2) * n2 ^ i) * n2 ^ hashCode;
        return n * n2;
    }

    @Override
    public final String toString() {
        return TextUtils.join(" -> ", this.source);
    }
}
