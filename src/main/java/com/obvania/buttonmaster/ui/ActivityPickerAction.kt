/*
 * Lets the user choose one or more button actions from tabbed category pages and hands the chosen
 * ButtonItem back, either as an activity result or as a local broadcast when a service started it.
 * onCreate reads the launch extras, chooses single or multi-select from emptyItems, and starts a
 * load in the shared ActionPickerViewModel. Each CategoryFragment then observes its category's
 * flow from that view model. Taps go through handleButtonItemClick, which may show premium dialogs
 * or open a sub-picker before onItemPicked records the item. In multi-select mode items collect in
 * selectedItems and refreshState mirrors them into the view model; in single mode returnItemResult
 * finishes at once.
 */
package com.obvania.buttonmaster.ui

import android.app.Activity
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvania.buttonmaster.item.ButtonItem

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import unnamed.AccessibilityHelper
import unnamed.ActionFactory
import unnamed.ActActionPickerBinding
import unnamed.ActionHandler3
import unnamed.ActionPickerViewModel
import unnamed.ActivityPickerCoroutine2
import unnamed.AdController
import unnamed.AlertDialogBuilder
import unnamed.AppBroadcastReceiver
import unnamed.AnimRes
import unnamed.AppHelper
import unnamed.AttrIds
import unnamed.BadgeRecord
import unnamed.BroadcastQueue
import unnamed.ButtonItemAdapter
import unnamed.CategoryPageCallback
import unnamed.CoroutineLauncher
import unnamed.DialogFactory
import unnamed.FilterButtonsSuspendLambda
import unnamed.ActionDispatcher
import unnamed.ChooserItem
import unnamed.IdRes
import unnamed.InsetsListener
import unnamed.ItemSelectionFragment
import unnamed.LayoutRes
import unnamed.LifecycleScopes
import unnamed.MenuRes
import unnamed.PermissionHelper
import unnamed.PickerCallback
import unnamed.PickerClickListener
import unnamed.PickerRunnable
import unnamed.PremiumStateCoroutine
import unnamed.QueryTextListener
import unnamed.ResultContract
import unnamed.SearchFocusListener
import unnamed.StaticCallbacks
import unnamed.StringResourceIds
import unnamed.SyncAccountListener
import unnamed.ThemeColors
import unnamed.WebOpenDialog

/**
 * Host screen for the picker; its fields hold the launch extras read in onCreate plus the running
 * selection that the nested fragments and the static click handler read and change.
 */
class ActivityPickerAction : BaseActivity() {
    /**
     * Read from the "fromService" extra; when true, returnItemResult sends a local broadcast
     * instead of calling setResult, because a service caller cannot receive an activity result.
     */
    @JvmField var fromService = false
    /**
     * Read from "defaultButtonItem"; only the web action (customId 31) uses it, to prefill the
     * dialog's item.
     */
    @JvmField var defaultButtonItem: ButtonItem? = null
    /**
     * True only when emptyItems is above 1, for example emptyItems 3; with the default of 1, or -1
     * when there are no extras, every pick returns at once.
     */
    @JvmField var isMultiSelect: Boolean = false
    @JvmField var isFolder = false
    /**
     * Kept equal to selectedItems.size after each accepted pick; it feeds the add button label and
     * countFlow.
     */
    @JvmField var selectedCount: Int = 0
    lateinit var rootBinding: ActActionPickerBinding
    @JvmField var pagerAdapter: ActionCategoryPagerAdapter? = null
    /**
     * The tab mediator is kept so onDestroy can detach it from the pager.
     */
    @JvmField var pendingJob: TabLayoutMediator? = null
    lateinit var tabLayout: TabLayout
    lateinit var bottomNavBtnGroup: LinearLayout
    lateinit var addButton: Button
    @JvmField var searchView: SearchView? = null
    @JvmField var showAdvancedItem: MenuItem? = null
    /**
     * While true, a back request through finishWithFade collapses the search view instead of
     * leaving the screen.
     */
    @JvmField var searchCollapsePending = false
    /**
     * The entry last tapped in multi-select mode; onItemPicked inserts a configured copy right
     * after the list row with the same customId.
     */
    @JvmField var pendingItem: ButtonItem? = null
    /**
     * Created on the first missing contacts permission and reused for later requests.
     */
    var permissionHelper: PermissionHelper? = null
    /**
     * Guards unregisterShortcutReceiver so the receiver is unregistered only after a matching
     * register call.
     */
    var shortcutReceiverRegistered = false
    /**
     * Category keys in pager order; onCreateOptionsMenu looks up the current page here, and
     * getOrNull yields null for an index outside the list.
     */
    @JvmField var categories: List<String> = emptyList()
    @JvmField val selectedItems = ArrayList<ButtonItem>()
    /**
     * Caller kind: 2041 switches the title to app selection, 2018 enables the premium check by
     * customId, 2008 lifts the app explorer premium gate, and startPicker always sends 2010.
     */
    @JvmField var launchFromType: Int = -1
    @JvmField var page: Int = -1
    @JvmField var position: Int = -1
    @JvmField var rootMenuId: Long = -1L
    /**
     * Capacity shown as the denominator on the add button; onCreate falls back to 1 when the extra
     * is missing.
     */
    @JvmField var emptyItems: Int = -1
    /**
     * Passed to the load lambda and to the nested app picker opened for customId 84.
     */
    @JvmField var buttonDisplayPlace: Int = 1
    val viewModel: ActionPickerViewModel by viewModels()
    /**
     * Package and class of the shortcut chooser being launched, recorded before the
     * CREATE_SHORTCUT intent is started.
     */
    @JvmField var shortcutPackage: String = ""
    @JvmField var shortcutClassName: String = ""

    /**
     * Registered on BroadcastQueue only while a shortcut creation is in progress.
     */
    val shortcutReceiver = AppBroadcastReceiver(this, 6)
    /**
     * AndroidX requires result launchers to be registered before the activity starts, so each one
     * is created as a field initializer; each gets its own PickerCallback index.
     */
    val createShortcutLauncher = registerForActivityResult(ResultContract(2), PickerCallback(this, 9))
    val appSelectLauncher = registerForActivityResult(ResultContract(2), PickerCallback(this, 10))
    val freeformSettingsLauncher = registerForActivityResult(ResultContract(2), PickerCallback(this, 11))
    val customTextLauncher = registerForActivityResult(ResultContract(2), PickerCallback(this, 12))
    val contactPickLauncher = registerForActivityResult(ResultContract(2), PickerCallback(this, 0))
    val documentPickLauncher = registerForActivityResult(ResultContract(2), PickerCallback(this, 1))

    val isSearchEnabled = true

    /**
     * Always returns the constant isSearchEnabled, which is true.
     */
    override fun isEdgePanelSettings(): Boolean = isSearchEnabled

    /**
     * After the base cancels the banner job, a PickerRunnable is posted to run one second (1000
     * ms) later.
     */
    override fun cancelBannerJob() {
        super.cancelBannerJob()
        postDelayed2(1000L, PickerRunnable(this, 2))
    }

    /**
     * Redraws every attached CategoryFragment list so rows gated on premium show the new state;
     * fragments whose view is destroyed have a null adapter and are skipped.
     */
    override fun applyPremiumState(z: Boolean) {
        super.applyPremiumState(z)
        supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().forEach { fragment ->
            fragment.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Records a pick. Some customIds also update the view model's lists, so a configured item
     * appears next to its template row. Duplicates, as findDuplicateItem judges them, are not
     * added twice. In single-select mode the item is returned at once.
     */
    fun onItemPicked(pickedItem: ButtonItem) {
        if (pickedItem.customId == 86) BadgeRecord.incrementViewCount(this, "BADGE_ACTION_CLEAR_NOTIFICATIONS")
        if (isMultiSelect) {
            // For customId 84 the configured item is inserted into buttonsFlow; the value is cast
            // to a list of ButtonItem and copied so the flow gets a new list.
            if (pickedItem.customId == 84) {
                val pendingSelection = pendingItem
                @Suppress("UNCHECKED_CAST")
                val currentSelected = (viewModel.buttonsFlow.value as List<ButtonItem>).toMutableList()
                if (pendingSelection != null) {
                    // Insert right after the pending entry unless an identical item is already listed
                    var insertPosition = currentSelected.indexOfFirst { it.customId == pendingSelection.customId }
                    // Worked case: list [A(29), B(84)] with pending customId 84 gives index 1, so
                    // the new item goes to index 2. If the pending row is not found, the item goes
                    // to index 0 even when an identical item already exists.
                    if (insertPosition == -1 || !currentSelected.any { it.customId == pickedItem.customId && it.componentClassName == pickedItem.componentClassName }) {
                        if (insertPosition != -1) insertPosition++ else insertPosition = 0
                        currentSelected.add(insertPosition, pickedItem)
                    }
                } else currentSelected.add(0, pickedItem)
                // A new list instance is assigned so collectors of the flow see a changed value.
                viewModel.buttonsFlow.value = currentSelected
            } else if (listOf(78, 31, 87, 50, 51, 52, 53, 77, 79).contains(pickedItem.customId)) {
                val pendingSelection = pendingItem
                @Suppress("UNCHECKED_CAST")
                val currentSelected = (viewModel.installedFlow.value as List<ButtonItem>).toMutableList()
                if (pendingSelection != null) {
                    var insertPosition = currentSelected.indexOfFirst { it.customId == pendingSelection.customId }
                    if (insertPosition == -1 || !currentSelected.any { it.customId == pickedItem.customId && it.componentClassName == pickedItem.componentClassName }) {
                        if (insertPosition != -1) insertPosition++ else insertPosition = 0
                        currentSelected.add(insertPosition, pickedItem)
                    }
                } else currentSelected.add(0, pickedItem)
                viewModel.installedFlow.value = currentSelected
            }
            // Only items with no duplicate in selectedItems are counted; picking the same app
            // twice leaves selectedCount unchanged.
            if (findDuplicateItem(pickedItem) == null) {
                selectedItems.add(pickedItem)
                selectedCount = selectedItems.size
                refreshState()
                // A non-null resultFlow means a result panel is open; it is closed and the search
                // query cleared after a successful add.
                if (viewModel.resultFlow.value != null) {
                    viewModel.setSearchQuery("")
                    viewModel.resultFlow.value = null
                }
            }
        } else returnItemResult(pickedItem)
    }

    /**
     * Builds five labels such as "<title> 1" through "<title> 5"; the index is shifted by one for
     * display.
     */
    fun buildFloatingButtonNames(): Array<String> = Array<String>(5) {
        AppHelper.formatLocalized(this, "%1\$s %2\$d", getString(StringResourceIds.lec_title_floating_button), it + 1)
    }

    /**
     * Packs the item with the launch position extras; a service caller gets a broadcast with the
     * ADD_NEW_BUTTON_ITEM action, and any other caller gets RESULT_OK. The screen then closes with
     * a fade.
     */
    fun returnItemResult(pickedItem: ButtonItem) {
        val resultIntent = Intent().apply {
            putExtra("buttonItem", pickedItem)
            putExtra("launchFromType", launchFromType)
            putExtra("page", page)
            putExtra("position", position)
        }
        if (fromService) {
            resultIntent.action = "com.obvania.buttonmaster.free.MenuBuilder.action.ADD_NEW_BUTTON_ITEM"
            BroadcastQueue.getInstance(this).sendBroadcast(resultIntent)
        } else setResult(Activity.RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Returns the first selected item that counts as the same action as pickedItem, or null. Items
     * of different types never match.
     */
    fun findDuplicateItem(pickedItem: ButtonItem): ButtonItem? {
        for (tmpItem in selectedItems) {
            if (tmpItem.type == 1 && pickedItem.type == 1) {
                // Type 1 matches on package name and then actName, both ignoring case, with a null
                // actName read as "". A stored item with an empty package never matches.
                if (!TextUtils.isEmpty(tmpItem.packageName) && tmpItem.packageName.equals(pickedItem.packageName, true)) {
                    if ((tmpItem.actName ?: "").equals(pickedItem.actName ?: "", true)) return tmpItem
                }
            } else if (tmpItem.type == 4 && pickedItem.type == 4) return tmpItem
            else if (tmpItem.type == 2 && pickedItem.type == 2) {
                // Type 2 needs equal customIds. For 29, 31, 78 and 85 the id must also match, and
                // for 84 and 87 the package name must also match. Any other shared customId counts
                // as a duplicate straight away.
                if (tmpItem.customId == pickedItem.customId) when (tmpItem.customId) {
                    29, 31, 78 -> {
                        if (tmpItem.id == pickedItem.id) return tmpItem
                    }
                    84, 87 -> {
                        if (tmpItem.packageName == pickedItem.packageName) return tmpItem
                    }
                    85 -> {
                        if (tmpItem.id == pickedItem.id) return tmpItem
                    }
                    else -> return tmpItem
                }
            } else if (tmpItem.type == 3 && pickedItem.type == 3) {
                // Type 3 items match by id only.
                if (tmpItem.id == pickedItem.id) return tmpItem
            }
        }
        return null
    }

    /**
     * The title shows app selection only for the nested app picker (2041); every other caller sees
     * the action title.
     */
    fun updateTitle() {
        setTitle(
            if (launchFromType == 2041) StringResourceIds.lec_select_apps
            else StringResourceIds.lec_select_action
        )
    }

    /**
     * Safe to call repeatedly: it does nothing unless a registration is outstanding, and it clears
     * the flag afterwards.
     */
    fun unregisterShortcutReceiver() {
        if (shortcutReceiverRegistered) {
            BroadcastQueue.getInstance(AppHelper.appContext).unregisterReceiver(shortcutReceiver)
            shortcutReceiverRegistered = false
        }
    }

    /**
     * Label example: with 2 picked of 5, it reads "<add> (2/5)". The bottom buttons are hidden
     * while nothing is picked or while a result panel is open.
     */
    fun updateAddButton() {
        addButton.text = String.format(
            Locale.getDefault(),
            "%s (%d/%d)",
            getString(StringResourceIds.lec_action_add),
            selectedCount,
            emptyItems
        )
        val hasPendingSelection = viewModel.resultFlow.value != null
        this.bottomNavBtnGroup.visibility = if (this.selectedCount <= 0 || hasPendingSelection) View.GONE else View.VISIBLE
    }

    /**
     * Refreshes the title and add button first, then publishes the count and a copy of the
     * selection; the copy keeps later changes to selectedItems out of the published value.
     */
    fun refreshState() {
        updateTitle()
        updateAddButton()
        // Fragments collect countFlow to redraw their check marks.
        viewModel.countFlow.value = selectedCount
        viewModel.selectionFlow.value = selectedItems.toList()
    }

    override fun getBannerContainer(): ViewGroup = rootBinding.bannerGroup

    /**
     * Known keys map to localized names, with case ignored; unknown keys are shown as they are.
     * The count is appended only while a search query is non-empty and itemCount is 0 or more, for
     * example "System (4)".
     */
    fun addCategoryHeader(target: TabLayout.Tab, category: String, itemCount: Int) {
        var categoryName = category
        when (category.uppercase(Locale.ROOT)) {
            "SYSTEM" -> categoryName = getString(StringResourceIds.lec_action_category_system)
            "APP_EXPLORER" -> categoryName = getString(StringResourceIds.lec_action_category_app_explorer)
            "APPLICATIONS" -> categoryName = getString(StringResourceIds.lec_action_category_apps)
            "MEDIA" -> categoryName = getString(StringResourceIds.lec_action_category_media)
            "GENERAL" -> categoryName = getString(StringResourceIds.lec_action_category_special)
            "APP_SHORTCUTS" -> categoryName = getString(StringResourceIds.lec_action_category_app_shortcuts)
        }
        if (itemCount >= 0 && (viewModel.queryFlow.value as String).isNotEmpty()) target.setText("$categoryName ($itemCount)") else target.setText(categoryName)
    }

    /**
     * Returns an ad config whose items list is empty.
     */
    override fun getBannerAdConfig(): AdController {
        val ff = AdController()
        ff.items = ArrayList()
        return ff
    }

    override fun getPromoContainer(): ViewGroup = rootBinding.bannerGroup

    /**
     * Reads the extras, builds the views, starts the loads, and sets a cancelled result by
     * default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras the fields keep their declared defaults, so emptyItems stays -1 and the
        // screen is single-select.
        if (intent != null) intent.extras?.apply {
            fromService = getBoolean("fromService", false)
            launchFromType = getInt("launchFromType", -1)
            defaultButtonItem = getParcelable("defaultButtonItem")
            page = getInt("page", -1)
            position = getInt("position", -1)
            emptyItems = getInt("emptyItems", 1)
            isFolder = getBoolean("isFolder", false)
            rootMenuId = getLong("rootMenuId", -1L)
            buttonDisplayPlace = getInt("buttonDisplayPlace", 1)
        }
        // The mode is fixed here for the life of the activity.
        isMultiSelect = emptyItems > 1
        rootBinding = ActActionPickerBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)
        supportActionBar?.apply {
            show()
            setDisplayHomeAsUpEnabled(true)
        }
        updateTitle()
        bottomNavBtnGroup = rootBinding.navigationButtons
        addButton = rootBinding.actionAdd
        // The add button is wired only in multi-select mode; in single-select mode it is never
        // shown.
        if (isMultiSelect) addButton.setOnClickListener(PickerClickListener(this, 0))
        tabLayout = findViewById(IdRes.tab_layout)
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        rootBinding.appExplorerBanner.descriptionText.setText(StringResourceIds.lec_app_explorer_description)
        rootBinding.appExplorerBanner.actionButton.setVisibility(View.VISIBLE)
        rootBinding.appExplorerBanner.actionButton.setOnClickListener(PickerClickListener(this, 1))
        // Page changes are reported to CategoryPageCallback.
        rootBinding.pager.registerOnPageChangeCallback(CategoryPageCallback(this))
        CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), null, null, ActivityPickerCoroutine2(this, null, 4), 3)
        val model = viewModel
        // The item load runs on the IO dispatcher in viewModelScope, so it is tied to the view
        // model's lifetime rather than to this activity instance. It is given the launch type,
        // display place, folder flag and root menu id.
        CoroutineLauncher.launch(
            model.viewModelScope,
            Dispatchers.IO,
            null,
            FilterButtonsSuspendLambda(model, launchFromType, buttonDisplayPlace, isFolder, rootMenuId, null),
            2
        )
        // Window insets for the content group are handled by InsetsListener(14).
        ViewCompat.setOnApplyWindowInsetsListener(rootBinding.contentGroup, InsetsListener(14))
        // Leaving without a pick reports RESULT_CANCELED; returnItemResult replaces this with
        // RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuRes.menu_action_picker, menu)
        val searchItem = menu.findItem(IdRes.action_search)
        if (searchItem != null) {
            // The search icon is tinted with colorOnSurface, falling back to red. API 29+ uses
            // BlendModeColorFilter, and older versions use the PorterDuff overload.
            val color = ThemeColors.getColor(this, AttrIds.colorOnSurface, Color.RED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) searchItem.icon?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
            else searchItem.icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            val actionView = searchItem.actionView as SearchView
            searchView = actionView
            // Query, focus and close listeners on the search view all point back to this activity.
            actionView.setOnQueryTextListener(QueryTextListener(this, 2))
            searchView?.setOnQueryTextFocusChangeListener(SearchFocusListener(this, 1))
            searchView?.setOnCloseListener(PickerCallback(this, 7))
        }
        // The toggle's checked state mirrors isEmptyFlow, so a rebuilt menu keeps the current
        // setting.
        showAdvancedItem = menu.findItem(IdRes.action_show_advanced_activities)?.apply {
            isChecked = viewModel.isEmptyFlow.value as Boolean
            val index = rootBinding.pager.currentItem
            val selectedCategory = categories.getOrNull(index)
            // Only offered on the app explorer page while no item is expanded
            isVisible = selectedCategory == "APP_EXPLORER" && viewModel.resultFlow.value == null
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears the shortcut receiver, bumps the view counts of four badges, and drops the pager
     * adapter and tab mediator so they stop referencing the destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterShortcutReceiver()
        BadgeRecord.incrementViewCount(this, "BADGE_ACTION_ACTIVITY_LAUNCHER")
        BadgeRecord.incrementViewCount(this, "BADGE_ACTION_SHOW_CUSTOM_TEXT")
        BadgeRecord.incrementViewCount(this, "BADGE_ACTION_CLEAR_NOTIFICATIONS")
        BadgeRecord.incrementViewCount(this, "BADGE_ACTION_DIRECT_CALL")
        rootBinding.pager.adapter = null
        pendingJob?.detach()
        pendingJob = null
    }

    /**
     * The toggle flips its check mark and writes the new state to isEmptyFlow. Turning it on
     * starts a reload only when the model is neither loading nor refreshing. hasErrorFlow is set
     * true if it was false, and the old value is handed to the coroutine.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            IdRes.action_show_advanced_activities -> {
                val checked = item.isChecked
                item.isChecked = !checked
                val model = viewModel
                model.isEmptyFlow.value = !checked
                if (!checked) {
                    val loadingState = model.hasErrorFlow
                    if (!model.isLoading && !model.isRefreshing) {
                        model.isRefreshing = true
                        val wasLoading = loadingState.value as Boolean
                        if (!wasLoading) loadingState.value = true
                        CoroutineLauncher.launch(
                            model.viewModelScope,
                            Dispatchers.IO,
                            null,
                            PremiumStateCoroutine(model, wasLoading, null, 0),
                            2
                        )
                    }
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The up arrow first closes an open result panel; only when none is open does it act as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (viewModel.resultFlow.value != null) {
            viewModel.resultFlow.value = null
            return true
        }
        onBackPressed()
        return true
    }

    override fun getScreenName(): String = "ActionPicker"

    /**
     * Back is handled in layers: a pending search collapse comes first, then an open result panel,
     * and only then does the base class finish.
     */
    override fun finishWithFade() {
        if (this.searchCollapsePending) {
            val sv = this@ActivityPickerAction.searchView
            if (sv != null) sv.onActionViewCollapsed()
            // The flag is read again after collapsing; either way the method returns without
            // finishing.
            if (!this@ActivityPickerAction.searchCollapsePending) return
            this@ActivityPickerAction.searchCollapsePending = false
            return
        }
        if (viewModel.resultFlow.value != null) {
            viewModel.resultFlow.value = null
            return
        }
        super.finishWithFade()
    }

    /**
     * One pager page. It lists the items of a single category from the activity's shared view
     * model and redraws whenever the selection count changes.
     */
    class CategoryFragment : Fragment() {
        @JvmField var recyclerView: RecyclerView? = null
        @JvmField var adapter: ButtonItemAdapter? = null
        val viewModel: ActionPickerViewModel by activityViewModels()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // A host of any other type gets no view, because the adapter needs the picker
            // activity.
            val activity = activity as? ActivityPickerAction ?: return null
            // A missing argument falls back to "GENERAL".
            val actionCategory = arguments?.getString("actionCategory", "GENERAL") ?: "GENERAL"
            val isMultipleSelectEnabled = arguments?.getBoolean("isMultipleSelectEnabled", false) ?: false
            val isPureDark = arguments?.getBoolean("isPureDark", false) ?: false
            val v = inflater.inflate(LayoutRes.frg_action_category_list, container, false)
            recyclerView = v.findViewById(IdRes.recycler_view)
            adapter = ButtonItemAdapter(activity, actionCategory, isMultipleSelectEnabled, isPureDark)
            recyclerView?.also { rv ->
                rv.setHasFixedSize(true)
                rv.isNestedScrollingEnabled = false
                rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, AnimRes.layout_animation_fall_down)
                rv.layoutManager = LinearLayoutManager(activity)
                rv.adapter = adapter
            }

            // Each category key selects one view model flow; an unknown key yields null, which
            // collectActionState receives as it is.
            val flow = when (actionCategory) {
                "SYSTEM" -> viewModel.shortcutsFlow
                "APP_EXPLORER" -> viewModel.combinedFlow
                "APPLICATIONS" -> viewModel.buttonListFlow
                "MEDIA" -> viewModel.appsListFlow
                "GENERAL" -> viewModel.activitiesFlow
                "APP_SHORTCUTS" -> viewModel.widgetListFlow
                else -> null
            }
            // Collection runs in a coroutine from this fragment's lifecycle scope.
            LifecycleScopes.getLifecycleScope(this).launch { collectActionState(actionCategory, flow) }
            // Every change of the selection count redraws the rows' check marks.
            LifecycleScopes.getLifecycleScope(this).launch { viewModel.countFlow.collect(AdapterRefreshCollector(this@CategoryFragment)) }
            return v
        }

        /**
         * Drops the adapter and RecyclerView references once the view is gone; applyPremiumState
         * then skips this fragment.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            recyclerView?.adapter = null
            adapter = null
            recyclerView = null
        }
    }

    /**
     * Static helpers used by adapters and callbacks that hold a picker reference.
     */
    companion object {
        @JvmField
        val TAG: String? = ActivityPickerAction::class.simpleName

        @JvmStatic
        fun drawableToBitmap(activity: ActivityPickerAction, drawable: Drawable): Bitmap {
            var intrinsicWidth = drawable.intrinsicWidth
            if (intrinsicWidth < 1) intrinsicWidth = 1
            var intrinsicHeight = drawable.intrinsicHeight
            if (intrinsicHeight < 1) intrinsicHeight = 1
            val isAdaptiveIcon = Build.VERSION.SDK_INT >= 26 && drawable is AdaptiveIconDrawable
            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (isAdaptiveIcon) {
                canvas.scale(1.15f, 1.15f, intrinsicWidth / 2.0f, intrinsicHeight / 2.0f)
            }
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(canvas)
            return bitmap
        }

        @JvmStatic
        fun isPremiumItemType(itemType: Int): Boolean = listOf(73, 43, 46, 47, 34, 40).contains(itemType)

        @JvmStatic
        fun startPicker(
            context: Context,
            buttonDisplayPlace: Int,
            page: Int,
            position: Int,
            emptyItems: Int,
            isFolder: Boolean,
            rootMenuId: Long
        ) {
            val intent = Intent(context, ActivityPickerAction::class.java)
            val fromService = context is Service
            intent.putExtra("fromService", fromService)
            intent.putExtra("launchFromType", 2010)
            intent.putExtra("requestCode", 4000)
            intent.putExtra("page", page)
            intent.putExtra("position", position)
            intent.putExtra("emptyItems", emptyItems)
            intent.putExtra("buttonDisplayPlace", buttonDisplayPlace)
            intent.putExtra("isFolder", isFolder)
            intent.putExtra("rootMenuId", rootMenuId)
            if (fromService) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (context as Service).startActivity(intent)
                return
            }
            if (context is Activity) {
                context.startActivityForResult(intent, 4000)
                context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }

        @JvmStatic
        fun handleButtonItemClick(activity: ActivityPickerAction, pickedItem: ButtonItem, category: String) {
            if (activity.launchFromType == 2018 && !activity.isPremium && isPremiumItemType(pickedItem.customId)) {
                val dialog = DialogFactory.create(true)
                dialog.setTitleRes(StringResourceIds.lec_premium_privileges)
                dialog.setMessageText(activity.getString(StringResourceIds.lec_msg_air_gesture_screen_off_premium))
                dialog.setPositiveAction(StringResourceIds.lec_premium_snackbar_action, PickerCallback(activity, 5), true)
                dialog.setNegativeAction(android.R.string.cancel, null)
                dialog.show(activity.supportFragmentManager, "air_gesture_premium_dlg")
                return
            }
            // App explorer rows need premium unless the caller is 2008.
            if (category == "APP_EXPLORER" && activity.launchFromType != 2008 && !activity.isPremium) {
                val dialog = DialogFactory.create(true)
                dialog.setTitleRes(StringResourceIds.lec_premium_privileges)
                dialog.setMessageText(activity.getString(StringResourceIds.lec_msg_premium_feature_generic))
                dialog.setPositiveAction(StringResourceIds.lec_premium_snackbar_action, ActionHandler3(12, activity, dialog), true)
                dialog.setNegativeAction(android.R.string.cancel, null)
                dialog.show(activity.supportFragmentManager, "activity_launcher_premium_dlg")
                return
            }
            // In multi-select mode the tapped entry is remembered so later results can be inserted
            // after it.
            if (activity.isMultiSelect) activity.pendingItem = pickedItem
            // The receiver is registered before the CREATE_SHORTCUT intent is launched, so the
            // broadcast is not missed. If the launch throws, the receiver is removed and a toast
            // is shown; in single-select mode the screen also closes as cancelled.
            if (pickedItem.isAppShortcutChooser) {
                val nodeInfo = activity.isMultiSelect
                try {
                    activity.shortcutPackage = pickedItem.packageName
                    activity.shortcutClassName = pickedItem.componentClassName
                    if (nodeInfo) activity.pendingItem = pickedItem
                    val intent = Intent("android.intent.action.CREATE_SHORTCUT")
                    intent.component = ComponentName(pickedItem.packageName, pickedItem.componentClassName)
                    BroadcastQueue.getInstance(AppHelper.appContext).registerReceiver(
                        activity.shortcutReceiver,
                        IntentFilter("com.obvania.buttonmaster.free.action.CREATE_APP_SHORTCUT")
                    )
                    activity.shortcutReceiverRegistered = true
                    activity.createShortcutLauncher.launch(intent)
                } catch (e: Exception) {
                    activity.unregisterShortcutReceiver()
                    AppHelper.showShortToast(
                        activity,
                        activity.getString(StringResourceIds.lec_msg_warning_not_support_security)
                    )
                    if (!nodeInfo) {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                        activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    }
                }
                return
            }
            when (pickedItem.customId) {
                // In multi-select mode, a contacts entry that already has a package or class is a
                // configured item and is added directly. Otherwise the account flow starts.
                29 -> {
                    val nodeInfo = activity.isMultiSelect
                    if (nodeInfo && (!TextUtils.isEmpty(pickedItem.packageName) || !TextUtils.isEmpty(pickedItem.componentClassName))) {
                        activity.onItemPicked(pickedItem)
                        return
                    }
                    if (nodeInfo) activity.pendingItem = pickedItem
                    // The READ_CONTACTS check is made only on API 26 and up. When the permission
                    // is missing, the request is made and the method returns with pendingItem set,
                    // whatever the mode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val permissions = arrayOf("android.permission.READ_CONTACTS")
                        if (PermissionHelper.isMissing(permissions)) {
                            val helper = activity.permissionHelper ?: PermissionHelper(activity)
                            activity.permissionHelper = helper
                            helper.request(false, permissions)
                            if (nodeInfo) activity.refreshState()
                            activity.pendingItem = pickedItem
                            return
                        }
                    }
                    // Any earlier dialog with the same tag is removed before a new non-cancelable
                    // account selection dialog is shown.
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null && !TextUtils.isEmpty("SYNC_ACCOUNT")) {
                        val transaction = fragmentManager.beginTransaction()
                        val fragment: Fragment? = fragmentManager.findFragmentByTag("SYNC_ACCOUNT")
                        if (fragment != null) transaction.remove(fragment)
                        transaction.commitAllowingStateLoss()
                    }
                    val itemSelectionFragment = ItemSelectionFragment()
                    itemSelectionFragment.setCancelable(false)
                    itemSelectionFragment.resultListener = SyncAccountListener(nodeInfo, activity, itemSelectionFragment, 1)
                    itemSelectionFragment.show(activity.supportFragmentManager, "SYNC_ACCOUNT")
                }
                31 -> {
                    // A web entry that is already configured is added directly in multi-select
                    // mode.
                    if (activity.isMultiSelect && (!TextUtils.isEmpty(pickedItem.packageName) || !TextUtils.isEmpty(pickedItem.componentClassName))) {
                        activity.onItemPicked(pickedItem)
                        return
                    }
                    // A clone is edited so the row's own item stays unchanged. It takes the
                    // default item's class name as its custom name and the URI-encoded package
                    // name.
                    val wbPick = pickedItem.clone()
                    val defaultItem = activity.defaultButtonItem
                    if (defaultItem != null) {
                        wbPick.setCustomName(defaultItem.componentClassName)
                        wbPick.setPackageName(Uri.encode(defaultItem.packageName))
                    }
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null && !TextUtils.isEmpty("OPEN_WEB")) {
                        val transaction = fragmentManager.beginTransaction()
                        val fragment: Fragment? = fragmentManager.findFragmentByTag("OPEN_WEB")
                        if (fragment != null) transaction.remove(fragment)
                        transaction.commitAllowingStateLoss()
                    }
                    // The web dialog gets -1 quick menu ids and the prepared item; any earlier
                    // "OPEN_WEB" dialog is removed first.
                    val webOpenDialog = WebOpenDialog()
                    val arg = Bundle()
                    arg.putLong("fromQuickMenuId", -1L)
                    arg.putInt("fromQuickMenuPageIndex", -1)
                    arg.putInt("fromQuickMenuItemIndex", -1)
                    arg.putParcelable("defButtonItem", wbPick)
                    webOpenDialog.arguments = arg
                    webOpenDialog.setCancelable(false)
                    webOpenDialog.changeListener = StaticCallbacks(16)
                    webOpenDialog.confirmListener = PickerCallback(activity, 8)
                    webOpenDialog.show(activity.supportFragmentManager, "OPEN_WEB")
                }
                49 -> {
                    val isMultiSelect2 = activity.isMultiSelect
                    @Suppress("UNCHECKED_CAST")
                    val hidingMethods = AccessibilityHelper.getHideOptions(activity, true) as List<ChooserItem>
                    val dialog = DialogFactory.create(true)
                    if (isMultiSelect2) {
                        dialog.cancelListener = PickerCallback(activity, 6)
                    }
                    val titles = hidingMethods.map { it.title }.toTypedArray() as Array<CharSequence>
                    val summaries = hidingMethods.map { it.subtitle }.toTypedArray() as Array<CharSequence>
                    val choiceListener = ActionDispatcher(hidingMethods, pickedItem, activity, isMultiSelect2)
                    dialog.items = titles
                    dialog.itemSummaries = summaries
                    dialog.itemClickListener = choiceListener
                    // Nothing is preselected, and choosing an entry closes the dialog.
                    dialog.checkedItem = -1
                    dialog.dismissOnSelect = true
                    dialog.setTitleRes(StringResourceIds.lec_hiding_button_method)
                    dialog.show(activity.supportFragmentManager, "hide fb btn chooser dlg")
                }
                76 -> {
                    // A cancel listener is set only in multi-select mode.
                    val isMultiSelect1 = activity.isMultiSelect
                    val floatingButtonNames = activity.buildFloatingButtonNames()
                    val chooserDialog = AlertDialogBuilder()
                    if (isMultiSelect1) {
                        chooserDialog.cancelListener = PickerCallback(activity, 4)
                    }
                    // The choice callback gets the item and the same five labels shown in the
                    // list.
                    chooserDialog.setSingleChoiceItems(
                        floatingButtonNames as Array<CharSequence>,
                        -1,
                        PickerCallback(activity, pickedItem, floatingButtonNames, 0)
                    )
                    chooserDialog.setTitleRes(StringResourceIds.lec_title_floating_button)
                    chooserDialog.show(activity.supportFragmentManager, "on/off fb btn chooser dlg")
                }
                78 -> {
                    val intentPick = activity.documentPickLauncher
                    if (activity.isMultiSelect) activity.pendingItem = pickedItem
                    // ACTION_OPEN_DOCUMENT is tried first for any type, including non-local files.
                    // If launching it throws, ACTION_GET_CONTENT is used instead.
                    val pickIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    pickIntent.setType("*/*")
                    pickIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, false)
                    try {
                        intentPick.launch(pickIntent)
                    } catch (e: Exception) {
                        val intentIntent2 = Intent(Intent.ACTION_GET_CONTENT)
                        intentIntent2.addCategory(Intent.CATEGORY_OPENABLE)
                        intentIntent2.setType("*/*")
                        intentPick.launch(intentIntent2)
                    }
                }
                87 -> {
                    BadgeRecord.incrementViewCount(activity, "BADGE_ACTION_DIRECT_CALL")
                    // A direct call entry opens the phone number picker unless it is a configured
                    // entry in multi-select mode. If no app can handle the pick, a toast is shown.
                    if (!activity.isMultiSelect || TextUtils.isEmpty(pickedItem.packageName)) {
                        if (activity.isMultiSelect) activity.pendingItem = pickedItem
                        try {
                            activity.contactPickLauncher.launch(
                                Intent(
                                    Intent.ACTION_PICK,
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            AppHelper.showShortToast(
                                activity,
                                activity.getString(StringResourceIds.lec_msg_not_support_function)
                            )
                        }
                    } else {
                        activity.onItemPicked(pickedItem)
                    }
                }
                84 -> {
                    val pickedPackageName = pickedItem.packageName
                    // A configured entry with a package opens its freeform settings. An empty one
                    // opens a nested picker in app selection mode (2041), so the user can choose
                    // the app.
                    if (!(pickedPackageName == null || pickedPackageName.length == 0)) {
                        val intentF = Intent(activity, ActivityFreeformSettings::class.java)
                        intentF.putExtra("extra_button_item", pickedItem)
                        activity.freeformSettingsLauncher.launch(intentF)
                    } else {
                        val fromActivityPickerIntent = ActionFactory.buildPickerIntent(
                            activity,
                            activity.buttonDisplayPlace,
                            2041,
                            0,
                            null,
                            -1L
                        )
                        activity.appSelectLauncher.launch(fromActivityPickerIntent)
                    }
                }
                // Custom text always opens its settings screen, passing the tapped item.
                85 -> {
                    BadgeRecord.incrementViewCount(activity, "BADGE_ACTION_SHOW_CUSTOM_TEXT")
                    val intentF2 = Intent(activity, ActivityCustomTextSettings::class.java)
                    intentF2.putExtra("extra_button_item", pickedItem)
                    activity.customTextLauncher.launch(intentF2)
                }
                else -> activity.onItemPicked(pickedItem)
            }
        }
    }
}
