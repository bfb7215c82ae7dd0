/*
 * Shows a FloatingMenu inside a panel that slides in from the left or right edge over a
 * full-screen backdrop, driven by touch gestures, animation and the back key. The only position
 * state is slideOffset, from 0 (hidden) to menuWidth (fully shown); dragTo, the animator started
 * by animateTo and the touch handlers write it, and updateTranslation turns it into the panel's
 * translationX. showMenu loads a menu by id and title and sizes the panel from that menu's stored
 * settings, while menuStack holds (id, title) pairs that popMenu reopens on back. Configuration
 * changes recompute the width from values that showMenu caches.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvania.buttonmaster.service.ServiceFloatingBall;

import java.util.Stack;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class EdgeSlideMenuView extends FrameLayout {
    /**
     * Holds the menu views that FloatingMenu builds; it is added with START gravity and a width
     * that setMenuWidth keeps equal to menuWidth.
     */
    public final FrameLayout contentHost;
    /**
     * Full-screen view added before the panel, so it draws beneath it; it starts at alpha 0, and
     * resetState puts it back to 0.
     */
    public final View backgroundDim;

    public FloatingMenu menuBuilder;

    public MenuSide side = MenuSide.LEFT;
    /**
     * -1 means no menu is loaded; clearMenu restores it, and onConfigurationChanged then falls
     * back to the 280dp default width.
     */
    public long menuId = -1L;
    public String currentTitle;

    /**
     * Entries are kotlin Pairs of a Number menu id and a String title; popMenu takes the top
     * entry, and showMenu reads it for the parent id and for whether to wire a back button.
     */
    public final Stack menuStack = new Stack<>();

    public int menuWidth;
    /**
     * Holds the value resolveSpanCount returns in showMenu, which is fed back into
     * computePageWidth so a configuration change can recompute the width without opening the
     * repository again.
     */
    public int menuWidthDp = 1;
    /**
     * Holds the repository scale; like the two padding flags below and menuWidthDp, it is cached
     * for onConfigurationChanged.
     */
    public float fadeAmount = 1F;
    public boolean useStartPadding = true;
    public boolean useEndPadding = true;
    public String themeName = "WHITE";

    /**
     * Set by resetState and cleared by open; while set, a horizontal drag from dragStartX pulls
     * the panel out, and onInterceptTouchEvent takes every event.
     */
    public boolean isOpen;
    /**
     * Pixels of the panel currently on screen: 0 hides it, menuWidth shows it fully.
     */
    public float slideOffset = 0f;

    public ValueAnimator slideAnimator;

    public VelocityTracker velocityTracker;
    public float downX, downY, dragStartX;
    /**
     * Set on ACTION_DOWN, while the panel is fully shown, only for a touch outside the panel's
     * horizontal span; a later ACTION_UP with no drag then closes the menu.
     */
    public boolean isTouchInContent = false;

    public Function0 onOpenComplete;
    public Function0 onCloseComplete;

    public final int touchSlop;

    /**
     * Set once a horizontal drag past touchSlop starts on a shown panel; onTouchEvent clears it on
     * release after choosing to close or reopen.
     */
    public boolean isScrolling = false;

    /**
     * Starts GONE and focusable so that, once shown, dispatchKeyEvent can receive the back key.
     */
    public EdgeSlideMenuView(ServiceFloatingBall service) {
        super(service, null, 0);

        int defaultColor = ThemeSettings.defaultColor;

        final ViewConfiguration vc = ViewConfiguration.get(service);
        touchSlop = vc.getScaledTouchSlop();

        // Default width of 280dp in pixels, e.g. 840 at density 3; showMenu replaces it with the
        // width computed for the loaded menu.
        menuWidth = (int) (280 * getResources().getDisplayMetrics().density);

        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#80000000"));
        view.setAlpha(0f);
        view.setOnClickListener(new BackdropClickListener(this, 0));
        this.backgroundDim = view;

        addView(this.backgroundDim, new FrameLayout.LayoutParams(-1, -1));

        this.contentHost = new FrameLayout(getContext());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(menuWidth, -1);
        lp.gravity = Gravity.START;
        addView(getContentHost(), lp);

        setVisibility(View.GONE);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Cancels any running slide first so only one slide animation runs at a time, then animates
     * from the current offset to target over 250ms, or in zero time when animate is false. The
     * overshoot interpolator carries the value a little past target before it settles.
     * AnimatorUpdateCallback receives each frame, and onAnimEnd is wrapped in AnimatorEndCallback.
     */
    public final void animateTo(float target, boolean animate, Function0 onAnimEnd) {
        ValueAnimator valueAnimator = this.slideAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        long duration = animate ? 250L : 0L;
        ValueAnimator anim = ValueAnimator.ofFloat(new float[]{this.slideOffset, target});
        anim.setDuration(duration);

        anim.setInterpolator(new android.view.animation.OvershootInterpolator(1.0f));

        anim.addUpdateListener(new AnimatorUpdateCallback(this, 3));
        anim.addListener(new AnimatorEndCallback(onAnimEnd, 2));

        anim.start();
        this.slideAnimator = anim;
    }

    /**
     * Detaches the builder's menuController before release(true); a failure there is reported
     * through DialogFactory and does not stop menuBuilder, menuId and the panel's children from
     * being reset.
     */
    public final void clearMenu() {
        FloatingMenu builder = this.menuBuilder;
        if (builder != null) {
            try {
                builder.menuController = null;
                builder.release(true);
            } catch (Exception e) {
                DialogFactory.showError("Failed to release menu builder: ", e.getMessage(), "EdgeSlideMenuView");
            }
        }

        this.menuBuilder = null;
        this.menuId = -1L;
        getContentHost().removeAllViews();
    }

    /**
     * Ends an opening drag: the panel opens when the drag exceeds 35% of menuWidth or the velocity
     * toward the open side exceeds 200dp per second, and closes otherwise. For example, with width
     * 840 at density 3, a 300px drag opens it (threshold 294), and so does a 700px/s fling
     * (threshold 600) after a short drag.
     */
    public final void settleDrag(float xVelocity, float draggedDistance){
        float resolvedOpenWidth = this.menuWidth * 0.35F;
        float velocityThreshold = 200F * getResources().getDisplayMetrics().density;
        boolean shouldSnapToOpen = (draggedDistance > resolvedOpenWidth) || (xVelocity > velocityThreshold);
        if(shouldSnapToOpen){
            open();
            return;
        }
        close(false);
    }

    /**
     * Does nothing when the same id and title are already shown with a live builder; otherwise it
     * clears the old menu and rebuilds. The two try blocks are separate: a failure while sizing
     * the panel keeps the previous width and still loads the content, and each failure is reported
     * rather than thrown.
     */
    public final void showMenu(long menuId, String menuTitle){
        if (this.menuId != menuId || !kotlin.jvm.internal.Intrinsics.areEqual(this.currentTitle, menuTitle) || this.menuBuilder == null) {
            clearMenu();
            this.menuId = menuId;
            this.currentTitle = menuTitle;
            Stack stack = this.menuStack;
            // Read before the menu loads; a non-empty stack means this menu was reached from
            // another one and gets a back button.
            boolean emptyStack = stack.isEmpty();
            boolean hasParent = !emptyStack;

            Point usableSize = WindowUtils.getUsableDisplaySize(this.getContext(), true, true, -1);
            // The anchor sits at the screen edge the panel slides from and is centred vertically;
            // e.g. on a 1080x2200 usable area, RIGHT gives x 1080 and y 1100.
            int xPosition = this.side == MenuSide.LEFT ? 0 : usableSize.x;

            int yCenter = usableSize.y / 2;

            try {
                ActionMenuRepository mMenuRepo = new ActionMenuRepository(menuId);
                PrefsStore mPrefs = mMenuRepo.prefs;
                // Clears the FirstLaunch flag the first time this menu opens with a non-empty
                // stack.
                if (!stack.isEmpty()) {
                    boolean firstLaunch = mPrefs.prefs.getBoolean("FirstLaunch", true);
                    if (firstLaunch) {
                        mPrefs.putBoolean("FirstLaunch", false);
                    }
                }

                boolean startPad = mMenuRepo.isItemIconVisible();

                this.menuWidthDp = mMenuRepo.resolveSpanCount(
                        this.getResources(),
                        mMenuRepo.getItemCountPerPage(),
                        startPad,
                        mMenuRepo.isItemNameVisible(),
                        mMenuRepo.getScale(),
                        -1
                );
                this.fadeAmount = mMenuRepo.getScale();
                this.useStartPadding = mMenuRepo.isItemIconVisible();
                this.useEndPadding = mMenuRepo.isItemNameVisible();

                mPrefs.prefs.getInt("Opacity", 100);

                ThemeSettings themeManager = new ThemeSettings(this.getContext(), menuId);
                this.themeName = themeManager.currentTheme;
                Context context = this.getContext();
                ThemeSettings.getPrimaryColor(ThemeSettings.defaultColor, context, this.themeName);
                Resources resources = this.getResources();

                float pxWidth = ActionMenuRepository.computePageWidth(
                        mMenuRepo.getScale(),
                        this.menuWidthDp,
                        resources,
                        mMenuRepo.isItemIconVisible(),
                        mMenuRepo.isItemNameVisible()
                );

                // setMenuWidth ignores a result of 0 or less, so the previous width stays.
                this.setMenuWidth((int) pxWidth);
            } catch (Exception exception) {
                DialogFactory.showError("Failed to calculate menu width: ", exception.getMessage(), "EdgeSlideMenuView");
            }

            long parentId = -1;

            try {
                // The parent id is read from the top of the stack without popping it, or stays -1
                // for a root menu.
                if(!stack.isEmpty()){
                    Pair pair = (Pair) stack.peek();
                    parentId = ((Number) pair.getFirst()).longValue();
                }

                Context hostContext = this.getContext();
                FrameLayout host = this.getContentHost();

                MenuRequest request = new MenuRequest(
                        hostContext,
                        host,
                        37,
                        menuId,
                        0
                );

                request.hasParent = hasParent;
                request.anchorX = xPosition;
                request.anchorY = yCenter;
                request.screenWidth  = usableSize.x;
                request.screenHeight = usableSize.y;
                request.menuTitle = menuTitle;
                request.parentMenuId = parentId;
                request.floatingButtonId = -1;
                request.launchFlags = -1;
                request.useNativeLayout = true;
                request.actionReceiver = new DispatcherHolder2(this, 15);
                request.menuController = new MenuDismissCallback(this, 18);
                FloatingMenu builder = new FloatingMenu(request);
                this.menuBuilder = builder;
                // show must run before the back and edit button lookups below, because they search
                // contentHost, which clearMenu emptied.
                this.menuBuilder.show(false);

                View contentHost = getContentHost();
                if(!emptyStack){
                    // Wired only when a parent exists; BackdropClickListener case 1 handles the
                    // click.
                    View backBtn  = contentHost.findViewById(ResourceIds.menu_back_btn);
                    if (backBtn != null) {
                        backBtn.setOnClickListener(new BackdropClickListener(this, 1));
                    }
                }

                View editBtn = contentHost.findViewById(ResourceIds.menu_edit_btn);
                if(editBtn != null) {
                    // The edit button is hidden when the edit feature is off, but it gets its
                    // click handler either way, with the same anchor and parent data as this
                    // request.
                    boolean editModeEnabled = AppPreferences2.features.isEditEnabled();
                    editBtn.setVisibility(editModeEnabled ? VISIBLE : View.GONE);
                    editBtn.setOnClickListener(new EditorLaunchClick(this, xPosition, yCenter, menuId, menuTitle, hasParent));
                }
            } catch (Exception e30) {
                DialogFactory.showError("Failed to load menu content: ", e30.getMessage(), "EdgeSlideMenuView");
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        if ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if ((event.getAction() == KeyEvent.ACTION_UP) && !popMenu()) {
                this.close(false);

            }
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    /**
     * Removes the top (id, title) pair and shows that menu; because showMenu computes hasParent
     * after the pop, the last entry is shown without a back button. Returns false on an empty
     * stack so the caller can close instead.
     */
    public final boolean popMenu() {
        Stack stack = this.menuStack;
        boolean isNot = !stack.isEmpty();
        if(isNot) {
            Pair pair = (Pair)stack.pop();
            long menuId = ((Number) pair.getFirst()).longValue();
            showMenu(menuId, (String) pair.getSecond());
            return true;
        }
        return false;
    }

    /**
     * Leaves the panel fully hidden with the backdrop transparent and sets isOpen, ready for an
     * opening drag. Listeners are removed before cancel because ValueAnimator.cancel calls
     * onAnimationEnd, which would otherwise run the cancelled slide's end callback;
     * onCloseComplete is saved and restored around this.
     */
    public final void resetState() {
        Function0 callback = this.onCloseComplete;
        this.onCloseComplete = null;

        Animator anim = this.slideAnimator;
        if (anim != null) {
            anim.removeAllListeners();
        }

        ValueAnimator animator = this.slideAnimator;
        if (animator != null) {
            animator.cancel();
        }

        this.slideAnimator = null;
        this.onCloseComplete = callback;
        this.slideOffset = 0f;

        updateTranslation();

        View view = this.backgroundDim;
        view.setAlpha(0f);
        this.isOpen = true;
    }

    /**
     * Offsets above 5px are animated to 0, in zero time when instant, and the rest is left to
     * AnimationEndListener case 1; at 5px or less the view is hidden at once and onCloseComplete
     * runs if set. Any running slide is cancelled before the offset is forced to 0.
     */
    public final void close(boolean instant){
        float dim = 5F;
        if(this.slideOffset > dim) {
            animateTo(0F, !instant, new AnimationEndListener(this, 1));
            return;
        }

        ValueAnimator animator = this.slideAnimator;
        if (animator != null) {
            animator.cancel();
        }

        this.slideOffset = 0F;
        this.updateTranslation();
        this.setVisibility(View.GONE);

        Function0 callback = this.onCloseComplete;
        if(callback != null){
            callback.invoke();
        }
    }

    public final FrameLayout getContentHost(){
        return this.contentHost;
    }

    public final Function0 getOnCloseComplete() {
        return this.onCloseComplete;
    }

    public final Function0 getOnOpenComplete() {
        return this.onOpenComplete;
    }

    public final MenuSide getSide() {
        return this.side;
    }

    /**
     * Makes the view visible (0 is View.VISIBLE) before animating so the slide is seen, clears
     * isOpen so later touches are handled as on a shown panel, and animates to menuWidth with
     * AnimationEndListener case 0.
     */
    public final void open() {
        int visibility = this.getVisibility();
        if (visibility != 0) {
            this.setVisibility(0);
        }

        this.isOpen = false;
        this.animateTo(this.menuWidth, true, new AnimationEndListener(this, 0));
    }

    /**
     * Clamps the offset to 0..menuWidth; the view stays GONE (8) until the offset reaches the
     * larger of 3% of menuWidth and 15px, e.g. 25.2px at width 840 and 15px at width 400.
     */
    public final void dragTo(float newOffset) {
        float clamped = MathUtils.coerceIn(newOffset, 0F, (float) this.menuWidth);
        this.slideOffset = clamped;
        float minVisible = 0.03F * (float) this.menuWidth;
        // show the view only once the drag passes a small minimum distance
        float threshold = minVisible < 15F ? 15F : minVisible;

        if(clamped >= threshold) {
            if(this.getVisibility() != 0) {
                this.setVisibility(0);
            }
        } else if(this.getVisibility() != 8) {
            this.setVisibility(8);
        }

        this.updateTranslation();
    }

    /**
     * Ignores non-positive or unchanged widths. A fully shown panel stays fully shown at the new
     * width; a panel in mid-animation has its animation cancelled and snaps to the new full width
     * if it was past half the old width, otherwise it keeps its offset. E.g. old width 840, offset
     * 500, animating: 500 > 420, so the offset becomes the new width.
     */
    public final void setMenuWidth(int newWidthPx) {
        if (newWidthPx > 0 && this.menuWidth != newWidthPx) {
            int oldWidth = this.menuWidth;
            this.menuWidth = newWidthPx;
            ViewGroup.LayoutParams lp = getContentHost().getLayoutParams();
            if (lp != null) {
                lp.width = newWidthPx;
                this.getContentHost().setLayoutParams(lp);
            }

            ValueAnimator anim = this.slideAnimator;
            boolean wasFullyOpen = (this.slideOffset >= oldWidth);
            boolean animRunning = (anim != null) && anim.isRunning();

            if (wasFullyOpen) {
                if (anim != null) {
                    anim.cancel();
                }
                this.slideOffset = (float) this.menuWidth;
            } else if (animRunning) {
                boolean wasOpenOrOpening = this.slideOffset > ((float) oldWidth / 2f);

                ValueAnimator animator = this.slideAnimator;
                if (animator != null) {
                    animator.cancel();
                }

                if (wasOpenOrOpening) {
                    this.slideOffset = (float) this.menuWidth;
                }
            }
            this.updateTranslation();
        }
    }

    /**
     * Shifts the panel off its edge by the hidden part, menuWidth minus slideOffset, negative for
     * LEFT and positive for RIGHT. E.g. width 840 and offset 210 give -630 for LEFT, leaving 210px
     * on screen.
     */
    public final void updateTranslation() {
        float x = (float)this.menuWidth - this.slideOffset;
        View host = getContentHost();
        float translation;
        switch(this.side){
            case LEFT:
                translation = -x;
                break;
            case RIGHT:
                translation = x;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        host.setTranslationX(translation);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig == null) {
            return;
        }

        int newMenuW;
        if (this.menuId != -1L) {
            Resources res = this.getResources();
            float pxWidth = ActionMenuRepository.computePageWidth(
                this.fadeAmount,
                this.menuWidthDp,
                res,
                this.useStartPadding,
                this.useEndPadding
            );
            newMenuW = (int) pxWidth;
        } else {
            newMenuW = (int) (280 * this.getResources().getDisplayMetrics().density);
        }

        if (newMenuW != this.menuWidth) {
            this.setMenuWidth(newMenuW);
        }

        FloatingMenu builder = this.menuBuilder;
        if (builder != null) {
            builder.onConfigurationChanged(newConfig);
        }

        this.post(new LayoutRunnable(this, 5));
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancels the slide so no animation keeps running for a detached view.
        super.onDetachedFromWindow();

        ValueAnimator anim = this.slideAnimator;
        if (anim != null) {
            anim.cancel();
        }

        this.slideAnimator = null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.isOpen || this.isScrolling) {
            return true;
        }

        if (!(this.slideOffset >= (float) this.menuWidth)) {
            return super.onInterceptTouchEvent(event);
        }

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                this.isTouchInContent = false;
                return super.onInterceptTouchEvent(event);
            }

            case MotionEvent.ACTION_DOWN: {
                this.downX = event.getRawX();
                this.dragStartX = event.getRawX();
                this.downY = event.getRawY();

                // touchX is in this view's coordinates, and the panel's span includes its current
                // translationX.
                float touchX = event.getX();
                View host = this.getContentHost();
                float contentLeft = (float) host.getLeft();
                contentLeft += host.getTranslationX();
                float contentRight = (float) host.getWidth() + contentLeft;
                if (!(touchX < contentLeft) && !(touchX > contentRight)) {
                    return false;
                }

                this.isTouchInContent = true;
                this.downY = event.getRawY();

                VelocityTracker previous = this.velocityTracker;
                if (previous != null) {
                    previous.recycle();
                }

                this.velocityTracker = VelocityTracker.obtain();
                return true;
            }

            case MotionEvent.ACTION_MOVE:
                float factor = Math.abs(event.getRawX() - this.downX);
                float deltaY = Math.abs(event.getRawY() - this.downY);

                // E.g. with touchSlop 24, a move of 30px across and 10px down starts a drag; 30
                // across and 40 down does not.
                if ((factor > (float)this.touchSlop) && (factor > deltaY)) {
                    this.isScrolling = true;

                    VelocityTracker tracker = this.velocityTracker;
                    if (tracker != null) {
                        tracker.recycle();
                    }

                    this.velocityTracker = VelocityTracker.obtain();
                    return true;
                }

        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if(action == 0) {
            if(this.isOpen) {
                this.dragStartX = event.getRawX();
                VelocityTracker velocityTracker = this.velocityTracker;
                if(velocityTracker != null) {
                    velocityTracker.recycle();
                }
                this.velocityTracker = VelocityTracker.obtain();
                if(this.velocityTracker != null) {
                    VelocityTracker tracker = this.velocityTracker;
                    tracker.addMovement(event);
                    return true;
                }
            } else {
                // Declining a down that onInterceptTouchEvent did not flag means the rest of that
                // gesture is not sent here.
                if(!this.isTouchInContent) {
                    return false;
                }
                VelocityTracker velocityTracker = this.velocityTracker;
                if(velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
            }
            return true;
        }

        float xVelocity = 0f;
        float delta, clampedDelta, snapDistance, flingThreshold;

        if(action != 1) {
            switch(action) {
                case MotionEvent.ACTION_MOVE: {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    if(velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }

                    // Opening drag: only movement toward the open side counts, e.g. for LEFT a dx
                    // of -40 gives 0 and a dx of 120 gives 120; dragTo clamps the result.
                    if(this.isOpen) {
                        float dx = event.getRawX() - this.dragStartX;
                        float drawerOffset;
                        switch(this.side){
                            case LEFT:
                                drawerOffset = dx < 0 ? 0f : dx;
                                break;
                            case RIGHT:
                                float negated = -dx;
                                drawerOffset = negated < 0 ? 0f : negated;
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        this.dragTo(drawerOffset);
                        return true;
                    }

                    float deltaX;
                    // A flagged touch becomes a drag after moving past touchSlop on either axis,
                    // and the drag is then measured from downX.
                    if (this.isTouchInContent && !this.isScrolling) {
                        deltaX = Math.abs(event.getRawX() - this.downX);
                        float deltaY = Math.abs(event.getRawY() - this.downY);
                        if ((deltaX > touchSlop) || (deltaY > touchSlop)) {
                            isScrolling = true;
                            dragStartX = downX;
                        }
                    }

                    if(isScrolling) {
                        // Closing drag: movement toward the panel's edge hides it. E.g. LEFT,
                        // width 840, dragged 200px left: clampedDelta is 200 and the offset 640.
                        delta = event.getRawX() - this.dragStartX;
                        switch(this.side){
                            case LEFT:
                                clampedDelta = MathUtils.coerceIn(-delta, 0F, (float)this.menuWidth);
                                break;
                            case RIGHT:
                                clampedDelta = MathUtils.coerceIn(delta, 0F, (float)this.menuWidth);
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }

                        this.slideOffset = (float)this.menuWidth - clampedDelta;
                        this.updateTranslation();
                        return true;
                    }
                    // Until a drag starts, a move is consumed only for a flagged touch.
                    return this.isTouchInContent;
                }
                case MotionEvent.ACTION_CANCEL:
                    break;
                default:
                    return super.onTouchEvent(event);
            }
        }

        // Common handling for ACTION_UP and ACTION_CANCEL
        boolean wasInside = isTouchInContent;
        isTouchInContent = false;

        VelocityTracker velocityTracker = this.velocityTracker;
        if(velocityTracker != null) {
            velocityTracker.addMovement(event);
        }

        VelocityTracker vt = this.velocityTracker;
        if(vt != null) {
            // Velocity in pixels per second.
            vt.computeCurrentVelocity(1000);
        }

        VelocityTracker vtt = this.velocityTracker;
        if(vtt != null) {
            xVelocity = vtt.getXVelocity();
        }

        VelocityTracker finishedTracker = this.velocityTracker;
        if(finishedTracker != null) {
            finishedTracker.recycle();
        }
        // The tracker is recycled and cleared on every release, so each gesture starts with a new
        // one.
        this.velocityTracker = null;

        if(this.isOpen) {
            // The distance is absolute, and the velocity sign is flipped for RIGHT so a positive
            // value means toward opening.
            delta = Math.abs(event.getRawX() - this.dragStartX);
            float v = xVelocity;
            switch(this.side){
                case LEFT:
                    break;
                case RIGHT:
                    v = -xVelocity;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            this.settleDrag(v, delta);
            return true;
        }

        if(isScrolling) {
            isScrolling = false;
            // delta is the hidden part of the panel, and the velocity is made positive toward
            // closing. The panel closes past 15% of menuWidth or 120dp per second and springs back
            // open otherwise; e.g. at width 840 it closes once more than 126px are hidden.
            delta = (float)this.menuWidth - this.slideOffset;
            float v = xVelocity;
            switch(this.side){
                case LEFT:
                    v = -xVelocity;
                    break;
                case RIGHT:
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            snapDistance = 0.15F * (float)this.menuWidth;
            flingThreshold = 120F * this.getResources().getDisplayMetrics().density;
            boolean shouldClose = (delta > snapDistance) || (v > flingThreshold);
            if(shouldClose){
                this.close(false);
                return true;
            }

            this.open();
            return true;
        }

        // A tap outside the panel with no drag closes the menu; a cancel does not.
        if(wasInside && event.getActionMasked() == 1) {
            close(false);
            return true;
        }

        return false;
    }

    public final void setOnCloseComplete(Function0 callback) {
        this.onCloseComplete = callback;
    }

    public final void setOnOpenComplete(Function0 callback) {
        this.onOpenComplete = callback;
    }

    /**
     * Moves the panel to START or END gravity and resets it to hidden on the new side.
     */
    public final void setSide(MenuSide newSide) {
        this.side = newSide;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.getContentHost().getLayoutParams();
        lp.gravity = this.side == MenuSide.LEFT ? Gravity.START : Gravity.END;
        this.getContentHost().setLayoutParams(lp);

        this.slideOffset = 0f;
        this.updateTranslation();
    }

    /** A short pulse of the menu panel, so the side it comes from is seen before it opens. */
    public final void startPulseAnimation() {
        FrameLayout host = this.getContentHost();
        // Cancelling first makes a repeat call restart the pulse from 0.96 even mid-animation.
        host.animate().cancel();
        host.setScaleY(0.96F);
        host.animate().scaleY(1F).setDuration(200L).start();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
