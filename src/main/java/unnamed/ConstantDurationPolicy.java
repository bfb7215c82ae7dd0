/*
 * Duration policy that always reports the fixed value given to its constructor.
 */
package unnamed;

public final class ConstantDurationPolicy implements DurationPolicy {
    public final long value;

    public ConstantDurationPolicy(long value) {
        this.value = value;
    }

    @Override
    public final long getDuration() {
        return this.value;
    }

    @Override
    public final RetryConfig getRetryConfig(BillingSetupListener listener) {
        // Only a listener whose retryCount is exactly 1 gets NO_RETRY. Any other count, including
        // 0, gets DEFAULT_RETRY.
        return listener.retryCount == 1 ? RetryConfig.NO_RETRY : RetryConfig.DEFAULT_RETRY;
    }
}
