/*
 * RecyclerView adapter that draws ButtonItem rows for the action picker activity, holding that
 * activity only weakly. onCreateViewHolder inflates a two-line row with icon, checkbox and control
 * button. onBindViewHolder reads the item at the position and live activity state: selected count
 * against free slots, duplicate lookup, view-model result and category map, premium status and
 * launch type. From these it sets in turn the texts, icon, checkbox or add button, badge, info
 * panel and premium marker, then attaches one click listener. The item list is replaced from
 * outside through the public field, and getItemCount reads its size.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ButtonItemAdapter extends RecyclerView.Adapter {

    /**
     * Weak, so the adapter does not keep a finished activity alive; binding does nothing once the
     * referent is cleared.
     */
    public final WeakReference<ActivityPickerAction> pickerRef;
    /**
     * Compared against "APP_EXPLORER", "APPLICATIONS" and "APP_SHORTCUTS" to choose the subtitle,
     * checkbox and premium rules during binding.
     */
    public final String listType;
    public final boolean showCheckbox;
    public final boolean showPremium;
    public final int avatarSize;
    public final int singleLineHeight;
    public final int twoLineHeight;
    /**
     * Starts as an empty immutable list, so the count is 0 until a caller assigns a real list.
     */
    public List<ButtonItem> items = java.util.Collections.emptyList();

    /**
     * The activity is dereferenced right away to read three pixel sizes once, so it must be
     * non-null here.
     */
    public ButtonItemAdapter(ActivityPickerAction activity, String listType, boolean showCheckbox, boolean showPremium) {
        this.listType = listType;
        this.showCheckbox = showCheckbox;
        this.showPremium = showPremium;
        this.pickerRef = new WeakReference<>(activity);
        this.avatarSize = activity.getResources().getDimensionPixelSize(DimenIds.list_item_leading_avatar_size);
        this.singleLineHeight = activity.getResources().getDimensionPixelSize(DimenIds.list_item_height_1_line);
        this.twoLineHeight = activity.getResources().getDimensionPixelSize(DimenIds.list_item_height_2_line);
    }

    /**
     * Used for the per-item info panel: it makes the view visible and opens an ActionClickListener
     * carrying the label and description.
     */
    public static void bindClickAction(ActivityPickerAction activity, View v, String label, String description) {
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new ActionClickListener(activity, label, description));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        TextView titleText = viewHolder.titleText;
        TextView subtitleText = viewHolder.subtitleText;
        ImageView iconImg = viewHolder.iconImg;
        var checkBoxSelection = viewHolder.checkBoxSelection;
        var imgCtrlCheckBtn = viewHolder.imgCtrlCheckBtn;
        var ctrlPanel = viewHolder.ctrlPanel;
        var premiumImage = viewHolder.premiumImage;
        var clItemRoot = viewHolder.clItemRoot;

        ActivityPickerAction activity = this.pickerRef.get();
        // If the activity is gone, the recycled views keep whatever the previous binding set.
        if (activity == null) return;

        ButtonItem buttonItem = this.items.get(position);
        // True once the activity's selected count reaches its number of empty slots; for example 3
        // selected with emptyItems = 3 gives true.
        boolean isAtLimit = activity.selectedCount >= activity.emptyItems;
        boolean isExplorerFolder = kotlin.jvm.internal.Intrinsics.areEqual(buttonItem.getActName(), "APP_EXPLORER_FOLDER");
        // True only for a non-folder item that findDuplicateItem matches in the activity; later it
        // marks the checkbox as checked.
        boolean isNotFolder = !isExplorerFolder && activity.findDuplicateItem(buttonItem) != null;
        // An entry of the app explorer list other than the folder entry.
        boolean isExplorerItemRaw = kotlin.jvm.internal.Intrinsics.areEqual(this.listType, "APP_EXPLORER") && !isExplorerFolder;

        // ---------- Start Texts ----------

        String primaryText;
        int type = buttonItem.getCustomId();
        // Custom id 81 with no custom name gets the digital-assistant and Gemini labels when that
        // package is installed; every other case uses the item label.
        if (type == 81) {
            if (buttonItem.getCustomName() == null) {
                // Cache whether the Gemini app is installed
                if (AppInstallCache.pendingSelfPromo == null) {
                    boolean bl = false;
                    try {
                        activity.getPackageManager().getPackageInfo("com.google.android.apps.bard", 0);
                        bl = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    AppInstallCache.pendingSelfPromo = bl;
                }
                Boolean bl = AppInstallCache.pendingSelfPromo;
                if (bl == null ? false : bl.booleanValue()) {
                    String digitalAssistantLabel = activity.getString(StringResourceIds.lec_digital_assistant);
                    primaryText = digitalAssistantLabel + " (" + activity.getString(StringResourceIds.lec_gemini) + ")";
                } else {
                    String customLabel = buttonItem.getLabel();
                    // A null label becomes an empty string so the text code below never sees null.
                    primaryText = (customLabel == null) ? "" : customLabel;
                }
            } else {
                String customLabel = buttonItem.getLabel();
                primaryText = (customLabel == null) ? "" : customLabel;
            }
        } else {
            String customLabel = buttonItem.getLabel();
            primaryText = (customLabel == null) ? "" : customLabel;
        }

        String comment = buttonItem.getComponentClassName();
        // The default subtitle is the component class name, or empty when there is none.
        String secondaryText = comment != null ? comment : "";

        // Explorer rows replace that subtitle with the activity name and may append a risk reason.
        if (isExplorerItemRaw) {
            String pkgName = buttonItem.getActName();
            secondaryText = pkgName != null ? pkgName : "";

            ActionPickerViewModel vm = activity.getViewModel();
            ButtonItem item = buttonItem;
            String itemPackage = item.getPackageName();
            String itemName;
            ExplorerLaunchability categoryInfo = null;
            // The lookup key is "package/activity", for example
            // "com.example.app/com.example.app.Main"; if either part is null or the key is absent,
            // no risk text is added.
            if (itemPackage != null && (itemName = item.getActName()) != null) {
                String key = itemPackage + "/" + itemName;
                categoryInfo = (ExplorerLaunchability) ((Map) vm.categoryFlow.getValue()).get(key);
            }

            String riskText = null;
            if (categoryInfo != null && categoryInfo.reasonCode != null) {
                // Each known reason code maps to its own string; any other non-null code shows the
                // generic unknown-risk text.
                riskText = switch (categoryInfo.reasonCode) {
                    case "APP_DISABLED" -> activity.getString(StringResourceIds.lec_app_explorer_risk_app_disabled);
                    case "NOT_EXPORTED" -> activity.getString(StringResourceIds.lec_app_explorer_risk_not_exported);
                    case "PERMISSION_REQUIRED" ->
                            activity.getString(StringResourceIds.lec_app_explorer_risk_permission_required);
                    case "COMPONENT_DISABLED" ->
                            activity.getString(StringResourceIds.lec_app_explorer_risk_component_disabled);
                    case "RESOLVE_FAILED" -> activity.getString(StringResourceIds.lec_app_explorer_risk_resolve_failed);
                    default -> activity.getString(StringResourceIds.lec_app_explorer_risk_unknown);
                };
            }

            if (riskText != null && riskText.length() != 0) {
                // Joined with a bullet, giving "activityName • riskText".
                secondaryText = secondaryText + " \u2022 " + riskText;
            }
        }

        // Measured before the list-type rule below, so row height can still use the two-line size
        // when the subtitle ends up hidden.
        boolean hasValidSecondaryText = secondaryText.length() > 0;
        boolean isApplicationList = kotlin.jvm.internal.Intrinsics.areEqual(this.listType, "APPLICATIONS");
        boolean isValidApplicationType = buttonItem.getCustomId() == 84;
        String packageName = buttonItem.getPackageName();
        // In the applications list only a custom id 84 item with a non-empty package keeps its
        // subtitle.
        boolean hasPackageName = isApplicationList && isValidApplicationType
                && packageName != null && packageName.length() != 0;
        // Other application or shortcut rows get a single, centered title.
        boolean isAppOrShortcutList = (isApplicationList || kotlin.jvm.internal.Intrinsics.areEqual(this.listType, "APP_SHORTCUTS")) && !hasPackageName;

        ViewGroup.LayoutParams params = titleText.getLayoutParams();
        if (hasValidSecondaryText && !isAppOrShortcutList) {
            // -2 is WRAP_CONTENT, so the title sits at the bottom above the subtitle; -1
            // (MATCH_PARENT) lets a lone title fill the row and center itself.
            params.height = -2;
            titleText.setGravity(Gravity.BOTTOM);
            subtitleText.setText(secondaryText);
            subtitleText.setVisibility(View.VISIBLE);
        } else {
            params.height = -1;
            titleText.setGravity(Gravity.CENTER_VERTICAL);
            subtitleText.setVisibility(View.GONE);
        }
        titleText.setLayoutParams(params);
        titleText.setText(primaryText);
        // The minimum height follows whether a subtitle exists, not whether it is shown.
        viewHolder.itemView.setMinimumHeight(hasValidSecondaryText ? this.twoLineHeight : this.singleLineHeight);

        // ---------- Start Icons ----------

        int blendMode;
        int type2 = buttonItem.getType();

        // Type 1 icons are loaded by Glide with the ButtonItem as the model, falling back to the
        // unknown icon.
        if (type2 == 1) {
            iconImg.clearColorFilter();
            // A folder row loads from a clone turned into a plain app item with no activity name,
            // so the stored item stays unchanged.
            ButtonItem appItem = isExplorerFolder ? buttonItem.clone() : buttonItem;

            if (isExplorerFolder) {
                appItem.setPackageName(buttonItem.getPackageName());
                appItem.setTypeToApp();
                appItem.setActName(null);
            }

            com.bumptech.glide.Glide.with(iconImg).load(appItem)
                    .error(DrawableIds.ic_unknown_icon_48)
                    .override(this.avatarSize, this.avatarSize)
                    .into(iconImg);
        } else {
            Uri uri2;
            // Any pending Glide request on this view is cancelled first, so a late result from an
            // earlier binding cannot overwrite the icon set below.
            com.bumptech.glide.Glide.with(iconImg).clear(iconImg);
            // Type 3 is never tinted: it uses its drawable, then its resource URI through Glide,
            // then the unknown icon.
            if (buttonItem.getType() == 3) {
                iconImg.clearColorFilter();
                Drawable icon = buttonItem.getIcon();
                if (icon != null) {
                    iconImg.setImageDrawable(icon);
                } else if (buttonItem.getIconResourceUri() != null) {
                    uri2 = buttonItem.getIconResourceUri();
                    // Glide's load(Uri) also applies the theme and signature of android.resource URIs.
                    com.bumptech.glide.Glide.with(iconImg).as(Drawable.class).load(uri2)
                            .error(DrawableIds.ic_unknown_icon_48)
                            .override(this.avatarSize, this.avatarSize)
                            .into(iconImg);
                } else {
                    iconImg.setImageResource(DrawableIds.ic_unknown_icon_48);
                }
            } else {
                // The remaining types use their drawable or the unknown icon and are tinted with
                // colorOnSurface, black if the attribute is missing.
                Drawable iconDrawable = buttonItem.getIcon();
                if (iconDrawable != null) {
                    iconImg.setImageDrawable(iconDrawable);
                } else {
                    iconImg.setImageResource(DrawableIds.ic_unknown_icon_48);
                }
                // Tint the icon unless it is an app with a package name
                if (buttonItem.getCustomId() != 84 ||
                        (packageName = buttonItem.getPackageName()) == null ||
                        packageName.length() == 0) {
                    blendMode = ThemeColors.getColor(activity, AttrIds.colorOnSurface, Color.BLACK);
                    // BlendModeColorFilter exists only from API 29, so older devices use the
                    // PorterDuff SRC_IN form; the variable named blendMode actually holds a color.
                    if (Build.VERSION.SDK_INT < 29) {
                        iconImg.setColorFilter(blendMode, PorterDuff.Mode.SRC_IN);
                    } else {
                        BlendMode srcIn = BlendMode.SRC_IN;
                        BlendModeColorFilter filter = new BlendModeColorFilter(blendMode, srcIn);
                        iconImg.setColorFilter(filter);
                    }
                } else {
                    iconImg.clearColorFilter();
                }
            }
        }

        // ---------- Start Checkbox ----------

        boolean isStaticItem = buttonItem.isAppShortcutChooser();
        // Static items are app-shortcut choosers, items with one of the listed custom ids whose
        // package, activity name and custom text are all empty, and the explorer folder; they get
        // the add icon instead of a checkbox.
        if (!isStaticItem) {
            Integer[] arrayOf = new Integer[]{78, 31, 87, 84, 85, 49, 76};
            // The boxed custom id is matched with equals, so each listed number matches its int
            // value.
            isStaticItem = java.util.Arrays.asList(arrayOf).contains(buttonItem.getCustomId()) != false
                    && TextUtils.isEmpty(buttonItem.getPackageName()) != false
                    && TextUtils.isEmpty(buttonItem.getActName()) != false
                    && TextUtils.isEmpty(buttonItem.getCustomTextContent()) != false;
            if (!isStaticItem) {
                String name2 = buttonItem.getActName();
                isStaticItem = kotlin.jvm.internal.Intrinsics.areEqual(name2, "APP_EXPLORER_FOLDER");
            }
        }

        // Checkbox mode, in priority order: already selected and not hidden shows a checked box; a
        // folder shows the add icon; at limit or with a result present hides all controls; a
        // static item shows the add icon; any other item shows an unchecked box.
        if (this.showCheckbox) {
            // Whether the view model holds any result at all; this does not refer to the current
            // item.
            boolean selected = activity.getViewModel().resultFlow.getValue() != null;
            boolean hideCheckboxExplorer = isExplorerItemRaw && selected;
            boolean showCheckbox = !hideCheckboxExplorer;
            if (isNotFolder && showCheckbox) {
                clItemRoot.setVisibility(View.VISIBLE);
                checkBoxSelection.setVisibility(View.VISIBLE);
                checkBoxSelection.setChecked(true);
                imgCtrlCheckBtn.setVisibility(View.GONE);
            } else {
                if (isExplorerFolder) {
                    clItemRoot.setVisibility(View.VISIBLE);
                    checkBoxSelection.setVisibility(View.GONE);
                    imgCtrlCheckBtn.setVisibility(View.VISIBLE);
                    imgCtrlCheckBtn.setImageResource(DrawableIds2.ic_add_circle_24);
                } else {
                    if (isAtLimit) {
                        clItemRoot.setVisibility(View.GONE);
                        checkBoxSelection.setVisibility(View.GONE);
                        imgCtrlCheckBtn.setVisibility(View.GONE);
                    } else if (selected) {
                        clItemRoot.setVisibility(View.GONE);
                        checkBoxSelection.setVisibility(View.GONE);
                        imgCtrlCheckBtn.setVisibility(View.GONE);
                    } else {
                        clItemRoot.setVisibility(View.VISIBLE);
                        if (isStaticItem) {
                            checkBoxSelection.setVisibility(View.GONE);
                            imgCtrlCheckBtn.setVisibility(View.VISIBLE);
                            imgCtrlCheckBtn.setImageResource(DrawableIds2.ic_add_circle_24);
                        } else {
                            boolean isAppExplorerList = kotlin.jvm.internal.Intrinsics.areEqual(this.listType, "APP_EXPLORER");
                            boolean selectedQuery = activity.getViewModel().resultFlow.getValue() != null;
                            boolean hideCheckboxBuiltIn = isAppExplorerList && selectedQuery;
                            checkBoxSelection.setVisibility(hideCheckboxBuiltIn ? View.GONE : View.VISIBLE);
                            checkBoxSelection.setChecked(false);
                            imgCtrlCheckBtn.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // Without checkbox mode the box stays hidden; a folder shows the control root without
            // the add icon, and any other item shows the add icon only if it is both static and
            // already selected.
            checkBoxSelection.setVisibility(View.GONE);
            if (isExplorerFolder) {
                clItemRoot.setVisibility(View.VISIBLE);
                imgCtrlCheckBtn.setVisibility(View.GONE);
            } else {
                boolean showAddIcon = isStaticItem && isNotFolder;
                int visibility = showAddIcon ? View.VISIBLE : View.GONE;
                clItemRoot.setVisibility(visibility);
                imgCtrlCheckBtn.setVisibility(visibility);
                if (showAddIcon) {
                    imgCtrlCheckBtn.setImageResource(DrawableIds2.ic_add_circle_24);
                }
            }
        }

        // ---------- Start Badge ----------

        View embeddedLayout = viewHolder.badgeView;
        int badgeVisibility;
        // Only custom ids 85, 86 and 87 can show a badge, each decided by BadgeRecord under its
        // own key; every other id hides it.
        switch (buttonItem.getCustomId()) {
            case 85:
                badgeVisibility = BadgeRecord.shouldShowBadge(activity, "BADGE_ACTION_SHOW_CUSTOM_TEXT")
                        ? View.VISIBLE : View.GONE;
                break;
            case 86:
                badgeVisibility = BadgeRecord.shouldShowBadge(activity, "BADGE_ACTION_CLEAR_NOTIFICATIONS")
                        ? View.VISIBLE : View.GONE;
                break;
            case 87:
                badgeVisibility = BadgeRecord.shouldShowBadge(activity, "BADGE_ACTION_DIRECT_CALL")
                        ? View.VISIBLE : View.GONE;
                break;
            default:
                badgeVisibility = View.GONE;
                break;
        }

        embeddedLayout.setVisibility(badgeVisibility);

        // Listed custom ids get an info panel with a title and explanation; any other id hides the
        // panel, and this reset matters because rows are recycled.
        switch (buttonItem.getCustomId()) {
            case 9: {
                String string = activity.getString(StringResourceIds.lec_title_record_screen);
                String string2 = activity.getString(StringResourceIds.lec_recorder_start_stop_tip);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            case 10: {
                String string = activity.getString(StringResourceIds.lec_full_volume_controls_title);
                String string2 = activity.getString(StringResourceIds.lec_full_volume_controls_desc);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            case 21: {
                String string = activity.getString(StringResourceIds.lec_lock_touch_screen);
                String string2 = activity.getString(StringResourceIds.lec_lock_touch_screen_explain);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            case 30: {
                String string = activity.getString(StringResourceIds.lec_split_screen);
                String string2 = activity.getString(StringResourceIds.lec_msg_may_not_support_function);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            case 71: {
                String string = activity.getString(StringResourceIds.lec_title_record_screen);
                String string2 = activity.getString(StringResourceIds.lec_recorder_start_pause_resume_tip);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            case 74: {
                String string = activity.getString(StringResourceIds.lec_current_volume_control_title);
                String string2 = activity.getString(StringResourceIds.lec_current_volume_control_desc);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            case 50: {
                String string = activity.getString(StringResourceIds.lec_title_floating_button);
                // Ids 50 to 52 pass the floating-button title as a format argument to both texts;
                // id 53 passes it only to the explanation.
                String string2 = activity.getString(StringResourceIds.lec_hide_floating_button_permanent, string);
                String string3 = activity.getString(StringResourceIds.lec_hide_floating_button_permanent_explain, string);
                bindClickAction(activity, ctrlPanel, string2, string3);
                break;
            }
            case 51: {
                String string = activity.getString(StringResourceIds.lec_title_floating_button);
                String string2 = activity.getString(StringResourceIds.lec_hide_something_duration, string);
                String string3 = activity.getString(StringResourceIds.lec_hide_something_duration_explain, string);
                bindClickAction(activity, ctrlPanel, string2, string3);
                break;
            }
            case 52: {
                String string = activity.getString(StringResourceIds.lec_title_floating_button);
                String string2 = activity.getString(StringResourceIds.lec_hide_floating_button_on_current_app, string);
                String string3 = activity.getString(StringResourceIds.lec_hide_floating_button_on_current_app_explain, string);
                bindClickAction(activity, ctrlPanel, string2, string3);
                break;
            }
            case 53: {
                String string = activity.getString(StringResourceIds.lec_title_floating_button);
                String string2 = activity.getString(StringResourceIds.lec_hide_floating_button_dynamic);
                String string3 = activity.getString(StringResourceIds.lec_hide_floating_button_dynamic_explain, string);
                bindClickAction(activity, ctrlPanel, string2, string3);
                break;
            }
            case 84: {
                String string = activity.getString(StringResourceIds.lec_freeform_app);
                String string2 = activity.getString(StringResourceIds.lec_freeform_app_feature_desc);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            case 85: {
                String string = activity.getString(StringResourceIds.lec_action_show_custom_text);
                String string2 = activity.getString(StringResourceIds.lec_action_show_custom_text_explain);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            case 87: {
                String string = activity.getString(StringResourceIds.lec_action_direct_call);
                String string2 = activity.getString(StringResourceIds.lec_action_direct_call_explain);
                bindClickAction(activity, ctrlPanel, string, string2);
                break;
            }
            default: {
                ctrlPanel.setVisibility(View.GONE);
            }
        }

        // ---------- Start Premium ----------

        int buttonRealType = buttonItem.getCustomId();
        // Hidden first so a recycled row does not keep the marker from an earlier item.
        premiumImage.setVisibility(View.GONE);
        // In the explorer list a non-premium user shows the marker and loses the control root,
        // unless the launch type is 2008.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.listType, "APP_EXPLORER") && activity.launchFromType != 2008 && !activity.isPremium()) {
            premiumImage.setVisibility(View.VISIBLE);
            premiumImage.setImageResource(DrawableIds2.ic_premium_s);
            clItemRoot.setVisibility(View.GONE);
        } else if (activity.launchFromType == 2018 && ActivityPickerAction.isPremiumItemType(buttonRealType)
                || java.util.Arrays.asList(new Integer[]{72, 73}).contains(buttonRealType)) {
            premiumImage.setVisibility(View.VISIBLE);
            premiumImage.setVisibility(View.VISIBLE);
            int btnIconRes = showPremium ? DrawableIds2.ic_premium_s : DrawableIds2.ic_premium_s;
            premiumImage.setImageResource(btnIconRes);
        }

        // ---------- Start Callback ----------

        PickerItemClickListener clickListener = new PickerItemClickListener(isExplorerFolder, isExplorerFolder,
                activity, viewHolder, buttonItem,
                isStaticItem, isAtLimit, isNotFolder, position, this);

        // One listener, built with the flags computed in this binding plus the position and this
        // adapter, serves the row, the checkbox and the add button.
        PickerItemClickListener clickListener2 = clickListener;
        viewHolder.itemView.setOnClickListener(clickListener);
        checkBoxSelection.setOnClickListener(clickListener2);
        imgCtrlCheckBtn.setOnClickListener(clickListener2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(LayoutRes.list_item_img_2linetext_checkbox, parent, false);
        // Fails at once with NullPointerException instead of building a holder around a null view.
        Objects.requireNonNull(view);
        return new ItemViewHolder(view);
    }
}
