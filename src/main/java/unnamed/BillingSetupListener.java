package unnamed;

import android.os.SystemClock;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraValidator;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.net.URL;

public final class BillingSetupListener implements BillingClientStateListener {
    public int retryCount;
    public Object owner;
    public long nextAttemptTime;

    public BillingSetupListener(long startTime, Exception exception) {
        Throwable cause;
        // For camera initialization failures this holds the time elapsed since startTime.
        this.nextAttemptTime = SystemClock.elapsedRealtime() - startTime;
        if (exception instanceof CameraValidator.CameraIdListIncorrectException) {
            this.retryCount = 2;
            this.owner = exception;
            return;
        }
        if (exception instanceof InitializationException) {
            cause = exception.getCause();
            cause = cause != null ? cause : exception;
            this.owner = cause;
            if (cause instanceof CameraUnavailableException) {
                this.retryCount = 2;
                return;
            } else {
                this.retryCount = cause instanceof IllegalArgumentException ? 1 : 0;
                return;
            }
        }
        cause = exception;
        this.retryCount = 0;
        this.owner = cause;
    }

    public BillingSetupListener(int retryCount, URL url, long nextAttemptTime) {
        this.owner = url;
        this.retryCount = retryCount;
        this.nextAttemptTime = nextAttemptTime;
    }

    public BillingSetupListener() {
    }

    public synchronized long backoffDelay(int responseCode) {
        boolean retryable = responseCode == 429 || (500 <= responseCode && responseCode < 600);
        if (!retryable) {
            return 86400000L;
        }
        double pow = Math.pow(2.0d, this.retryCount);
        ClockProvider clockProvider = (ClockProvider) this.owner;
        clockProvider.getClass();
        return (long) Math.min(pow + (long) (Math.random() * 1000.0d), 1.8E6d);
    }

    public synchronized boolean canAttempt() {
        if (this.retryCount != 0) {
            ClockProvider clockProvider = (ClockProvider) this.owner;
            clockProvider.clock.getClass();
            if (System.currentTimeMillis() <= this.nextAttemptTime) {
                return false;
            }
        }
        return true;
    }

    public synchronized void reset() {
        this.retryCount = 0;
    }

    public synchronized void recordResponse(int responseCode) {
        if ((200 <= responseCode && responseCode < 300) || responseCode == 401 || responseCode == 404) {
            reset();
        } else {
            this.retryCount++;
            long delay = backoffDelay(responseCode);
            ClockProvider clockProvider = (ClockProvider) this.owner;
            clockProvider.clock.getClass();
            this.nextAttemptTime = System.currentTimeMillis() + delay;
        }
    }

    // Billing role: the connection listener of BillingRepository (owner). The state changes,
    // the retry with back-off and the purchase restore after a successful setup live in
    // BillingRepository.onServiceDisconnected / onSetupFinished.
    @Override
    public void onBillingServiceDisconnected() {
        BillingRepository billingRepository = (BillingRepository) this.owner;
        billingRepository.onServiceDisconnected(this.nextAttemptTime, this.retryCount);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        billingResult.getClass();
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        debugMessage.getClass();
        BillingRepository billingRepository = (BillingRepository) this.owner;
        billingRepository.onSetupFinished(responseCode, debugMessage, this.nextAttemptTime, this.retryCount);
    }
}
