/*
 * Keeps one JSON-encoded BadgeRecord per key in the "BadgeSettings" SharedPreferences file,
 * decoded and encoded through GsonHolder. saveBadge writes a fresh record with a view count of
 * zero unless the stored one has the same versionCode. shouldShowBadge checks child keys
 * recursively, then the expiry time, then the view-count limit. incrementViewCount counts views
 * until one past the limit. Exceptions are logged and end in "no badge" or "no change".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.ui.ActivityAppMainEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BadgeRecord {
    public BadgeRecord() {
    }

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("versionCode")
    @Expose
    private int versionCode;
    @SerializedName("viewCount")
    @Expose
    private int viewCount;
    @SerializedName("expiredViewCount")
    @Expose
    private int expiredViewCount;
    @SerializedName("expiredTime")
    @Expose
    private String expiredTime;
    @SerializedName("childList")
    @Expose
    private List<String> childList;

    /**
     * Returns early when the stored record has the same versionCode, so repeated calls for one
     * version keep the existing view count. A differing or unreadable record is overwritten.
     */
    public static void saveBadge(ActivityAppMainEntry activity, String key, int versionCode, int expiredViewCount, String... childList) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences settings = activity.getSharedPreferences("BadgeSettings", Context.MODE_PRIVATE);
        String json = settings.getString(key, "");

        if (!TextUtils.isEmpty(json)) {
            try {
                BadgeRecord badge = (BadgeRecord) GsonHolder.getInstance().fromJson(BadgeRecord.class, json);
                if (badge == null) {
                    // A null decode is treated as an empty record, whose versionCode is 0.
                    badge = new BadgeRecord(0);
                }

                if (badge.versionCode == versionCode)
                    return;
            } catch (Exception ex) {
                LogMgr.Instance().e("", "isShowBadge JsonSyntaxException " + ex.getMessage());
            }
        }

        try {
            BadgeRecord badge = new BadgeRecord(0);
            {
                badge.versionCode = versionCode;
                badge.key = key;
                // Calling with no child keys gives an empty list, which turns off the child rule
                // in shouldShowBadge.
                badge.childList = Arrays.asList(childList);
                badge.expiredViewCount = expiredViewCount;
                // An empty expiredTime makes shouldShowBadge skip the date check and rely on the
                // view count.
                badge.expiredTime = "";
            }

            Gson gson = (Gson) GsonHolder.getInstance().gson;
            json = gson.toJson(badge);

            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, json);
            editor.apply();
        } catch (Exception ex) {
            LogMgr.Instance().e("", "isShowBadge JsonSyntaxException " + ex.getMessage());
        }
    }

    public static boolean shouldShowBadge(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key))
            return false;

        SharedPreferences settings = context.getSharedPreferences("BadgeSettings", Context.MODE_PRIVATE);
        String json = settings.getString(key, "");

        if (!TextUtils.isEmpty(json)) {
            try {
                BadgeRecord badge = (BadgeRecord) GsonHolder.getInstance().fromJson(BadgeRecord.class, json);
                if (badge == null) {
                    badge = new BadgeRecord(0);
                }

                // A record with children is shown only if at least one non-empty child key would
                // itself show. If none does, the method returns false.
                if (badge.childList != null && !badge.childList.isEmpty()) {
                    boolean shouldShow = true;
                    for (String childKey : badge.childList) {
                        if (TextUtils.isEmpty(childKey) || !shouldShowBadge(context, childKey))
                            continue;
                        shouldShow = false;
                        break;
                    }
                    if (shouldShow)
                        return false;
                }

                if (!TextUtils.isEmpty(badge.expiredTime)) {
                    try {
                        // The 'Z' is matched as a literal, so the text is parsed in the default
                        // time zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                        Date date = format.parse(badge.expiredTime);

                        if (date != null) {
                            long currentTime = System.currentTimeMillis();
                            // A parsed date decides on its own, returning whether the current time
                            // is past it.
                            return currentTime > date.getTime();
                        }
                    } catch (ParseException e) {
                        LogMgr.Instance().e("", "isShowBadge ParseException for date " + e.getMessage());
                        // An unparseable date falls back to the view-count rule.
                        return badge.viewCount <= badge.expiredViewCount && badge.expiredViewCount != 0;
                    }
                    return true;
                }

                // Shows while viewCount is at most expiredViewCount, and never when the limit is
                // 0. For example, a limit of 3 shows for counts 0 to 3.
                if (badge.viewCount <= badge.expiredViewCount && badge.expiredViewCount != 0)
                    return true;

            } catch (Exception ex) {
                LogMgr.Instance().e("", "isShowBadge JsonSyntaxException " + ex.getMessage());
            }
        }

        return false;
    }

    public static void incrementViewCount(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key))
            return;

        SharedPreferences settings = context.getSharedPreferences("BadgeSettings", Context.MODE_PRIVATE);
        String json = settings.getString(key, "");
        // Nothing is written for a key with no stored record.
        if (!TextUtils.isEmpty(json)) {
            try {
                BadgeRecord item = (BadgeRecord) GsonHolder.getInstance().fromJson(BadgeRecord.class, json);
                if (item == null) {
                    item = new BadgeRecord(0);
                }

                // Stops counting once viewCount passes the limit. With a limit of 3 the count
                // stops at 4, which ends the badge.
                if (item.viewCount <= item.expiredViewCount)
                    item.viewCount += 1;

                Gson gson = (Gson) GsonHolder.getInstance().gson;
                json = gson.toJson(item);

                SharedPreferences.Editor editor = settings.edit();
                editor.putString(key, json);
                editor.apply();
            } catch (Exception ex) {
                LogMgr.Instance().e("", "isShowBadge JsonSyntaxException " + ex.getMessage());
            }
        }
    }

    public BadgeRecord(int i) {
    }
}
