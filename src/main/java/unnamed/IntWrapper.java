/*
 * Holds a single int value fixed at construction.
 */
package unnamed;

public final class IntWrapper extends AnalyticsParamUtils {

	public final int value;

	public IntWrapper(int value) {
            this.value = value;
	}

}
