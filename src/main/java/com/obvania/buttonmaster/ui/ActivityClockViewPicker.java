/*
 * Shows a picker screen in which each of nine clock styles appears as a live preview fragment
 * inside its own tappable group. onCreate inflates the layout, checks that every required frame,
 * group, radio box, scroll view and toolbar exists, and stores the root and group layouts in
 * mRootBinding. It then reads the requested type from the launching intent and sets up the action
 * bar. Next it places one fragment per frame through addFragment and attaches a click listener to
 * each group. It also hides the radio boxes and installs a window-insets listener. The lazily
 * supplied title and content container feed getScreenName and getPromoContainer, and up navigation
 * is routed to back handling.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvania.buttonmaster.ui.widget.CustomRadioBox;

import java.util.WeakHashMap;

import unnamed.AdController;
import unnamed.AnalogClockFragment;
import unnamed.AttrIds;
import unnamed.ClockClickListener;
import unnamed.ClockPickerProvider;
import unnamed.ClockViewFragment;
import unnamed.ColorClockFragment;
import unnamed.DigitalClockFragment;
import unnamed.FlipClockFragment;
import unnamed.InsetsListener;
import unnamed.LayoutRes;
import unnamed.LogEventBuilder;
import unnamed.Logger2;
import unnamed.ReceiveContentCompat;
import unnamed.ResourceIds;
import unnamed.SafeLazy;
import unnamed.SimpleClockFragment;
import unnamed.ClockTypeFragment;
import unnamed.ThemeColors;
import unnamed.ViewFinder;
import unnamed.WordClockFragment;

/**
 * Concrete screen built on BaseActivity; the overrides below supply what the base class asks for,
 * while the screen's own state is only clockType and mRootBinding, both set during onCreate.
 */
public final class ActivityClockViewPicker extends BaseActivity {

    /**
     * Passed to setResult when the screen is opened with type 2; its value 0 equals
     * Activity.RESULT_CANCELED, so a caller waiting for a result reads it as cancelled.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in onCreate only after every required view is found, so it stays null if a view is
     * missing and onCreate returns early after logging.
     */
    public LogEventBuilder mRootBinding;

    /**
     * Defaults to 1, the type that shows all nine groups; onCreate overwrites it from the intent's
     * "type" extra, which also falls back to 1 when absent.
     */
    public int clockType = 1;
    /**
     * Read through getValue by getScreenName, which casts the value to String, so provider index 0
     * must yield a String or that cast fails.
     */
    public final SafeLazy title = new SafeLazy(new ClockPickerProvider(this, 0));
    /**
     * Read through getValue by getPromoContainer, which casts the value to ViewGroup, so provider
     * index 1 must yield a ViewGroup.
     */
    public final SafeLazy contentContainer = new SafeLazy(new ClockPickerProvider(this, 1));

    /**
     * Constant answer for this screen; nothing read from the intent or the layout changes it.
     */
    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    /**
     * A new transaction is committed on every call, so each fragment is placed by its own transaction.
     * Callers pass the id of one of the clock_fragment frames checked in onCreate.
     */
    public final void addFragment(Fragment fragment, int containerViewId) {
        // Uses the support fragment manager, so the fragments are androidx fragments owned by this
        // activity and recreated with it.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in that container, so calling this twice
        // with the same id leaves only the second fragment; passing no tag means the fragment can
        // later be found by container id, not by tag.
        transaction.replace(containerViewId, fragment, null);
        // commit is asynchronous, so the fragment's view appears only when the manager runs
        // pending transactions; committing after the activity state has been saved throws
        // IllegalStateException, which is why this is called from onCreate.
        transaction.commit();
    }

    /**
     * Value 8 is View.GONE, so the boxes give up their layout space instead of just turning
     * invisible. The casts rely on findViewById finding each box, so this must run after
     * setContentView or the calls fail with a NullPointerException.
     */
    public final void hideRadioBoxes() {
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_1)).setVisibility(8);
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_2)).setVisibility(8);
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_3)).setVisibility(8);
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_4)).setVisibility(8);
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_5)).setVisibility(8);
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_6)).setVisibility(8);
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_7)).setVisibility(8);
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_8)).setVisibility(8);
        ((CustomRadioBox) findViewById(ResourceIds.radioBox_9)).setVisibility(8);
    }

    /**
     * Builds a new AdController on every call; nothing is cached in a field, so each caller gets
     * its own instance.
     */
    @Override
    public final AdController getBannerAdConfig() {
        return new AdController();
    }

    /**
     * Returns the view supplied by contentContainer; the cast to ViewGroup means the provider's
     * value must be a ViewGroup.
     */
    @Override
    public final ViewGroup getPromoContainer() {
        return (ViewGroup) contentContainer.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The base class runs its own setup before any views are inflated or fragments added here.
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, so the root is not yet in the window;
        // setContentView below attaches it once every check passes.
        View inflate = getLayoutInflater().inflate(LayoutRes.act_clockview_picker, null, false);
        // Every required view must be present before the binding is built
        int clock_fragment_1 = ResourceIds.clock_fragment_1;
        // clock_fragment_1 is reused to hold whichever id is being checked, so when a lookup
        // returns null the variable still names that view. For example, if clock_group_3 is absent
        // the chain stops there and the log at the end names clock_group_3.
        if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
            clock_fragment_1 = ResourceIds.clock_fragment_2;
            if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                clock_fragment_1 = ResourceIds.clock_fragment_3;
                if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                    clock_fragment_1 = ResourceIds.clock_fragment_4;
                    if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                        clock_fragment_1 = ResourceIds.clock_fragment_5;
                        if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                            clock_fragment_1 = ResourceIds.clock_fragment_6;
                            if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                clock_fragment_1 = ResourceIds.clock_fragment_7;
                                if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                    clock_fragment_1 = ResourceIds.clock_fragment_8;
                                    if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                        clock_fragment_1 = ResourceIds.clock_fragment_9;
                                        if (((FrameLayout) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                            clock_fragment_1 = ResourceIds.clock_group_1;
                                            // The group layouts found from here on are kept in
                                            // locals because they are later handed to the
                                            // LogEventBuilder constructor, while the frames above
                                            // are only checked for presence.
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                            if (relativeLayout != null) {
                                                clock_fragment_1 = ResourceIds.clock_group_2;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                if (relativeLayout2 != null) {
                                                    clock_fragment_1 = ResourceIds.clock_group_3;
                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                    if (relativeLayout3 != null) {
                                                        clock_fragment_1 = ResourceIds.clock_group_4;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                        if (relativeLayout4 != null) {
                                                            clock_fragment_1 = ResourceIds.clock_group_5;
                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                            if (relativeLayout5 != null) {
                                                                clock_fragment_1 = ResourceIds.clock_group_6;
                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                                if (relativeLayout6 != null) {
                                                                    clock_fragment_1 = ResourceIds.clock_group_7;
                                                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                                    if (relativeLayout7 != null) {
                                                                        clock_fragment_1 = ResourceIds.clock_group_8;
                                                                        RelativeLayout relativeLayout8 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                                        if (relativeLayout8 != null) {
                                                                            clock_fragment_1 = ResourceIds.clock_group_9;
                                                                            RelativeLayout relativeLayout9 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                                            if (relativeLayout9 != null) {
                                                                                clock_fragment_1 = ResourceIds.luna_group;
                                                                                RelativeLayout relativeLayout10 = (RelativeLayout) ViewFinder.find(clock_fragment_1, inflate);
                                                                                if (relativeLayout10 != null) {
                                                                                    // Radio boxes, the NestedScrollView and the toolbar
                                                                                    // are checked for presence only; none of them is
                                                                                    // stored in the binding.
                                                                                    clock_fragment_1 = ResourceIds.radioBox_1;
                                                                                    if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                        clock_fragment_1 = ResourceIds.radioBox_2;
                                                                                        if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                            clock_fragment_1 = ResourceIds.radioBox_3;
                                                                                            if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                clock_fragment_1 = ResourceIds.radioBox_4;
                                                                                                if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                    clock_fragment_1 = ResourceIds.radioBox_5;
                                                                                                    if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                        clock_fragment_1 = ResourceIds.radioBox_6;
                                                                                                        if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                            clock_fragment_1 = ResourceIds.radioBox_7;
                                                                                                            if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                                clock_fragment_1 = ResourceIds.radioBox_8;
                                                                                                                if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                                    clock_fragment_1 = ResourceIds.radioBox_9;
                                                                                                                    if (((CustomRadioBox) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                                        clock_fragment_1 = ResourceIds.recycler_view;
                                                                                                                        if (((NestedScrollView) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                                            clock_fragment_1 = ResourceIds.topAppBar;
                                                                                                                            if (((MaterialToolbar) ViewFinder.find(clock_fragment_1, inflate)) != null) {
                                                                                                                                // The layout's root must be a RelativeLayout, or
                                                                                                                                // this cast throws ClassCastException after all the
                                                                                                                                // child checks have passed.
                                                                                                                                RelativeLayout relativeLayout11 = (RelativeLayout) inflate;
                                                                                                                                // The binding receives the root followed by
                                                                                                                                // clock_group_1 through clock_group_9 and luna_group
                                                                                                                                // in that order; reordering these arguments would
                                                                                                                                // change which layout each binding slot holds.
                                                                                                                                this.mRootBinding = new LogEventBuilder(relativeLayout11, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10);
                                                                                                                                // From here on findViewById searches this inflated
                                                                                                                                // tree, which is why the later findViewById calls
                                                                                                                                // and hideRadioBoxes must come after this line.
                                                                                                                                setContentView(relativeLayout11);
                                                                                                                                Intent intent = getIntent();
                                                                                                                                if (intent != null) {
                                                                                                                                    // A missing extra gives 1. With type 1 all nine
                                                                                                                                    // groups are filled; any other value, such as 2,
                                                                                                                                    // hides groups 1 and 4 and leaves frames 1 and 4
                                                                                                                                    // without fragments.
                                                                                                                                    this.clockType = intent.getIntExtra("type", 1);
                                                                                                                                    intent.getIntExtra("theme", 6);
                                                                                                                                }
                                                                                                                                // The action bar can be null when the theme or base
                                                                                                                                // class supplies none, so each use below is guarded
                                                                                                                                // separately.
                                                                                                                                androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
                                                                                                                                if (supportActionBar != null) {
                                                                                                                                    // Shows the up arrow; tapping it calls
                                                                                                                                    // onSupportNavigateUp, which turns it into a back
                                                                                                                                    // action.
                                                                                                                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                                }
                                                                                                                                if (supportActionBar != null) {
                                                                                                                                    supportActionBar.show();
                                                                                                                                }
                                                                                                                                if (supportActionBar != null) {
                                                                                                                                    // The colour resolved for the theme's colorSurface
                                                                                                                                    // attribute becomes a solid drawable for the bar
                                                                                                                                    // background, so the bar follows the active theme's
                                                                                                                                    // surface colour.
                                                                                                                                    int resolveColor = ThemeColors.resolveColor(this, AttrIds.colorSurface, -65536);
                                                                                                                                    supportActionBar.setBackgroundDrawable(new ColorDrawable(resolveColor));
                                                                                                                                }
                                                                                                                                // Type 1 only: frame 1 gets a SimpleClockFragment
                                                                                                                                // and its group becomes tappable.
                                                                                                                                if (this.clockType == 1) {
                                                                                                                                    addFragment(new SimpleClockFragment(), ResourceIds.clock_fragment_1);
                                                                                                                                    // Each group gets a ClockClickListener built with
                                                                                                                                    // its own integer, and the integers do not follow
                                                                                                                                    // the group numbers: groups 1, 4, 2, 3, 5, 6, 7, 8,
                                                                                                                                    // 9 get 2, 3, 4, 5, 6, 7, 8, 0, 1. Any change to a
                                                                                                                                    // group must keep this mapping.
                                                                                                                                    findViewById(ResourceIds.clock_group_1).setOnClickListener(new ClockClickListener(this, 2));
                                                                                                                                }
                                                                                                                                // Same type test as above; the else branch hides
                                                                                                                                // groups 1 and 4 with View.GONE, so for type 2 the
                                                                                                                                // screen shows the remaining seven groups.
                                                                                                                                if (this.clockType == 1) {
                                                                                                                                    addFragment(new ClockViewFragment(), ResourceIds.clock_fragment_4);
                                                                                                                                    findViewById(ResourceIds.clock_group_4).setOnClickListener(new ClockClickListener(this, 3));
                                                                                                                                } else {
                                                                                                                                    findViewById(ResourceIds.clock_group_1).setVisibility(8);
                                                                                                                                    findViewById(ResourceIds.clock_group_4).setVisibility(8);
                                                                                                                                }
                                                                                                                                int clock_fragment_2 = ResourceIds.clock_fragment_2;
                                                                                                                                // The same fragment class fills frames 2 and 3; the
                                                                                                                                // two instances differ only in the "type" argument,
                                                                                                                                // 1 here and 2 below.
                                                                                                                                ClockTypeFragment clockTypeFragment = new ClockTypeFragment();
                                                                                                                                Bundle bundle2 = new Bundle();
                                                                                                                                bundle2.putInt("type", 1);
                                                                                                                                // Arguments are attached before the transaction is
                                                                                                                                // committed, so they are in place when the fragment
                                                                                                                                // is created and are kept by the fragment manager if
                                                                                                                                // the activity is recreated.
                                                                                                                                clockTypeFragment.setArguments(bundle2);
                                                                                                                                addFragment(clockTypeFragment, clock_fragment_2);
                                                                                                                                findViewById(ResourceIds.clock_group_2).setOnClickListener(new ClockClickListener(this, 4));
                                                                                                                                int clock_fragment_3 = ResourceIds.clock_fragment_3;
                                                                                                                                ClockTypeFragment clockTypeFragment2 = new ClockTypeFragment();
                                                                                                                                Bundle bundle3 = new Bundle();
                                                                                                                                bundle3.putInt("type", 2);
                                                                                                                                clockTypeFragment2.setArguments(bundle3);
                                                                                                                                addFragment(clockTypeFragment2, clock_fragment_3);
                                                                                                                                findViewById(ResourceIds.clock_group_3).setOnClickListener(new ClockClickListener(this, 5));
                                                                                                                                // From here frames 5 to 9 are filled regardless of
                                                                                                                                // clockType, each with a different fragment class,
                                                                                                                                // and each group gets its listener right after its
                                                                                                                                // fragment.
                                                                                                                                addFragment(new ColorClockFragment(), ResourceIds.clock_fragment_5);
                                                                                                                                findViewById(ResourceIds.clock_group_5).setOnClickListener(new ClockClickListener(this, 6));
                                                                                                                                addFragment(new DigitalClockFragment(), ResourceIds.clock_fragment_6);
                                                                                                                                findViewById(ResourceIds.clock_group_6).setOnClickListener(new ClockClickListener(this, 7));
                                                                                                                                addFragment(new FlipClockFragment(), ResourceIds.clock_fragment_7);
                                                                                                                                findViewById(ResourceIds.clock_group_7).setOnClickListener(new ClockClickListener(this, 8));
                                                                                                                                addFragment(new AnalogClockFragment(), ResourceIds.clock_fragment_8);
                                                                                                                                findViewById(ResourceIds.clock_group_8).setOnClickListener(new ClockClickListener(this, 0));
                                                                                                                                addFragment(new WordClockFragment(), ResourceIds.clock_fragment_9);
                                                                                                                                findViewById(ResourceIds.clock_group_9).setOnClickListener(new ClockClickListener(this, 1));
                                                                                                                                // Runs after every fragment is added, so the radio
                                                                                                                                // boxes are hidden for every type; it works here
                                                                                                                                // because setContentView has already attached the
                                                                                                                                // tree.
                                                                                                                                hideRadioBoxes();
                                                                                                                                LogEventBuilder logEventBuilder = this.mRootBinding;
                                                                                                                                // mRootBinding was assigned earlier in this same
                                                                                                                                // branch, so this check passes; if the field were
                                                                                                                                // null, the Kotlin helper throws an
                                                                                                                                // uninitialized-property exception naming
                                                                                                                                // "mRootBinding".
                                                                                                                                if (logEventBuilder == null) {
                                                                                                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // The binding's root is the same RelativeLayout
                                                                                                                                // passed to setContentView, so the insets listener
                                                                                                                                // lands on the screen's top view.
                                                                                                                                RelativeLayout relativeLayout12 = (RelativeLayout) logEventBuilder.root;
                                                                                                                                // The listener is built with 12, and ViewCompat
                                                                                                                                // forwards each window-insets dispatch on the root
                                                                                                                                // to it, including on older platform versions.
                                                                                                                                InsetsListener insetsListener = new InsetsListener(12);
                                                                                                                                WeakHashMap weakHashMap = ReceiveContentCompat.tags;
                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(relativeLayout12, insetsListener);
                                                                                                                                // Only type 2 sets a result, with DEFAULT_CODE and
                                                                                                                                // an empty intent; other types leave the result
                                                                                                                                // untouched, so the caller sees the default
                                                                                                                                // cancelled result with no data.
                                                                                                                                if (this.clockType == 2) {
                                                                                                                                    setResult(DEFAULT_CODE, new Intent());
                                                                                                                                    return;
                                                                                                                                }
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the log. onCreate then returns without setContentView, so the screen
        // shows no layout and mRootBinding stays null.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(clock_fragment_1)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // API 33 and above send the tap through the OnBackPressedDispatcher, where onBackPressed
        // is deprecated; older versions call onBackPressed directly. Both paths return true to
        // report that up navigation was handled.
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        onBackPressed();
        return true;
    }

    @Override
    public final String getScreenName() {
        // The screen name is title's value cast to String, so provider index 0 must yield a
        // String.
        return (String) title.getValue();
    }
}
