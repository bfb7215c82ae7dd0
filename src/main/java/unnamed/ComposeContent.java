package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable content lambda for one text. Variants 0 and 1 draw it with the title style and
 * TextLayoutConfig(3). Any other variant draws it inside a box with the body style.
 */
public final class ComposeContent implements Function3 {
    public final int variant;
    public final String text;

    public ComposeContent(String text, int i) {
        this.variant = i;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        switch(this.variant) {
            case 0: {
                RowContentScope scope = (RowContentScope) scopeArg;
                jp1 composer = (jp1) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // The second argument is false only when changed & 17 equals 16, meaning bit 4 is
                // set and bit 0 is clear. For example, changed 16 gives false, while 17 or 0 give
                // true.
                if (!composer.P(changed & 1, (changed & 17) != 16)) {
                    composer.S();
                    return unit;
                }

                TextLayoutConfig layoutConfig = new TextLayoutConfig(3);
                TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, layoutConfig, 0L, 0, false, 0, 0, ((ContentColor) composer.k(ContentColorKey.local)).titleStyle, composer, 0, 0, 65022);
                return unit;
            }
            // Identical to variant 0. Changing one without the other makes the two variants
            // diverge.
            case 1: {
                RowContentScope scope = (RowContentScope) scopeArg;
                jp1 composer = (jp1) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (!composer.P(changed & 1, (changed & 17) != 16)) {
                    composer.S();
                    return unit;
                }

                TextLayoutConfig layoutConfig = new TextLayoutConfig(3);
                TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, layoutConfig, 0L, 0, false, 0, 0, ((ContentColor) composer.k(ContentColorKey.local)).titleStyle, composer, 0, 0, 65022);
                return unit;
            }
            // Unlike variants 0 and 1, this branch casts the scope to tj1, so the caller must pass
            // that type for any variant other than 0 or 1.
            default: {
                tj1 scope = (tj1) scopeArg;
                jp1 composer = (jp1) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (composer.P(changed & 1, (changed & 17) != 16)) {
                    iv5 modifier = androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.b.b(ModifierCompanion.INSTANCE, 0.0F, 55.0F, 1), 16.0F, 8.0F, 16.0F, 8.0F), 1.0F);
                    AlignmentValue alignment = ActionFactory.verticalAlignment;
                    dq7 measurePolicy = BoxMeasurePolicies.measurePolicy(AlignmentConstants.start, alignment, composer, 48);
                    int keyHash = composer.P;
                    ConverterInput localMap = composer.m();
                    iv5 materialized = ComposedModifiers.materialize(composer, modifier);
                    UiDefaults.defaults.getClass();
                    composer.b0();
                    ConstructorFn constructor = ComposeUpdaters.constructor;
                    // Node creation goes through the constructor only while composer.O is set.
                    // Otherwise l0 is called instead.
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.l0();
                    }

                    ComposerUpdater.set(composer, measurePolicy, ComposeUpdaters.setMeasurePolicy);
                    ComposerUpdater.set(composer, localMap, ComposeUpdaters.setLocalMap);
                    SetBlock setKeyHash = ComposeUpdaters.setCompositeKeyHash;
                    // The key hash is written when composer.O is set or when the stored value
                    // differs from keyHash, so an unchanged hash is not rewritten.
                    if (composer.O || !wk4.a(composer.M(), keyHash)) {
                        ErrorFactory.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }

                    ComposerUpdater.set(composer, materialized, ComposeUpdaters.setModifier);
                    TextStyleSpec bodyStyle = ((ContentColor) composer.k(ContentColorKey.local)).bodyStyle;
                    // The text is emitted after the measure policy, locals, key hash and modifier
                    // are set and before p(true). Keep that order.
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65534);
                    composer.p(true);
                    return unit;
                }

                composer.S();
                return unit;
            }
        }
    }
}
