/*
 * Turns one emission of four combined inputs (item list, optional package name, search query,
 * filter settings) into the list an app picker shows. Each call of invoke makes a fresh instance,
 * copies the inputs into its fields and runs invokeSuspend once, so calls never share those
 * fields. The body first drops items the settings mark as not launchable. It then takes one of
 * three paths. A non-empty query gives matching items. A null package name gives one folder item
 * per package, with the pinned items added. Otherwise it gives the items of that package.
 */
package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.item.ButtonItem;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;

/**
 * The four input fields are written only by invoke2, on the new instance, just before
 * invokeSuspend reads them.
 */
public final class ButtonItemFilter extends SuspendLambda2 implements FiveArgFunction, Function5<Object, Object, Object, Object, Object, Object> {
    public FilterSettings settings;
    public String query;
    public String packageName;
    public List<ButtonItem> items;
    /**
     * Supplies the package display names (refreshFlow) and the Context used to format the activity
     * count.
     */
    public final ActionPickerViewModel owner;

    public ButtonItemFilter(ActionPickerViewModel actionPickerViewModel, Continuation continuation) {
        // The arity 5 matches the four inputs plus the continuation.
        super(5, continuation);
        this.owner = actionPickerViewModel;
    }

    @Override // unnamed.FiveArgFunction
    public final Object invoke2(Object p0, Object p1, Object p2, Object p3, Serializable serializable) {
        ButtonItemFilter buttonItemFilter = new ButtonItemFilter(this.owner, (Continuation) serializable);
        buttonItemFilter.items = (List) p0;
        buttonItemFilter.packageName = (String) p1;
        buttonItemFilter.query = (String) p2;
        buttonItemFilter.settings = (FilterSettings) p3;
        // The body has no suspension point, so this returns the finished sorted list directly.
        return buttonItemFilter.invokeSuspend(Unit.INSTANCE);
    }

    /** The form kotlinx combine calls; the continuation is the combine's own (Serializable). */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object continuation) {
        return invoke2(p0, p1, p2, p3, (Serializable) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List<ButtonItem> list = this.items;
        String packageName = this.packageName;
        String query = this.query;
        FilterSettings filterSettings = this.settings;
        ResultHelper.throwOnFailure(result);
        Map map = filterSettings.launchability;
        boolean z = filterSettings.includeAll;
        List list2 = filterSettings.pinned;

        // Drop items known to be not launchable unless all are requested
        ArrayList filteredItems = new ArrayList();
        for (Object element : list) {
            ButtonItem it = (ButtonItem) element;
            // The launchability key is package and activity joined by a slash, for example
            // "com.example/.Main". Items with no entry in the map are always kept.
            ExplorerLaunchability explorerLaunchability = (ExplorerLaunchability) map.get(it.getPackageName() + "/" + it.getActName());
            // An item is dropped only when it has an entry, includeAll is false and
            // likelyLaunchable is false.
            if (explorerLaunchability != null && !z && !explorerLaunchability.likelyLaunchable) {
                continue;
            }
            filteredItems.add(element);
        }
        // A non-empty query takes priority over the package name, so searching spans every
        // package.
        if (query.length() > 0) {
            ArrayList matches = new ArrayList();
            for (Object element : filteredItems) {
                ButtonItem button = (ButtonItem) element;
                // This is a case-insensitive substring test on the label first, then on the
                // package name. A null package becomes "", which a non-empty query can never
                // match.
                if (!StringsKt.contains(button.getLabel(), query, true)) {
                    String packageLabel = button.getPackageName();
                    if (packageLabel == null) {
                        packageLabel = "";
                    }
                    if (!StringsKt.contains(packageLabel, query, true)) {
                        continue;
                    }
                }
                matches.add(element);
            }
            return CollectionsKt.sortedWith(matches, new VolumeComparator(6));
        }
        if (packageName == null) {
            // LinkedHashMap keeps packages in first-seen order, and items with a null package are
            // grouped under "".
            LinkedHashMap groups = new LinkedHashMap();
            for (Object element : filteredItems) {
                String key = ((ButtonItem) element).getPackageName();
                if (key == null) {
                    key = "";
                }
                Object group = groups.get(key);
                if (group == null) {
                    group = new ArrayList();
                    groups.put(key, group);
                }
                ((List) group).add(element);
            }
            // One folder item per package
            ArrayList filteredPackages = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                String key = (String) entry.getKey();
                List availableActivities = (List) entry.getValue();
                ButtonItem item;
                // The "" group never becomes a folder, so items without a package vanish from the
                // top-level view.
                if (key.length() == 0 || availableActivities.isEmpty()) {
                    item = null;
                } else {
                    ButtonItem sampleItem = (ButtonItem) CollectionsKt.first(availableActivities);
                    // The display name comes from the owner's current name map for this package,
                    // falling back to the package name itself.
                    String displayName = (String) ((Map) this.owner.refreshFlow.getValue()).get(key);
                    if (displayName == null) {
                        displayName = sampleItem.getPackageName();
                        if (displayName == null) {
                            displayName = key;
                        }
                    }
                    // The folder is a shortcut item whose package is the group key, marked by the
                    // APP_EXPLORER_FOLDER strings.
                    item = ButtonItem.createShortcutItem(0, key, "APP_EXPLORER_FOLDER", "APP_EXPLORER_FOLDER");
                    item.setCustomName(displayName);
                    Context context = this.owner.context;
                    int lec_app_explorer_activities_count = StringResourceIds.lec_app_explorer_activities_count;
                    // The activity-name field is reused for the count text. For example, a package
                    // with 3 surviving activities gets the string resource formatted with 3.
                    String string = context.getString(lec_app_explorer_activities_count, new Integer(availableActivities.size()));
                    item.setActName(string);
                }
                if (item != null) {
                    filteredPackages.add(item);
                }
            }

            Collator collator = Collator.getInstance(Locale.getDefault());
            // Strength 0 is Collator.PRIMARY, so comparisons ignore case and accent differences.
            collator.setStrength(0);
            // The map is sized from the folder count, with a minimum capacity of 16.
            int mapCapacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(filteredPackages, 10));
            Map labelMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
            for (ButtonItem buttonItem : (ArrayList<ButtonItem>) filteredPackages) {
                // Maps each folder's package to its label, which the comparator reads along with
                // the collator.
                labelMap.put(buttonItem.getPackageName(), buttonItem.getLabel());
            }
            // Pinned items go in front of the folders, and the comparator then decides the final
            // order of both.
            List combined = CollectionsKt.plus((Collection) list2, (Iterable) filteredPackages);
            DispatchLambda comparison = new DispatchLambda(0, labelMap, collator);
            return CollectionsKt.sortedWith(combined, new ComparatorAdapter(comparison, 4));
        }
        ArrayList packageItems = new ArrayList();
        for (Object element : filteredItems) {
            // Null-safe equality, so only items of exactly this package stay.
            if (Intrinsics.areEqual(((ButtonItem) element).getPackageName(), packageName)) {
                packageItems.add(element);
            }
        }
        // Items within one package are ordered by a comparator that is given the launchability
        // map.
        ComposeLambdaDispatcher comparison = new ComposeLambdaDispatcher(map, 0);
        return CollectionsKt.sortedWith(packageItems, new ComparatorAdapter(comparison, 5));
    }
}
