/*
 * Shows a short centered prompt as its own activity, in one of two forms. Types 3 and 4 get a
 * guide card with the app icon and a looping scroll hint; every other type gets a message card, or
 * a zoomed countdown text in its place. scheduleToast posts the launch work on the main thread,
 * and buildPrompt turns a numeric type plus a feature name into highlighted text. onCreate reads
 * the intent extras, builds the matching view and posts dismissRunnable so the screen closes after
 * 4 or 2.5 seconds, and onDestroy clears the handler and the looping animation.
 */
package com.obvania.buttonmaster.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import unnamed.ActivityClickListener;
import unnamed.AppHelper;
import unnamed.BindingHolder;
import unnamed.ContextUtils;
import unnamed.DispatchRunnable5;
import unnamed.DrmErrorHandler;
import unnamed.Logger2;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.SwitchRunnable2;
import unnamed.ColorResources2;
import unnamed.LayoutRes;
import unnamed.ViewFinder;
import unnamed.WindowUtils;

public class ActivityCustomCenterScreenToast extends BaseActivity {
	/**
	 * Checked only when the assist service is enabled: if it is false at onCreate, it is reset to
	 * true and the activity finishes at once, so that single launch is dropped.
	 */
	public static boolean sShowing = true;
    /**
     * Main-looper handler owned by this activity; it carries the dismiss callback, and onDestroy
     * clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
	public final SwitchRunnable2 dismissRunnable = new SwitchRunnable2(this , 5);
    /**
     * Prompt type from the "type" extra: 0 shows the raw "message" extra, 3 and 4 use the guide
     * layout, and other values go through buildPrompt.
     */
    public int type = 0;

    /**
     * Filled from the "featureName" extra and can be null when that extra is absent; only types 5
     * and 6 put it into the prompt.
     */
    public String featureName = "";

    /**
     * Kept so onDestroy can cancel the infinitely repeating hint animation; it stays null for
     * every type except 3 and 4.
     */
    private ObjectAnimator hintAnimator;

	/**
	 * Returns an empty span for a null context or for any type without a case, such as 0 or 11.
	 * Each case formats a string resource around a name and tints that name with the prompt
	 * highlight color, so the name stands out inside the sentence.
	 */
	public static SpannableString buildPrompt(int toastType, Context context, String fName) {
		if (context == null) return new SpannableString("");
		SpannableString msgText = new SpannableString("");
		switch (toastType) {
			case 1: {
				String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
				// Reads the service state through the application context, not the passed one. The
				// branches pick the assist-enabled wording first, then the API 30 and up wording,
				// then the older wording.
				boolean es = ContextUtils.isAssistServiceEnabled(AppHelper.appContext);
				if (es) {
					String promptSp = context.getString(StringResourceIds.lec_mi_prompt_enable_assist_app , appName);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
					break;
				} else if (Build.VERSION.SDK_INT >= 30) {
					String promptSp = context.getString(StringResourceIds.lec_prompt_enable_assist_app_r , appName);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
					break;
				} else {
					String promptSp = context.getString(StringResourceIds.lec_prompt_enable_assist_app , appName);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
					break;
				}
			}
			// Mirrors case 1, using the disable wording in each of the three branches.
			case 2: {
				String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
				boolean es = ContextUtils.isAssistServiceEnabled(AppHelper.appContext);
				if (es) {
					String promptSp = context.getString(StringResourceIds.lec_mi_prompt_disable_assist_app , appName);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
					break;
				} else if (Build.VERSION.SDK_INT >= 30) {
					String promptSp = context.getString(StringResourceIds.lec_prompt_disable_assist_app_r , appName);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
					break;
				} else {
					String promptSp = context.getString(StringResourceIds.lec_prompt_disable_assist_app , appName);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
					break;
				}
			}
			case 3: {
				String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
				// True when either the assist service or the accessibility service is on; that
				// state selects the second find-and-allow wording.
				boolean usingAccServiceMode = (ContextUtils.isAssistServiceEnabled(context) || ContextUtils.isAccessibilityServiceEnabled(context));
				if (!usingAccServiceMode) {
					String promptSp = context.getString(StringResourceIds.lec_msg_find_and_allow , appName);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
					break;
				} else {
					String promptSp = context.getString(StringResourceIds.lec_msg_find_and_allow_2 , appName);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
					break;
				}
			}
			case 4: {
				// Same choice as case 3, but the highlighted name is the accessibility button
				// label instead of the app name.
				String accessibilityService = context.getString(StringResourceIds.lec_app_accessibility_button);
				boolean usingAccServiceMode = (ContextUtils.isAssistServiceEnabled(context) || ContextUtils.isAccessibilityServiceEnabled(context));
				if (!usingAccServiceMode) {
					String promptSp = context.getString(StringResourceIds.lec_msg_find_and_allow , accessibilityService);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, accessibilityService);
					break;
				} else {
					String promptSp = context.getString(StringResourceIds.lec_msg_find_and_allow_2 , accessibilityService);
					msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, accessibilityService);
					break;
				}
			}
			case 5: {
				String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
				String promptSp = context.getString(StringResourceIds.lec_enable_acc_in_sys_settings, fName, appName);
				// Two highlight passes: first fName, then the app name on the already-spanned
				// result, so both names in the one sentence are colored.
				msgText = AppHelper.highlightText(AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, fName),
						appName, context.getResources().getColor(ColorResources2.prompt_text_highlight));
				break;
			}
			// Produces exactly the same text as case 5.
			case 6: {
				String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
				String promptSp = context.getString(StringResourceIds.lec_enable_acc_in_sys_settings, fName, appName);
				msgText = AppHelper.highlightText(AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, fName),
						appName, context.getResources().getColor(ColorResources2.prompt_text_highlight));
				break;
			}
			case 7: {
				String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
				String promptSp = context.getString(StringResourceIds.lec_msg_find_and_allow, appName);
				msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
				break;
			}
			// Produces exactly the same text as case 7.
			case 8: {
				String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
				String promptSp = context.getString(StringResourceIds.lec_msg_find_and_allow, appName);
				msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
				break;
			}
			case 9: {
				String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
				String promptSp = context.getString(StringResourceIds.lec_request_disable_battery_opt , appName);
				msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, appName);
				break;
			}
			case 10: {
				// This local shadows the featureName field, so the highlighted name here is a
				// fixed string resource, not the intent extra.
				String featureName = context.getString(StringResourceIds.lec_title_start_ui_in_background_mi);
				String promptSp = context.getString(StringResourceIds.lec_msg_find_and_allow, featureName);
				msgText = AppHelper.highlightSpan(context.getResources().getColor(ColorResources2.prompt_text_highlight), promptSp, featureName);
				break;
			}
		}
		return msgText;
	}

	/**
	 * Posts DispatchRunnable5 after 200 ms in every case. When the assist service is on, it also
	 * queues message 1000 on AppHelper.mainHandler after 2000 ms, with the type in arg1; onCreate
	 * removes pending 1000 messages once this screen comes up with the service on.
	 */
	public static void scheduleToast(int btnModeToastType, Context context) {
		if (ContextUtils.isAssistServiceEnabled(context))
			AppHelper.mainHandler.sendMessageDelayed(AppHelper.mainHandler.obtainMessage(1000, btnModeToastType, 0, ""), 2000);

		new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable5(context, btnModeToastType, 0), 200);
	}

    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With the assist service on, a false sShowing consumes this launch; otherwise the delayed
		// message 1000 from scheduleToast is removed before it can fire.
		if (ContextUtils.isAssistServiceEnabled(this)) {
			if (!sShowing) {
				sShowing = true;
				finish();
				return;
			}
			else AppHelper.mainHandler.removeMessages(1000);
		}
		// FLAG_LAYOUT_NO_LIMITS
		getWindow().setFlags(512 , 512);
		Intent localIntent = getIntent();
		type = localIntent.getIntExtra("type" , 0);
        featureName = localIntent.getStringExtra("featureName");
		boolean countdown = localIntent.getBooleanExtra("countdown" , false);
		// Only the value 1, which is also the default, gives the long 4000 ms display; any other
		// value gives 2500 ms.
		int duration = localIntent.getIntExtra("duration" , 1);
		final BindingHolder b;
		if (type == 3 || type == 4) {
			// No binding exists for the guide layout; every later use of b is guarded by a type
			// check or a null check.
			b = null;
			setContentView(LayoutRes.toast_accessibility_guide);
			ImageView appIcon = (ImageView) findViewById(ResourceIds.app_icon);
			TextView textView = (TextView) findViewById(ResourceIds.app_name);
			View imgScrollHint = findViewById(ResourceIds.img_scroll_hint);
	        // A failed icon lookup is only printed, which leaves the icon and the name unset.
	        try {
				appIcon.setImageDrawable(getPackageManager().getApplicationIcon(getPackageName()));
				if (type == 4) textView.setText(getString(StringResourceIds.lec_app_accessibility_button));
				else textView.setText(AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			View cl = findViewById(android.R.id.content);
			// The listener covers the whole content area, while the card is made clickable so that
			// taps on the card are consumed by it and do not reach the content listener.
			if (cl != null) cl.setOnClickListener(new ActivityClickListener(this, 0));
			View cardView = findViewById(ResourceIds.card_root);
			if (cardView != null) cardView.setClickable(true);
			// The hint slides from 40 dp below its place to 50 dp above it, while alpha holds at 1
			// for the first half of each cycle and fades to 0 over the second. At density 2.0 that
			// is 80 px down to 100 px up, a 180 px travel every 1400 ms.
			ObjectAnimator hintAnim = ObjectAnimator.ofPropertyValuesHolder(imgScrollHint , 
                    PropertyValuesHolder.ofFloat("translationY", 40f*AppHelper.getDensity(), -50f*AppHelper.getDensity()), 
                    PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f, 0f));

			hintAnim.setDuration(1400);
			// Combined with RESTART, the animation jumps back to +40
			// dp on every cycle.
			hintAnim.setRepeatCount(ValueAnimator.INFINITE);
			hintAnim.setInterpolator(new DecelerateInterpolator());
			hintAnim.setRepeatMode(ValueAnimator.RESTART);
			hintAnim.start();
			hintAnimator = hintAnim;
	        } else {
				// Inflated without a parent. Each required child is looked up, and a missing one
				// is reported through Logger2.fail and ends onCreate before any content view is
				// set.
				View localView = getLayoutInflater().inflate(LayoutRes.act_custom_toast , null , false);
				TextView countDownTxt = (TextView) ViewFinder.findChildViewById(ResourceIds.count_down_text, localView);
                if (countDownTxt == null) {
                    Logger2.fail("Missing required view with ID: " + localView.getResources().getResourceName(ResourceIds.count_down_text));
                    return;
                }
                RelativeLayout rootLayout = 
                    ((RelativeLayout) localView);
				View toastLayout = ViewFinder.findChildViewById(ResourceIds.toast_layout, localView);
                if (toastLayout == null) {
                    Logger2.fail("Missing required view with ID: " + localView.getResources().getResourceName(ResourceIds.toast_layout));
                    return;
                }
                ImageView imgView = (ImageView) ViewFinder.findChildViewById(ResourceIds.image, toastLayout);
                if (imgView == null) {
                    Logger2.fail("Missing required view with ID: " + toastLayout.getResources().getResourceName(ResourceIds.image));
                    return;
                }
				TextView textView = (TextView) ViewFinder.findChildViewById(ResourceIds.text, toastLayout);
                if (textView == null) {
                    Logger2.fail("Missing required view with ID: " + toastLayout.getResources().getResourceName(ResourceIds.text));
                    return;
                }
				LinearLayout rootLayout2 = (LinearLayout) ViewFinder.findChildViewById(ResourceIds.toast_layout_root, toastLayout);
                if (rootLayout2 == null) {
                    Logger2.fail("Missing required view with ID: " + toastLayout.getResources().getResourceName(ResourceIds.toast_layout_root));
                    return;
                }
                // Groups the card and its text view; later code reads them back through cardView
                // and textView.
                DrmErrorHandler messageHolder = 
                    new DrmErrorHandler(29 , (MaterialCardView) toastLayout, textView);
                // The same RelativeLayout is passed twice; later code reads it back as rootLayout
                // to attach the click listener.
                b = new BindingHolder(rootLayout, countDownTxt, rootLayout, messageHolder, 5);
                setContentView(rootLayout);
	        }
        String message = localIntent.getStringExtra("message");
        // Type 0 shows the "message" extra as given, in the countdown text when countdown is set
        // and in the card otherwise. An empty message calls finish(), which only takes effect
        // after onCreate returns, so the rest of the setup still runs.
        if (type == 0) {
            if (TextUtils.isEmpty(message))
                finish();
            if (countdown)
                ((TextView) b.countDownText).setText(message);
            else
                ((TextView) ((DrmErrorHandler) b.messageHolder).textView).setText(message);
        } else if (type != 3 && type != 4) {
            ((TextView) ((DrmErrorHandler) b.messageHolder).textView).setText(buildPrompt(type, this, featureName));
        }

        // Guide types skip this because b is null for them; they already have their own listener
        // on the content view.
        if (type != 3 && type != 4)
            ((RelativeLayout) b.rootLayout).setOnClickListener(new ActivityClickListener(this, 1));

        // Countdown mode hides the card entirely (GONE) and shows the countdown text with a
        // zoom-in, while the b != null check keeps the guide types out.
        if (countdown && b != null) {
            DrmErrorHandler messageHolder = (DrmErrorHandler) b.messageHolder;
            TextView txt = (TextView) b.countDownText;
            ((MaterialCardView) messageHolder.cardView).setVisibility(8);
            txt.setVisibility(0);
            AppHelper.animateViewZoomIn(txt);
        } else if (type != 3 && type != 4) {
            MaterialCardView cardView = (MaterialCardView) ((DrmErrorHandler) b.messageHolder).cardView;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            // The card width is 75% of the usable display width; a 1080 px display gives 810 px.
            lp.width = (int) (WindowUtils.getUsableDisplaySize(this, false, false, -1).x * 0.75f);
            cardView.setLayoutParams(lp);
        }

        long delay = (duration == 1 ? 4000 : 2500);
        // dismissRunnable fires once after the delay; onDestroy removes it if the activity goes
        // away first.
        handler.postDelayed(dismissRunnable, delay);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including
        // dismissRunnable.
        handler.removeCallbacksAndMessages(null);
        // The repeat count is infinite, so without this cancel the animator would keep running
        // after the activity is destroyed.
        if (hintAnimator != null) hintAnimator.cancel();
    }
}
