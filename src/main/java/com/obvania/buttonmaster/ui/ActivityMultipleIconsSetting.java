/*
 * Lets the user keep an ordered, horizontally scrolling list of button icons, reorder it by
 * long-press drag, and set an icon change interval and a random-change switch. onCreate checks the
 * required views, configures the drag manager and loads the stored icon key list. Without premium
 * it trims that list to three icons plus an add placeholder, and it also drops custom icons whose
 * file is gone. onIconClicked either opens the picker or removes the tapped icon, then writes the
 * list back through saveIconKeyList and notifies the owning button. formatInterval turns durations
 * into the labels used by the interval row. onDestroy unregisters the receiver and detaches the
 * drag manager, RecyclerView and adapters.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ActionListener;
import unnamed.AndroidUtils;
import unnamed.AppBroadcastReceiver;
import unnamed.AppHelper;
import unnamed.AttrIds;
import unnamed.ContextRegistry;
import unnamed.DialogUtil;
import unnamed.DraggableIconAdapter;
import unnamed.DragDropManager;
import unnamed.DragEffects;
import unnamed.DrawableIds2;
import unnamed.FeatureSettings;
import unnamed.FormComponents;
import unnamed.IconDisplayMode;
import unnamed.DragItemAnimator;
import unnamed.ItemViewBinding;
import unnamed.Logger2;
import unnamed.LayoutRes;
import unnamed.OptionClickListener;
import unnamed.ParsedContent;
import unnamed.ResourceIds;
import unnamed.ResultContract;
import unnamed.StringResourceIds;
import unnamed.ThemeColors;
import unnamed.WrappedAdapter;
import unnamed.ViewActionHandler;
import unnamed.ViewBindingHolder;
import unnamed.ViewFinder;
import unnamed.ViewRegistry;
import unnamed.WindowInsetsHelper;

public class ActivityMultipleIconsSetting extends BaseActivity {
    /**
     * The eleven choices in milliseconds are 1, 2, 3, 5, 10, 15 and 30 seconds, then one minute,
     * one hour, one day and one week. onCreate formats them in this order into intervalLabels.
     */
    public static final long[] INTERVAL_OPTIONS_MS = {
            1000,
            2000,
            3000,
            5000,
            10000,
            15000,
            30000,
            60000,
            3600000,
            86400000,
            604800000
    };
    /**
     * Defaults to 1 when the intent has no "fromFbButtonId" extra, and is passed to
     * ContextRegistry.notifyButtonChanged after each removal.
     */
    public int mFromFbButtonId = 1;
    public ParsedContent binding;
    public RecyclerView mRecycleView;
    public DraggableIconAdapter mAdapter;
    /**
     * Set to -1 when the add placeholder is tapped, and otherwise to the position of the tapped
     * icon.
     */
    public int mTempPosition = -1;
    /**
     * Holds one label per entry of INTERVAL_OPTIONS_MS, in the same order. updateIntervalLabel
     * finds a label by string equality.
     */
    public final ArrayList intervalLabels = new ArrayList();
    public DragDropManager dragSorter;
    public WrappedAdapter mDragDropAdapter;
    /**
     * Measured in milliseconds and loaded from the "IconChangeDuration" preference with a default
     * of 60000.
     */
    public long iconChangeDuration;
    public boolean randomChange;

    /**
     * Registered near the end of onCreate and unregistered in onDestroy.
     */
    public final AppBroadcastReceiver iconRemovedReceiver = new AppBroadcastReceiver(this, 5);
    public final OptionClickListener randomChangeListener = new OptionClickListener(this, 0);
    public final OptionClickListener intervalClickListener = new OptionClickListener(this, 1);
    /**
     * Registered as a field initializer, so the registration happens before the activity starts,
     * which the activity result API requires.
     */
    public final androidx.activity.result.ActivityResultLauncher iconPickerLauncher = registerForActivityResult(new ResultContract(2), new ViewActionHandler(this, 6));

    /**
     * Without premium, any position from 3 upward opens the premium dialog; index 3 is where
     * onCreate puts the add placeholder. A key of -1 marks that placeholder and opens the picker
     * with type 3. For any other icon, a list of two or fewer opens the carousel picker instead of
     * removing anything. Otherwise the icon is removed, the list is saved and the button is
     * notified. For example, tapping position 1 among four icons leaves three icons.
     */
    public static void onIconClicked(ActivityMultipleIconsSetting activity, int position, ButtonIcon icon) {
        if (!activity.isPremium() && position >= 3) {
            DialogUtil.openPremiumFeature(activity, "multiple_icons", "", false);
            return;
        }
        if (icon.key == -1) {
            activity.mTempPosition = -1;
            var intent = new Intent(activity, ActivityIconPicker.class);
            intent.putExtra("type", 3);
            activity.iconPickerLauncher.launch(intent);
            return;
        }
        activity.mTempPosition = position;
        int i = activity.mTempPosition;
        if (activity.mAdapter != null) {
            if (activity.mAdapter.icons.size() <= 2) {
                ActivityIconPicker.start(activity, IconDisplayMode.FLOATING_BALL_CAROUSEL, null);
                return;
            }
            activity.mAdapter.icons.remove(i);
            activity.mAdapter.notifyItemRemoved(i);
            activity.saveIconKeyList();
            ContextRegistry.notifyButtonChanged(activity.mFromFbButtonId, 0);
        }
    }

    /**
     * Whole seconds under a minute use the seconds string, so 15000 gives 15. Exactly one minute,
     * hour, day or week gets its own string. Any other value, such as 1500 or 90000, falls back to
     * the every-minute label.
     */
    public final String formatInterval(long interval) {
        if (interval < 60000 && interval % 1000 == 0) {
            var seconds = (int) (interval / 1000);
            return getString(StringResourceIds.lec_interval_x_seconds, seconds);
        }
        if (60000 == interval) {
            return getString(StringResourceIds.lec_interval_every_minute);
        }
        if (3600000 == interval) {
            return getString(StringResourceIds.lec_interval_every_hour);
        }
        if (86400000L == interval) {
            return getString(StringResourceIds.lec_interval_every_day);
        }
        if (604800000 == interval) {
            return getString(StringResourceIds.lec_interval_every_week);
        }
        return getString(StringResourceIds.lec_interval_every_minute);
    }

    /**
     * Stores the keys joined by commas, skipping null entries and icons with sourceType 105. For
     * example, keys 4 and 9 plus one skipped icon give "4,9". An empty list stores an empty
     * string, and a null adapter stores nothing.
     */
    public final void saveIconKeyList() {
        if (mAdapter != null) {
            ArrayList icons = mAdapter.icons;
            if (icons == null || icons.size() == 0) {
                FeatureSettings.getInstance().store.putString("IconKeyList", "");
                return;
            }
            var keyList = new ArrayList();
            var iterator = icons.iterator();
            while (iterator.hasNext()) {
                ButtonIcon icon = (ButtonIcon) iterator.next();
                if (icon != null && icon.sourceType != 105) {
                    keyList.add(icon.key);
                }
            }
            FeatureSettings.getInstance().store.putString("IconKeyList", TextUtils.join(",", keyList));
        }
    }

    /**
     * Shows the label that matches the current duration. An unlisted duration such as 90000
     * formats to the every-minute label, which is in the list, so that label is shown while
     * iconChangeDuration keeps 90000.
     */
    public final void updateIntervalLabel() {
        var intervalText = ((TextView) ((ItemViewBinding) binding.frequencyGroup).bufferInfo);
        String formatted = formatInterval(iconChangeDuration);
        var indexOfLabel = intervalLabels.indexOf(formatted);
        if (indexOfLabel >= 0) {
            intervalText.setText((CharSequence) intervalLabels.get(indexOfLabel));
        } else {
            iconChangeDuration = 60000L;
            intervalText.setText(StringResourceIds.lec_interval_every_minute);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var intent = getIntent();
        if (intent != null) {
            mFromFbButtonId = intent.getIntExtra("fromFbButtonId", 1);
        }
        View view = getLayoutInflater().inflate(LayoutRes.act_multiple_icons_settings, null, false);
        // As in the template screen, id always holds the resource being checked, so the final log
        // names the first missing view.
        int id = ResourceIds.empty_space;
        RelativeLayout emptySpace = (RelativeLayout) ViewFinder.findChildViewById(id, view);
        if (emptySpace != null) {
            id = ResourceIds.frequency_group;
            View frequencyView = ViewFinder.findChildViewById(id, view);
            if (frequencyView != null) {
                // The frequency row and the random-change row are included layouts, so each one is
                // wrapped in its own binding.
                ItemViewBinding frequencyGroup = ItemViewBinding.bind(frequencyView);
                id = ResourceIds.icon_list_group;
                if ((MaterialCardView) ViewFinder.findChildViewById(id, view) != null) {
                    id = ResourceIds.main_group;
                    RelativeLayout mainGroup = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                    if (mainGroup != null) {
                        id = ResourceIds.random_change_group;
                        View randomChangeView = ViewFinder.findChildViewById(id, view);
                        if (randomChangeView != null) {
                            FormComponents randomChangeGroup = FormComponents.bind(randomChangeView);
                            id = ResourceIds.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                            if (recyclerView != null) {
                                id = ResourceIds.root_view;
                                if ((ScrollView) ViewFinder.findChildViewById(id, view) != null) {
                                    id = ResourceIds.tips;
                                    AppCompatTextView tips = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
                                    if (tips != null) {
                                        id = ResourceIds.topAppBar;
                                        if ((MaterialToolbar) ViewFinder.findChildViewById(id, view) != null) {
                                            RelativeLayout insetsRoot;
                                            binding = new ParsedContent(insetsRoot = (RelativeLayout) view, emptySpace,
                                                    frequencyGroup, mainGroup, randomChangeGroup, recyclerView, tips);
                                            setContentView(insetsRoot);
                                            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
                                            if (supportActionBar != null) {
                                                supportActionBar.show();
                                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                // Color.RED is used only if colorSurface cannot be
                                                // resolved from the theme.
                                                supportActionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.resolveColor(this, AttrIds.colorSurface, Color.RED)));
                                            }
                                            TextView viewTips = (AppCompatTextView) this.binding.tips;
                                            String string1 = getString(StringResourceIds.lec_long_press_to_change_order);
                                            Locale.getDefault();
                                            viewTips.setText("* " + string1);
                                            mRecycleView = (RecyclerView) this.binding.recyclerView;
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                                            // A drag starts only after a 750 ms long press, not
                                            // from movement alone. The effect values set here are
                                            // a 250 ms duration, alpha 0.8, scale 1.3 and rotation
                                            // 15.
                                            dragSorter = new DragDropManager();
                                            dragSorter.shadowDrawable = (NinePatchDrawable) getDrawable(DrawableIds2.material_shadow_z3);
                                            // This local variable refers to the same manager that
                                            // the field holds.
                                            DragDropManager dragSorter = this.dragSorter;
                                            dragSorter.initiateOnLongPress = true;
                                            dragSorter.initiateOnMove = false;
                                            dragSorter.longPressTimeout = 750;
                                            DragEffects dragEffect = dragSorter.effects;
                                            dragEffect.durationMillis = 250;
                                            dragEffect.alpha = 0.8F;
                                            dragEffect.scale = 1.3F;
                                            dragEffect.rotation = 15.0F;
                                            var iconList = FeatureSettings.getInstance().getIconKeyList();
                                            // Without premium only three icons are kept; the fourth slot becomes an add placeholder
                                            if (!isPremium() && iconList.size() >= 4) {
                                                // For example, six stored icons are cut to four, and
                                                // then the fourth becomes the placeholder. A list of
                                                // exactly three icons gets no placeholder.
                                                while (iconList.size() > 4) {
                                                    iconList.remove(iconList.size() - 1);
                                                }
                                                iconList.set(3, new ButtonIcon(-1));
                                            }
                                            // Custom icons (sourceType 102) are kept only when
                                            // their file exists, and all other icons are kept as
                                            // they are. This filter runs after the premium trim,
                                            // so the final list can hold fewer entries than were
                                            // stored.
                                            ArrayList freeIconList = new ArrayList();
                                            int i = 0;
                                            while (true) {
                                                if (i >= iconList.size()) {
                                                    break;
                                                }
                                                ButtonIcon currentIcon = (ButtonIcon) iconList.get(i);
                                                if (currentIcon.sourceType == 102) {
                                                    String iconPath = AppHelper.getCustomIconPath(currentIcon.key, this);
                                                    if (new java.io.File(iconPath).exists()) {
                                                        freeIconList.add(currentIcon);
                                                    }
                                                } else {
                                                    freeIconList.add(currentIcon);
                                                }
                                                ++i;
                                            }
                                            mAdapter = new DraggableIconAdapter(this, freeIconList);
                                            // The drag manager wraps mAdapter, and the
                                            // RecyclerView is given the wrapped adapter.
                                            // attachRecyclerView runs only after the layout
                                            // manager, adapter and animator are set.
                                            mDragDropAdapter = dragSorter.createWrappedAdapter(mAdapter);
                                            DragItemAnimator defaultItemAnimator = new DragItemAnimator();
                                            RecyclerView viewRecycleView = mRecycleView;
                                            viewRecycleView.setLayoutManager(linearLayoutManager);
                                            mRecycleView.setAdapter(mDragDropAdapter);
                                            mRecycleView.setItemAnimator(defaultItemAnimator);
                                            dragSorter.attachRecyclerView(mRecycleView);
                                            // The loop bound 11 equals the length of
                                            // INTERVAL_OPTIONS_MS, so each option gets exactly one
                                            // label.
                                            for (int index = 0; index < 11; ++index) {
                                                String item = formatInterval(INTERVAL_OPTIONS_MS[index]);
                                                intervalLabels.add(item);
                                            }
                                            // These values are read after the labels are built,
                                            // because updateIntervalLabel needs the labels for its
                                            // lookup.
                                            iconChangeDuration = FeatureSettings.getInstance().store.sharedPreferences.getLong("IconChangeDuration", 60000L);
                                            randomChange = FeatureSettings.getInstance().store.sharedPreferences.getBoolean("RandomChange", false);
                                            ((ImageView) ((ItemViewBinding) this.binding.frequencyGroup).codec).setImageResource(DrawableIds2.ic_countdown_48);
                                            ((TextView) ((ItemViewBinding) this.binding.frequencyGroup).secondary).setText(StringResourceIds.lec_icon_change_interval);
                                            ((RelativeLayout) ((ItemViewBinding) this.binding.frequencyGroup).root).setOnClickListener(intervalClickListener);
                                            updateIntervalLabel();
                                            ((MySwitchButton) ((FormComponents) this.binding.randomChangeGroup).switchButton).setToggleBlocked(true);
                                            ((MySwitchButton) ((FormComponents) this.binding.randomChangeGroup).switchButton).setChecked(randomChange);
                                            ((TextView) ((FormComponents) this.binding.randomChangeGroup).title).setText(StringResourceIds.lec_random_change_icon);
                                            ((ImageView) ((FormComponents) this.binding.randomChangeGroup).icon).setImageResource(DrawableIds2.ic_random_24);
                                            ((RelativeLayout) ((FormComponents) this.binding.randomChangeGroup).root).setOnClickListener(randomChangeListener);
                                            // The receiver listens for the user-icon-removed
                                            // action on the manager returned by
                                            // ViewBindingHolder.getBroadcastManager. onDestroy
                                            // unregisters it through that same call.
                                            IntentFilter intentFilter = new IntentFilter();
                                            intentFilter.addAction("com.obvania.base.action.NOTIFY_USER_ICON_REMOVED");
                                            ViewBindingHolder.getBroadcastManager(this).registerReceiver(iconRemovedReceiver, intentFilter);
                                            var rootView = (RelativeLayout) binding.root;
                                            var insetsAction = new ActionListener(14);
                                            WeakHashMap viewMap = ViewRegistry.viewMap;
                                            WindowInsetsHelper.setOnApplyWindowInsetsListener(rootView, insetsAction);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. In that case no content view is set and the receiver
        // is never registered.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final String getScreenName() {
        return "MultipleIcons";
    }

    /**
     * The drag manager is released before the RecyclerView loses its animator and adapter.
     * Observers are then detached from the wrapped adapter, and the icon list is cleared last.
     * Each field is set to null so that a repeated call skips that step.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ViewBindingHolder.getBroadcastManager(this).unregisterReceiver(iconRemovedReceiver);
        if (dragSorter != null) {
            dragSorter.release();
            dragSorter = null;
        }
        if (mRecycleView != null) {
            mRecycleView.setItemAnimator(null);
            mRecycleView.setAdapter(null);
            mRecycleView = null;
        }
        if (mDragDropAdapter != null) {
            AndroidUtils.detachAdapterObservers(mDragDropAdapter);
            mDragDropAdapter = null;
        }
        if (mAdapter != null) {
            mAdapter.icons.clear();
            mAdapter = null;
        }
    }
}
