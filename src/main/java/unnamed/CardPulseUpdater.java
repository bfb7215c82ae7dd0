package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.card.MaterialCardView;

/** Paints a card with each colour of a running colour animation (the permission card's pulse). */
public final class CardPulseUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialCardView card;
    public final int kind;

    public CardPulseUpdater(MaterialCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        card.setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
