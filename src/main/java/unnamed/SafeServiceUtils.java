/*
 * Starts services with a fallback and keeps a pending-recovery record for each service feature in
 * a private SharedPreferences file whenever a recovery notification could not be posted. A record
 * holds the string resource id of the feature's name, the notification status and a creation time
 * under keys built from the feature, and it stays valid for seven days. Each method that opens the
 * file goes through the application context and first migrates any record left under the older
 * unprefixed keys.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;

import com.obvania.buttonmaster.ui.ActivityMainPage;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SafeServiceUtils {
    /**
     * The legacy record used these four names without a prefix; KEY_ACTION held the feature name
     * and appears only in that old layout.
     */
    private static final String KEY_ACTION = "action";
    private static final String KEY_CREATED_AT = "created_at";
    private static final String KEY_FEATURE_NAME_RES_ID = "feature_name_res_id";
    private static final String PREF_NAME = "safe_service_recovery";
    private static final String TAG = "SafeServiceUtils";
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. A record made three days
     * ago is 259,200,000 ms old and is kept; one made eight days ago is 691,200,000 ms old and is
     * dropped.
     */
    private static final long RECOVERY_WINDOW_MS = 604_800_000L;
    private static final String KEY_NOTIFICATION_RESULT = "notification_result";
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final void clearPendingRecovery(Context context, ServiceFeature feature) {
        // A null context returns without touching storage.
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, 0);
        // Migrating first moves any legacy record for this feature so that it is removed together
        // with the new one. Without this step, a later migration could bring that record back.
        migrateLegacyPending(sharedPreferences);
        removePendingRecord(sharedPreferences, feature);
    }

    public static void removePendingRecord(SharedPreferences prefs, ServiceFeature feature) {
        // Removes only this feature's three keys, in one apply; the records of other features
        // stay.
        prefs.edit()
                .remove(pendingKey(feature, KEY_FEATURE_NAME_RES_ID))
                .remove(pendingKey(feature, KEY_NOTIFICATION_RESULT))
                .remove(pendingKey(feature, KEY_CREATED_AT))
                .apply();
    }

    /**
     * Compose's collectIsFocusedAsState (this was its copy): a remembered state that follows the
     * focus interactions of the source.
     */
    public static final State rememberRecoveryState(InteractionSource scheduler, Composer composer, int i) {
        return FocusInteractionKt.collectIsFocusedAsState(scheduler, composer, i);
    }

    public static final boolean isForegroundStartNotAllowed(Exception exc) {
        // Matches by simple class name rather than by class reference. Below API 31 the result is
        // always false, and a subclass with a different name does not match.
        return Build.VERSION.SDK_INT >= 31 && exc.getClass().getSimpleName()
                .equals("ForegroundServiceStartNotAllowedException");
    }

    // Moves a record stored under the old unprefixed keys to the per-feature keys.
    public static void migrateLegacyPending(SharedPreferences prefs) {
        // Nothing happens unless the legacy action key exists. After one pass the finally block
        // deletes that key, so later calls skip this block.
        if (prefs.contains(KEY_ACTION)) {
            SharedPreferences.Editor editor = prefs.edit();
            try {
                String string = prefs.getString(KEY_ACTION, null);
                // An unknown feature name makes valueOf throw IllegalArgumentException, and a
                // value stored under another type makes its getter throw ClassCastException. Both
                // cases land in the catch, and nothing is copied.
                ServiceFeature feature = string != null ? ServiceFeature.valueOf(string) : null;
                int i = prefs.getInt(KEY_FEATURE_NAME_RES_ID, 0);
                String string2 = prefs.getString(KEY_NOTIFICATION_RESULT, null);
                long j = prefs.getLong(KEY_CREATED_AT, 0L);
                // The legacy record is copied only when it is complete, still inside the window,
                // and this feature has no record of its own yet; an existing per-feature record
                // wins.
                if (feature != null && i != 0 && string2 != null && j > 0 && System.currentTimeMillis() - j <= RECOVERY_WINDOW_MS && !prefs.contains(pendingKey(feature, KEY_FEATURE_NAME_RES_ID))) {
                    // The result is unused; the call only validates the stored status, so an
                    // unknown name throws before anything is written.
                    NotificationStatus.valueOf(string2);
                    editor.putInt(pendingKey(feature, KEY_FEATURE_NAME_RES_ID), i)
                            .putString(pendingKey(feature, KEY_NOTIFICATION_RESULT), string2)
                            .putLong(pendingKey(feature, KEY_CREATED_AT), j);
                }
            } catch (ClassCastException | IllegalArgumentException e) {
                Logger3.warn(TAG, "Ignoring " + (e instanceof IllegalArgumentException ? "invalid" : "corrupt") + " legacy pending recovery: " + e.getMessage());
            } finally {
                // This runs after success and after failure alike, so the legacy keys are always
                // removed, and any copied values are written in the same apply.
                editor.remove(KEY_ACTION)
                        .remove(KEY_FEATURE_NAME_RES_ID)
                        .remove(KEY_NOTIFICATION_RESULT)
                        .remove(KEY_CREATED_AT)
                        .apply();
            }
        }
    }

    public static String pendingKey(ServiceFeature feature, String suffix) {
        // Every key carries the feature's enum name, which keeps each feature's record apart from
        // the others and from the legacy keys.
        return ConcatHelper.concat("pending.", feature.name(), ".", suffix);
    }

    public static final NotificationStatus showRecoveryNotification(Context context, ServiceFeature feature, int i, int i2, Intent target, boolean z) {
        NotificationStatus status;
        // With no context, nothing is saved or cleared, and ERROR is returned.
        if (context == null) {
            return NotificationStatus.ERROR;
        }
        // i is resolved here as the string resource id of the feature's name and is also what a
        // pending record stores. i2, target and z are passed to the notification call unchanged.
        status = AppHelper.postStartServiceNotification(context, i2, context.getString(i), target, z);
        // Any status other than POSTED saves a record with the current time, replacing any older
        // record for the feature.
        if (status == NotificationStatus.POSTED) {
            clearPendingRecovery(context, feature);
            Logger3.debug(TAG, "Persistent recovery notification submitted for " + feature + ".");
        } else {
            savePendingRecovery(context, feature, i, status);
            Logger3.warn(TAG, "Persistent recovery notification unavailable for " + feature + ": " + status);
        }
        return status;
    }

    public static FeatureResult startForegroundServiceSafely(Context context, Intent intent, FeatureKind kind, Function1 function1) {
        // Starts as FAILED and changes only when the fallback returns a status that maps to a
        // recovery result.
        FeatureResult result = FeatureResult.FAILED;
        if (context == null) {
            return result;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
            return FeatureResult.STARTED;
        } catch (Exception e) {
            DialogFactory.logFailure("startForegroundService failed: ", e.getMessage(), TAG);
            if (function1 == null) {
                // kind only chooses the log message here; the result is FAILED either way.
                if (kind == FeatureKind.NONE) {
                    Logger3.warn(TAG, "One-shot action was not queued for delayed recovery.");
                } else {
                    Logger3.error(TAG, "Persistent feature is missing a fallback handler.");
                }
                return result;
            }
            // The fallback receives the exception and must return a NotificationStatus or null,
            // because the cast fails for any other type.
            NotificationStatus notificationStatus = (NotificationStatus) function1.invoke(e);
            // Posted: the recovery notification is up. The statuses for which showRecoveryNotification
            // saved a pending record count as pending; no status (or AVAILABLE) stays FAILED.
            if (notificationStatus == NotificationStatus.POSTED) {
                result = FeatureResult.RECOVERY_POSTED;
            } else if (notificationStatus == NotificationStatus.APP_NOTIFICATIONS_DISABLED
                    || notificationStatus == NotificationStatus.CHANNEL_DISABLED
                    || notificationStatus == NotificationStatus.ERROR) {
                result = FeatureResult.RECOVERY_PENDING;
            }
            return result;
        }
    }

    public static final List getPendingRecoveries(ActivityMainPage activity) {
        // Opens the same file through the application context, like the other methods.
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences(PREF_NAME, 0);
        migrateLegacyPending(sharedPreferences);
        ArrayList arrayList = new ArrayList();
        // Checks every ServiceFeature entry; a feature without the res id key is skipped without
        // reading its other keys.
        for (ServiceFeature feature : (Iterable<ServiceFeature>) ServiceFeature.entries) {
            String resIdKey = pendingKey(feature, KEY_FEATURE_NAME_RES_ID);
            PendingRecovery pending = null;
            if (sharedPreferences.contains(resIdKey)) {
                try {
                    int i = sharedPreferences.getInt(resIdKey, 0);
                    String string = sharedPreferences.getString(pendingKey(feature, KEY_NOTIFICATION_RESULT), null);
                    long j = sharedPreferences.getLong(pendingKey(feature, KEY_CREATED_AT), 0L);
                    // A zero id, a missing status, a timestamp of zero or below, or an age past
                    // the window deletes the record, so reading the list also prunes it.
                    if (i != 0 && string != null && j > 0 && System.currentTimeMillis() - j <= RECOVERY_WINDOW_MS) {
                        pending = new PendingRecovery(feature, i, NotificationStatus.valueOf(string), j);
                    } else {
                        removePendingRecord(sharedPreferences, feature);
                    }
                } catch (ClassCastException | IllegalArgumentException e) {
                    removePendingRecord(sharedPreferences, feature);
                }
            }
            if (pending != null) {
                arrayList.add(pending);
            }
        }
        // sortedWith returns a new list ordered by VolumeComparator(29).
        return CollectionsKt.sortedWith(arrayList, new VolumeComparator(29));
    }

    /**
     * Starts the enabled background features again now that notifications can be shown, and
     * forgets the recoveries that were pending.
     */
    public static void retryPendingRecoveries(ActivityMainPage activity) {
        // getPendingRecoveries has already deleted expired and broken records, so this loop clears
        // only the valid ones, each through clearPendingRecovery.
        for (Object pending : getPendingRecoveries(activity)) {
            clearPendingRecovery(activity, ((PendingRecovery) pending).feature);
        }
        // The refresh runs once after all records are cleared, even when there were none.
        AppHelper.refreshBackgroundServices("recovery", false);
    }

    /**
     * The context must not be null; showRecoveryNotification checks this before it calls here.
     */
    public static void savePendingRecovery(Context context, ServiceFeature feature, int i, NotificationStatus status) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, 0);
        migrateLegacyPending(sharedPreferences);
        // Overwrites any record for the feature and stamps the current time, so each save restarts
        // the seven-day window.
        sharedPreferences.edit()
                .putInt(pendingKey(feature, KEY_FEATURE_NAME_RES_ID), i)
                .putString(pendingKey(feature, KEY_NOTIFICATION_RESULT), status.name())
                .putLong(pendingKey(feature, KEY_CREATED_AT), System.currentTimeMillis())
                .apply();
    }
}
