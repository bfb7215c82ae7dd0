package unnamed;

import android.app.Activity;

import com.appodeal.ads.C0;
import com.appodeal.ads.D;
import com.obvania.buttonmaster.item.ButtonItem;

import java.text.Collator;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class carries twelve separate lambda bodies. caseId 0 to 11 picks one, and any other value
 * falls to the default branch. first, second and both invoke arguments are cast per case, so a
 * mismatched pairing throws ClassCastException.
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
                    boolean isFolder1 = ObjectChecks.areEqual(btn1.getName(), "APP_EXPLORER_FOLDER");
                    boolean isFolder2 = ObjectChecks.areEqual(btn2.getName(), "APP_EXPLORER_FOLDER");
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
                List list = (List) first;
                Collection collection = (Collection) second;
                // Cases 2 to 6 and 10 ignore index and pass fixed flags.
                PremiumScreens.itemList(list, collection, (UiComposer) row, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }

            case 3: {
                SheetModel sheetModel = (SheetModel) first;
                Function1 onChange = (Function1) second;
                ComposeSheetUtils.sheetContent(sheetModel, onChange, (UiComposer) row, ChangedFlags.update(7));
                return Unit.INSTANCE;
            }

            case 4: {
                ComposerContext context = (ComposerContext) first;
                ContentLambda content = (ContentLambda) second;
                ContentHost.show(context, content, (UiComposer) row, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }

            case 5: {
                String label = (String) first;
                CoroutineContextLike modifier = (CoroutineContextLike) second;
                PremiumScreens.labelRow(label, modifier, (UiComposer) row, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }

            case 6: {
                ScopeProvider2 provider = (ScopeProvider2) first;
                Function0 action = (Function0) second;
                ComposeHelpers.render(provider, action, (UiComposer) row, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }

            case 7: {
                OptionListState state = (OptionListState) first;
                Function1 onLabelClick = (Function1) second;
                UiComposer jp = (UiComposer) row;
                int i = (int) index;
                if (jp.shouldExecute(i & 1, (i & 3) != 2)) {
                    final ColumnLayoutPolicy columnPolicy = ColumnPolicies.create(AlignmentConstants.columnArrangement, ActionFactory.startAlignment, jp, 0);
                    final int currentCompositeKeyHash = jp.compoundKeyHash;
                    final ConverterInput currentCompositionLocalMap = jp.currentLocalMap();
                    final CoroutineContextLike materializedModifier = ModifierMaterializer.materialize(jp, EmptyModifier.instance);
                    UiDefaults.defaults.getClass();
                    final NodeFactory nodeFactory = NodeSetters.nodeFactory;
                    jp.startNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused.
                    if (jp.inserting) {
                        jp.createNode(nodeFactory);
                    } else {
                        jp.useNode();
                    }
                    NodeUpdater.set(jp, columnPolicy, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(jp, currentCompositionLocalMap, NodeSetters.setLocalMap);
                    final HashSetter setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (jp.inserting || !ObjectChecks.areEqual(jp.rememberedValue(), currentCompositeKeyHash)) {
                        ErrorFactory.updateKeyHash(currentCompositeKeyHash, jp, currentCompositeKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(jp, materializedModifier, NodeSetters.setModifier);
                    jp.startGroup(636012693);
                    for (ConfigConstraints option : (List<ConfigConstraints>) state.options) {
                        String label;
                        if (option instanceof MetronomeOption) {
                            // Both label branches open and close a group, keeping the structure
                            // the same whichever branch runs.
                            jp.startGroup(1798528300);
                            label = ComposeViewUtils.getString(StringResourceIds.lec_sound_metronome, jp);
                            jp.endGroup(false);
                        } else {
                            jp.startGroup(-80117566);
                            jp.endGroup(false);
                            Class optionClass = option.getClass();
                            label = ClassNameResolver.instance.classOf(optionClass).getSimpleName();
                            // Falls back to an empty label when no simple name is available.
                            if (label == null) {
                                label = "";
                            }
                        }
                        final RowAlignment rowAlignment = ActionFactory.rowAlignment;
                        final CoroutineContextLike fillWidth = androidx.compose.foundation.layout.b.c(EmptyModifier.instance, 1.0F);
                        boolean clickChanged = jp.changed(onLabelClick) | jp.changed(option);
                        Object clickAction = jp.rememberedValue();
                        // The row click action is rebuilt only when onLabelClick or option
                        // changes, or nothing is remembered yet. Mode 0 is used here and mode 1
                        // for the radio button.
                        if (clickChanged || clickAction == ComposerEmpty.EMPTY) {
                            clickAction = new OptionSelectAction(onLabelClick, option, 0);
                            jp.updateRememberedValue(clickAction);
                        }
                        final CoroutineContextLike rowModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.e(7, fillWidth,
                                null, (Function0) clickAction, false), 0.0F, 8.0F, 1);
                        final RowLayoutPolicy rowPolicy = RowPolicies.create(AlignmentConstants.rowArrangement, rowAlignment, jp, 48);
                        final int rowKeyHash = jp.compoundKeyHash;
                        final ConverterInput rowLocalMap = jp.currentLocalMap();
                        final CoroutineContextLike rowMaterializedModifier = ModifierMaterializer.materialize(jp, rowModifier);
                        UiDefaults.defaults.getClass();
                        final NodeFactory rowNodeFactory = NodeSetters.nodeFactory;
                        jp.startNode();
                        if (jp.inserting) {
                            jp.createNode(rowNodeFactory);
                        } else {
                            jp.useNode();
                        }
                        NodeUpdater.set(jp, rowPolicy, NodeSetters.setMeasurePolicy);
                        NodeUpdater.set(jp, rowLocalMap, NodeSetters.setLocalMap);
                        final HashSetter rowSetKeyHash = NodeSetters.setKeyHash;
                        if (jp.inserting || !ObjectChecks.areEqual(jp.rememberedValue(), rowKeyHash)) {
                            ErrorFactory.updateKeyHash(rowKeyHash, jp, rowKeyHash, rowSetKeyHash);
                        }
                        NodeUpdater.set(jp, rowMaterializedModifier, NodeSetters.setModifier);
                        boolean selected = ObjectChecks.areEqual(state.selected, option);
                        boolean selectChanged = jp.changed(onLabelClick) | jp.changed(option);
                        Object selectAction = jp.rememberedValue();
                        if (selectChanged || selectAction == ComposerEmpty.EMPTY) {
                            selectAction = new OptionSelectAction(onLabelClick, option, 1);
                            jp.updateRememberedValue(selectAction);
                        }
                        ColorSchemes.radioButton(selected, (Function0) selectAction, null, false, null, jp, 0);
                        androidx.compose.ui.text.TextStyle bodyStyle = ((ContentColor) jp.consume(ContentColorKey.local)).bodyStyle;
                        TextComposables.text(label, androidx.compose.foundation.layout.a.p(EmptyModifier.instance,
                                8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                bodyStyle, jp, 48, 0, 65532);
                        // Closes the row node. The two calls after the loop close the option group
                        // and then the column node, in that order.
                        jp.endGroup(true);
                    }
                    jp.endGroup(false);
                    jp.endGroup(true);
                } else {
                    jp.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 8: {
                Activity activity = (Activity) first;
                ScreenState closeComposable = (ScreenState) second;
                UiComposer composer = (UiComposer) row;
                int i = (int) index;
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    String title = ComposeViewUtils.getString(StringResourceIds.lec_to_do_list, composer);
                    boolean activityChanged = composer.changedInstance(activity);
                    Object openAction = composer.rememberedValue();
                    // A new open action is remembered only when the activity instance changes.
                    if (activityChanged || openAction == ComposerEmpty.EMPTY) {
                        openAction = new ActivityAction(activity, 3);
                        composer.updateRememberedValue(openAction);
                    }

                    Function0 onClick = (Function0) openAction;
                    ContentLambda content = ComposableLambdaFactory.create(-651764440, new ScreenContent(1, activity, closeComposable), composer);
                    ScreenComposables.screen(null, onClick, content, title, composer, 3120);
                } else {
                    composer.skipToGroupEnd();
                }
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
                Function0 listener = (Function0) first;
                Activity activity = (Activity) second;
                UiComposer composer = (UiComposer) row;
                int index2 = (int) index;
                if (composer.shouldExecute(index2 & 1, (index2 & 3) != 2)) {
                    String title = ComposeViewUtils.getString(StringResourceIds.lec_select_background, composer);

                    // Content
                    ContentLambda content = ComposableLambdaFactory.create(121167940, new ActivityContent(activity, 6), composer);
                    ScreenComposables.dialog(null, false, listener, content, title, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default: {
                // Reached for any caseId outside 0 to 11. row must be an Integer and index a
                // Boolean.
                D localContextWrapper = (D) first;
                com.appodeal.ads.u adUnit = (com.appodeal.ads.u) second;
                return C0
                        .a(localContextWrapper, adUnit, (Integer) row, (Boolean) index);
            }
        }
    }
}
