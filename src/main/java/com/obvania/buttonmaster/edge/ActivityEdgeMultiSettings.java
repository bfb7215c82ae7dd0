/*
 * Shows a settings screen for the left and right edge gestures. onCreate inflates the layout and
 * finds two gesture cards, a feature tip and a toolbar; if any of them is missing, it ends in
 * BindingErrors.fail, which names that view. bindGestureCard fills each card's icon, title and
 * subtitle, and collects any animated icon in animatables so that onStart and onStop can run and
 * pause it with the screen's visibility. setupGestureCard sets the lock badge and click handler,
 * and applyPremiumState reruns it whenever it is called. refreshFeatureState launches a coroutine
 * in the lifecycle scope on create, on resume and on each premium-state change.
 */
package com.obvania.buttonmaster.edge;

import androidx.lifecycle.Lifecycle;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.ui.BaseActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.appcompat.app.ActionBar;
import unnamed.ReceiveContentCompat;
import unnamed.ActionClickListener;
import unnamed.BidiLayoutHelper;
import unnamed.FeatureTipBinding;
import unnamed.CoroutineLauncher;
import unnamed.ActionListener;
import unnamed.DrawableIds;
import unnamed.EdgeSide;
import unnamed.BindingErrors;
import unnamed.IdRes;
import unnamed.ItemViewBinding;
import unnamed.LayoutRes;
import unnamed.LifecycleScopes;
import unnamed.StringRes;
import unnamed.SuspendDispatchLambda;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;
import unnamed.WindowInsetsHelper;

public final class ActivityEdgeMultiSettings extends BaseActivity {

    public static final int STABLE = 0;

    public final String analyticsName = "EdgeGestures";

    @Override
    public final String getScreenName() {
        return analyticsName;
    }

    /**
     * Stays null until onCreate has found all four required views, which is why applyPremiumState
     * checks it before use.
     */
    public BidiLayoutHelper layoutBinding;
    public FeatureTipBinding featureTipBinding;

    /**
     * Animated card icons collected by bindGestureCard, then started by onStart and stopped by
     * onStop. Entries are only ever added, so each call to bindGestureCard with an animated icon
     * adds one more entry.
     */
    public final ArrayList<Animatable> animatables = new ArrayList<>();

    @Override
    public final void applyPremiumState(boolean isPremium) {
        super.applyPremiumState(isPremium);
        // Only the lock badge and click listener of each card are rebuilt, not the icon or text.
        // The feature state is refreshed even when the layout is not bound yet.
        BidiLayoutHelper binding = layoutBinding;
        if (binding != null) {
            String left = getString(StringRes.lec_edge_gesture_title_left);
            setupGestureCard((ItemViewBinding) binding.cardLeft, left, EdgeSide.LEFT);
            String right = getString(StringRes.lec_edge_gesture_title_right);
            setupGestureCard((ItemViewBinding) binding.cardRight, right, EdgeSide.RIGHT);
        }
        refreshFeatureState();
    }

    public final void refreshFeatureState() {
        // Launches the suspend lambda in this activity's lifecycle scope. The two nulls and the
        // trailing 3 are passed straight to CoroutineLauncher.launch, and its returned value is
        // not kept.
        CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this),
                null,
                null,
                new SuspendDispatchLambda(this, null, 1),
                3);
    }

    /**
     * Only the left card can show the lock badge: LEFT with isPremium() false shows
     * binding.surface, while RIGHT always hides it. The new click listener carries the side and
     * gesture name, and it replaces any listener set earlier on the same card.
     */
    public final void setupGestureCard(ItemViewBinding binding, String gestureName, EdgeSide side) {
        // The left gesture is locked for non-premium users
        boolean switchFree = side == EdgeSide.LEFT
                && !isPremium();
        ((ImageView) binding.surface).setVisibility(switchFree ? View.VISIBLE : View.GONE);
        ((MaterialCardView) binding.codec).setOnClickListener(new ActionClickListener(side, this, gestureName));
    }

    /**
     * Sets the icon first and then reads it back, because only the inflated drawable shows whether
     * it is Animatable.
     */
    public final void bindGestureCard(ItemViewBinding binding, String gestureName, EdgeSide side, int drawableId) {
        ImageView iconView = (ImageView) binding.secondary;
        iconView.setImageResource(drawableId);
        Drawable drawable = iconView.getDrawable();
        if (drawable instanceof Animatable) {
            animatables.add((Animatable) drawable);
            // An icon bound while the activity is already at least STARTED is started here,
            // because onStart has already run and will not start it.
            if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                ((Animatable) drawable).start();
            }
        }
        ((TextView) binding.title).setText(gestureName);
        ((TextView) binding.muxerHolder).setVisibility(View.VISIBLE);
        // Lock state and click handling come from setupGestureCard, the same step
        // applyPremiumState repeats later.
        setupGestureCard(binding, gestureName, side);
    }

    /** A card (item_edge_gesture_card): codec the card, secondary @id/image, title @id/text1, muxerHolder @id/text2, surface @id/vip (lock). */
    private static ItemViewBinding bindCard(View card) {
        // The card view is passed both as root and as codec, so setupGestureCard's listener lands
        // on the card itself. title is assigned separately after construction. None of these
        // lookups is null-checked here.
        ItemViewBinding binding = new ItemViewBinding(card, null, null, card, card.findViewById(unnamed.ResourceIds.image), null,
                card.findViewById(unnamed.ResourceIds.text2), card.findViewById(unnamed.ResourceIds.vip), 24);
        binding.title = card.findViewById(unnamed.ResourceIds.text1);
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutRes = LayoutRes.activity_edge_multi_settings;
        // Inflated without a parent so that setContentView can take it later, once all required
        // children have been found.
        View rootView = getLayoutInflater().inflate(layoutRes, null, false);

        // viewId is reused for each lookup, so the fall-through at the end reports the id that
        // came back null. For example, a missing featureTip reports the resource name of
        // IdRes.featureTip.
        int viewId = IdRes.cardLeft;
        View cardLeftView = ViewFinder.findChildViewById(viewId, rootView);

        // Each lookup runs only after the previous one succeeded, and the method returns early
        // only when all four views are present.
        if (cardLeftView != null) {
            ItemViewBinding itemBinding = bindCard(cardLeftView);

            viewId = IdRes.cardRight;
            View cardRightView = ViewFinder.findChildViewById(viewId, rootView);

            if (cardRightView != null) {
                ItemViewBinding itemBinding2 = bindCard(cardRightView);

                viewId = IdRes.featureTip;
                View featureTipView = ViewFinder.findChildViewById(viewId, rootView);

                if (featureTipView != null) {
                    FeatureTipBinding featureTipBinding = FeatureTipBinding.bind(featureTipView);

                    viewId = IdRes.topAppBar;
                    MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(viewId, rootView);

                    if (topAppBar != null) {

                        // The root is cast to LinearLayout, so the layout's top-level view must be
                        // one.
                        BidiLayoutHelper activityLayoutBinding = new BidiLayoutHelper((LinearLayout) rootView, itemBinding, itemBinding2, featureTipBinding, topAppBar);
                        this.layoutBinding = activityLayoutBinding;

                        setContentView(rootView);
                        this.featureTipBinding = featureTipBinding;

                        MaterialToolbar toolbar = layoutBinding != null
                                ? (MaterialToolbar) layoutBinding.topAppBar
                                : null;
                        // getSupportActionBar can still return null, hence the guard below. The up
                        // arrow enabled here is handled in onOptionsItemSelected.
                        setSupportActionBar(toolbar);
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.setTitle(getString(StringRes.lec_title_edge_gestures));
                        }

                        BidiLayoutHelper binding = layoutBinding;
                        if (binding != null) {
                            // The tip gets a fixed text and its dismiss control is hidden, so the
                            // tip on this screen cannot be closed.
                            FeatureTipBinding tipBinding = (FeatureTipBinding) binding.featureTip;
                            TextView tipView = (TextView) tipBinding.tipText;
                            tipView.setText(getString(StringRes.lec_edge_gestures_tip));

                            RelativeLayout tipDismiss = (RelativeLayout) tipBinding.dismissLayout;
                            tipDismiss.setVisibility(View.GONE);
                        }

                        BidiLayoutHelper binding2 = layoutBinding;
                        String left = getString(StringRes.lec_edge_gesture_title_left);
                        // Each card gets its own title string and drawable, and any animated
                        // drawable is queued for onStart.
                        bindGestureCard((ItemViewBinding) binding2.cardLeft, left, EdgeSide.LEFT, DrawableIds.edge_gesture_left_settings_tips);

                        BidiLayoutHelper binding3 = layoutBinding;
                        String right = getString(StringRes.lec_edge_gesture_title_right);
                        bindGestureCard((ItemViewBinding) binding3.cardRight, right, EdgeSide.RIGHT, DrawableIds.edge_gesture_right_settings_tips);

                        // First refresh; onResume calls it again shortly after, so it runs twice
                        // on a fresh start.
                        refreshFeatureState();

                        BidiLayoutHelper binding4 = layoutBinding;
                        LinearLayout contentView = (LinearLayout) binding4.root;
                        ActionListener listener = new ActionListener(15);
                        WeakHashMap weakMap = ReceiveContentCompat.animatorMap;
                        // Insets handling is attached to the root LinearLayout, and the return
                        // that follows skips the missing-view error path.
                        WindowInsetsHelper.setOnApplyWindowInsetsListener(contentView, listener);
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup returned null, with viewId still holding that lookup's id.
        // getResourceName throws Resources.NotFoundException if the id is unknown.
        String resName = rootView.getResources().getResourceName(viewId);
        BindingErrors.fail("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; it just finishes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only on create.
        refreshFeatureState();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ArrayList<Animatable> list = animatables;
        int i = 0;

        // Pairs with onStop. Icons that bindGestureCard bound while the activity was already
        // started were started there directly.
        for (int size = list.size(); i < size; ++i) {
            Animatable item = (Animatable) list.get(i);
            item.start();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        ArrayList<Animatable> list = animatables;
        int i = 0;

        // Stops every collected animation while the activity is not visible.
        for (int size = list.size(); i < size; ++i) {
            Animatable item = (Animatable) list.get(i);
            item.stop();
        }

    }

}
