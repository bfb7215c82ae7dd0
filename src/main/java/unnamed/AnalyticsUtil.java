package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvania.bi.firebase.FirebaseTracker;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class AnalyticsUtil {
	
	public static String lastScreenStart = "";
	public static String lastScreenEnd = "";
	
	public static void runOnMainThread(Runnable action) {
        if (isMainThread()) {
            action.run();
        } else {
        	// Handler.post returns false when the main looper is quitting, which fails this check.
        	Assertions.check("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(action));
        }
    }
	
	public static void assertMainThread() {
		Assertions.check("Not in application's main thread", isMainThread());
	}

    public static boolean isMainThread() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
	
	public static void logEvent(String key, Map params) {		
		// Events are dropped while no tracker is set. logEventAlways is the variant that ignores
		// trackingEnabled.
		if (trackingEnabled) {
			FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
			if (tracker != null)
				tracker.logEvent(key, params);
		}
	}

	public static boolean trackingEnabled = true;

	/** Set when feature settings were reset, so the user properties are uploaded again. */
	public static volatile boolean needsSync;
	
	public static void logEventAlways(String key, Map params) {
		FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
		if (tracker != null)
			tracker.logEvent(key, params);
	}

	public static void trackScreenStart(String screenName) {
		if (TextUtils.isEmpty(screenName) || TextUtils.isEmpty(screenName.trim()))
			return;
		// Only consecutive repeats are suppressed, and they are compared case-insensitively. Blank
		// names never reach this check.
		if (screenName.equalsIgnoreCase(lastScreenStart))
			return;
		if ("".equalsIgnoreCase(screenName) || "ActionHelper".equalsIgnoreCase(screenName) || "ExitApp".equalsIgnoreCase(screenName))
			return;
		// This is set before the tracker check. A name seen while no tracker exists still counts
		// as the last one, so its repeat is skipped later.
		lastScreenStart = screenName;
		FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
		if (tracker != null)
			tracker.logScreenStart(screenName);
	}

	public static void trackScreenEnd(String screenName) {
		if (TextUtils.isEmpty(screenName) || TextUtils.isEmpty(screenName.trim()))
			return;
		if (screenName.equalsIgnoreCase(lastScreenEnd))
			return;
		if ("".equalsIgnoreCase(screenName) || "ActionHelper".equalsIgnoreCase(screenName) || "ExitApp".equalsIgnoreCase(screenName))
			return;
		// Same rule as trackScreenStart, but kept in a separate field so starts and ends are
		// deduplicated independently.
		lastScreenEnd = screenName;
		FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
		if (tracker != null)
			tracker.logScreenEnd(screenName);
	}

	/**
	 * For example, "crash" with a top frame Foo.bar at line 12 becomes "crash_Foo_bar_12". Any
	 * exception while building or logging is swallowed, including one from a null e.
	 */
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
			// Logged only when tracking is on and isLogEnabled(8) is false. logRunAction below
			// ignores trackingEnabled.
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
		if (!ExifInterfaceUtils.isLogEnabled(2)) {
			FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
			if (tracker != null)
				tracker.logRunAction(name);
		}
	}

	public static void logUninstallReason(String reason) {
		if(TextUtils.isEmpty(reason) || TextUtils.isEmpty(reason.trim()))
			return;
		FirebaseTracker tracker = (FirebaseTracker) GsonHolder.getInstance().tracker;
		if (tracker != null)
			tracker.logUninstallReason(reason);
	}

	public static final void ContentWithState(Object key, int version, PinnableOwner parent, ContentLambda content, UiComposer $composer, int $dirty0) {
        $composer.startGroup(-2079116560);
        int $dirty = $dirty0;
        // Each parameter has its own bit slot, shifted by three bits per parameter. When the
        // caller left a slot at 0, the composer decides: for key, 4 means changed and 2 means
        // same.
        if (($dirty0 & 6) == 0) {
            $dirty |= $composer.changedInstance(key) ? 4 : 2;
        }
        if (($dirty0 & 48) == 0) {
            $dirty |= $composer.changedInt(version) ? 32 : 16;
        }
        if (($dirty0 & 384) == 0) {
            $dirty |= $composer.changedInstance(parent) ? 256 : 128;
        }
        if (($dirty0 & 3072) == 0) {
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the "same" bit of every slot. The second argument is false only
        // when all four parameters are unchanged.
        if ($composer.skipping($dirty & 1, ($dirty & 1171) != 1170)) {
            boolean invalid$iv = $composer.changed(key) | $composer.changed(parent);
            Object it$iv = $composer.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            if (invalid$iv || it$iv == empty) {
                // Recreated when key or parent changes; version is refreshed on every pass.
                it$iv = new PinnableItem(key, parent);
                $composer.updateRememberedValue(it$iv);
            }
            PinnableItem pinnableItem2 = (PinnableItem) it$iv;
            pinnableItem2.index = version;
            Cell valueState$iv$iv = pinnableItem2.valueState;
            LocalKey localStateHolder = ComposeKeys.localStateHolder;
            PinnableItem contentProvider = (PinnableItem) $composer.consume(localStateHolder);
            StateSource previous$iv$iv$iv = TraceHelper.current();
            Function1 function1;
            if (previous$iv$iv$iv != null) {
                function1 = previous$iv$iv$iv.getObserver();
            } else {
                function1 = null;
            }
            // The snapshot entered here is restored in finally, even if release or pin throws.
            StateSource previousSnapshot$iv$iv$iv = TraceHelper.enter(previous$iv$iv$iv);
            try {
                // Re-pin against the new parent when the provided parent changes while pinned
                if (contentProvider != (PinnableItem) ((SnapshotCell) valueState$iv$iv).getValue()) {
                    ((SnapshotCell) valueState$iv$iv).setValue(contentProvider);
                    // Only a pinned item moves its pin, and the old parent is released before the
                    // new one is pinned.
                    if (pinnableItem2.refCount > 0) {
                        PinnableItem obj = pinnableItem2.pinnedParent;
                        if (obj != null) {
                            obj.release();
                        }
                        if (contentProvider != null) {
                            contentProvider.pin();
                        } else {
                            contentProvider = null;
                        }
                        pinnableItem2.pinnedParent = contentProvider;
                    }
                }
            } finally {
                TraceHelper.restore(previous$iv$iv$iv, previousSnapshot$iv$iv$iv, function1);
            }
            boolean invalid$iv2 = $composer.changed(pinnableItem2);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == empty) {
                it$iv2 = new ValueChangeCallback(pinnableItem2, 25);
                $composer.updateRememberedValue(it$iv2);
            }
            ComposeEffects.sideEffect(pinnableItem2, (Function1) it$iv2, $composer);
            // Shifting by 6 and masking with 112 moves content's bits (1024, 2048) into the second
            // slot (16, 32) of the flags passed on.
            ContentRenderer.render(localStateHolder.createRecord(pinnableItem2), content, $composer, ($dirty >> 6 & 112) | 8);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original $dirty0, so a restart checks every parameter
            // again.
            endRestartGroup.block = new ContentUpdate(key, version, parent, content, $dirty0);
        }
    }

}
