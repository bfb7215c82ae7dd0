/*
 * Value object for one rollout assignment, whose equality, hash and text form cover all five
 * fields.
 */
package unnamed;

public final class RolloutAssignment extends AbstractRolloutAssignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(obj instanceof AbstractRolloutAssignment) {
            RolloutAssignment other = (RolloutAssignment)obj;
            // Strings are compared by content and the version by value, so two separately built
            // assignments with the same fields are equal.
            return this.rolloutId.equals(other.rolloutId) && this.variantId.equals(other.variantId) && this.parameterKey.equals(other.parameterKey) && this.parameterValue.equals(other.parameterValue) && this.templateVersion == other.templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long v = this.templateVersion;
        // Each step xors in one field's hash and multiplies by 1000003. The version is folded to
        // an int by xoring its upper 32 bits into the lower, so 0x100000005 hashes as 5 ^ 1 = 4.
        return ((((this.rolloutId.hashCode() ^ 1000003) * 1000003 ^ this.variantId.hashCode()) * 1000003 ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode()) * 1000003 ^ ((int)(v ^ v >>> 0x20));
    }

    @Override
    public final String toString() {
        // Produces text of the form RolloutAssignment{rolloutId=..., variantId=...,
        // parameterKey=..., parameterValue=..., templateVersion=...}.
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        // The helper appends the version and the closing brace, then returns the finished string.
        return StringConcat.appendLongAndFinish(this.templateVersion, "}", sb);
    }
}
