/*
 * Passes a String value to one setter of a Category.Builder, with mode picking the setter.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Category;

/**
 * Sets either the authority or the category code of a category builder.
 */
public final class CategoryFieldSetter implements Consumer {
    public final int mode;
    public final Category.Builder builder;

    public CategoryFieldSetter(Category.Builder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a String makes this cast throw a ClassCastException before any
        // setter is called.
        value = (String) value;

        // Mode 0 sets the authority, and any other mode sets the category code.
        switch (mode) {
            case 0:
                builder.setAuthority((String) value);
                break;
            default:
                builder.setCategoryCode((String) value);
        }
    }
}
