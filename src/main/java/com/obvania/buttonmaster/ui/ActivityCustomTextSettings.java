/*
 * Edits how a ButtonItem's custom text is shown (content, size, color, bold and orientation) next
 * to a live preview. onCreate inflates the layout, checks every required child view, reads the
 * ButtonItem from the launching intent, fills each widget from it and then attaches listeners
 * built with this activity and an index. The fields selectedColor, sizeIndex and orientationIndex
 * hold the current choices beside the widgets, and updatePreview reads both to restyle the preview
 * text. Color choice goes through a picker dialog whose callbacks, onColorSelected and
 * onDialogDismissed, update selectedColor, the color dropdown and the swatch.
 */
package com.obvania.buttonmaster.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvania.buttonmaster.item.ButtonItem;

import unnamed.ItemSelectListener;
import unnamed.ResourceIds;
import unnamed.IndexClickListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import unnamed.CheckedChangeListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import unnamed.LabelArrayAdapter;
import unnamed.TextChangeWatcher;
import unnamed.ViewFinder;
import unnamed.StringResourceIds;
import com.google.common.primitives.Ints;
import androidx.core.view.ViewCompat;
import unnamed.Logger2;
import unnamed.ActivityCustomTextSettingsBinding;
import unnamed.InsetsListener;
import unnamed.MathUtils;
import unnamed.AppPreferences2;
import unnamed.LayoutRes;
import androidx.core.widget.TextViewCompat;

/**
 * Implements ColorPickerDialogListener so the dialog opened by showColorPicker reports its result
 * back to this activity.
 */
public final class ActivityCustomTextSettings extends BaseActivity implements ColorPickerDialogListener {

    /**
     * Assigned in onCreate only after every required view is found; if a view is missing, onCreate
     * returns early and this stays null.
     */
    public ActivityCustomTextSettingsBinding binding;
    /**
     * Read from the intent in onCreate; if it is absent, the activity finishes before any widget
     * is filled.
     */
    public ButtonItem buttonItem;
    
    /**
     * The initial white is always overwritten in onCreate; from then on Color.TRANSPARENT marks
     * "default color" rather than a real color.
     */
    public int selectedColor = Color.WHITE;
    /**
     * Index into textSizes and into the size labels, which share the same order.
     */
    public int sizeIndex;
    /**
     * Always 0..2 after onCreate, matching the order of the orientation labels: system default,
     * landscape, portrait.
     */
    public int orientationIndex;
    /**
     * Index 0 is the default-color label and index 1 is the custom label; onColorSelected and
     * onDialogDismissed switch the dropdown between them.
     */
    public String[] colorLabels;
    
    // 尺寸值，-1 表示自适应
    public static final int DEFAULT_INDEX = 0;
    /**
     * Order must match resolvedSizeLabels in onCreate, so index 1 shows the medium label and
     * applies 28sp.
     */
    public final int[] textSizes = { -1, 28, 36, 44, 52 };

    /**
     * Order matters: each widget gets its initial value before its listener is attached, so
     * filling from buttonItem does not notify those listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Inflated with no parent and not attached; setContentView attaches it once all views are
        // verified.
        View view = getLayoutInflater().inflate(LayoutRes.act_custom_text_settings, null, false);
        int id;
        ImageView btnCloseTip;
        MaterialButton btnConfirmApply;
        MaterialButton btnTestLaunch;
        TextInputLayout contentInputLayout;
        MaterialAutoCompleteTextView dropdownColor;
        MaterialAutoCompleteTextView dropdownOrientation;
        MaterialAutoCompleteTextView dropdownSize;
        TextInputEditText etContent;
        LinearLayout layoutTip;
        MaterialSwitch switchBold;
        MaterialToolbar topAppBar;
        TextView tvPreview;
        View viewColorPreview;
        // 依次查找布局中的必需控件，缺失时报告其 ID
        if ((btnCloseTip = (ImageView) ViewFinder.findChildViewById(id = ResourceIds.btn_close_tip, view)) == null
                || (btnConfirmApply = (MaterialButton) ViewFinder.findChildViewById(
                        id = ResourceIds.btn_confirm_apply, view)) == null
                || (btnTestLaunch = (MaterialButton) ViewFinder.findChildViewById(
                        id = ResourceIds.btn_test_launch, view)) == null
                || (contentInputLayout = (TextInputLayout) ViewFinder.findChildViewById(
                        id = ResourceIds.content_input_layout, view)) == null
                || (dropdownColor = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(
                        id = ResourceIds.dropdown_color, view)) == null
                || (dropdownOrientation = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(
                        id = ResourceIds.dropdown_orientation, view)) == null
                || (dropdownSize = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(
                        id = ResourceIds.dropdown_size, view)) == null
                || (etContent = (TextInputEditText) ViewFinder.findChildViewById(
                        id = ResourceIds.et_content, view)) == null
                || (layoutTip = (LinearLayout) ViewFinder.findChildViewById(
                        id = ResourceIds.layout_tip, view)) == null
                || (switchBold = (MaterialSwitch) ViewFinder.findChildViewById(
                        id = ResourceIds.switch_bold, view)) == null
                || (topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(
                        id = ResourceIds.topAppBar, view)) == null
                || (tvPreview = (TextView) ViewFinder.findChildViewById(
                        id = ResourceIds.tv_preview, view)) == null
                || (viewColorPreview = ViewFinder.findChildViewById(
                        id = ResourceIds.view_color_preview, view)) == null) {
            // Because the || chain stops at the first null, id still holds the ID of the lookup
            // that failed, so the message names that view.
            Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            return;
        }
        // The layout's root must be a RelativeLayout, or this cast throws.
        RelativeLayout root = (RelativeLayout) view;
        binding = new ActivityCustomTextSettingsBinding(root, btnCloseTip, btnConfirmApply, btnTestLaunch,
                contentInputLayout, dropdownColor, dropdownOrientation, dropdownSize, etContent, layoutTip,
                switchBold, topAppBar, tvPreview, viewColorPreview);
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.root, new InsetsListener(13));
        
        // 获取传递的 ButtonItem
        buttonItem = getIntent().getParcelableExtra("extra_button_item");
        // The layout is already shown at this point, but without an item there is nothing to edit,
        // so the activity closes.
        if (buttonItem == null) {
            finish();
            return;
        }
        
        // 设置 Toolbar
        setSupportActionBar((MaterialToolbar) binding.topAppBar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResourceIds.lec_advanced_show_settings);
        }
        ((MaterialToolbar) binding.topAppBar).setNavigationOnClickListener(v -> finish());
        
        // 初始化提示卡片
        SharedPreferences p = AppPreferences2.settings.store.prefs;
        // The tip card shows by default until the close button stores false under this key.
        boolean showTip = p.getBoolean("show_custom_text_settings_tip", true);
        if (showTip) {
            ((LinearLayout) binding.layoutTip).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.layoutTip).setVisibility(View.GONE);
        }
        ((ImageView) binding.btnCloseTip).setOnClickListener(v -> {
            ((LinearLayout) binding.layoutTip).setVisibility(View.GONE);
            // apply() writes in the background, so the tip stays hidden on later visits without
            // blocking the click.
            p.edit().putBoolean("show_custom_text_settings_tip", false).apply();
        });
        
        // 初始化文案内容
        ((TextInputEditText) binding.etContent).setText(
                buttonItem.getCustomTextContent() != null ? buttonItem.getCustomTextContent() : "");
        ((TextInputEditText) binding.etContent).addTextChangedListener(new TextChangeWatcher(this, 0));
        
        // 文字尺寸下拉
        final String[] resolvedSizeLabels = {
            getString(StringResourceIds.lec_text_size_auto),
            getString(StringResourceIds.lec_text_size_medium),
            getString(StringResourceIds.lec_text_size_large),
            getString(StringResourceIds.lec_text_size_xlarge),
            getString(StringResourceIds.lec_text_size_xxlarge),
        };
        ((MaterialAutoCompleteTextView) binding.dropdownSize)
                .setAdapter(new LabelArrayAdapter(this, resolvedSizeLabels));
        // Ints.indexOf returns -1 when the stored size is not in textSizes; for example, 44 gives
        // index 3, but 40 gives -1 and falls back to the auto entry.
        sizeIndex = Ints.indexOf(textSizes, buttonItem.getCustomTextSize());
        if (sizeIndex < 0) {
            sizeIndex = DEFAULT_INDEX;
        }
        ((MaterialAutoCompleteTextView) binding.dropdownSize).setText(resolvedSizeLabels[sizeIndex], false);

        ((MaterialAutoCompleteTextView) binding.dropdownSize)
                .setOnItemClickListener(new ItemSelectListener(this, 0));
        
        // 文字颜色下拉
        colorLabels = new String[] {
                getString(StringResourceIds.lec_text_color_default),
                getString(StringResourceIds.lec_text_color_custom)
        };
        ((MaterialAutoCompleteTextView) binding.dropdownColor)
                .setAdapter(new LabelArrayAdapter(this, colorLabels));
        // The stored color decides both selectedColor and which color label and swatch state are
        // shown below.
        selectedColor = buttonItem.getCustomTextColor();
        
        // 判断颜色下拉显示哪个
        if (selectedColor == Color.TRANSPARENT || selectedColor == Color.WHITE) {
            // White is folded into the default marker, so a stored white opens as "default" with
            // the swatch hidden, just like a stored transparent.
            selectedColor = Color.TRANSPARENT;
            ((MaterialAutoCompleteTextView) binding.dropdownColor).setText(colorLabels[0], false);
            ((View) binding.viewColorPreview).setVisibility(View.GONE);
        } else {
            ((MaterialAutoCompleteTextView) binding.dropdownColor).setText(colorLabels[1], false);
            ((View) binding.viewColorPreview).setBackgroundColor(selectedColor);
            ((View) binding.viewColorPreview).setVisibility(View.VISIBLE);
        }
        
        ((MaterialAutoCompleteTextView) binding.dropdownColor)
                .setOnItemClickListener(new ItemSelectListener(this, 1));
        
        // 颜色预览点击打开颜色选择器
        ((View) binding.viewColorPreview).setOnClickListener(v -> showColorPicker());
        
        // 是否粗体
        ((MaterialSwitch) binding.switchBold).setChecked(buttonItem.isCustomTextBold());

        ((MaterialSwitch) binding.switchBold).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        
        // 文字排列方向下拉
        final String[] resolvedOrientationLabels = {
            getString(StringResourceIds.lec_use_system_default),
            getString(StringResourceIds.lec_text_orientation_landscape),
            getString(StringResourceIds.lec_text_orientation_portrait),
        };
        ((MaterialAutoCompleteTextView) binding.dropdownOrientation)
                .setAdapter(new LabelArrayAdapter(this, resolvedOrientationLabels));
        // 超出范围的值限制在 0..2 之间
        int currentOrientation = buttonItem.getCustomTextOrientation();
        // The stored value is used directly as the label index; for example, 5 becomes 2
        // (portrait) and -1 becomes 0 (system default).
        orientationIndex = MathUtils.coerceIn(currentOrientation, 0, 2);

        ((MaterialAutoCompleteTextView) binding.dropdownOrientation)
                .setText(resolvedOrientationLabels[orientationIndex], false);
        ((MaterialAutoCompleteTextView) binding.dropdownOrientation)
                .setOnItemClickListener(new ItemSelectListener(this, 2));
        
        // 初始化预览
        updatePreview();
        
        // 测试启动按钮
        ((MaterialButton) binding.btnTestLaunch).setOnClickListener(new IndexClickListener(this, 1));
        
        // 确认应用按钮
        ((MaterialButton) binding.btnConfirmApply).setOnClickListener(new IndexClickListener(this, 2));
    }
    
    /**
     * Restyles the preview entirely from the current widgets and fields: text (or a placeholder
     * when empty), bold switch, selectedColor and sizeIndex.
     */
    public final void updatePreview() {
        // 文案
        String content = String.valueOf(((TextInputEditText) binding.etContent).getText());
        ((TextView) binding.tvPreview).setText(content.length() == 0 ? "123456" : content);

        // 是否粗体
        if (((MaterialSwitch) binding.switchBold).isChecked()) {
            ((TextView) binding.tvPreview).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ((TextView) binding.tvPreview).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // 颜色
        if (selectedColor == Color.TRANSPARENT) {
            // 默认颜色
            ((TextView) binding.tvPreview).setTextColor(android.graphics.Color.parseColor("#F2F2F7"));
        } else {
            ((TextView) binding.tvPreview).setTextColor(selectedColor);
        }

        // 预览尺寸
        int previewIndex = MathUtils.coerceIn(
                sizeIndex,
                0,
                textSizes.length - 1
        );
        // The clamp above keeps this lookup in range even if sizeIndex was set outside 0..4.
        int sizeSp = textSizes[previewIndex];

        // -1 is the auto sentinel in textSizes. In the fixed branch autosize is turned off first,
        // because TextView ignores setTextSize while autosize is enabled.
        if (sizeSp == -1) {
            // 自适应尺寸
            TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) binding.tvPreview, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        } else {
            // 固定 sp 尺寸
            TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) binding.tvPreview, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            ((TextView) binding.tvPreview).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }
    
    /**
     * Builds and shows the color picker; nothing changes here, since the chosen color arrives
     * later through onColorSelected.
     */
    public final void showColorPicker() {
        // 当前为默认颜色时，选择器初始显示白色
        int dialogColor = selectedColor;
        if (dialogColor == Color.TRANSPARENT) {
            dialogColor = Color.WHITE;
        }

        // The tag "color-picker-dialog" names the fragment in the fragment manager. Results come
        // back through onColorSelected and onDialogDismissed on this activity.
        ColorPickerDialog.Builder x = ColorPickerDialog.newBuilder();
        x.setDialogTitle(StringResourceIds.lec_text_color);
        x.setSelectedButtonText(android.R.string.ok);
        x.setDialogType(1);
        x.setPresets(ColorPickerDialog.MATERIAL_COLORS);
        x.setShowAlphaSlider(false);
        x.setAllowPresets(true);
        x.setAllowCustom(true);
        x.setShowColorShades(true);
        x.setColorShape(1);
        // A custom color reopens the picker on that color, while the default marker opens it on
        // white.
        x.setColor(dialogColor);
        x.setCustomButtonText(StringResourceIds.lec_custom_colors);
        x.setPresetsButtonText(StringResourceIds.lec_color_palette);
        x.create().show(getSupportFragmentManager(), "color-picker-dialog");
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        // Any picked color is stored as-is; a picked white shows as custom for now, but onCreate
        // would show it as default when the item is reopened.
        selectedColor = color;
        ((View) binding.viewColorPreview).setBackgroundColor(color);
        ((View) binding.viewColorPreview).setVisibility(View.VISIBLE);
        ((MaterialAutoCompleteTextView) binding.dropdownColor).setText(colorLabels[1], false);
        // The preview is refreshed here because the swatch and label changes above do not restyle
        // it.
        updatePreview();
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
        // Only resets the dropdown when no custom color is held, so dismissing after an earlier
        // pick keeps that color and its swatch.
        if (selectedColor == Color.TRANSPARENT) {
            ((MaterialAutoCompleteTextView) binding.dropdownColor).setText(colorLabels[0], false);
            ((View) binding.viewColorPreview).setVisibility(View.GONE);
        }
    }

}
