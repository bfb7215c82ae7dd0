/*
 * A one-argument callback that attaches, lays out and repositions an Android view holder for a
 * Compose layout node, with the kind tag choosing the step. Kind 0 registers the holder with its
 * Compose owner. Kind 1 lays the holder out during placement. Any other kind also lays it out,
 * then tracks the view's screen position and size and re-sends window insets when either changes.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidViewsHandler;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionFunction extends Lambda implements Function1 {
    public final int kind;
    public final AndroidViewHolder holder;
    public final LayoutNode layoutNode;

    public ViewActionFunction(AndroidViewHolder androidViewHolder, LayoutNode layoutNode, int i) {
        super(1);
        this.kind = i;
        this.holder = androidViewHolder;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LayoutNode layoutNode = this.layoutNode;
        AndroidViewHolder holder = this.holder;
        switch (i) {
            case 0:
                Owner owner = (Owner) obj;
                AndroidComposeView androidComposeView = null;
                // Owners that are not an AndroidComposeView skip registration, but the wrapped
                // view is still attached below.
                if (owner instanceof AndroidComposeView) {
                    androidComposeView = (AndroidComposeView) owner;
                }
                if (androidComposeView != null) {
                    AndroidViewsHandler androidViewsHandler$ui_release = androidComposeView.getAndroidViewsHandler$ui_release();
                    // Both maps are filled so the holder and its layout node can be looked up from
                    // either side.
                    androidViewsHandler$ui_release.getHolderToLayoutNode().put(holder, layoutNode);
                    androidViewsHandler$ui_release.addView(holder);
                    androidViewsHandler$ui_release.getLayoutNodeToHolder().put(layoutNode, holder);
                    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES.
                    holder.setImportantForAccessibility(1);
                    ViewCompat.setAccessibilityDelegate(holder, new HolderAccessibilityDelegate(androidComposeView, layoutNode, androidComposeView));
                }
                // The parent check keeps the wrapped view from being added to the holder a second
                // time when this runs again.
                if (holder.getView().getParent() != holder) {
                    holder.addView(holder.getView());
                }
                return unit;
            case 1:
                PlacementScope placementScope = (PlacementScope) obj;
                AbstractHolder.layoutAccordingTo(holder, layoutNode);
                return unit;
            default:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                AbstractHolder.layoutAccordingTo(holder, layoutNode);
                ((AndroidComposeView) holder.owner).y = true;
                // The old x and y are read before getLocationOnScreen overwrites the shared array
                // in place; for example, (0, 100) becoming (0, 120) counts as a move.
                int[] iArr = holder.location;
                int i2 = iArr[0];
                int i3 = iArr[1];
                holder.getView().getLocationOnScreen(iArr);
                // The previous packed size is kept for the comparison and the new one is stored at
                // once, so the next call compares against this one.
                long j = holder.size;
                long b = coordinates.getSize();
                holder.size = b;
                WindowInsetsCompat windowInsetsCompat = holder.lastInsets;
                if (windowInsetsCompat != null) {
                    // re-dispatch insets only when the position or size changed
                    if (i2 != iArr[0] || i3 != iArr[1] || !PackedIntValue.equalsPacked(j, b)) {
                        WindowInsets insets = holder.insetsForPosition(windowInsetsCompat).g();
                        if (insets != null) {
                            holder.getView().dispatchApplyWindowInsets(insets);
                        }
                    }
                }
                return unit;
        }
    }
}
