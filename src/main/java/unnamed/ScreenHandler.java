/*
 * Main-thread handler that drives timed UI steps of a ServiceLockTouchScreen by message code,
 * holding the screen only weakly; each branch returns quietly once the screen is gone. Code 10000
 * dims the button, 10001 runs a once-per-second countdown, 10002 polls the audio mode every
 * second, and 10003 starts the drag unlock; other codes are ignored.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

import java.lang.ref.WeakReference;

public final class ScreenHandler extends Handler {
  public final WeakReference screenRef;
  /**
   * Decremented before each display and never set in this class, so a value of 3 shows 2, then 1,
   * then hides on the next tick.
   */
  public int remainingSeconds;

  public ScreenHandler(ServiceLockTouchScreen screen) {
    super(Looper.getMainLooper());

    this.screenRef = new WeakReference(screen);
  }

  @Override  // android.os.Handler
  public final void handleMessage(Message message) {
    int what = message.what;
    WeakReference screenRef = this.screenRef;
    if (what == 10000) {
      ServiceLockTouchScreen screen = (ServiceLockTouchScreen)screenRef.get();
      if (screen == null) {
        return;
      }

      boolean running = ServiceLockTouchScreen.isRunning;
      screen.setButtonDimmed(true);
    } else if (what == 10001) {
      ServiceLockTouchScreen screen = (ServiceLockTouchScreen)screenRef.get();
      if (screen == null) {
        return;
      }

      this.remainingSeconds -= 1;
      if (this.remainingSeconds <= 0) {
         boolean running = ServiceLockTouchScreen.isRunning;
         screen.hideCountdown();
      } else {
         screen.countdownView.setVisibility(0);
         Object countdownText = screen.countdownBinding.second;
         ((TextView)countdownText).setText((CharSequence)String.valueOf(this.remainingSeconds));
         countdownText = screen.countdownBinding.second;
         AppHelper.animateViewZoomIn((TextView)countdownText);
         // Clearing pending 10001 messages before rescheduling keeps a single tick queued, so
         // duplicate sends don't speed up the countdown.
         screen.handler.removeMessages(10001);
         screen.handler.sendEmptyMessageDelayed(10001, 1000L);
      }
    } else if (what == 10002) {
      ServiceLockTouchScreen screen = (ServiceLockTouchScreen)screenRef.get();
      if (screen == null) {
         return;
      }

      AudioManager audioManager = (AudioManager)screen.getApplicationContext().getSystemService("audio");
      if (audioManager == null) {
         return;
      }

      // Mode 1 is AudioManager.MODE_RINGTONE; while it holds, a ScreenTask is posted once and
      // polling stops, otherwise the check repeats after one second.
      if (audioManager.getMode() == 1) {
         Handler handler = screen.handler;
         if (handler == null) {
            return;
         }

         handler.post(new ScreenTask(screen, 1));
      } else {
         boolean running = ServiceLockTouchScreen.isRunning;
         Handler handler = screen.handler;
         if (handler == null) {
            return;
         }

         handler.removeMessages(10002);
         screen.handler.sendEmptyMessageDelayed(10002, 1000L);
      }
   } else {
      if (what != 10003) {
         return;
      }

      ServiceLockTouchScreen screen = (ServiceLockTouchScreen)screenRef.get();
      if (screen != null) {
         ServiceLockTouchScreen.startDragUnlock(screen);
      }
   }
  }
}
