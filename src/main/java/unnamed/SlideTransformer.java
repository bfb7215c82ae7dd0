package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the intro: while a slide is partly on screen, each configured view is
 * shifted sideways by its own share of the page width, so the parts of a slide move at different
 * speeds. Views a slide does not have are skipped.
 */
public final class SlideTransformer implements ViewPager.PageTransformer {
    public final TransformerConfig config;

    public SlideTransformer(TransformerConfig config) {
        this.config = config;
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages fully off screen (position <= -1 or >= 1) keep their last offsets.
        if (position <= -1f || position >= 1f) {
            return;
        }
        int width = page.getWidth();
        for (int i = 0; i < this.config.viewIds.length; i++) {
            View view = page.findViewById(this.config.viewIds[i]);
            if (view != null) {
                view.setTranslationX((float) (-position * (width / this.config.factors[i])));
            }
        }
    }
}
