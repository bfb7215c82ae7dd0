/*
 * Forwards analytics events, screen transitions, ad clicks and impressions, action runs, uninstall
 * reasons and exceptions to the FirebaseTracker held by GsonHolder's instance, dropping each one
 * quietly when that tracker is null. Some of these methods are also gated by the static
 * trackingEnabled switch or by ExifInterfaceUtils.isLogEnabled. The screen methods keep the last
 * reported name in static fields to suppress repeats. Main-thread helpers and a pass-through to
 * Compose's pinnable-item composable sit alongside.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.core.util.Preconditions;
import kotlin.jvm.functions.Function2;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvania.bi.firebase.FirebaseTracker;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class AnalyticsUtil {
	
	/**
	 * Last name passed on by trackScreenStart, compared case-insensitively so the same screen is
	 * not reported twice in a row; it is kept apart from lastScreenEnd, so a start and an end for
	 * one screen both go through.
	 */
	public static String lastScreenStart = "";
	public static String lastScreenEnd = "";
	
	/**
	 * Runs the action inline when already on the main thread, so it finishes before this returns;
	 * otherwise it queues the action on the main looper and throws IllegalStateException if
	 * Handler.post refuses it.
	 */
	public static void runOnMainThread(Runnable action) {
        if (isMainThread()) {
            action.run();
        } else {
        	Preconditions.checkState(new Handler(Looper.getMainLooper()).post(action), "Unable to post to main thread");
        }
    }
	
	public static void assertMainThread() {
		Preconditions.checkState(isMainThread(), "Not in application's main thread");
	}

    public static boolean isMainThread() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
	
	/**
	 * Sends nothing while trackingEnabled is false; logEventAlways is the variant that ignores
	 * that switch.
	 */
	public static void logEvent(String key, Map params) {		
		if (trackingEnabled) {
			FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
			if (tracker != null)
				tracker.logEvent(key, params);
		}
	}

	/**
	 * Read only by logEvent, logAdClick and logAdImpression; the screen, exception, run-action and
	 * uninstall loggers do not consult it.
	 */
	public static boolean trackingEnabled = true;

	/** Set when feature settings were reset, so the user properties are uploaded again. */
	public static volatile boolean needsSync;
	
	public static void logEventAlways(String key, Map params) {
		FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
		if (tracker != null)
			tracker.logEvent(key, params);
	}

	public static void trackScreenStart(String screenName) {
		// Null, empty and whitespace-only names are rejected before lastScreenStart is read or
		// changed.
		if (TextUtils.isEmpty(screenName) || TextUtils.isEmpty(screenName.trim()))
			return;
		if (screenName.equalsIgnoreCase(lastScreenStart))
			return;
		if ("".equalsIgnoreCase(screenName) || "ActionHelper".equalsIgnoreCase(screenName) || "ExitApp".equalsIgnoreCase(screenName))
			return;
		// The name is recorded before the tracker lookup, so even with no tracker a repeat of this
		// name is suppressed later.
		lastScreenStart = screenName;
		FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
		if (tracker != null)
			tracker.logScreenStart(screenName);
	}

	/**
	 * Mirrors trackScreenStart with its own lastScreenEnd and skips the same names: blank,
	 * ActionHelper and ExitApp.
	 */
	public static void trackScreenEnd(String screenName) {
		if (TextUtils.isEmpty(screenName) || TextUtils.isEmpty(screenName.trim()))
			return;
		if (screenName.equalsIgnoreCase(lastScreenEnd))
			return;
		if ("".equalsIgnoreCase(screenName) || "ActionHelper".equalsIgnoreCase(screenName) || "ExitApp".equalsIgnoreCase(screenName))
			return;
		lastScreenEnd = screenName;
		FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
		if (tracker != null)
			tracker.logScreenEnd(screenName);
	}

	public static void logException(String name, Exception e) {
		if(TextUtils.isEmpty(name))
			return; 
		try{
			StackTraceElement[] elements = e.getStackTrace();
			// Append at most the top five stack frames to the event name
			int iMaxRecord = 5, iRecord = 0;
			for(StackTraceElement el : elements)
			{
				if(iRecord >= iMaxRecord)
					break;
				name += "_" + el.getClassName() + "_" + el.getMethodName() + "_" + el.getLineNumber();
				iRecord ++;
			}
			FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
			if (tracker != null)
				tracker.logException(name);
		}catch (Exception ex) {
		}
	}

	public static void logAdClick(String name) {
		if (trackingEnabled) {
			// Ad clicks are skipped when ExifInterfaceUtils.isLogEnabled reports true for flag 8,
			// even with tracking enabled.
			if (!ExifInterfaceUtils.isLogEnabled(8)) {
				FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
				if (tracker != null)
					tracker.logAdsClick(name);
			}
		}
	}

	public static void logAdImpression(String name) {
		if (trackingEnabled) {
			if (!ExifInterfaceUtils.isLogEnabled(4)) {
				FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
				if (tracker != null)
					tracker.logAdsImpression(name);
			}
		}
	}

	public static void logRunAction(String name) {
		// Gated only by isLogEnabled; trackingEnabled is not checked here.
		if (!ExifInterfaceUtils.isLogEnabled(2)) {
			FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
			if (tracker != null)
				tracker.logRunAction(name);
		}
	}

	public static void logUninstallReason(String reason) {
		// Blank or whitespace-only reasons are dropped; trackingEnabled is not checked.
		if(TextUtils.isEmpty(reason) || TextUtils.isEmpty(reason.trim()))
			return;
		FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
		if (tracker != null)
			tracker.logUninstallReason(reason);
	}

	/**
	 * Compose's LazyLayoutPinnableItem (this was its copy): content keeps its pin on the parent's
	 * pinned-item list across key and index changes.
	 */
	public static final void ContentWithState(Object key, int version, LazyLayoutPinnedItemList parent, Function2 content, Composer $composer, int $dirty0) {
		// Every argument, including the composer and change flags, goes unchanged to the Compose
		// implementation.
		LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, version, parent, content, $composer, $dirty0);
	}

}
