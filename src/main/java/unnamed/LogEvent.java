/*
 * Immutable value object for one log event: two millisecond timestamps, an optional code,
 * compliance and network data, experiment ids, a timezone offset, and a source extension held both
 * as raw bytes and as a JSON string. equals, hashCode and toString each cover all nine fields.
 * They treat the byte array by content, so two events with equal but distinct arrays compare equal
 * and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    /**
     * Nullable, and equals and hashCode handle it: two nulls are equal, and a null hashes as 0.
     */
    public final Integer eventCode;
    public final long eventTimeMs;
    public final long eventUptimeMs;
    public final ExperimentIds experimentIds;
    public final ComplianceData complianceData;
    public final String sourceExtensionJsonProto3;
    /**
     * Stored as passed in, so the caller's array is shared. It is compared, hashed and printed
     * element by element through Arrays.
     */
    public final byte[] sourceExtension;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    /**
     * Argument order differs from field order: event time, code, compliance data, uptime, source
     * bytes, JSON string, timezone offset, network info, then experiment ids.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Fields are compared in the same order hashCode mixes them. Longs are compared with ==,
        // and each reference field matches when both sides are null or equals returns true.
        if (obj instanceof LogEventBase) {
            LogEventBase logEventBase = (LogEventBase) obj;
            if (this.eventTimeMs == ((LogEvent) logEventBase).eventTimeMs && ((this.eventCode == null ? ((LogEvent) logEventBase).eventCode == null : this.eventCode.equals(((LogEvent) logEventBase).eventCode)) && ((this.complianceData == null ? ((LogEvent) logEventBase).complianceData == null : this.complianceData.equals(((LogEvent) logEventBase).complianceData)) && this.eventUptimeMs == ((LogEvent) logEventBase).eventUptimeMs && Arrays.equals(this.sourceExtension, logEventBase instanceof LogEvent ? ((LogEvent) logEventBase).sourceExtension : ((LogEvent) logEventBase).sourceExtension) && ((this.sourceExtensionJsonProto3 == null ? ((LogEvent) logEventBase).sourceExtensionJsonProto3 == null : this.sourceExtensionJsonProto3.equals(((LogEvent) logEventBase).sourceExtensionJsonProto3)) && this.timezoneOffsetSeconds == ((LogEvent) logEventBase).timezoneOffsetSeconds && ((this.networkConnectionInfo == null ? ((LogEvent) logEventBase).networkConnectionInfo == null : this.networkConnectionInfo.equals(((LogEvent) logEventBase).networkConnectionInfo)) && (this.experimentIds == null ? ((LogEvent) logEventBase).experimentIds == null : this.experimentIds.equals(((LogEvent) logEventBase).experimentIds))))))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num;
        // Each long is folded to an int by XORing its high and low 32 bits. For example,
        // 0x1_00000002 gives 0x1_00000003, which truncates to 3.
        long j = this.eventTimeMs;
        // The hash starts with (time ^ 1000003) * 1000003. Each later field is XORed in and the
        // result is multiplied by 1000003 again, and a null field contributes 0.
        int hashCode = (((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003) ^ (this.complianceData == null ? 0 : this.complianceData.hashCode())) * 1000003;
        long j2 = this.eventUptimeMs;
        int hashCode2 = (((((hashCode ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003;
        long j3 = this.timezoneOffsetSeconds;
        int hashCode3 = (((hashCode2 ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003) ^ (this.networkConnectionInfo == null ? 0 : this.networkConnectionInfo.hashCode())) * 1000003;
        // The last field is XORed in without a final multiply, and a null contributes 0.
        if (this.experimentIds != null) {
            num = Integer.valueOf(this.experimentIds.hashCode());
        } else {
            num = 0;
        }
        return hashCode3 ^ num.intValue();
    }

    @Override
    public final String toString() {
        // Nulls print as "null", and the byte array prints as a bracketed list of signed values.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
