package unnamed;

import android.view.View;

/**
 * View binding of a text field group (the item editor's name and web address editors): the group
 * itself, its TextInputLayout (content_input_layout) and its TextInputEditText (edit_text). The
 * slots are untyped; callers cast.
 */
public final class CallContext {
    public final Object group;
    public final Object inputLayout;
    public final Object editText;

    public CallContext(View group, View inputLayout, View editText) {
        this.group = group;
        this.inputLayout = inputLayout;
        this.editText = editText;
    }

    /** Binds a field group; returns null (and logs the id) when a required view is missing. */
    public static CallContext bind(View view) {
        View inputLayout = ViewFinder.find(ResourceIds.content_input_layout, view);
        if (inputLayout == null) {
            Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.content_input_layout)));
            return null;
        }
        View editText = ViewFinder.find(ResourceIds.edit_text, view);
        if (editText == null) {
            Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.edit_text)));
            return null;
        }
        return new CallContext(view, inputLayout, editText);
    }
}
