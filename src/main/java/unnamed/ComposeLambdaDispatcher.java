/*
 * Routes one two-argument callback to one of several unrelated bodies chosen by caseIndex, each
 * reading a single captured object. The bodies cover a launchable-first sort order for button
 * items, share-mode toggling in the app picker, and Compose content for the theme color, to-do
 * list and wallpaper screens. Two text-search helpers return a found index with a match length, or
 * null. Callers must pair the index with the capture type its branch casts to, or the cast fails.
 */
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
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class ComposeLambdaDispatcher implements Function2 {
    public final int caseIndex;
    public final Object capture;

    public ComposeLambdaDispatcher(Object capture, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture = capture;
    }

    /**
     * The middle argument is ignored; the result matches the two-argument constructor.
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
        Object capture = this.capture;
        switch (caseIndex) {
            // Comparator body: items known not to be launchable sort after the rest, and ties fall
            // back to a case-insensitive label order. Example: launchable "zeta" against
            // unlaunchable "alpha" gives -1, so "zeta" comes first despite its label.
            case 0: {
                Map map = (Map) capture;
                ButtonItem item = (ButtonItem) obj;
                ButtonItem item1 = (ButtonItem) obj2;
                String key = DialogFactory.concat(item.getPackageName(), "/", item.getName());
                String key1 = DialogFactory.concat(item1.getPackageName(), "/", item1.getName());
                ExplorerLaunchability launch = (ExplorerLaunchability) map.get(key);
                // Items are keyed as package/name; an item with no map entry counts as launchable.
                boolean launchable = launch != null ? launch.likelyLaunchable : true;
                ExplorerLaunchability launch1 = (ExplorerLaunchability) map.get(key1);
                if (launchable != (launch1 != null ? launch1.likelyLaunchable : true)) {
                    return launchable ? -1 : 1;
                }
                String label = item.getLabel();
                // A null label fails here with a NullPointerException before the compare.
                label.getClass();
                String label1 = item1.getLabel();
                label1.getClass();
                return label.compareToIgnoreCase(label1);
            }
            // Reacts to a selection change only in share mode; outside it the call does nothing
            // and returns Unit.
            case 1: {
                ActivityAppPicker picker = (ActivityAppPicker) capture;
                OptionItem option = (OptionItem) obj;
                boolean booleanValue = (Boolean) obj2;
                int i = ActivityAppPicker.DEFAULT_PICKER_TYPE;
                option.getClass();
                if (picker.shareMode) {
                    AppPickerBinding binding = picker.binding;
                    if (booleanValue) {
                        if (binding == null) {
                            // A null binding throws the Kotlin uninitialized-property error naming
                            // mBinding rather than returning.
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
                        picker.getViewModel().setQuery("");
                        picker.invalidateOptionsMenu();
                    }
                }
                return unit;
            }
            // Compose body for the theme color screen.
            case 2: {
                BaseActivity activity = (ActivityThemeColorChooser) capture;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int i2 = ActivityThemeColorChooser.RESULT_CODE;
                // Recomposes unless the low two bits of the flags equal 2 and the composer allows
                // skipping; in that case the whole group is skipped.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    boolean changed = composer.changed(activity);
                    Object lambda = composer.rememberedValue();
                    // The callback object is remembered across recompositions and rebuilt only
                    // when composer.changed reports a different activity or nothing was stored
                    // yet, so the picker gets a stable lambda.
                    if (changed || lambda == Composer.Companion.getEmpty()) {
                        lambda = new SwitchFunction0(activity, 5);
                        composer.updateRememberedValue(lambda);
                    }
                    ComposeDialogs2.showAccountPicker((Function0) lambda, activity.isPremium(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cut (no code creates kinds 3-6 and 10; they need classes that exist in no file, so
            // they run the default like unknown kinds): 3 PremiumScreens.ItemList (ItemListModel),
            // 4 a settings card composable on Compose-internal copies (UiModifier, NodeFactory,
            // ColumnMeasurePolicy, ...), 5 a coroutine context check (ContextKey, JobParent), 6
            // LambdaScreens, 10 the uninstall reason text (SelectedReasonState, TextComposables).
            case 7: {
                // Searches the sequence, case-sensitively, for the first of the captured
                // characters at or after the start index. Example: chars ['b', 'c'] in "abc" from
                // 0 give (1, 1); no hit gives null. The length is always 1 because a single
                // character matched.
                char[] chars = (char[]) capture;
                CharSequence sequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                sequence.getClass();
                int index = StringsKt.indexOfAny(sequence, chars, intValue, false);
                if (index >= 0) {
                    Integer integer = index;
                    Integer integer1 = 1;
                    result = new Pair(integer, integer1);
                }
                return result;
            }
            // Finds the earliest position at or after the start index where any captured string
            // begins, case-sensitively, and returns that position with the matched string's
            // length, or null.
            case 8: {
                List list = (List) capture;
                CharSequence sequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                sequence.getClass();
                Collection collection = (Collection) list;
                Pair pair = null;
                // With exactly one string a plain indexOf does the work.
                if (collection.size() == 1) {
                    String s = (String) CollectionsKt.first((Iterable) collection);
                    int index = StringsKt.indexOf(sequence, s, intValue, false);
                    if (index >= 0) {
                        Integer integer = index;
                        pair = new Pair(integer, s);
                    }
                } else {
                    // A negative start is clamped to 0; the range then runs up to and including
                    // the sequence length.
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    IntProgression progression = new IntRange(intValue, sequence.length());
                    boolean isString = sequence instanceof String;
                    int step = progression.getStep();
                    int last = progression.getLast();
                    // Both branches scan the same way: at each position the strings are tried in
                    // list order, and the first that matches there wins even if a later, longer
                    // one would too. Example: ["a", "ab"] in "xab" from 0 match "a" at 1 and yield
                    // (1, 1). String input uses String.regionMatches, other sequences the Kotlin
                    // helper.
                    if (isString) {
                        // A start past the sequence length leaves the range empty, so nothing is
                        // searched and null is returned.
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
                                // Checked before stepping, so the final position is tried once and
                                // the loop ends without going past the range end.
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
                                if (StringsKt.regionMatches(s2, 0, sequence, intValue, s2.length(), false)) {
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
                // The match becomes (position, length), dropping the string itself, so both search
                // bodies return the same shape.
                if (pair != null) {
                    Object first = pair.getFirst();
                    Integer integer = ((String) pair.getSecond()).length();
                    return new Pair(first, integer);
                }
                return result;
            }
            // Compose body for the to-do list screen, skipped under the same flag rule as the
            // theme color body.
            case 9: {
                androidx.appcompat.app.AppCompatActivity e = (ToDoListActivity) capture;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int i3 = ToDoListActivity.RESULT_CODE;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The panel gets a dark flag that is the inverse of the is_light boolean
                    // resource.
                    ThemePalettes.ThemeInputPanel(!e.getResources().getBoolean(BoolResIds.is_light), ToDoListLambdas.screen, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Compose body for the wallpaper picker, built like the to-do list one. Any index
            // without its own case also lands here and casts the capture to
            // WallpaperPickerActivity.
            default: {
                androidx.appcompat.app.AppCompatActivity e2 = (WallpaperPickerActivity) capture;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int i4 = WallpaperPickerActivity.RESULT_CODE;
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    ThemePalettes.ThemeInputPanel(!e2.getResources().getBoolean(BoolResIds.is_light), WallpaperPickerLambdas.screen, composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
