/*
 * Immutable value holder for one process exit record: process id and name, reason code,
 * importance, pss and rss figures, timestamp, trace file path and a build-id mapping list. Every
 * field is set once in the constructor. Equality and hashing cover all nine fields, and toString
 * prints them in declaration order.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitInfo2 extends ExitInfo {

    public final int pid;
    /**
     * Must be non-null for equals and hashCode, which call methods on it without a null check.
     */
    public final String processName;
    public final int reasonCode;

    public final int importance;

    public final long pss;

    public final long rss;

    public final long timestamp;

    /**
     * May be null; equals and hashCode treat two nulls as equal and hash null as 0.
     */
    public final String traceFile;

    /**
     * Raw List compared with List.equals, so element order matters; may be null, handled like
     * traceFile.
     */
    public final List buildIdMappingForArch;

    public ApplicationExitInfo2(
            int pid,
            String processName,
            int reasonCode,
            int importance,
            long pss,
            long rss,
            long timestamp,
            String traceFile,
            List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final String toString() {
        return "ApplicationExitInfo{"
                + "pid="
                + pid
                + ", "
                + "processName="
                + processName
                + ", "
                + "reasonCode="
                + reasonCode
                + ", "
                + "importance="
                + importance
                + ", "
                + "pss="
                + pss
                + ", "
                + "rss="
                + rss
                + ", "
                + "timestamp="
                + timestamp
                + ", "
                + "traceFile="
                + traceFile
                + ", "
                + "buildIdMappingForArch="
                + buildIdMappingForArch
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExitInfo) {
            ApplicationExitInfo2 that = (ApplicationExitInfo2) (ExitInfo) o;
            // Primitive fields are compared with ==, and the two nullable references through a
            // ternary so that null matches only null.
            return (this.pid == that.pid)
                    && (this.processName.equals(that.processName))
                    && (this.reasonCode == that.reasonCode)
                    && (this.importance == that.importance)
                    && (this.pss == that.pss)
                    && (this.rss == that.rss)
                    && (this.timestamp == that.timestamp)
                    && ((this.traceFile == null)
                    ? (that.traceFile == null)
                    : this.traceFile.equals(that.traceFile))
                    && ((this.buildIdMappingForArch == null)
                    ? (that.buildIdMappingForArch == null)
                    : this.buildIdMappingForArch.equals(that.buildIdMappingForArch));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying the running hash by 1000003 and then XOR-ing the
        // field in, so field order affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= pid;
        h$ *= 1000003;
        h$ ^= processName.hashCode();
        h$ *= 1000003;
        h$ ^= reasonCode;
        h$ *= 1000003;
        h$ ^= importance;
        h$ *= 1000003;
        // The long is folded by XOR-ing its high 32 bits into the low ones, then narrowed to int
        // by the compound assignment. For example pss = 0x100000002 gives 0x1 ^ 0x100000002 =
        // 0x100000003, which becomes 3.
        h$ ^= (pss >>> 32) ^ pss;
        h$ *= 1000003;
        h$ ^= (rss >>> 32) ^ rss;
        h$ *= 1000003;
        h$ ^= (timestamp >>> 32) ^ timestamp;
        h$ *= 1000003;
        h$ ^= (traceFile == null) ? 0 : traceFile.hashCode();
        h$ *= 1000003;
        h$ ^= (buildIdMappingForArch == null) ? 0 : buildIdMappingForArch.hashCode();
        return h$;
    }
}
