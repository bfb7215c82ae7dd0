/*
 * A zero-argument function that, on each call, builds a new ViewNodeHolder from the captured
 * context, factory, composition local, state registry, flags and root view, and returns that
 * holder's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutNodeCreator extends LambdaBase implements Function0 {
    public final Context context;
    public final Function1 factory;
    public final androidx.compose.runtime.a compositionLocal;
    public final StateRegistry layoutNodeConfig;
    public final int layoutFlags;
    public final View rootView;

    public LayoutNodeCreator(Context context, Function1 factory, androidx.compose.runtime.a compositionLocal, StateRegistry layoutNodeConfig, int layoutFlags, View rootView) {
        super(0);
        this.context = context;
        this.factory = factory;
        this.compositionLocal = compositionLocal;
        this.layoutNodeConfig = layoutNodeConfig;
        this.layoutFlags = layoutFlags;
        this.rootView = rootView;
    }

    @Override
    public final Object invoke() {
        // rootView must also implement ViewOwner or this cast throws ClassCastException. No holder
        // is cached, so every call yields a fresh one.
        return new ViewNodeHolder(this.context, this.factory, this.compositionLocal, this.layoutNodeConfig, this.layoutFlags, (ViewOwner) this.rootView).getLayoutNode();
    }
}
