/*
 * Builds and runs one quick-action menu inside a caller-supplied parent view. The constructor
 * inflates the menu layout, picks the settings-backed menu id, places the menu around an anchor
 * point, builds one page or a pager of pages, and registers a settings observer and an in-app
 * broadcast receiver. After that, show, animateHide and close move the menu through its visible,
 * hiding and closing states, guarded by the transitioning, hiding and closing flags. onPause,
 * onResume and onConfigurationChanged follow the host's lifecycle and re-run placement. release
 * undoes the registrations and views and nulls context, after which most calls stop or return
 * early.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceFloatingBall;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds all state for one open menu: the anchor point, the screen size used for placement, the
 * built pages and the flags that order the show, hide and close transitions.
 */
public final class FloatingMenu implements br5 {
    /**
     * Not final because the constructor may swap it for the shared default menu id before the
     * repository and theme are created from it.
     */
    public long menuId;
    public final String menuTitle;
    public final OwnerListener ownerListener;
    public final boolean fullScreenMenu;
    /**
     * The anchor is the point the menu is placed around and the point show and animateHide animate
     * from and to. updatePosition rewrites it, and onConfigurationChanged rescales it.
     */
    public int anchorX;
    public int anchorY;
    public Context context;
    public final boolean isFloating;
    public final int menuCategory;
    public final int menuType;
    public final int menuSubtype;
    public final boolean isActivity;
    /**
     * Receives onMenuClosed from close. release sets it to null, so a close after release notifies
     * nobody.
     */
    public MenuController menuController;
    public final long launchFlags;
    public final boolean notNativeLayout;
    public final ViewGroup menuView;
    public final ViewGroup mainGroup;
    public final ViewGroup pageGroup;
    public final ImageView backgroundView;
    public final ImageView editButton;
    public final ViewGroup parentContainer;
    public final MenuCallback menuCallback;
    public final ThemeSettings themeManager;
    public final ActionMenuRepository menuRepository;
    public final Resources resources;
    public final int floatingButtonId;
    public boolean hasTitle = false;
    /**
     * Set by show and cleared by animateHide and release. It makes a second show a no-op and makes
     * animateHide return false when nothing is shown.
     */
    public boolean transitioning = false;
    public boolean useNativeLayout = false;
    public boolean visible = false;
    /**
     * When set, the next onResume calls reload, and onResume clears it.
     */
    public boolean pendingShow = false;
    public boolean hiding = false;
    /**
     * Makes close run its body only once. animateHide resets it to false before starting a new
     * hide.
     */
    public boolean closing = false;
    public final IdleHandler idleHandler;
    public boolean autoCloseIdle = false;
    public long idleCloseDelay = 0L;
    public int screenWidth;
    public int screenHeight;
    public BrightnessObserver brightnessObserver;
    public ImageView backButton;
    public final ContentResolver contentResolver;
    /**
     * The placement mode read in updatePosition. In modes 0 and 2 onConfigurationChanged rescales
     * the caller's anchor. In other modes it recomputes the anchor from the new screen size.
     */
    public int positionMode = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The delayed runnable posted by animateHide. close and release remove it from mainHandler so
     * it cannot fire afterward.
     */
    public HideTask hideTask;
    /**
     * Pages in on-screen order, which can differ from page-number order (see updatePages).
     * handleIntent and release both depend on that order.
     */
    public final ArrayList<MenuPage> pageItems = new ArrayList<>();
    public MenuPager pager;
    /**
     * Registered for the four menu actions at the end of the constructor and unregistered in
     * release.
     */
    public final ActionReceiver actionReceiver = new ActionReceiver(this, 0);
    public final LayoutListener layoutListener;

    /**
     * Setup order matters here. menuId must be final before the repository and theme are built,
     * the views must be found before updatePosition and updateLayout use them, and the receivers
     * are registered last.
     */
    public FloatingMenu(MenuRequest request) {
        new ActionReceiver(this, 1);
        new ActionReceiver(this, 2);
        layoutListener = new LayoutListener(this, 6);
        context = request.context;
        parentContainer = request.parent;
        anchorX = request.anchorX;
        anchorY = request.anchorY;
        screenWidth = request.screenWidth;
        screenHeight = request.screenHeight;
        menuType = request.menuType;
        floatingButtonId = request.floatingButtonId;
        menuId = request.menuId;
        menuTitle = request.menuTitle;
        ownerListener = request.ownerListener;
        isFloating = request.isFloating;
        menuController = request.menuController;
        launchFlags = request.launchFlags;
        menuCategory = request.menuCategory;
        menuSubtype = request.menuSubtype;
        menuCallback = request.menuCallback;
        useNativeLayout = request.useNativeLayout;

        final LayoutInflater inflater = LayoutInflater.from(context);
        resources = context.getResources();
        isActivity = context instanceof Activity;
        // Full-screen menus are those opened from an overlay request or of type 17. They get the
        // back button and a title, and release treats them differently.
        fullScreenMenu = request.fromOverlay || menuType == 17;
        // A title is kept only for full-screen menus or type 3, and only if it is non-blank after
        // trimming. For example, "  " gives hasTitle false. Page height later depends on this
        // flag.
        hasTitle = (fullScreenMenu || menuType == 3);
        if (hasTitle) {
            hasTitle = menuTitle != null && !TextUtils.isEmpty(menuTitle.trim());
        }
        notNativeLayout = !useNativeLayout;
        // Ids from 60000 to 61999 inclusive keep their own settings, even when the global
        // quick-menu setting is on.
        final boolean isBookmark = menuId >= 60000L && menuId <= 61999L;
        // With the global setting on, every other non-full-screen menu loads the shared default
        // id. This has to happen before the repository and theme below are keyed by menuId.
        if (AppPreferences2.features.prefs.sharedPrefs.getBoolean("QuickMenuSettingsForAllEnabled", false)
                && !fullScreenMenu && !isBookmark) {
            menuId = AppPreferences2.features.prefs.sharedPrefs.getLong("QuickMenuDefaultId", 0L);
        }
        menuRepository = new ActionMenuRepository(menuId);
        themeManager = new ThemeSettings(context, menuId);
        // Auto-close settings are read per menu id, with a 2000 ms default delay and auto-close
        // off by default.
        idleCloseDelay = menuRepository.prefs.sharedPrefs.getLong("AutoCloseIdleTime", 2000L);
        autoCloseIdle = menuRepository.prefs.sharedPrefs.getBoolean("AutoCloseIdle", false);

        if (!useNativeLayout) {
            menuView = (ViewGroup) inflater.inflate(LayoutRes.main_menu_group, null);
        } else {
            menuView = (ViewGroup) inflater.inflate(LayoutRes.main_menu_group_native, null);
        }

        // The layout was inflated with a null root, so these match-parent params are what size it
        // inside the parent container.
        parentContainer.addView(menuView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        menuView.setOnClickListener(new ClickListener(this, 0));
        mainGroup = menuView.findViewById(ResourceIds.menu_main_group);
        pageGroup = menuView.findViewById(ResourceIds.menu_page_group);
        backgroundView = menuView.findViewById(ResourceIds.menu_background);

        // Runs before updateLayout, because the bias math there reads the anchor and positionMode
        // this sets.
        updatePosition();

        editButton = menuView.findViewById(ResourceIds.menu_edit_btn);
        editButton.setOnClickListener(new ClickListener(this, 1));

        // The back button is looked up only for full-screen non-native menus. In every other case
        // it stays null, which is why later code checks it for null.
        if (fullScreenMenu) {
            if (!useNativeLayout) {
                backButton = menuView.findViewById(ResourceIds.menu_back_btn);
                backButton.setOnClickListener(new ClickListener(this, 2));
            }
        }

        // When hosted by an Activity, its window is stretched to full size at y 0, so the
        // screen-based anchor and layout math line up with the window.
        if (isActivity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // Orientation comes from current resources. updateLayout also resolves
        // ORIENTATION_UNDEFINED itself.
        updateLayout(context.getResources().getConfiguration().orientation);
        updatePages();
        updateBackground();

        idleHandler = new IdleHandler(this);
        brightnessObserver = new BrightnessObserver(idleHandler);
        contentResolver = context.getContentResolver();

        // Watches the system auto-rotate setting through the idle handler. A failure to register
        // is swallowed so construction still completes.
        try {
            contentResolver.registerContentObserver(Settings.System.getUriFor(
                    "accelerometer_rotation"), true, brightnessObserver);
        } catch (Exception ignored) {
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.obvania.buttonmaster.free.MenuBuilder.action.ADD_NEW_BUTTON_ITEM");
        filter.addAction("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED");
        filter.addAction("com.obvania.buttonmaster.free.MenuBuilder.action.CLOSE_ALL_MENU");
        filter.addAction("com.obvania.buttonmaster.free.MenuBuilder.action.CLOSE_ALL_MENU_NO_ANIMATION");
        BroadcastQueue.getInstance(context).register(actionReceiver, filter);
        // Attached after all views are set up. This listener object is built in the field
        // initializers above.
        mainGroup.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Tears the menu down. Once context is null, a second call returns right away. The close flag,
     * or a non-full-screen menu, decides whether the floating button gets its result dispatched.
     */
    public final void release(boolean close) {
        Context currentContext = context;
        if (currentContext == null) {
            return;
        }

        // Counted before any teardown, while context is still set.
        BadgeRecord.incrementViewCount(currentContext, "BADGE_QUICK_MENU_SETTINGS");
        menuController = null;
        if (contentResolver != null && brightnessObserver != null) {
            try {
                contentResolver.unregisterContentObserver(brightnessObserver);
            } catch (Exception ignored) {
            }
            brightnessObserver = null;
        }

        BroadcastQueue.getInstance(context).unregister(actionReceiver);

        // Page views leave pageGroup before clearPages releases the pages. The pager, if any, is
        // only detached from its adapter, not removed.
        for (MenuPage page : pageItems) {
            pageGroup.removeView(page.root);
        }

        if (pager != null) {
            // This must run before clearPages empties pageItems. It stores the page number, not
            // the position. For example, with three pages ordered {3, 1, 2}, current item 0 saves
            // page 3.
            int currentPageNumber = pageItems.get(pager.getCurrentItem()).pageIndex;
            menuRepository.prefs.putInt(currentPageNumber, "LastViewedPageIndex");
            pager.setAdapter(null);
        }

        clearPages();
        if (close || !fullScreenMenu) {
            FloatingBallController.dispatchResult(floatingButtonId, true, context);
        }

        // Cancels a pending hide so it cannot run on a released menu.
        if (hideTask != null) {
            mainHandler.removeCallbacks(hideTask);
            hideTask = null;
        }

        if (parentContainer != null) {
            parentContainer.removeView(menuView);
        }
        if (idleHandler != null) {
            idleHandler.removeCallbacksAndMessages(null);
        }
        transitioning = false;
        // Cleared last. A null context is the released marker that release and
        // onConfigurationChanged check.
        context = null;
    }

    /**
     * Returns the grid span (column) count the repository derives from items per page, icon and
     * name visibility and scale. updatePages and updateLayout use it to size the page width.
     */
    public final int computeMenuSize() {
        return menuRepository.resolveSpanCount(resources, menuRepository.getItemCountPerPage(),
                menuRepository.isItemIconVisible(), menuRepository.isItemNameVisible(),
                menuRepository.getScale(), -1);
    }

    /**
     * Resolves positionMode and then the anchor. Type 37 bookmark menus fall back to mode 0, and
     * mode 7 needs a premium user. Modes 1 and 3–6 pin the anchor to the centre or to a
     * screen-edge midpoint. For example, on a 1080×1920 screen, mode 3 gives (540, 0).
     */
    public final void updatePosition() {
        positionMode = menuRepository.getDisplayPosition();

        if (menuType == 37) {
            if (menuId >= 60000L && menuId <= 61999L) {
                positionMode = 0;
            }
        }

        if (positionMode == 7) {
            if (!AppHelper.isPremiumUser()) {
                positionMode = 0;
            }
        }

        if (positionMode == 1) {
            anchorX = screenWidth / 2;
            anchorY = screenHeight / 2;
        } else if (positionMode == 3) {
            anchorX = screenWidth / 2;
            anchorY = 0;
        } else if (positionMode == 4) {
            anchorX = screenWidth / 2;
            anchorY = screenHeight;
        } else if (positionMode == 5) {
            anchorX = 0;
            anchorY = screenHeight / 2;
        } else if (positionMode == 6) {
            anchorX = screenWidth;
            anchorY = screenHeight / 2;
        } else if (positionMode == 7) {
            // Mode 7 uses the saved point for the current orientation. It falls back to the screen
            // centre when none is stored.
            Point pos = menuRepository.getCustomPosition(WindowUtils.getOrientation(context));
            if (pos != null) {
                anchorX = pos.x;
                anchorY = pos.y;
            } else {
                anchorX = screenWidth / 2;
                anchorY = screenHeight / 2;
            }
        } else {
            // In the remaining modes, type 37 snaps X to the nearer side edge and centres Y. For
            // example, anchorX 300 on a 1080 width gives 0. Other menus keep the caller's anchor
            // unless it is negative or the Activity is in multi-window mode, in which case it is
            // centred; type 2 goes to the top edge instead.
            if (menuType == 37) {
                anchorX = anchorX < screenWidth / 2 ? 0 : screenWidth;
                anchorY = screenHeight / 2;
            } else if (anchorX < 0 || isInMultiWindow()) {
                anchorX = screenWidth / 2;
                anchorY = menuType != 2 ? (screenHeight / 2) : 0;
            }
        }
    }

    /**
     * Removing message 5 before sending it again keeps at most one idle-close message pending.
     * Each call restarts the full idleCloseDelay.
     */
    public final void restartIdleTimer() {
        if (autoCloseIdle && idleHandler != null) {
            idleHandler.removeMessages(5);
            idleHandler.sendEmptyMessageDelayed(5, idleCloseDelay);
        }
    }

    /**
     * Builds a solid rectangle in the theme's primary colour. For the IMAGE theme, Glide loads the
     * image file instead, with the rectangle as placeholder. The disk cache is off and the
     * signature comes from imageSignature, so a replaced image is not served stale.
     */
    public final void updateBackground() {
        if (backgroundView == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        ThemeSettings theme = themeManager;
        shape.setColor(ThemeSettings.getPrimaryColor(theme.primaryColor, theme.context, theme.currentTheme));
        if (theme.currentTheme.equalsIgnoreCase("IMAGE")) {
            com.bumptech.glide.Glide.with(backgroundView)
                    .load(new File(theme.imagePath))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .signature(new com.bumptech.glide.signature.ObjectKey(theme.imageSignature))
                    .placeholder(shape)
                    .into(backgroundView);
        } else {
            backgroundView.setImageDrawable(shape);
        }
        // Opacity is stored as a percent and mapped to 0–255 with integer math. For example, 50
        // becomes 12750 / 100 = 127.
        backgroundView.setImageAlpha(menuRepository.prefs.sharedPrefs.getInt("Opacity", 100) * 255 / 100);
    }

    /**
     * Sizes pageGroup to one page, then rebuilds pages from the PageCount setting. A count of 1
     * yields a single page view with no pager. Any other count uses a MenuPager, selects the home
     * page and styles its indicator.
     */
    public final void updatePages() {
        ViewGroup.LayoutParams groupParams = pageGroup.getLayoutParams();
        int rowHeight = menuRepository.getItemCountPerPage();
        int menuSize = computeMenuSize();
        groupParams.width = (int) ActionMenuRepository.computePageWidth(menuRepository.getScale(), menuSize,
                resources, menuRepository.isItemIconVisible(), menuRepository.isItemNameVisible());
        groupParams.height = (int) ActionMenuRepository.computePageHeight(resources, rowHeight, menuSize,
                menuRepository.isItemIconVisible(), menuRepository.isItemNameVisible(), menuRepository.getScale(),
                notNativeLayout, hasTitle);
        pageGroup.setLayoutParams(groupParams);
        // A count of 0 falls through to the general branch with an empty order, which leaves the
        // pager with no pages.
        int pageCount = menuRepository.prefs.sharedPrefs.getInt("PageCount", 1);
        // Drops any existing pager first, so switching from many pages to one leaves no stale
        // pager in the group.
        if (pageCount == 1) {
            if (pager != null) {
                pager.setAdapter(null);
                pageGroup.removeView(pager);
                pager = null;
            }
            for (MenuPage oldPage : pageItems) {
                pageGroup.removeView(oldPage.root);
            }
            clearPages();
            MenuPage page = new MenuPage(context, menuId, 1, themeManager, false, menuType, fullScreenMenu,
                    anchorX, anchorY, notNativeLayout, hasTitle, this, menuCallback, floatingButtonId);
            pageItems.add(page);
            pageGroup.addView(page.root);
            return;
        }

        for (MenuPage page : pageItems) {
            pageGroup.removeView(page.root);
        }
        if (pager != null) {
            pager.setAdapter(null);
        }
        clearPages();

        // Counts 2–5 use fixed orders that put page 1 near the middle, so pages open on both
        // sides. For example, 5 pages gives positions holding {5, 3, 1, 2, 4}. Larger counts run
        // in number order. handleIntent maps page numbers with the same table, so both must change
        // together.
        int[] pageOrder;
        if (pageCount == 2) {
            pageOrder = new int[]{1, 2};
        } else if (pageCount == 3) {
            pageOrder = new int[]{3, 1, 2};
        } else if (pageCount == 4) {
            pageOrder = new int[]{3, 1, 2, 4};
        } else if (pageCount == 5) {
            pageOrder = new int[]{5, 3, 1, 2, 4};
        } else {
            pageOrder = new int[pageCount];
            for (int index = 0; index < pageOrder.length; index++) {
                pageOrder[index] = index + 1;
            }
        }
        for (int pageNumber : pageOrder) {
            pageItems.add(new MenuPage(context, menuId, pageNumber, themeManager, false, menuType, fullScreenMenu,
                    anchorX, anchorY, notNativeLayout, hasTitle, this, menuCallback, floatingButtonId));
        }

        // An existing pager is reused and only given a fresh adapter over the rebuilt list.
        if (pager == null) {
            pager = new MenuPager(context);
            pager.setOnPageChangeListener(new PageChangeListener(this, 2));
            pageGroup.addView(pager);
        }

        pager.setAdapter(new MenuPagerAdapter(pageItems));

        // The home page comes from HomePageIndex, or from LastViewedPageIndex when that option is
        // on. Both hold page numbers, and values of 0 or below become page 1.
        int homePage = menuRepository.prefs.sharedPrefs.getInt("HomePageIndex", 0);
        if (menuRepository.prefs.sharedPrefs.getBoolean("ShowLastViewedPageWhenLaunch", false)) {
            homePage = menuRepository.prefs.sharedPrefs.getInt("LastViewedPageIndex", 0);
        }

        if (homePage <= 0) {
            homePage = 1;
        }

        // Converts the page number to its position. It falls back to the position of page 1, then
        // to position 0. For example, with 5 pages and home page 2, the target is position 3.
        int targetIndex = -1;
        for (int pageIndex = 0; pageIndex < pageItems.size(); pageIndex++) {
            if (pageItems.get(pageIndex).pageIndex == homePage) {
                targetIndex = pageIndex;
                break;
            }
        }

        if (targetIndex < 0) {
            for (int pageIndex = 0; pageIndex < pageItems.size(); pageIndex++) {
                if (pageItems.get(pageIndex).pageIndex == 1) {
                    targetIndex = pageIndex;
                    break;
                }
            }
        }

        pager.setCurrentItem(targetIndex < 0 ? 0 : targetIndex);
        // Keeping pageCount pages offscreen keeps every page alive, not just the neighbours.
        pager.setOffscreenPageLimit(pageCount);

        if (menuRepository.prefs.sharedPrefs.getBoolean("PageIndicator", true)) {
            // 11.42 dp converted to pixels. At density 3.0 this is (int) 34.26 = 34 px.
            final int indicatorSize = (int) (AppHelper.getDensity() * 11.42f);
            pager.setupIndicator();

            PageIndicatorView indicatorView = (PageIndicatorView) pager.getIndicator();
            indicatorView.orientation = 1;

            ThemeSettings theme = themeManager;
            // The selected dot uses the theme highlight at alpha 180. The unselected dot uses the
            // text colour at alpha 100.
            int selectedColor = androidx.core.graphics.ColorUtils.setAlphaComponent(
                    ThemeSettings.getHighlightColor(theme.primaryColor, theme.context, theme.currentTheme), 180);
            indicatorView.selectedTint = selectedColor;
            new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);

            int unselectedColor = androidx.core.graphics.ColorUtils.setAlphaComponent(theme.getTextColor(), 100);
            indicatorView.unselectedTint = unselectedColor;
            new PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);

            indicatorView.setSelectedBitmapSource(DrawableIds.ic_indicator_focus, indicatorSize, indicatorSize);
            indicatorView.setUnselectedBitmapSource(DrawableIds.ic_indicator_normal, indicatorSize, indicatorSize);
            indicatorView.setHomeBitmapSource(DrawableIds.ic_indicator_home_focus, indicatorSize, indicatorSize);
            indicatorView.setAltBitmapSource(DrawableIds.ic_indicator_home_normal, indicatorSize, indicatorSize);

            indicatorView.spacing = (int) (AppHelper.getDensity() * 3.0f);
            indicatorView.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            indicatorView.padding = (int) (AppHelper.getDensity() * 5.0f);
            indicatorView.scale = menuRepository.getScale();
            indicatorView.radius = 100;
            // When the indicator has a build listener, its target pager removes and re-adds its
            // indicator view at full size, so the new styling takes effect.
            IndicatorBuildListener listener = indicatorView.indicatorBuildListener;
            if (listener != null) {
                MenuPager pager = (MenuPager) ((ConsentInfo) listener).target;
                pager.removeView(pager.indicatorView);
                pager.addView(pager.indicatorView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }
        } else {
            // With indicators turned off, an indicator left from an earlier build is removed and
            // forgotten.
            PageIndicatorView indicatorView = pager.indicatorView;
            if (indicatorView != null) {
                pager.removeView(indicatorView);
                pager.indicatorView = null;
            }
        }
    }

    /**
     * Places main_group through ConstraintLayout biases, so the menu is centred on the anchor
     * where it fits and kept inside margins near edges. Landscape and portrait use separate rules
     * for insets and margins.
     */
    public final void updateLayout(int orientation) {
        // ORIENTATION_UNDEFINED is resolved from the window, so callers may pass it.
        if (orientation == Configuration.ORIENTATION_UNDEFINED) {
            orientation = WindowUtils.getOrientation(context);
        }

        int rowHeight = menuRepository.getItemCountPerPage();
        int menuHeight = menuRepository.getItemCountPerPage();
        int menuSize = menuRepository.resolveSpanCount(resources, menuHeight,
                menuRepository.isItemIconVisible(), menuRepository.isItemNameVisible(),
                menuRepository.getScale(), -1);
        float menuPixelHeight = ActionMenuRepository.computePageHeight(resources, rowHeight, menuSize,
                menuRepository.isItemIconVisible(), menuRepository.isItemNameVisible(),
                menuRepository.getScale(), notNativeLayout, hasTitle);
        View menuContent = menuView.findViewById(ResourceIds.main_group);
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) menuContent.getLayoutParams();
        // Caps the content height at one page's pixel height, the same value updatePages gives
        // pageGroup.
        params.constrainedHeight = true;
        params.matchConstraintMaxHeight = (int) menuPixelHeight;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        int marginVertical = 0;
        // Types 37 and 1 get no edge margin. Every other type keeps the medium margin from each
        // edge.
        if (menuType != 37 && menuType != 1) {
            marginVertical = resources.getDimensionPixelSize(DimenIds.margin_medium);
        }

        int marginHorizontal = 0;
        if (menuType != 37 && menuType != 1) {
            marginHorizontal = resources.getDimensionPixelSize(DimenIds.margin_medium);
        }

        int[] menuLocation = new int[2];
        menuView.getLocationOnScreen(menuLocation);

        int menuViewX = menuLocation[0];
        int menuViewY = menuLocation[1];

        // Overlay menus of type 37 or 1 treat their view as starting at the screen origin,
        // whatever the reported location.
        if (!isActivity && (menuType == 37 || menuType == 1)) {
            menuViewX = 0;
            menuViewY = 0;
        }

        // In landscape, the side insets, read with the same mask as getTopInset and
        // getBottomInset, reserve room for a side navigation bar or cutout. Each read falls back
        // to 0 on failure.
        if (isLandscape) {
            int extraNavigationStart = 0;
            try {
                WindowInsetsCompat insetsCompat = androidx.core.view.ViewCompat.getRootWindowInsets(menuView);
                if (insetsCompat != null) {
                    extraNavigationStart = insetsCompat.getInsets(647).left;
                }
            } catch (Exception ignored) {
            }
            int extraNavigationEnd = 0;
            try {
                WindowInsetsCompat insetsCompat = androidx.core.view.ViewCompat.getRootWindowInsets(menuView);
                if (insetsCompat != null) {
                    extraNavigationEnd = insetsCompat.getInsets(647).right;
                }
            } catch (Exception ignored) {
            }

            int topInset = getTopInset();
            int bottomInset = getBottomInset();

            if (menuType == 37) {
                int cutoutCenter = anchorX;
                int halfWidth = screenWidth / 2;
            }

            // If no side inset is reported for a non-Activity, non-type-1 menu, the navigation bar
            // height is reserved on the right instead.
            if (!isActivity && menuType != 1 &&
                    extraNavigationEnd == 0 && extraNavigationStart == 0) {
                extraNavigationEnd = WindowUtils.getNavigationBarHeight(orientation, context);
            }

            if (menuType == 37) {
                extraNavigationStart = 0;
                extraNavigationEnd = 0;
            }

            // Subtracts the view's own offset, so only the part of an inset that overlaps the view
            // becomes margin. For example, a top inset of 80 with the view at y 80 gives 0.
            params.topMargin = Math.max(0, topInset - menuViewY);
            params.leftMargin = Math.max(0, extraNavigationStart - menuViewX);
            params.rightMargin = extraNavigationEnd;
            params.bottomMargin = bottomInset;

            // Type 37 measures the width it actually has, from the menu view or else the parent,
            // when either has been laid out.
            float maxWidth = (float) screenWidth;
            if (menuType == 37) {
                int measuredWidth;
                if (menuView.getWidth() > 0) {
                    measuredWidth = menuView.getWidth();
                } else if (parentContainer.getWidth() > 0) {
                    measuredWidth = parentContainer.getWidth();
                } else {
                    measuredWidth = 0;
                }

                if (measuredWidth > 0) {
                    maxWidth = (float) measuredWidth;
                }
            }

            maxWidth = maxWidth - (float) params.leftMargin - (float) params.rightMargin;
            // If margins swallow the whole width, the full screen width is used instead, which
            // keeps the divisors below positive.
            if (maxWidth <= 0.0f) {
                maxWidth = Math.max(1.0f, screenWidth);
            }

            // The anchor relative to the left edge of the constraint area.
            float anchorDelta = (float) anchorX - menuViewX - (float) params.leftMargin;

            menuSize = computeMenuSize();

            float menuPixelWidth = ActionMenuRepository.computePageWidth(menuRepository.getScale(), menuSize,
                    resources, menuRepository.isItemIconVisible(), menuRepository.isItemNameVisible());
            // A menu as wide as the space is centred. Otherwise the bias is the menu's left gap
            // over the free width. For example, a width of 1000, a menu of 400 and anchorDelta 500
            // give left edge 300 and bias 300 / 600 = 0.5. With anchorDelta 150 the edge falls
            // inside a 30 px margin, so the bias becomes 30 / 600 = 0.05.
            if (maxWidth <= menuPixelWidth) {
                params.horizontalBias = 0.5f;
            } else if (anchorDelta - (menuPixelWidth / 2.0f) < marginHorizontal) {
                params.horizontalBias = (float) marginHorizontal / (maxWidth - menuPixelWidth);
            } else if (anchorDelta - (menuPixelWidth / 2.0f) > maxWidth - menuPixelWidth - (float) marginHorizontal) {
                params.horizontalBias = (maxWidth - (float) marginHorizontal - menuPixelWidth) /
                        (maxWidth - menuPixelWidth);
            } else {
                params.horizontalBias = (anchorDelta - (menuPixelWidth / 2.0f)) /
                        (maxWidth - menuPixelWidth);
            }

            // Vertical placement follows the same rule. An extra 4 dp buffer applies to type 1
            // inside an Activity, and a menu taller than the space sticks to the top.
            float availableHeight = (float) screenHeight - params.topMargin - params.bottomMargin;
            float anchorYOffset = (float) anchorY - params.topMargin;
            float extraBottomLimit = 0.0f;
            if (menuType == 1 && isActivity) {
                extraBottomLimit = AppHelper.getDensity() * 4.0f;
            }

            if (availableHeight <= menuPixelHeight) {
                params.verticalBias = 0.0f;
            } else if (anchorYOffset - (menuPixelHeight / 2.0f) <= marginVertical + extraBottomLimit) {
                params.verticalBias = (float) marginVertical / (availableHeight - menuPixelHeight);
            } else if (anchorYOffset + (menuPixelHeight / 2.0f) >= availableHeight - marginVertical - extraBottomLimit) {
                params.verticalBias = (availableHeight - marginVertical - menuPixelHeight) /
                        (availableHeight - menuPixelHeight);
            } else {
                params.verticalBias = (anchorYOffset - (menuPixelHeight / 2.0f)) /
                        (availableHeight - menuPixelHeight);
            }
        } else {
            // In portrait the margins start at zero. Only overlay type 37, type 1 or full-screen
            // menus reserve the top and bottom system bars below.
            params.bottomMargin = 0;
            params.topMargin = 0;
            params.rightMargin = 0;
            params.leftMargin = 0;
            int topInset = getTopInset();
            int statusBarHeight = WindowUtils.getStatusBarHeight(context);

            int topMargin;
            if (menuType == 37) {
                topMargin = AppHelper.getStatusBarHeight(true);
            } else {
                topMargin = AppHelper.getStatusBarHeight(false);

                if (menuType == 1) {
                    topMargin = Math.max(Math.max(topMargin,
                            AppHelper.getStatusBarHeight(true)), getTopInset());
                }
            }

            // The top margin is the largest of the status bar heights and the top inset, so the
            // tallest system bar wins.
            topMargin = Math.max(Math.max(topMargin, topInset), statusBarHeight);
            if (!isActivity && (menuType == 37 || menuType == 1 || fullScreenMenu)) {
                params.topMargin = topMargin;
                params.bottomMargin = getBottomInset();
            }

            int availableHeight = screenHeight - params.topMargin - params.bottomMargin;
            float anchorYOffset = (float) anchorY - params.topMargin;
            int bottomBuffer;

            // Type 1 inside an Activity lays out against the full screen height with no margins.
            // It measures the anchor from there and clamps it into the screen.
            if (menuType == 1 && isActivity) {
                if (topInset <= 0) {
                    topInset = Math.max(topMargin, statusBarHeight);
                }

                params.topMargin = 0;
                params.bottomMargin = 0;
                availableHeight = screenHeight;

                // Only these position modes place the anchor below the system bars
                float shiftedAnchorY = positionMode != 0 && positionMode != 2 && positionMode != 7
                        ? anchorY : (float) anchorY - topInset;
                // Clamping keeps the offset in the 0..availableHeight range, even for anchors at
                // or beyond the screen edges.
                anchorYOffset = Math.max(0.0f, Math.min(shiftedAnchorY, availableHeight));

                int topBuffer = Math.max(marginVertical, 0);
                bottomBuffer = Math.max(marginVertical, 0);
                marginVertical = topBuffer;
            } else {
                bottomBuffer = marginVertical;
            }

            float halfHeight = menuPixelHeight / 2.0f;
            float anchorTopEdge = anchorYOffset - halfHeight;
            float extraBottomLimit = 0.0f;
            if (menuType == 1 && isActivity) {
                extraBottomLimit = AppHelper.getDensity() * 4.0f;
            }

            // Same bias rule as landscape, except the bottom edge uses bottomBuffer. For example,
            // a height of 1800, a menu of 600 and an anchor offset of 900 give top edge 600 and
            // bias 600 / 1200 = 0.5.
            if ((float) availableHeight <= menuPixelHeight) {
                params.verticalBias = 0.0f;
            } else if (anchorTopEdge <= marginVertical + extraBottomLimit) {
                params.verticalBias = (float) marginVertical / (availableHeight - menuPixelHeight);
            } else if (anchorYOffset + halfHeight >= (float) (availableHeight - bottomBuffer) - extraBottomLimit) {
                params.verticalBias = ((float) (availableHeight - bottomBuffer) - menuPixelHeight) /
                        (availableHeight - menuPixelHeight);
            } else {
                params.verticalBias = anchorTopEdge /
                        (availableHeight - menuPixelHeight);
            }

            // Horizontal bias in portrait is taken against the full screen width, with no inset
            // margins.
            menuSize = computeMenuSize();
            float menuPixelWidth = ActionMenuRepository.computePageWidth(menuRepository.getScale(), menuSize,
                    resources, menuRepository.isItemIconVisible(), menuRepository.isItemNameVisible());
            float centeredHalfWidth = menuPixelWidth / 2.0f;
            float anchorLeftEdge = (float) anchorX - centeredHalfWidth;

            if (anchorLeftEdge < (float) marginHorizontal) {
                params.horizontalBias = (float) marginHorizontal / (screenWidth - menuPixelWidth);
            } else if ((float) anchorX + centeredHalfWidth > (float) (screenWidth - marginHorizontal)) {
                params.horizontalBias = ((float) (screenWidth - marginHorizontal) - menuPixelWidth) /
                        (screenWidth - menuPixelWidth);
            } else {
                params.horizontalBias = anchorLeftEdge / (screenWidth - menuPixelWidth);
            }
        }

        // Every branch can produce values outside 0..1 near the edges, so both biases are clamped
        // before they are applied.
        params.horizontalBias = Math.max(0.0f, Math.min(1.0f, params.horizontalBias));
        params.verticalBias = Math.max(0.0f, Math.min(1.0f, params.verticalBias));
        menuContent.setLayoutParams(params);

        // Re-registered on each call. The new listener replaces the one set on the previous layout
        // pass.
        InsetsCallback insetsListener = new InsetsCallback(this, 18);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(menuView, insetsListener);

        // Edit and back button size and padding scale with the menu. For example, a 40 px size at
        // scale 1.5 becomes 60 px.
        if (notNativeLayout) {
            float scale = menuRepository.getScale();
            int buttonPadding = (int) (resources.getDimensionPixelSize(DimenIds.menu_settings_btn_padding) * scale);
            int buttonSize = (int) (resources.getDimensionPixelSize(DimenIds.menu_settings_btn_size) * scale);

            if (editButton != null) {
                ViewGroup.LayoutParams buttonParams = editButton.getLayoutParams();
                editButton.getLayoutParams().height = buttonSize;
                buttonParams.width = buttonSize;
                editButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            }

            if (backButton != null) {
                ViewGroup.LayoutParams backParams = backButton.getLayoutParams();
                backButton.getLayoutParams().height = buttonSize;
                backParams.width = buttonSize;
                backButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            }
        }
    }

    /**
     * Hides the menu without tearing it down. It stops page dragging, reports the pause to the
     * floating button if there is one, and cancels any pending idle close.
     */
    public final void onPause() {
        visible = false;
        for (MenuPage page : pageItems) {
            if (page.dragHelper != null) {
                page.dragHelper.setActive(false);
            }
        }
        if (menuView != null) {
            menuView.setVisibility(View.INVISIBLE);
        }

        if (floatingButtonId != 0) {
            FloatingBallController.dispatchResult(floatingButtonId, true, context);
        }

        if (autoCloseIdle) {
            if (idleHandler != null) {
                idleHandler.removeMessages(5);
            }
        }
    }

    /**
     * Fades the menu back in over 250 ms, but only if it was hidden. The floating button is told
     * with false here, where onPause sent true.
     */
    public final void onResume() {
        visible = true;

        if (menuView != null && menuView.getVisibility() != View.VISIBLE) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(AppHelper.appContext, android.R.anim.fade_in);
            fadeInAnimation.setFillBefore(true);
            fadeInAnimation.setDuration(250L);
            menuView.setVisibility(View.VISIBLE);
            menuView.startAnimation(fadeInAnimation);
        }

        if (floatingButtonId != 0) {
            FloatingBallController.dispatchResult(floatingButtonId, false, context);
        }

        // A pending show or a native-layout start forces a full reload. Either way the native flag
        // is cleared, so only the first resume can trigger this; notNativeLayout keeps its
        // constructed value.
        if (pendingShow || useNativeLayout) {
            pendingShow = false;
            useNativeLayout = false;
            reload();
        } else {
            useNativeLayout = false;
        }
    }

    /**
     * Re-fits the menu to the new usable display size. It is skipped once release has nulled
     * context.
     */
    public final void onConfigurationChanged(final Configuration configuration) {
        if (context != null) {
            if (menuView != null) {
                Point usableSize = WindowUtils.getUsableDisplaySize(context, false, true, configuration.orientation);
                // In modes 0 and 2 the caller's anchor is scaled by the same fraction of the
                // screen. For example, anchorX 540 of 1080 becomes 960 on a 1920 width. This must
                // use the old size, so it runs before screenWidth and screenHeight are replaced.
                if (positionMode == 0 || positionMode == 2) {
                    if (screenWidth > 0 && screenHeight > 0 && menuType != 37 && menuType != 17) {
                        anchorX = (int) (((float) anchorX / (float) screenWidth) * (float) usableSize.x);
                        anchorY = (int) (((float) anchorY / (float) screenHeight) * (float) usableSize.y);
                    }
                }

                screenWidth = usableSize.x;
                screenHeight = usableSize.y;
                // Other modes derive the anchor from the screen size, so they are recomputed after
                // the new size is stored.
                if (positionMode != 0 && positionMode != 2) {
                    updatePosition();
                }
                updateLayout(configuration.orientation);
                // A menu added straight to a window gets its window resized to the new screen.
                // Update failures are ignored.
                if (!isActivity && (menuView.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                    final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) menuView.getLayoutParams();
                    layoutParams.width = screenWidth;
                    layoutParams.height = screenHeight;
                    try {
                        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(menuView, layoutParams);
                    } catch (Exception ignored) {
                    }
                }
                // Each page recomputes its span count for the new width. Only a change is pushed
                // to the grid layout manager and the page's item layout. The adapter always
                // refreshes its dimensions.
                for (final MenuPage page : pageItems) {
                    int orientation = configuration.orientation;
                    int columnCount = page.prefs.resolveSpanCount(page.context.getResources(), page.itemCount,
                            page.showIcons, page.showTitles, page.scale, -1);
                    if (page.spanCount != columnCount) {
                        page.spanCount = columnCount;
                        GridLayoutManager layoutManager = page.layoutManager;
                        if (layoutManager != null) {
                            layoutManager.setSpanCount(columnCount);
                        }
                        page.setItemCount(page.itemCount, page.spanCount);
                    }
                    MenuGridAdapter adapter = page.adapter;
                    if (adapter != null) {
                        adapter.updateDimensions();
                        adapter.notifyDataSetChanged();
                        page.adapter.notifyDataSetChanged();
                    }
                    page.notifyAdapterChanged();
                }
            }
        }
    }

    /**
     * Releases every page and empties the list. Callers remove the page views from pageGroup
     * first, because the list is gone afterward.
     */
    public final void clearPages() {
        for (MenuPage page : pageItems) {
            page.release();
        }
        pageItems.clear();
    }

    /**
     * Falls back to the parent when menuView is null. It returns 0 when insets are not available
     * yet, such as before attach, or when reading them throws.
     */
    public final int getBottomInset() {
        try {
            ViewGroup actualMenuView = menuView;
            if (actualMenuView == null) {
                actualMenuView = parentContainer;
            }
            final WindowInsetsCompat windowInsets = androidx.core.view.ViewCompat.getRootWindowInsets(actualMenuView);
            if (windowInsets == null) {
                return 0;
            }
            return windowInsets.getInsets(647).bottom;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same lookup and fallbacks as getBottomInset, but for the top edge.
     */
    public final int getTopInset() {
        try {
            ViewGroup actualMenuView = menuView;
            if (actualMenuView == null) {
                actualMenuView = parentContainer;
            }
            final WindowInsetsCompat windowInsets = androidx.core.view.ViewCompat.getRootWindowInsets(actualMenuView);
            if (windowInsets == null) {
                return 0;
            }
            return windowInsets.getInsets(647).top;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * isInMultiWindowMode exists only from Android N, so older versions and non-Activity hosts
     * always report false.
     */
    public final boolean isInMultiWindow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && isActivity
                && (context instanceof Activity)
                && ((Activity) context).isInMultiWindowMode();
    }

    public final void refreshPages() {
        for (MenuPage page : pageItems) {
            page.notifyAdapterChanged();
        }
    }

    /**
     * Applies button items sent with a page number and position. It acts only when the page is
     * above 0 and the position is at least 0.
     */
    @Override
    public final void handleIntent(final Intent intent) {
        final ButtonItem buttonItem = intent.getParcelableExtra("buttonItem");
        final Parcelable[] buttonItemList = intent.getParcelableArrayExtra("buttonItemList");
        final int pageNumber = intent.getIntExtra("page", -1);
        final int itemIndex = intent.getIntExtra("position", -1);
        if (pageNumber > 0 && itemIndex >= 0) {
            MenuPage menuPage = null;
            int pageCount = pageItems.size();
            if (pageCount != 0) {
                // position of the page number within the page order used by updatePages
                int pageIndex = 1;
                // Mirrors the page order in updatePages. For 5 pages the order is {5, 3, 1, 2, 4},
                // so page 4 is at position 4 and page 1 at position 2. For 3 pages, page 1 keeps
                // the starting value 1.
                if (pageCount == 2) {
                    pageIndex = pageNumber - 1;
                } else if (pageCount == 3) {
                    if (pageNumber == 2) {
                        pageIndex = 2;
                    } else if (pageNumber != 1) {
                        pageIndex = 0;
                    }
                } else if (pageCount == 4) {
                    if (pageNumber == 2) {
                        pageIndex = 2;
                    } else if (pageNumber == 3) {
                        pageIndex = 0;
                    } else if (pageNumber != 1) {
                        pageIndex = 3;
                    }
                } else if (pageCount == 5) {
                    if (pageNumber == 1) {
                        pageIndex = 2;
                    } else if (pageNumber == 2) {
                        pageIndex = 3;
                    } else if (pageNumber == 4) {
                        pageIndex = 4;
                    } else if (pageNumber != 3) {
                        pageIndex = 0;
                    }
                } else {
                    pageIndex = pageNumber - 1;
                }
                menuPage = pageItems.get(pageIndex);
            }

            if (menuPage != null) {
                // A single item replaces the given position. For a list, each ButtonItem goes to
                // the slot that findNextEnabledIndex returns for the requested position. The loop
                // stops once no slot is found, and other Parcelable types are skipped.
                if (buttonItem != null) {
                    menuPage.updateItem(itemIndex, buttonItem);
                } else {
                    for (Parcelable option : buttonItemList) {
                        if (option instanceof ButtonItem) {
                            final int index = menuPage.findNextEnabledIndex(itemIndex);
                            if (index < 0) {
                                break;
                            }
                            menuPage.updateItem(index, (ButtonItem) option);
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the menu visible, with an optional animation. The animated path returns right after
     * starting, so the button styling and idle timer below run only on the unanimated path.
     */
    public final void show(final boolean hasAnimation) {
        if (transitioning) {
            return;
        }
        transitioning = true;

        final boolean shouldAnimate = menuRepository.isAnimationEnabled();
        final ViewGroup viewGroup = mainGroup;
        if (shouldAnimate && hasAnimation) {
            final AnimationSet animationSet = new AnimationSet(true);
            // Type 17 animates for 250 ms and other types for 100 ms.
            animationSet.setDuration(menuType == 17 ? 250L : 100L);
            animationSet.setInterpolator(new AccelerateDecelerateInterpolator());

            final int[] location = new int[2];
            if (isInMultiWindow()) {
                viewGroup.getLocationInWindow(location);
            } else {
                viewGroup.getLocationOnScreen(location);
            }

            // Offset from the group's centre to the anchor. For example, an anchor at x 100 with
            // the group at x 300 and width 400 gives 100 - 500 = -400.
            float fromXDelta = anchorX - (location[0] + viewGroup.getMeasuredWidth() / 2.0f);
            float fromYDelta = anchorY - (location[1] + viewGroup.getMeasuredHeight() / 2.0f);

            int animationType = menuRepository.prefs.sharedPrefs.getInt("AnimationType", 0);
            // Animation type 1 slides in from the nearer side. Any other value grows from zero
            // size and, outside multi-window mode, also travels in from the anchor.
            if (animationType == 1) {
                animationSet.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        anchorX < screenWidth / 2 ? -1.0f : 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f));
            } else {
                animationSet.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f));
                if (!isInMultiWindow()) {
                    animationSet.addAnimation(new TranslateAnimation(
                            Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, 0.0f,
                            Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, 0.0f));
                }
            }

            animationSet.setAnimationListener(new AnimationCallback(this, 2));
            viewGroup.startAnimation(animationSet);
            viewGroup.setVisibility(View.VISIBLE);
            return;
        }

        viewGroup.setVisibility(View.VISIBLE);

        ThemeSettings themeManager = this.themeManager;
        if (editButton != null) {
            editButton.setColorFilter(themeManager.getTextColor());
            editButton.setVisibility(
                    AppPreferences2.features.isEditEnabled() ? View.VISIBLE : View.INVISIBLE);
        }

        if (backButton != null) {
            backButton.setColorFilter(themeManager.getTextColor());
            backButton.setVisibility(View.VISIBLE);
        }

        restartIdleTimer();
    }

    /**
     * Starts the hide animation and returns whether a hide began. Type 37 skips the animation and
     * closes at once.
     */
    public final boolean animateHide(final boolean closeAll) {
        if (!transitioning) {
            return false;
        }

        if (menuType == 37) {
            transitioning = false;
            closing = false;
            close(closeAll);
            return true;
        }

        transitioning = false;
        hiding = true;
        closing = false;

        final ActionMenuRepository repository = menuRepository;
        long animationDuration = 0;
        // When animations are off, the duration is 0, so the delayed task below fires after just
        // 120 ms.
        if (repository.isAnimationEnabled()) {
            animationDuration = 200;
        }

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(animationDuration);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());

        final int[] windowLocation = new int[2];
        final ViewGroup viewGroup = menuView;
        viewGroup.getLocationOnScreen(windowLocation);

        // The reverse of show's offset, but measured on the whole menuView rather than mainGroup.
        float dX = anchorX - (windowLocation[0] + viewGroup.getMeasuredWidth() / 2.0f);
        float dY = anchorY - (windowLocation[1] + viewGroup.getMeasuredHeight() / 2.0f);

        int animationStyle = repository.prefs.sharedPrefs.getInt("AnimationType", 0);
        if (animationStyle == 1) {
            animationSet.addAnimation(new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    anchorX < screenWidth / 2 ? -1.0f : 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f));
        } else {
            animationSet.addAnimation(new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f));
            animationSet.addAnimation(new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, dX,
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, dY));
        }

        // Posted slightly after the animation ends, alongside an end listener. close removes this
        // task, and its closing flag stops a second run.
        HideTask task = new HideTask(this, closeAll, 5);
        hideTask = task;

        mainHandler.postDelayed(task, animationDuration + 120L);
        animationSet.setAnimationListener(new AnimationEndListener(this, closeAll ? 3 : 2));

        viewGroup.startAnimation(animationSet);
        return true;
    }

    /**
     * Finishes the menu once per hide cycle. It cancels the pending hide task, hides the view,
     * notifies the controller and stops the idle timer before leaving the host.
     */
    public final void close(final boolean closeAll) {
        if (closing) {
            return;
        }
        closing = true;
        hiding = false;

        final HideTask task = hideTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
            hideTask = null;
        }

        final View menuView = this.menuView;
        if (menuView != null) {
            menuView.clearAnimation();
            menuView.setVisibility(4);
        }

        final MenuController menuController = this.menuController;
        if (menuController != null) {
            menuController.onMenuClosed(closeAll, false);
        }

        final Handler handler = idleHandler;
        if (handler != null) {
            handler.removeMessages(5);
        }

        final Context context = this.context;
        // An Activity host finishes itself, or its whole task affinity when closeAll is set. An
        // overlay host broadcasts a close-all or close-current request tagged with the floating
        // button id.
        if (context instanceof Activity) {
            if (closeAll) {
                ((Activity) context).finishAffinity();
            } else {
                ((Activity) context).finish();
            }
        } else if (ContextRegistry.isFloatingMenuContext(context)) {
            final int type = menuType;
            final int buttonId = floatingButtonId;
            if (closeAll) {
                Intent intent = new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CLOSE_ALL_MENU");
                intent.putExtra("fromFbButtonId", buttonId);
                BroadcastQueue.getInstance(AppHelper.appContext).send(intent);

                // Type 37 menus also ask the running service's edge panel manager to close all
                // menus, or to remove only the current panel.
                if (type == 37) {
                    final ServiceFloatingBall service = ServiceFloatingBall.instance;
                    if (service != null) {
                        final EdgePanelManager accessor = service.controller;
                        if (accessor != null) {
                            accessor.closeMenu(true);
                        }
                    }
                }
            } else {
                Intent intent = new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CURRENT_ALL_MENU");
                intent.putExtra("fromFbButtonId", buttonId);
                BroadcastQueue.getInstance(AppHelper.appContext).send(intent);

                if (type == 37) {
                    final ServiceFloatingBall service = ServiceFloatingBall.instance;
                    if (service != null) {
                        final EdgePanelManager accessor = service.controller;
                        if (accessor != null) {
                            accessor.removeMenuPanel(accessor.getCurrentMenuPanel());
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-reads theme and settings and rebuilds in dependency order: the anchor first, then the
     * layout that uses it, then the background and pages. Auto-close settings are reloaded, and
     * the idle timer is restarted or cancelled to match.
     */
    public final void reload() {
        ThemeSettings themeManager = this.themeManager;
        themeManager.loadSettings();
        updatePosition();
        updateLayout(resources.getConfiguration().orientation);
        updateBackground();
        updatePages();

        ActionMenuRepository repository = menuRepository;
        autoCloseIdle = repository.prefs.sharedPrefs.getBoolean("AutoCloseIdle", false);
        if (autoCloseIdle) {
            idleCloseDelay = repository.prefs.sharedPrefs.getLong("AutoCloseIdleTime", 2000L);
            restartIdleTimer();
        } else {
            final Handler handler = idleHandler;
            if (handler != null) {
                handler.removeMessages(5);
            }
        }

        // Recolours the buttons with the reloaded theme. The edit button's visibility follows the
        // edit feature flag again.
        int textColor = themeManager.getTextColor();
        if (editButton != null) {
            editButton.setColorFilter(textColor);
            editButton.setVisibility(
                    AppPreferences2.features.isEditEnabled() ? View.VISIBLE : View.INVISIBLE);
        }

        if (backButton != null) {
            backButton.setColorFilter(textColor);
        }
    }
}
