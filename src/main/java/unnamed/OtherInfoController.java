/*
 * Adapter of the Other tab: the key list decides the rows, and two switches map each key to a
 * title resource and an icon. Binding reuses one row layout, hides the second line and the badge,
 * and hands clicks to ClickDispatcher2 with this adapter and the row's key. premium is read only
 * at bind time, so a change shows once the row is bound again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The Other tab's list: one row a key, with its icon and title; the version row also shows the
 * version. A click goes to ClickDispatcher2 kind 16 with the row's key; dispatcher holds the
 * fragment. premium and rewardTime are what the premium and coffee rows were last drawn with.
 */
public final class OtherInfoController extends RecyclerView.Adapter<ListItemViewHolder> {
    public final List<String> items;
    public final TaskDispatcher dispatcher;
    public boolean premium;
    public long rewardTime;

    public OtherInfoController(List<String> items, TaskDispatcher dispatcher, boolean premium) {
        this.items = items;
        this.dispatcher = dispatcher;
        this.premium = premium;
    }

    @Override
    public int getItemCount() {
        // A null key list counts as empty, so no rows are created.
        return items == null ? 0 : items.size();
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is created the same way, by ListItemViewHolder.create with 0, since
        // getItemViewType is not overridden.
        return ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 0);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        String key = items.get(position);
        // The key goes on the row view as its tag and into the holder's label, so a recycled row's
        // old key is replaced on each bind.
        holder.itemView.setTag(key);
        holder.label = key;
        holder.icon.setImageResource(iconOf(key));
        holder.text1.setText(titleOf(key));
        // A recycled view could still show a second line or a badge, so both are hidden on every
        // bind when the layout has them.
        if (holder.text2 != null) {
            holder.text2.setVisibility(View.GONE);
        }
        if (holder.badge != null) {
            holder.badge.setVisibility(View.GONE);
        }
        // For the version row, the plain resource string from titleOf is replaced by that string
        // followed by " 5.7".
        if ("VERSION".equals(key)) {
            holder.text1.setText(holder.itemView.getContext().getString(StringResourceIds.lec_current_version) + " 5.7");
        }
        // Each bind makes a new ClickDispatcher2 of kind 16 that carries this row's key, so a
        // recycled row never reports the key it had before.
        holder.container.setOnClickListener(new ClickDispatcher2(16, this, key));
    }

    private int titleOf(String key) {
        switch (key) {
            // This is the same premium switch as in iconOf: premium shows the premium app name,
            // otherwise the lifetime upgrade title.
            case "UPGRADE_PREMIUM":
                return premium ? StringResourceIds.lec_app_name_premium : StringResourceIds.lec_upgrade_premium_lifetime;
            case "COFFEE":
                return StringResourceIds.lec_buy_me_coffee;
            case "SHARE_APP":
                return StringResourceIds.lec_share_app;
            case "RATE_HELP_TRANSLATION":
                return StringResourceIds.lec_help_translation;
            case "FEEDBACK":
                return StringResourceIds.lec_title_feedback;
            case "FAQ":
                return StringResourceIds.lec_faq;
            case "REDDIT":
                return StringResourceIds.lec_reddit;
            case "FB":
                return StringResourceIds.lec_facebook;
            case "XDA":
                return StringResourceIds.lec_xda;
            case "OTHER_APPS":
                return StringResourceIds.lec_other_apps;
            case "TERMS_CONDITIONS":
                return StringResourceIds.lec_title_terms_conditions;
            case "ACC_DECLARATION":
                return StringResourceIds.lec_acc_service_declaration_title;
            case "REDEEM_CODE":
                return StringResourceIds.lec_nv_button_redeem_code;
            // Any unlisted key, "VERSION" among them, falls back to the current-version title;
            // onBindViewHolder then adds the version number for "VERSION" only.
            default:
                return StringResourceIds.lec_current_version;
        }
    }

    private int iconOf(String key) {
        switch (key) {
            case "UPGRADE_PREMIUM":
                return premium ? DrawableIds2.ic_premium_filled : DrawableIds2.ic_premium;
            case "COFFEE":
                return DrawableIds2.ic_cafe_24;
            case "SHARE_APP":
                return DrawableIds2.ic_share_24;
            case "RATE_HELP_TRANSLATION":
                return DrawableIds2.ic_translate_24;
            case "FEEDBACK":
                return DrawableIds2.ic_feedback_24;
            case "FAQ":
                return DrawableIds2.ic_help_24;
            case "REDDIT":
                return DrawableIds2.ic_reddit;
            case "FB":
                return DrawableIds2.ic_facebook_24;
            case "XDA":
                return DrawableIds2.ic_xda;
            case "OTHER_APPS":
                return DrawableIds2.ic_apps_24;
            case "TERMS_CONDITIONS":
                return DrawableIds2.ic_privacy_policy_24;
            case "ACC_DECLARATION":
                return DrawableIds2.ic_settings_accessibility_24;
            case "REDEEM_CODE":
                return DrawableIds2.ic_redeem_code_24;
            // Unlisted keys, "VERSION" included, get the info icon.
            default:
                return DrawableIds2.ic_info_24;
        }
    }
}
