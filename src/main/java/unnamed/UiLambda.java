/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a
 * composer: kind 0 draws a panel and kind 1 draws an input field. Both constructors store into the
 * same fields, so a field can mean something different per kind, and invoke casts the fields back
 * according to kind. The result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UiLambda extends LambdaBase implements Function2 {
    public final int kind;
    /**
     * Holds the text for kind 1 or the action Function0 for kind 0.
     */
    public final Object primary;
    public final BaseFunction function;
    public final CoroutineContextLike context;
    public final boolean enabled;
    public final StyleSpec style;
    /**
     * For kind 0, factory, options, actions and theme carry layout, shape, colors and slot; for
     * kind 1 they carry the arguments of the same names.
     */
    public final Object factory;
    public final Object options;
    public final Object actions;
    public final boolean selected;
    public final int changedFlags;
    public final int defaultFlags;
    public final Scope scope;
    public final Object theme;

    /**
     * This is the kind 1 constructor; its argument order matches the call replayed in invoke's
     * default branch.
     */
    public UiLambda(
        String text, Function1 onChange, CoroutineContextLike context, boolean enabled, StyleSpec style,
        WavExtractorsFactory factory, InputOptions options, InputActions actions, boolean selected, int changedFlags,
        int defaultFlags, Scope scope, Theme theme, int mask
    ) {
        super(2);
        this.kind = 1;
        this.primary = text;
        this.function = onChange;
        this.context = context;
        this.enabled = enabled;
        this.style = style;
        this.factory = factory;
        this.options = options;
        this.actions = actions;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.scope = scope;
        this.theme = theme;
    }

    /**
     * This is the kind 0 constructor; its argument order matches the drawPanel call in invoke.
     */
    public UiLambda(
        boolean enabled, CoroutineContextLike context, Function0 action, boolean selected,
        ComposableLambda content, StyleSpec style, Scope scope, LayoutSpec layout, ShapeSpec shape,
        ColorSpec colors, ContentSlot slot, int changedFlags, int defaultFlags
    ) {
        super(2);
        this.kind = 0;
        this.enabled = enabled;
        this.context = context;
        this.primary = action;
        this.selected = selected;
        this.function = content;
        this.style = style;
        this.scope = scope;
        this.factory = layout;
        this.options = shape;
        this.actions = colors;
        this.theme = slot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The stored changedFlags get their lowest bit set before updateChangedFlags, and
                // defaultFlags also pass through it.
                UiComponents.drawPanel(
                    this.enabled, this.context, (Function0) this.primary, this.selected, (ComposableLambda) this.function,
                    this.style, this.scope, (LayoutSpec) this.factory, (ShapeSpec) this.options, (ColorSpec) this.actions,
                    (ContentSlot) this.theme, composer,
                    ComposeFlags.updateChangedFlags(this.changedFlags | 1), ComposeFlags.updateChangedFlags(this.defaultFlags)
                );
                break;
            default:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here changedFlags and defaultFlags are passed raw, and the trailing flag is
                // updateChangedFlags(1).
                ArrayCopy.inputField(
                    (String) this.primary, (Function1) this.function, this.context, this.enabled, this.style,
                    (WavExtractorsFactory) this.factory, (InputOptions) this.options, (InputActions) this.actions, this.selected,
                    this.changedFlags, this.defaultFlags, this.scope, (Theme) this.theme, composer,
                    ComposeFlags.updateChangedFlags(1)
                );
                break;
        }
        return unit;
    }
}
