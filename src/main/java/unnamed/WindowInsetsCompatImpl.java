/*
 * Insets implementation backed by a platform WindowInsets that computes stable insets lazily and
 * caches them. Consuming stable or system-window insets delegates to the platform object and wraps
 * the result in a new WindowInsetsCompat.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsCompatImpl extends WindowInsetsImplBase {
	public Insets2 stableInsets;

	public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsetsCompatImpl windowInsetsCompatImpl) {
		super(windowInsetsCompat, windowInsetsCompatImpl);
		this.stableInsets = null;
		// The copy constructor takes over the other instance's cached stable insets. These may
		// still be null, and then each instance computes its own on first use.
		this.stableInsets = windowInsetsCompatImpl.stableInsets;
	}

	public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
		super(windowInsetsCompat, windowInsets);
		this.stableInsets = null;
	}

	@Override
	public final Insets2 getStableInsets() {
		// The value is computed once from the platform's four stable insets. A later
		// setStableInsets replaces the cache, and later calls return that value instead.
		if (this.stableInsets == null) {
			WindowInsets windowInsets = this.platformInsets;
			this.stableInsets = Insets2.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
		}
		return this.stableInsets;
	}

	@Override
	public WindowInsetsCompat consumeStableInsets() {
		return WindowInsetsCompat.h(null, this.platformInsets.consumeStableInsets());
	}

	@Override
	public WindowInsetsCompat consumeSystemWindowInsets() {
		return WindowInsetsCompat.h(null, this.platformInsets.consumeSystemWindowInsets());
	}

	@Override
	public boolean isConsumed() {
		return this.platformInsets.isConsumed();
	}

	@Override
	public void setStableInsets(Insets2 insets2) {
		this.stableInsets = insets2;
	}
}
