/*
 * Loads the actions a button can be bound to (launcher apps, shortcut-creating activities and each
 * app's other activities) from the package manager and exposes them to the UI as Kotlin state
 * flows. The constructor seeds the mutable flows with empty lists, maps, false, "", 0 or null. It
 * then starts ActionLoadJob in the view model scope and derives query-filtered state flows from
 * the raw ones. setSearchQuery writes the query text that each filtered list and the combined list
 * react to. The three static loaders take the view model as an argument, query its package
 * manager, drop entries that fail or are excluded and sort labels with a primary-strength
 * collator; loadActivities grades each activity through checkActivity.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Parcelable;

import com.obvania.buttonmaster.item.ButtonItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Collections;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActionPickerViewModel extends AndroidViewModel {
    /**
     * Log tag passed to DialogFactory.log and Logger3.writeLog.
     */
    public final String tag;
    /**
     * Taken from the application once; each loader and checkActivity query through this instance.
     */
    public final PackageManager packageManager;
    // The application, which the loaders query (package manager, launcher apps).
    public final Context context;
    /**
     * Raw list; like the next four, it feeds one filtered state flow built by createFlow and is
     * also a direct input of finalFlow.
     */
    public final MutableStateFlow installedFlow;
    public final MutableStateFlow shortcutFlow;
    public final MutableStateFlow appsFlow;
    public final MutableStateFlow buttonsFlow;
    public final MutableStateFlow widgetsFlow;
    /**
     * Holds a list, not query text: it starts empty and feeds combinedFlow and finalFlow, while
     * the text itself lives in queryState.
     */
    public final MutableStateFlow searchQueryFlow;
    public final MutableStateFlow categoryFlow;
    public final MutableStateFlow refreshFlow;
    /**
     * Starts false; filterFlow is the same object and enters filterSources.
     */
    public final MutableStateFlow isEmptyFlow;
    public int pageIndex;
    /**
     * Current search text, starting as ""; setSearchQuery writes it, and queryFlow is this same
     * flow under a second name.
     */
    public final MutableStateFlow queryState;
    public final MutableStateFlow queryFlow;
    public final MutableStateFlow filterFlow;
    /**
     * Starts false; errorFlow refers to the same flow.
     */
    public final MutableStateFlow hasErrorFlow;
    public final MutableStateFlow errorFlow;
    public Parcelable lastResult;
    /**
     * Starts empty; selectionState refers to the same flow.
     */
    public final MutableStateFlow selectionFlow;
    public final MutableStateFlow selectionState;
    /**
     * List input of filterSources, starting empty.
     */
    public final MutableStateFlow sortFlow;
    public final MutableStateFlow countFlow;
    /**
     * Starts null and feeds both itemsFlow and combinedFlow.
     */
    public final MutableStateFlow resultFlow;
    public boolean isLoading;
    public boolean isRefreshing;
    /**
     * Built from refreshFlow, resultFlow and queryFlow; it starts null rather than empty.
     */
    public final StateFlow itemsFlow;
    public final StateFlow activitiesFlow;
    public final StateFlow shortcutsFlow;
    public final StateFlow appsListFlow;
    public final StateFlow buttonListFlow;
    public final StateFlow widgetListFlow;
    /**
     * Result of ButtonItemFilter over the query, the selection inputs and filterSources; it starts
     * as the empty list.
     */
    public final StateFlow combinedFlow;
    public final StateFlow finalFlow;

    public ActionPickerViewModel(Application app) {
        super(app);
        this.context = app;
        this.tag = "ActionPickerViewModel";
        this.packageManager = app.getPackageManager();
        // One shared immutable empty list serves as the starting value of the list flows and as
        // the initial value of the list state flows.
        List emptyList = Collections.emptyList();
        this.installedFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.shortcutFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.appsFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.buttonsFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.widgetsFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.searchQueryFlow = StateFlowKt.MutableStateFlow(emptyList);
        // Maps: each activity's launchability and the app labels (loadActivities fills them).
        this.categoryFlow = StateFlowKt.MutableStateFlow(Collections.emptyMap());
        this.refreshFlow = StateFlowKt.MutableStateFlow(Collections.emptyMap());
        this.isEmptyFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.pageIndex = 1;
        this.queryState = StateFlowKt.MutableStateFlow("");
        // These are aliases, not copies: a write through either name is seen through the other,
        // and the same holds for filterFlow, errorFlow and selectionState below.
        this.queryFlow = this.queryState;
        this.filterFlow = this.isEmptyFlow;
        this.hasErrorFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.errorFlow = this.hasErrorFlow;
        this.selectionFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.selectionState = this.selectionFlow;
        this.sortFlow = StateFlowKt.MutableStateFlow(emptyList);

        // Starts the initial load in the view model's scope
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Runs in viewModelScope, so the job is cancelled when the view model is cleared.
        CoroutineLauncher.launch(scope, null, null, new ActionLoadJob(this, null), 3);

        this.countFlow = StateFlowKt.MutableStateFlow(0);
        this.resultFlow = StateFlowKt.MutableStateFlow(null);
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for 5 seconds after the
        // last collector leaves, so a quick resubscribe does not restart it, and the cached value
        // never expires.
        this.itemsFlow = FlowKt.stateIn(
                PickerFlows.folderTitle(this.refreshFlow, this.resultFlow, this.queryFlow),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                null
        );
        // Each list state flow filters its raw source against the current query on
        // Dispatchers.Default and starts as the empty list, with the same 5-second sharing rule.
        this.activitiesFlow = FlowKt.stateIn(createFlow(this.installedFlow), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        this.shortcutsFlow = FlowKt.stateIn(createFlow(this.shortcutFlow), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        this.appsListFlow = FlowKt.stateIn(createFlow(this.appsFlow), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        this.buttonListFlow = FlowKt.stateIn(createFlow(this.buttonsFlow), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        this.widgetListFlow = FlowKt.stateIn(createFlow(this.widgetsFlow), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        // Merges the category map, the isEmptyFlow flag (through filterFlow) and sortFlow into one
        // value through CombineSuspendFunction.
        Flow filterSources = FlowKt.combine(this.categoryFlow, this.filterFlow, this.sortFlow, new CombineSuspendFunction(4, null));
        // Each new query text is mapped through a fresh ActionFilter(0).
        Flow queryFilter = FlowKt.map(this.queryFlow, (value, continuation) -> new ActionFilter(0).invoke(value));
        // combine waits until every input has emitted once; all inputs come from state flows, so
        // it runs at once and then on any change, with the work moved to Dispatchers.Default.
        Flow flow2 = FlowKt.flowOn(
                FlowKt.combine(this.searchQueryFlow, this.resultFlow, queryFilter, filterSources, new ButtonItemFilter(this, null)),
                Dispatchers.getDefault()
        );
        this.combinedFlow = FlowKt.stateIn(flow2, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        // Unlike the other state flows, this one is shared eagerly.
        this.finalFlow = FlowKt.stateIn(
                PickerFlows.categories(new Flow[]{this.installedFlow, this.shortcutFlow, this.appsFlow, this.buttonsFlow, this.widgetsFlow, this.searchQueryFlow}),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                emptyList
        );
    }

    /**
     * Each call builds its own mapping of queryState through ActionFilter(1), so every list gets a
     * separate pipeline. PickerFlows.filtered pairs the list with that mapped query, and flowOn
     * moves the upstream work to Dispatchers.Default.
     */
    public final Flow createFlow(MutableStateFlow listFlow) {
        Flow actionFilter = FlowKt.map(this.queryState, (value, continuation) -> new ActionFilter(1).invoke(value));
        return FlowKt.flowOn(
                PickerFlows.filtered(listFlow, actionFilter),
                Dispatchers.getDefault()
        );
    }

    /**
     * MutableStateFlow ignores a value equal to the current one, so setting the same query twice
     * emits nothing; every flow built on queryState or queryFlow recomputes on a real change.
     */
    public final void setSearchQuery(String query) {
        MutableStateFlow currentState = this.queryState;
        currentState.setValue(query);
    }

    /**
     * Builds one item per launcher activity and tags each with ordinal. includeNone prepends a
     * none entry, and id decides whether a second fixed entry is prepended.
     */
    public static final ArrayList loadApps(ActionPickerViewModel instance, int ordinal, boolean includeNone, int id) {
        PackageManager pm = instance.packageManager;
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        List resolvedList;
        try {
            resolvedList = pm.queryIntentActivities(intent, 0);
            // A null result throws here and lands in the catch, so the method still returns the
            // fixed entries on an empty list.
            resolvedList.getClass();
        } catch (Exception ex) {
            resolvedList = Collections.emptyList();
        }

        ArrayList<Object> items = new ArrayList();

        for (Object obj : (Iterable) resolvedList) {
            String pkg = ((ResolveInfo) obj).activityInfo.packageName;
            // Activities of the three packages listed here are never offered.
            List excluded = CollectionsKt.listOf(new String[]{"com.obvania.flashlight", "com.obvania.qrscanner", "com.obvania.slowjogging.metronome"});
            boolean isExcluded = excluded.contains(pkg);

            ButtonItem sortedItem;
            if (isExcluded) {
                sortedItem = null;
            } else {
                try {
                    // If loading the label or creating the item throws, that activity is dropped
                    // rather than failing the whole list.
                    CharSequence label = ((ResolveInfo) obj).activityInfo.loadLabel(pm);
                    String customName = label.toString();
                    String name = ((ResolveInfo) obj).activityInfo.name;
                    sortedItem = ButtonItem.createShortcutItem(ordinal, pkg, name, customName);
                } catch (Exception ex) {
                    sortedItem = null;
                }
            }

            if (sortedItem != null) {
                items.add(sortedItem);
            }
        }

        ArrayList sorted = new ArrayList(items);

        Collator collator = Collator.getInstance();
        // Strength 0 is Collator.PRIMARY, so case and accents are ignored: "apple", "Apple" and
        // "äpple" compare equal.
        collator.setStrength(0);

        // Sorts the copy in place with LabelComparator built on that collator.
        CollectionsKt.sortWith(sorted, new ComparatorAdapter(new LabelComparator(collator, 1), 3));

        // Insertion order matters: this entry goes in first and the none entry goes in front of
        // it. With both present the list reads [none, this entry, sorted apps...]. Below API 26,
        // or when id is 2041, only the none entry (if requested) is prepended.
        if (Build.VERSION.SDK_INT >= 26 && id != 2041) {
            ButtonItem allAppsItem = ButtonItem.createFolderOrAppItem(ordinal, -1, 84);
            sorted.add(0, allAppsItem);
        }

        if (includeNone) {
            ButtonItem noneItem = ButtonItem.createFolderOrAppItem(ordinal, -1, 0);
            sorted.add(0, noneItem);
        }

        return sorted;
    }

    /**
     * Checks run in a fixed order, and the first one that fails decides the reason. The shortcut
     * flag gives UNKNOWN and a non-exported activity gives NOT_EXPORTED. Only for an enabled app
     * do the component state, permission and explicit resolve follow; the result is launchable
     * with a null reason only when all of them pass. The enabled lookup uses
     * activityInfo.packageName, while the resolve intent uses pkg.
     */
    public final ExplorerLaunchability checkActivity(String pkg, ActivityInfo activityInfo, boolean isEnabled, boolean isShortcutActivity) {
        PackageManager pm = this.packageManager;

        // A shortcut-config activity reports UNKNOWN even when it is not exported, because this
        // check comes first.
        if (isShortcutActivity) {
            return new ExplorerLaunchability(false, "UNKNOWN");
        }

        if (!activityInfo.exported) {
            return new ExplorerLaunchability(false, "NOT_EXPORTED");
        }

        if (isEnabled) {
            Object componentResult;
            // A thrown lookup becomes a Result.Failure and is read as 0, so the manifest flag
            // decides.
            try {
                componentResult = pm.getComponentEnabledSetting(new ComponentName(activityInfo.packageName, activityInfo.name));
            } catch (Throwable t) {
                componentResult = ResultKt.createFailure(t);
            }

            Integer state = 0;
            int raw = ((Number) (componentResult instanceof Result.Failure ? state : componentResult)).intValue();

            // 1 forces the component on, 2 to 4 turn it off, anything else follows the manifest
            boolean enabled;
            if (raw == 1) {
                enabled = true;
            } else if (raw == 2 || raw == 3 || raw == 4) {
                enabled = false;
            } else {
                enabled = activityInfo.enabled;
            }

            if (enabled) {
                String permission = activityInfo.permission;
                // A null or empty permission skips this check; checkPermission returns 0
                // (PERMISSION_GRANTED) only when this app's package holds the permission.
                if (permission != null && permission.length() != 0) {
                    Context ctx = this.context;
                    String callingPkg = ctx.getPackageName();
                    int permResult = pm.checkPermission(permission, callingPkg);
                    if (permResult != 0) {
                        return new ExplorerLaunchability(false, "PERMISSION_REQUIRED");
                    }
                }

                // Explicit intent to the exact component; resolveActivity returning null and
                // resolveActivity throwing both end as RESOLVE_FAILED.
                Intent explicit = new Intent();
                ComponentName component = new ComponentName(pkg, activityInfo.name);
                explicit.setComponent(component);

                Object resolveResult;
                try {
                    resolveResult = pm.resolveActivity(explicit, 0) != null;
                } catch (Throwable t) {
                    resolveResult = ResultKt.createFailure(t);
                }

                Boolean fallback = Boolean.FALSE;
                boolean resolved = (Boolean) (resolveResult instanceof Result.Failure ? fallback : resolveResult);

                if (!resolved) {
                    return new ExplorerLaunchability(false, "RESOLVE_FAILED");
                }

                return new ExplorerLaunchability(true, null);
            }
        }

        // Reached when the app is disabled, or when it is enabled but the component is off.
        // Example: isEnabled true and raw 2 give enabled false, so the reason is
        // COMPONENT_DISABLED.
        String reason = !isEnabled ? "APP_DISABLED" : "COMPONENT_DISABLED";
        return new ExplorerLaunchability(false, reason);
    }


    /**
     * Builds one item per shortcut-creating activity, tagged with key; appendNewShortcut prepends
     * a fixed entry after sorting.
     */
    public static final ArrayList loadShortcuts(ActionPickerViewModel instance, int key, boolean appendNewShortcut) {
        PackageManager packageManager = instance.packageManager;
        Intent intent = new Intent("android.intent.action.CREATE_SHORTCUT");

        List resolved;
        try {
            resolved = packageManager.queryIntentActivities(intent, 0);
            // A null result throws here and is caught, leaving an empty list.
            resolved.getClass();
        } catch (Exception e) {
            resolved = Collections.emptyList();
        }

        ArrayList shortcutInfos = new ArrayList();
        shortcutInfos.addAll((Collection) resolved);

        // On API 26+, LauncherApps with a null package lists the shortcut config activities of
        // every package for the current user. Any whose ComponentName the intent query did not
        // already return are added through getActivityInfo. A package that has gone away throws
        // NameNotFoundException and is skipped; any other failure is logged and keeps the
        // intent-query results.
        if (Build.VERSION.SDK_INT >= 26) {
            Context context = instance.context;

            Object launcherAppsService = context.getSystemService("launcherapps");

            LauncherApps launcherApps = (LauncherApps) launcherAppsService;
            try {
                List<LauncherActivityInfo> list = launcherApps.getShortcutConfigActivityList((String) null, android.os.Process.myUserHandle());
                ArrayList components = new ArrayList();
                for (ResolveInfo candidate : (ArrayList<ResolveInfo>) shortcutInfos) {
                    ActivityInfo candidateInfo = candidate.activityInfo;
                    ComponentName componentName = candidateInfo != null
                            ? new ComponentName(candidateInfo.packageName, candidateInfo.name)
                            : null;
                    if (componentName != null)
                        components.add(componentName);
                }
                // Built once before the loop and not updated inside it.
                Set componentSet = CollectionsKt.toMutableSet((Iterable) components);
                for (LauncherActivityInfo info : list) {
                    ComponentName componentName = info.getComponentName();
                    if (!componentSet.contains(componentName)) {
                        try {
                            ResolveInfo resolveInfo = new ResolveInfo();
                            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 0);
                            resolveInfo.activityInfo = activityInfo;
                            shortcutInfos.add(resolveInfo);
                        } catch (PackageManager.NameNotFoundException nnfe) {}
                    }
                }
            } catch (Exception e) {
                DialogFactory.log("Error fetching modern shortcuts: ", e.getMessage(), instance.tag);
            }
        }

        ArrayList<Object> resultItems = new ArrayList<>();

        for (ResolveInfo resolveInfo : (ArrayList<ResolveInfo>) shortcutInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Entries from the package named here are skipped, ignoring case.
            boolean skip = "com.obvania.buttonmaster.free".equalsIgnoreCase(packageName);

            ButtonItem buttonItem;
            if (skip) {
                buttonItem = null;
            } else {
                String label;
                try {
                    // A label failure still builds the item, named "Unknown".
                    Object labelChars = resolveInfo.loadLabel(packageManager);
                    String toString = ((CharSequence) labelChars).toString();
                    label = toString;
                } catch (Exception e) {
                    label = "Unknown";
                }
                try {
                    String actName = resolveInfo.activityInfo.name;
                    // Action type 3, position -1, visible, no custom name; the icon is loaded now
                    // and cached on the item. Any exception here drops only this entry.
                    ButtonItemBuilder builder = new ButtonItemBuilder(key);
                    builder.setPosition(-1);
                    builder.actionType = 3;
                    builder.packageName = packageName;
                    builder.actName = actName;
                    builder.name = label;
                    builder.customName = null;
                    builder.visible = true;
                    buttonItem = new ButtonItem(builder);
                    buttonItem.cachedIcon = resolveInfo.loadIcon(packageManager);
                } catch (Exception e) {
                    buttonItem = null;
                }
            }
            if (buttonItem != null) {
                resultItems.add(buttonItem);
            }
        }

        ArrayList sorted = new ArrayList(resultItems);
        Collator collator = Collator.getInstance();
        collator.setStrength(0);

        // Same primary-strength collator rule as loadApps, with LabelComparator mode 0.
        CollectionsKt.sortWith(sorted, new ComparatorAdapter(
                new LabelComparator(collator, 0),
                2
        ));

        // Added after sorting at index 0, so this entry always stays first.
        if (appendNewShortcut) {
            ButtonItem defaultItem = ButtonItem.createFolderOrAppItem(key, -1, 0);
            sorted.add(0, defaultItem);
        }

        return sorted;
    }

    /**
     * Returns the non-launcher activities of every app that has a launcher entry, grouped by app,
     * along with a launchability map keyed by item and a label map keyed by package. When
     * includeAll is false, activities judged unlikely to launch are left out.
     */
    public static final ActivityLoadResult loadActivities(ActionPickerViewModel instance, int key, boolean includeAll) {
        PackageManager packageManager = instance.packageManager;

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");

        Object resolveResult;
        try {
            List listQueryResult1 = packageManager.queryIntentActivities(intent, 0);
            listQueryResult1.getClass();
            resolveResult = listQueryResult1;
        } catch (Exception e) {
            resolveResult = Collections.emptyList();
        }

        Iterable mainActivities = (Iterable) resolveResult;
        ArrayList mainActivityKeys = new ArrayList();
        // Keys are "package/activity" strings; activities in this set are later removed from each
        // app's list.
        for (Object item : mainActivities) {
            ActivityInfo info = ((ResolveInfo) item).activityInfo;
            String activityKey = null;
            if (info != null)
                activityKey = DialogFactory.concat(info.packageName, "/", info.name);
            if (activityKey != null)
                mainActivityKeys.add(activityKey);
        }
        Set mainActivityKeySet = CollectionsKt.toMutableSet((Iterable) mainActivityKeys);

        Object queryResult2;
        try {
            List listQueryResult2 = packageManager.queryIntentActivities(
                    new Intent("android.intent.action.CREATE_SHORTCUT"),
                    0
            );
            listQueryResult2.getClass();

            Iterable shortcutActivities = (Iterable) listQueryResult2;
            ArrayList shortcutKeys = new ArrayList();
            Iterator iterator = shortcutActivities.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                ActivityInfo info = ((ResolveInfo) item).activityInfo;
                String activityKey = info != null ? info.packageName + "/" + info.name : null;
                if (activityKey != null)
                    shortcutKeys.add(activityKey);
            }
            queryResult2 = CollectionsKt.toMutableSet((Iterable) shortcutKeys);
        } catch (Throwable t) {
            // Any failure yields an empty set, so no activity is flagged as a shortcut and
            // checkActivity goes on to its other checks.
            queryResult2 = ResultKt.createFailure(t);
        }

        Set shortcutKeySet = (Set) (queryResult2 instanceof Result.Failure ? Collections.emptySet() : queryResult2);

        Collator collator = Collator.getInstance();
        collator.setStrength(0);

        ArrayList sortedItems = new ArrayList();
        LinkedHashMap<String, ExplorerLaunchability> choiceMap = new LinkedHashMap<>();
        LinkedHashMap<String, String> labels = new LinkedHashMap<>();

        // One entry per package, in launcher order
        HashSet packageSet = new HashSet();
        ArrayList uniquePackages = new ArrayList();

        Iterator iterator2 = mainActivities.iterator();
        while (iterator2.hasNext()) {
            Object item = iterator2.next();
            ResolveInfo resolveInfo = (ResolveInfo) item;
            ActivityInfo info = resolveInfo.activityInfo;
            boolean isNew = packageSet.add(info.packageName);
            if (isNew)
                uniquePackages.add(item);
        }

        // PackageFilter mode 0 orders the packages here and mode 1 orders each package's
        // activities below; both use the same collator.
        PackageFilter packageComparator = new PackageFilter(instance, collator, 0);
        List sortedByPackage = CollectionsKt.sortedWith((Iterable) uniquePackages, new ComparatorAdapter(packageComparator, 0));

        for (Object item : sortedByPackage) {
            ResolveInfo resolveInfo = (ResolveInfo) item;
            String packageName = resolveInfo.activityInfo.packageName;
            List exclusions = CollectionsKt.listOf(new String[]{
                    "com.obvania.flashlight",
                    "com.obvania.qrscanner",
                    "com.obvania.slowjogging.metronome"
            });
            // Excluded packages are skipped before any label is stored.
            if (exclusions.contains(packageName))
                continue;

            String appLabel;
            try {
                Object label = resolveInfo.activityInfo.loadLabel(packageManager);
                String toString = ((CharSequence) label).toString();
                appLabel = toString;
            } catch (Exception e) {
                appLabel = packageName;
            }
            // Stored before the activity query, so a package whose query fails still has a label;
            // the fallback label is the package name.
            labels.put(packageName, appLabel);

            ActivityInfo[] activities;
            try {
                // Flag 1 is PackageManager.GET_ACTIVITIES, which is needed for activities to be
                // filled. A failure is logged and the package skipped, and a null array is skipped
                // too.
                activities = packageManager.getPackageInfo(packageName, 1).activities;
            } catch (Exception e) {
                Logger3.writeLog(instance.tag, "Error querying activities for " + packageName + ": " + e.getMessage());
                continue;
            }

            if (activities == null)
                continue;

            boolean appEnabled;
            Object enabledResult;
            try {
                enabledResult = packageManager.getApplicationInfo(packageName, 0).enabled;
            } catch (Throwable tInner) {
                enabledResult = ResultKt.createFailure(tInner);
            }
            try {
                // If the application info can't be read, the app is treated as enabled.
                appEnabled = (Boolean) (enabledResult instanceof Result.Failure ? Boolean.TRUE : enabledResult);
            } catch (Exception e) {
                Logger3.writeLog(instance.tag, "Error querying activities for " + packageName + ": " + e.getMessage());
                continue;
            }

            ArrayList filteredActivities = new ArrayList();
            try {
                for (ActivityInfo activityInfo : activities) {
                    String activityKey = activityInfo.packageName + "/" + activityInfo.name;
                    // Only activities outside the launcher key set are kept.
                    if (!mainActivityKeySet.contains(activityKey))
                        filteredActivities.add(activityInfo);
                }
            } catch (Exception e) {
                Logger3.writeLog(instance.tag, "Error querying activities for " + packageName + ": " + e.getMessage());
                continue;
            }

            try {
                PackageFilter activityComparator = new PackageFilter(instance, collator, 1);
                Iterator activityIter = CollectionsKt.sortedWith((Iterable) filteredActivities, new ComparatorAdapter(activityComparator, 1)).iterator();

                while (activityIter.hasNext()) {
                    ActivityInfo activityInfo = (ActivityInfo) activityIter.next();
                    String activityLabel;
                    try {
                        Object label = activityInfo.loadLabel(packageManager);
                        String toString = ((CharSequence) label).toString();
                        activityLabel = toString;
                        // A label equal to the app label, or one that fails to load, is replaced
                        // by the class name after the last '.': "a.b.SettingsActivity" gives
                        // "SettingsActivity", and a name without '.' is used whole.
                        if (Intrinsics.areEqual(activityLabel, appLabel)) {
                            String after = StringsKt.substringAfterLast(activityInfo.name, '.', activityInfo.name);
                            activityLabel = after;
                        }
                    } catch (Exception e) {
                        String after = StringsKt.substringAfterLast(activityInfo.name, '.', activityInfo.name);
                        activityLabel = after;
                    }

                    ExplorerLaunchability launchability;
                    ButtonItem buttonItem;
                    String itemPackage;
                    String itemName;
                    try {
                        String fullKey1 = activityInfo.packageName + "/" + activityInfo.name;
                        // Shortcut-config activities get reason UNKNOWN from checkActivity.
                        boolean isShortcutAvailable = shortcutKeySet.contains(fullKey1);

                        launchability = instance.checkActivity(
                                packageName,
                                activityInfo,
                                appEnabled,
                                isShortcutAvailable
                        );

                        // With includeAll, every activity is kept and the map carries its reason.
                        if (!includeAll && !launchability.likelyLaunchable)
                            continue;

                        String actName = activityInfo.name;
                        // The first custom name is the activity name with the package text removed
                        // ("a.b.Main" in package "a.b" gives ".Main"); setCustomName then sets it
                        // to activityLabel.
                        buttonItem = ButtonItem.createShortcutItem(key, packageName, actName, StringsKt.replace(actName, packageName, "", false));
                        buttonItem.setCustomName(activityLabel);
                        itemPackage = buttonItem.getPackageName();
                        itemName = buttonItem.getName();
                    } catch (Exception e) {
                        continue;
                    }

                    try {
                        String buttonKey = itemPackage + "/" + itemName;
                        // Keyed by the item's package and name joined with "/". A repeated key
                        // keeps its first insertion position in the LinkedHashMap but takes the
                        // newer value.
                        choiceMap.put(buttonKey, launchability);
                        sortedItems.add(buttonItem);
                    } catch (Exception e) {}
                }
            } catch (Exception e) {
                Logger3.writeLog(instance.tag, "Error querying activities for " + packageName + ": " + e.getMessage());
                continue;
            }
        }

        // Items are in package order, then activity order.
        return new ActivityLoadResult(sortedItems, choiceMap, labels, includeAll);
    }
}
