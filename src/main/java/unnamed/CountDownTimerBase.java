package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * Start, cancel and the flags share the instance lock. Message 1 is posted to a main-looper
 * handler.
 */
public abstract class CountDownTimerBase {
    public final long countDownInterval;
    public final DispatchHandler handler;
    public final long millisInFuture;
    public long remainingMillis;
    public boolean running = false;
    public boolean finished = false;

    /** Each interval while counting down, with the time left. */
    public abstract void onTick(long millisUntilFinished);

    /** Once, when the countdown is stopped or done: the subclass tears down its display. */
    public abstract void onFinish();

    public CountDownTimerBase(long millisInFuture) {
        this.handler = new DispatchHandler(this, Looper.getMainLooper(), 2);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = 500L;
    }

    /**
     * Stops the countdown. onFinish fires only on the first stop because finished stays true after
     * it. Later calls only clear a pending message 1.
     */
    public final synchronized void cancel() {
        this.running = true;
        if (!this.finished) {
            onFinish();
            this.finished = true;
        }
        this.handler.removeMessages(1);
    }

    /**
     * With millisInFuture of zero or less, this must be a CountdownNotifier, or the cast throws.
     */
    public final synchronized void start() {
        this.running = false;
        if (this.millisInFuture <= 0L) {
            CountdownNotifier notifier = (CountdownNotifier) this;
            if (notifier.overlayEnabled) {
                ServiceHolder serviceHolder = notifier.overlayBinding;
                if (serviceHolder != null) {
                    ((TextView) serviceHolder.second).setVisibility(4);
                }
            }
            CountdownListener countdownListener = notifier.listener;
            if (countdownListener != null) {
                countdownListener.onFinish();
            }
        } else {
            // Absolute deadline on the elapsed-realtime clock, e.g. now 10000 plus 3000 gives
            // 13000.
            this.remainingMillis = SystemClock.elapsedRealtime() + this.millisInFuture;
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(1));
        }
    }
}
