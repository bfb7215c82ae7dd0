/*
 * Keeps the app list and the search text in two state flows and combines them into appsFlow, which
 * reruns the search lambda whenever either changes. appsFlow is shared in viewModelScope, starts
 * from an empty list and stops 5 seconds after its last subscriber leaves. loadLauncherApps and
 * loadShareTargets build OptionItem lists from PackageManager queries for the view model passed in
 * and only return them. setApps is what stores a list in apps and appsCache. Both loaders swallow
 * per-item failures, so a bad entry is dropped rather than failing the whole list.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import java.text.Collator
import java.util.LinkedHashMap
import java.util.Locale
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AppPickerViewModel(application: Application) : AndroidViewModel(application) {
    private val logTag = "AppPickerViewModel"
    private val packageManager = application.packageManager
    val appsState = MutableStateFlow(emptyList<OptionItem>())
    val queryState = MutableStateFlow("")
    @JvmField var apps: List<OptionItem> = emptyList()
    @JvmField val appsCache = LinkedHashMap<String, List<OptionItem>>()
    private val loadingState = MutableStateFlow(false)
    /**
     * Same object as loadingState, exposed with its mutable type, so callers can set the loading
     * flag directly.
     */
    val loadingFlow: MutableStateFlow<Boolean> = loadingState

    val appsFlow: StateFlow<List<OptionItem>>

    init {
        val queryFilter = ActionFilter(3)
        // Each query passes through queryFilter before combining, and the result is cast to
        // String, so a result of any other type throws here.
        val query: Flow<String> = queryState.map { queryFilter.invoke(it) as String }
        val search = SearchSuspendLambda(this, null, 0)
        // search is a suspend lambda written in Java: it is called with this block's continuation.
        appsFlow = combine(appsState, query) { items, text ->
            suspendCoroutineUninterceptedOrReturn<List<OptionItem>> { cont -> search.invoke(items, text, cont) }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
            emptyList()
        )
    }

    /** Filters the apps list by the search text. */
    fun setQuery(query: String) {
        // StateFlow ignores a value equal to the current one, so setting the same query twice does
        // not start a new search.
        queryState.value = query
    }

    /**
     * Builds the launcher list for app in this order: every launcher activity, then a virtual
     * keyboard entry on Android N and later, then the default home and dialer activities if no
     * launcher entry already carries their label.
     */
    fun loadLauncherApps(app: AppPickerViewModel): List<OptionItem> {
        val context = app.getApplication<Application>()
        val pm = app.packageManager

        var homePackageName = ""
        var homeLabel = ""
        val homeResolve = pm.resolveActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        if (homeResolve != null) {
            homePackageName = homeResolve.activityInfo.packageName
            homeLabel = try { homeResolve.loadLabel(pm).toString() } catch (_: Exception) { "" }
        }

        var dialPackageName = ""
        var dialLabel = ""
        // setAction replaces ACTION_MAIN, so this resolves the default ACTION_DIAL handler.
        val dialResolve = pm.resolveActivity(
            Intent(Intent.ACTION_MAIN).setAction(Intent.ACTION_DIAL),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        if (dialResolve != null) {
            dialPackageName = dialResolve.activityInfo.packageName
            dialLabel = try { dialResolve.loadLabel(pm).toString() } catch (_: Exception) { "" }
        }

        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcherApps = try {
            pm.queryIntentActivities(launcherIntent, 0)
        } catch (e: Exception) {
            LogWrapper.error(app.logTag, "queryIntentActivities error: " + e.message)
            emptyList()
        }

        val results = mutableListOf<OptionItem>()
        var hasHome = false
        var hasDial = false

        // An entry whose package or label cannot be read is skipped by the empty catch.
        launcherApps.forEach { resolveInfo ->
            try {
                val pName = resolveInfo.activityInfo.packageName
                val label = resolveInfo.loadLabel(pm).toString()

                // Presence is judged by label, not package, so another app's launcher entry with
                // the same label also suppresses the extra home or dialer entry added below.
                if (label == homeLabel) hasHome = true
                if (label == dialLabel) hasDial = true

                results.add(OptionItem(
                    code = 112,
                    label = label,
                    id = pName,
                    groupID = null,
                    lowerCaseLabel = label.lowercase(Locale.getDefault())
                ))
            } catch (e: Exception) {}
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val kbLabel = context.getString(StringResourceIds.lec_virtual_keyboard)
            results.add(OptionItem(
                code = 112,
                label = kbLabel,
                id = "pkg_name_virtual_keyboard",
                groupID = null,
                lowerCaseLabel = kbLabel.lowercase(Locale.getDefault()),
            ).apply {
                // If the drawable cannot be loaded, the icon is left unassigned.
                try { icon = context.getDrawable(DrawableIds2.ic_keyboard_24) } catch (_: Exception) {}
            })
        }

        if (!hasHome && homeResolve != null) {
            val label = homeResolve.loadLabel(pm).toString()
            results.add(OptionItem(112, label, homePackageName, null, label.lowercase(Locale.getDefault())).apply {
                icon = homeResolve.loadIcon(pm)
            })
        }

        if (!hasDial && dialResolve != null) {
            val label = dialResolve.loadLabel(pm).toString()
            results.add(OptionItem(112, label, dialPackageName, null, label.lowercase(Locale.getDefault())).apply {
                icon = dialResolve.loadIcon(pm)
            })
        }

        // PRIMARY strength makes label comparison ignore case and accent differences.
        val collator = Collator.getInstance().apply { strength = Collator.PRIMARY }

        val sorted = try {
            // Home and dialer entries sink to the end, with dialer before home. For example,
            // comparing a home entry with any other returns 1. Dialer against home hits the home
            // check first and returns -1. Two entries of the same special package fall back to
            // label order.
            results.sortedWith(Comparator { a, b ->
                val aID = a.id
                val bID = b.id
                when {
                    aID == homePackageName -> if (bID == homePackageName) collator.compare(a.label, b.label) else 1
                    bID == homePackageName -> -1
                    aID == dialPackageName -> if (bID == dialPackageName) collator.compare(a.label, b.label) else 1
                    bID == dialPackageName -> -1
                    else -> collator.compare(a.label, b.label)
                }
            })
        } catch (e: Exception) {
            // If the comparator throws, the list is returned unsorted, in insertion order.
            LogWrapper.error(app.logTag, "Sorting error: " + e.message)
            results
        }

        return sorted

    }

    /**
     * Replaces apps and resets appsCache to a single entry holding the full list.
     */
    fun setApps(apps: List<OptionItem>) {
        this.apps = apps
        appsCache.clear()
        appsCache[""] = apps
    }

    /**
     * Lists the activities that can receive filePath through the intent from
     * AppHelper.createShareIntent, sorted by app label and then by activity label. A null path or
     * a null intent yields an empty list.
     */
    fun loadShareTargets(
        app: AppPickerViewModel,
        showOnlyVideos: Boolean,
        filePath: String?
    ): List<OptionItem> {
        val pm = app.packageManager
        val context = app.getApplication<Application>()

        if (filePath == null) {
            LogWrapper.warn(app.logTag, "queryShareAppList: filePath is null")
            return emptyList()
        }

        return when (val captionItem = AppHelper.createShareIntent(context, filePath, showOnlyVideos)) {
            null -> emptyList()
            else -> {
                // MATCH_ALL also includes activities not marked as default, and a failed query
                // yields no targets.
                val resolveInfoList = try { pm.queryIntentActivities(captionItem, PackageManager.MATCH_ALL) } catch (_: Exception) { emptyList() }
                val options = mutableListOf<OptionItem>()

                resolveInfoList.forEach { resolveInfo ->
                    try {
                        val pName = resolveInfo.activityInfo.packageName
                        val aLabel = resolveInfo.activityInfo.applicationInfo.loadLabel(pm).toString()
                        val fLabel = resolveInfo.loadLabel(pm).toString()

                        // id holds the package and groupID the activity class name, so two
                        // activities of one app stay distinct. lowerCaseLabel joins the app and
                        // activity labels with a space, as in "mail compose".
                        val item = OptionItem(
                            code = 112,
                            label = aLabel,
                            id = pName,
                            groupID = resolveInfo.activityInfo.name,
                            lowerCaseLabel = "$aLabel $fLabel".lowercase(Locale.getDefault())
                        ).apply {
                            subLabel = fLabel
                        }
                        options.add(item)
                    } catch (e: Exception) {}
                }

                val collator = Collator.getInstance().apply { strength = Collator.PRIMARY }
                // Ties on app label are broken by activity label, so targets of one app sit
                // together in a fixed order.
                options.sortedWith(Comparator { a, b ->
                    val labelCompare = collator.compare(a.label, b.label)
                    if (labelCompare != 0) labelCompare else collator.compare(a.subLabel, b.subLabel)
                })
            }
        }
    }
}
