/*
 * The constructor records the package, signature and configs, starts versionTask and modelTask
 * through ObjectHolder, and resolves moduleVersion. logEvent then uses shouldLog and
 * lastEventTimes to allow one event per key in any 30-second window, and hands the event, with the
 * version from getVersion2, to MainThreadExecutor2.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rate-limits logging events for a library and tags them with its version.
 */
public final class ModuleVersionTracker {

	public static final SingleEntryMap optionalModules;

	static {
		Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
		optionalModules = new SingleEntryMap(entries);
	}

	public final int moduleVersion;

	public final String packageName;

	public final String signature;

	public static ModuleRegistry registry;

	public final Task versionTask;

	public final Task modelTask;

	public final LoggerConfig loggerConfig;

	public final ClientConfig clientConfig;

	public final String libraryName;

	public final HashMap lastEventTimes = new HashMap();

	public final HashMap eventCounts = new HashMap();

	public ModuleVersionTracker(Context context, LoggerConfig loggerConfig, ClientConfig clientConfig, String libraryName) {
		packageName = context.getPackageName();
		signature = SignatureUtils.getSignature(context);
		this.loggerConfig = loggerConfig;
		this.clientConfig = clientConfig;
		MultiRoleHandler.ensureInstance();
		this.libraryName = libraryName;

		versionTask = ObjectHolder.getInstance().runAsTask(new VersionLoader(this, 9));
		modelTask = ObjectHolder.getInstance().runAsTask(new ModelLoader(loggerConfig, 2));
		// Only library names listed in optionalModules get a version from ModuleVersionLookup; all
		// others get -1.
		if(optionalModules.containsKey(libraryName)) {
			String lookupName = (String) optionalModules.get(libraryName);
			moduleVersion = ModuleVersionLookup.lookup(context, lookupName, false);
		} else {
			moduleVersion = -1;
		}
	}

	/**
	 * Nearest-rank percentile of an already sorted list: e.g. the 50th of four entries gives rank
	 * 2 and index 1. A percentile of 0 clamps to index 0, and an empty list throws
	 * IndexOutOfBoundsException.
	 */
	public static long percentile(ArrayList sortedTimes, double percentile) {
		double scaledPercentile = percentile / 100d;
		int rank = (int) Math.ceil(scaledPercentile * sortedTimes.size());
		int index = Math.max(rank - 1, 0);
		return (Long) sortedTimes.get(index);
	}

	public final void logEvent(EventSource source, EventKey key) {
		long now = SystemClock.elapsedRealtime();
		if(!shouldLog(key, now)) {
			return;
		}
		// The time is recorded before the event is built, so the window starts even if building
		// fails.
		lastEventTimes.put(key, now);
		EventPayload2 logEvent = source.createEvent();
		String version = getVersion2();
		LogArgs args = new LogArgs(17, this, logEvent, key, version, false);
		MainThreadExecutor2.INSTANCE.execute(args);
	}

	/**
	 * Uses the loaded version only once versionTask has succeeded; before that, or on failure, it
	 * falls back to LibraryVersion's value for libraryName.
	 */
	public final String getVersion2() {
		if(versionTask.isSuccessful()) {
			return (String) versionTask.getResult();
		}
		return LibraryVersion.getInstance().getVersion(libraryName);
	}

	public final boolean shouldLog(EventKey key, long time) {
		// A key logs if it was never logged or more than 30000ms have passed; e.g. last 10000 and
		// now 40000 is skipped, while 40001 logs.
		return lastEventTimes.get(key) == null || (time - (Long) lastEventTimes.get(key) > 30000L);
	}
}
