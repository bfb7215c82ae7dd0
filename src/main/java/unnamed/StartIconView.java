/*
 * Horizontal strip at the start of a text input layout, holding an optional icon and an optional
 * prefix label. The constructor reads the icon's drawable, tint, size and scale type and the
 * prefix attributes from the styled array, then adds the icon and then the prefix as children.
 * Showing or hiding the icon reruns the prefix padding and visibility updates. The strip is
 * visible when either child is, and each visibility update asks the owning layout to refresh its
 * dummy drawables. Prefix padding is computed again after every measure, from the edit text's
 * paddings.
 */
package unnamed;

import androidx.appcompat.widget.TintTypedArray;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StartIconView extends LinearLayout {
  public final TextInputLayout textInputLayout;
  public final AppCompatTextView prefixTextView;
  /**
   * Null when the prefix attribute is missing or empty; updateVisibility treats null as nothing to
   * show.
   */
  public CharSequence prefixText;
  public final CheckableImageButton startIconView;
  /**
   * The minimum icon size last applied, in pixels. It starts at 0, so the constructor applies any
   * size other than 0.
   */
  public int startIconSize;
  public ImageView.ScaleType startIconScaleType;
  public View.OnLongClickListener startIconLongClickListener;
  public ColorStateList startIconTintList;
  public PorterDuff.Mode startIconTintMode;
  /**
   * When true, updateVisibility hides the prefix whatever prefixText holds.
   */
  public boolean prefixHidden;

  public StartIconView(TextInputLayout textInputLayout, TintTypedArray a) {
    super(textInputLayout.getContext());
    this.textInputLayout = textInputLayout;
    // Starts gone; updateVisibility shows it later if the icon or the prefix is visible.
    setVisibility(GONE);
    setOrientation(LinearLayout.HORIZONTAL);
    setLayoutParams(
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
    // Inflated without being attached, so it is added by hand at the end of the constructor,
    // before the prefix view.
    startIconView =
        (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(LayoutIds.design_text_input_start_icon, this, false);

    prefixTextView = new AppCompatTextView(getContext());

    // At large font scales the icon gets no end margin, and getStartOffset then adds nothing for
    // it.
    if (ResourceUtils.isLargeFontScale(getContext())) {
      ((MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
    }

    // Start out without click and long click listeners on the icon.
    startIconView.setOnClickListener(null);
    // Same reset sequence as the null branch of setStartIconDrawable. The field is still null at
    // this point, so both helper calls receive null.
    StartIconUtils.setIconLongClick(startIconView, startIconLongClickListener);
    startIconLongClickListener = null;
    startIconView.setOnLongClickListener(null);
    StartIconUtils.setIconLongClick(startIconView, null);

    TypedArray typedArray = (TypedArray) a.typedArray;
    // Tint list and mode are read before the drawable, so setStartIconDrawable can apply them.
    if (typedArray.hasValue(TextInputLayoutStyleable.TextInputLayout_startIconTint)) {
      startIconTintList =
          ResourceUtils.getThemeColorStateList(
              getContext(), a, TextInputLayoutStyleable.TextInputLayout_startIconTint);
    }
    if (typedArray.hasValue(TextInputLayoutStyleable.TextInputLayout_startIconTintMode)) {
      // A value that can't be read is passed as -1, together with a null fallback mode.
      startIconTintMode =
          UiUtils2.parseTintMode(
              typedArray.getInt(TextInputLayoutStyleable.TextInputLayout_startIconTintMode, -1), null);
    }
    // Content description and checkable state are read only when a drawable attribute is present.
    // Checkable defaults to true.
    if (typedArray.hasValue(TextInputLayoutStyleable.TextInputLayout_startIconDrawable)) {
      setStartIconDrawable(a.getDrawable(TextInputLayoutStyleable.TextInputLayout_startIconDrawable));
      if (typedArray.hasValue(TextInputLayoutStyleable.TextInputLayout_startIconContentDescription)) {
        CharSequence contentDescription =
            typedArray.getText(TextInputLayoutStyleable.TextInputLayout_startIconContentDescription);
        // Compared by reference, which skips setting the same object again.
        if (startIconView.getContentDescription() != contentDescription) {
          startIconView.setContentDescription(contentDescription);
        }
      }
      startIconView.setCheckable(
          typedArray.getBoolean(TextInputLayoutStyleable.TextInputLayout_startIconCheckable, true));
    }
    // Defaults to the material minimum touch target size when the attribute is absent.
    int minSize =
        typedArray.getDimensionPixelSize(
            TextInputLayoutStyleable.TextInputLayout_startIconMinSize,
            getResources().getDimensionPixelSize(DimenIds.mtrl_min_touch_target_size));
    // A negative size is rejected with an illegal argument error.
    if (minSize < 0) {
      ErrorHelper.illegalArgument("startIconSize cannot be less than 0");
      throw null;
    }
    // The button's minimums change only when the size differs from the stored one. For example, a
    // size of 0 equals the initial field, so the inflated minimums stay.
    if (minSize != this.startIconSize) {
      this.startIconSize = minSize;
      startIconView.setMinimumWidth(minSize);
      startIconView.setMinimumHeight(minSize);
    }
    // The converted scale type is stored and applied in one expression.
    if (typedArray.hasValue(TextInputLayoutStyleable.TextInputLayout_startIconScaleType)) {
      startIconView.setScaleType(
          startIconScaleType =
              StartIconUtils.toScaleType(
                  typedArray.getInt(TextInputLayoutStyleable.TextInputLayout_startIconScaleType, -1)));
    }

    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(IdResources.textinput_prefix_text);
    prefixTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    // A polite live region lets accessibility services announce changes to the prefix without
    // interrupting.
    prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
    // A missing appearance attribute gives resource id 0.
    prefixTextView.setTextAppearance(
        typedArray.getResourceId(TextInputLayoutStyleable.TextInputLayout_prefixTextAppearance, 0));
    if (typedArray.hasValue(TextInputLayoutStyleable.TextInputLayout_prefixTextColor)) {
      prefixTextView.setTextColor(a.getColorStateList(TextInputLayoutStyleable.TextInputLayout_prefixTextColor));
    }
    CharSequence prefixText = typedArray.getText(TextInputLayoutStyleable.TextInputLayout_prefixText);
    // Empty text is stored as null, but the view still receives the raw text.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    prefixTextView.setText(prefixText);
    // Runs before the children are added, so the owning layout's dummy drawable refresh already
    // happens during construction.
    updateVisibility();

    // Icon first, then prefix, which sets their order from start to end in the horizontal layout.
    addView(startIconView);
    addView(prefixTextView);
  }

  /**
   * Pixel distance from the start of the strip to where the prefix text begins. For example, a
   * visible 48 px icon with an 8 px margin and zero paddings gives 56. A hidden icon with a 16 px
   * edit text padding gives 16, through the prefix padding.
   */
  public final int getStartOffset() {
    int start = 0;
    if (startIconView.getVisibility() == VISIBLE) {
      start += startIconView.getMeasuredWidth() + ((MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd();
    }
    return start + getPaddingStart() + prefixTextView.getPaddingStart();
  }

  public final void setStartIconDrawable(Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      // The tint is applied before the icon is made visible, and a color tint step follows.
      StartIconUtils.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
      setStartIconVisible(true);
      StartIconUtils.applyStartIconColorTint(textInputLayout, startIconView, startIconTintList);
    } else {
      // Removing the drawable also clears the click and long-click listeners and the content
      // description, so a later drawable starts without them.
      setStartIconVisible(false);
      startIconView.setOnClickListener(null);
      StartIconUtils.setIconLongClick(startIconView, startIconLongClickListener);
      startIconLongClickListener = null;
      startIconView.setOnLongClickListener(null);
      StartIconUtils.setIconLongClick(startIconView, null);
      if (startIconView.getContentDescription() != null) {
        startIconView.setContentDescription(null);
      }
    }
  }

  public final void setStartIconVisible(boolean visible) {
    // Does nothing when the icon is already in the requested state, which avoids extra padding and
    // dummy drawable refreshes.
    if ((startIconView.getVisibility() == VISIBLE) != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Computed again after every measure, so the padding follows changes to the edit text's
    // paddings.
    updatePrefixPadding();
  }

  public final void updatePrefixPadding() {
    EditText editText = textInputLayout.editText;
    // Without an attached edit text the prefix keeps its current padding.
    if (editText == null) {
      return;
    }

    // With the icon visible the prefix gets no start padding; otherwise it copies the edit text's
    // start padding.
    int padding = startIconView.getVisibility() == VISIBLE ? 0 : editText.getPaddingStart();
    // Top and bottom follow the edit text's compound paddings; the end padding is the fixed gap
    // between prefix and text.
    prefixTextView.setPaddingRelative(
        padding,
        editText.getCompoundPaddingTop(),
        getContext()
            .getResources()
            .getDimensionPixelSize(DimenIds.material_input_text_to_prefix_suffix_padding),
        editText.getCompoundPaddingBottom());
  }

  public final void updateVisibility() {
    // For example, a prefix "$" with prefixHidden false is shown. The strip still stays visible
    // with no prefix when the icon is visible.
    boolean visible = prefixText != null && !prefixHidden;
    setVisibility(startIconView.getVisibility() == VISIBLE || visible ? VISIBLE : GONE);
    prefixTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    // Refresh dummy drawables in case text was added or removed to the prefix.
    textInputLayout.updateDummyDrawables();
  }
}
