/*
 * Shows a screen that walks the user through testing air gestures: onCreate inflates the layout,
 * checks that every required view is present, builds the binding and styles the feature card, then
 * shows the first tip. showGestureTip swaps the tip text and picture by index. A single
 * AirGestureController is made in onCreate, started in onResume with this activity's
 * presenterListener attached, and stopped in onPause, so the controller only runs while the screen
 * is in the foreground.
 */
package com.obvania.buttonmaster.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.WeakHashMap;

import androidx.appcompat.app.ActionBar;
import unnamed.AirGestureController;
import unnamed.DrawableIds2;
import unnamed.ExtractorFactoryHolder;
import unnamed.FeatureDescriptionBinding;
import unnamed.GestureFeedbackView;
import unnamed.ItemViewBinding;
import unnamed.Logger2;
import unnamed.LayoutRes;
import unnamed.ListItemViewHolder;
import unnamed.ReceiveContentCompat;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.ThemeColors;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHelper;

public class ActivityAirGestureTestingMode extends BaseActivity {

    public AirGestureController gesturePresenter;
    public ItemViewBinding binding;
    public static final int INITIAL_TIP_INDEX = 0;
    /**
     * Created once per activity and handed to the controller on every resume, so each start reuses
     * the same feedback object.
     */
    public final GestureFeedbackView presenterListener = new GestureFeedbackView(this);

    /**
     * Maps a tip index to a string and a picture; indexes 0 to 5 have their own tip, and any other
     * value, negative or above 5, falls back to tip 0 with the idle picture.
     */
    public final void showGestureTip(int index) {
        int textId, imageId;
        if (index == 0) {
            textId = StringResourceIds.lec_air_gesture_tip_0; imageId = DrawableIds2.air_gesture_screen_on_idle;
        } else if (index == 1) {
            textId = StringResourceIds.lec_air_gesture_tip_1; imageId = DrawableIds2.air_gesture_screen_on_in;
        } else if (index == 2) {
            textId = StringResourceIds.lec_air_gesture_tip_2; imageId = DrawableIds2.air_gesture_screen_on_out;
        } else if (index == 3) {
            // Tip 3 reuses the picture of tip 1; only the text differs.
            textId = StringResourceIds.lec_air_gesture_tip_3; imageId = DrawableIds2.air_gesture_screen_on_in;
        } else if (index == 4) {
            textId = StringResourceIds.lec_air_gesture_tip_4; imageId = DrawableIds2.air_gesture_screen_on_in_hold;
        } else if (index == 5) {
            textId = StringResourceIds.lec_air_gesture_tip_5; imageId = DrawableIds2.air_gesture_excute_action;
        } else {
            textId = StringResourceIds.lec_air_gesture_tip_0; imageId = DrawableIds2.air_gesture_screen_on_idle;
        }
        // Every tip string gets the same five arguments in this order (in, out, in, hold, execute
        // action), so a tip that uses only some of them still gets all five; the result is parsed
        // as HTML so markup in the strings renders as styled text.
        Spanned htmlSpan = Html.fromHtml(getString(
                textId,
                getString(StringResourceIds.lec_air_gesture_type_in),
                getString(StringResourceIds.lec_air_gesture_type_out),
                getString(StringResourceIds.lec_air_gesture_type_in),
                getString(StringResourceIds.lec_air_gesture_type_hold),
                getString(StringResourceIds.lec_execute_action)));
        ((TextView) binding.secondary).setText(htmlSpan);
        ((ImageView) binding.muxerHolder).setImageResource(imageId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to RelativeLayout and set as the
        // content view.
        View rootView = this.getLayoutInflater().inflate(LayoutRes.act_air_gesture_testing_mode, null, false);
        // viewId is updated before each lookup, so when a lookup yields null and the chain falls
        // through, viewId still holds the ID of the first missing view; for example, if tip_image
        // is absent, the log names tip_image.
        int viewId = ResourceIds.action_state;
        TextView actionState = (TextView) ViewFinder.findView(viewId, rootView);
        if (actionState != null) {
            viewId = ResourceIds.feature_description_group;
            View featureDescGroup = ViewFinder.findView(viewId, rootView);
            if (featureDescGroup != null) {
                FeatureDescriptionBinding featureDescBinding = FeatureDescriptionBinding.bind(featureDescGroup);
                viewId = ResourceIds.luna_group;
                RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findView(viewId, rootView);
                if (lunaGroup != null) {
                    viewId = ResourceIds.screen_on_gesture_animation_group;
                    RelativeLayout animGroup = (RelativeLayout) ViewFinder.findView(viewId, rootView);
                    if (animGroup != null) {
                        viewId = ResourceIds.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewFinder.findView(viewId, rootView);
                        if (scrollView != null) {
                            viewId = ResourceIds.scroll_view_items;
                            RelativeLayout scrollItems = (RelativeLayout) ViewFinder.findView(viewId, rootView);
                            if (scrollItems != null) {
                                viewId = ResourceIds.tip_image;
                                ImageView tipImage = (ImageView) ViewFinder.findView(viewId, rootView);
                                if (tipImage != null) {
                                    // The toolbar must be present for setup to go on, though it is
                                    // not kept in the binding.
                                    viewId = ResourceIds.topAppBar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(viewId, rootView);
                                    if (toolbar != null) {
                                        viewId = ResourceIds.value_status;
                                        TextView statusText = (TextView) ViewFinder.findView(viewId, rootView);
                                        if (statusText != null) {
                                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                                            binding = new ItemViewBinding(rootLayout, actionState, featureDescBinding, lunaGroup, animGroup, scrollItems, tipImage, statusText);
                                            // The content view is set only after every required
                                            // view was found; on any miss the method logs and
                                            // returns without setting it.
                                            setContentView(rootLayout);
                                            ActionBar actionBar = this.getSupportActionBar();
                                            if (actionBar != null) {
                                                // Hides the title and enables the home button,
                                                // leaving the toolbar without title text.
                                                actionBar.setDisplayShowTitleEnabled(false);
                                                actionBar.setHomeButtonEnabled(true);
                                            }
                                            ((FeatureDescriptionBinding) binding.bufferInfo).card.setStrokeWidth(0);
                                            ((FeatureDescriptionBinding) binding.bufferInfo).title.setText(StringResourceIds.lec_air_gesture_testing_explain);
                                            ((FeatureDescriptionBinding) binding.bufferInfo).divider.setVisibility(View.GONE);
                                            ((FeatureDescriptionBinding) binding.bufferInfo).icon.setImageResource(DrawableIds2.ic_main_air_gesture_fill_24);
                                            ((FeatureDescriptionBinding) binding.bufferInfo).icon.setColorFilter(ThemeColors.resolveColor(this, ListItemViewHolder.colorPrimaryAttr, Color.BLUE), PorterDuff.Mode.SRC_IN);
                                            ((FeatureDescriptionBinding) binding.bufferInfo).subtitle.setVisibility(View.GONE);
                                            // Shows tip 0 so the screen opens with the idle
                                            // picture and first instruction.
                                            showGestureTip(INITIAL_TIP_INDEX);
                                            gesturePresenter = new AirGestureController();
                                            RelativeLayout rootGroup = (RelativeLayout) binding.root;
                                            ExtractorFactoryHolder insetsListener = new ExtractorFactoryHolder(27);
                                            WeakHashMap viewMap = ReceiveContentCompat.viewMap;
                                            // The insets listener is attached to the root view
                                            // from the binding.
                                            WindowInsetsHelper.setListener(rootGroup, insetsListener);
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
        // Reached only when a lookup failed; getResourceName turns the saved viewId into a
        // readable resource name for the log.
        Logger2.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops gesture handling whenever the screen leaves the foreground; onResume starts it
        // again.
        gesturePresenter.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AirGestureController presenter = gesturePresenter;
        // The feedback view is set before start so the controller has its listener from the moment
        // it runs.
        presenter.feedbackView = presenterListener;
        presenter.start();
    }

    @Override
    public final String getScreenName() {
        // Fixed name that identifies this screen to BaseActivity.
        return "AirGestureTesting";
    }
}
