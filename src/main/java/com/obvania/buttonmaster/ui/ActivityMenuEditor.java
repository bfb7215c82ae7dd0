/*
 * Runs the editor screen for one menu, folder or template, showing a live, paged preview beside
 * its appearance, layout, behavior and advanced settings. onCreate reads the intent extras, looks
 * up and binds every view, and loads state from the ActionMenuRepository and ThemeSettings keyed
 * by menuId. It then builds the preview pages through rebuildPages and attaches numbered listener
 * objects that call back into this class. Each setting change is written to prefs straight away
 * and then calls scheduleRefresh, which posts refreshTask 200 ms later and drops any post still
 * pending. Theme changes go through applyThemeToPages, a save of each page, and then redraws of
 * the background, title and color-option borders. Image backgrounds pass through the wallpaper or
 * gallery picker, then uCrop, then a background thread.
 */
package com.obvania.buttonmaster.ui;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.Collections;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.ArrayMap2;
import unnamed.ActionMenuRepository;
import unnamed.ActivityLayoutViews;
import unnamed.AppBroadcastReceiver;
import unnamed.AppHelper;
import unnamed.AppPickerBinding;
import unnamed.AppPreferences2;
import unnamed.AttrIds;
import unnamed.BadgeRecord;
import unnamed.BindingHolder;
import unnamed.BroadcastQueue;
import unnamed.ButtonMenuList;
import unnamed.CollapseListener;
import unnamed.ColorResources2;
import unnamed.ColorSwatch;
import unnamed.ComposeNotificationUtils;
import unnamed.ConsentInfo;
import unnamed.CountdownSettingsDialog;
import unnamed.DebugLog;
import unnamed.DialogFactory;
import unnamed.DimenIds;
import unnamed.DispatchRunnable5;
import unnamed.DragDropManager;
import unnamed.DrawableIds2;
import unnamed.EditorActionListener;
import unnamed.EditorMenuClickListener;
import unnamed.EditorRunnable;
import unnamed.FeatureSettings2;
import unnamed.FocusChangeListener;
import unnamed.FormComponents;
import unnamed.ActionRunnable4;
import unnamed.IndicatorBuildListener;
import androidx.core.view.ViewCompat;
import unnamed.IntegerIds;
import unnamed.LayoutRes;
import unnamed.MathUtils;
import unnamed.ListHolder;
import unnamed.LogEventBuilder;
import unnamed.Logger2;
import unnamed.MaterialAttrIds;
import unnamed.MenuEditorCallback;
import unnamed.MenuGridAdapter;
import unnamed.MenuPage;
import unnamed.MenuPager;
import unnamed.MenuSettingsMigrator;
import unnamed.PageAdapter;
import unnamed.ButtonMenuManager;
import unnamed.PageIndicatorView;
import unnamed.PageSource;
import unnamed.PagerListener;
import unnamed.ParsedContent;
import unnamed.PermissionHelper;
import unnamed.PositionItemBinding;
import unnamed.PrefsStore;
import unnamed.ResourceIds;
import unnamed.ResultContract;
import unnamed.ResultHelper;
import unnamed.ServiceHolder;
import unnamed.MenuEditorClickListener;
import unnamed.SimpleCallback;
import unnamed.MenuEditorSliderListener;
import unnamed.StringResourceIds;
import unnamed.TargetProfile;
import unnamed.TaskRunnable4;
import unnamed.TemplateItem;
import unnamed.TextChangeWatcher;
import unnamed.ThemeColors;
import unnamed.ThemeSettings;
import unnamed.ViewFinder;
import unnamed.WallpaperSource;
import unnamed.WindowUtils;

/**
 * Editor screen for one quick menu, folder or template. It keeps a live preview built from
 * MenuPage objects and writes each setting change to the menu's ActionMenuRepository and
 * ThemeSettings prefs as it is made. Preview refreshes are debounced through scheduleRefresh.
 */
public class ActivityMenuEditor extends BaseActivity implements ColorPickerDialogListener {
    public static final int DEFAULT_VALUE;
    /**
     * Comes from the "title" intent extra. updateTitleView shows it when hasCustomTitle is set,
     * templates edit it in the action bar, and renameTemplate replaces it.
     */
    public String title;
    /**
     * Menu this editor was opened from, or -1 when the extra is absent. onCreate uses it only to
     * force menuType to 37 for a folder whose parent id lies in 60000..61999.
     */
    public long fromMenuId;
    /**
     * Loaded from menuSettings in onCreate. Together with itemIconVisible and scale it feeds every
     * page width, height and column computation, and it is copied into any folder created from
     * this editor.
     */
    public boolean itemNameVisible;
    public boolean itemIconVisible;
    /**
     * Set in onCreate only on API 24 and above, and only when the user is premium, notifications
     * are enabled for this menu and the notification listener is enabled. On older APIs it keeps
     * its default false.
     */
    public boolean showNotificationDot;
    /**
     * True when launch() started the editor. onCreate then broadcasts HIDE_CURRENT_MENU, and
     * onDestroy may broadcast SHOW_CURRENT_MENU.
     */
    public boolean isCalledFromService;
    /**
     * Receives the result of theme.resolveTextColor whenever the background changes, or
     * theme.getTextColor at startup.
     */
    public int colorIndex;
    /**
     * Background image file for the IMAGE theme. updatePreviewBackground sets it to null whenever
     * themeType is anything else, so a later switch back to IMAGE needs a new crop or palette
     * result.
     */
    public String imagePath;
    /**
     * The menu_page_group view. It holds either the single page root or the pager, resizePreview
     * sets its size, and cropImage and updateTitleView read that size back.
     */
    public ViewGroup pageContainer;
    /**
     * Null while there is only one page; rebuildPages creates it for two to five pages and
     * onDestroy clears it.
     */
    public MenuPager pager;
    public ActivityLayoutViews binding;
    /**
     * Cached in onCreate after setContentView. Dimension lookups in sizing code read it, so those
     * helpers need onCreate to have got this far.
     */
    public Resources resources;
    /**
     * Menu-level theme for menuId. Each MenuPage has its own ThemeSettings in page.theme, and the
     * theme handlers copy the custom text color settings from this one into each page theme.
     */
    public ThemeSettings theme;
    public ImageView backgroundImage;
    public Slider opacitySlider;
    public Slider scaleSlider;
    /**
     * Per-menu settings store. Most reads go straight to menuSettings.prefs.prefs, and most writes
     * go through menuSettings.prefs.
     */
    public ActionMenuRepository menuSettings;
    /**
     * Registered in registerImageLauncher at the end of onCreate; launchGalleryPicker catches any
     * exception raised while launching it.
     */
    public androidx.activity.result.ActivityResultLauncher galleryLauncher;
    /**
     * Created lazily on the first permission result and reused after that.
     */
    public PermissionHelper permissionHelper;
    public boolean animationEnabled;
    public boolean showLastPageOnLaunch;
    /**
     * True only for a folder, or for menuType 3, that has a non-blank title. It makes room for a
     * title row in the page height and makes updateTitleView show titleName.
     */
    public boolean hasCustomTitle;
    /**
     * Kept in pager order, not pageIndex order: for three pages it holds indexes 3, 1, 2. Use
     * findPageByIndex to look up a page by its logical number.
     */
    public final ArrayList<MenuPage> pages = new ArrayList<>();
    /**
     * Values of -1 mark counts that onCreate has not loaded yet.
     */
    public int pageCount = -1;
    public int itemCount = -1;
    public int columnCount = -1;
    /**
     * Fixed column count, or -1 for automatic. The span-count row shows the automatic label for -1
     * and the number otherwise, and updateSpanCount chooses its path based on it.
     */
    public int columnOverride = -1;
    /**
     * Taken from the "id" extra. onCreate can replace it with the shared QuickMenuDefaultId when
     * the settings-for-all option is on, and ids 60000..61999 and 63000..64999 mark system and
     * built-in menus.
     */
    public long menuId = 0L;
    /**
     * Taken from the "fromType" extra with a default of 1. onCreate forces 37 for system menus and
     * for folders of system menus, and new MenuPage instances receive it.
     */
    public int menuType = 1;
    /**
     * Field default 0, but onCreate reads it with a default of 1. It is sent with the hide and
     * show menu broadcasts and passed to each new MenuPage.
     */
    public int fbButtonId = 0;
    /**
     * Percent from 0 to 100. The background image alpha is opacity / 100, so 40 gives 0.4, and the
     * reset button stays hidden only at exactly 100.
     */
    public int opacity = 100;
    /**
     * Kept within 0.8..1.4 by the slider mapping in scaleFromProgress. It multiplies page size,
     * title text size and indicator size.
     */
    public float scale = 1.0F;
    /**
     * One of the tags set in setupColorOptions: WHITE, GREY, PINK, GREEN, BLUE, COLOR_USER or
     * IMAGE. Comparisons ignore case.
     */
    public String themeType = "WHITE";
    public int backgroundColor = ThemeSettings.defaultColor;
    public boolean isSystemMenu = false;
    public boolean isTemplate = false;
    public boolean isFolder = false;
    public boolean isBuiltinMenu = false;
    /**
     * Set in onPause and cleared in onResume.
     */
    public boolean wasPaused = false;
    /**
     * Filled once by setupColorOptions with seven tagged views. The isEmpty check there keeps
     * later calls from adding duplicates.
     */
    public final ArrayList<View> colorOptionViews = new ArrayList<>();
    /**
     * Holds the automatic-column label followed by "1" up to the maximum column count computed for
     * the current scale.
     */
    public final ArrayList<String> columnLabels = new ArrayList<>();
    /**
     * Bound to the main looper. It carries the debounced refresh and deferred scroll posts, and
     * onDestroy removes all of them in one call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The four section flags come from the menu_editor_sections prefs in onCreate and drive
     * updateSectionVisibility. Appearance and layout default to expanded, behavior and advanced to
     * collapsed.
     */
    public boolean showAppearanceSection = true;
    public boolean showLayoutSection = true;
    public boolean showBehaviorSection = false;
    public boolean showAdvancedSection = false;
    /**
     * Registered as a field initializer so it exists before the activity starts. AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED.
     */
    public final androidx.activity.result.ActivityResultLauncher pickerLauncher = registerForActivityResult(new ResultContract(2), new MenuEditorCallback(this, 0));
    /**
     * Each row listener is a single instance that dispatches on its number, and onCreate attaches
     * these same instances to the rows. The numbers are chosen within MenuEditorClickListener and
     * do not line up with the EditorMenuClickListener numbers used elsewhere.
     */
    public final MenuEditorClickListener columnButtonClick = new MenuEditorClickListener(this, 2);
    public final MenuEditorClickListener positionClick = new MenuEditorClickListener(this, 3);
    public final MenuEditorClickListener lastPageClick = new MenuEditorClickListener(this, 4);
    public final MenuEditorClickListener autoCloseClick = new MenuEditorClickListener(this, 5);
    public final MenuEditorClickListener animationClick = new MenuEditorClickListener(this, 6);
    public final MenuEditorClickListener pageIndicatorClick = new MenuEditorClickListener(this, 7);
    public final MenuEditorClickListener keepPlayingClick = new MenuEditorClickListener(this, 8);
    public final MenuEditorClickListener adoptSettingsClick = new MenuEditorClickListener(this, 9);
    public final MenuEditorClickListener buttonIconClick = new MenuEditorClickListener(this, 10);
    public final MenuEditorClickListener notificationDotClick = new MenuEditorClickListener(this, 0);
    public final MenuEditorClickListener buttonNameClick = new MenuEditorClickListener(this, 1);
    // 缩放变化监听
    public final MenuEditorSliderListener scaleSliderListener = new MenuEditorSliderListener(this, 0);
    // 透明度变化监听
    public final MenuEditorSliderListener opacitySliderListener = new MenuEditorSliderListener(this, 1);
    /**
     * Registered in onCreate for the add-item, items-changed and item-updated actions, and
     * unregistered in onDestroy.
     */
    public final AppBroadcastReceiver itemsChangedReceiver = new AppBroadcastReceiver(this, 4);
    /**
     * onDestroy runs it directly for templates, after the thumbnail that finish() wrote.
     */
    public final EditorRunnable saveTemplateTask = new EditorRunnable(this, 0);
    /**
     * The debounced preview refresh. scheduleRefresh posts it, and onDestroy runs it once directly
     * after clearing the handler so a pending refresh still happens.
     */
    public final EditorRunnable refreshTask = new EditorRunnable(this, 1);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Static so a palette callback can reach the editor through a parameter. It returns without
     * doing anything once the activity is finishing or destroyed, so a late result leaves
     * torn-down views and prefs alone.
     */
    public static void applyImagePalette(ActivityMenuEditor editor, String path, BindingHolder palette) {
        if (!editor.isFinishing() && !editor.isDestroyed()) {
            // The theme switches to IMAGE and the color resets before any swatch is checked, so a
            // palette with no usable swatch leaves the default color.
            editor.themeType = "IMAGE";
            editor.imagePath = path;
            editor.backgroundColor = ThemeSettings.defaultColor;
            // The color is taken from the first of these that exists: palette.fourth, the MAIN
            // target, or the first swatch. If none exists, it stays at ThemeSettings.defaultColor.
            ColorSwatch dominant = (ColorSwatch) palette.fourth;
            if (dominant != null) {
                // prepare() is called before rgb is read on each swatch path.
                dominant.prepare();
                editor.backgroundColor = dominant.rgb;
            } else {
                TargetProfile target = TargetProfile.HIGH_MID;
                ColorSwatch targeted = (ColorSwatch) ((ArrayMap2) palette.second).get(target);
                if (targeted != null) {
                    targeted.prepare();
                    editor.backgroundColor = targeted.rgb;
                } else {
                    List swatches = Collections.unmodifiableList((List) palette.first);
                    // An empty swatch list skips this step, and backgroundColor keeps
                    // ThemeSettings.defaultColor.
                    if (!swatches.isEmpty()) {
                        ColorSwatch first = (ColorSwatch) swatches.get(0);
                        first.prepare();
                        editor.backgroundColor = first.rgb;
                        if (Build.VERSION.SDK_INT >= 26) {
                            // Color.valueOf exists only from API 26, hence the version check
                            // around this debug line.
                            DebugLog.debug("ActivityMenuEditor", "use getSwatches " + Color.valueOf(editor.backgroundColor));
                        }
                    }
                }
            }
            // Forces full opacity: a swatch of 0x80336699 becomes 0xFF336699. The text color is
            // then resolved against this opaque value, not the raw swatch.
            int color = editor.backgroundColor = ColorUtils.setAlphaComponent(editor.backgroundColor, 255);
            editor.colorIndex = editor.theme.resolveTextColor(color, editor, editor.themeType);
            // Pages are updated in memory first, then each one is saved, so the saved state
            // already holds the new background.
            editor.applyThemeToPages(editor.backgroundColor, editor.themeType, editor.imagePath);
            for (MenuPage page : editor.pages) {
                page.save();
            }
            // The refresh is debounced. The background, title and option borders below are redrawn
            // at once from the fields just set.
            editor.scheduleRefresh();
            editor.updatePreviewBackground();
            editor.updateTitleView();
            editor.updateColorOptionBorders();
        }
    }

    /**
     * Handles a tap on a color option. The tag String decides the path: COLOR_USER opens the
     * picker, IMAGE opens an image source, and a preset tag switches the theme only if it differs
     * from the current one.
     */
    public static void onThemeOptionClick(ActivityMenuEditor editor, View view) {
        if (view.getTag() instanceof String) {
            String typeName = (String) view.getTag();
            // Dialog id 0 sends the chosen color to onColorSelected, which applies it as the
            // COLOR_USER background.
            if (typeName.equalsIgnoreCase("COLOR_USER")) {
                editor.showColorPicker(0, ThemeSettings.defaultColor, false);
                return;
            }
            if (typeName.equalsIgnoreCase("IMAGE")) {
                // The wallpaper picker is used only when WallpaperSource has a key and the
                // "v1_wallpaper" config flag is true (default true). Otherwise the system photo
                // picker opens.
                if (!TextUtils.isEmpty(WallpaperSource.getKey())
                        && ServiceHolder.getInstance().getConfigBoolean("v1_wallpaper", true)) {
                    try {
                        // Its result comes back under request code 400000 in onActivityResult.
                        editor.startActivityForResult(new Intent(editor, WallpaperPickerActivity.class), 400000);
                        return;
                    } catch (ActivityNotFoundException ignored) {
                        // A missing picker activity ends the tap without opening the gallery.
                        return;
                    }
                }
                editor.launchGalleryPicker();
                return;
            }
            // Tapping the preset already in use does nothing; only a different tag rebuilds the
            // theme.
            if (!typeName.equalsIgnoreCase(editor.themeType)) {
                editor.themeType = typeName;
                // The new background comes from ThemeSettings.getPrimaryColor for the new type,
                // with the previous background passed in as its first argument.
                int color = editor.backgroundColor = ThemeSettings.getPrimaryColor(editor.backgroundColor, editor, typeName);
                editor.colorIndex = editor.theme.resolveTextColor(color, editor, editor.themeType);
                editor.applyThemeToPages(editor.backgroundColor, editor.themeType, editor.imagePath);
                // After each page is saved, the menu-level custom text color flag and value are
                // written into that page's own theme prefs.
                for (MenuPage page : editor.pages) {
                    page.save();
                    int customTextColor = editor.theme.getCustomTextColor();
                    boolean customTextColorEnabled = editor.theme.isCustomTextColorEnabled();
                    ThemeSettings pageTheme = page.theme;
                    pageTheme.prefs.putBoolean("ThemeCustomTextColorEnabled", customTextColorEnabled);
                    pageTheme.prefs.putInt(customTextColor, "ThemeCustomTextColor");
                }
                editor.scheduleRefresh();
                editor.updatePreviewBackground();
                editor.updateTitleView();
                editor.updateColorOptionBorders();
            }
        }
    }

    /**
     * Starts the editor from an activity or a service with every extra onCreate reads. A null
     * context returns without starting anything.
     */
    public static void launch(int fromX, int fromY, int fromType, int fromMenuPageIndex, int fromMenuPageItemIndex,
            int fromFbButtonId, long id, long fromMenuId, Context context, String title, boolean folder) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityMenuEditor.class);
        // Marks the launch so onCreate hides the floating menu and onDestroy may show it again.
        intent.putExtra("isCalledFromService", true);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("folder", folder);
        intent.putExtra("fromX", fromX);
        intent.putExtra("fromY", fromY);
        intent.putExtra("fromType", fromType);
        intent.putExtra("fromMenuId", fromMenuId);
        intent.putExtra("fromMenuPageIndex", fromMenuPageIndex);
        intent.putExtra("fromMenuPageItemIndex", fromMenuPageItemIndex);
        intent.putExtra("fromFbButtonId", fromFbButtonId);
        // NEW_TASK is needed when starting an activity from a non-activity context; CLEAR_TOP
        // reuses an existing instance of the editor in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From a service the start goes through AppHelper.startPendingActivity; any other context
        // calls startActivity directly.
        if (context instanceof Service) {
            AppHelper.startPendingActivity(context, intent, 1000, null, true);
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Sent on the application context's BroadcastQueue. This activity's own itemsChangedReceiver
     * also listens for this action.
     */
    public static void sendButtonItemsChanged() {
        Intent intent = new Intent("com.obvania.buttonmaster.free.action.BUTTON_ITEMS_CHANGED");
        BroadcastQueue.from(AppHelper.appContext).send(intent);
    }

    /**
     * The item plus the menu, page, slot and floating-button ids that say where it came from go
     * into one broadcast on the application-level queue.
     */
    public static void sendButtonItemUpdated(ButtonItem item, long fromMenuId, int fromMenuPageIndex,
            int fromMenuPageItemIndex, int fromFbButtonId) {
        Intent intent = new Intent("com.obvania.buttonmaster.free.action.BUTTON_ITEM_UPDATED");
        intent.putExtra("buttonItem", item);
        intent.putExtra("fromMenuId", fromMenuId);
        intent.putExtra("fromMenuPageIndex", fromMenuPageIndex);
        intent.putExtra("fromMenuPageItemIndex", fromMenuPageItemIndex);
        intent.putExtra("fromFbButtonId", fromFbButtonId);
        BroadcastQueue.from(AppHelper.appContext).send(intent);
    }

    // Maps slider progress 0..120 to a scale of 0.8..1.4
    public static float scaleFromProgress(int progress) {
        // Worked values: 0 gives 0.8, 60 gives 60 × 0.6 / 120 + 0.8 = 1.1, and 120 gives 1.4.
        // Input outside 0..120 is not clamped, so 180 would give 1.7.
        return progress * 0.59999996F / 120.0F + 0.8F;
    }

    /**
     * 递归设置删除和编辑按钮的透明度，截图时用来隐藏它们
     */
    public static void setAlphaRecursive(float alpha, View view) {
        // A null view returns at once. A matching view gets the alpha and its children are still
        // visited, so nested delete or edit views are reached too.
        if (view != null) {
            if (view.getId() == ResourceIds.delete || view.getId() == ResourceIds.edit) {
                view.setAlpha(alpha);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    setAlphaRecursive(alpha, viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Inverse of scaleFromProgress with clamping: 1.4 gives 120, 0.5 gives -60 clamped to 0, and
     * 2.0 gives 240 clamped to 120. The int cast truncates toward zero instead of rounding.
     */
    public static int progressFromScale(float scale) {
        int progress = (int) ((scale - 0.8F) / 0.59999996F * 120.0F);
        if (progress < 0) {
            return 0;
        }
        if (progress > 120) {
            return 120;
        }
        return progress;
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    /**
     * Does nothing with one page, where the pager is null and the home button is hidden. Otherwise
     * the button is disabled while the pager shows its home item.
     */
    public final void updateHomeButtonState() {
        if (this.pageCount <= 1) {
            return;
        }
        int homeItem = pager.getHomeItem();
        int currentItem = pager.getCurrentItem();
        if (homeItem == currentItem) {
            binding.homeBtn.setEnabled(false);
            return;
        }
        binding.homeBtn.setEnabled(true);
    }

    /**
     * Enables the add and remove buttons according to the item and page limits, then shows the
     * swipe tip when it is due.
     */
    public final void updatePageNavigationButtons() {
        int items = itemCount;
        int columns = columnCount;
        // With 50 items or fewer the cap is 50. Above that, 50 is rounded up to a multiple of
        // columnCount: 4 columns gives 48 + 4 = 52, while 5 columns gives exactly 50. The division
        // by columnCount runs only when items exceed 50.
        int maxItems = items > 50 ? 50 / columns * columns + (50 % columns <= 0 ? 0 : columns) : 50;
        // At the cap only deletion is possible; at one item or fewer only adding is possible; in
        // between both are enabled.
        if (items >= maxItems) {
            binding.deleteItemBtn.setEnabled(true);
            binding.addItemBtn.setEnabled(false);
        } else if (items <= 1) {
            binding.deleteItemBtn.setEnabled(false);
            binding.addItemBtn.setEnabled(true);
        } else {
            binding.deleteItemBtn.setEnabled(true);
            binding.addItemBtn.setEnabled(true);
        }
        // Page limits 1..5 match the page counts rebuildPages can lay out; any other count makes
        // rebuildPages finish the activity.
        if (this.pageCount >= 5) {
            binding.deletePageBtn.setEnabled(true);
            binding.addPageBtn.setEnabled(false);
        } else if (this.pageCount <= 1) {
            binding.deletePageBtn.setEnabled(false);
            binding.addPageBtn.setEnabled(true);
        } else {
            binding.deletePageBtn.setEnabled(true);
            binding.addPageBtn.setEnabled(true);
        }
        // While the badge is not due, the tip view is left as it is. When it is due, the tip shows
        // only with more than one page.
        if (BadgeRecord.shouldShowBadge(this, "BADGE_MENU_TIPS_1")) {
            if (this.pageCount > 1) {
                binding.tips.setText("* " + getString(StringResourceIds.lec_tips_swipe_pages_left_right));
                binding.tips.setVisibility(View.VISIBLE);
                return;
            }
            binding.tips.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    /**
     * Sizes the page container from scale, columns, item count, label visibility and title row.
     * With animated set, it scrolls the settings scroll view by the height change so content below
     * the preview keeps its place.
     */
    public final void resizePreview(boolean animated) {
        if (pageContainer != null) {
            ViewGroup.LayoutParams layoutParams = pageContainer.getLayoutParams();
            // Read before the new size is written. A height of 0 or less, as on the first build,
            // skips the scroll.
            final int oldHeight = layoutParams.height;

            layoutParams.width = (int) ActionMenuRepository.computePageWidth(scale, columnCount, resources, itemNameVisible, itemIconVisible);
            layoutParams.height = (int) ActionMenuRepository.computePageHeight(resources, itemCount, columnCount, itemNameVisible, itemIconVisible, scale, hasCustomTitle, hasCustomTitle);

            pageContainer.setLayoutParams(layoutParams);

            if (animated && oldHeight > 0) {
                final int diff = layoutParams.height - oldHeight;

                // Example: height 400 to 520 gives diff 120. At scrollY 900 and measured height
                // 1000, 1020 exceeds 1000, so the scroll is posted to the main handler instead of
                // being done now.
                if (binding.rootView.getScrollY() + diff > binding.rootView.getMeasuredHeight()) {
                    mainHandler.post(new DispatchRunnable5(this, diff, 2));
                    return;
                }
                binding.rootView.scrollBy(0, diff);
            }
        }
    }

    /**
     * At exactly 1.0 the reset button is hidden and its listener removed. Any other scale shows it
     * with listener 15.
     */
    public final void updateScaleResetButton() {
        if (scale == 1.0F) {
            ((MaterialButton) binding.sizeScaleGroup.leaveCallbacks).setVisibility(View.GONE);
            ((MaterialButton) binding.sizeScaleGroup.leaveCallbacks).setOnClickListener(null);
            return;
        }
        ((MaterialButton) binding.sizeScaleGroup.leaveCallbacks).setVisibility(View.VISIBLE);
        ((MaterialButton) binding.sizeScaleGroup.leaveCallbacks).setOnClickListener(new EditorMenuClickListener(this, 15));
    }

    /**
     * Shows the title row only when hasCustomTitle is set. Its width follows pageContainer's
     * current layout params, so it must run after resizePreview.
     */
    public final void updateTitleView() {
        if (hasCustomTitle) {
            binding.titleName.setText(title);
            binding.titleName.setVisibility(View.VISIBLE);

            binding.titleName.setTextColor(theme.getTextColor());
            if (hasCustomTitle) {
                // Size in sp (unit 2) is the resource maximum times scale, with a minimum of 2.
                // Example: 16 at scale 0.8 gives 12.8, which is cast to 12.
                int maxSize = Math.max((int) (resources.getInteger(IntegerIds.menu_title_text_size_max) * scale), 2);
                binding.titleName.setTextSize(2, maxSize);

                ViewGroup.LayoutParams params = binding.titleName.getLayoutParams();
                // With several columns the width leaves room for two settings buttons; with one
                // column only the two side paddings are taken off.
                if (columnCount > 1) {
                    params.width = pageContainer.getLayoutParams().width - getResources().getDimensionPixelSize(DimenIds.menu_settings_btn_size) * 2;
                } else {
                    params.width = pageContainer.getLayoutParams().width - getResources().getDimensionPixelSize(DimenIds.menu_page_padding_right_left) * 2;
                }
                // Title height also follows scale: 40 px at scale 1.2 becomes 48.
                params.height = (int) (resources.getDimensionPixelSize(DimenIds.menu_title_height) * scale);
                binding.titleName.setLayoutParams(params);
            }
            return;
        }
        binding.titleName.setVisibility(View.GONE);
    }

    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();
        postDelayed2(1000L, new EditorRunnable(this, 2));
    }

    @Override
    public final void onPremiumStateChanged(boolean premiumAfter, boolean wasPurchased, boolean wasCancelled) {
        applyPremiumState(premiumAfter);

        for (MenuPage page : pages) {
            MenuGridAdapter adapter = page.adapter;
            if (adapter != null) {
                adapter.premium = premiumAfter;
                adapter.notifyDataSetChanged();
            }
        }

        // 如果不是高级版，恢复仅限高级版的设置
        if (!premiumAfter) {
            FeatureSettings2 settings = AppPreferences2.settings;
            // A hidden settings icon is premium-only, so the icon is made visible again and the
            // "hide" switch is unchecked. A refresh follows because the preview shows the icon.
            boolean settingsIconVisible = settings.isSettingsIconVisible();
            PrefsStore store = settings.store;
            if (!settingsIconVisible) {
                store.putBoolean("QuickMenuSettingsIconVisible", true);
                if (binding != null) {
                    ((MySwitchButton) binding.hideSettingsIconGroup.switchButton).setChecked(false);
                }
                scheduleRefresh();
            }
            // Native open is turned off in prefs, and its switch is unchecked only when the
            // binding exists.
            if (settings.isNativeOpenEnabled()) {
                store.putBoolean("QuickMenuNativeOpenEnabled", false);
                if (binding != null) {
                    ((MySwitchButton) binding.keepPlayingVideoOnOverlayGroup.switchButton).setChecked(false);
                }
            }
        }
    }

    @Override
    public final void applyPremiumState(boolean premium) {
        super.applyPremiumState(premium);
        if (!isFolder) {
            ((ImageView) binding.keepPlayingVideoOnOverlayGroup.proBadge).setVisibility(View.VISIBLE);
        }
        ((ImageView) binding.displayAnimation.proBadge).setVisibility(View.VISIBLE);
        ((ImageView) binding.showNotificationGroup.proBadge).setVisibility(View.VISIBLE);
    }

    /**
     * Applies the four section flags together with menu-kind conditions. Rows inside a collapsed
     * section are hidden here as well as by the section content's own visibility.
     */
    public final void updateSectionVisibility() {
        int visibility = showAppearanceSection ? View.VISIBLE : View.GONE;
        binding.colorThemeGroup.setVisibility(visibility);
        binding.textIconColorationGroup.setVisibility(visibility);
        ((LinearLayout) binding.sizeScaleGroup.rootView).setVisibility(visibility);
        ((RelativeLayout) binding.backgroundOpacityGroup.root).setVisibility(visibility);
        ((RelativeLayout) binding.displayItemIconGroup.root).setVisibility(visibility);
        ((RelativeLayout) binding.displayItemNameGroup.root).setVisibility(visibility);

        // Template actions show with the appearance section, except while editing a template
        // itself.
        binding.cardTemplateActions.setVisibility(showAppearanceSection && !isTemplate ? View.VISIBLE : View.GONE);
        binding.spanCountGroup.root.setVisibility(showLayoutSection ? View.VISIBLE : View.GONE);

        ((RelativeLayout) binding.displayPageIndicatorGroup.root).setVisibility(showLayoutSection && pageCount > 1 ? View.VISIBLE : View.GONE);
        binding.displayPositionGroup.root.setVisibility(showLayoutSection && !isSystemMenu ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.displayShowLastPageGroup.root).setVisibility(showLayoutSection && pageCount > 1 && !isSystemMenu && !isBuiltinMenu ? View.VISIBLE : View.GONE);

        ((RelativeLayout) binding.autoCloseGroup.root).setVisibility(showBehaviorSection ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.displayAnimation.root).setVisibility(showBehaviorSection && !this.isFolder && !isSystemMenu ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.adoptSameSettingsGroup.root).setVisibility(showBehaviorSection && !this.isFolder && !isSystemMenu ? View.VISIBLE : View.GONE);

        ((LinearLayout) binding.sectionAdvancedHeader.root).setVisibility(!this.isFolder ? View.VISIBLE : View.GONE);
        binding.sectionAdvancedContent.setVisibility(!this.isFolder && showAdvancedSection ? View.VISIBLE : View.GONE);

        ((RelativeLayout) binding.showNotificationGroup.root).setVisibility(showAdvancedSection && !this.isFolder && Build.VERSION.SDK_INT >= 24 ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.keepPlayingVideoOnOverlayGroup.root).setVisibility(showAdvancedSection && !this.isFolder && !isSystemMenu ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.hideSettingsIconGroup.root).setVisibility(showAdvancedSection && !this.isFolder ? View.VISIBLE : View.GONE);
    }

    /**
     * Reuses an existing page with the same logical pageIndex so rebuilding keeps its adapter and
     * items. Otherwise it creates a page set up from the current count, columns, scale, label
     * visibility and theme. A null list returns null; rebuildPages always passes a non-null clone.
     */
    public final MenuPage findOrCreatePage(int pageIndex, ArrayList<MenuPage> existingPages) {
        if (existingPages == null) {
            return null;
        }
        for (MenuPage page : existingPages) {
            if (page.pageIndex == pageIndex) {
                return page;
            }
        }
        MenuPage page = new MenuPage(this, menuId, pageIndex, theme, true, menuType, isFolder, -1, -1, false, hasCustomTitle, null, null, fbButtonId);
        page.setItemCount(itemCount, columnCount);
        page.setScale(scale);
        page.setTitlesVisible(itemNameVisible);
        page.setIconsVisible(itemIconVisible);
        page.setIcon(backgroundColor, themeType, imagePath);
        return page;
    }

    @Override
    public final void onColorSelected(int dialogId, int newColor) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (dialogId == 0) {
                // Choosing a custom background always switches the theme type to COLOR_USER, even
                // if the color equals a preset.
                themeType = "COLOR_USER";
                backgroundColor = newColor;
                colorIndex = theme.resolveTextColor(newColor, this, "COLOR_USER");
                applyThemeToPages(backgroundColor, themeType, imagePath);
                for (MenuPage page : this.pages) {
                    page.save();
                    int customTextColor = theme.getCustomTextColor();
                    boolean customTextColorEnabled = theme.isCustomTextColorEnabled();
                    ThemeSettings pageTheme = page.theme;
                    pageTheme.prefs.putBoolean("ThemeCustomTextColorEnabled", customTextColorEnabled);
                    pageTheme.prefs.putInt(customTextColor, "ThemeCustomTextColor");
                }
                scheduleRefresh();
                updatePreviewBackground();
                updateTitleView();
                updateColorOptionBorders();
                return;
            }
            if (1 == dialogId) {
                // The text color is stored on the menu theme first so that applyThemeToPages,
                // which copies the menu-level values, passes it on to every page.
                theme.prefs.putBoolean("ThemeCustomTextColorEnabled", true);
                theme.prefs.putInt(newColor, "ThemeCustomTextColor");
                applyThemeToPages(backgroundColor, themeType, imagePath);
                for (MenuPage page : this.pages) {
                    page.save();
                    ThemeSettings pageTheme = page.theme;
                    pageTheme.prefs.putBoolean("ThemeCustomTextColorEnabled", true);
                    pageTheme.prefs.putInt(newColor, "ThemeCustomTextColor");
                }
                scheduleRefresh();
                updatePreviewBackground();
                updateTitleView();
                updateColorOptionBorders();
            }
        }
    }

    /**
     * Builds the round swatch for a color option. A fill of 0 is fully transparent ARGB, which the
     * custom and image options use so only the ring shows; selected options get the thicker focus
     * border.
     */
    public final GradientDrawable createColorDrawable(int fillColor, int strokeColor, boolean selected) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(fillColor);
        if (selected) {
            gradientDrawable.setStroke(resources.getDimensionPixelSize(DimenIds.menu_color_pattern_border_focus), strokeColor);
        } else {
            gradientDrawable.setStroke(resources.getDimensionPixelSize(DimenIds.menu_color_pattern_border), strokeColor);
        }
        gradientDrawable.setCornerRadius(resources.getDimensionPixelSize(DimenIds.menu_color_pattern_background_radius));
        return gradientDrawable;
    }

    @Override
    public final void onDialogDismissed(int dialogId) {}

    /**
     * Looks up by logical pageIndex, not by list position, and returns null when no page has that
     * index.
     */
    public final MenuPage findPageByIndex(int pageIndex) {
        for (MenuPage page : pages) {
            if (page.pageIndex == pageIndex) {
                return page;
            }
        }
        return null;
    }

    /**
     * Starts uCrop on the picked image. The result comes back as UCrop.REQUEST_CROP in
     * onActivityResult, and the output goes to this menu's backup path.
     */
    public final void cropImage(Uri sourceUri) {
        Uri imageUri = AppHelper.copyUriToCacheFile(this, sourceUri);
        // When copying to the cache fails, the original uri is cropped instead.
        if (imageUri == null) {
            imageUri = sourceUri;
        }

        Point screenSize = WindowUtils.getUsableDisplaySize(this, false, true, -1);
        // Limits output to half the smaller usable display side: a 1080 × 2340 display gives 540
        // px for both the bitmap limit and the maximum result size.
        final int maxSize = Math.min(screenSize.x, screenSize.y) / 2;
        UCrop.Options options = new UCrop.Options();
        options.setMaxBitmapSize(maxSize);
        options.setFreeStyleCropEnabled(true);
        final ViewGroup.LayoutParams layoutParams = this.pageContainer.getLayoutParams();
        // Once the preview has a size, a sixth ratio matching the preview's width and height is
        // added and selected by default at index 5. Otherwise the first ratio, 1:1, is the
        // default.
        if (layoutParams.width > 0 && layoutParams.height > 0) {
            options.setAspectRatioOptions(5, new AspectRatio(null, 1.0f, 1.0f),
                    new AspectRatio(null, 3.0f, 4.0f),
                    new AspectRatio(null, 3.0f, 2.0f),
                    new AspectRatio(null, 16.0f, 9.0f),
                    new AspectRatio(getString(StringResourceIds.ucrop_label_original).toUpperCase(), 0.0f, 0.0f),
                    new AspectRatio(getString(StringResourceIds.ucrop_label_display_ratio).toUpperCase(), layoutParams.width, layoutParams.height));
        } else {
            options.setAspectRatioOptions(0, new AspectRatio(null, 1.0f, 1.0f),
                    new AspectRatio(null, 3.0f, 4.0f),
                    new AspectRatio(null, 3.0f, 2.0f),
                    new AspectRatio(null, 16.0f, 9.0f),
                    new AspectRatio(getString(StringResourceIds.ucrop_label_original).toUpperCase(), 0.0f, 0.0f));
        }
        int activeControlWidgetColor = ThemeColors.resolveColor(this, AttrIds.colorPrimary, -65536);
        int toolbarColor = ThemeColors.resolveColor(this, MaterialAttrIds.colorSurface, -65536);
        int toolbarWidgetColor = ThemeColors.resolveColor(this, MaterialAttrIds.colorOnSurface, -65536);

        options.setToolbarColor(toolbarColor);
        options.setToolbarWidgetColor(toolbarWidgetColor);
        options.setActiveControlsWidgetColor(activeControlWidgetColor);
        options.setLogoColor(toolbarWidgetColor);
        // JPEG at quality 50 keeps the saved background small.
        options.setCompressionQuality(50);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setShowCropFrame(true);
        Intent cropIntent = UCrop.of(imageUri, Uri.fromFile(new File(AppHelper.getMenuBackupPath(this, menuId)))).withOptions(options)
                .withMaxResultSize(maxSize, maxSize)
                .getIntent(this);
        cropIntent.setClass(this, UCropActivity.class);
        startActivityForResult(cropIntent, UCrop.REQUEST_CROP);
    }

    /**
     * Builds the seven color options once: each gets a type tag and listener 18.
     * onThemeOptionClick and updateColorOptionBorders both rely on these tags.
     */
    public final void setupColorOptions() {
        if (colorOptionViews.isEmpty()) {
            binding.colorCustomFocus.setTag("COLOR_USER");
            binding.colorCustomFocus.setOnClickListener(new EditorMenuClickListener(this, 18));
            colorOptionViews.add(binding.colorCustomFocus);
            int color = ThemeColors.resolveColor(this, AttrIds.colorPrimary, -16776961);
            binding.colorCustomIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            binding.imageCustomFocus.setTag("IMAGE");
            binding.imageCustomFocus.setOnClickListener(new EditorMenuClickListener(this, 18));

            colorOptionViews.add(binding.imageCustomFocus);
            binding.imageCustomIcon.setColorFilter(ThemeColors.resolveColor(this, AttrIds.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);

            binding.colorDefault.setTag("WHITE");
            binding.colorDefault.setOnClickListener(new EditorMenuClickListener(this, 18));

            colorOptionViews.add(binding.colorDefault);
            binding.colorTheme2.setTag("GREY");
            binding.colorTheme2.setOnClickListener(new EditorMenuClickListener(this, 18));

            colorOptionViews.add(binding.colorTheme2);
            binding.colorTheme3.setTag("PINK");
            binding.colorTheme3.setOnClickListener(new EditorMenuClickListener(this, 18));

            colorOptionViews.add(binding.colorTheme3);
            binding.colorTheme4.setTag("GREEN");
            binding.colorTheme4.setOnClickListener(new EditorMenuClickListener(this, 18));

            colorOptionViews.add(binding.colorTheme4);
            binding.colorTheme5.setTag("BLUE");
            binding.colorTheme5.setOnClickListener(new EditorMenuClickListener(this, 18));

            colorOptionViews.add(binding.colorTheme5);
        }
        // Borders are refreshed on every call, including repeat calls that skip the setup above.
        updateColorOptionBorders();
    }

    /**
     * Rebuilds the preview for pageCount pages, keeping existing MenuPage objects by pageIndex. It
     * clears the items of pages that were removed and restores the home page and last-viewed
     * index.
     */
    public final void rebuildPages(int pageCount, boolean animate) {
        // A shallow copy, so findOrCreatePage can reuse the old page objects after pages is
        // cleared.
        ArrayList<MenuPage> oldPages = (ArrayList<MenuPage>) pages.clone();
        if (pager != null) {
            pageContainer.removeView(pager);
            pager.removeAllViews();
            pager.setAdapter(null);
            pager = null;
        }
        for (MenuPage page : pages) {
            pageContainer.removeView(page.root);
        }
        pages.clear();
        // A single page is added straight to the container with no pager or home button, and page
        // 1 is recorded as last viewed.
        if (pageCount == 1) {
            MenuPage page = findOrCreatePage(1, oldPages);
            pages.add(page);
            pageContainer.addView(page.root);
            binding.homeBtn.setVisibility(View.GONE);
            menuSettings.prefs.putInt(1, "LastViewedPageIndex");
        } else {
            int homeIndex = 2;
            if (pageCount == 2) {
                pages.add(findOrCreatePage(1, oldPages));
                pages.add(findOrCreatePage(2, oldPages));
            } else if (pageCount == 3) {
                // Page 1 is placed near the middle so pages can be reached in both directions: 3
                // pages give 3,1,2; 4 give 3,1,2,4; 5 give 5,3,1,2,4.
                pages.add(findOrCreatePage(3, oldPages));
                pages.add(findOrCreatePage(1, oldPages));
                pages.add(findOrCreatePage(2, oldPages));
            } else if (pageCount == 4) {
                pages.add(findOrCreatePage(3, oldPages));
                pages.add(findOrCreatePage(1, oldPages));
                pages.add(findOrCreatePage(2, oldPages));
                pages.add(findOrCreatePage(4, oldPages));
            } else {
                // Any count other than 1..5, including 0 or negative, closes the editor with the
                // container already emptied.
                if (pageCount != 5) {
                    finish();
                    return;
                }
                pages.add(findOrCreatePage(5, oldPages));
                pages.add(findOrCreatePage(3, oldPages));
                pages.add(findOrCreatePage(1, oldPages));
                pages.add(findOrCreatePage(2, oldPages));
                pages.add(findOrCreatePage(4, oldPages));
            }
            if (pager == null) {
                pager = new MenuPager(this);
                pager.setOnPageChangeListener(new PagerListener(this, 1));
                pageContainer.addView(pager);
            }
            PageAdapter adapter = new PageAdapter(pages);
            pager.setAdapter(adapter);

            // A stored home page that exists within the current count is used, found by its
            // position in the pager order. For 5 pages with HomePageIndex 4, the position is 4.
            int homePageIndex = menuSettings.prefs.prefs.getInt("HomePageIndex", 0);
            int targetIndex = -1;
            if (homePageIndex > 0 && homePageIndex <= pages.size()) {
                for (int i = 0; i <= pages.size() - 1; i++) {
                    if (pages.get(i).pageIndex == homePageIndex) {
                        targetIndex = i;
                        break;
                    }
                }
            }
            // Without a valid stored home, the default is the position of page 1: 0 for two pages,
            // 1 for three or four, and 2 for five.
            if (targetIndex < 0) {
                if (pageCount == 2) {
                    homeIndex = 0;
                } else if (pageCount == 3 || pageCount == 4) {
                    homeIndex = 1;
                } else if (pageCount != 5) {
                    homeIndex = targetIndex;
                }
            } else {
                homeIndex = targetIndex;
            }
            pager.setHomeItem(homeIndex);
            pager.selectPage(homeIndex, false);
            // The index saved is the logical pageIndex at the pager's current position, not the
            // position itself.
            int currentPageIndex = pages.get(pager.getCurrentItem()).pageIndex;
            menuSettings.prefs.putInt(currentPageIndex, "LastViewedPageIndex");
            binding.homeBtn.setVisibility(View.VISIBLE);
            binding.homeBtn.setOnClickListener(new EditorMenuClickListener(this, 16));
        }
        // Example: going from 4 pages to 2 clears pageIndex 3 and 4. Each page is released, every
        // slot is replaced with a blank item at the same position, and the page is saved without a
        // notification.
        if (oldPages.size() > pages.size()) {
            // Pages that were removed get their items cleared
            for (int pageIndex = pages.size() + 1; pageIndex < oldPages.size() + 1; pageIndex++) {
                for (MenuPage page : oldPages) {
                    if (page.pageIndex == pageIndex) {
                        page.release();
                        ButtonMenuManager pageData = page.pageData;
                        ArrayList itemsList = ((ButtonMenuList) pageData.mData).getItems();
                        for (int i = 0; i < itemsList.size(); i++) {
                            ButtonItem blankItem = ButtonItem.createBlankItem(16, i);
                            blankItem.setPosition(i);
                            itemsList.set(i, blankItem);
                        }
                        pageData.save(false);
                    }
                }
            }
        }
        oldPages.clear();
        // Sizing, indicator and home button all depend on the new page set, so they run last.
        resizePreview(animate);
        updatePageIndicator();
        updateHomeButtonState();
    }

    /**
     * Does nothing with one page. The PageIndicator pref, default true, chooses between styling
     * the indicator and removing it.
     */
    public final void updatePageIndicator() {
        if (pager != null) {
            if (menuSettings.prefs.prefs.getBoolean("PageIndicator", true)) {
                int dimension = (int) WindowUtils.dpToPx(this, 11.42F);
                pager.setupIndicator();
                PageIndicatorView indicator = (PageIndicatorView) pager.getIndicator();
                indicator.orientation = 1;
                // Selected dots use the theme highlight color at alpha 180 of 255; unselected dots
                // use the text color at alpha 100.
                int selectedColor = indicator.selectedTint = ColorUtils.setAlphaComponent(ThemeSettings.getHighlightColor(theme.primaryColor, theme.context, theme.currentTheme), 180);
                new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                int unselectedColor = indicator.unselectedTint = ColorUtils.setAlphaComponent(theme.getTextColor(), 100);
                new PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
                indicator.setSelectedBitmapSource(DrawableIds2.ic_indicator_focus, dimension, dimension);
                indicator.setUnselectedBitmapSource(DrawableIds2.ic_indicator_normal, dimension, dimension);
                indicator.setHomeBitmapSource(DrawableIds2.ic_indicator_home_focus, dimension, dimension);
                indicator.setAltBitmapSource(DrawableIds2.ic_indicator_home_normal, dimension, dimension);
                indicator.spacing = (int) (AppHelper.getDensity() * 3.0F);
                // 81 is Gravity.BOTTOM (80) or CENTER_HORIZONTAL (1), which places the dots at the
                // bottom center.
                indicator.gravity = 81;
                indicator.padding = (int) (AppHelper.getDensity() * 5.0F);
                indicator.scale = scale;
                indicator.radius = 100;
                IndicatorBuildListener listener = indicator.indicatorBuildListener;
                if (listener != null) {
                    // When a build listener exists, the indicator view is removed and re-added at
                    // match-parent size, and the method ends there.
                    MenuPager host = (MenuPager) ((ConsentInfo) listener).target;
                    host.removeView(host.indicatorView);
                    host.addView(host.indicatorView, new ViewGroup.LayoutParams(-1, -1));
                    return;
                }
            } else {
                // With the indicator turned off, the view is removed and the reference cleared, so
                // turning it back on builds a new one.
                PageIndicatorView indicatorView = pager.indicatorView;
                if (indicatorView != null) {
                    pager.removeView(indicatorView);
                    pager.indicatorView = null;
                }
            }
        }
    }

    @Override
    public final void finish() {
        if (isTemplate) {
            saveTemplateThumbnail(menuId);
        }
        super.finish();
    }

    /**
     * Redraws the preview background from themeType, backgroundColor and opacity, then updates the
     * indicator and the text-color controls.
     */
    public final void updatePreviewBackground() {
        if (backgroundImage != null) {
            // This rectangle is the plain background for color themes and the placeholder while an
            // image loads.
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(backgroundColor);
            if (themeType.equalsIgnoreCase("IMAGE")) {
                if (!TextUtils.isEmpty(imagePath)) {
                    // The crop always writes the same file, so no cached copy of it is used.
                    Glide.with(this).load(new File(imagePath)).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).placeholder(background).into(backgroundImage);
                }
            } else {
                // Clears the image path so an old crop is not shown again after switching to a
                // color theme.
                imagePath = null;
                backgroundImage.setImageDrawable(background);
            }
            // Alpha applies to both image and color backgrounds.
            backgroundImage.setAlpha(opacity / 100.0F);
        }
        updatePageIndicator();
        binding.colorationColorPanel.setColor(theme.getCustomTextColor());
        // With a custom text color the row shows the plain title and an active panel. Otherwise
        // the title gets an "(automatic)" suffix and the panel is disabled.
        if (theme.isCustomTextColorEnabled()) {
            binding.textIconColorationTitle.setText(getString(StringResourceIds.lec_icon_and_text_coloring));
            binding.colorationColorPanel.setEnabled(true);
            binding.colorationCheckbox.setChecked(true);
            return;
        }
        String text = AppHelper.formatLocalized(this, "%1$s (%2$s)", getString(StringResourceIds.lec_icon_and_text_coloring),
                getString(StringResourceIds.lec_automatic_column));
        binding.textIconColorationTitle.setText(text);
        binding.colorationColorPanel.setEnabled(false);
        binding.colorationCheckbox.setChecked(false);
    }

    /**
     * Called from onCreate, which runs before STARTED, as AndroidX requires for
     * registerForActivityResult. The callback is MenuEditorCallback 5.
     */
    public final void registerImageLauncher() {
        this.galleryLauncher = registerForActivityResult(new ResultContract(0), new MenuEditorCallback(this, 5));
    }

    /**
     * Sets the arrow and content visibility from the expandedState callback's current flag.
     * CollapseListener receives both callbacks and the views it needs to toggle the section later.
     */
    public final void setupCollapsibleSection(View header, TextView titleView, MaterialButton arrowButton, int titleResId,
            View content, MenuEditorCallback toggleCallback, MenuEditorCallback expandedState) {
        titleView.setText(titleResId);
        arrowButton.setIconResource(expandedState.isFlagEnabled() ? DrawableIds2.ic_arrow_drop_up_24 : DrawableIds2.ic_arrow_drop_down_24);
        content.setVisibility(expandedState.isFlagEnabled() ? View.VISIBLE : View.GONE);
        header.setOnClickListener(new CollapseListener(this, toggleCallback, expandedState, content, arrowButton));
    }

    @Override
    public final ViewGroup getBannerContainer() {
        // Banner and promo content both use the same lunaGroup container.
        return binding.lunaGroup;
    }

    /**
     * Shows the color picker with material presets, shades and a custom tab. The activity
     * implements ColorPickerDialogListener, so the choice reaches onColorSelected with the same
     * dialogId.
     */
    public final void showColorPicker(int dialogId, int presetColor, boolean showAlphaSlider) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(1);
        builder.setDialogId(dialogId);
        builder.setSelectedButtonText(android.R.string.ok);
        builder.setColorShape(1);
        builder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
        builder.setAllowPresets(true);
        builder.setShowAlphaSlider(showAlphaSlider);
        builder.setAllowCustom(true);
        builder.setPresetsButtonText(StringResourceIds.lec_color_palette);
        builder.setCustomButtonText(StringResourceIds.lec_custom_colors);
        builder.setShowColorShades(true);
        builder.setColor(presetColor);
        ColorPickerDialog picker = builder.create();
        // commitAllowingStateLoss keeps the commit from throwing if the activity has already saved
        // its state.
        getSupportFragmentManager().beginTransaction().add(picker, "ColorPickerDialog " + dialogId).commitAllowingStateLoss();
    }

    /**
     * Opens the system photo picker for images only. The result goes to MenuEditorCallback 5, and
     * any failure is logged and shown as a "no gallery app" toast.
     */
    public final void launchGalleryPicker() {
        // The system photo picker, limited to images.
        ActivityResultContracts.PickVisualMedia.VisualMediaType galleryMode = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        try {
            androidx.activity.result.ActivityResultLauncher launcher = this.galleryLauncher;
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(galleryMode).build();
            launcher.launch(request);
        } catch (Exception e) {
            DialogFactory.logException(e, new StringBuilder("launchGalleryPicker error: "), "ActivityMenuEditor");
            AppHelper.showShortToast(this, getString(StringResourceIds.lec_no_gallery_app_found));
        }
    }

    /**
     * Returns a new holder wrapping an empty list on every call.
     */
    public final ListHolder createItemList() {
        ArrayList items = new ArrayList<>();
        ListHolder holder = new ListHolder();
        holder.items = items;
        return holder;
    }

    /**
     * Sets every page's background and copies the menu theme's custom text color flag and value
     * into each page theme, then redraws each adapter. It does not save; callers call page.save
     * afterwards.
     */
    public final void applyThemeToPages(int bgColor, String themeType_, String imagePath_) {
        int menuCustomTextColor = theme.getCustomTextColor();
        boolean menuCustomTextColorEnabled = theme.isCustomTextColorEnabled();
        for (MenuPage page : pages) {
            page.setIcon(bgColor, themeType_, imagePath_);
            ThemeSettings pageTheme = page.theme;
            pageTheme.prefs.putBoolean("ThemeCustomTextColorEnabled", menuCustomTextColorEnabled);
            pageTheme.prefs.putInt(menuCustomTextColor, "ThemeCustomTextColor");
            page.notifyAdapterChanged();
        }
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return binding.lunaGroup;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for 54321 shows the applied toast and recreates the activity so
        // every setting is reloaded from prefs.
        if (requestCode == 54321 && resultCode == RESULT_OK) {
            AppHelper.showShortToast(this, getString(StringResourceIds.lec_applied));
            scheduleRefresh();
            recreate();
            return;
        }
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK && data != null) {
                ButtonItem buttonItem = (ButtonItem) data.getParcelableExtra("buttonItem");
                Parcelable[] buttonItemList = data.getParcelableArrayExtra("buttonItemList");
                // Type 4 creates a folder. Its settings and theme are seeded from this editor so a
                // new folder looks and behaves like its parent.
                if (buttonItem != null && buttonItem.getType() == 4) {
                    // A new folder inherits the settings of this menu
                    long folderId = buttonItem.getId();
                    ActionMenuRepository folderSettings = new ActionMenuRepository(folderId);
                    ThemeSettings folderTheme = new ThemeSettings(this, folderId);
                    // The folder's theme takes the current background, type and image path, plus
                    // the menu-level custom text color.
                    folderTheme.setTheme(backgroundColor, themeType, imagePath);
                    PrefsStore themePrefs = folderTheme.prefs;
                    themePrefs.putInt(theme.getCustomTextColor(), "ThemeCustomTextColor");
                    themePrefs.putBoolean("ThemeCustomTextColorEnabled", theme.isCustomTextColorEnabled());
                    PrefsStore folderPrefs = folderSettings.prefs;
                    folderPrefs.putFloat("Scale", scale);
                    // A fixed column count is copied as it is; with automatic columns the value
                    // computed for the current scale and label visibility is stored.
                    int maxSpanCount = columnOverride;
                    if (maxSpanCount == -1) {
                        maxSpanCount = menuSettings.getMaxSpanCountPerPage(scale, -1, getResources(), itemNameVisible, itemIconVisible);
                    }
                    folderPrefs.putInt(maxSpanCount, "MaxSpanCountPerPage");
                    folderPrefs.putInt(menuSettings.getSpanCountPerPage(), "SpanCountPerPage");
                    folderPrefs.putBoolean("PageIndicator", menuSettings.prefs.prefs.getBoolean("PageIndicator", true));
                    folderPrefs.putBoolean("AutoCloseIdle", menuSettings.prefs.prefs.getBoolean("AutoCloseIdle", false));
                    folderPrefs.putLong(menuSettings.prefs.prefs.getLong("AutoCloseIdleTime", 2000L), "AutoCloseIdleTime");
                    folderPrefs.putBoolean("Animation", animationEnabled);
                    folderSettings.setDisplayPosition(menuSettings.getDisplayPosition());
                    // Custom positions 2 and 1 are copied only when this menu has one, so the
                    // folder keeps its own defaults otherwise.
                    Point position2 = menuSettings.getCustomPosition(2);
                    if (position2 != null) {
                        folderSettings.setCustomPosition(2, position2);
                    }
                    Point position1 = menuSettings.getCustomPosition(1);
                    if (position1 != null) {
                        folderSettings.setCustomPosition(1, position1);
                    }
                    folderPrefs.putBoolean("ShowLastViewedPageWhenLaunch", showLastPageOnLaunch);
                    folderPrefs.putInt(opacity, "Opacity");
                    folderPrefs.putBoolean("ItemNameVisible", itemNameVisible);
                    folderPrefs.putBoolean("ItemIconVisible", itemIconVisible);
                    folderPrefs.putInt(menuSettings.prefs.prefs.getInt("AnimationType", 0), "AnimationType");
                    // Writing FirstLaunch false means the folder starts from these copied
                    // settings.
                    folderPrefs.putBoolean("FirstLaunch", false);
                }
                int page = data.getIntExtra("page", -1);
                int position = data.getIntExtra("position", -1);
                // The item is placed only when page and position are present and the page lies in
                // 1..page count.
                if (page != -1 && position != -1 && page > 0 && page <= pages.size()) {
                    MenuPage targetPage = findPageByIndex(page);
                    if (targetPage != null) {
                        if (buttonItem != null) {
                            targetPage.updateItem(position, buttonItem);
                        } else if (buttonItemList != null) {
                            for (Parcelable parcelable : buttonItemList) {
                                if (parcelable instanceof ButtonItem) {
                                    // Each item in a list goes to the slot findNextEnabledIndex
                                    // returns from the requested position. A negative result means
                                    // no slot is left, and the remaining items are dropped.
                                    int slot = targetPage.findNextEnabledIndex(position);
                                    if (slot < 0) {
                                        break;
                                    }
                                    targetPage.updateItem(slot, (ButtonItem) parcelable);
                                }
                            }
                        }
                        // The page is saved once after all placements, then the preview refreshes.
                        targetPage.pageData.save(false);
                        scheduleRefresh();
                        ActivityMainPage.maybeShowInterstitial(this, true);
                        return;
                    }
                }
            }
        } else if (requestCode == 400000) {
            if (data != null) {
                // imageSource 1 falls back to the photo picker; 0 with a uri goes straight to
                // cropping.
                int imageSource = data.getIntExtra("imageSource", 0);
                if (imageSource == 1) {
                    launchGalleryPicker();
                    return;
                }
                if (imageSource == 0) {
                    Uri imageUri = (Uri) data.getParcelableExtra("imageUri");
                    if (imageUri != null) {
                        cropImage(imageUri);
                        return;
                    }
                }
            }
        } else if (requestCode == 1000) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    cropImage(uri);
                    return;
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Decoding and saving the cropped file runs on a new thread, with the same
            // half-display size limit used for cropping.
            if (resultCode == RESULT_OK) {
                Point screenSize = WindowUtils.getUsableDisplaySize(this, false, true, -1);
                int maxSize = Math.min(screenSize.x, screenSize.y) / 2;
                String path = AppHelper.getMenuBackupPath(this, menuId);
                new Thread(new ActionRunnable4(this, maxSize, path, 2)).start();
                return;
            }
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            // Puts a default item back into the slot the request named, found by page and item
            // index from the result.
            ButtonItem defaultItem = (ButtonItem) data.getParcelableExtra("defButtonItem");
            if (defaultItem != null) {
                MenuPage targetPage = findPageByIndex(data.getIntExtra("fromMenuPageIndex", -1));
                if (targetPage != null) {
                    int itemIndex = data.getIntExtra("fromMenuItemIndex", -1);
                    targetPage.pageData.setItem(itemIndex, defaultItem);
                    targetPage.notifyAdapterChanged();
                    targetPage.notifyAdapterChanged();
                    scheduleRefresh();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent localIntent = getIntent();

        isFolder = localIntent.getBooleanExtra("folder", false);
        this.isTemplate = localIntent.getBooleanExtra("isTemplate", false);
        menuId = localIntent.getLongExtra("id", 0L);
        fromMenuId = localIntent.getLongExtra("fromMenuId", -1L);
        menuType = localIntent.getIntExtra("fromType", 1);

        // The menu kind is taken from the intent's id before the settings-for-all option may swap
        // menuId.
        isSystemMenu = menuId >= 60000L && menuId <= 61999L;
        isBuiltinMenu = menuId >= 63000L && menuId <= 64999L;

        isCalledFromService = localIntent.getBooleanExtra("isCalledFromService", false);
        localIntent.getIntExtra("fromX", -1);
        localIntent.getIntExtra("fromY", -1);

        // System menus, and folders inside system menus, always use menuType 37 whatever fromType
        // said.
        if (menuId >= 60000L && menuId <= 61999L) {
            menuType = 37;
        } else if (isFolder && fromMenuId >= 60000L && fromMenuId <= 61999L) {
            menuType = 37;
        }

        fbButtonId = localIntent.getIntExtra("fromFbButtonId", 1);
        localIntent.getIntExtra("fromMenuPageIndex", -1);
        localIntent.getIntExtra("fromMenuPageItemIndex", -1);

        String titleExtra = localIntent.getStringExtra("title");
        title = titleExtra;
        // Example: a folder titled "  " has no custom title after trim; a folder titled "Games"
        // does.
        hasCustomTitle = (isFolder || menuType == 3) && titleExtra != null && !TextUtils.isEmpty(titleExtra.trim());

        if (isCalledFromService) {
            // While the editor is open, the floating menu for this button is hidden, both through
            // ResultHelper and by broadcast.
            ResultHelper.notifyMenuHidden(fbButtonId, true, this);
            Intent hideIntent = new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.HIDE_CURRENT_MENU");
            hideIntent.putExtra("fromFbButtonId", fbButtonId);
            BroadcastQueue.from(AppHelper.appContext).send(hideIntent);
        }

        // Inflated without a parent; setContentView attaches it once every view has been found.
        View root = getLayoutInflater().inflate(LayoutRes.act_menu_editor, null, false);
        // id always holds the last top-level id searched, so the log after the nested lookups
        // names the view that was missing.
        int id = ResourceIds.add_item_btn;
        MaterialButton addItemBtn = (MaterialButton) ViewFinder.find(id, root);
        if (addItemBtn != null) {
            id = ResourceIds.add_page_btn;
            MaterialButton addPageBtn = (MaterialButton) ViewFinder.find(id, root);
            if (addPageBtn != null) {
                id = ResourceIds.adopt_same_settings_group;
                View adoptSameSettingsGroup = ViewFinder.find(id, root);
                if (adoptSameSettingsGroup != null) {
                    FormComponents adoptSameSettingsGroupBinding = FormComponents.bind(adoptSameSettingsGroup);
                    id = ResourceIds.auto_close_group;
                    View autoCloseGroup = ViewFinder.find(id, root);
                    if (autoCloseGroup != null) {
                        FormComponents autoCloseGroupBinding = FormComponents.bind(autoCloseGroup);
                        id = ResourceIds.background_opacity_group;
                        View backgroundOpacityGroup = ViewFinder.find(id, root);
                        if (backgroundOpacityGroup != null) {
                            // The opacity group's inner views are checked one by one, and each
                            // missing one is logged by name before returning.
                            int innerId = ResourceIds.badge;
                            View badge = ViewFinder.find(innerId, backgroundOpacityGroup);
                            if (badge == null) {
                                Logger2.error("Missing required view with ID: "
                                        .concat(backgroundOpacityGroup.getResources().getResourceName(innerId)));
                                return;
                            }
                            innerId = ResourceIds.image;
                            ImageView image = (ImageView) ViewFinder.find(innerId, backgroundOpacityGroup);
                            if (image == null) {
                                Logger2.error("Missing required view with ID: "
                                        .concat(backgroundOpacityGroup.getResources().getResourceName(innerId)));
                                return;
                            }
                            innerId = ResourceIds.label_group;
                            RelativeLayout labelGroup = (RelativeLayout) ViewFinder.find(innerId, backgroundOpacityGroup);
                            if (labelGroup == null) {
                                Logger2.error("Missing required view with ID: "
                                        .concat(backgroundOpacityGroup.getResources().getResourceName(innerId)));
                                return;
                            }
                            innerId = ResourceIds.seek_bar_controller;
                            Slider seekBarController = (Slider) ViewFinder.find(innerId, backgroundOpacityGroup);
                            if (seekBarController == null) {
                                Logger2.error("Missing required view with ID: "
                                        .concat(backgroundOpacityGroup.getResources().getResourceName(innerId)));
                                return;
                            }
                            innerId = ResourceIds.slide_bar_label;
                            TextView slideBarLabel = (TextView) ViewFinder.find(innerId, backgroundOpacityGroup);
                            if (slideBarLabel == null) {
                                Logger2.error("Missing required view with ID: "
                                        .concat(backgroundOpacityGroup.getResources().getResourceName(innerId)));
                                return;
                            }
                            innerId = ResourceIds.undo_btn;
                            MaterialButton undoBtn = (MaterialButton) ViewFinder.find(innerId, backgroundOpacityGroup);
                            if (undoBtn == null) {
                                Logger2.error("Missing required view with ID: "
                                        .concat(backgroundOpacityGroup.getResources().getResourceName(innerId)));
                                return;
                            }
                            ParsedContent backgroundOpacityGroupBinding = new ParsedContent((RelativeLayout) backgroundOpacityGroup, badge, image, labelGroup, seekBarController, slideBarLabel, undoBtn);
                            id = ResourceIds.btn_explore_templates;
                            MaterialButton btnExploreTemplates = (MaterialButton) ViewFinder.find(id, root);
                            if (btnExploreTemplates != null) {
                                id = ResourceIds.btn_save_current_template;
                                MaterialButton btnSaveCurrentTemplate = (MaterialButton) ViewFinder.find(id, root);
                                if (btnSaveCurrentTemplate != null) {
                                    id = ResourceIds.btn_template_tips;
                                    RelativeLayout btnTemplateTips = (RelativeLayout) ViewFinder.find(id, root);
                                    if (btnTemplateTips != null) {
                                        id = ResourceIds.card_template_actions;
                                        MaterialCardView cardTemplateActions = (MaterialCardView) ViewFinder.find(id, root);
                                        if (cardTemplateActions != null) {
                                            id = ResourceIds.color_custom_focus;
                                            ImageView colorCustomFocus = (ImageView) ViewFinder.find(id, root);
                                            if (colorCustomFocus != null) {
                                                id = ResourceIds.color_custom_group;
                                                RelativeLayout colorCustomGroup = (RelativeLayout) ViewFinder.find(id, root);
                                                if (colorCustomGroup != null) {
                                                    id = ResourceIds.color_custom_icon;
                                                    ImageView colorCustomIcon = (ImageView) ViewFinder.find(id, root);
                                                    if (colorCustomIcon != null) {
                                                        id = ResourceIds.color_default;
                                                        ImageView colorDefault = (ImageView) ViewFinder.find(id, root);
                                                        if (colorDefault != null) {
                                                            id = ResourceIds.color_theme_2;
                                                            ImageView colorTheme2 = (ImageView) ViewFinder.find(id, root);
                                                            if (colorTheme2 != null) {
                                                                id = ResourceIds.color_theme_3;
                                                                ImageView colorTheme3 = (ImageView) ViewFinder.find(id, root);
                                                                if (colorTheme3 != null) {
                                                                    id = ResourceIds.color_theme_4;
                                                                    ImageView colorTheme4 = (ImageView) ViewFinder.find(id, root);
                                                                    if (colorTheme4 != null) {
                                                                        id = ResourceIds.color_theme_5;
                                                                        ImageView colorTheme5 = (ImageView) ViewFinder.find(id, root);
                                                                        if (colorTheme5 != null) {
                                                                            id = ResourceIds.color_theme_group;
                                                                            HorizontalScrollView colorThemeGroup = (HorizontalScrollView) ViewFinder.find(id, root);
                                                                            if (colorThemeGroup != null) {
                                                                                id = ResourceIds.coloration_checkbox;
                                                                                MySwitchButton colorationCheckbox = (MySwitchButton) ViewFinder.find(id, root);
                                                                                if (colorationCheckbox != null) {
                                                                                    id = ResourceIds.coloration_color_panel;
                                                                                    ColorPanelView colorationColorPanel = (ColorPanelView) ViewFinder.find(id, root);
                                                                                    if (colorationColorPanel != null) {
                                                                                        id = ResourceIds.coloration_color_panel_group;
                                                                                        RelativeLayout colorationColorPanelGroup = (RelativeLayout) ViewFinder.find(id, root);
                                                                                        if (colorationColorPanelGroup != null) {
                                                                                            id = ResourceIds.delete_item_btn;
                                                                                            MaterialButton deleteItemBtn = (MaterialButton) ViewFinder.find(id, root);
                                                                                            if (deleteItemBtn != null) {
                                                                                                id = ResourceIds.delete_page_btn;
                                                                                                MaterialButton deletePageBtn = (MaterialButton) ViewFinder.find(id, root);
                                                                                                if (deletePageBtn != null) {
                                                                                                id = ResourceIds.display_animation;
                                                                                                View displayAnimation = ViewFinder.find(id, root);
                                                                                                if (displayAnimation != null) {
                                                                                                LogEventBuilder displayAnimationBinding = LogEventBuilder.bind(displayAnimation);
                                                                                                id = ResourceIds.display_item_icon_group;
                                                                                                View displayItemIconGroup = ViewFinder.find(id, root);
                                                                                                if (displayItemIconGroup != null) {
                                                                                                FormComponents displayItemIconGroupBinding = FormComponents.bind(displayItemIconGroup);
                                                                                                id = ResourceIds.display_item_name_group;
                                                                                                View displayItemNameGroup = ViewFinder.find(id, root);
                                                                                                if (displayItemNameGroup != null) {
                                                                                                FormComponents displayItemNameGroupBinding = FormComponents.bind(displayItemNameGroup);
                                                                                                id = ResourceIds.display_page_indicator_group;
                                                                                                View displayPageIndicatorGroup = ViewFinder.find(id, root);
                                                                                                if (displayPageIndicatorGroup != null) {
                                                                                                FormComponents displayPageIndicatorGroupBinding = FormComponents.bind(displayPageIndicatorGroup);
                                                                                                id = ResourceIds.display_position_group;
                                                                                                View displayPositionGroup = ViewFinder.find(id, root);
                                                                                                if (displayPositionGroup != null) {
                                                                                                PositionItemBinding displayPositionGroupBinding = PositionItemBinding.bind(displayPositionGroup);
                                                                                                id = ResourceIds.display_show_last_page_group;
                                                                                                View displayShowLastPageGroup = ViewFinder.find(id, root);
                                                                                                if (displayShowLastPageGroup != null) {
                                                                                                FormComponents displayShowLastPageGroupBinding = FormComponents.bind(displayShowLastPageGroup);
                                                                                                id = ResourceIds.hide_settings_icon_group;
                                                                                                View hideSettingsIconGroup = ViewFinder.find(id, root);
                                                                                                if (hideSettingsIconGroup != null) {
                                                                                                FormComponents hideSettingsIconGroupBinding = FormComponents.bind(hideSettingsIconGroup);
                                                                                                id = ResourceIds.home_btn;
                                                                                                MaterialButton homeBtn = (MaterialButton) ViewFinder.find(id, root);
                                                                                                if (homeBtn != null) {
                                                                                                id = ResourceIds.image_custom_badge;
                                                                                                if (ViewFinder.find(id, root) != null) {
                                                                                                id = ResourceIds.image_custom_focus;
                                                                                                ImageView imageCustomFocus = (ImageView) ViewFinder.find(id, root);
                                                                                                if (imageCustomFocus != null) {
                                                                                                id = ResourceIds.image_custom_group;
                                                                                                RelativeLayout imageCustomGroup = (RelativeLayout) ViewFinder.find(id, root);
                                                                                                if (imageCustomGroup != null) {
                                                                                                id = ResourceIds.image_custom_icon;
                                                                                                ImageView imageCustomIcon = (ImageView) ViewFinder.find(id, root);
                                                                                                if (imageCustomIcon != null) {
                                                                                                id = ResourceIds.item_count_control_group;
                                                                                                if (ViewFinder.find(id, root) != null) {
                                                                                                id = ResourceIds.keep_playing_video_on_overlay_group;
                                                                                                View keepPlayingVideoOnOverlayGroup = ViewFinder.find(id, root);
                                                                                                if (keepPlayingVideoOnOverlayGroup != null) {
                                                                                                FormComponents keepPlayingVideoOnOverlayGroupBinding = FormComponents.bind(keepPlayingVideoOnOverlayGroup);
                                                                                                id = ResourceIds.luna_group;
                                                                                                RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.find(id, root);
                                                                                                if (lunaGroup != null) {
                                                                                                id = ResourceIds.menu_background;
                                                                                                if (ViewFinder.find(id, root) != null) {
                                                                                                id = ResourceIds.menu_main_group;
                                                                                                RelativeLayout menuMainGroup = (RelativeLayout) ViewFinder.find(id, root);
                                                                                                if (menuMainGroup != null) {
                                                                                                id = ResourceIds.menu_page_group;
                                                                                                RelativeLayout menuPageGroup = (RelativeLayout) ViewFinder.find(id, root);
                                                                                                if (menuPageGroup != null) {
                                                                                                id = ResourceIds.preview_area;
                                                                                                RelativeLayout previewArea = (RelativeLayout) ViewFinder.find(id, root);
                                                                                                if (previewArea != null) {
                                                                                                id = ResourceIds.preview_background;
                                                                                                View previewBackground = ViewFinder.find(id, root);
                                                                                                if (previewBackground != null) {
                                                                                                id = ResourceIds.root_view;
                                                                                                ScrollView rootView = (ScrollView) ViewFinder.find(id, root);
                                                                                                if (rootView != null) {
                                                                                                id = ResourceIds.section_advanced_content;
                                                                                                LinearLayout sectionAdvancedContent = (LinearLayout) ViewFinder.find(id, root);
                                                                                                if (sectionAdvancedContent != null) {
                                                                                                id = ResourceIds.section_advanced_header;
                                                                                                View sectionAdvancedHeader = ViewFinder.find(id, root);
                                                                                                if (sectionAdvancedHeader != null) {
                                                                                                BindingHolder sectionAdvancedHeaderBinding = BindingHolder.bind(sectionAdvancedHeader);
                                                                                                id = ResourceIds.section_appearance_content;
                                                                                                LinearLayout sectionAppearanceContent = (LinearLayout) ViewFinder.find(id, root);
                                                                                                if (sectionAppearanceContent != null) {
                                                                                                id = ResourceIds.section_appearance_header;
                                                                                                View sectionAppearanceHeader = ViewFinder.find(id, root);
                                                                                                if (sectionAppearanceHeader != null) {
                                                                                                BindingHolder sectionAppearanceHeaderBinding = BindingHolder.bind(sectionAppearanceHeader);
                                                                                                id = ResourceIds.section_behavior_content;
                                                                                                LinearLayout sectionBehaviorContent = (LinearLayout) ViewFinder.find(id, root);
                                                                                                if (sectionBehaviorContent != null) {
                                                                                                id = ResourceIds.section_behavior_header;
                                                                                                View sectionBehaviorHeader = ViewFinder.find(id, root);
                                                                                                if (sectionBehaviorHeader != null) {
                                                                                                BindingHolder sectionBehaviorHeaderBinding = BindingHolder.bind(sectionBehaviorHeader);
                                                                                                id = ResourceIds.section_layout_content;
                                                                                                LinearLayout sectionLayoutContent = (LinearLayout) ViewFinder.find(id, root);
                                                                                                if (sectionLayoutContent != null) {
                                                                                                id = ResourceIds.section_layout_header;
                                                                                                View sectionLayoutHeader = ViewFinder.find(id, root);
                                                                                                if (sectionLayoutHeader != null) {
                                                                                                BindingHolder sectionLayoutHeaderBinding = BindingHolder.bind(sectionLayoutHeader);
                                                                                                id = ResourceIds.settings_container;
                                                                                                LinearLayout settingsContainer = (LinearLayout) ViewFinder.find(id, root);
                                                                                                if (settingsContainer != null) {
                                                                                                id = ResourceIds.show_notification_group;
                                                                                                View showNotificationGroup = ViewFinder.find(id, root);
                                                                                                if (showNotificationGroup != null) {
                                                                                                FormComponents showNotificationGroupBinding = FormComponents.bind(showNotificationGroup);
                                                                                                id = ResourceIds.size_scale_group;
                                                                                                View sizeScaleGroup = ViewFinder.find(id, root);
                                                                                                if (sizeScaleGroup != null) {
                                                                                                AppPickerBinding sizeScaleGroupBinding = AppPickerBinding.bind(sizeScaleGroup);
                                                                                                id = ResourceIds.span_count_group;
                                                                                                View spanCountGroup = ViewFinder.find(id, root);
                                                                                                if (spanCountGroup != null) {
                                                                                                PositionItemBinding spanCountGroupBinding = PositionItemBinding.bind(spanCountGroup);
                                                                                                id = ResourceIds.text_coloration_text_group;
                                                                                                if (ViewFinder.find(id, root) != null) {
                                                                                                id = ResourceIds.text_icon_coloration_badge;
                                                                                                View textIconColorationBadge = ViewFinder.find(id, root);
                                                                                                if (textIconColorationBadge != null) {
                                                                                                id = ResourceIds.text_icon_coloration_group;
                                                                                                LinearLayout textIconColorationGroup = (LinearLayout) ViewFinder.find(id, root);
                                                                                                if (textIconColorationGroup != null) {
                                                                                                id = ResourceIds.text_icon_coloration_image;
                                                                                                if (ViewFinder.find(id, root) != null) {
                                                                                                id = ResourceIds.text_icon_coloration_title;
                                                                                                TextView textIconColorationTitle = (TextView) ViewFinder.find(id, root);
                                                                                                if (textIconColorationTitle != null) {
                                                                                                id = ResourceIds.tips;
                                                                                                TextView tips = (TextView) ViewFinder.find(id, root);
                                                                                                if (tips != null) {
                                                                                                id = ResourceIds.tips2;
                                                                                                TextView tips2 = (TextView) ViewFinder.find(id, root);
                                                                                                if (tips2 != null) {
                                                                                                id = ResourceIds.tips_space;
                                                                                                if (ViewFinder.find(id, root) != null) {
                                                                                                id = ResourceIds.title_name;
                                                                                                AppCompatTextView titleName = (AppCompatTextView) ViewFinder.find(id, root);
                                                                                                if (titleName != null) {
                                                                                                id = ResourceIds.topAppBar;
                                                                                                if (ViewFinder.find(id, root) != null) {
                                                                                                // Every view was found, so the binding is built from
                                                                                                // them and becomes the content view.
                                                                                                this.binding = new ActivityLayoutViews((RelativeLayout) root, addItemBtn,
                                                                                                        addPageBtn, adoptSameSettingsGroupBinding, autoCloseGroupBinding,
                                                                                                        backgroundOpacityGroupBinding, btnExploreTemplates,
                                                                                                        btnSaveCurrentTemplate, btnTemplateTips, cardTemplateActions,
                                                                                                        colorCustomFocus, colorCustomGroup, colorCustomIcon, colorDefault,
                                                                                                        colorTheme2, colorTheme3, colorTheme4, colorTheme5, colorThemeGroup,
                                                                                                        colorationCheckbox, colorationColorPanel, colorationColorPanelGroup,
                                                                                                        deleteItemBtn, deletePageBtn, displayAnimationBinding,
                                                                                                        displayItemIconGroupBinding, displayItemNameGroupBinding,
                                                                                                        displayPageIndicatorGroupBinding, displayPositionGroupBinding,
                                                                                                        displayShowLastPageGroupBinding, hideSettingsIconGroupBinding, homeBtn,
                                                                                                        imageCustomFocus, imageCustomGroup, imageCustomIcon,
                                                                                                        keepPlayingVideoOnOverlayGroupBinding, lunaGroup, menuMainGroup,
                                                                                                        menuPageGroup, previewArea, previewBackground, rootView,
                                                                                                        sectionAdvancedContent, sectionAdvancedHeaderBinding,
                                                                                                        sectionAppearanceContent, sectionAppearanceHeaderBinding,
                                                                                                        sectionBehaviorContent, sectionBehaviorHeaderBinding,
                                                                                                        sectionLayoutContent, sectionLayoutHeaderBinding, settingsContainer,
                                                                                                        showNotificationGroupBinding, sizeScaleGroupBinding,
                                                                                                        spanCountGroupBinding, textIconColorationBadge,
                                                                                                        textIconColorationGroup, textIconColorationTitle, tips, tips2,
                                                                                                        titleName);
                                                                                                setContentView(this.binding.root);
                                                                                                this.resources = getResources();
                                                                                                FeatureSettings2 appSettings = AppPreferences2.settings;
                                                                                                // With the same-settings-for-all option on, ordinary
                                                                                                // menus edit the shared default menu id instead of
                                                                                                // their own. Folders, system menus and templates
                                                                                                // keep their own id.
                                                                                                if (appSettings.store.prefs.getBoolean("QuickMenuSettingsForAllEnabled", false)
                                                                                                        && !isFolder && !isSystemMenu && !isTemplate) {
                                                                                                    this.menuId = appSettings.store.prefs.getLong("QuickMenuDefaultId", 0L);
                                                                                                }
                                                                                                theme = new ThemeSettings(this, menuId);
                                                                                                this.menuSettings = new ActionMenuRepository(menuId);
                                                                                                // Page count defaults to 1 and opacity to 100 when
                                                                                                // nothing is stored.
                                                                                                itemCount = this.menuSettings.getItemCountPerPage();
                                                                                                pageCount = this.menuSettings.prefs.prefs.getInt("PageCount", 1);
                                                                                                opacity = this.menuSettings.prefs.prefs.getInt("Opacity", 100);

                                                                                                scale = this.menuSettings.getScale();
                                                                                                itemNameVisible = this.menuSettings.isItemNameVisible();
                                                                                                itemIconVisible = this.menuSettings.isItemIconVisible();

                                                                                                // On API 24 and above, the dot is on only if
                                                                                                // premium, enabled for this menu and the
                                                                                                // notification listener is enabled; on older APIs it
                                                                                                // stays false.
                                                                                                if (Build.VERSION.SDK_INT >= 24) {
                                                                                                    boolean allowed;
                                                                                                    if (isPremium() && this.menuSettings.isNotificationEnabled()) {
                                                                                                        if (ComposeNotificationUtils.isNotificationListenerEnabled(this)) {
                                                                                                            allowed = true;
                                                                                                        } else {
                                                                                                            allowed = false;
                                                                                                        }
                                                                                                    } else {
                                                                                                        allowed = false;
                                                                                                    }
                                                                                                    showNotificationDot = allowed;
                                                                                                }

                                                                                                // columnOverride is loaded from the stored maximum
                                                                                                // span count and columnCount is resolved from it, so
                                                                                                // the two can differ.
                                                                                                columnOverride = this.menuSettings.getMaxSpanCountPerPage(scale, -1, resources, itemNameVisible, itemIconVisible);
                                                                                                columnCount = this.menuSettings.resolveSpanCount(resources, itemCount, itemNameVisible, itemIconVisible, scale, -1);

                                                                                                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                                                                                                if (actionBar != null) {
                                                                                                    actionBar.show();
                                                                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                    actionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.resolveColor(this, MaterialAttrIds.colorSurface, -65536)));
                                                                                                }
                                                                                                // Only templates pass their title on. Other menus
                                                                                                // always get the plain "custom folder" or "custom
                                                                                                // menu" title, because currentTitle is empty for
                                                                                                // them.
                                                                                                String currentTitle = this.isTemplate ? this.title : "";

                                                                                                androidx.appcompat.app.ActionBar actionBar0 = getSupportActionBar();
                                                                                                if (actionBar0 != null) {
                                                                                                    actionBar0.setDisplayHomeAsUpEnabled(true);

                                                                                                    // Templates replace the action bar title with an
                                                                                                    // EditText. Its text watcher, IME action and focus
                                                                                                    // listeners handle the rename.
                                                                                                    if (this.isTemplate) {
                                                                                                        actionBar0.setDisplayShowTitleEnabled(false);
                                                                                                        actionBar0.setDisplayShowCustomEnabled(true);

                                                                                                        View customView = getLayoutInflater().inflate(LayoutRes.actionbar_edit_title, null);
                                                                                                        EditText editText = (EditText) customView.findViewById(ResourceIds.edit_title);

                                                                                                        if (currentTitle != null) {
                                                                                                            editText.setText(currentTitle);
                                                                                                            editText.setSelection(currentTitle.length());
                                                                                                        }

                                                                                                        editText.addTextChangedListener(new TextChangeWatcher(this, 1));
                                                                                                        editText.setOnEditorActionListener(new EditorActionListener(this, editText));
                                                                                                        editText.setOnFocusChangeListener(new FocusChangeListener(this, editText));
                                                                                                        actionBar0.setCustomView(customView, new ActionBar.LayoutParams(-1, -1));
                                                                                                    } else {
                                                                                                        if (TextUtils.isEmpty(currentTitle)) {
                                                                                                            if (isFolder) {
                                                                                                                actionBar0.setTitle(StringResourceIds.lec_custom_folder);
                                                                                                            } else {
                                                                                                                actionBar0.setTitle(StringResourceIds.lec_custom_menu);
                                                                                                            }
                                                                                                        } else if (isFolder) {
                                                                                                            actionBar0.setTitle(getString(StringResourceIds.lec_custom_folder) + " (" + currentTitle + ")");
                                                                                                        } else {
                                                                                                            actionBar0.setTitle(getString(StringResourceIds.lec_custom_menu) + " (" + currentTitle + ")");
                                                                                                        }
                                                                                                    }
                                                                                                }

                                                                                                // Background color is resolved from the stored
                                                                                                // primary color and theme type the same way
                                                                                                // onThemeOptionClick resolves presets.
                                                                                                themeType = theme.currentTheme;
                                                                                                backgroundColor = ThemeSettings.getPrimaryColor(theme.primaryColor, theme.context, themeType);
                                                                                                colorIndex = theme.getTextColor();
                                                                                                imagePath = theme.imagePath;

                                                                                                // The long-press tip counts as viewed as soon as it
                                                                                                // is shown here.
                                                                                                if (BadgeRecord.shouldShowBadge(this, "BADGE_MENU_TIPS_2")) {
                                                                                                    binding.tips2.setText("* " + getString(StringResourceIds.lec_tips_long_press_change_order));
                                                                                                    binding.tips2.setVisibility(View.VISIBLE);
                                                                                                    BadgeRecord.incrementViewCount(this, "BADGE_MENU_TIPS_2");
                                                                                                }

                                                                                                pageContainer = (ViewGroup) findViewById(ResourceIds.menu_page_group);
                                                                                                backgroundImage = (ImageView) findViewById(ResourceIds.menu_background);

                                                                                                binding.textIconColorationGroup.setOnClickListener(new EditorMenuClickListener(this, 20));
                                                                                                // The panel keeps the border ColorPanelView draws itself: the library has no border-width setter.
                                                                                                binding.colorationColorPanelGroup.setOnClickListener(new EditorMenuClickListener(this, 2));
                                                                                                // Toggle is blocked, so the switch only changes
                                                                                                // through updatePreviewBackground after the click
                                                                                                // handler acts.
                                                                                                binding.colorationCheckbox.setToggleBlocked(true);

                                                                                                binding.spanCountGroup.root.setVisibility(View.VISIBLE);
                                                                                                binding.spanCountGroup.icon.setImageResource(DrawableIds2.ic_view_column_24);
                                                                                                binding.spanCountGroup.divider.setVisibility(View.GONE);
                                                                                                // Clicks anywhere on the column row reach the shared
                                                                                                // columnButtonClick listener.
                                                                                                binding.spanCountGroup.container.setOnClickListener(columnButtonClick);
                                                                                                ((TextView) binding.spanCountGroup.title).setText(StringResourceIds.lec_number_of_column);

                                                                                                if (columnOverride == -1) {
                                                                                                    binding.spanCountGroup.value.setText(StringResourceIds.lec_automatic_column);
                                                                                                } else {
                                                                                                    binding.spanCountGroup.value.setText(String.valueOf(this.columnOverride));
                                                                                                }

                                                                                                // Example: a maximum of 5 columns gives automatic,
                                                                                                // 1, 2, 3, 4, 5.
                                                                                                columnLabels.add(getString(StringResourceIds.lec_automatic_column));
                                                                                                int maxColumnCount = ActionMenuRepository.computeMaxColumns(scale, -1, resources, itemNameVisible, itemIconVisible);
                                                                                                for (int i = 1; i <= maxColumnCount; i++) {
                                                                                                    columnLabels.add(String.valueOf(i));
                                                                                                }

                                                                                                binding.spanCountGroup.helpButton.setVisibility(View.VISIBLE);
                                                                                                binding.spanCountGroup.helpButton.setOnClickListener(new EditorMenuClickListener(this, 8));

                                                                                                ((ImageView) binding.backgroundOpacityGroup.icon).setImageResource(DrawableIds2.ic_main_s_opacity_24);
                                                                                                ((TextView) binding.backgroundOpacityGroup.label).setText(StringResourceIds.lec_display_opacity);
                                                                                                opacitySlider = (Slider) binding.backgroundOpacityGroup.slider;
                                                                                                opacitySlider.addOnChangeListener(opacitySliderListener);
                                                                                                // Clamps the stored opacity to 0..100 before it
                                                                                                // reaches the slider (130 becomes 100) and writes
                                                                                                // the clamped value back to the field.
                                                                                                float clampedOpacity = MathUtils.coerceIn(opacity, Math.min(0.0F, 100.0F), Math.max(0.0F, 100.0F));
                                                                                                DialogFactory.setSliderValues(opacitySlider, 0.0F, 100.0F, clampedOpacity);
                                                                                                this.opacity = (int) clampedOpacity;
                                                                                                opacitySlider.setLabelFormatter(new SimpleCallback(9));
                                                                                                updateOpacityResetButton();

                                                                                                ((ImageView) binding.sizeScaleGroup.groupSlots).setImageResource(DrawableIds2.ic_main_s_scale_24);
                                                                                                ((ImageView) binding.sizeScaleGroup.groupSlots).setVisibility(View.VISIBLE);
                                                                                                ((TextView) binding.sizeScaleGroup.autoMetadata).setText(StringResourceIds.lec_menu_size);
                                                                                                scaleSlider = (Slider) binding.sizeScaleGroup.forgetting;
                                                                                                scaleSlider.addOnChangeListener(scaleSliderListener);
                                                                                                // The slider works in 0..120 steps; a stored scale
                                                                                                // of 1.4 shows as 120.
                                                                                                int scaleProgress = progressFromScale(scale);
                                                                                                DialogFactory.setSliderValues(scaleSlider, 0.0F, 120.0F,
                                                                                                        MathUtils.coerceIn(scaleProgress, Math.min(0.0F, 120.0F), Math.max(0.0F, 120.0F)));
                                                                                                // The value text shows two decimals, as in "1.10X".
                                                                                                // The two buttons carry listeners 9 and 10, next to
                                                                                                // the reset button set up by updateScaleResetButton.
                                                                                                scaleSlider.setLabelBehavior(2);
                                                                                                ((TextView) binding.sizeScaleGroup.pendingRemovals).setText(String.format(Locale.getDefault(), "%.2fX", Float.valueOf(scale)));
                                                                                                ((MaterialButton) binding.sizeScaleGroup.sortIndices).setOnClickListener(new EditorMenuClickListener(this, 9));
                                                                                                ((MaterialButton) binding.sizeScaleGroup.sortKeys).setOnClickListener(new EditorMenuClickListener(this, 10));
                                                                                                updateScaleResetButton();

                                                                                                ((RelativeLayout) binding.autoCloseGroup.root).setOnClickListener(autoCloseClick);
                                                                                                ((ImageView) binding.autoCloseGroup.icon).setImageResource(DrawableIds2.is_close_auto_24);
                                                                                                ((TextView) binding.autoCloseGroup.title).setText(StringResourceIds.lec_menu_auto_close);
                                                                                                // Sets the switch and the edit-time button from the
                                                                                                // AutoCloseIdle pref.
                                                                                                updateAutoCloseState();

                                                                                                animationEnabled = menuSettings.isAnimationEnabled();

                                                                                                // Folders skip the animation row setup entirely, and
                                                                                                // updateSectionVisibility keeps that row hidden for
                                                                                                // folders.
                                                                                                if (!isFolder) {
                                                                                                    ((TextView) binding.displayAnimation.title).setText(StringResourceIds.lec_quick_menu_animation);
                                                                                                    ((TextView) binding.displayAnimation.summary).setVisibility(View.GONE);
                                                                                                    ((ImageView) binding.displayAnimation.icon).setImageResource(DrawableIds2.ic_animation_24);
                                                                                                    ((MySwitchButton) binding.displayAnimation.switchButton).setChecked(animationEnabled);
                                                                                                    ((MySwitchButton) binding.displayAnimation.switchButton).setFocusable(false);
                                                                                                    ((RelativeLayout) binding.displayAnimation.root).setOnClickListener(animationClick);
                                                                                                    ((ImageView) binding.displayAnimation.proBadge).setVisibility(!isPremium() ? View.VISIBLE : View.GONE);
                                                                                                }

                                                                                                binding.displayPositionGroup.icon.setImageResource(DrawableIds2.ic_in_center_screen_24);
                                                                                                binding.displayPositionGroup.divider.setVisibility(View.GONE);
                                                                                                binding.displayPositionGroup.container.setOnClickListener(positionClick);
                                                                                                ((TextView) binding.displayPositionGroup.title).setText(StringResourceIds.lec_menu_position);

                                                                                                // Values 0..7 each have a label; any other value
                                                                                                // leaves the row text as the layout set it.
                                                                                                switch (menuSettings.getDisplayPosition()) {
                                                                                                    case 0:
                                                                                                        binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_last_click);
                                                                                                        break;
                                                                                                    case 1:
                                                                                                        binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_screen);
                                                                                                        break;
                                                                                                    case 2:
                                                                                                        binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_last_menu);
                                                                                                        break;
                                                                                                    case 3:
                                                                                                        binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_screen_top);
                                                                                                        break;
                                                                                                    case 4:
                                                                                                        binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_screen_bottom);
                                                                                                        break;
                                                                                                    case 5:
                                                                                                        binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_screen_left);
                                                                                                        break;
                                                                                                    case 6:
                                                                                                        binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_screen_right);
                                                                                                        break;
                                                                                                    case 7:
                                                                                                        binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_custom);
                                                                                                        break;
                                                                                                    default:
                                                                                                        break;
                                                                                                }

                                                                                                if (BadgeRecord.shouldShowBadge(this, "BADGE_MENU_POS")) {
                                                                                                    binding.displayPositionGroup.badge.setVisibility(View.VISIBLE);
                                                                                                }

                                                                                                // Read before the row is set up; the row starts
                                                                                                // hidden until updateSectionVisibility decides.
                                                                                                showLastPageOnLaunch = this.menuSettings.prefs.prefs.getBoolean("ShowLastViewedPageWhenLaunch", false);

                                                                                                ((RelativeLayout) binding.displayShowLastPageGroup.root).setVisibility(View.GONE);
                                                                                                ((ImageView) binding.displayShowLastPageGroup.icon).setImageResource(DrawableIds2.ic_main_s_last_page_24);
                                                                                                ((TextView) binding.displayShowLastPageGroup.title).setText(StringResourceIds.lec_menu_show_last_page);
                                                                                                ((MySwitchButton) binding.displayShowLastPageGroup.switchButton).setChecked(showLastPageOnLaunch);
                                                                                                ((MySwitchButton) binding.displayShowLastPageGroup.switchButton).setFocusable(false);
                                                                                                ((RelativeLayout) binding.displayShowLastPageGroup.root).setOnClickListener(lastPageClick);

                                                                                                ((RelativeLayout) binding.displayItemNameGroup.root).setOnClickListener(buttonNameClick);
                                                                                                ((TextView) binding.displayItemNameGroup.title).setText(StringResourceIds.lec_display_button_name);
                                                                                                ((ImageView) binding.displayItemNameGroup.icon).setImageResource(DrawableIds2.ic_main_s_name_24);
                                                                                                ((MySwitchButton) binding.displayItemNameGroup.switchButton).setChecked(itemNameVisible);
                                                                                                ((MySwitchButton) binding.displayItemNameGroup.switchButton).setFocusable(false);
                                                                                                ((MySwitchButton) binding.displayItemNameGroup.switchButton).setToggleBlocked(false);

                                                                                                ((RelativeLayout) binding.displayItemIconGroup.root).setOnClickListener(buttonIconClick);
                                                                                                ((TextView) binding.displayItemIconGroup.title).setText(StringResourceIds.lec_display_button_icon);
                                                                                                ((ImageView) binding.displayItemIconGroup.icon).setImageResource(DrawableIds2.ic_main_s_select_icon_24);
                                                                                                ((MySwitchButton) binding.displayItemIconGroup.switchButton).setChecked(itemIconVisible);
                                                                                                ((MySwitchButton) binding.displayItemIconGroup.switchButton).setFocusable(false);
                                                                                                ((MySwitchButton) binding.displayItemIconGroup.switchButton).setToggleBlocked(false);

                                                                                                ((RelativeLayout) binding.showNotificationGroup.root).setOnClickListener(notificationDotClick);
                                                                                                ((TextView) binding.showNotificationGroup.title).setText(StringResourceIds.lec_show_notification_dot);
                                                                                                ((ImageView) binding.showNotificationGroup.icon).setImageResource(DrawableIds2.ic_notifications_24);
                                                                                                ((MySwitchButton) binding.showNotificationGroup.switchButton).setChecked(showNotificationDot);
                                                                                                ((MySwitchButton) binding.showNotificationGroup.switchButton).setFocusable(false);
                                                                                                ((MySwitchButton) binding.showNotificationGroup.switchButton).setToggleBlocked(false);
                                                                                                ((ImageView) binding.showNotificationGroup.proBadge).setVisibility(View.VISIBLE);

                                                                                                ((ImageView) binding.displayPageIndicatorGroup.icon).setImageResource(DrawableIds2.ic_main_s_indicator_24);
                                                                                                ((TextView) binding.displayPageIndicatorGroup.title).setText(StringResourceIds.lec_menu_page_indicator_display);
                                                                                                ((MySwitchButton) binding.displayPageIndicatorGroup.switchButton).setChecked(this.menuSettings.prefs.prefs.getBoolean("PageIndicator", true));
                                                                                                ((MySwitchButton) binding.displayPageIndicatorGroup.switchButton).setFocusable(false);
                                                                                                ((MySwitchButton) binding.displayPageIndicatorGroup.switchButton).setToggleBlocked(false);
                                                                                                ((RelativeLayout) binding.displayPageIndicatorGroup.root).setOnClickListener(pageIndicatorClick);

                                                                                                // The same-settings option exists only for menus,
                                                                                                // not folders. Its info button uses listener 11.
                                                                                                if (!isFolder) {
                                                                                                    ((ImageView) binding.adoptSameSettingsGroup.icon).setImageResource(DrawableIds2.ic_settings_24);
                                                                                                    ((TextView) binding.adoptSameSettingsGroup.title).setText(StringResourceIds.lec_menu_adopt_same_settings);
                                                                                                    ((MySwitchButton) binding.adoptSameSettingsGroup.switchButton).setChecked(AppPreferences2.settings.store.prefs.getBoolean("QuickMenuSettingsForAllEnabled", false));
                                                                                                    ((MySwitchButton) binding.adoptSameSettingsGroup.switchButton).setFocusable(false);
                                                                                                    ((MySwitchButton) binding.adoptSameSettingsGroup.switchButton).setToggleBlocked(false);
                                                                                                    ((RelativeLayout) binding.adoptSameSettingsGroup.root).setOnClickListener(adoptSettingsClick);
                                                                                                    ((RelativeLayout) binding.adoptSameSettingsGroup.infoButton).setVisibility(View.VISIBLE);
                                                                                                    ((RelativeLayout) binding.adoptSameSettingsGroup.infoButton).setOnClickListener(new EditorMenuClickListener(this, 11));
                                                                                                }

                                                                                                // Keep playing video on overlay
                                                                                                if (!isFolder) {
                                                                                                    ((ImageView) binding.keepPlayingVideoOnOverlayGroup.proBadge).setVisibility(View.VISIBLE);
                                                                                                    ((ImageView) binding.keepPlayingVideoOnOverlayGroup.icon).setImageResource(DrawableIds2.ic_overlay_play_24);
                                                                                                    ((TextView) binding.keepPlayingVideoOnOverlayGroup.title).setText(StringResourceIds.lec_menu_keep_playing_video);
                                                                                                    ((MySwitchButton) binding.keepPlayingVideoOnOverlayGroup.switchButton).setChecked(AppPreferences2.settings.isNativeOpenEnabled());
                                                                                                    ((MySwitchButton) binding.keepPlayingVideoOnOverlayGroup.switchButton).setFocusable(false);
                                                                                                    ((MySwitchButton) binding.keepPlayingVideoOnOverlayGroup.switchButton).setToggleBlocked(false);
                                                                                                    ((RelativeLayout) binding.keepPlayingVideoOnOverlayGroup.root).setOnClickListener(keepPlayingClick);
                                                                                                    ((RelativeLayout) binding.keepPlayingVideoOnOverlayGroup.infoButton).setVisibility(View.VISIBLE);
                                                                                                    ((RelativeLayout) binding.keepPlayingVideoOnOverlayGroup.infoButton).setOnClickListener(new EditorMenuClickListener(this, 12));
                                                                                                }

                                                                                                ((ImageView) binding.hideSettingsIconGroup.proBadge).setVisibility(View.VISIBLE);
                                                                                                ((ImageView) binding.hideSettingsIconGroup.icon).setImageResource(DrawableIds2.ic_visibility_off_24);
                                                                                                ((TextView) binding.hideSettingsIconGroup.title).setText(StringResourceIds.lec_menu_hide_settings_icon);
                                                                                                ((MySwitchButton) binding.hideSettingsIconGroup.switchButton).setChecked(!AppPreferences2.settings.isSettingsIconVisible());
                                                                                                ((MySwitchButton) binding.hideSettingsIconGroup.switchButton).setFocusable(false);
                                                                                                ((MySwitchButton) binding.hideSettingsIconGroup.switchButton).setToggleBlocked(false);
                                                                                                ((RelativeLayout) binding.hideSettingsIconGroup.root).setOnClickListener(new EditorMenuClickListener(this, 13));
                                                                                                ((RelativeLayout) binding.hideSettingsIconGroup.infoButton).setVisibility(View.VISIBLE);
                                                                                                ((RelativeLayout) binding.hideSettingsIconGroup.infoButton).setOnClickListener(new EditorMenuClickListener(this, 14));

                                                                                                // Section expansion is stored per app, not per menu,
                                                                                                // so every menu editor opens with the same sections
                                                                                                // expanded.
                                                                                                SharedPreferences sectionPrefs = getSharedPreferences("menu_editor_sections", Context.MODE_PRIVATE);
                                                                                                showAppearanceSection = sectionPrefs.getBoolean("section_appearance", true);
                                                                                                showLayoutSection = sectionPrefs.getBoolean("section_layout", true);
                                                                                                showBehaviorSection = sectionPrefs.getBoolean("section_behavior", false);
                                                                                                showAdvancedSection = sectionPrefs.getBoolean("section_advanced", false);

                                                                                                // Appearance section – default expanded
                                                                                                BindingHolder appearanceHeader = binding.sectionAppearanceHeader;
                                                                                                setupCollapsibleSection((LinearLayout) appearanceHeader.third, (TextView) appearanceHeader.fourth,
                                                                                                        (MaterialButton) appearanceHeader.second, StringResourceIds.lec_section_appearance,
                                                                                                        binding.sectionAppearanceContent, new MenuEditorCallback(this, 9), new MenuEditorCallback(this, 10));
                                                                                                // Layout section – default expanded
                                                                                                BindingHolder layoutHeader = binding.sectionLayoutHeader;
                                                                                                setupCollapsibleSection((LinearLayout) layoutHeader.third, (TextView) layoutHeader.fourth,
                                                                                                        (MaterialButton) layoutHeader.second, StringResourceIds.lec_section_layout,
                                                                                                        binding.sectionLayoutContent, new MenuEditorCallback(this, 11), new MenuEditorCallback(this, 12));
                                                                                                // Behavior section – default collapsed
                                                                                                BindingHolder behaviorHeader = binding.sectionBehaviorHeader;
                                                                                                setupCollapsibleSection((LinearLayout) behaviorHeader.third, (TextView) behaviorHeader.fourth,
                                                                                                        (MaterialButton) behaviorHeader.second, StringResourceIds.lec_section_behavior,
                                                                                                        binding.sectionBehaviorContent, new MenuEditorCallback(this, 1), new MenuEditorCallback(this, 2));
                                                                                                // Advanced section – default collapsed
                                                                                                BindingHolder advancedHeader = binding.sectionAdvancedHeader;
                                                                                                setupCollapsibleSection((LinearLayout) advancedHeader.third, (TextView) advancedHeader.fourth,
                                                                                                        (MaterialButton) advancedHeader.second, StringResourceIds.lec_section_advanced,
                                                                                                        binding.sectionAdvancedContent, new MenuEditorCallback(this, 3), new MenuEditorCallback(this, 4));
                                                                                                // Must follow the section flags load and precede
                                                                                                // page building, because it reads pageCount and the
                                                                                                // menu-kind flags.
                                                                                                updateSectionVisibility();

                                                                                                // Pages are built before the background and title
                                                                                                // are drawn, because updateTitleView reads the
                                                                                                // container width that resizePreview sets.
                                                                                                rebuildPages(this.pageCount, false);

                                                                                                updatePreviewBackground();
                                                                                                updateTitleView();

                                                                                                // The custom color option is hidden below API 24.
                                                                                                if (Build.VERSION.SDK_INT < 24) {
                                                                                                    findViewById(ResourceIds.color_custom_group).setVisibility(View.GONE);
                                                                                                }

                                                                                                setupColorOptions();

                                                                                                binding.deletePageBtn.setOnClickListener(new EditorMenuClickListener(this, 0));
                                                                                                binding.addPageBtn.setOnClickListener(new EditorMenuClickListener(this, 1));
                                                                                                binding.deleteItemBtn.setOnClickListener(new EditorMenuClickListener(this, 3));
                                                                                                binding.addItemBtn.setOnClickListener(new EditorMenuClickListener(this, 4));
                                                                                                binding.btnExploreTemplates.setOnClickListener(new EditorMenuClickListener(this, 5));
                                                                                                binding.btnSaveCurrentTemplate.setOnClickListener(new EditorMenuClickListener(this, 6));
                                                                                                binding.btnTemplateTips.setOnClickListener(new EditorMenuClickListener(this, 7));

                                                                                                // Runs after rebuildPages so the page and item
                                                                                                // counts it checks are final.
                                                                                                updatePageNavigationButtons();

                                                                                                // ---------- 注册广播接收器 ----------
                                                                                                IntentFilter intentFilter = new IntentFilter();
                                                                                                intentFilter.addAction("com.obvania.buttonmaster.free.MenuBuilder.action.ADD_NEW_BUTTON_ITEM");
                                                                                                intentFilter.addAction("com.obvania.buttonmaster.free.action.BUTTON_ITEMS_CHANGED");
                                                                                                intentFilter.addAction("com.obvania.buttonmaster.free.action.BUTTON_ITEM_UPDATED");
                                                                                                // Registered on this activity's queue; onDestroy
                                                                                                // unregisters the same receiver.
                                                                                                BroadcastQueue.from(this).register(itemsChangedReceiver, intentFilter);

                                                                                                registerImageLauncher();

                                                                                                // Window insets for the root are handled by
                                                                                                // SimpleCallback 8.
                                                                                                ViewCompat.setOnApplyWindowInsetsListener(binding.root, new SimpleCallback(8));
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a top-level view lookup fails; id still names the view that was not
        // found.
        Logger2.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BadgeRecord.incrementViewCount(this, "BADGE_MENU_POS");
        if (pageCount > 1) {
            BadgeRecord.incrementViewCount(this, "BADGE_MENU_TIPS_1");
        }
        if (isTemplate) {
            // The template save task runs here, after the thumbnail that finish() drew.
            saveTemplateTask.run();
        }
        // Clearing the handler and then running refreshTask directly turns a pending 200 ms
        // refresh into one immediate run.
        mainHandler.removeCallbacksAndMessages(null);
        refreshTask.run();

        try {
            // Wrapped in a catch-all because onCreate can return before the receiver is
            // registered.
            BroadcastQueue.from(this).unregister(itemsChangedReceiver);
        } catch (Exception ignored) {
        }

        if (pager != null) {
            pager.setAdapter(null);
        }
        for (MenuPage page : pages) {
            page.release();
        }
        pages.clear();

        boolean showCurrentMenu = isCalledFromService;
        if (showCurrentMenu) {
            Context appContext = getApplicationContext();
            if (appContext instanceof MainApplication) {
                String foreground = ((MainApplication) appContext).getForegroundActName();
                // Another editor in the foreground suppresses the show broadcast; these names
                // match getScreenName.
                showCurrentMenu = !("MenuEditor".equalsIgnoreCase(foreground) || "MenuFolderEditor".equalsIgnoreCase(foreground));
            }
        }
        if (showCurrentMenu) {
            // The menu is shown again only while native open is enabled.
            if (AppPreferences2.settings.isNativeOpenEnabled()) {
                Intent intent = new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_CURRENT_MENU");
                intent.putExtra("fromFbButtonId", fbButtonId);
                BroadcastQueue.from(AppHelper.appContext).send(intent);
            }
        }

        if (pager != null) {
            pager.setAdapter(null);
            pager = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes with a fade instead of the default back handling.
        if (item.getItemId() == android.R.id.home) {
            finishWithFade();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        for (MenuPage page : pages) {
            DragDropManager dragHelper = page.dragHelper;
            if (dragHelper != null) {
                dragHelper.setActive(false);
            }
        }
        wasPaused = true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (wasPaused) {
            wasPaused = false;
        }
    }

    /**
     * Recomputes the column count after the item count changes, then sets every page's item count
     * and resizes the preview when columns or page count change.
     */
    public final void updateSpanCount(int oldItemCount, int newItemCount) {
        int oldColumns = columnCount;
        int maxColumns = ActionMenuRepository.computeMaxColumns(this.scale, -1, this.resources, this.itemNameVisible, this.itemIconVisible);
        int targetColumns;
        // Automatic mode resolves columns from itemCount; a fixed count above the current one is
        // used only if all items fit on one page, and then columns equal itemCount.
        if (columnOverride == -1) {
            targetColumns = menuSettings.resolveSpanCount(resources, itemCount, itemNameVisible, itemIconVisible, this.scale, -1);
        } else if (this.columnOverride > columnCount && PageSource.pageCount(this.itemCount, this.columnOverride) == 1) {
            targetColumns = itemCount;
        } else {
            targetColumns = oldColumns;
        }
        // Columns are capped by the scale-based maximum and by the item count. Example: maximum 5,
        // target 4, 3 items gives 3.
        if (targetColumns <= maxColumns) {
            maxColumns = targetColumns;
        }
        if (maxColumns > itemCount) {
            maxColumns = itemCount;
        }
        // When columns change, each page first gets the previous columnCount, then the new item
        // count with the new columns.
        boolean spanChanged = maxColumns != oldColumns;
        for (MenuPage page : pages) {
            if (spanChanged) {
                page.setSpanCount(columnCount);
            }
            page.setItemCount(newItemCount, maxColumns);
        }
        // Returns without resizing only when columns are unchanged and PageSource.pageCount gives
        // the same value for the new and old count-column pairs.
        if (!spanChanged && PageSource.pageCount(newItemCount, maxColumns) == PageSource.pageCount(oldItemCount, oldColumns)) {
            return;
        }
        // The field is updated only on the path that resizes, so the early return leaves it
        // unchanged.
        columnCount = maxColumns;
        resizePreview(true);
    }

    @Override
    public final String getScreenName() {
        // These names are also what onDestroy compares against the foreground screen name.
        if (isFolder) {
            return "MenuFolderEditor";
        }
        return "MenuEditor";
    }

    /**
     * Empty names and names equal to the current title are ignored. The title field changes even
     * when no stored template has this id.
     */
    public final void renameTemplate(String newTitle) {
        if (!TextUtils.isEmpty(newTitle) && !newTitle.equals(title)) {
            title = newTitle;
            long templateId = menuId;
            ArrayList list = new ArrayList<>((Collection) MenuSettingsMigrator.loadTemplates());
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                // Template entries are matched by id and the first match is used.
                if (((TemplateItem) list.get(i)).id == templateId) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                TemplateItem item = (TemplateItem) list.get(index);
                // TemplateItem is rebuilt with the new name, keeping folder flag, id and
                // timestamp.
                list.set(index, new TemplateItem(item.isFolder, newTitle, item.id, item.timestamp));
                String json = MenuSettingsMigrator.gson.toJson(list);
                SharedPreferences.Editor editor = AppHelper.appContext.getSharedPreferences("MenuTemplates", 0).edit();
                editor.putString("TemplateList", json);
                // apply() writes the whole list back as JSON in the background.
                editor.apply();
            }
        }
    }

    /**
     * 截图保存模板预览图（宽度上限 400px）
     */
    public final void saveTemplateThumbnail(long templateId) {
        if (binding != null) {
            View targetView = binding.menuMainGroup;
            try {
                // Measured size of the preview group; a view that has not been laid out reports 0
                // and nothing is saved.
                int width = targetView.getWidth();
                int height = binding.menuMainGroup.getHeight();

                // 防止尺寸为0导致崩溃
                if (width > 0 && height > 0) {
                    // 计算压缩比例 (目标宽度最大400)
                    float ratio = 400.0F / width;
                    // Example: 800 px wide gives ratio 0.5 and a 400 px thumbnail, while 300 px
                    // gives 1.33, which is capped at 1 so small previews are not enlarged.
                    if (ratio > 1.0F) {
                        ratio = 1.0F;
                    }

                    // The minimum of 1 keeps createBitmap from getting a zero dimension after
                    // scaling.
                    int scaledWidth = Math.max(1, (int) (width * ratio));
                    int scaledHeight = Math.max(1, (int) (height * ratio));

                    Bitmap bitmap;
                    try {
                        // 临时隐藏删除和编辑按钮
                        setAlphaRecursive(0.0F, binding.menuMainGroup);
                        bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.scale(ratio, ratio);
                        binding.menuMainGroup.draw(canvas);
                    } finally {
                        // Restores the buttons in finally, so a failed draw does not leave them
                        // invisible.
                        setAlphaRecursive(1.0F, binding.menuMainGroup);
                    }

                    // 保存文件
                    File cacheFile = new File(getFilesDir(), "templates/thumb_" + templateId + ".png");
                    File parentDir = cacheFile.getParentFile();
                    // The templates folder under app files is created on first use.
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    // Writing the PNG runs off the main thread, but the bitmap was drawn on it.
                    new Thread(new TaskRunnable4(6, cacheFile, bitmap)).start();
                }
            } catch (Exception e) {
                // Any failure only prints a stack trace, and finishing goes on.
                e.printStackTrace();
            }
        }
    }

    /**
     * Debounces refreshes: ten slider changes within 200 ms lead to one refresh, 200 ms after the
     * last change.
     */
    public final void scheduleRefresh() {
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.postDelayed(refreshTask, 200L);
    }

    /**
     * The dialog gets the stored idle time in seconds (2000 ms shows 2.0), a range of 1 to 10, and
     * MenuEditorCallback 7 for the result.
     */
    public final void showAutoCloseDialog(boolean settingsDialog) {
        CountdownSettingsDialog.showDialog(getSupportFragmentManager(), getString(StringResourceIds.lec_menu_auto_close), settingsDialog,
                menuSettings.prefs.prefs.getLong("AutoCloseIdleTime", 2000L) / 1000.0F, 1.0F, 10.0F, false, -1,
                new MenuEditorCallback(this, 7));
    }

    /**
     * When auto-close is on, the switch is checked and the time button shown with listener 17;
     * when off, the button is hidden.
     */
    public final void updateAutoCloseState() {
        boolean autoCloseEnabled = menuSettings.prefs.prefs.getBoolean("AutoCloseIdle", false);
        if (autoCloseEnabled) {
            ((MySwitchButton) binding.autoCloseGroup.switchButton).setChecked(true);
            ((MaterialButton) binding.autoCloseGroup.actionButton).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.autoCloseGroup.actionButton).setOnClickListener(new EditorMenuClickListener(this, 17));
            return;
        }
        ((MySwitchButton) binding.autoCloseGroup.switchButton).setChecked(false);
        ((MaterialButton) binding.autoCloseGroup.actionButton).setVisibility(View.GONE);
    }

    public final void updateOpacityResetButton() {
        // At 100 % the reset button is INVISIBLE, keeping its space, unlike the scale reset
        // button, which uses GONE.
        if (opacity == 100) {
            ((MaterialButton) binding.backgroundOpacityGroup.undoButton).setVisibility(View.INVISIBLE);
            ((MaterialButton) binding.backgroundOpacityGroup.undoButton).setOnClickListener(null);
            return;
        }
        ((MaterialButton) binding.backgroundOpacityGroup.undoButton).setVisibility(View.VISIBLE);
        ((MaterialButton) binding.backgroundOpacityGroup.undoButton).setOnClickListener(new EditorMenuClickListener(this, 19));
    }

    /**
     * Redraws every option from its tag: the current theme gets the focus ring in the colorError
     * color, the others get the normal border.
     */
    public final void updateColorOptionBorders() {
        int focusColor = ThemeColors.resolveColor(this, AttrIds.colorError, -16776961);
        int borderColor = getColor(ColorResources2.quick_menu_color_pattern_border_normal);
        for (View view : colorOptionViews) {
            Object tag = view.getTag();
            if (tag instanceof String) {
                String typeName = (String) tag;
                if (typeName.equalsIgnoreCase("COLOR_USER")) {
                    if (typeName.equalsIgnoreCase(themeType)) {
                        binding.colorCustomFocus.setImageDrawable(createColorDrawable(0, focusColor, true));
                        // While selected, the custom option's icon is tinted with the chosen
                        // background color; otherwise it returns to colorPrimary.
                        binding.colorCustomIcon.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                    } else {
                        binding.colorCustomFocus.setImageDrawable(createColorDrawable(0, getColor(ColorResources2.quick_menu_color_pattern_border_normal), false));
                        binding.colorCustomIcon.setColorFilter(ThemeColors.resolveColor(this, AttrIds.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);
                    }
                } else if (typeName.equalsIgnoreCase("IMAGE")) {
                    if (typeName.equalsIgnoreCase(themeType)) {
                        binding.imageCustomFocus.setImageDrawable(createColorDrawable(0, focusColor, true));
                    } else {
                        binding.imageCustomFocus.setImageDrawable(createColorDrawable(0, getColor(ColorResources2.quick_menu_color_pattern_border_normal), false));
                    }
                } else if (typeName.equalsIgnoreCase(themeType)) {
                    // Preset previews come from getPrimaryColor with -1 as the previous color, so
                    // the swatch shows the preset's own color.
                    int previewColor = ThemeSettings.getPrimaryColor(-1, this, typeName);
                    ((ImageView) view).setImageDrawable(createColorDrawable(previewColor, focusColor, true));
                } else {
                    int previewColor = ThemeSettings.getPrimaryColor(-1, this, typeName);
                    ((ImageView) view).setImageDrawable(createColorDrawable(previewColor, borderColor, false));
                }
            }
        }
    }
}
