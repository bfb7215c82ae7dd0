package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable content lambda for one text. Variants 0 and 1 draw it with the title style, centred. Any
 * other variant draws it in a row with the body style.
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
        Unit unit = Unit.INSTANCE;
        switch(this.variant) {
            case 0: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // The body is skipped only when changed & 17 equals 16, meaning bit 4 is set and bit 0
                // is clear, and the composer is skipping. For example, changed 16 may skip, while 17
                // or 0 always draw.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }

                // TextAlign's number 3 is Center.
                Integer layoutConfig = 3;
                TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, layoutConfig, 0L, 0, false, 0, 0, ((ContentColor) composer.consume(ContentColorKey.local)).titleStyle, composer, 0, 0, 65022);
                return unit;
            }
            // Identical to variant 0. Changing one without the other makes the two variants
            // diverge.
            case 1: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }

                // TextAlign's number 3 is Center.
                Integer layoutConfig = 3;
                TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, layoutConfig, 0L, 0, false, 0, 0, ((ContentColor) composer.consume(ContentColorKey.local)).titleStyle, composer, 0, 0, 65022);
                return unit;
            }
            // Unlike variants 0 and 1, this branch casts the scope to tj1, so the caller must pass
            // that type for any variant other than 0 or 1.
            default: {
                Object scope = scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // A row at least 55 dp high, padded 16 dp at the sides and 8 dp above and below,
                    // filling the width, with the text at its start in the body style.
                    TextStyle bodyStyle = ((ContentColor) composer.consume(ContentColorKey.local)).bodyStyle;
                    TextComposables.rowText(this.text, bodyStyle, composer);
                    return unit;
                }

                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
