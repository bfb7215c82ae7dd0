/*
 * Immutable retry policy: whether to retry, the delay in milliseconds, and whether to complete
 * without failure.
 */
package unnamed;

public final class RetryConfig {
	public static final RetryConfig NO_RETRY = new RetryConfig(0L, false, false);

	public static final RetryConfig DEFAULT_RETRY = new RetryConfig(500L, true, false);

	public static final RetryConfig COMPLETE_WITHOUT_FAILURE;

	public final boolean shouldRetry;

	public final long delayMs;

	static {
		new RetryConfig(100L, true, false);
		COMPLETE_WITHOUT_FAILURE = new RetryConfig(0L, false, true);
	}

	public RetryConfig(long millis, boolean shouldRetry, boolean completeWithoutFailure) {
		this.shouldRetry = shouldRetry;
		this.delayMs = millis;

		// Completing without failure rules out retrying. checkArgument throws
		// IllegalArgumentException otherwise, before the last field is set.
		if (completeWithoutFailure) {
			androidx.core.util.Preconditions.checkArgument(!shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
		}

		this.completeWithoutFailure = completeWithoutFailure;
	}

	public final boolean completeWithoutFailure;
}
