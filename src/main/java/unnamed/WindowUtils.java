/*
 * Static Android helpers for windows, displays, text input, accessibility and system services;
 * several branch on Build.VERSION.SDK_INT and fall back to false, zero or a simpler result on
 * older releases. The heaviest path is getUsableDisplaySize, which combines window metrics,
 * display-cutout insets, the caller's notch flag and bar heights read by getStatusBarHeight and
 * getNavigationBarHeight from the platform's "android" dimen resources, then orients width and
 * height to the requested orientation. createOverlayLayoutParams and
 * createFloatingBallLayoutParams build overlay window parameters, the latter sizing itself through
 * dpToPx. The remaining methods are independent one-call wrappers and small converters, and the
 * class keeps no mutable state.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.os.ext.SdkExtensions;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.graphics.AndroidPath;

import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.service.ServiceFloatingBall;

import java.lang.reflect.Array;

import kotlin.NoWhenBranchMatchedException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public abstract class WindowUtils {

    /**
     * Shared zero used as an empty array length, a loop start, an array copy offset and a
     * surrounding-text offset.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * 设置窗口是否由系统装饰（如状态栏、导航栏）限制避免覆盖
     */
    public static void setDecorFitsWindows(
            Window window, boolean decorFitsSystemWindows) {
                // Window.setDecorFitsSystemWindows exists from API 30 and no SDK check is made
                // here, so callers must already be on API 30 or later.
                window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
    public static void markContentCaptureImportant(View contentView) {
            // YES rather than a YES_EXCLUDE_DESCENDANTS value marks only this view, so its child
            // views still decide their own content-capture importance; the call needs API 29 or
            // later.
            contentView.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
    public static void setInitialSurroundingText(EditorInfo mEditorInfo, CharSequence sourceText) {
                // Offset 0 declares that sourceText begins at position 0 of the editor's text, so
                // the selection indexes already in mEditorInfo must point directly into
                // sourceText; needs API 30 or later.
                mEditorInfo.setInitialSurroundingSubText(sourceText, DEFAULT_VALUE);
    }
    public static void setOutlinePath(Outline outline, androidx.compose.ui.graphics.Path path) {
                // Outline.setPath needs a platform Path, which only Compose's AndroidPath
                // wrapper carries here; every other GraphicsPath goes to
                // MultiTypeHandler.throwUnsupported.
                if (path instanceof AndroidPath) {
                    outline.setPath(((AndroidPath) path).getInternalPath());
                } else {
                    MultiTypeHandler.throwUnsupported("Unable to obtain android.graphics.Path");
                }
    }
    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence state) {
                // Needs API 30 or later; getStateDescription reads the same value back.
                info.setStateDescription(state);
    }
    /**
     * Joins the given arrays in argument order into one new array, keeping duplicates and any null
     * elements inside them.
     */
    public static String[] concatArrays(String[]... inputArrays) {
                // With no arguments there is no first array to copy from, so a zero-length array
                // is returned instead of reading inputArrays[0].
                if (inputArrays.length == 0) {
                    return (String[]) Array.newInstance(String.class, DEFAULT_VALUE);
                }
                int totalLength = DEFAULT_VALUE;
                for (int i = DEFAULT_VALUE; i < inputArrays.length; i++) {
                    // A null entry throws NullPointerException here, and a total beyond
                    // Integer.MAX_VALUE wraps negative and makes Arrays.copyOf throw.
                    totalLength += inputArrays[i].length;
                }
                // Example: {"a","b"} and {"c"} give totalLength 3; copyOf yields [a, b, null],
                // currentIndex starts at 2, and the loop writes c into slot 2.
                String[] mergedArray = Arrays.copyOf(inputArrays[0], totalLength);
                int currentIndex = inputArrays[0].length;
                for (int i = 1; i < inputArrays.length; i++) {
                    String[] currentArray = inputArrays[i];
                    // Each later array is copied whole at currentIndex, which then advances past
                    // it so the next array follows directly.
                    System.arraycopy(currentArray, DEFAULT_VALUE, mergedArray, currentIndex, currentArray.length);
                    currentIndex += currentArray.length;
                }
                return mergedArray;
    }
    public static Context createAttributionContextFor(Context baseContext, String attrTag) {
                // Needs API 30 or later; data-access operations through the returned context carry
                // attrTag, which getContextAttributionTag reads back.
                return baseContext.createAttributionContext(attrTag);
    }
    public static Icon createAdaptiveIconFromUri(Uri contentUri) {
                // Needs API 30 or later; the icon refers to the content URI instead of holding
                // bitmap data itself.
                return Icon.createWithAdaptiveBitmapContentUri(contentUri);
    }
    /**
     * Multiplies dp by the density factor without rounding, so callers that cast to int truncate.
     * Example: densityDpi 440 gives 440 / 160 = 2.75, so 16dp becomes 44.0px.
     */
    public static float dpToPx(Context context, float dp) {
                float deviceDensity;
                // From API 30 the factor is this context's Configuration densityDpi over the
                // 160dpi baseline; older releases read DisplayMetrics.density instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    deviceDensity = context.getResources().getConfiguration().densityDpi / 160.0f;
                } else {
                    deviceDensity = context.getResources().getDisplayMetrics().density;
                }
                return dp * deviceDensity;
    }
    public static String getContextAttributionTag(Context context) {
                // Needs API 30 or later; returns null when the context was not created with an
                // attribution tag.
                return context.getAttributionTag();
    }
    /**
     * Below API 30 this is the default display's real size including system-bar areas; from API 30
     * it is the current window's bounds, which can be smaller in multi-window mode.
     */
    public static Point getWindowSize(Context context) {
                Point size = new Point();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (Build.VERSION.SDK_INT < 30) {
                    windowManager.getDefaultDisplay().getRealSize(size);
                    return size;
                }
                Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                size.x = bounds.width();
                size.y = bounds.height();
                return size;
    }
    public static Rect getWindowBounds(WindowManager windowManager) {
                // Needs API 30 or later; the bounds are in pixels and include the areas under
                // system bars.
                WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
                return metrics.getBounds();
    }
    public static void queryExtensionVersion(int extensionCode) {
                SdkExtensions.getExtensionVersion(extensionCode);
    }
    /** The system navigation mode: 0 three buttons, 1 two buttons, 2 gestures (navigation_mode). */
    public static int getNavigationType(Context context) {
        // A device without this setting reads as 0, the same value as three-button mode.
        return android.provider.Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
    }

    /**
     * Returns the configured navigation-bar height in pixels from the platform's own dimension
     * resources, or 0 when the resource is absent or any lookup throws. It says nothing about
     * whether the bar is currently shown. Orientation 2, the landscape value returned by
     * getOrientation, prefers the landscape dimension.
     */
    public static int getNavigationBarHeight(int orientation, Context fitInsets) {
                int resId = DEFAULT_VALUE;
                try {
                    if (orientation == 2) {
                        try {
                            resId = fitInsets.getResources().getIdentifier("navigation_bar_height_landscape", "dimen", "android");
                        } catch (Exception ignored) {

                        }
                        // getIdentifier returns 0 for an unknown name, so landscape falls back to
                        // the portrait dimension.
                        if (resId <= 0) {
                            resId = fitInsets.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                        }
                    } else {
                        resId = fitInsets.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    }
                    if (resId > 0) {
                        // getDimensionPixelSize converts the dimension to whole pixels.
                        return fitInsets.getResources().getDimensionPixelSize(resId);
                    }
                } catch (Exception ignored) {
                }
                return 0;
    }
    /**
     * Reads the app's is_landscape bool resource and returns 2 for landscape or 1 otherwise,
     * including for a null context; these are the orientation codes the other methods compare
     * against.
     */
    public static int getOrientation(Context fitInsets) {
                boolean isLandscape = false;
                if (fitInsets != null) {
                    isLandscape = fitInsets.getResources().getBoolean(com.obvania.buttonmaster.free.R.bool.is_landscape);
                }
                return isLandscape ? 2 : 1;
    }
    /**
     * Computes usable width and height in pixels for an orientation: 2 means landscape, -1 asks
     * getOrientation, and any other value is treated as portrait. In most branches isNotch keeps
     * the status-bar strip in the result instead of subtracting it, and isContactFollow selects a
     * shorter path based only on window bounds. A null context yields (0, 0). Results depend on
     * the API level, because below 31 the raw real display size is used, while 31 and later read
     * the current WindowMetrics and their insets.
     */
    public static Point getUsableDisplaySize(Context fitInsets, boolean isNotch, boolean isContactFollow, int orientation) {
                Point displaySize = new Point();
                if (fitInsets != null) {
                    boolean SDK_LESS_31 = Build.VERSION.SDK_INT < 31;
                    // System services are fetched from the application context, while resources
                    // and bar heights come from the passed context.
                    Context context = fitInsets.getApplicationContext();
                    int statusBarHeight = 0;
                    // isAndroid9 starts true and is cleared only on API 28 or later when the
                    // status bar is no taller than 24dp plus one pixel; it also stays true if the
                    // lookup throws.
                    boolean isAndroid9 = true;
                    try {
                        int resourceId = fitInsets.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = fitInsets.getResources().getDimensionPixelSize(resourceId);
                        }

                        // Example: at density 2.75 the threshold is 66 + 1 = 67px, so on API 28 or
                        // later a 66px status bar clears isAndroid9 while an 80px one keeps it
                        // set.
                        float statusBarThr = dpToPx(fitInsets, 24.0f);
                        if (Build.VERSION.SDK_INT >= 28 && !(((float) statusBarHeight) > statusBarThr + 1.0f)) {
                            isAndroid9 = false;
                        }
                    } catch (Exception ignored) {

                    }
                    // -1 is replaced by the orientation from the application context's resources.
                    if (orientation == -1) {
                        orientation = getOrientation(context);
                    }
                    // isContactFollow path: only window bounds and the status-bar inset are used,
                    // while the cutout and the navigation bar are ignored.
                    if (isContactFollow) {
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        // Below API 31 the real display size is returned as it is, with no
                        // orientation swap or bar subtraction; without a window manager the point
                        // stays (0, 0).
                        if (SDK_LESS_31 || Build.VERSION.SDK_INT < 31) {
                            if (windowManager != null) {
                                windowManager.getDefaultDisplay().getRealSize(displaySize);
                            }
                            return displaySize;
                        }
                        WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
                        WindowInsets insets = metrics.getWindowInsets();
                        // The IgnoringVisibility form gives the status-bar size even while the bar
                        // is hidden.
                        Insets statusBarInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars());
                        int width = metrics.getBounds().width();
                        int height = metrics.getBounds().height();
                        // Landscape makes width the longer side and subtracts no bar.
                        if (orientation == 2) {
                            if (width < height) {
                                int swap = width;
                                width = height;
                                height = swap;
                            }
                        } else {
                            // 手机：确保宽 < 高
                            if (width > height) {
                                int swap = width;
                                width = height;
                                height = swap;
                            }
                            // Example: bounds of 2400x1080 for a portrait request swap to
                            // 1080x2400, and an 80px status inset then leaves 1080x2320 unless
                            // isNotch is set.
                            if (!isNotch) {
                                height -= statusBarInsets.top;
                            }
                        }
                        return new Point(width, height);
                    } else {
                        boolean isTablet = false;
                        // API 31 and later: each branch derives width and height from the current
                        // bounds. It subtracts cutout safe insets and status-bar and
                        // navigation-bar sizes according to bar visibility, isNotch and
                        // isAndroid9, and it returns before reaching the code below.
                        if (!SDK_LESS_31 && Build.VERSION.SDK_INT >= 31) {
                            WindowManager windowManager2 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                            WindowMetrics metrics2 = windowManager2.getCurrentWindowMetrics();
                            WindowInsets insets2 = metrics2.getWindowInsets();
                            DisplayCutout displayCutout = insets2.getDisplayCutout();
                            // The top and bottom of these insets stand for the status and
                            // navigation bars even while those bars are hidden.
                            Insets systemBarInsets = insets2.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                            // These visibility flags decide whether a bar's size is subtracted in
                            // most of the branches below.
                            boolean isNavigationBarVisible = insets2.isVisible(WindowInsets.Type.navigationBars());
                            boolean isStatusBarVisible = insets2.isVisible(WindowInsets.Type.statusBars());
                            int result_x;
                            int result_y;
                            if (orientation == 2) {
                                // Landscape is requested but the bounds are still portrait-shaped,
                                // so the bounds height becomes result_x and the bounds width
                                // becomes result_y.
                                if (metrics2.getBounds().height() > metrics2.getBounds().width()) {
                                    // With a cutout, its left and right safe insets come off the
                                    // long side, plus the navigation-bar height when that bar is
                                    // visible.
                                    if (displayCutout != null) {
                                        if (isNavigationBarVisible) {
                                            result_x = (metrics2.getBounds().height() - displayCutout.getSafeInsetLeft()) - displayCutout.getSafeInsetRight();
                                            result_x -= getNavigationBarHeight(orientation, fitInsets);
                                        } else {
                                            result_x = (metrics2.getBounds().height() - displayCutout.getSafeInsetLeft()) - displayCutout.getSafeInsetRight();
                                        }
                                        if (isStatusBarVisible) {
                                            // isNotch keeps the status-bar strip; otherwise the
                                            // system-bar inset top is removed from the short side.
                                            if (isNotch) {
                                                result_y = metrics2.getBounds().width();
                                            } else {
                                                result_y = metrics2.getBounds().width() - systemBarInsets.top;
                                            }
                                        } else {
                                            result_y = metrics2.getBounds().width();
                                        }
                                    } else {
                                        // No cutout and the status bar is visible: isAndroid9 and
                                        // isNotch decide whether the status-bar height comes off
                                        // the long side and the navigation bar comes off either
                                        // side.
                                        if (insets2.isVisible(WindowInsets.Type.statusBars())) {
                                            if (isAndroid9) {
                                                if (isNotch) {
                                                    if (isNavigationBarVisible) {
                                                        result_x = metrics2.getBounds().height();
                                                        result_x -= getNavigationBarHeight(orientation, fitInsets);
                                                    } else {
                                                        result_x = metrics2.getBounds().height();
                                                    }
                                                } else {
                                                    if (isNavigationBarVisible) {
                                                        result_x = metrics2.getBounds().height() - getStatusBarHeight(fitInsets);
                                                        result_x -= getNavigationBarHeight(orientation, fitInsets);
                                                    } else {
                                                        result_x = metrics2.getBounds().height() - getStatusBarHeight(fitInsets);
                                                    }
                                                }
                                            } else {
                                                result_x = metrics2.getBounds().height();
                                            }
                                            if (isNotch) {
                                                if (isNavigationBarVisible) {
                                                    result_y = metrics2.getBounds().width();
                                                    result_y -= getNavigationBarHeight(orientation, fitInsets);
                                                } else {
                                                    result_y = metrics2.getBounds().width();
                                                }
                                            } else {
                                                if (isAndroid9) {
                                                    result_y = metrics2.getBounds().width() - systemBarInsets.top;
                                                } else {
                                                    if (isNavigationBarVisible) {
                                                        result_y = metrics2.getBounds().width() - systemBarInsets.top;
                                                        result_y -= getNavigationBarHeight(orientation, fitInsets);
                                                    } else {
                                                        result_y = metrics2.getBounds().width() - systemBarInsets.top;
                                                    }
                                                }
                                            }
                                        } else {
                                            // Status bar hidden: the navigation bar still comes
                                            // off the long side when it is visible, and isAndroid9
                                            // decides whether the short side loses both the
                                            // status-bar and navigation-bar heights.
                                            if (isNavigationBarVisible) {
                                                if (isNotch) {
                                                    result_x = metrics2.getBounds().height();
                                                } else {
                                                    result_x = metrics2.getBounds().height() - getStatusBarHeight(fitInsets);
                                                }
                                                result_x -= getNavigationBarHeight(orientation, fitInsets);
                                            } else {
                                                if (isNotch) {
                                                    result_x = metrics2.getBounds().height();
                                                } else {
                                                    if (isAndroid9) {
                                                        result_x = metrics2.getBounds().height() - getStatusBarHeight(fitInsets);
                                                    } else {
                                                        result_x = metrics2.getBounds().height();
                                                    }
                                                }
                                            }
                                            if (isAndroid9) {
                                                result_y = metrics2.getBounds().width();
                                            } else {
                                                result_y = metrics2.getBounds().width() - getStatusBarHeight(fitInsets);
                                                result_y -= getNavigationBarHeight(orientation, fitInsets);
                                            }
                                        }
                                    }
                                } else {
                                    // The bounds are already landscape-shaped, so width and height
                                    // are used without swapping.
                                    if (displayCutout != null) {
                                        if (isNavigationBarVisible) {
                                            result_x = (metrics2.getBounds().width() - displayCutout.getSafeInsetLeft()) - displayCutout.getSafeInsetRight();
                                            result_x -= getNavigationBarHeight(orientation, fitInsets);
                                        } else {
                                            result_x = (metrics2.getBounds().width() - displayCutout.getSafeInsetLeft()) - displayCutout.getSafeInsetRight();
                                        }
                                        if (insets2.isVisible(WindowInsets.Type.statusBars())) {
                                            if (isNotch) {
                                                result_y = metrics2.getBounds().height();
                                            } else {
                                                result_y = metrics2.getBounds().height() - systemBarInsets.top;
                                            }
                                        } else {
                                            result_y = metrics2.getBounds().height();
                                        }
                                    } else {
                                        if (insets2.isVisible(WindowInsets.Type.statusBars())) {
                                            result_x = metrics2.getBounds().width();
                                            if (isNotch) {
                                                result_y = metrics2.getBounds().height();
                                            } else {
                                                result_y = metrics2.getBounds().height() - systemBarInsets.top;
                                            }
                                            result_y -= getNavigationBarHeight(orientation, fitInsets);
                                        } else {
                                            // Both bars hidden and no cutout: the status inset top
                                            // and the navigation-bar height come off the width,
                                            // while the height loses the top and bottom system-bar
                                            // insets.
                                            result_x = (metrics2.getBounds().width() - systemBarInsets.top) - getNavigationBarHeight(orientation, fitInsets);
                                            result_y = metrics2.getBounds().height() - systemBarInsets.top - systemBarInsets.bottom;
                                        }
                                    }
                                }
                            } else if (metrics2.getBounds().width() > metrics2.getBounds().height()) {
                                if (displayCutout != null) {
                                    result_x = metrics2.getBounds().height();
                                    if (isNotch) {
                                        result_y = metrics2.getBounds().width();
                                    } else {
                                        result_y = metrics2.getBounds().width() - displayCutout.getSafeInsetTop();
                                    }
                                    result_y -= getNavigationBarHeight(orientation, fitInsets);
                                } else {
                                    result_x = metrics2.getBounds().height();
                                    if (isNotch) {
                                        result_y = metrics2.getBounds().width();
                                    } else {
                                        result_y = metrics2.getBounds().width() - getStatusBarHeight(fitInsets);
                                    }
                                    result_y -= getNavigationBarHeight(orientation, fitInsets);
                                }
                            } else {
                                // Portrait bounds for a portrait request keep their width. The
                                // height loses the cutout safe top inset unless isNotch is set,
                                // and it also loses the navigation-bar height when that bar is
                                // visible.
                                if (displayCutout != null) {
                                    result_x = metrics2.getBounds().width();
                                    if (isNotch) {
                                        if (isNavigationBarVisible) {
                                            result_y = metrics2.getBounds().height();
                                            result_y -= getNavigationBarHeight(orientation, fitInsets);
                                        } else {
                                            result_y = metrics2.getBounds().height();
                                        }
                                    } else {
                                        if (isNavigationBarVisible) {
                                            result_y = metrics2.getBounds().height() - displayCutout.getSafeInsetTop();
                                            result_y -= getNavigationBarHeight(orientation, fitInsets);
                                        } else {
                                            result_y = metrics2.getBounds().height() - displayCutout.getSafeInsetTop();
                                        }
                                    }
                                } else {
                                    result_x = metrics2.getBounds().width();
                                    if (isNotch) {
                                        result_y = metrics2.getBounds().height();
                                    } else {
                                        result_y = metrics2.getBounds().height() - systemBarInsets.top;
                                    }
                                    // Without a cutout the bottom system-bar inset takes the
                                    // navigation bar's place and is subtracted even when isNotch
                                    // is set.
                                    result_y = result_y - systemBarInsets.bottom;
                                }
                            }
                            return new Point(result_x, result_y);
                        }
                        // Some tablet models take their size from the system display metrics
                        tabletCheck:
                        {
                            if (fitInsets.getResources().getBoolean(BoolIds.is_tablet)) {
                                int sdkInt = Build.VERSION.SDK_INT;
                                if ((sdkInt < 31 || !Build.MODEL.equalsIgnoreCase("SM-T225N"))
                                        && (sdkInt < 32 || !Build.MODEL.equalsIgnoreCase("SM-T870"))
                                        && (sdkInt < 32 || !Build.MODEL.equalsIgnoreCase("SM-X806N"))) {
                                    if (sdkInt < 31) {
                                        break tabletCheck;
                                    }
                                    int tabletResId = fitInsets.getResources().getIdentifier("is_tablet", "bool", fitInsets.getPackageName());
                                    if (tabletResId > 0) {
                                        try {
                                            isTablet = fitInsets.getResources().getBoolean(tabletResId);
                                        } catch (Resources.NotFoundException ignored) {
                                        }
                                    }
                                    if (!isTablet) {
                                        break tabletCheck;
                                    }
                                }
                                if (sdkInt >= 31) {
                                    WindowInsets tabletInsets = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                                            .getCurrentWindowMetrics().getWindowInsets();
                                    tabletInsets.isVisible(WindowInsets.Type.navigationBars());
                                    tabletInsets.isVisible(WindowInsets.Type.statusBars());
                                }
                                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                                int widthPixels = displayMetrics.widthPixels;
                                displaySize.x = widthPixels;
                                int heightPixels = displayMetrics.heightPixels;
                                displaySize.y = heightPixels;
                                if (isAndroid9) {
                                    if (orientation == 2) {
                                        if (widthPixels < heightPixels) {
                                            displaySize.y = widthPixels;
                                            displaySize.x = heightPixels;
                                        }
                                        if (isNotch) {
                                            displaySize.x += statusBarHeight;
                                        }
                                        return displaySize;
                                    }
                                    if (widthPixels > heightPixels) {
                                        displaySize.y = widthPixels;
                                        displaySize.x = heightPixels;
                                    }
                                    if (isNotch) {
                                        displaySize.y += statusBarHeight;
                                    }
                                    return displaySize;
                                }
                                if (orientation == 2) {
                                    displaySize.x = widthPixels;
                                    if (isNotch) {
                                        displaySize.y = heightPixels;
                                    } else {
                                        displaySize.y = heightPixels - statusBarHeight;
                                    }
                                    return displaySize;
                                }
                                if (widthPixels > heightPixels) {
                                    displaySize.y = widthPixels;
                                    displaySize.x = heightPixels;
                                }
                                if (!isNotch) {
                                    displaySize.y -= statusBarHeight;
                                }
                                return displaySize;
                            }
                        }
                        // Real-size fallback: the real display size is oriented as above, then its
                        // height always loses the navigation-bar height, and also the status-bar
                        // height unless isNotch is set.
                        int nBarWidth2 = getNavigationBarHeight(orientation, fitInsets);
                        WindowManager display = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        if (display != null) {
                            display.getDefaultDisplay().getRealSize(displaySize);
                            int x2 = displaySize.x;
                            int y2 = displaySize.y;
                            // Example: a real size of 1080x2400 in landscape swaps to 2400x1080;
                            // with an 80px status bar and a 48px landscape navigation bar the
                            // result is 2400x952.
                            if (orientation == 2) {
                                if (x2 < y2) {
                                    displaySize.y = x2;
                                    displaySize.x = y2;
                                }
                                if (isNotch) {
                                    displaySize.y -= nBarWidth2;
                                } else {
                                    displaySize.y = (displaySize.y - getStatusBarHeight(fitInsets)) - nBarWidth2;
                                }
                            } else {
                                if (x2 > y2) {
                                    displaySize.y = x2;
                                    displaySize.x = y2;
                                }
                                if (isNotch) {
                                    displaySize.y -= nBarWidth2;
                                } else {
                                    displaySize.y = (displaySize.y - getStatusBarHeight(fitInsets)) - nBarWidth2;
                                }
                            }
                        }
                        return displaySize;
                    }
                }
                return displaySize;
    }
    /**
     * Builds parameters for a full-screen translucent overlay window whose type constant switches
     * at API 26.
     */
    public static WindowManager.LayoutParams createOverlayLayoutParams() {
                int sdkInt = Build.VERSION.SDK_INT;
                int windowType;
                if (sdkInt >= 26) {
                    windowType = 2038;
                } else {
                    windowType = 2002;
                }

                int W = WindowManager.LayoutParams.MATCH_PARENT;
                int H = WindowManager.LayoutParams.MATCH_PARENT;
                // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
                // LAYOUT_IN_SCREEN with LAYOUT_NO_LIMITS lets the window cover system-bar areas
                // and extend past the screen. FLAG_NOT_FOCUSABLE is not set, so the window can
                // take focus and key input.
                int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

                WindowManager.LayoutParams p =
                        new WindowManager.LayoutParams(W, H, windowType, flags, PixelFormat.TRANSLUCENT);

                // Top-start gravity makes the x and y offsets count from the top-start corner.
                p.gravity = Gravity.START | Gravity.TOP;

                if (sdkInt >= 28) {
                    // Needs API 28 or later; lets the window extend into cutout areas on the short
                    // screen edges.
                    p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }

                if (sdkInt >= 30) {
                    // An empty inset-type mask, available from API 30, stops the framework from
                    // fitting the window to any system insets, so its size and position stay as
                    // given.
                    p.setFitInsetsTypes(0);
                }

                return p;
    }
    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
                return info.getStateDescription();
    }
    /**
     * Uses the same platform resource lookup as the status-bar read in getUsableDisplaySize;
     * returns 0 when the resource is absent or the lookup throws.
     */
    public static int getStatusBarHeight(Context fitInsets) {
                try {
                    int resourceId = fitInsets.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        return fitInsets.getResources().getDimensionPixelSize(resourceId);
                    }
                } catch (Exception ignored) {
                }
                return 0;
    }
    /**
     * Builds a floating-ball window sized from dp values, which dpToPx converts with the owner's
     * density. Every side reaches the single default case, so only the gravity depends on side.
     */
    public static WindowManager.LayoutParams createFloatingBallLayoutParams(
            ServiceFloatingBall owner,
            EdgeSide side,
            int ballWidthDp,
            int ballHeightDp,
            int yOffsetDp
    ) {
        int windowType;
        int width, height, yPx;

        // Switching on a null side throws NullPointerException before the default branch runs.
        switch (side) {
            default:
                windowType = Build.VERSION.SDK_INT >= 26
                        ? 2038
                        : 2002;

                // 取 target 与 24dp 中的较大值
                int minPx = (int) dpToPx(owner, 24f);
                int candidate = (int) dpToPx(owner, ballWidthDp);
                // Width is at least 24dp, while height and offset are not clamped, and each int
                // cast truncates. Example: at density 2.75, ballWidthDp 6 gives 16.5, which
                // truncates to 16, so minPx 66 wins.
                width = Math.max(candidate, minPx);

                height = (int) dpToPx(owner, ballHeightDp);
                yPx = (int) dpToPx(owner, yOffsetDp);
                break;
        }

        // NOT_FOCUSABLE leaves input focus and the keyboard with the window underneath, and
        // WATCH_OUTSIDE_TOUCH sends an ACTION_OUTSIDE event for touches outside the ball.
        WindowManager.LayoutParams p = new WindowManager.LayoutParams(
                width,
                height,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
        );

        // LEFT anchors the window to the left edge; any other side anchors it to the right edge,
        // from which x then counts inward.
        p.gravity = side == EdgeSide.LEFT
                ? Gravity.LEFT | Gravity.TOP
                : Gravity.RIGHT | Gravity.TOP;

        if (Build.VERSION.SDK_INT >= 28) {
            p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        if (Build.VERSION.SDK_INT >= 30) {
            p.setFitInsetsTypes(0);
        }

        // With TOP gravity, y is the pixel distance from the top; x keeps its default of 0, so the
        // ball sits flush against its edge.
        p.y = yPx;
        return p;
    }
    /**
     * Reads the comma-separated icon ids stored under "IconSet" in the "UserIconsSettings"
     * preferences. A null context returns null, and a missing key returns an empty list. Tokens
     * are not trimmed, so each one must parse as a plain int, or Integer.parseInt throws
     * NumberFormatException. Example: "3,1,7" gives [3, 1, 7] in stored order, with duplicates
     * kept.
     */
    public static ArrayList getUserIconSet(Context ctx) {
        String position;
        if(ctx == null) return null;
        SharedPreferences p = ctx.getSharedPreferences("UserIconsSettings", Context.MODE_PRIVATE);

        position = p.getString("IconSet",null);
        if(position != null){
            ArrayList<Integer> icds = new ArrayList<>();

            String[] dd = position.split(",");
            for(String d :dd){
                icds.add(Integer.parseInt(d));
            }
            return icds;
        }
        else return new ArrayList<>();
    }
    public static String getMimeType(ActivityResultContracts.PickVisualMedia.VisualMediaType fileKind) {
        Objects.requireNonNull(fileKind);
        if (fileKind instanceof ActivityResultContracts.PickVisualMedia.ImageOnly) {
            return "image/*";
        }
        if (fileKind instanceof ActivityResultContracts.PickVisualMedia.VideoOnly) {
            return "video/*";
        }
        if (fileKind instanceof ActivityResultContracts.PickVisualMedia.SingleMimeType) {
            return ((ActivityResultContracts.PickVisualMedia.SingleMimeType) fileKind).getMimeType();
        }
        if (fileKind instanceof ActivityResultContracts.PickVisualMedia.ImageAndVideo) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }
    public static Insets getWaterfallInsets(DisplayCutout cutoutTop) {
                // Needs API 30 or later; gives the insets of curved display edges.
                return cutoutTop.getWaterfallInsets();
    }
    /**
     * True only on API 28 or later when the system restricts this app's background work; a null
     * context, a missing service or an older release each give false.
     */
    public static boolean isBackgroundRestricted(Context context) {
                if (context == null) {
                    return false;
                }
                ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                if (am == null) {
                    return false;
                }
                if (Build.VERSION.SDK_INT >= 28) {
                    return am.isBackgroundRestricted();
                }
                return false;
    }
    /**
     * Below API 31 this reports false without querying the vibrator; from API 31 every one of the
     * three requested primitive ids must be supported.
     */
    public static boolean supportsPrimitiveVibration(Context context) {
                if (Build.VERSION.SDK_INT >= 31) {
                    Vibrator vibrator = (Vibrator) context.getSystemService(Vibrator.class);
                    return vibrator.areAllPrimitivesSupported(1, 7, 2);
                }
                return false;
    }
    /**
     * Counts only activities that accept CATEGORY_DEFAULT, as an implicit startActivity requires.
     * Null arguments give false, and a RuntimeException from the package manager is logged and
     * treated as unsupported.
     */
    public static boolean isIntentSupported(Context context, Intent intent) {
                if (context != null && intent != null) {
                    try {
                        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
                    } catch (RuntimeException e) {
                        LogMgr.Instance().e("p4", "isSupportIntent failed: " + e.getMessage());
                        return false;
                    }
                }
                return false;
    }
    /**
     * API 33 and later always report true, while API 30 to 32 need the R extension at version 2 or
     * higher. The && keeps SdkExtensions from being called below API 30, where that class does not
     * exist.
     */
    public static boolean hasPhotoPicker() {
                if (Build.VERSION.SDK_INT < 33) {
                    return Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2;
                }
                return true;
    }
    /**
     * True when the rectangle lies wholly outside the current clip after the canvas matrix is
     * applied, so drawing it can be skipped; false does not promise that anything is visible. This
     * four-float overload needs API 30 or later.
     */
    public static boolean isQuickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
                return canvas.quickReject(left, top, right, bottom);
    }
    public static boolean isQuickRejectPath(Canvas canvas, Path p) {
                // The same clip test applied to the path's bounds.
                return canvas.quickReject(p);
    }
    public static boolean isQuickRejectRectF(Canvas canvas, RectF r) {
                // The same test as isQuickRejectRect, taking its edges from a RectF.
                return canvas.quickReject(r);
    }
    /**
     * enable clears SYSTEM_UI_FLAG_LAYOUT_STABLE and lets the decor fit system windows, so content
     * is inset by the bars; disabling sets the flag and lets content draw under the bars. The
     * read-modify-write keeps all other visibility bits, and setDecorFitsSystemWindows needs API
     * 30 or later.
     */
    public static void setFullscreenMode(Window mWindow, boolean enable) {
        View view = mWindow.getDecorView();
        int flags = view.getSystemUiVisibility();

        if (enable) {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            view.setSystemUiVisibility(flags);
            mWindow.setDecorFitsSystemWindows(true);
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            view.setSystemUiVisibility(flags);
            mWindow.setDecorFitsSystemWindows(false);
        }
    }
}
