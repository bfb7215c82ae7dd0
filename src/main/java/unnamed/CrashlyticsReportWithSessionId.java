/*
 * Bundles a crash report with its session id and report file as an immutable value whose equals,
 * hashCode and toString all cover the three fields. The constructor rejects a null session id but
 * accepts any report and file.
 */
package unnamed;

import java.io.File;

public final class CrashlyticsReportWithSessionId {
    public final CrashlyticsReport report;
    public final String sessionId;
    public final File reportFile;

    public CrashlyticsReportWithSessionId(CrashlyticsReport crashlyticsReport, String str, File file) {
        this.report = crashlyticsReport;
        // A null sessionId leaves no instance built, because the throw null after the call ends
        // the constructor even if that call returns.
        if (str != null) {
            this.sessionId = str;
            this.reportFile = file;
            return;
        }
        Logger2.throwNull("Null sessionId");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashlyticsReportWithSessionId) {
            CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) obj;
            if (this.report.equals(crashlyticsReportWithSessionId.report) && this.sessionId.equals(crashlyticsReportWithSessionId.sessionId) && this.reportFile.equals(crashlyticsReportWithSessionId.reportFile)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the three field hashes by XOR and by multiplying by 1000003, in the same field
        // order that equals compares.
        return this.reportFile.hashCode() ^ ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003);
    }

    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
