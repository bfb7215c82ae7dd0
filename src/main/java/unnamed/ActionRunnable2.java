/*
 * Runs one accessibility action against the accessibility service, with the action picked by an
 * integer code. Most codes call a platform global action and, if the platform refuses it, announce
 * a string resource instead. Codes 7 to 10 hand off to the service's swipe helpers. Code 4 and the
 * default code post a new instance with another code to the main looper after a delay, so one
 * request can become a home press followed by later steps.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import java.util.Objects;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Codes 0 to 10 have their own cases, and any other value, such as
     * the 11 posted by case 4, takes the default branch.
     */
    public final int action;
    public final ServiceAppAccessibility service;

    public ActionRunnable2(ServiceAppAccessibility serviceAppAccessibility, int i) {
        this.action = i;
        this.service = serviceAppAccessibility;
    }

    @Override
    public final void run() {
        int i = this.action;
        ServiceAppAccessibility serviceAppAccessibility = this.service;
        switch (i) {
            case 0: {
                boolean running = ServiceAppAccessibility.running;
                // Code 0 marks the service as not running and tells the floating buttons that the screenshot
                // is over.
                AccessibilityHelper.setServiceRunning(false);
                ContextRegistry.sendFinishScreenshot(serviceAppAccessibility);
                return;
            }
            case 1: {
                boolean running = ServiceAppAccessibility.running;
                try {
                    // Global action 9 is the platform's take-screenshot action. A false result
                    // means the service cannot perform it, so the user is sent to the
                    // accessibility setup screen titled with the screenshot string, and the
                    // running flag is cleared.
                    if (!serviceAppAccessibility.performGlobalAction(9)) {
                        String string = serviceAppAccessibility.getString(StringResourceIds.lec_title_screenshot);
                        Objects.requireNonNull(string);
                        serviceAppAccessibility.openAccessibilitySetup(string);
                        AccessibilityHelper.setServiceRunning(false);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from the call is logged and shown as a short toast, and the
                    // running flag is cleared just as it is when the action is refused.
                    DialogFactory.logError("performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT) failed: ", e.getMessage(), "ServiceAppAccessibility");
                    AppHelper.showShortToast(serviceAppAccessibility, serviceAppAccessibility.getString(StringResourceIds.lec_system_action_not_support));
                    AccessibilityHelper.setServiceRunning(false);
                    return;
                }
            }
            case 2: {
                boolean running = ServiceAppAccessibility.running;
                // Both boolean arguments are passed as true. This is also the step that the
                // default branch posts 100 ms after its home press.
                AppHelper.tryLockScreen(serviceAppAccessibility, true, true);
                return;
            }
            case 3: {
                boolean running = ServiceAppAccessibility.running;
                // Global action 2 is home. On failure the home-screen string is announced so the
                // refusal is not silent.
                if (!serviceAppAccessibility.performGlobalAction(2)) {
                    CommonHelpers.announceResource(serviceAppAccessibility, StringResourceIds.lec_home_screen);
                    return;
                }
                return;
            }
            case 4: {
                boolean running = ServiceAppAccessibility.running;
                // Uses the same home action as code 3. On failure it announces a different string,
                // and on success it posts a code-11 runnable 750 ms later, which lands in the
                // default branch.
                if (!serviceAppAccessibility.performGlobalAction(2)) {
                    CommonHelpers.announceResource(serviceAppAccessibility, StringResourceIds.lec_return_home_when_lock);
                    return;
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable2(serviceAppAccessibility, 11), 750);
                    return;
                }
            }
            case 5: {
                boolean running = ServiceAppAccessibility.running;
                // Global action 1 is back. On failure the back-key string is announced.
                if (!serviceAppAccessibility.performGlobalAction(1)) {
                    CommonHelpers.announceResource(serviceAppAccessibility, StringResourceIds.lec_key_back);
                    return;
                }
                return;
            }
            case 6: {
                boolean running = ServiceAppAccessibility.running;
                // Global action 3 opens recents. On failure the last-used-app string is announced.
                if (!serviceAppAccessibility.performGlobalAction(3)) {
                    CommonHelpers.announceResource(serviceAppAccessibility, StringResourceIds.lec_key_last_used_app);
                    return;
                }
                return;
            }
            // Codes 7 to 10 map to swipe down, up, left and right, in that order.
            case 7:
                ServiceAppAccessibility.swipeDown(serviceAppAccessibility);
                return;
            case 8:
                ServiceAppAccessibility.swipeUp(serviceAppAccessibility);
                return;
            case 9:
                ServiceAppAccessibility.swipeLeft(serviceAppAccessibility);
                return;
            case 10:
                ServiceAppAccessibility.swipeRight(serviceAppAccessibility);
                return;
            // Reached by the code 11 that case 4 posts, and by any other unknown code. It presses
            // home again without checking the result, then posts code 2 after 100 ms. Code 4
            // therefore runs as home, then home again after 750 ms, then tryLockScreen 100 ms
            // after that.
            default: {
                boolean running = ServiceAppAccessibility.running;
                serviceAppAccessibility.performGlobalAction(2);
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable2(serviceAppAccessibility, 2), 100);
                return;
            }
        }
    }
}
