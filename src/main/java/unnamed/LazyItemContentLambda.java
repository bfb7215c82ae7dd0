/*
 * Draws one row of a lazy list for each call from the list. For caseId 0 it takes the ThemeBase at
 * the given index from items, marks it selected when it equals the value in firstState, and reads
 * the enabled flag from secondState. It then builds a remembered ClickAction over firstState and
 * calls the OptionRows composable that matches the option's subtype. The row is skipped when the
 * change flags show nothing changed and the composer allows skipping.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A four-argument composable row lambda taking item or scope, index, composer and change flags.
 * caseId 0 draws a theme-option row; the note rows of every other caseId are cut.
 */
public final class LazyItemContentLambda extends Lambda implements Function4 {
    /**
     * Picks the switch branch in invoke; only 0 draws anything.
     */
    public final int caseId;
    /**
     * Indexed by the row index passed to invoke; an index outside the list throws at list.get.
     */
    public final List items;
    /**
     * In case 0 this must be a MutableState holding the selected ThemeBase, which the ClickAction
     * also receives.
     */
    public final Object firstState;
    /**
     * In case 0 this must be a MutableState holding a Boolean, used as every row's enabled flag.
     */
    public final Object secondState;

    public LazyItemContentLambda(List list, Object o, Object o2, int i) {
        // Arity 4 matches the four-argument invoke.
        super(4);
        this.caseId = i;

        this.items = list;
        this.firstState = o;
        this.secondState = o2;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Object firstState = this.firstState;
        List list = this.items;
        // i2 = 4 and i = 16 are the preset flag bits; each is replaced by its other value when the
        // composer answers the change check.
        int i = 16;
        int i2 = 4;
        Object secondState = this.secondState;
        switch (caseId) {
            case 0: {
                LazyItemScope item = (LazyItemScope) o;
                int index = ((Number) o2).intValue();
                Composer composer = (Composer) o3;
                int changedFlags = ((Number) o4).intValue();
                MutableState mutableState = (MutableState) secondState;
                MutableState mutableState2 = (MutableState) firstState;
                // When bits 6 are clear the caller gave no change info for the item, so the
                // composer is asked: changed adds 4, unchanged adds 2.
                int i3 = changedFlags & 6;
                if (i3 == 0) {
                    if (!composer.changed(item)) {
                        i2 = 2;
                    }
                    changedFlags |= i2;
                }
                // The same rule for the index in bits 48: changed adds 32, unchanged adds 16.
                if ((changedFlags & 48) == 0) {
                    if (composer.changed(index)) {
                        i = 32;
                    }
                    changedFlags |= i;
                }
                // Skipping needs changedFlags & 147 == 146; with unchanged item and index that
                // gives 18, so the row is skipped only if the caller also set bit 128 (128 | 2 |
                // 16 = 146) and the composer is skipping.
                if ((changedFlags & 147) != 146 || !composer.getSkipping()) {
                    ThemeBase textOption = (ThemeBase) list.get(index);
                    // Each subtype opens its own replace group with a distinct key, so an index
                    // whose option changes type swaps the stored slots instead of reusing them.
                    composer.startReplaceGroup(1264276761);
                    if (textOption instanceof ColorTheme) {
                        composer.startReplaceGroup(1264325740);
                        ColorTheme colorTheme = (ColorTheme) textOption;
                        String themeTag = colorTheme.themeTag;
                        // Selection uses equals against the current state value, so an equal but
                        // distinct option also shows as selected.
                        boolean selected = Intrinsics.areEqual((ThemeBase) mutableState2.getValue(), textOption);
                        Boolean bool = (Boolean) mutableState.getValue();
                        bool.booleanValue();
                        boolean enabled = bool.booleanValue();
                        boolean optionChanged = composer.changed(textOption);
                        Object remembered = composer.rememberedValue();
                        // The action is rebuilt only when this row's option changes or nothing is
                        // stored; its last argument, 1, 2 or 3, differs per subtype.
                        if (optionChanged || remembered == empty) {
                            remembered = new ClickAction(colorTheme, mutableState2, false, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        OptionRows.colorThemeRow(themeTag, selected, enabled, (Function0) remembered, composer, 0);
                        composer.endReplaceGroup();
                    } else if (textOption instanceof EmptyTextOption) {
                        composer.startReplaceGroup(1264863032);
                        EmptyTextOption emptyTextOption = (EmptyTextOption) textOption;
                        boolean selected = Intrinsics.areEqual((ThemeBase) ((MutableState) firstState).getValue(), textOption);
                        Boolean bool = (Boolean) mutableState.getValue();
                        bool.booleanValue();
                        boolean enabled = bool.booleanValue();
                        boolean optionChanged = composer.changed(textOption);
                        Object remembered = composer.rememberedValue();
                        if (optionChanged || remembered == empty) {
                            remembered = new ClickAction(emptyTextOption, mutableState2, false, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        OptionRows.emptyOptionRow(selected, enabled, (Function0) remembered, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Any other ThemeBase subtype opens and closes an empty group, then
                        // throwNoWhenBranchMatched runs; null is returned only if that call
                        // returns.
                        if (!(textOption instanceof NoTextOption)) {
                            composer.startReplaceGroup(872067114);
                            composer.endReplaceGroup();
                            ExtractorFactoryHolder.throwNoWhenBranchMatched();
                            return null;
                        }
                        composer.startReplaceGroup(1265265784);
                        NoTextOption noTextOption = (NoTextOption) textOption;
                        boolean selected = Intrinsics.areEqual((ThemeBase) ((MutableState) firstState).getValue(), textOption);
                        Boolean bool = (Boolean) mutableState.getValue();
                        bool.booleanValue();
                        boolean enabled = bool.booleanValue();
                        boolean optionChanged = composer.changed(textOption);
                        Object remembered = composer.rememberedValue();
                        if (optionChanged || remembered == empty) {
                            remembered = new ClickAction(noTextOption, mutableState2, false, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        OptionRows.noOptionRow(selected, enabled, (Function0) remembered, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    // Keeps the row drawn in the previous composition unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Cut (rule 407): the note rows (any other caseId) are created by no code since
                // NoteComposablesKt's callers were cut; they needed ItemScope, ListEntry, AnimSpecs, ThresholdTable.
                return unit;
        }
    }
}
