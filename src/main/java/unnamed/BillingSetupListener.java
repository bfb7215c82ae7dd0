/*
 * Reuses one set of fields for three separate jobs, picked by the constructor used and the methods
 * called. The long constructor sorts a camera initialization exception into a code kept in
 * retryCount, with the relevant throwable in owner. The synchronized backoff methods treat owner
 * as a Utils clock and count failures to push nextAttemptTime forward. As a billing-client state
 * listener it treats owner as a BillingRepository: it updates the repository's connected flow and
 * launches RetryLoop or RestorePurchaseCoroutine work in the repository's scope.
 */
package unnamed;

import android.os.SystemClock;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraValidator;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.firebase.installations.Utils;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.net.URL;

public final class BillingSetupListener implements BillingClientStateListener {
    public int retryCount;
    public Object owner;
    public long nextAttemptTime;

    /**
     * Sorts the exception into a code: retryCount becomes 2 for an incorrect camera-id list or an
     * unavailable camera, 1 for an IllegalArgumentException cause, and 0 for anything else, with
     * owner holding the exception or its cause.
     */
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
            // An InitializationException without a cause is sorted by itself, so owner is never
            // left null on this path.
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
        // Any other exception, including null, falls through here with code 0.
        cause = exception;
        this.retryCount = 0;
        this.owner = cause;
    }

    public BillingSetupListener(int retryCount, URL url, long nextAttemptTime) {
        this.owner = url;
        this.retryCount = retryCount;
        this.nextAttemptTime = nextAttemptTime;
    }

    /**
     * Leaves owner null; the listener callbacks cast owner to BillingRepository and read its
     * fields, so owner must be set through the public field before they run.
     */
    public BillingSetupListener() {
    }

    /**
     * Codes other than 429 and 5xx get a fixed wait of 86,400,000. Otherwise the wait is 2 to the
     * power retryCount plus 0 to 999 of random jitter, capped at 1,800,000. For example,
     * retryCount 3 gives a value between 8 and 1007.
     */
    public synchronized long backoffDelay(int responseCode) {
        boolean retryable = responseCode == 429 || (500 <= responseCode && responseCode < 600);
        if (!retryable) {
            return 86400000L;
        }
        double pow = Math.pow(2.0d, this.retryCount);
        Utils clockProvider = (Utils) this.owner;
        clockProvider.getClass();
        return (long) Math.min(pow + (long) (Math.random() * 1000.0d), 1.8E6d);
    }

    /**
     * Attempts are always allowed while retryCount is 0. After failures they are refused until the
     * clock passes nextAttemptTime: with nextAttemptTime 5000, a clock reading of 5000 still
     * returns false and 5001 returns true.
     */
    public synchronized boolean canAttempt() {
        if (this.retryCount != 0) {
            Utils clockProvider = (Utils) this.owner;
            if (clockProvider.currentTimeInMillis() <= this.nextAttemptTime) {
                return false;
            }
        }
        return true;
    }

    public synchronized void reset() {
        this.retryCount = 0;
    }

    public synchronized void recordResponse(int responseCode) {
        // 2xx codes, 401 and 404 clear the failure count; every other code counts as a failure.
        if ((200 <= responseCode && responseCode < 300) || responseCode == 401 || responseCode == 404) {
            reset();
        } else {
            // The count is raised before backoffDelay reads it, so for a retryable code the first
            // failure already waits 2^1 plus jitter.
            this.retryCount++;
            long delay = backoffDelay(responseCode);
            Utils clockProvider = (Utils) this.owner;
            this.nextAttemptTime = clockProvider.currentTimeInMillis() + delay;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingRepository billingRepository = (BillingRepository) this.owner;
        MutableStateFlow<Boolean> connectedState = billingRepository.connected;
        Boolean bool = Boolean.FALSE;
        connectedState.getClass();
        connectedState.setValue(bool);
        // The cached product details and offer tokens are dropped together with the connected
        // flag.
        billingRepository.productDetailsMonthly = null;
        billingRepository.monthlyOfferToken = null;
        billingRepository.yearlyDetails = null;
        billingRepository.yearlyOfferToken = null;
        billingRepository.lifetimeDetails = null;
        billingRepository.lifetimeSaleDetails = null;
        billingRepository.sponsorDetails = null;
        Logger3.info(BillingRepository.TAG, "onBillingServiceDisconnected: Will attempt to reconnect");
        // The current nextAttemptTime and retryCount are handed to a RetryLoop with final argument
        // 0, launched in the repository's scope.
        CoroutineLauncher.launch(billingRepository.scope, null, null, new RetryLoop(this.nextAttemptTime, billingRepository, this.retryCount, null, 0), 3);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // These getClass() calls make a null result or a null debug message throw
        // NullPointerException before any repository state changes.
        billingResult.getClass();
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        debugMessage.getClass();
        BillingRepository billingRepository = (BillingRepository) this.owner;
        // Response code 0 is the billing library's OK code; only then is the connection marked up
        // and the connecting flag cleared.
        if (responseCode == 0) {
            MutableStateFlow<Boolean> connectedState = billingRepository.connected;
            Boolean bool = Boolean.TRUE;
            connectedState.getClass();
            connectedState.setValue(bool);
            billingRepository.connecting.set(false);
            Logger3.info(BillingRepository.TAG, "BillingClient connected successfully");
            // compareAndSet lets only one caller start RestorePurchaseCoroutine while queryRunning
            // is set; a success that arrives while the flag is true just logs and returns.
            if (!billingRepository.queryRunning.compareAndSet(false, true)) {
                Logger3.debug(BillingRepository.TAG, "onBillingSetupFinished: fetch already in progress, skipping");
                return;
            } else {
                CoroutineLauncher.launch(billingRepository.scope, null, null, new RestorePurchaseCoroutine(billingRepository, null, 3), 3);
                return;
            }
        }
        MutableStateFlow<Boolean> failedState = billingRepository.connected;
        Boolean disconnected = Boolean.FALSE;
        failedState.getClass();
        failedState.setValue(disconnected);
        Logger3.info(BillingRepository.TAG, "BillingClient setup failed: " + responseCode + " - " + debugMessage);
        // For a retryable code the connecting flag stays set while a RetryLoop with final argument
        // 1 runs; only a non-retryable failure clears it and emits EmptyLists.EMPTY to
        // premiumFlow.
        if (billingRepository.isRetryableResponseCode(responseCode)) {
            CoroutineLauncher.launch(billingRepository.scope, null, null, new RetryLoop(this.nextAttemptTime, billingRepository, this.retryCount, null, 1), 3);
            return;
        }
        billingRepository.connecting.set(false);
        billingRepository.premiumFlow.tryEmit(EmptyLists.EMPTY);
    }
}
