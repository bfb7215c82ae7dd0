/*
 * A deferred accessor over one MraidAdView; invoke calls one of two static MraidAdView methods on
 * it, chosen by selector.
 */
package unnamed;

import io.bidmachine.iab.mraid.MraidAdView;

import kotlin.jvm.functions.Function0;

public final class MraidViewGetter implements Function0 {

	public final int selector;
	public final MraidAdView view;

	public MraidViewGetter(MraidAdView view, int selector) {
		this.selector = selector;
		this.view = view;
	}

	@Override
	public final Object invoke() {
		int selector = this.selector;
		MraidAdView view = this.view;
		switch (selector) {
			case 0:
				return MraidAdView.l(view);
			// Every selector other than 0 lands here, not just 1.
			default:
				return MraidAdView.m(view);
		}
	}

}
