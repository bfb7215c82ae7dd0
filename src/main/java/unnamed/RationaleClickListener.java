package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

/**
 * One listener class serves two controls. Action 0 toggles the details text, and any other value
 * confirms and closes the sheet.
 */
public final class RationaleClickListener implements View.OnClickListener {
  public final int action;
  public final RationaleBottomSheetFragment fragment;

  public RationaleClickListener(RationaleBottomSheetFragment rationaleBottomSheetFragment, int action) {
    this.action = action;
    this.fragment = rationaleBottomSheetFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    boolean z = true;
    RationaleBottomSheetFragment rationaleBottomSheetFragment = this.fragment;
    switch (action) {
      case 0:
        // Toggles the details text and swaps the expand/collapse icon.
        AppPickerBinding appPickerBinding = rationaleBottomSheetFragment.binding;
        if (appPickerBinding == null) {
          throw null;
        }
        // Visibility 0 is VISIBLE, so z is true when the details are showing. They then become
        // GONE (8) and the icon switches to expand-more.
        if (((TextView) appPickerBinding.autoMetadata).getVisibility() != 0) {
          z = false;
        }
        AppPickerBinding appPickerBinding2 = rationaleBottomSheetFragment.binding;
        if (appPickerBinding2 == null) {
          throw null;
        }
        ((TextView) appPickerBinding2.autoMetadata).setVisibility(z ? 8 : 0);
        AppPickerBinding appPickerBinding3 = rationaleBottomSheetFragment.binding;
        if (appPickerBinding3 == null) {
          throw null;
        }
        ((TextView) appPickerBinding3.pendingRemovals)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, z ? DrawableIds2.ic_expand_more_24 : DrawableIds2.ic_expand_less_24, 0);
        return;
      default:
        // Set before the cancel callback and the dismiss run, so code reading it during them sees
        // true.
        rationaleBottomSheetFragment.resultSent = true;
        SwitchFunction0 switchFunction0 = rationaleBottomSheetFragment.onCancelCallback;
        if (switchFunction0 != null) {
          switchFunction0.invoke();
        }
        // An exception while posting the result is ignored, so the sheet is still dismissed.
        try {
          FragmentManager parentFragmentManager =
              rationaleBottomSheetFragment.getParentFragmentManager();
          Bundle bundle = new Bundle();
          bundle.putBoolean("result_confirmed", true);
          parentFragmentManager.b0(bundle, "request_rationale_result");
        } catch (Exception ignored) {
        }
        rationaleBottomSheetFragment.dismissAllowingStateLoss();
        return;
    }
  }
}
