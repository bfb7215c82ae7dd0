/*
 * Holds an app id and its Android app details, and presents them together with the device model
 * and OS release read from Build on each call, plus a fixed production log environment. Device
 * values are never stored, so two instances differ only in appId and androidAppInfo.
 */
package unnamed;

import android.os.Build;

public final class ApplicationInfo2 {
    public final String appId;
    public final AndroidAppDetails androidAppInfo;

    public ApplicationInfo2(String appId, AndroidAppDetails androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    /**
     * Build.MODEL and Build.VERSION.RELEASE are each compared with themselves, so those two checks
     * always pass and equality rests on appId and androidAppInfo; a null androidAppInfo on this
     * side throws NullPointerException.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationInfo2)) {
            return false;
        }
        ApplicationInfo2 applicationInfo2 = (ApplicationInfo2) obj;
        return ObjectChecks.areEqual(this.appId, applicationInfo2.appId) && ObjectChecks.areEqual(Build.MODEL, Build.MODEL) && ObjectChecks.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE) && this.androidAppInfo.equals(applicationInfo2.androidAppInfo);
    }

    /**
     * Calls appId.hashCode() and androidAppInfo.hashCode() directly, so a null in either field
     * throws here even where equals would not.
     */
    public final int hashCode() {
        return this.androidAppInfo.hashCode() + ((SessionLogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + HashCombiner.combine(((((Build.MODEL.hashCode() + (this.appId.hashCode() * 31)) * 31) + 48517567) * 31), 31, Build.VERSION.RELEASE)) * 31);
    }

    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=3.0.8, osVersion=" + Build.VERSION.RELEASE + ", logEnvironment=" + SessionLogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ')';
    }
}
