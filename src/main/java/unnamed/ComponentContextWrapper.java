package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * A fragment's context: the host's context tied to the fragment, so views inflated with it can
 * reach the fragment. Built from a context, or from an inflater whose clone it then hands out.
 */
public final class ComponentContextWrapper extends ContextWrapper {
    public final Fragment fragment;
    private LayoutInflater inflater;
    private final LayoutInflater baseInflater;

    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        this.baseInflater = null;
    }

    public ComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.fragment = fragment;
        this.baseInflater = baseInflater;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            LayoutInflater source = baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext());
            inflater = source.cloneInContext(this);
        }
        return inflater;
    }
}
