package unnamed;

import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the edge gestures screen (layout activity_edge_multi_settings): the root, the
 * left and right gesture cards, the tip card and the toolbar.
 */
public final class BidiLayoutHelper {
    public final LinearLayout root;
    public final ItemViewBinding cardLeft;
    public final ItemViewBinding cardRight;
    public final FeatureTipBinding featureTip;
    public final MaterialToolbar topAppBar;

    public BidiLayoutHelper(LinearLayout root, ItemViewBinding cardLeft, ItemViewBinding cardRight, FeatureTipBinding featureTip, MaterialToolbar topAppBar) {
        this.root = root;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.featureTip = featureTip;
        this.topAppBar = topAppBar;
    }
}
