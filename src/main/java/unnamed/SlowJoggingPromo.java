package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.BaseActivity;

import java.util.Random;

/**
 * Self-promotion card for the maker's jogging app, shown in a screen's banner container in place
 * of an ad. The card is built in code (icon, title, subtitle, description, ad label, action
 * button) and added to the container; dismiss removes it again.
 */
public final class SlowJoggingPromo {
    public BaseActivity activity;
    public PromoConfig config;
    public ViewGroup container;
    public PromoListener listener;
    public View view;

    /**
     * Shows the card for threshold out of total calls; the other calls show nothing. A second call
     * while the card is shown does nothing.
     */
    public final void show() {
        PromoConfig config = this.config;
        if (this.activity == null || config == null || this.container == null || this.view != null) {
            return;
        }
        if (config.total > 0 && new Random().nextInt(config.total) >= config.threshold) {
            return;
        }
        View card = buildCard(config);
        this.view = card;
        this.container.removeAllViews();
        this.container.addView(card);
        if (this.listener != null) {
            this.listener.onShown(card);
        }
    }

    /**
     * Removes the card. Safe to call when it was never shown.
     */
    public final void dismiss() {
        View card = this.view;
        this.view = null;
        if (card != null && this.container != null) {
            this.container.removeView(card);
        }
        if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    /**
     * Opens the store page of the promoted app; a device without a browser or store only logs it.
     */
    public final void open() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.config.url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("SlowJoggingPromo", "no activity for " + this.config.url);
        }
        if (this.listener != null) {
            this.listener.onClicked();
        }
    }

    private View buildCard(PromoConfig config) {
        BaseActivity context = this.activity;
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(context);
        icon.setImageResource(config.iconRes);
        int iconSize = padding * 6;
        card.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        TextView label = new TextView(context);
        label.setText(config.adLabel);
        texts.addView(label);
        TextView title = new TextView(context);
        title.setText(config.title);
        title.setTextSize(16);
        texts.addView(title);
        TextView subtitle = new TextView(context);
        subtitle.setText(config.subtitle);
        texts.addView(subtitle);
        TextView description = new TextView(context);
        description.setText(config.description);
        texts.addView(description);
        card.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        MaterialButton action = new MaterialButton(context);
        action.setText(config.actionLabel);
        action.setOnClickListener(v -> open());
        card.addView(action);
        card.setOnClickListener(v -> open());
        return card;
    }
}
