package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.theme.ActivityThemeColorChooser;
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.BaseActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

/**
 * Function2 whose behaviour is chosen by caseIndex, with capture as the single captured value;
 * each case casts capture and both arguments to its own types, so a mismatched index fails with
 * ClassCastException.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    public final int caseIndex;
    public final Object capture;

    public ComposeLambdaDispatcher(Object capture, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture = capture;
    }

    /**
     * The middle int is not stored; this builds the same object as the two-argument constructor.
     */
    public ComposeLambdaDispatcher(Object capture, int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture = capture;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        boolean defaultFlag = false;
        Object capture = this.capture;
        switch (caseIndex) {
            case 0: {
                // Comparator over ButtonItems: likely-launchable items sort first, then labels are
                // compared case-insensitively.
                Map map = (Map) capture;
                ButtonItem item = (ButtonItem) obj;
                ButtonItem item1 = (ButtonItem) obj2;
                String key = DialogFactory.concat(item.getPackageName2(), "/", item.getName2());
                String key1 = DialogFactory.concat(item1.getPackageName2(), "/", item1.getName2());
                ExplorerLaunchability launch = (ExplorerLaunchability) map.get(key);
                // An item with no entry in the map under its "package/name" key counts as
                // launchable, so unknown items are not pushed down.
                boolean launchable = launch != null ? launch.likelyLaunchable : true;
                ExplorerLaunchability launch1 = (ExplorerLaunchability) map.get(key1);
                if (launchable != (launch1 != null ? launch1.likelyLaunchable : true)) {
                    return launchable ? -1 : 1;
                }
                String label = item.getLabel();
                // Null checks; a null label throws before comparing.
                label.getClass();
                String label1 = item1.getLabel();
                label1.getClass();
                return label.compareToIgnoreCase(label1);
            }
            case 1: {
                ActivityAppPicker picker = (ActivityAppPicker) capture;
                OptionItem option = (OptionItem) obj;
                boolean booleanValue = (Boolean) obj2;
                int i = ActivityAppPicker.DEFAULT_PICKER_TYPE;
                option.getClass();
                // Outside share mode the selection change is ignored.
                if (picker.shareMode) {
                    AppPickerBinding binding = picker.binding;
                    // Both action buttons are shown (0) or removed (8) together, and the options
                    // menu is rebuilt to match.
                    if (booleanValue) {
                        // A null binding means the views are not inflated yet; this throws instead
                        // of skipping.
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Button) binding.firstButton).setVisibility(0);
                        AppPickerBinding binding1 = picker.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Button) binding1.secondButton).setVisibility(0);
                        picker.invalidateOptionsMenu();
                        Object systemService = picker.getSystemService("input_method");
                        systemService.getClass();
                        InputMethodManager manager = (InputMethodManager) systemService;
                        // The keyboard is hidden only when some view holds focus, since the window
                        // token comes from that view.
                        View currentFocus = picker.getCurrentFocus();
                        if (currentFocus != null) {
                            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            currentFocus.clearFocus();
                        }
                    } else {
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Button) binding.firstButton).setVisibility(8);
                        AppPickerBinding binding1 = picker.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Button) binding1.secondButton).setVisibility(8);
                        SearchView searchView = picker.searchView;
                        if (searchView != null) {
                            searchView.clearFocus();
                        }
                        // Leaving selection clears the search query to "" so the list is no longer
                        // filtered.
                        MutableState2 state = picker.getViewModel().queryState;
                        state.getClass();
                        state.updateState(null, "");
                        picker.invalidateOptionsMenu();
                    }
                }
                return unit;
            }
            case 2: {
                BaseActivity activity = (ActivityThemeColorChooser) capture;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                int i2 = ActivityThemeColorChooser.RESULT_CODE;
                // Composable body: bit 0 and bits 0-1 of the changed mask decide whether this
                // group can be skipped.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(activity);
                    Object lambda = composer.rememberedValue();
                    // The callback is remembered across recompositions and rebuilt only when the
                    // activity changes or nothing is stored yet.
                    if (changed || lambda == ComposerEmpty.EMPTY) {
                        lambda = new SwitchFunction0(activity, 5);
                        composer.updateRememberedValue(lambda);
                    }
                    ComposeDialogs2.showAccountPicker((Function0) lambda, activity.isPremium(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ItemListModel model = (ItemListModel) capture;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                PremiumScreens.ItemList(model, composer, ChangedFlags.update(1));
                return unit;
            }
            case 4: {
                PremiumUiData premium = (PremiumUiData) capture;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                HorizontalAlignment textAlignment = ActionFactory.textColumnAlignment;
                VerticalAlignment rowAlignment = ActionFactory.rowAlignment;
                // Draws the purchase history: a padded column with a title, one row per coffee
                // type with a count above zero, then the thanks text and a note.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    HorizontalAlignment contentAlignment = ActionFactory.contentAlignment;
                    ModifierRoot modifier = ModifierRoot.INSTANCE;
                    UiModifier paddedModifier = androidx.compose.foundation.layout.a.l(modifier, 24.0f);
                    VerticalArrangement columnArrangement = AlignmentConstants.columnArrangement;
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, contentAlignment, composer, 48);
                    int keyHash = composer.keyHash;
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                    UiDefaults.defaults.getClass();
                    NodeFactory nodeFactory = NodeSetters.nodeFactory;
                    composer.startNode();
                    // On first composition a node is created; on recomposition the existing one is
                    // reused. The same pattern repeats for every row and text column below.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    NodeUpdater.set(composer, locals, setLocals);
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only on insert or when it differs from the stored
                    // one, so unchanged recompositions skip the write.
                    if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ErrorFactory.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(composer, materialized, setModifier);
                    String title = ComposeViewUtils.stringResource(StringResourceIds.lec_support_history, composer);
                    TypographyStyle titleStyle = ThemeAccess.typography(composer).titleStyle;
                    TextComposables.text(title, null, ThemeAccess.colors(composer).titleColor, 0L, null, TextStyle2.titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
                    SynchronizerBase.spacer(composer, androidx.compose.foundation.layout.b.e(modifier, 24.0f));
                    int y = premium.instantCount;
                    int x = premium.latteCount;
                    HorizontalArrangement rowArrangement = AlignmentConstants.rowArrangement;
                    // Each optional row sits in its own group; the else branch opens an empty
                    // group with a fixed key, so startGroup/end(false) stays balanced and the slot
                    // structure is stable whether or not the row is shown.
                    if (y > 0) {
                        composer.startGroup(-260669794);
                        UiModifier rowModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.b.c(modifier, 1.0f), 0.0f, 8.0f, 1);
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 54);
                        int rowKeyHash = composer.keyHash;
                        LocalsMap rowLocals = composer.currentLocals();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, rowLocals, setLocals);
                        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ErrorFactory.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, rowMaterialized, setModifier);
                        ImageComposables.image(PainterLoader.painterResource(IconResIds.button_icon_184, 0, composer), null, androidx.compose.foundation.layout.b.l(modifier, 56.0f), null, null, 0.0f, null, composer, 432, 120);
                        SynchronizerBase.spacer(composer, androidx.compose.foundation.layout.b.o(modifier, 16.0f));
                        ColumnMeasurePolicy textPolicy = ColumnPolicies.measurePolicy(columnArrangement, textAlignment, composer, 0);
                        int textKeyHash = composer.keyHash;
                        LocalsMap textLocals = composer.currentLocals();
                        UiModifier textMaterialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(composer, textPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, textLocals, setLocals);
                        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                            ErrorFactory.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, textMaterialized, setModifier);
                        String name = ComposeViewUtils.stringResource(StringResourceIds.lec_instant_coffee, composer);
                        TypographyStyle itemStyle = ThemeAccess.typography(composer).itemStyle;
                        TextComposables.text(name, null, 0L, 0L, null, TextStyle2.itemWeight, 0L, null, 0L, 0, false, 0, 0, itemStyle, composer, 196608, 0, 65502);
                        String count = CommonHelpers.concatInt(y, "x ");
                        TypographyStyle countStyle = ThemeAccess.typography(composer).countStyle;
                        TextComposables.text(count, null, ThemeAccess.colors(composer).countColor, 0L, null, TextStyle2.countWeight, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 196608, 0, 65498);
                        // Two end(true) calls close the text column node and then the row node, in
                        // reverse of their start order.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.startGroup(-300999275);
                    }
                    composer.end(false);
                    if (x > 0) {
                        composer.startGroup(-258956393);
                        // The divider appears only when both rows are shown, so it always sits
                        // between them.
                        if (y > 0) {
                            composer.startGroup(-258944117);
                            DividerComposables.divider(androidx.compose.foundation.layout.a.n(modifier, 0.0f, 12.0f, 1), 0.0f, ColorPalette.withAlpha(0.5f, ThemeAccess.colors(composer).dividerColor), composer, 6, 2);
                        } else {
                            composer.startGroup(-300999275);
                        }
                        composer.end(false);
                        UiModifier rowModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.b.c(modifier, 1.0f), 0.0f, 8.0f, 1);
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 54);
                        int rowKeyHash = composer.keyHash;
                        LocalsMap rowLocals = composer.currentLocals();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, rowLocals, setLocals);
                        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ErrorFactory.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, rowMaterialized, setModifier);
                        ImageComposables.image(PainterLoader.painterResource(IconResIds.button_icon_122, 0, composer), null, androidx.compose.foundation.layout.b.l(modifier, 56.0f), null, null, 0.0f, null, composer, 432, 120);
                        SynchronizerBase.spacer(composer, androidx.compose.foundation.layout.b.o(modifier, 16.0f));
                        ColumnMeasurePolicy textPolicy = ColumnPolicies.measurePolicy(columnArrangement, textAlignment, composer, 0);
                        int textKeyHash = composer.keyHash;
                        LocalsMap textLocals = composer.currentLocals();
                        UiModifier textMaterialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(composer, textPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, textLocals, setLocals);
                        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                            ErrorFactory.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, textMaterialized, setModifier);
                        String name = ComposeViewUtils.stringResource(StringResourceIds.lec_coffee_latte, composer);
                        TypographyStyle itemStyle = ThemeAccess.typography(composer).itemStyle;
                        TextComposables.text(name, null, 0L, 0L, null, TextStyle2.itemWeight, 0L, null, 0L, 0, false, 0, 0, itemStyle, composer, 196608, 0, 65502);
                        String count = CommonHelpers.concatInt(x, "x ");
                        TypographyStyle countStyle = ThemeAccess.typography(composer).countStyle;
                        TextComposables.text(count, null, ThemeAccess.colors(composer).countColor, 0L, null, TextStyle2.countWeight, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 196608, 0, 65498);
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.startGroup(-300999275);
                    }
                    composer.end(false);
                    SynchronizerBase.spacer(composer, androidx.compose.foundation.layout.b.e(modifier, 24.0f));
                    String thanks = ComposeViewUtils.stringResource(StringResourceIds.lec_buy_me_coffee_thanks, composer);
                    TypographyStyle thanksStyle = ThemeAccess.typography(composer).thanksStyle;
                    TextComposables.text(thanks, null, ThemeAccess.colors(composer).thanksColor, 0L, new FontStyleValue(1), null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, thanksStyle, composer, 0, 0, 65002);
                    SynchronizerBase.spacer(composer, androidx.compose.foundation.layout.b.e(modifier, 16.0f));
                    String note = ComposeViewUtils.stringResource(StringResourceIds.lec_coffee_purchase_note, composer);
                    TypographyStyle noteStyle = ThemeAccess.typography(composer).noteStyle;
                    TextComposables.text(note, null, ThemeAccess.colors(composer).noteColor, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65018);
                    // Closes the outer column node started above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                CheckedFlowCollector collector = (CheckedFlowCollector) capture;
                // Fold step over the emitting coroutine's context: each element that matches the
                // collector's context adds 1 to the running count.
                int intValue = (Integer) obj;
                ContextElement element = (ContextElement) obj2;
                ContextKey key = element.getKey();
                ContextElement element2 = collector.collectContext.get(key);
                // For the job element, walk up the emitting job's parents until reaching the
                // collector's job or a job that is not a ContinuationBase2; anything other than
                // the collector's job means emission from a different coroutine.
                if (key == CertificatePinnerHolder.jobKey) {
                    Job job = (Job) element2;
                    Job job1 = (Job) element;
                    while (job1 != null) {
                        if (job1 == job || !(job1 instanceof ContinuationBase2)) {
                            result = job1;
                            break;
                        }
                        JobParent jd = ((ContinuationBase2) job1).getParentHandle();
                        job1 = jd != null ? jd.getParent() : null;
                    }
                    if (result != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching job counts only when the collector actually has one.
                    if (job != null) {
                        intValue++;
                    }
                } else if (element != element2) {
                    // Any other mismatched element sets MIN_VALUE so the total cannot equal the
                    // number of matching elements.
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return intValue;
            }
            case 6: {
                Function1 function = (Function1) capture;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                LambdaScreens.render(function, composer, ChangedFlags.update(1));
                return unit;
            }
            case 7: {
                char[] chars = (char[]) capture;
                CharSequence sequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                sequence.getClass();
                // Finds the first of the given chars at or after the start index; the pair is
                // (index, 1) because a match is one char, or null when none occurs.
                int index = StringKt.indexOfAny(sequence, chars, intValue, false);
                if (index >= 0) {
                    Integer integer = index;
                    Integer integer1 = 1;
                    result = new Pair(integer, integer1);
                }
                return result;
            }
            case 8: {
                List list = (List) capture;
                CharSequence sequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                sequence.getClass();
                Collection collection = (Collection) list;
                Pair pair = null;
                // A single string is searched directly, and the result is (index, matched string),
                // later turned into (index, length).
                if (collection.size() == 1) {
                    String s = (String) ListUtils.first((Iterable) collection);
                    int index = StringKt.indexOf(sequence, s, intValue, false, 4);
                    if (index >= 0) {
                        Integer integer = index;
                        pair = new Pair(integer, s);
                    }
                } else {
                    // A negative start index is clamped to 0.
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    // Several strings: each position of the range from start to the sequence
                    // length is tried in turn, and at each position the first string in list order
                    // that matches wins, not the longest. Example: ["ab", "abc"] in "xabc" from 0
                    // gives (1, 2). An empty list matches nothing and yields null.
                    SteppedRange progression = new BoundedRange(intValue, sequence.length(), 1);
                    boolean isString = sequence instanceof String;
                    int step = progression.step;
                    int last = progression.last;
                    // Strings use String.regionMatches; other CharSequences go through the generic
                    // region match.
                    if (isString) {
                        if ((step > 0 && intValue <= last) || (step < 0 && last <= intValue)) {
                            while (true) {
                                Iterator iterator = ((Iterable) collection).iterator();
                                Object found = null;
                                while (iterator.hasNext()) {
                                    Object candidate = iterator.next();
                                    String s1 = (String) candidate;
                                    if (s1.regionMatches(0, (String) sequence, intValue, s1.length())) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                String match = (String) found;
                                if (match != null) {
                                    Integer integer = intValue;
                                    pair = new Pair(integer, match);
                                    break;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                        }
                    } else if ((step > 0 && intValue <= last) || (step < 0 && last <= intValue)) {
                        while (true) {
                            Iterator iterator2 = ((Iterable) collection).iterator();
                            Object found = null;
                            while (iterator2.hasNext()) {
                                Object candidate = iterator2.next();
                                String s2 = (String) candidate;
                                if (StringKt.regionMatches(s2, 0, sequence, intValue, s2.length(), false)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            String match = (String) found;
                            if (match != null) {
                                Integer integer = intValue;
                                pair = new Pair(integer, match);
                                break;
                            }
                            if (intValue == last) {
                                break;
                            }
                            intValue += step;
                        }
                    }
                }
                // Callers get (start index, match length) rather than the matched string.
                if (pair != null) {
                    Object first = pair.getFirst();
                    Integer integer = ((String) pair.getSecond()).length();
                    return new Pair(first, integer);
                }
                return result;
            }
            case 9: {
                androidx.appcompat.app.AppCompatActivity e = (ToDoListActivity) capture;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                int i3 = ToDoListActivity.RESULT_CODE;
                // Screen root for the to-do list; the dark theme flag is the inverse of the
                // is_light resource.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    ThemePalettes.ThemeInputPanel(!e.getResources().getBoolean(BoolResIds.is_light), ToDoListLambdas.screen, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                SelectedReasonState state2 = (SelectedReasonState) capture;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    String s;
                    // Only value 6 selects the "other" text; every other value shows the feature
                    // text. Each branch has its own group key.
                    if (state2.getCurrentValue() == 6) {
                        composer.startGroup(1244229714);
                        s = ComposeViewUtils.stringResource(StringResourceIds.lec_uninstall_reason_other, composer);
                        composer.end(false);
                    } else {
                        composer.startGroup(1244365959);
                        s = ComposeViewUtils.stringResource(StringResourceIds.lec_uninstall_reason_feature_abnormal, composer);
                        composer.end(false);
                    }
                    TextComposables.text(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.appcompat.app.AppCompatActivity e2 = (WallpaperPickerActivity) capture;
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = (Integer) obj2;
                int i4 = WallpaperPickerActivity.RESULT_CODE;
                // Same root as the to-do case, for the wallpaper picker screen.
                if (composer2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2 ? true : defaultFlag)) {
                    ThemePalettes.ThemeInputPanel(!e2.getResources().getBoolean(BoolResIds.is_light), WallpaperPickerLambdas.screen, composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
