package unnamed;

import androidx.fragment.app.Fragment;

import com.github.appintro.model.SliderPage;

/**
 * Builds a plain intro slide (title, image, description on a coloured page): a
 * DrawableInfoFragment in its default layout, with the slide as its arguments.
 */
public final class Scaffold {
    private Scaffold() {
    }

    public static Fragment createSlide(String title, String description, int imageDrawable,
                                       int backgroundColorRes, int titleColorRes, int descriptionColorRes) {
        SliderPage page = new SliderPage(title, description, imageDrawable, 0, 0, 0,
                backgroundColorRes, titleColorRes, descriptionColorRes, 0, 0, null, null, 0);
        Fragment fragment = new DrawableInfoFragment();
        fragment.setArguments(page.toBundle());
        return fragment;
    }
}
