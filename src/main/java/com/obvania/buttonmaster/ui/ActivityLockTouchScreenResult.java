/*
 * Shows the result of a touch-lock session. onCreate reads the session length in milliseconds and
 * the blocked-touch count from the launching Intent, then inflates the layout and confirms that
 * every required view exists before it builds the AdConfigStore binding. The duration becomes a
 * plural string in hours, minutes or seconds, the count becomes a plural "times" string, and
 * buildHighlightedText enlarges and colours the digits in both. When one of two video app packages
 * is installed and the playback-fix setting is off, an extra group with a switch is shown. The
 * options menu opens the touch-lock settings screen.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.app.ActionBar;
import unnamed.LayoutRes;
import unnamed.ActionListener;
import unnamed.AdConfigStore;
import unnamed.AppHelper;
import unnamed.AttrIds;
import unnamed.FeatureSettings;
import unnamed.Logger2;
import unnamed.LayoutIds;
import unnamed.MenuIds;
import unnamed.PluralRes;
import unnamed.ClickListener;
import unnamed.ReceiveContentCompat;
import unnamed.ResourceIds;
import unnamed.ThemeColors;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHelper;

public class ActivityLockTouchScreenResult extends BaseActivity {
    static {
        DEFAULT_FLAGS = 0;
    }
    public static final int DEFAULT_FLAGS;

    /**
     * Digit runs in the text are coloured with the theme's primary colour and drawn at 26dp. For
     * "12 minutes", "12" is styled. Each match gets its own copies of the two spans.
     */
    public final SpannableStringBuilder buildHighlightedText(String rawText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(rawText);
        // \d+ matches maximal digit runs, so "1 h 30 min" produces two separately styled runs, "1"
        // and "30".
        Matcher matcher = Pattern.compile("\\d+").matcher(rawText);
        // -65536 is 0xFFFF0000, opaque red, and is passed together with the colorPrimary
        // attribute.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeColors.resolveColor(this, AttrIds.colorPrimary, -65536));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(26, true);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a run is not
            // styled. Setting the same span object a second time would move it rather than add it,
            // which is why each run gets new copies.
            builder.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), start, end, 33);
            builder.setSpan(new AbsoluteSizeSpan(sizeSpan.getSize(), sizeSpan.getDip()), start, end, 33);
        }
        return builder;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras default to 0, which makes the screen show 1 second and a zero count.
        long duration = intent.getLongExtra("duration", 0L);
        // The count arrives as a long and is narrowed to int for the plural lookup.
        int blockTouchCount = (int) intent.getLongExtra("blockTouchCount", 0L);
        View root = getLayoutInflater().inflate(LayoutRes.act_lock_touch_screen_res, null, false);
        AdConfigStore viewBinding = null;
        // missingId always holds the id being looked up, so the failure message below names the
        // first view that was missing.
        int missingId = ResourceIds.anti_touches;
        AppCompatTextView antiTouches = (AppCompatTextView) ViewFinder.findById(missingId, root);
        if (antiTouches != null) {
            missingId = ResourceIds.anti_touches_label;
            AppCompatTextView antiTouchLabel = (AppCompatTextView) ViewFinder.findById(missingId, root);
            if (antiTouchLabel != null) {
                missingId = ResourceIds.checkbox;
                MySwitchButton checkbox = (MySwitchButton) ViewFinder.findById(missingId, root);
                if (checkbox != null) {
                    missingId = ResourceIds.duration;
                    AppCompatTextView duration1 = (AppCompatTextView) ViewFinder.findById(missingId, root);
                    if (duration1 != null) {
                        missingId = ResourceIds.duration_label;
                        AppCompatTextView durationLabel = (AppCompatTextView) ViewFinder.findById(missingId, root);
                        if (durationLabel != null) {
                            missingId = ResourceIds.fix_video_stop_playing;
                            RelativeLayout noteButton = (RelativeLayout) ViewFinder.findById(missingId, root);
                            if (noteButton != null) {
                                missingId = ResourceIds.luna_group;
                                RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findById(missingId, root);
                                if (lunaGroup != null) {
                                    missingId = ResourceIds.result_group;
                                    LinearLayout resultGroup = (LinearLayout) ViewFinder.findById(missingId, root);
                                    if (resultGroup != null) {
                                        missingId = ResourceIds.scroll_view;
                                        ScrollView scroll = (ScrollView) ViewFinder.findById(missingId, root);
                                        if (scroll != null) {
                                            missingId = ResourceIds.support_netflix_msg;
                                            TextView netflixText = (TextView) ViewFinder.findById(missingId, root);
                                            if (netflixText != null) {
                                                missingId = ResourceIds.topAppBar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findById(missingId, root);
                                                if (toolbar != null) {
                                                    missingId = ResourceIds.unblock_button;
                                                    ImageView unblockButton = (ImageView) ViewFinder.findById(missingId, root);
                                                    if (unblockButton != null) {
                                                        missingId = ResourceIds.unblock_button_msg;
                                                        TextView unblockButtonMsg = (TextView) ViewFinder.findById(missingId, root);
                                                        if (unblockButtonMsg != null) {
                                                            // Only six of the checked views are passed to the
                                                            // binding. Later code uses fourth for the duration
                                                            // text, second for the count text, third as the
                                                            // switch and fifth as the extra group.
                                                            viewBinding = new AdConfigStore((RelativeLayout) root, antiTouches, checkbox, duration1, noteButton, lunaGroup);
                                                            this.binding = viewBinding;
                                                            setContentView((RelativeLayout) root);
                                                            ActionBar actionBar = getSupportActionBar();
                                                            if (actionBar != null) {
                                                                actionBar.setHomeButtonEnabled(true);
                                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                            }
                                                            // An empty title leaves the action bar with no text.
                                                            setTitle("");
                                                            // The first int argument picks the plural form and
                                                            // the second fills in the number, both using integer
                                                            // division. For example, 5,400,000 ms gives 1 hour
                                                            // (the half hour is dropped). Exactly 3,600,000 ms
                                                            // is not greater than the hour limit, so it shows as
                                                            // 60 minutes. 90,000 ms gives 1 minute, exactly
                                                            // 60,000 ms gives 60 seconds, and 500 ms is raised
                                                            // to 1 second.
                                                            String format = duration > 3600000L ? getResources().getQuantityString(PluralRes.duration_hours, (int) (duration / 3600000L), (int) (duration / 3600000L)) : duration > 60000L ? getResources().getQuantityString(PluralRes.duration_minutes, (int) (duration / 60000L), (int) (duration / 60000L)) : duration < 1000 ? getResources().getQuantityString(PluralRes.duration_seconds, (int) (1000 / 1000), (int) (1000 / 1000)) : getResources().getQuantityString(PluralRes.duration_seconds, (int) (duration / 1000), (int) (duration / 1000));
                                                            ((AppCompatTextView) this.binding.fourth).setText(buildHighlightedText(format));
                                                            ((AppCompatTextView) this.binding.second).setText(buildHighlightedText(getResources().getQuantityString(PluralRes.times, blockTouchCount, blockTouchCount)));
                                                            // The playback fix is only offered when a supported video app is installed
                                                            boolean hasVideoApp = false;
                                                            try {
                                                                // getLaunchIntentForPackage returns null when the
                                                                // package has no launchable activity. An exception
                                                                // is also treated as not installed.
                                                                hasVideoApp = AppHelper.appContext.getPackageManager().getLaunchIntentForPackage("com.netflix.mediaclient") != null;
                                                            } catch (Exception e2) {
                                                            }
                                                            // The second package is checked only when the first
                                                            // one was not found.
                                                            if (!hasVideoApp) {
                                                                try {
                                                                    hasVideoApp = AppHelper.appContext.getPackageManager().getLaunchIntentForPackage("com.amazon.avod.thirdpartyclient") != null;
                                                                } catch (Exception e2) {
                                                                }
                                                            }
                                                            if (hasVideoApp) {
                                                                // The group stays hidden when the fix is already on.
                                                                // When it is off, the switch is shown unchecked,
                                                                // setToggleBlocked(true) is applied, and clicks go
                                                                // to ClickListener 7.
                                                                if (!FeatureSettings.getLockTouchScreenInstance().isFixVideoPlaybackStop()) {
                                                                    ((RelativeLayout) this.binding.fifth).setVisibility(0);
                                                                    ((MySwitchButton) this.binding.third).setChecked(false);
                                                                    ((MySwitchButton) this.binding.third).setToggleBlocked(true);
                                                                    ((MySwitchButton) this.binding.third).setOnClickListener(new ClickListener(this, 7));
                                                                }
                                                            }
                                                            RelativeLayout rel = this.binding.getRoot();
                                                            ActionListener actionListener = new ActionListener(2);
                                                            WeakHashMap weakHashMap = ReceiveContentCompat.views;
                                                            WindowInsetsHelper.setOnApplyWindowInsetsListener(rel, actionListener);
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
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null. missingId still holds that
        // lookup's id, so getResourceName reports the first missing view.
        Logger2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here. Every item, including this one, is still passed
        // to the base class.
        if (item.getItemId() == ResourceIds.action_settings) {
            Intent intent = new Intent(this, ActivityLockTouchScreenSettings.class);
            // The same NEW_TASK plus CLEAR_TOP combination that ActivityLockScreenSettings.start
            // uses.
            intent.setFlags(335544320);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Stays null unless every required view was found in onCreate.
     */
    public AdConfigStore binding;

    @Override
    public final String getScreenName() {
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, which adds the "L" suffix to the
        // reported screen name.
        return getResources().getConfiguration().orientation == 2 ? "LockTouchScreenResultL" : "LockTouchScreenResult";
    }
}
