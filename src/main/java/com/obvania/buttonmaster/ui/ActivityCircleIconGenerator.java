/*
 * Lets the user design a ring-shaped icon (type 101) or a rounded horizontal or vertical bar
 * (types 103 and 104), with a live preview. onCreate reads the type from the launching intent and
 * checks for the layout's views. It then builds a GradientDrawable preview, sizes the preview
 * views and shows two color swatches plus a stroke slider. Tapping a swatch can open a
 * ColorPickerDialog through showColorPicker, whose result comes back in onColorSelected. That
 * method updates the matching swatch and either the stroke or the fill of the shared
 * previewDrawable, depending on iconType.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;

import java.util.WeakHashMap;

import unnamed.AppHelper;
import unnamed.ClickListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import unnamed.ColorResources2;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import unnamed.DimenIds;
import unnamed.InsetsListener;
import unnamed.DebugLog;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.LogEventBuilder;
import unnamed.MathUtils;
import unnamed.MotionIds;
import unnamed.SliderChangeListener;
import unnamed.StringRes;
import unnamed.ThemeColors;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;
import unnamed.DialogFactory;
import unnamed.ViewRegistry;

/**
 * Receives picker results as a ColorPickerDialogListener. All preview state lives in the public
 * fields below, and they only become consistent after onCreate has run its type branch.
 */
public class ActivityCircleIconGenerator extends BaseActivity implements ColorPickerDialogListener {

    /**
     * Default stroke color of the circle icon, used both for the field initializer and when
     * onCreate resets state for type 101.
     */
    public static final int accentColor = Color.parseColor("#00bcd4");
    public static final int transparentColor = Color.parseColor("#00000000");
    /**
     * Semi-transparent default stroke color of both bar types, shown in the second swatch.
     */
    public static final int shadowColor = Color.parseColor("#22000000");
    public static final int whiteColor = Color.parseColor("#ffffff");

    /**
     * Holds the views found in onCreate. It stays null if any required view is missing, so the
     * other methods assume onCreate completed.
     */
    public LogEventBuilder binding;
    /**
     * The color in the first swatch. For type 101 it mirrors strokeColor, for types 103 and 104 it
     * mirrors fillColor.
     */
    public int firstColor;
    /**
     * The color in the second swatch, with the opposite role to firstColor: fill for type 101,
     * stroke for the bar types.
     */
    public int secondColor;
    /**
     * The single drawable shown in iconPreview. onColorSelected changes it in place, so the image
     * updates without being set again. It is null for any type other than 101, 103 or 104.
     */
    public GradientDrawable previewDrawable;
    // 101: circle icon, 103 and 104: bar icons
    public int iconType;
    /**
     * Icon dimensions in pixels. Type 101 takes both from a dimension resource, while the bar
     * types multiply 64 and 5 by AppHelper.getDensity() in swapped order.
     */
    public int iconWidth;
    public int iconHeight;
    /**
     * Pixel size given to iconPreview at the end of onCreate. It stays 0 for an unknown type,
     * which makes the preview 0 by 0.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Border color of both swatches. createSwatchDrawable reads it, so it must be set before the
     * first swatch is built, as onCreate does.
     */
    public int swatchBorderColor;
    public int strokeColor = accentColor;
    public int fillColor = transparentColor;
    /**
     * Stroke width before density scaling. The slider shows ten times this value, e.g. 4.5 appears
     * as 45.
     */
    public float strokeWidth = 4.5f;

    /**
     * Listener objects are created once per activity and reused, so the swatch click handlers are
     * not reallocated each time a swatch is refreshed.
     */
    public final SliderChangeListener sliderListener = new SliderChangeListener(this, 0);
    public final ClickListener firstColorClickListener = new ClickListener(this, 2);
    public final ClickListener secondColorClickListener = new ClickListener(this, 3);

    /**
     * Starts this screen for a result with request code 2000, passing the icon type as the "type"
     * extra. A null activity makes it a no-op, so callers need no null check.
     */
    public static void launch(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ActivityCircleIconGenerator.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 2000);
    }

    /**
     * Builds a round swatch filled with the given color and outlined in swatchBorderColor. Border
     * width and corner radius come from dimension resources. A new drawable is returned on every
     * call, so two swatches never share one instance.
     */
    public final GradientDrawable createSwatchDrawable(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        shape.setStroke(getResources().getDimensionPixelSize(DimenIds.menu_color_pattern_border), swatchBorderColor);
        shape.setCornerRadius(getResources().getDimensionPixelSize(DimenIds.menu_color_pattern_background_radius));
        return shape;
    }

    /**
     * Records the first swatch color, then shows the view, sets its image and attaches its click
     * listener. onCreate calls it once per type branch. The listener is attached here rather than
     * in onCreate, so a swatch is only clickable once it has a color.
     */
    public final void setFirstColorPreview(int color) {
        firstColor = color;
        ((ImageView) binding.firstColorView).setVisibility(View.VISIBLE);
        ((ImageView) binding.firstColorView).setImageDrawable(createSwatchDrawable(color));
        ((ImageView) binding.firstColorView).setOnClickListener(firstColorClickListener);
    }

    /**
     * Mirror of setFirstColorPreview for the second swatch and secondColor, using its own click
     * listener.
     */
    public final void setSecondColorPreview(int color) {
        secondColor = color;
        ((ImageView) binding.secondColorView).setVisibility(View.VISIBLE);
        ((ImageView) binding.secondColorView).setImageDrawable(createSwatchDrawable(color));
        ((ImageView) binding.secondColorView).setOnClickListener(secondColorClickListener);
    }

    /**
     * Opens a color picker preset with the material palette, custom colors, shades and an alpha
     * slider, starting at initialColor. dialogId is stored in the dialog so the result can be
     * routed in onColorSelected. The fragment tag also includes the id, so tags for the first and
     * second color differ.
     */
    public final void showColorPicker(int dialogId, int initialColor) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(1);
        builder.setDialogId(dialogId);
        builder.setSelectedButtonText(android.R.string.ok);
        builder.setColorShape(1);
        builder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
        builder.setAllowPresets(true);
        builder.setAllowCustom(true);
        builder.setShowAlphaSlider(true);
        builder.setPresetsButtonText(StringRes.lec_color_palette);
        builder.setCustomButtonText(StringRes.lec_custom_colors);
        builder.setShowColorShades(true);
        builder.setColor(initialColor);
        ColorPickerDialog colorPicker = builder.create();
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, instead of throwing.
        getSupportFragmentManager().beginTransaction().add(colorPicker, "ColorPickerDialog " + dialogId).commitAllowingStateLoss();
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        // The picker result can arrive after the activity is torn down. The inherited destroyed
        // flag stops it from touching views then.
        if (destroyed) {
            return;
        }
        if (dialogId == 0) {
            firstColor = color;
            ((ImageView) binding.firstColorView).setImageDrawable(createSwatchDrawable(color));
            // For the ring, the first color is the outline. The stroke is recomputed as
            // (int)(density × strokeWidth), so at density 2 and width 4.5 it is 9 px.
            if (iconType == 101) {
                strokeColor = firstColor;
                previewDrawable.setStroke((int) (AppHelper.getDensity() * strokeWidth), strokeColor);
                return;
            } else if (iconType == 103 || iconType == 104) {
                fillColor = firstColor;
                previewDrawable.setColor(fillColor);
                return;
            }
        } else if (1 == dialogId) {
            secondColor = color;
            ((ImageView) binding.secondColorView).setImageDrawable(createSwatchDrawable(color));
            if (iconType == 101) {
                fillColor = secondColor;
                previewDrawable.setColor(fillColor);
                return;
            } else if (iconType == 103 || iconType == 104) {
                strokeColor = secondColor;
                // The bar stroke is rebuilt with the current strokeWidth. At density 2 with the
                // default width 1 it is 2 px.
                previewDrawable.setStroke((int) (AppHelper.getDensity() * strokeWidth), strokeColor);
            }
        }
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconType = getIntent().getIntExtra("type", 101);
        View view = getLayoutInflater().inflate(LayoutRes.act_circle_icon_generator, null, false);
        // id is updated before each lookup, so when a lookup returns null it still names that
        // view. Control then skips to the report at the end of the method.
        int id = IdRes.cancel;
        Button cancelButton = (Button) ViewFinder.findChildViewById(id, view);
        if (cancelButton != null) {
            id = IdRes.color_1;
            ImageView firstColorView = (ImageView) ViewFinder.findChildViewById(id, view);
            if (firstColorView != null) {
                id = IdRes.color_2;
                ImageView secondColorView = (ImageView) ViewFinder.findChildViewById(id, view);
                if (secondColorView != null) {
                    id = IdRes.color_3;
                    if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                        id = IdRes.color_pattern;
                        LinearLayout colorPattern = (LinearLayout) ViewFinder.findChildViewById(id, view);
                        if (colorPattern != null) {
                            id = IdRes.finish;
                            Button finishButton = (Button) ViewFinder.findChildViewById(id, view);
                            if (finishButton != null) {
                                id = IdRes.icon_preview;
                                ImageView iconPreview = (ImageView) ViewFinder.findChildViewById(id, view);
                                if (iconPreview != null) {
                                    id = IdRes.luna_group;
                                    RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                    if (lunaGroup != null) {
                                        id = IdRes.luna_space;
                                        RelativeLayout lunaSpace = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                        if (lunaSpace != null) {
                                            id = IdRes.main_group;
                                            if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                                id = IdRes.navigation_buttons;
                                                if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                                    id = IdRes.preview_group;
                                                    RelativeLayout previewGroup = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                                    if (previewGroup != null) {
                                                        id = IdRes.root_view;
                                                        if ((ScrollView) ViewFinder.findChildViewById(id, view) != null) {
                                                            id = IdRes.stroke_seek_bar;
                                                            Slider slider = (Slider) ViewFinder.findChildViewById(id, view);
                                                            if (slider != null) {
                                                                id = IdRes.topAppBar;
                                                                if ((MaterialToolbar) ViewFinder.findChildViewById(id, view) != null) {
                                                                    // The inflated root is cast to RelativeLayout, so
                                                                    // the layout's top-level view must be one.
                                                                    RelativeLayout rootView = (RelativeLayout) view;
                                                                    binding = new LogEventBuilder();
                                                                    binding.root = rootView;
                                                                    binding.cancelButton = cancelButton;
                                                                    binding.firstColorView = firstColorView;
                                                                    binding.secondColorView = secondColorView;
                                                                    binding.colorPattern = colorPattern;
                                                                    binding.finishButton = finishButton;
                                                                    binding.iconPreview = iconPreview;
                                                                    binding.lunaGroup = lunaGroup;
                                                                    binding.lunaSpace = lunaSpace;
                                                                    binding.previewGroup = previewGroup;
                                                                    binding.strokeSlider = slider;
                                                                    setContentView(rootView);
                                                                    androidx.appcompat.app.ActionBar compat = getSupportActionBar();
                                                                    if (compat != null) {
                                                                        compat.show();
                                                                        compat.setDisplayHomeAsUpEnabled(true);
                                                                        // The bar background comes from ThemeColors for the
                                                                        // surface attribute, with Color.RED passed as the
                                                                        // last argument.
                                                                        int surfaceColor = ThemeColors.resolveColor(this, MotionIds.colorSurface, Color.RED);
                                                                        compat.setBackgroundDrawable(new ColorDrawable(surfaceColor));
                                                                    }
                                                                    ((Button) binding.cancelButton).setOnClickListener(new ClickListener(this, 0));
                                                                    ((Button) binding.finishButton).setOnClickListener(new ClickListener(this, 1));
                                                                    // Must run before setFirstColorPreview and
                                                                    // setSecondColorPreview below, because both build
                                                                    // swatches that read this border color.
                                                                    swatchBorderColor = getColor(ColorResources2.quick_menu_color_pattern_border_normal);
                                                                    // Each branch resets the stroke and fill colors and
                                                                    // the stroke width, builds previewDrawable,
                                                                    // configures the slider and seeds the two swatches.
                                                                    // Values left over from the field initializers
                                                                    // therefore do not matter for 103 and 104.
                                                                    if (iconType == 101) {
                                                                        int iconSize = getResources().getDimensionPixelSize(DimenIds.launcher_icon_size);
                                                                        iconWidth = iconSize;
                                                                        iconHeight = iconSize;
                                                                        // The preview is 1.3 times the icon. For a 48 px
                                                                        // icon that is (int)62.4 = 62 px, and the enclosing
                                                                        // group below becomes 124 by 124.
                                                                        previewWidth = previewHeight = (int) (iconSize * 1.3f);
                                                                        strokeColor = accentColor;
                                                                        fillColor = transparentColor;
                                                                        strokeWidth = 4.5f;
                                                                        previewDrawable = new GradientDrawable();
                                                                        previewDrawable.setColor(fillColor);
                                                                        previewDrawable.setShape(GradientDrawable.OVAL);
                                                                        // The extra 1.3 factor scales the outline in step
                                                                        // with the enlarged preview. At density 2 that gives
                                                                        // (int)(2 × 4.5 × 1.3) = (int)11.7 = 11 px.
                                                                        previewDrawable.setStroke((int) (AppHelper.getDensity() * strokeWidth * 1.3f), strokeColor);
                                                                        ((ImageView) binding.iconPreview).setImageDrawable(previewDrawable);
                                                                        ((Slider) binding.strokeSlider).setVisibility(View.VISIBLE);
                                                                        // The slider runs from 0 to 240 in tenths of
                                                                        // strokeWidth. The starting value 45 is clamped into
                                                                        // that range by coerceIn. Math.min and Math.max
                                                                        // yield 0 and 240.
                                                                        DialogFactory.setSliderValues(((Slider) binding.strokeSlider), 0f, 240f, MathUtils.coerceIn((strokeWidth * 10f), Math.min(0f, 240f), Math.max(0f, 240f)));
                                                                        ((Slider) binding.strokeSlider).addOnChangeListener(sliderListener);
                                                                        ((LinearLayout) binding.colorPattern).setVisibility(View.VISIBLE);
                                                                        // For the ring, the first swatch shows the stroke
                                                                        // and the second shows the transparent fill,
                                                                        // matching the routing in onColorSelected.
                                                                        setFirstColorPreview(strokeColor);
                                                                        setSecondColorPreview(fillColor);
                                                                        final ViewGroup.LayoutParams layoutParams = ((RelativeLayout) binding.previewGroup).getLayoutParams();
                                                                        layoutParams.width = previewWidth * 2;
                                                                        layoutParams.height = previewHeight * 2;
                                                                        ((RelativeLayout) binding.previewGroup).setLayoutParams(layoutParams);
                                                                    } else if (iconType == 103) {
                                                                        // A horizontal bar, 64 by 5 density units. At
                                                                        // density 2 that is 128 by 10 px, so the preview is
                                                                        // 384 by 30 px.
                                                                        iconWidth = (int) (AppHelper.getDensity() * 64f);
                                                                        iconHeight = (int) (AppHelper.getDensity() * 5f);
                                                                        previewWidth = iconWidth * 3;
                                                                        previewHeight = iconHeight * 3;
                                                                        strokeColor = shadowColor;
                                                                        fillColor = whiteColor;
                                                                        strokeWidth = 1f;
                                                                        previewDrawable = new GradientDrawable();
                                                                        previewDrawable.setColor(fillColor);
                                                                        previewDrawable.setShape(GradientDrawable.RECTANGLE);
                                                                        // Stroke scaled by the same factor of 3 as the
                                                                        // preview. At density 2 that is (int)(2 × 1 × 3) = 6
                                                                        // px.
                                                                        previewDrawable.setStroke((int) (AppHelper.getDensity() * strokeWidth * 3f), strokeColor);
                                                                        // setSize gives the rectangle an intrinsic size,
                                                                        // since unlike the oval it is not sized from an icon
                                                                        // dimension.
                                                                        previewDrawable.setSize(previewWidth, previewHeight);
                                                                        previewDrawable.setCornerRadius(AppHelper.getDensity() * 10f);
                                                                        ((ImageView) binding.iconPreview).setImageDrawable(previewDrawable);
                                                                        ((Slider) binding.strokeSlider).setVisibility(View.VISIBLE);
                                                                        // Bar slider range is 0 to 26.5. The initial value 1
                                                                        // × 10 = 10 already lies inside it.
                                                                        DialogFactory.setSliderValues(((Slider) binding.strokeSlider), 0f, 26.5f, MathUtils.coerceIn((strokeWidth * 10f), Math.min(0f, 26.5f), Math.max(0f, 26.5f)));
                                                                        ((Slider) binding.strokeSlider).addOnChangeListener(sliderListener);
                                                                        ((LinearLayout) binding.colorPattern).setVisibility(View.VISIBLE);
                                                                        // For bars, the first swatch is the white fill and
                                                                        // the second is the shadow stroke, the reverse of
                                                                        // the ring's order.
                                                                        setFirstColorPreview(whiteColor);
                                                                        setSecondColorPreview(shadowColor);
                                                                        final ViewGroup.LayoutParams layoutParams = ((RelativeLayout) binding.previewGroup).getLayoutParams();
                                                                        // The enclosing group leaves room around the wide
                                                                        // bar: with a 384 by 30 px preview it becomes 576 by
                                                                        // 150 px.
                                                                        layoutParams.width = (int) (previewWidth * 1.5);
                                                                        layoutParams.height = previewHeight * 5;
                                                                        ((RelativeLayout) binding.previewGroup).setLayoutParams(layoutParams);
                                                                    } else if (iconType == 104) {
                                                                        // The vertical bar swaps the horizontal one's
                                                                        // dimensions, so at density 2 it is 10 by 128 px and
                                                                        // the preview 30 by 384 px.
                                                                        iconWidth = (int) (AppHelper.getDensity() * 5f);
                                                                        iconHeight = (int) (AppHelper.getDensity() * 64f);
                                                                        previewWidth = iconWidth * 3;
                                                                        previewHeight = iconHeight * 3;
                                                                        strokeColor = shadowColor;
                                                                        fillColor = whiteColor;
                                                                        strokeWidth = 1f;
                                                                        previewDrawable = new GradientDrawable();
                                                                        previewDrawable.setColor(fillColor);
                                                                        previewDrawable.setShape(GradientDrawable.RECTANGLE);
                                                                        previewDrawable.setStroke((int) (AppHelper.getDensity() * strokeWidth * 3f), strokeColor);
                                                                        previewDrawable.setSize(previewWidth, previewHeight);
                                                                        previewDrawable.setCornerRadius(AppHelper.getDensity() * 10f);
                                                                        ((ImageView) binding.iconPreview).setImageDrawable(previewDrawable);
                                                                        ((Slider) binding.strokeSlider).setVisibility(View.VISIBLE);
                                                                        DialogFactory.setSliderValues(((Slider) binding.strokeSlider), 0f, 26.5f, MathUtils.coerceIn((strokeWidth * 10f), Math.min(0f, 26.5f), Math.max(0f, 26.5f)));
                                                                        ((Slider) binding.strokeSlider).addOnChangeListener(sliderListener);
                                                                        ((LinearLayout) binding.colorPattern).setVisibility(View.VISIBLE);
                                                                        setFirstColorPreview(whiteColor);
                                                                        setSecondColorPreview(shadowColor);
                                                                        final ViewGroup.LayoutParams layoutParams = ((RelativeLayout) binding.previewGroup).getLayoutParams();
                                                                        // The group margins are swapped too: 5 times the
                                                                        // narrow width and 1.5 times the height, so 150 by
                                                                        // 576 px in the density 2 example.
                                                                        layoutParams.width = previewWidth * 5;
                                                                        layoutParams.height = (int) (previewHeight * 1.5);
                                                                        ((RelativeLayout) binding.previewGroup).setLayoutParams(layoutParams);
                                                                    }
                                                                    // Applies the size for whichever branch ran. With an
                                                                    // unknown type, previewWidth and previewHeight are
                                                                    // still 0.
                                                                    final ViewGroup.LayoutParams layoutParams = ((ImageView) binding.iconPreview).getLayoutParams();
                                                                    layoutParams.width = previewWidth;
                                                                    layoutParams.height = previewHeight;
                                                                    ((ImageView) binding.iconPreview).setLayoutParams(layoutParams);
                                                                    RelativeLayout root = (RelativeLayout) binding.root;
                                                                    // Window insets for the root are handled by an
                                                                    // InsetsListener built with argument 11. The method
                                                                    // returns right after attaching it, which skips the
                                                                    // missing-view report.
                                                                    InsetsListener insetsListener = new InsetsListener(11);
                                                                    // Read so the helper's static state is set up before the listener is attached
                                                                    WeakHashMap viewMap = ViewRegistry.viewMap;
                                                                    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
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
        // Reached only when a lookup failed. It reports the resource name of the view in id and
        // returns without a content view or binding.
        DebugLog.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final String getScreenName() {
        return iconType == 101 ? "CreateCircleIcon" : "CreateBarIcon";
    }
}
