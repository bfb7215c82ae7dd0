package unnamed;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of frg_icon_picker_category_list (one icon picker tab): root, loading indicator and grid. */
public final class IconCategoryListBinding {
    public final RelativeLayout root;
    public final CircularProgressIndicator loading;
    public final RecyclerView recyclerView;

    public IconCategoryListBinding(RelativeLayout root, CircularProgressIndicator loading, RecyclerView recyclerView) {
        this.root = root;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }
}
