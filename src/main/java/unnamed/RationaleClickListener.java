/*
 * Handles clicks on a rationale bottom sheet, with action choosing the behaviour. Action 0 expands
 * or collapses the manual hint text. Any other action marks the result as sent, runs the optional
 * confirm callback, posts a confirmed result to the parent fragment manager and dismisses the
 * sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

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
        RationaleSheetBinding rationaleSheetBinding = rationaleBottomSheetFragment.getBinding();
        if (rationaleSheetBinding == null) {
          throw null;
        }
        // z stays true only when the hint is visible (0 is View.VISIBLE); the hint is then hidden
        // with GONE (8) and the icon switches to expand-more.
        if (rationaleSheetBinding.getTxtManualHintGuideline().getVisibility() != 0) {
          z = false;
        }
        // The binding is fetched again at each step, and a null binding at any fetch throws
        // NullPointerException.
        RationaleSheetBinding rationaleSheetBinding2 = rationaleBottomSheetFragment.getBinding();
        if (rationaleSheetBinding2 == null) {
          throw null;
        }
        rationaleSheetBinding2.getTxtManualHintGuideline().setVisibility(z ? 8 : 0);
        RationaleSheetBinding rationaleSheetBinding3 = rationaleBottomSheetFragment.getBinding();
        if (rationaleSheetBinding3 == null) {
          throw null;
        }
        rationaleSheetBinding3.getTxtManualToggle()
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, z ? DrawableIds2.ic_expand_more_24 : DrawableIds2.ic_expand_less_24, 0);
        return;
      default:
        // Set before the confirm callback and the dismiss run, so code reading it during them sees
        // true.
        rationaleBottomSheetFragment.setResultSent(true);
        Function0 function0 = rationaleBottomSheetFragment.getOnConfirmCallback();
        if (function0 != null) {
          function0.invoke();
        }
        // An exception while posting the result is ignored, so the sheet is still dismissed.
        try {
          FragmentManager parentFragmentManager =
              rationaleBottomSheetFragment.getParentFragmentManager();
          Bundle bundle = new Bundle();
          bundle.putBoolean("result_confirmed", true);
          // Whoever listens on the parent manager for request_rationale_result receives
          // result_confirmed set to true.
          parentFragmentManager.setFragmentResult("request_rationale_result", bundle);
        } catch (Exception ignored) {
        }
        // The state-loss variant lets the dismiss go ahead even after the host has saved its
        // state.
        rationaleBottomSheetFragment.dismissAllowingStateLoss();
        return;
    }
  }
}
