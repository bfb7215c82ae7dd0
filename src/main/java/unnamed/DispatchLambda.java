package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.text.Collator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class carries twelve separate lambda bodies. caseId 0 to 11 picks one, and any other value
 * falls to the default branch. first, second and both invoke arguments are cast per case, so a
 * mismatched pairing throws ClassCastException. Kinds 2, 4, 5, 7, 8, 11 and the default are cut
 * (created by no code; comments there); kind 0 is also PackageLabelComparator, which the picker uses.
 */
public final class DispatchLambda implements Function2<Object, Object, Object> {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int caseId;
    public final Object first;
    public final Object second;

    public DispatchLambda(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * The third int is ignored and caseId comes last, unlike the other constructor; swapping them
     * picks the wrong body.
     */
    public DispatchLambda(Object first, Object second, int unused, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object row, Object index) {
        int caseId = this.caseId;
        Object first = this.first;
        Object second = this.second;
        switch (caseId) {
            case 0: {
                LinkedHashMap pkgCategoryMap = (LinkedHashMap) first;
                Collator collator = (Collator) second;
                ButtonItem btn1 = (ButtonItem) row;
                ButtonItem btn2 = (ButtonItem) index;
                // A package with no category compares as the empty string.
                String cat1 = (String) pkgCategoryMap.get(btn1.getPackageName());
                if (cat1 == null) {
                    cat1 = "";
                }
                String cat2 = (String) pkgCategoryMap.get(btn2.getPackageName());
                // Ties on category fall through to the folder and label checks below.
                int categoryResult = collator.compare(cat1, cat2 != null ? cat2 : "");
                // Если категории совпадают, сортируем по Label
                if (categoryResult == 0) {
                    // Папка должна стоять выше, даже если букв не совпали
                    boolean isFolder1 = Intrinsics.areEqual(btn1.getName(), "APP_EXPLORER_FOLDER");
                    boolean isFolder2 = Intrinsics.areEqual(btn2.getName(), "APP_EXPLORER_FOLDER");
                    // Exactly one folder wins outright; two folders, or none, are ordered by
                    // label.
                    if (isFolder1 && !isFolder2) {
                        return -1;
                    } else if (!isFolder1 && isFolder2) {
                        return 1;
                    }
                    return collator.compare(btn1.getLabel(), btn2.getLabel());
                }
                return categoryResult;
            }

            case 1: {
                int logoColor = (int) index;
                UiComposer composer = (UiComposer) row;
                ColorPalette palette = (ColorPalette) second;
                // When shouldExecute declines, skipToGroupEnd in the else branch must still run so
                // the composer stays in step.
                if (composer.shouldExecute(logoColor & 1, (logoColor & 3) != 2)) {
                    if (first instanceof IconVector) {
                        // Each icon type opens its own group with a distinct key, so changing type
                        // replaces the group instead of reusing it. Every startGroup here needs a
                        // matching endGroup before returning.
                        composer.startGroup(-565913260);
                        // With no palette the icon gets 0L as its colour; otherwise palette.color
                        // is passed.
                        if (palette == null) {
                            composer.startGroup(-363381796);
                            IconViews.vectorIcon((IconVector) first, "Dialog Icon", androidx.compose.foundation.layout.b.l(EmptyModifier.instance, 24), 0L, composer,
                                    432, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-363260245);
                            IconViews.vectorIcon((IconVector) first, "Dialog Icon", androidx.compose.foundation.layout.b.l(EmptyModifier.instance, 24), palette.color,
                                    composer, 432, 0);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else if (first instanceof IconBitmap) {
                        composer.startGroup(-565902090);
                        IconViews.bitmapIcon((IconBitmap) first, androidx.compose.foundation.layout.b.l(EmptyModifier.instance, 24), 0L, composer, 432);
                        composer.endGroup(false);
                    } else if (first instanceof IconPainter) {
                        composer.startGroup(-565898922);
                        IconViews.painterIcon((IconPainter) first, "Dialog Icon", androidx.compose.foundation.layout.b.l(EmptyModifier.instance, 24), 0L, composer,
                                432, 8);
                        composer.endGroup(false);
                    } else {
                        // An unknown icon type still opens and closes an empty group so the group
                        // structure matches the other branches.
                        composer.startGroup(-368499152);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 2: {
                // Cut: no code creates kind 2; it listed premium items through PremiumScreens.itemList (in no
                // file).
                return Unit.INSTANCE;
            }

            case 3: {
                SheetModel sheetModel = (SheetModel) first;
                Function1 onChange = (Function1) second;
                ComposeSheetUtils.sheetContent(sheetModel, onChange, (UiComposer) row, ChangedFlags.update(7));
                return Unit.INSTANCE;
            }

            case 4: {
                // Cut: no code creates kind 4; it showed a ComposerContext's content through ContentHost.show
                // (neither in any file).
                return Unit.INSTANCE;
            }

            case 5: {
                // Cut: no code creates kind 5; it drew a label row through PremiumScreens.labelRow (in no
                // file).
                return Unit.INSTANCE;
            }

            case 6: {
                ScopeProvider2 provider = (ScopeProvider2) first;
                Function0 action = (Function0) second;
                ComposeHelpers.render(provider, action, (UiComposer) row, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }

            case 7: {
                // Cut: no code creates kind 7; it drew a radio-button option column node by node
                // (ColorSchemes.radioButton, NodeSetters, NodeUpdater: in no file).
                return Unit.INSTANCE;
            }

            case 8: {
                // Cut: no code creates kind 8; it drew the to-do list screen's top bar
                // (ScreenComposables.screen with ScreenContent 1; UiComposer, ComposerEmpty,
                // ComposableLambdaFactory.create: in no file).
                return Unit.INSTANCE;
            }

            case 9: {
                IconPainter icon = (IconPainter) first;
                CoroutineContextLike modifierIV = (CoroutineContextLike) second;
                UiComposer composerJ = (UiComposer) row;
                int index2 = (int) index;
                if (composerJ.shouldExecute(index2 & 1, (index2 & 3) != 2)) {
                    IconViews.painterIcon(icon, null, modifierIV, 0L, composerJ, 48, 8);
                } else {
                    composerJ.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 10: {
                NoteEntry note = (NoteEntry) first;
                CoroutineContextLike modifier = (CoroutineContextLike) second;
                NoteComposablesKt.note(note, modifier, (UiComposer) row, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }

            case 11: {
                // Cut: no code creates kind 11; it drew the "select background" dialog
                // (ScreenComposables.dialog with ActivityContent 6; UiComposer, ComposableLambdaFactory.create:
                // in no file).
                return Unit.INSTANCE;
            }

            default: {
                // Cut: no code creates another kind; it called Appodeal's internal C0.a (Appodeal is not served
                // here).
                return Unit.INSTANCE;
            }
        }
    }
}
