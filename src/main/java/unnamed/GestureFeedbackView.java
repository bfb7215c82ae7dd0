package unnamed;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;

/**
 * By role:
 * - getInstance(): the air gesture settings (preferences "ProximitySettings"): keep running in a
 *   call ("ScreenOffInCallState", "LockInCallState"), and the screen-on gesture's pause in chosen
 *   apps ("AirGestureScreenOnStopInAppsEnabled", apps under "AirGestureScreenOnStopInApps"), which
 *   needs the accessibility service to know the foreground app.
 * - new GestureFeedbackView(target): the listener of a screen or service. For the air gesture
 *   testing screen each detected gesture shows its tip (showFeedback); for the accessibility
 *   service's screenshot countdown the end of the countdown starts the screenshot monitor; for the
 *   physical buttons screen a key caught by the detector dialog is added as a button (onKeyDetected).
 * - new GestureFeedbackView(): the fake screen-off's holder of the biometric prompt's fragment
 *   manager.
 */
public final class GestureFeedbackView implements CountdownListener {
    private static GestureFeedbackView instance;

    /** The screen or service this listener reports to (null for the settings and the holder). */
    public final Object activity;
    /** The settings' preference file (the settings role only). */
    public final PrefsStore prefsStore;
    public final PrefsStore store;
    /** The fragment manager the biometric prompt was shown with (the holder role). */
    public Object fragmentManager;

    public GestureFeedbackView() {
        this.activity = null;
        this.prefsStore = null;
        this.store = null;
    }

    public GestureFeedbackView(Object target) {
        this.activity = target;
        this.prefsStore = null;
        this.store = null;
    }

    private GestureFeedbackView(PrefsStore settings) {
        this.activity = null;
        this.prefsStore = settings;
        this.store = settings;
    }

    public static synchronized GestureFeedbackView getInstance() {
        if (instance == null) {
            instance = new GestureFeedbackView(new PrefsStore(AppHelper.appContext, "ProximitySettings"));
        }
        return instance;
    }

    /** The screen-on gesture pauses in the chosen apps. */
    public boolean isScreenOnStopInAppsEnabled() {
        return store.preferences.getBoolean("AirGestureScreenOnStopInAppsEnabled", false);
    }

    /** The air gestures depend on the accessibility service (to see the foreground app). */
    public boolean isAccessibilityMode() {
        return isScreenOnStopInAppsEnabled();
    }

    /** The foreground app has to be tracked for the air gestures. */
    public boolean isActive() {
        return isScreenOnStopInAppsEnabled();
    }

    /** The detector dialog caught a key: a new key is stored and gets its card. */
    public void onKeyDetected(int keyCode) {
        if (!(activity instanceof ActivityPhysicalBtnSettings)) {
            return;
        }
        if (Preferences.getInstance().addKeyCode(keyCode)) {
            ((ActivityPhysicalBtnSettings) activity).addButtonCard(keyCode);
        }
    }

    /** A step of the gesture seen in the testing screen: the screen shows that step's tip. */
    public void showFeedback(int step) {
        if (activity instanceof ActivityAirGestureTestingMode) {
            ((ActivityAirGestureTestingMode) activity).showGestureTip(step);
        }
    }

    /** The gesture detection was reset: the testing screen goes back to the first tip (0). */
    public void setState(int step) {
        showFeedback(step);
    }

    /** The screenshot countdown of the accessibility service is over: start watching for it. */
    @Override
    public void onFinish() {
        if (activity instanceof ServiceAppAccessibility) {
            ((ServiceAppAccessibility) activity).startScreenshotMonitor();
        }
    }
}
