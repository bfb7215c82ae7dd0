/*
 * Immutable value holding one crash report's identifiers, versions and optional payloads.
 * toBuilder copies every field into a CrashlyticsReportBuilder, so a changed copy can be made
 * without touching this instance. equals and hashCode both walk the twelve fields in declaration
 * order, and both treat the same six fields as optional.
 */
package unnamed;

public final class CrashlyticsReport extends CrashReport {

  /**
   * Filled from the constructor's gmpSdkVersion argument.
   */
  public final String sdkVersion;
  public final String gmpAppId;
  /**
   * A plain int, so equals compares it by value and hashCode XORs it in unchanged.
   */
  public final int platform;
  /**
   * Like sdkVersion, gmpAppId, buildVersion and displayVersion, this is dereferenced without a
   * null check in equals and hashCode, so a null here makes those methods throw
   * NullPointerException.
   */
  public final String installationUuid;
  /**
   * Nullable: this field, the auth token and the quality session id are compared with
   * null-tolerant checks, and each contributes 0 to the hash when null.
   */
  public final String firebaseInstallationId;
  public final String firebaseAuthenticationToken;
  public final String appQualitySessionId;
  public final String buildVersion;
  public final String displayVersion;
  /**
   * Nullable like the NDK payload and exit info below; equality and hashing defer to these
   * objects' own equals and hashCode.
   */
  public final kz1 session;
  public final oy1 ndkPayload;
  public final ly1 appExitInfo;

  public CrashlyticsReport(
            /* SDK Version                    */ String gmpSdkVersion,
                                                 String gmpAppId,
            /* Platform                       */ int platform,
            /* Installation UUID for this app */ String installationUuid,
            /* Firebase Installation Id       */ String firebaseInstallationId,
            /* Auth token                     */ String firebaseAuthenticationToken,
            /* Session quality id             */ String appQualitySessionId,
            /* Application build version      */ String buildVersion,
            /* Application display version    */ String displayVersion,
            /* Session payload to report      */ kz1 session,
            /* NDK crash payload to report    */ oy1 ndkPayload,
            /* Application exit info          */ ly1 appExitInfo) {

    this.sdkVersion = gmpSdkVersion;
    this.gmpAppId = gmpAppId;
    this.platform = platform;
    this.installationUuid = installationUuid;
    this.firebaseInstallationId = firebaseInstallationId;
    this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    this.appQualitySessionId = appQualitySessionId;
    this.buildVersion = buildVersion;
    this.displayVersion = displayVersion;
    this.session = session;
    this.ndkPayload = ndkPayload;
    this.appExitInfo = appExitInfo;
  }

  /**
   * The builder receives the same references, not copies, so it shares any mutable state these
   * payload objects have.
   */
  public final CrashlyticsReportBuilder toBuilder() {
    CrashlyticsReportBuilder builder = new CrashlyticsReportBuilder();
    builder.sdkVersion = sdkVersion;
    builder.gmpAppId = gmpAppId;
    builder.platform = platform;
    builder.installationUuid = installationUuid;
    builder.firebaseInstallationId = firebaseInstallationId;
    builder.firebaseAuthenticationToken = firebaseAuthenticationToken;
    builder.appQualitySessionId = appQualitySessionId;
    builder.buildVersion = buildVersion;
    builder.displayVersion = displayVersion;
    builder.session = session;
    builder.ndkPayload = ndkPayload;
    builder.appExitInfo = appExitInfo;
    // The only builder field set that is not copied from this report.
    builder.setBits = 1;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    // The identity shortcut skips the twelve field comparisons when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    if (o instanceof CrashReport) {
      CrashlyticsReport that = (CrashlyticsReport) o;
      return this.sdkVersion.equals(that.sdkVersion)
          && this.gmpAppId.equals(that.gmpAppId)
          && this.platform == that.platform
          && this.installationUuid.equals(that.installationUuid)
          && (this.firebaseInstallationId == null ? that.firebaseInstallationId == null : this.firebaseInstallationId.equals(that.firebaseInstallationId))
          && (this.firebaseAuthenticationToken == null ? that.firebaseAuthenticationToken == null : this.firebaseAuthenticationToken.equals(that.firebaseAuthenticationToken))
          && (this.appQualitySessionId == null ? that.appQualitySessionId == null : this.appQualitySessionId.equals(that.appQualitySessionId))
          && this.buildVersion.equals(that.buildVersion)
          && this.displayVersion.equals(that.displayVersion)
          && (this.session == null ? that.session == null : this.session.equals(that.session))
          && (this.ndkPayload == null ? that.ndkPayload == null : this.ndkPayload.equals(that.ndkPayload))
          && (this.appExitInfo == null ? that.appExitInfo == null : this.appExitInfo.equals(that.appExitInfo));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, and int overflow
    // simply wraps. For example, h goes from 1 to 1000003 before sdkVersion's hash is mixed in.
    // Field order matters, so swapping two fields' values changes the result.
    int h = 1;
    h *= 1000003;
    h ^= sdkVersion.hashCode();
    h *= 1000003;
    h ^= gmpAppId.hashCode();
    h *= 1000003;
    h ^= platform;
    h *= 1000003;
    h ^= installationUuid.hashCode();
    h *= 1000003;
    // A null optional field mixes in 0, which matches equals treating two nulls as equal.
    h ^= (firebaseInstallationId == null) ? 0 : firebaseInstallationId.hashCode();
    h *= 1000003;
    h ^= (firebaseAuthenticationToken == null) ? 0 : firebaseAuthenticationToken.hashCode();
    h *= 1000003;
    h ^= (appQualitySessionId == null) ? 0 : appQualitySessionId.hashCode();
    h *= 1000003;
    h ^= buildVersion.hashCode();
    h *= 1000003;
    h ^= displayVersion.hashCode();
    h *= 1000003;
    h ^= (session == null) ? 0 : session.hashCode();
    h *= 1000003;
    h ^= (ndkPayload == null) ? 0 : ndkPayload.hashCode();
    h *= 1000003;
    h ^= (appExitInfo == null) ? 0 : appExitInfo.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Every field is rendered through string concatenation, so null optional fields appear as the
    // text "null".
    return "CrashlyticsReport{"
        + "sdkVersion=" + sdkVersion + ""
        + gmpAppId + ", "
        + "platform=" + platform + ", "
        + "installationUuid=" + installationUuid + ", "
        + "firebaseInstallationId=" + firebaseInstallationId + ", "
        + "firebaseAuthenticationToken=" + firebaseAuthenticationToken + ", "
        + "appQualitySessionId=" + appQualitySessionId + ", "
        + "buildVersion=" + buildVersion + ", "
        + "displayVersion=" + displayVersion + ", "
        + "session=" + session + ", "
        + "ndkPayload=" + ndkPayload + ", "
        + "appExitInfo=" + appExitInfo
        + "}";
  }
}
