/*
 * An immutable value that pairs a launchable verdict with a reason code, with field-wise equality,
 * hashing and a readable toString.
 */
package unnamed;

public final class ExplorerLaunchability {

    public final boolean likelyLaunchable;
    public final String reasonCode;

    public ExplorerLaunchability(boolean likelyLaunchable, String reasonCode) {
        this.likelyLaunchable = likelyLaunchable;
        this.reasonCode = reasonCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExplorerLaunchability)) return false;
        ExplorerLaunchability explorerLaunchability = (ExplorerLaunchability) obj;
        // Intrinsics.areEqual treats two null reason codes as equal, so two instances that both
        // lack a reason compare equal when their flags match.
        return this.likelyLaunchable == explorerLaunchability.likelyLaunchable
                && kotlin.jvm.internal.Intrinsics.areEqual(this.reasonCode, explorerLaunchability.reasonCode);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false, and a null reason adds nothing.
        // For example, (true, "x") hashes to 1231*31 + 120 = 38281.
        int hash = 1231;
        if (!this.likelyLaunchable) hash = 1237;

        hash *= 31;
        String reason = this.reasonCode;
        if (reason != null) {
            hash += reason.hashCode();
        }

        return hash;
    }

    @Override
    public String toString() {
        return "ExplorerLaunchability(likelyLaunchable=" + this.likelyLaunchable + ", reasonCode=" + this.reasonCode + ")";
    }
}
