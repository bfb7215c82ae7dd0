/*
 * Packs one of three deferred jobs into a Runnable. Each constructor fixes kind and fills the
 * shared slots first to fourth plus longValue, and run casts the slots back according to kind.
 * Kind 0 schedules a pausable action on a handler that is aware of the app going to the
 * background. Kind 1 forwards a lost capture buffer to a camera capture callback, and kind 2
 * forwards the slots to a static method of the tracker class. What each slot holds differs by
 * kind, so third and fourth must be read against the constructor that set them.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.appbgdetection.PausableAction;
import com.smaato.sdk.core.appbgdetection.PauseUnpauseListener;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;

public final class CallbackRunnable2 implements Runnable {
    /**
     * Set to 0, 1 or 2 by the three constructors. Any value other than 0 or 1 takes the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object fourth;
    /**
     * Holds the post delay in milliseconds for kind 0, the frame number for kind 1, and the time
     * value for kind 2.
     */
    public final long longValue;
    public final Object third;

    public CallbackRunnable2(CaptureCallbackHolder captureCallbackHolder, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frameNumber) {
        this.kind = 1;
        this.first = captureCallbackHolder;
        this.second = cameraCaptureSession;
        this.third = captureRequest;
        this.fourth = surface;
        this.longValue = frameNumber;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                AppBackgroundAwareHandler appBackgroundAwareHandler = (AppBackgroundAwareHandler) first;
                String name = (String) second;
                Runnable runnable = (Runnable) third;
                PauseUnpauseListener pauseUnpauseListener = (PauseUnpauseListener) fourth;
                HandlerBackgroundListener backgroundListener = appBackgroundAwareHandler.e;
                AppBackgroundDetector appBackgroundDetector = appBackgroundAwareHandler.b;
                Threads.ensureHandlerThread(appBackgroundAwareHandler.a);
                PausableAction pausableAction = appBackgroundAwareHandler.d;
                // Only one pending action is kept. An earlier one is removed from the handler and
                // its background listener is unregistered before the new one replaces it, so
                // rescheduling cancels the old job.
                if (pausableAction != null) {
                    appBackgroundAwareHandler.a.removeCallbacks(pausableAction);
                    appBackgroundDetector.deleteListener(backgroundListener);
                    appBackgroundAwareHandler.d = null;
                }
                // The caller's runnable is wrapped in a TaskRunnable4 with code 17 and posted
                // after longValue milliseconds. The listener is then added again, once per
                // scheduled action.
                appBackgroundAwareHandler.d = new PausableAction(name, appBackgroundAwareHandler.a, new TaskRunnable4(17, appBackgroundAwareHandler, runnable), this.longValue, pauseUnpauseListener);
                appBackgroundAwareHandler.a.postDelayed(appBackgroundAwareHandler.d, this.longValue);
                appBackgroundDetector.addListener(backgroundListener, true);
                return;
            case 1:
                CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) first;
                // The holder's callback is cast to CameraCaptureSession.CaptureCallback and passed
                // through CaptureCallbackCompat, together with the session, request, surface and
                // frame number.
                CaptureCallbackCompat.onCaptureBufferLost((CameraCaptureSession.CaptureCallback) captureCallbackHolder.callback, (CameraCaptureSession) second, (CaptureRequest) third, (Surface) fourth, this.longValue);
                return;
            default:
                // The argument order differs from the slot order: fourth (the second string) comes
                // before longValue, and third (the callback) comes last.
                com.my.tracker.obfuscated.e0.o((com.my.tracker.obfuscated.e0) first, (String) second, (String) fourth, this.longValue, (Runnable) third);
                return;
        }
    }

    /**
     * For kind 2 the callback goes into third and the second string into fourth, which matches how
     * run reads them.
     */
    public CallbackRunnable2(com.my.tracker.obfuscated.e0 tracker, String text, String otherText, long time, Runnable callback) {
        this.kind = 2;
        this.first = tracker;
        this.second = text;
        this.fourth = otherText;
        this.longValue = time;
        this.third = callback;
    }

    /**
     * For kind 0 the runnable goes into third, the listener into fourth, and longValue is the
     * delay passed to postDelayed.
     */
    public CallbackRunnable2(AppBackgroundAwareHandler appBackgroundAwareHandler, String str, Runnable runnable, long delay, PauseUnpauseListener pauseUnpauseListener) {
        this.kind = 0;
        this.first = appBackgroundAwareHandler;
        this.second = str;
        this.third = runnable;
        this.longValue = delay;
        this.fourth = pauseUnpauseListener;
    }
}
