/*
 * Captures every argument of a composable call so the call can be run again as a Function2 taking
 * a Composer and an int. The kind field picks the target: 0 calls AppBarKt.TopAppBar, 1 calls
 * AppBarKt.CenterTopAppBar and any other value calls IconPainter.paint. The Object fields are
 * shared slots: each constructor stores its own argument types in them, and invoke casts them back
 * to the types that its kind expects. The int argument passed to invoke is unboxed, but the flags
 * handed on come from the captured changed and defaults fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeCallbackWrapper extends LambdaBase implements Function2 {
    public final int kind;
    public final Object content;
    public final Object label;
    public final CoroutineContextLike context;
    public final Object slot;
    public final Object style;
    public final float size;
    public final Object colors;
    public final int changed;
    public final int defaults;

    /**
     * The icon constructor fixes kind at 2, so its instances always take the default branch; name
     * is stored in label and arrangement in slot, matching the casts made there.
     */
    public ComposeCallbackWrapper(IconSource token, String name, CoroutineContextLike coroutineScope, IconTint arrangement, Modifier3 modifier, float weight, IconColors blockingScope, int parameter, int flags) {
        super(2);
        this.kind = 2;
        this.content = token;
        this.label = name;
        this.context = coroutineScope;
        this.slot = arrangement;
        this.style = modifier;
        this.size = weight;
        this.colors = blockingScope;
        this.changed = parameter;
        this.defaults = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                ComposableLambdaImpl title = (ComposableLambdaImpl) content;
                ComposableLambdaImpl navigation = (ComposableLambdaImpl) label;
                Function3 actions = (Function3) slot;
                BarInsets insets = (BarInsets) style;
                BarColors barColors = (BarColors) colors;
                // Sets the lowest bit of the captured changed flags before ChangedFlags.update
                // transforms them; the defaults mask is passed on unchanged.
                int updatedChanged = ChangedFlags.update(changed | 1);
                AppBarKt.TopAppBar(title, context, navigation, actions, size, insets, barColors, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                ComposableLambdaImpl title = (ComposableLambdaImpl) content;
                ComposableLambdaImpl navigation = (ComposableLambdaImpl) label;
                Function3 actions = (Function3) slot;
                BarInsets insets = (BarInsets) style;
                BarColors barColors = (BarColors) colors;
                int updatedChanged = ChangedFlags.update(changed | 1);
                AppBarKt.CenterTopAppBar(title, context, navigation, actions, size, insets, barColors, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // In the icon case, content holds the source, label the name, slot the tint, style
                // the modifier and colors the icon colours, as laid out by the first constructor.
                IconSource source = (IconSource) content;
                String name = (String) label;
                IconTint tint = (IconTint) slot;
                Modifier3 modifier = (Modifier3) style;
                IconColors iconColors = (IconColors) colors;
                int updatedChanged = ChangedFlags.update(changed | 1);
                IconPainter.paint(source, name, context, tint, modifier, size, iconColors, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The app-bar constructor takes kind from the caller, so one field layout serves both kinds 0
     * and 1. Its third parameter, named context, is stored in label, and the CoroutineContextLike
     * element goes to context; both app-bar branches read them that way.
     */
    public ComposeCallbackWrapper(ComposableLambdaImpl container, CoroutineContextLike element, ComposableLambdaImpl context, Function3 actions, float margin, BarInsets height, BarColors width, int parameter, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.content = container;
        this.context = element;
        this.label = context;
        this.slot = actions;
        this.size = margin;
        this.style = height;
        this.colors = width;
        this.changed = parameter;
        this.defaults = flags;
    }
}
