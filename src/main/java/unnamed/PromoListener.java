package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import com.obvania.buttonmaster.ui.BaseActivity;

/**
 * Ties a self-promotion card to its screen: the banner container is shown with the card, a click
 * is logged and closes the card, and a dismissed card is dropped from the activity.
 */
public final class PromoListener {
    public final BaseActivity activity;
    public final SlowJoggingPromo promo;
    public final ViewGroup container;

    public PromoListener(BaseActivity activity, SlowJoggingPromo promo, ViewGroup container) {
        this.activity = activity;
        this.promo = promo;
        this.container = container;
    }

    public final void onShown(View card) {
        this.container.setVisibility(View.VISIBLE);
        this.activity.showBannerContainer();
        AnalyticsUtil.logEvent("promo_show", Collections.singletonMap("app", "slow_jogging"));
    }

    public final void onClicked() {
        AnalyticsUtil.logEvent("promo_click", Collections.singletonMap("app", "slow_jogging"));
        this.promo.dismiss();
    }

    /**
     * The activity forgets the card only when it is still the current one.
     */
    public final void onDismissed() {
        if (this.activity.slowJoggingPromo == this.promo) {
            this.activity.slowJoggingPromo = null;
        }
    }
}
