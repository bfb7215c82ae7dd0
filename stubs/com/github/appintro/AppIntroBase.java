// Stand-in for AppIntro's AppIntroBase (com.github.appintro), which is not served here: an activity
// showing slide fragments in a pager, with skip, next and done buttons and a dot indicator. The
// subclass gives the layout (getLayoutId), which holds the views under the ids view_pager, next,
// done, skip, back, indicator_container and bottom_separator. Only the members the app calls.
package com.github.appintro;

import android.animation.ArgbEvaluator;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.appintro.internal.AppIntroViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an intro activity whose pager shows the slide fragments added with addSlide, and whose
 * next, done, skip and back buttons, dot indicator and separator are found by id name in the app's
 * package, so a view the layout lacks is null and is skipped. Each page change goes through
 * dispatchPageSelected: the old slide is deselected, the new one selected, and then the buttons
 * and dots are redrawn. The dots are built here as small round drawables, one for each slide. The
 * back button is never shown.
 */
public abstract class AppIntroBase extends AppCompatActivity {

    private final List<Fragment> fragments = new ArrayList<>();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    private ViewPager pager;
    private SlidesAdapter adapter;
    private View nextButton;
    private View doneButton;
    private View skipButton;
    private View backButton;
    private ViewGroup indicatorContainer;
    private View separator;

    private int currentPosition = -1;
    private boolean skipButtonEnabled = true;
    private boolean indicatorEnabled = true;
    private boolean colorTransitionsEnabled;
    private boolean systemBackButtonLocked;
    private int selectedIndicatorColor = 0xFFFFFFFF;
    private int unselectedIndicatorColor = 0x80FFFFFF;

    /** The layout holding the pager and the bottom bar. */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        pager = (ViewPager) findViewById(idOf("view_pager"));
        nextButton = findViewById(idOf("next"));
        doneButton = findViewById(idOf("done"));
        skipButton = findViewById(idOf("skip"));
        backButton = findViewById(idOf("back"));
        indicatorContainer = (ViewGroup) findViewById(idOf("indicator_container"));
        separator = findViewById(idOf("bottom_separator"));

        adapter = new SlidesAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PageListener());
        if (nextButton != null) {
            nextButton.setOnClickListener(v -> {
                if (isPolicyRespected(getCurrentSlide())) goToNextSlide();
            });
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(v -> {
                Fragment current = getCurrentSlide();
                if (isPolicyRespected(current)) {
                    onDonePressed(current);
                }
            });
        }
        if (skipButton != null) {
            skipButton.setOnClickListener(v -> onSkipPressed(getCurrentSlide()));
        }
        if (backButton != null) {
            backButton.setOnClickListener(v -> goToPreviousSlide());
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A locked back button keeps the user in the intro; otherwise back goes to the
                // previous slide, and from the first slide leaves the activity.
                if (systemBackButtonLocked) {
                    return;
                }
                if (pager.getCurrentItem() > 0) {
                    goToPreviousSlide();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The slides are all added by now: show the first page's state.
        if (currentPosition < 0 && !fragments.isEmpty()) {
            dispatchPageSelected(pager.getCurrentItem());
        }
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    public void addSlide(Fragment fragment) {
        fragments.add(fragment);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateIndicator();
        }
    }

    public Fragment getCurrentSlide() {
        int position = pager.getCurrentItem();
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    /** Moves on with no slide policy check (the next button checks it): the app's own calls advance a held slide. */
    public void goToNextSlide() {
        Fragment current = getCurrentSlide();
        int next = pager.getCurrentItem() + 1;
        if (next < fragments.size()) {
            pager.setCurrentItem(next, true);
        } else {
            onDonePressed(current);
        }
    }

    public void goToPreviousSlide() {
        int previous = pager.getCurrentItem() - 1;
        if (previous >= 0) {
            pager.setCurrentItem(previous, true);
        }
    }

    private boolean isPolicyRespected(Fragment fragment) {
        if (fragment instanceof SlidePolicy) {
            SlidePolicy policy = (SlidePolicy) fragment;
            if (!policy.isPolicyRespected()) {
                policy.onUserIllegallyRequestedNextPage();
                return false;
            }
        }
        return true;
    }

    /** Called when done is pressed on the last slide. */
    protected void onDonePressed(Fragment currentFragment) {
    }

    /** Called when skip is pressed. */
    protected void onSkipPressed(Fragment currentFragment) {
    }

    /** Called each time a slide becomes the current one. */
    protected void onPageSelected(int position) {
    }

    private void dispatchPageSelected(int position) {
        if (currentPosition >= 0 && currentPosition < fragments.size()
                && fragments.get(currentPosition) instanceof SlideSelectionListener) {
            ((SlideSelectionListener) fragments.get(currentPosition)).onSlideDeselected();
        }
        currentPosition = position;
        if (position < fragments.size() && fragments.get(position) instanceof SlideSelectionListener) {
            ((SlideSelectionListener) fragments.get(position)).onSlideSelected();
        }
        updateButtons();
        updateIndicator();
        onPageSelected(position);
    }

    private void updateButtons() {
        boolean last = pager.getCurrentItem() == fragments.size() - 1;
        setVisible(nextButton, !last);
        setVisible(doneButton, last);
        setVisible(skipButton, skipButtonEnabled && !last);
        setVisible(backButton, false);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** One dot a slide, the current one in the selected colour. */
    private void updateIndicator() {
        if (indicatorContainer == null) {
            return;
        }
        indicatorContainer.setVisibility(indicatorEnabled ? View.VISIBLE : View.INVISIBLE);
        indicatorContainer.removeAllViews();
        LinearLayout dots = new LinearLayout(this);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        int current = pager.getCurrentItem();
        for (int i = 0; i < fragments.size(); i++) {
            ImageView dot = new ImageView(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? selectedIndicatorColor : unselectedIndicatorColor);
            shape.setSize(size, size);
            dot.setImageDrawable(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        indicatorContainer.addView(dots, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int backgroundColorOf(Fragment fragment) {
        if (fragment instanceof SlideBackgroundColorHolder) {
            SlideBackgroundColorHolder holder = (SlideBackgroundColorHolder) fragment;
            if (holder.getDefaultBackgroundColorRes() != 0) {
                return getColor(holder.getDefaultBackgroundColorRes());
            }
            return holder.getDefaultBackgroundColor();
        }
        return 0;
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButtonEnabled = enabled;
        if (pager != null) {
            updateButtons();
        }
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        if (indicatorContainer != null) {
            indicatorContainer.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setIndicatorColor(int selectedColor, int unselectedColor) {
        selectedIndicatorColor = selectedColor;
        unselectedIndicatorColor = unselectedColor;
        updateIndicator();
    }

    public void setSeparatorColor(int color) {
        if (separator != null) {
            separator.setBackgroundColor(color);
        }
    }

    public void setNextArrowColor(int color) {
        if (nextButton instanceof ImageView) {
            ((ImageView) nextButton).setImageTintList(ColorStateList.valueOf(color));
        }
    }

    public void setColorSkipButton(int color) {
        if (skipButton instanceof TextView) {
            ((TextView) skipButton).setTextColor(color);
        }
    }

    public void setColorDoneText(int color) {
        if (doneButton instanceof TextView) {
            ((TextView) doneButton).setTextColor(color);
        }
    }

    public void setDoneText(int textRes) {
        if (doneButton instanceof TextView) {
            ((TextView) doneButton).setText(textRes);
        }
    }

    public void setSkipText(int textRes) {
        if (skipButton instanceof TextView) {
            ((TextView) skipButton).setText(textRes);
        }
    }

    public void setColorTransitionsEnabled(boolean enabled) {
        colorTransitionsEnabled = enabled;
    }

    public void setSystemBackButtonLocked(boolean locked) {
        systemBackButtonLocked = locked;
    }

    public void setSwipeLock(boolean locked) {
        if (pager instanceof AppIntroViewPager) {
            ((AppIntroViewPager) pager).setSwipeLocked(locked);
        }
    }

    /** Hides the status and navigation bars; a swipe from the edge shows them for a while. */
    public void setImmersiveMode() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void setCustomTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
    }

    private final class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Blends the leaving slide's colour into the arriving one's, on both slides.
            if (!colorTransitionsEnabled || position + 1 >= fragments.size()) {
                return;
            }
            Fragment from = fragments.get(position);
            Fragment to = fragments.get(position + 1);
            if (from instanceof SlideBackgroundColorHolder && to instanceof SlideBackgroundColorHolder
                    && from.isAdded() && to.isAdded() && from.getView() != null && to.getView() != null) {
                int color = (Integer) argbEvaluator.evaluate(positionOffset, backgroundColorOf(from), backgroundColorOf(to));
                ((SlideBackgroundColorHolder) from).setBackgroundColor(color);
                ((SlideBackgroundColorHolder) to).setBackgroundColor(color);
            }
        }

        @Override
        public void onPageSelected(int position) {
            dispatchPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private final class SlidesAdapter extends FragmentPagerAdapter {
        SlidesAdapter(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
