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
 * mismatched pairing throws ClassCastException. Kinds 1 to 11 and the default are cut
 * (created by no code; comments there); kind 0 is the action picker's sort (ButtonItemFilter).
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
                // Cut: no code creates kind 1 now (its creator, ScreenComposables.ConfirmationDialog, is cut); it drew
                // the dialog's icon (IconViews, IconVector, IconBitmap, IconPainter, ColorPalette, UiComposer: in no file).
                return Unit.INSTANCE;
            }

            case 2: {
                // Cut: no code creates kind 2; it listed premium items through PremiumScreens.itemList (in no
                // file).
                return Unit.INSTANCE;
            }

            case 3: {
                // Cut: no code creates kind 3 now (its creator was ComposeSheetUtils.observeLifecycle's restart,
                // now the library's LifecycleStartEffect); it called
                // ComposeSheetUtils.sheetContent (in no file) with SheetModel, UiComposer, ChangedFlags (in no file).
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
                // Cut: no code creates kind 6 now (its creator, ComposeHelpers.bindState's restart, is cut); it called
                // ComposeHelpers.render with ScopeProvider2, UiComposer, ChangedFlags (in no file).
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
                // Cut: no code creates kind 9 now (its creator, an alert dialog in NoteComposablesKt, is cut); it drew a
                // painter icon (IconViews, IconPainter, CoroutineContextLike, UiComposer: in no file).
                return Unit.INSTANCE;
            }

            case 10: {
                // Cut: no code creates kind 10 now (its creator, NoteComposablesKt.note's restart, is cut); it
                // called NoteComposablesKt.note with NoteEntry, CoroutineContextLike, UiComposer (in no file).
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
