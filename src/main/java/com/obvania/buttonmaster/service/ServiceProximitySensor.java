/*
 * Foreground service that drives the proximity-based air gesture and smart flip cover features
 * through an AirGestureController. Static helpers either start the service or pass messages to the
 * live instance through its main-looper handler. getFeatureStatus builds a recovery notification
 * for whichever feature is enabled. onCreate allocates a notification id, enters the foreground
 * and publishes the static instance and running flag, which onDestroy clears again. onStartCommand
 * enables, disables or resets the sensor according to the intent action. The sensorActive flag
 * keeps initService from starting the controller twice and limits stopping to a started
 * controller.
 */
package com.obvania.buttonmaster.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;

import unnamed.AirGestureController;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BaseForegroundService;
import unnamed.ConcatHelper;
import unnamed.DispatchHandler;
import unnamed.FeatureKind;
import unnamed.FeatureSettings2;
import unnamed.LectureTitleIds;
import unnamed.Logger3;
import unnamed.NotificationStatus;
import unnamed.ServiceFeature;
import unnamed.SafeServiceUtils;
import unnamed.StartFailureHandler;
import unnamed.FeatureResult;
import unnamed.StringResourceIds;

public class ServiceProximitySensor extends BaseForegroundService {
		/**
		 * running and instance are set together in onCreate and cleared in onDestroy. The static
		 * helpers read them to choose between starting the service and messaging the live
		 * instance.
		 */
		public static boolean running;
		public boolean sensorActive;
		public AirGestureController sensorManager;
		public static ServiceProximitySensor instance;
		/**
		 * A value of -1 means unassigned; onCreate draws a new id only then, and onDestroy resets
		 * it.
		 */
		public static int notificationId;
		/**
		 * Id of an earlier notification that updateNotification cancels before posting a new one;
		 * -1 means none.
		 */
		public static int activeNotificationId;
		/**
		 * When set, updateNotification re-posts this notification under notificationId instead of
		 * building a new one.
		 */
		public static Notification notification;
		public final DispatchHandler handler;

		public ServiceProximitySensor() {
				this.sensorActive = false;
				// Bound to the main looper, so messages sent by the static helpers from any thread
				// are handled on the main thread.
				this.handler = new DispatchHandler(this, Looper.getMainLooper(), 7);
		}

		static {
			notificationId = -1;
			activeNotificationId = -1;
		}

		/**
		 * True when any of the four proximity options is on. initService and restService stop the
		 * service when this is false.
		 */
		public static boolean isFeatureEnabled() {
				FeatureSettings2 fs = AppPreferences2.settings;
				return fs.isAirGestureEnabled() || fs.isAirGestureWhileInUseEnabled() || fs.isSmartFlipCoverEnabled() || fs.isSmartFlipCoverWhileInUseEnabled();
		}

		/**
		 * A null context yields FAILED. When the service is not running, it is started as a
		 * foreground service with the enable action and the helper's result is returned. Otherwise
		 * message 1 goes to the live instance and STARTED is returned, even when no instance is
		 * set.
		 */
		public static FeatureResult startFeature(Context context) {
				if (context == null) {
						return FeatureResult.FAILED;
				}
				if (!running) {
						Intent intent = new Intent(context, ServiceProximitySensor.class);
						intent.setAction("com.obvania.buttonmaster.freeServiceProximitySensor.action.ENABLE_SERVICE");
						long millis = System.currentTimeMillis();
							StartFailureHandler callback = new StartFailureHandler(context,2);
						return SafeServiceUtils.startForegroundServiceSafely(context, intent, FeatureKind.PERSISTENT_FEATURE,callback);
				}
				ServiceProximitySensor airGestureService = ServiceProximitySensor.instance;
				if (airGestureService != null) {
						airGestureService.handler.sendEmptyMessage(1);
				}
				return FeatureResult.STARTED;
		}

		/**
		 * Does nothing unless a context is given and the service is running with a live instance;
		 * the stop itself is carried out by the handler on message 2.
		 */
		public static void requestStop(Context context) {
				if (context != null) {
						if (running) {
								ServiceProximitySensor airGestureService = ServiceProximitySensor.instance;
								if (airGestureService != null) {
									airGestureService.handler.sendEmptyMessage(2);
								}
						}
				}
		}

		/**
		 * Checks the options in a fixed order: flip cover, flip cover while in use, air gesture,
		 * air gesture while in use. It returns null when none is enabled. For the first enabled
		 * option it calls isPermissionNeeded with that option's code. On true, the recovery
		 * notification opens the feature's settings screen; otherwise it carries a service intent
		 * with the enable action. Example: with only air gesture on and isPermissionNeeded(8)
		 * false, it builds the service intent with the air gesture titles.
		 */
		public static NotificationStatus getFeatureStatus(Context context) {
				if (context == null) {
						return NotificationStatus.ERROR;
				}
				FeatureSettings2 fs = AppPreferences2.settings;
				if (fs.isSmartFlipCoverEnabled()) {
						boolean permissionGranted = ActivityFunctionPermissionRequester.isPermissionNeeded(11);
						ServiceFeature kind = ServiceFeature.PROXIMITY_SENSOR;
						if (permissionGranted) {
								Intent intent = new Intent(context, ActivityFlipCoverSettings.class);
								return SafeServiceUtils.showRecoveryNotification(context, kind, StringResourceIds.lec_smart_flip_cover, LectureTitleIds.smartFlipCoverTitle,  intent, false);
						}
						Intent intent = ConcatHelper.buildServiceIntent(context, ServiceProximitySensor.class, "com.obvania.buttonmaster.freeServiceProximitySensor.action.ENABLE_SERVICE");
						return SafeServiceUtils.showRecoveryNotification(context, kind, StringResourceIds.lec_smart_flip_cover, LectureTitleIds.smartFlipCoverTitle,  intent, true);
				}
				if (fs.isSmartFlipCoverWhileInUseEnabled()) {
						boolean permissionGranted = ActivityFunctionPermissionRequester.isPermissionNeeded(10);
						ServiceFeature kind = ServiceFeature.PROXIMITY_SENSOR;
					if (permissionGranted) {
						Intent intent = new Intent(context, ActivityFlipCoverSettings.class);
						return SafeServiceUtils.showRecoveryNotification(context, kind, StringResourceIds.lec_smart_flip_cover, LectureTitleIds.smartFlipCoverTitle,  intent, false);
					}
					Intent intent = ConcatHelper.buildServiceIntent(context, ServiceProximitySensor.class, "com.obvania.buttonmaster.freeServiceProximitySensor.action.ENABLE_SERVICE");
					return SafeServiceUtils.showRecoveryNotification(context, kind, StringResourceIds.lec_smart_flip_cover, LectureTitleIds.smartFlipCoverTitle,  intent, true);
				}
				if (fs.isAirGestureEnabled()) {
						boolean permissionGranted = ActivityFunctionPermissionRequester.isPermissionNeeded(8);
						ServiceFeature kind = ServiceFeature.PROXIMITY_SENSOR;
					if (permissionGranted) {
						Intent intent = new Intent(context, ActivityAirGestureSettings.class);
						return SafeServiceUtils.showRecoveryNotification(context, kind, StringResourceIds.lec_title_air_gesture, LectureTitleIds.airGestureTitle,  intent, false);
					}
					Intent intent = ConcatHelper.buildServiceIntent(context, ServiceProximitySensor.class, "com.obvania.buttonmaster.freeServiceProximitySensor.action.ENABLE_SERVICE");
					return SafeServiceUtils.showRecoveryNotification(context, kind, StringResourceIds.lec_title_air_gesture, LectureTitleIds.airGestureTitle,  intent, true);
				}
				if (fs.isAirGestureWhileInUseEnabled()) {
						boolean permissionGranted = ActivityFunctionPermissionRequester.isPermissionNeeded(7);
						ServiceFeature kind = ServiceFeature.PROXIMITY_SENSOR;
					if (permissionGranted) {
						Intent intent = new Intent(context, ActivityAirGestureSettings.class);
						return SafeServiceUtils.showRecoveryNotification(context, kind, StringResourceIds.lec_title_air_gesture, LectureTitleIds.airGestureTitle,  intent, false);
					}
					Intent intent = ConcatHelper.buildServiceIntent(context, ServiceProximitySensor.class, "com.obvania.buttonmaster.freeServiceProximitySensor.action.ENABLE_SERVICE");
					return SafeServiceUtils.showRecoveryNotification(context, kind, StringResourceIds.lec_title_air_gesture, LectureTitleIds.airGestureTitle,  intent, true);
				}
				return null;
		}

		@Override
		public int foregroundServiceType() {
				// The special-use foreground type exists from API 34; below that -1 is returned.
				if (Build.VERSION.SDK_INT >= 34) return ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
				return -1;
		}

		@Override
		public void onCreate() {
				// The id is assigned before updateNotification runs, so the first foreground call
				// already uses it.
				if (ServiceProximitySensor.notificationId == -1) {
						ServiceProximitySensor.notificationId = AppHelper.nextNotificationIdB();
					}
					super.onCreate();
					// The controller is created before any start command can call initService.
					// instance and running are published last, once the service is already in the
					// foreground.
					this.sensorManager = new AirGestureController();
					updateNotification();
					ServiceProximitySensor.instance = this;
					ServiceProximitySensor.running = true;
		}

		@Override
		public void onDestroy() {
			// Pending handler messages are dropped first so none acts on the sensor or the static
			// fields after teardown.
			this.handler.removeCallbacksAndMessages(null);
			if (this.sensorActive) {
				if (this.sensorManager != null) {
					this.sensorManager.stop();
				}
				this.sensorActive = false;
			}
			ServiceProximitySensor.instance = null;
			ServiceProximitySensor.notification = null;
			// Resetting the ids lets the next creation allocate a fresh notification id.
			ServiceProximitySensor.notificationId = -1;
			ServiceProximitySensor.activeNotificationId = -1;
			ServiceProximitySensor.running = false;
			super.onDestroy();
		}

		@Override
		public IBinder onBind(final Intent intent) {
			// Start-only service: returning null means clients cannot bind to it.
			return null;
		}

		@Override
		public int onStartCommand(final Intent intent, final int flags, final int startId) {
				// The foreground notification is refreshed on every start command before the
				// action is handled. A null intent, as the system passes when restarting a sticky
				// service, is treated like the enable action.
				updateNotification();
				if (intent == null) {
						if (this.initService()) {
							return START_STICKY;
						}
				} else {
						final String action = intent.getAction();
						if ("com.obvania.buttonmaster.freeServiceProximitySensor.action.ENABLE_SERVICE".equals(action)) {
								// Enable keeps the service sticky only if initService succeeds;
								// otherwise control reaches START_NOT_STICKY.
								if (this.initService()) {
									return START_STICKY;
								}
						} else {
								// Disable stops the controller if it was started, leaves the
								// foreground state, and asks not to be restarted.
								if ("com.obvania.buttonmaster.freeServiceProximitySensor.action.DISABLE_SERVICE".equals(action)) {
										if (this.sensorActive) {
												if (sensorManager != null) {
														sensorManager.stop();
												} else {
														Logger3.error("ServiceProximitySensor", "deInitService: mProximitySensorMgr is null");
												}
											this.sensorActive = false;
										}
										this.stopForegroundCompat(true);
										return START_NOT_STICKY;
								}
								// Any action other than a failed reset keeps the service sticky
								if (!"com.obvania.buttonmaster.freeServiceProximitySensor.action.RESET_SERVICE".equalsIgnoreCase(action) || this.restService()) {
									return START_STICKY;
								}
						}
				}
				return START_NOT_STICKY;
		}

		/**
		 * Stops the service and returns false when no proximity option is enabled. If the sensor
		 * is already active, it returns true without touching the controller. Otherwise it
		 * refreshes the notification, starts the controller and marks it active. A null controller
		 * is logged and yields false.
		 */
		public boolean initService() {
				if (!isFeatureEnabled()) {
						this.stopSelf();
						return false;
				}
				if (this.sensorActive) return true;
				this.updateNotification();
				if (this.sensorManager != null) {
					this.sensorManager.start();
					this.sensorActive = true;
					return true;
				}
				Logger3.error("ServiceProximitySensor", "initService: mProximitySensorMgr is null");
				return false;
		}

		/**
		 * When the sensor is not active, this just runs initService. When active, the option check
		 * is repeated and the controller's start is called again. It returns true even if the
		 * controller is null, after logging.
		 */
		public boolean restService() {
				if (!this.sensorActive) {
						return this.initService();
				}
				if (!isFeatureEnabled()) {
						this.stopSelf();
						return false;
				}
				if (this.sensorManager != null) {
					this.sensorManager.start();
				} else {
					Logger3.error("ServiceProximitySensor", "restService: mProximitySensorMgr is null");
				}
				return true;
		}

		/**
		 * From API 26, keeps the service in the foreground. A prepared static notification is
		 * reused under notificationId. Otherwise any notification under activeNotificationId is
		 * cancelled and a new one is built. Its title is the flip cover string if either flip
		 * cover option is on, else the air gesture string if either air gesture option is on, else
		 * the app name. It is posted under the value of lec_service_running_in_background as its
		 * id.
		 */
		public void updateNotification() {
				if (Build.VERSION.SDK_INT < 26) return;
				if (ServiceProximitySensor.notification != null) {
						if (Build.VERSION.SDK_INT >= 31) {
								// From API 31 the system can refuse a foreground start. The
								// refusal is caught so it does not propagate out of the service
								// callback, and getFeatureStatus runs for the enabled option.
								try {
									this.startForegroundCompat(ServiceProximitySensor.notificationId, ServiceProximitySensor.notification);
								} catch (final ForegroundServiceStartNotAllowedException ignored) {
								getFeatureStatus(this);
							}
							return;
						}
						this.startForegroundCompat(ServiceProximitySensor.notificationId, ServiceProximitySensor.notification);
						return;
				}
				if (ServiceProximitySensor.activeNotificationId != -1) {
						final NotificationManager nm = (NotificationManager) AppHelper.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
						if (nm != null) {
								nm.cancel(ServiceProximitySensor.activeNotificationId);
							}
							ServiceProximitySensor.activeNotificationId = -1;
						}

				String name = AppHelper.getAppName(true);
				FeatureSettings2 fs = AppPreferences2.settings;
						if (fs.isSmartFlipCoverEnabled()||fs.isSmartFlipCoverWhileInUseEnabled()) {
								name = this.getString(StringResourceIds.lec_smart_flip_cover);
						} else if (fs.isAirGestureEnabled() || fs.isAirGestureWhileInUseEnabled()) {
								name = this.getString(StringResourceIds.lec_title_air_gesture);
				}

				if (Build.VERSION.SDK_INT >= 31) {
						// Same refusal handling as for the stored notification above.
						try {
								this.startForegroundCompat(StringResourceIds.lec_service_running_in_background, this.buildNotification(name));
						} catch (final ForegroundServiceStartNotAllowedException ignored) {
							getFeatureStatus(this);
						}
				} else {
						this.startForegroundCompat(StringResourceIds.lec_service_running_in_background,this.buildNotification(name));
					}
		}

}
