package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A four-argument composable row lambda taking item or scope, index, composer and change flags.
 * caseId 0 draws a text-option row; every other caseId draws a note row.
 */
public final class LazyItemContentLambda extends ArityLambda implements QuadFunction {
    public final int caseId;
    public final List items;
    public final Object firstState;
    public final Object secondState;

    public LazyItemContentLambda(List list, Object o, Object o2, int i) {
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
        EmptySentinel empty = ComposerEmpty.INSTANCE;
        Object firstState = this.firstState;
        List list = this.items;
        // Default change bits for the flag checks below: 4 or 2 for the first argument (changed or
        // same), 32 or 16 for the index. They are locals, so each call starts from these values.
        int i = 16;
        int i2 = 4;
        Object secondState = this.secondState;
        switch (caseId) {
            case 0: {
                Item item = (Item) o;
                int index = ((Number) o2).intValue();
                Composer composer = (Composer) o3;
                int changedFlags = ((Number) o4).intValue();
                MutableState mutableState = (Cell) secondState;
                MutableState mutableState2 = (Cell) firstState;
                // Bits 6 and 48 are filled in only when the caller left them zero; values the
                // caller already supplied are kept.
                int i3 = changedFlags & 6;
                if (i3 == 0) {
                    if (!composer.changed(item)) {
                        i2 = 2;
                    }
                    changedFlags |= i2;
                }
                if ((changedFlags & 48) == 0) {
                    if (composer.changedInt(index)) {
                        i = 32;
                    }
                    changedFlags |= i;
                }
                // The row body runs unless the checked bits equal 146, which requires the "same"
                // bits 2 and 16. Otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // `index` must be inside `items`; an out-of-range index throws here.
                    TextOption textOption = (TextOption) list.get(index);
                    composer.startReplaceGroup(1264276761);
                    // Each option type opens its own replace group with a distinct key, so
                    // switching the type at an index replaces the row instead of reusing its
                    // slots.
                    if (textOption instanceof ColorTheme) {
                        composer.startReplaceGroup(1264325740);
                        ColorTheme colorTheme = (ColorTheme) textOption;
                        String themeTag = colorTheme.themeTag;
                        boolean selected = Intrinsics.areEqual((TextOption) mutableState2.getValue(), textOption);
                        // Unboxing throws NullPointerException if the enabled state holds null.
                        Boolean bool = (Boolean) mutableState.getValue();
                        bool.booleanValue();
                        boolean enabled = bool.booleanValue();
                        boolean optionChanged = composer.changed(textOption);
                        Object remembered = composer.rememberedValue();
                        // The click action is rebuilt only when the option object changes or on
                        // first composition.
                        if (optionChanged || remembered == empty) {
                            remembered = new ClickAction(colorTheme, mutableState2, false, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        OptionRows.colorThemeRow(themeTag, selected, enabled, (Function0) remembered, composer, 0);
                        composer.end(false);
                    } else if (textOption instanceof EmptyTextOption) {
                        composer.startReplaceGroup(1264863032);
                        EmptyTextOption emptyTextOption = (EmptyTextOption) textOption;
                        boolean selected = Intrinsics.areEqual((TextOption) ((Cell) firstState).getValue(), textOption);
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
                        composer.end(false);
                    } else {
                        if (!(textOption instanceof NoTextOption)) {
                            // An unknown option type still opens and closes a group, keeping
                            // groups balanced, before unreachable is called. The null return is
                            // reached only if that call returns.
                            composer.startReplaceGroup(872067114);
                            composer.end(false);
                            ExtractorFactoryHolder.unreachable();
                            return null;
                        }
                        composer.startReplaceGroup(1265265784);
                        NoTextOption noTextOption = (NoTextOption) textOption;
                        boolean selected = Intrinsics.areEqual((TextOption) ((Cell) firstState).getValue(), textOption);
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
                        composer.end(false);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ItemScope itemScope = (ItemScope) o;
                int index = ((Number) o2).intValue();
                Composer composer2 = (Composer) o3;
                int changedFlags = ((Number) o4).intValue();
                Function1 function1 = (Function1) secondState;
                int i4 = changedFlags & 6;
                if (i4 == 0) {
                    if (!composer2.changed(itemScope)) {
                        i2 = 2;
                    }
                    changedFlags |= i2;
                }
                if ((changedFlags & 48) == 0) {
                    if (composer2.changedInt(index)) {
                        i = 32;
                    }
                    changedFlags |= i;
                }
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    ListEntry entry = (ListEntry) list.get(index);
                    composer2.startReplaceGroup(1089123716);
                    // In this case firstState is passed through to noteRow and secondState is the
                    // click handler.
                    Function1 function12 = (Function1) firstState;
                    CoroutineContextLike fullWidth = androidx.compose.foundation.layout.b.c(ModifierRoot.EMPTY, 1.0f);
                    // The non-short-circuit `|` makes both changed calls run on every pass;
                    // skipping the second would leave its stored value stale.
                    boolean inputsChanged = composer2.changed(function1) | composer2.changed(entry);
                    Object remembered = composer2.rememberedValue();
                    if (inputsChanged || remembered == empty) {
                        remembered = new ClickAction(function1, entry, false, 22);
                        composer2.updateRememberedValue(remembered);
                    }
                    CoroutineContextLike clickable = androidx.compose.foundation.a.e(7, fullWidth, null, (Function0) remembered, false);
                    float marginMedium = DimenResources.dimension(DimenIds.margin_medium, composer2);
                    CoroutineContextLike padded = androidx.compose.foundation.layout.a.m(clickable, DimenResources.dimension(DimenIds.margin_extra_large, composer2), marginMedium);
                    AnimSpec fadeInSpec = AnimSpecs.spec(5, null);
                    Map thresholds = ThresholdTable.entries;
                    AnimSpec placementSpec = AnimSpecs.spec(1, new PackedLongValue(4294967297L));
                    AnimSpec fadeOutSpec = AnimSpecs.spec(5, null);
                    // Throws NullPointerException on a null item scope before the row is built.
                    itemScope.getClass();
                    // The row fills the width, is clickable, is padded by the medium and
                    // extra-large margins, and animates fade-in, placement and fade-out within the
                    // lazy list.
                    NoteComposablesKt.noteRow(entry, function12, padded.then(new LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec)), composer2, 0, 0);
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
