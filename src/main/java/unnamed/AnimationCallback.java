/*
 * Runs a UI follow-up when an animation starts or ends, choosing the action by the int kind given
 * to the constructor and casting target to the owner type that action needs. On end, kind 0 hides
 * a media browser preview and shows its badge, kind 1 removes a floating panel window, kind 2
 * recolors and shows menu buttons and restarts the idle timer, kind 3 restarts the lock screen
 * pulse and may place the unlock button, and any other kind hides the target view. On start, only
 * kind 2 acts.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

public final class AnimationCallback implements Animation.AnimationListener {
	/**
	 * Selects the branch in both callbacks; target must be the type that branch casts to, or the
	 * cast throws ClassCastException.
	 */
	public final int kind;

	public final Object target;

	public AnimationCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	private final void ignoreRepeat(Animation paramAnimation) {}

	private final void ignoreStart(Animation paramAnimation) {}

	private final void ignoreEnd(Animation paramAnimation) {}

	private final void ignoreCancel(Animation paramAnimation) {}

	private final void ignorePause(Animation paramAnimation) {}

	private final void ignoreResume(Animation paramAnimation) {}

	private final void ignoreUpdate(Animation paramAnimation) {}

	@Override
	public final void onAnimationEnd(Animation animation) {
		int kind = this.kind;
		Object k = this.target;
		switch (kind) {
			case 0:
				// The preview goes INVISIBLE (4), so it keeps its layout space, and the badge goes
				// VISIBLE (0); the preview container is shown again only in video mode.
				BrowserHolder callback = (BrowserHolder)k;
				((ActivityMediaBrowser)callback.activity).previewView.setVisibility(4);
				ActivityMediaBrowser browser = (ActivityMediaBrowser)callback.activity;
				((View)browser.binding.badge).setVisibility(0);
				if (browser.videoMode)
					browser.previewContainer.setVisibility(0);
				break;
			case 1:
				FloatingBallController overlay = (FloatingBallController)k;
				// removeView is called only while the panel is still attached, because
				// WindowManager rejects a view it does not hold; the field is then cleared either
				// way, so a later end on kind 1 would hit a null panel.
				if (overlay.screenRecorderPanel.getParent() != null) {
					overlay.windowManager.removeView(overlay.screenRecorderPanel);
				}
				overlay.screenRecorderPanel = null;
				// The group is made visible again with its saved alpha only in panel mode 4; in
				// other modes it stays as it was.
				if (ScreenSettings.getInstance().getPanelMode() == 4) {
					overlay.screenRecorderGroup.setVisibility(0);
					overlay.screenRecorderGroup.setAlpha(overlay.screenRecorderAlpha);
				}
				break;
			case 2:
				FloatingMenu menu = (FloatingMenu)k;
				ImageView view2 = menu.backButton;
				ImageView imageView1 = menu.editButton;
				// Both buttons may be null and are checked separately; the edit button turns
				// INVISIBLE rather than GONE when editing is off, so the layout does not shift.
				if (imageView1 != null) {
					imageView1.setColorFilter(menu.themeManager.getTextColor());
					imageView1.setVisibility((AppPreferences2.features.isEditEnabled() ? 0 : 4));
				}
				if (view2 != null) {
					view2.setColorFilter(menu.themeManager.getTextColor());
					view2.setVisibility(0);
				}
				menu.restartIdleTimer();
				break;
			case 3:
				ServiceLockTouchScreen serviceLockTouchScreen = (ServiceLockTouchScreen)k;
				serviceLockTouchScreen.startPulseAnimation();
				// When the lock window is not focusable (applyLockLayout placed nothing then), the
				// unlock button goes centered on the action marker's right edge just above it. Its center is stored as a fraction of screen size. For
				// example, x 500, width 100 and screenWidth 1000 store 0.55.
				if (!serviceLockTouchScreen.focusable) {
					int[] arrayOfInt = new int[2];
					serviceLockTouchScreen.actionMarker.getLocationInWindow(arrayOfInt);
					// The button's left edge is the marker's right edge minus half the button
					// width, and its top is the marker's top minus the button height, so the
					// button sits on the marker. For example, a marker at x 400 with width 100 and
					// a button 50 wide gives buttonX 475.
					int buttonX = serviceLockTouchScreen.actionMarker.getMeasuredWidth() + arrayOfInt[0] - serviceLockTouchScreen.unlockButton.getMeasuredWidth() / 2;
					int buttonY = arrayOfInt[1] - serviceLockTouchScreen.unlockButton.getMeasuredHeight();
					float x = serviceLockTouchScreen.clampX(buttonX);
					serviceLockTouchScreen.unlockButton.setX(x);
					float y = serviceLockTouchScreen.clampY(buttonY);
					serviceLockTouchScreen.unlockButton.setY(y);
					// The clamped position, not the raw one, is what gets stored, so the saved
					// center always matches where the button was drawn.
					FeatureSettings.getLockTouchScreenInstance().store.putFloat("UnLockBtnRelativeCenterX", (serviceLockTouchScreen.unlockButton.getMeasuredWidth() / 2.0F + x) / serviceLockTouchScreen.screenWidth);
					FeatureSettings.getLockTouchScreenInstance().store.putFloat("UnLockBtnRelativeCenterY", (serviceLockTouchScreen.unlockButton.getMeasuredHeight() / 2.0F + y) / serviceLockTouchScreen.screenHeight);
				}
				break;
			default:
				((View)k).setVisibility(8);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// The menu's main group is made visible as the animation begins so the animation can be
		// seen; kinds 0, 1 and 3 and any other value do nothing here.
		switch(kind) {
			case 0:
			case 1:
				break;
			case 2:
				((FloatingMenu)this.target).mainGroup.setVisibility(0);
				break;
			case 3:
				break;
		}
	}
}
