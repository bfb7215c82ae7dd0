/*
 * Notification listener that reacts to notification changes by launching background sync work. On
 * creation it records itself as the static instance, fills the shared application context if
 * unset, and launches a NotificationSyncTask. Each post or removal launches another task on the
 * same coroutine scope, and destruction cancels the scope so no task outlives the service. The
 * connect and disconnect callbacks maintain a volatile flag other threads can read. isSuppressed
 * is a static test, using the listener's current ranking, of whether a posted notification should
 * be ignored.
 */
package com.obvania.buttonmaster.service;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import unnamed.AppHelper;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeHolder;
import unnamed.LocaleHelper;
import unnamed.NotificationSyncTask;
import unnamed.ScopeFactory;

public class ServiceNotificationListener extends NotificationListenerService {

		public static ServiceNotificationListener instance;
		/**
		 * Volatile, so a value written by the listener callbacks is visible to reads on other
		 * threads.
		 */
		public volatile static boolean connected;

		public final String tag;
		/**
		 * One Ranking object reused by isSuppressed, which refills it for each notification key.
		 */
		public final NotificationListenerService.Ranking ranking;
		public final Channel<Unit> eventChannel;
		public final CoroutineScopeHolder scope;

		/**
		 * Static, so it outlives any single service instance; the concurrent map allows access
		 * from several threads without external locking.
		 */
		public static final ConcurrentHashMap<String, Integer> notificationMap;

		public ServiceNotificationListener() {
				this.tag = ServiceNotificationListener.class.getSimpleName();
				this.ranking = new NotificationListenerService.Ranking();
				// A conflated channel holds at most the latest value, so repeated signals collapse
				// into one.
				this.eventChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
				// SupervisorJob keeps one failing child coroutine from cancelling the others, and
				// the default dispatcher keeps the work off the main thread.
				this.scope = ScopeFactory.create(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
		}

		static {
			notificationMap = new ConcurrentHashMap<>();
		}

		@Override
		public void attachBaseContext(Context newBase) {
				// The context is wrapped before super so the base context the service keeps is the
				// wrapped one.
				newBase = LocaleHelper.wrapContext(newBase);
				super.attachBaseContext(newBase);
		}

		@Override
		public void onCreate() {
				super.onCreate();
				// Only fills the shared application context when nothing else set it yet, so later
				// code relying on AppHelper.appContext works even if this service starts first.
				if (AppHelper.appContext == null) {
				Context context = this.getBaseContext();
				if (context != null) {
						context = this.getApplicationContext();
						if (context != null) {
								AppHelper.appContext = context;
						}
					}
				}
			instance = this;
			CoroutineLauncher.launch(this.scope, null, null, new NotificationSyncTask(this, null, 0), 3);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			ScopeFactory.cancel(this.scope);
			instance = null;
		}

		@Override
		public void onListenerConnected() {
			super.onListenerConnected();
			connected = true;
		}

		@Override
		public void onListenerDisconnected() {
			super.onListenerDisconnected();
			connected = false;
		}

		@Override
		public void onNotificationPosted(StatusBarNotification sbn) {
			// Each post or removal starts a new sync run; the last constructor argument differs
			// from the one used in onCreate.
			CoroutineLauncher.launch(this.scope, null, null, new NotificationSyncTask(this, null, 1), 3);
		}

		@Override
		public void onNotificationRemoved(StatusBarNotification sbn) {
			CoroutineLauncher.launch(this.scope, null, null, new NotificationSyncTask(this, null, 1), 3);
		}

    /**
     * Returns true when the notification should be ignored. On API 26 and later, the ranking for
     * this key is copied into the reused object. The notification is skipped if it cannot show a
     * badge, or if it is on the "miscellaneous" channel with flag bit 2 set. Before API 26, bit 2
     * alone decides. Otherwise && binds tighter than ||, so the result is bit 512 set, or both
     * title and text empty. For example, bit 512 clear with title "" and text "Hi" gives false.
     */
    public static final boolean isSuppressed(ServiceNotificationListener listener, StatusBarNotification sbn) {
        NotificationListenerService.Ranking ranking = listener.ranking;
        Notification notif = sbn.getNotification();
				if (Build.VERSION.SDK_INT >= 26) {
					NotificationListenerService.RankingMap r = listener.getCurrentRanking();
					String k = sbn.getKey();
					r.getRanking(k, ranking);
					if (!ranking.canShowBadge() || (ranking.getChannel().getId().equals("miscellaneous")
									&& ((notif.flags & 2) != 0)) ) {
							return true;
					}
        } else {
						if ((notif.flags & 2) != 0) {
								return true;
						}
        }

        boolean flag = (notif.flags & 512) != 0;
        Bundle bundle = notif.extras;
							CharSequence title = bundle.getCharSequence("android.title");
        Bundle bund = notif.extras;
							CharSequence text = bund.getCharSequence("android.text");
        return flag || (TextUtils.isEmpty(title)) && (TextUtils.isEmpty(text));
    }
}
