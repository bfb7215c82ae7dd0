/*
 * Lets the user choose an icon for a button and returns it to the caller as an activity result.
 * onCreate binds the layout and builds category pages through setupPickerPages. Each
 * IconCategoryFragment shows one category's grid, with clicks handled by IconClickHandler.
 * handleIconSelection either returns a chosen icon at once, first checks that its stored file
 * exists, or starts a sub-flow such as the photo picker, clock picker, circle-icon generator or a
 * permission request. Picked images pass through handlePickedImage, which sends GIFs
 * (floating-ball mode only, behind a battery warning) and still images (to a shape chooser) down
 * separate paths. returnResult sets the result and finishes, and dataset changes are broadcast on
 * a local queue that each fragment listens to while its view exists.
 */
package com.obvania.buttonmaster.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.obvania.base.icon.ButtonIcon
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.launch
import unnamed.ActionClickListener
import unnamed.ActionDispatcher
import unnamed.AdController
import unnamed.AlertDialogBuilder
import unnamed.BadgeRecord
import unnamed.AppHelper
import unnamed.BluetoothPermissions
import unnamed.BroadcastQueue
import androidx.core.os.BundleCompat
import unnamed.IconPickerBinding
import unnamed.IconPickerRunnable
import unnamed.IconPickerSetup
import unnamed.DimenIds
import unnamed.DismissListener
import unnamed.DrawableIds
import unnamed.IconCategoryListBinding
import unnamed.IconCategory
import unnamed.IconDisplayMode
import unnamed.IconClickHandler
import unnamed.IconGridAdapter
import unnamed.InsetsListener
import unnamed.ActionHandler3
import unnamed.LayoutRes
import unnamed.Logger2
import unnamed.Logger3
import unnamed.PendingPermissionTask
import unnamed.PermissionHelper
import unnamed.ResourceIds
import unnamed.SettingsProvider
import unnamed.StringResourceIds
import unnamed.TaskRunnable
import unnamed.ViewFinder
import unnamed.WindowUtils

class ActivityIconPicker : BaseActivity() {
    companion object {
        const val REQUEST_CODE: Int = 0

        /**
         * Starts the picker for a result with request code 1000 on the calling activity. The
         * "type" and "recommendedTag" extras are the keys onCreate reads back, and a null tag list
         * is stored as a null extra.
         */
        @JvmStatic
        fun start(activity: Activity, type: IconDisplayMode, recommendedTags: ArrayList<String>?) {
            val intent = Intent(activity, ActivityIconPicker::class.java)
            intent.putExtra("type", type.value)
            intent.putStringArrayListExtra("recommendedTag", recommendedTags)
            activity.startActivityForResult(intent, 1000)
        }
    }

    /**
     * Stays UNDEFINE only when onCreate finds neither saved state nor extras. Otherwise it comes
     * from the "type" value, which defaults to 1 when the key is absent. It decides whether GIF
     * icons are allowed and is echoed back in the result.
     */
    var pickerType: IconDisplayMode = IconDisplayMode.UNDEFINE

    var pickerMode: Int = 2

    override fun isEdgePanelSettings(): Boolean {
        return true
    }

    /**
     * After the base cancellation, posts IconPickerRunnable kind 12 on the root layout one second
     * later. rootBinding is lateinit, so this must not run before onCreate has bound the layout.
     */
    override fun cancelBannerJob() {
        super.cancelBannerJob()

        (rootBinding.rootLayout as RelativeLayout).postDelayed(IconPickerRunnable(this, 12), 1000L)
    }

    var recommendedTags: ArrayList<String>? = null
    /**
     * Holds the last shape chooser shown by handlePickedImage.
     */
    var shapeDialog: AlertDialogBuilder? = null
    lateinit var rootBinding: IconPickerBinding

    /**
     * Kept so that a second GIF pick, made while the warning is still added to the fragment
     * manager, does not stack another dialog.
     */
    var batteryWarningDialog: AlertDialogBuilder? = null


    /**
     * Launchers are registered as field initializers, which runs before the activity is started,
     * as the Activity Result API requires. Each routes its result to a DismissListener with its
     * own kind number: 1 for the clock picker, 2 for the photo picker, 3 for media and 4 for
     * permissions.
     */
    val clockPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DismissListener(this, 1)
    )

    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        DismissListener(this, 2)
    )

    /**
     * Routes a picked image Uri; onActivityResult calls it for request 1000. GIFs and still images
     * take separate paths below.
     */
    fun handlePickedImage(pickedImageUri: Uri) {
        var uri = pickedImageUri
        // Works on a cache copy when copyUriToCacheFile returns one. On null, the original Uri is
        // used for every later step.
        val copiedUri = AppHelper.copyUriToCacheFile(this, uri)
        if (copiedUri != null) {
            uri = copiedUri
        }
        val mimeType = contentResolver.getType(uri)
        // Kotlin's nullable equals gives false for a null MIME type, so an unknown type falls
        // through to the file-name check. The comparison ignores case, so "IMAGE/GIF" counts.
        var isGif = mimeType.equals("image/gif", true)
        if (!isGif) {
            try {
                // Fallback when the MIME type is not GIF: reads the display name and treats a name
                // ending in ".gif", in any case, as a GIF. For example, a null MIME type with the
                // name "cat.GIF" gives true. A missing row or column, or any exception, leaves
                // isGif false.
                contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex("_display_name")
                            if (columnIndex >= 0) {
                                val fileName: String? = cursor.getString(columnIndex)
                                isGif = fileName != null && fileName.endsWith(".gif", true)
                            }
                        }
                    }
            } catch (e: Exception) {
                // 出错时保持false
            }
        }
        if (isGif) {
            // GIF icons are accepted only in FLOATING_BALL mode. In any other mode the user gets a
            // toast and nothing is returned.
            if (this.pickerType != IconDisplayMode.FLOATING_BALL) {
                AppHelper.showLongToastNoCancel(
                    this,
                    this.getString(StringResourceIds.lec_gif_icon_only_supported_for_floating_button)
                )
                return
            }
            // While the "GifIconBatteryWarningDlg" preference is true (its default), the method
            // returns here: either after showing the warning, or at once because one is already
            // added. Going further with the GIF then rests on the dialog's button handlers, which
            // receive the checkbox and the Uri.
            if (SettingsProvider.get().store.preferences.getBoolean(
                    "GifIconBatteryWarningDlg", true
                )
            ) {
                val dlg = this.batteryWarningDialog
                if (dlg == null || !dlg.isAdded) {
                    val scale2 = this.resources.displayMetrics.density
                    val checkBox = CheckBox(this)
                    checkBox.text = this.getString(StringResourceIds.lec_dont_show_again)
                    val fLayout = FrameLayout(this)
                    // -2 is WRAP_CONTENT. Margins are given in dp and scaled by density; at
                    // density 2.75, the 24 dp side margins become 66 px, the top 22 px and the
                    // bottom 44 px.
                    val lp = FrameLayout.LayoutParams(-2, -2)
                    lp.leftMargin = (24.0f * scale2).toInt()
                    lp.rightMargin = (24.0f * scale2).toInt()
                    lp.topMargin = (8.0f * scale2).toInt()
                    lp.bottomMargin = (16.0f * scale2).toInt()
                    fLayout.addView(checkBox, lp)
                    val newDlg = AlertDialogBuilder()
                    newDlg.setMessage(StringResourceIds.lec_gif_battery_warning_message)
                    newDlg.customView = fLayout
                    newDlg.isCancelable = true
                    newDlg.setNegativeButton(
                        android.R.string.cancel, ActionHandler3(4, checkBox, this)
                    )
                    newDlg.onDismissListener = DismissListener<Any>(this, 0)
                    newDlg.setPositiveButton(
                        android.R.string.ok,
                        ActionDispatcher(checkBox, this, uri, 0),
                        true
                    )
                    newDlg.show(this.supportFragmentManager, "gif battery warning dialog")
                    // Stored only after show, so the isAdded check above sees it on the next pick.
                    this.batteryWarningDialog = newDlg
                    return
                }
                return
            }
            // Reached only when the warning is turned off. The copy runs in the activity's
            // lifecycle scope, so it is cancelled if the activity is destroyed first. A null path
            // means the copy failed, and the user gets an error toast instead of a result.
            lifecycleScope.launch {
                val customGifIconPath =
                    AppHelper.copyUriToGifIconFile(uri, this@ActivityIconPicker)
                if (customGifIconPath != null) {
                    this@ActivityIconPicker.returnResult(
                        ButtonIcon.custom_gif(
                            0,
                            customGifIconPath,
                            0L,
                            0
                        )
                    )
                } else {
                    AppHelper.showLongToastNoCancel(
                        this@ActivityIconPicker,
                        this@ActivityIconPicker.getString(StringResourceIds.lec_open_icons_image_filed)
                    )
                }
            }
        } else {
            // Still images are cropped into a temporary Uri. If getCropTempUri returns null, the
            // method ends with no dialog or message.
            val cacheUri = AppHelper.getCropTempUri()
            if (cacheUri != null) {
                val inflate = this.layoutInflater.inflate(
                    LayoutRes.dlg_main_shape_chooser,
                    null as android.view.ViewGroup?
                )
                // These eight shapes are the premium ones. For non-premium users, the view tagged
                // "premium_badge" inside each is made visible, and the same list is handed to the
                // click listener. Shapes lacking the view or the tag are skipped.
                val idsLUNA_FACET_PRO = intArrayOf(
                    ResourceIds.round_rectangle,
                    ResourceIds.round_circle,
                    ResourceIds.apple,
                    ResourceIds.arch_window,
                    ResourceIds.cloud,
                    ResourceIds.ghost,
                    ResourceIds.lotus_petal,
                    ResourceIds.organic_blob
                ).toList()
                if (!isPremium()) {
                    for (i in idsLUNA_FACET_PRO) {
                        val viewFindViewById = inflate.findViewById<View?>(i)
                        if (viewFindViewById != null) {
                            val badge = viewFindViewById.findViewWithTag<View?>("premium_badge")
                            if (badge != null) {
                                badge.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // One listener serves all twelve shape views and is given the premium list, the
                // source Uri and the crop target Uri. Each lookup uses !!, so a shape id missing
                // from dlg_main_shape_chooser throws NullPointerException while the dialog is
                // built.
                val actionClickListener =
                    ActionClickListener(idsLUNA_FACET_PRO, this, uri, cacheUri, 0)
                inflate.findViewById<View?>(ResourceIds.circle)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.rectangle)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.love)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.star)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.apple)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.arch_window)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.cloud)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.ghost)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.lotus_petal)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.organic_blob)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.round_circle)!!
                    .setOnClickListener(actionClickListener)
                inflate.findViewById<View?>(ResourceIds.round_rectangle)!!
                    .setOnClickListener(actionClickListener)

                val customDialog = AlertDialogBuilder()
                customDialog.setTitle(StringResourceIds.lec_icon_shape)
                customDialog.setCancelable(true)
                customDialog.customView = inflate
                customDialog.show(supportFragmentManager, "icon shape chooser dlg")
                shapeDialog = customDialog
            }
        }
    }

    val mediaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DismissListener(this, 3)
    )

    /**
     * Holds the PendingPermissionTask of the circle-generator branch that last launched a
     * permission request. Each new request overwrites it.
     */
    var pendingPermissionAction: (() -> Unit)? = null

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        DismissListener(this, 4)
    )

    /**
     * Handles an icon chosen in a grid. Null cancels the picker; otherwise the branch taken
     * depends on sourceType, and some branches keep the picker open.
     */
    fun handleIconSelection(iconInfo: ButtonIcon?) {
        if (iconInfo == null) {
            returnResult(null)
            return
        }

        // Works on a clone of the chosen icon rather than on the instance passed in.
        val icon = iconInfo.clone()
        val sourceType = icon.sourceType

        when (sourceType) {
            105 -> {
                // 动画图标
                if (pickerType != IconDisplayMode.FLOATING_BALL) {
                    AppHelper.showLongToastNoCancel(
                        this,
                        this.getString(StringResourceIds.lec_gif_icon_only_supported_for_floating_button)
                    )
                    return
                }
                // A GIF icon is returned only if its file under getCustomGifIconPath still exists.
                // Otherwise the user sees an unavailable toast and the picker stays open.
                val file = File(AppHelper.getCustomGifIconPath(icon.key, this))
                if (file.exists()) {
                    returnResult(icon)
                } else {
                    AppHelper.showLongToastNoCancel(
                        this,
                        this.getString(StringResourceIds.lec_icon_unavailable)
                    )
                }
            }
            // These three types share the custom icon path keyed by icon.key, and returnResult
            // reports that same path for them.
            3, 4, 102 -> {
                // 检查图标文件是否存在
                val file = File(AppHelper.getCustomIconPath(icon.key, this))
                val exists = file.exists()
                if (exists) {
                    returnResult(icon)
                } else {
                    AppHelper.showLongToastNoCancel(
                        this,
                        this.getString(StringResourceIds.lec_icon_unavailable)
                    )
                }
            }
            100 -> {
                // 从相册选择图标
                try {
                    // Opens the image-only photo picker, whose result goes to galleryLauncher's
                    // DismissListener. Any exception while launching shows a no-gallery toast
                    // instead.
                    galleryLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } catch (e: Exception) {
                    AppHelper.showShortToast(
                        this,
                        this.getString(StringResourceIds.lec_no_gallery_app_found)
                    )
                }
            }
            13 -> {
                try {
                    // The clock theme travels in argLong and is narrowed with toInt(), which keeps
                    // its low 32 bits. The clock picker is given "type" 2, and only
                    // ActivityNotFoundException is caught and logged.
                    val theme = icon.argLong.toInt()
                    val intent = Intent(this, ActivityClockViewPicker::class.java)
                    intent.putExtra("type", 2)
                    intent.putExtra("theme", theme)
                    clockPickerLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger3.log("ActivityIconPicker", e.message)
                }
            }
            101 -> {
                // On API 28 and lower, the circle-icon generators first check
                // BluetoothPermissions.required. When PermissionHelper says to ask, a
                // PendingPermissionTask of kind 1 is stored and the request is launched, and the
                // method returns without starting the generator. On newer APIs, or when nothing
                // needs asking, the generator starts at once with code 101.
                if (Build.VERSION.SDK_INT <= 28) {
                    val prem = BluetoothPermissions.required
                    if (PermissionHelper.shouldRequest(prem)) {
                        pendingPermissionAction = PendingPermissionTask(this, 1)
                        permissionLauncher.launch(prem)
                        return
                    }
                }
                ActivityCircleIconGenerator.launch(this, 101)
            }
            103 -> {
                // Same check as the 101 branch, with task kind 2 and generator code 103.
                if (Build.VERSION.SDK_INT <= 28) {
                    val prem = BluetoothPermissions.required
                    if (PermissionHelper.shouldRequest(prem)) {
                        pendingPermissionAction = PendingPermissionTask(this, 2)
                        permissionLauncher.launch(prem)
                        return
                    }
                }
                ActivityCircleIconGenerator.launch(this, 103)
            }
            104 -> {
                // Same check again, with task kind 0 and generator code 104.
                if (Build.VERSION.SDK_INT <= 28) {
                    val prem = BluetoothPermissions.required
                    if (PermissionHelper.shouldRequest(prem)) {
                        pendingPermissionAction = PendingPermissionTask(this, 0)
                        permissionLauncher.launch(prem)
                        return
                    }
                }
                ActivityCircleIconGenerator.launch(this, 104)
            }
            else -> {
                // Every other source type, type 1 included, is returned without any file check.
                returnResult(icon)
            }
        }
    }

    /**
     * Builds the category tabs: history and tab setup run through IconPickerSetup (kind 0) in the
     * activity's scope. A given category is then shown, when it has a tab.
     */
    fun setupPickerPages(category: IconCategory?, rebuild: Boolean) {
        lifecycleScope.launch {
            // Setup runs when a rebuild is asked for or when the pager has no adapter yet.
            // Otherwise the existing tabs are kept, and only the selected page may change.
            if (rebuild || rootBinding.viewPager.adapter == null) {
                IconPickerSetup(this@ActivityIconPicker, 0).invoke(this)
            }
            // If the pager does not hold an IconCategoryPagerAdapter after setup, the coroutine
            // ends without changing the page.
            val adapter = rootBinding.viewPager.adapter as? IconCategoryPagerAdapter ?: return@launch
            // A null or absent category gives -1 and leaves the current page. A category at
            // position 2 of adapter.categories selects the third page.
            val index = if (category == null) -1 else adapter.categories.indexOf(category)
            if (index >= 0) {
                rootBinding.viewPager.currentItem = index
            }
        }
    }

    /**
     * Sends NOTIFY_DATASET_CHANGED through BroadcastQueue. Each IconCategoryFragment registers
     * dataChangeListener for this action only while its view exists.
     */
    fun notifyDatasetChanged() {
        BroadcastQueue.getInstance(this).sendBroadcast(
            Intent("com.obvania.buttonmaster.free.action.NOTIFY_DATASET_CHANGED")
        )
    }

    /**
     * A null icon sets RESULT_CANCELED and finishes. Otherwise the icon goes back with RESULT_OK
     * and the activity finishes.
     */
    fun returnResult(icon: ButtonIcon?) {
        val icon = icon
        if (icon == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val st = icon.sourceType

        // 确定资源标识符
        val strResId = when {
            // Type 1 reports its resource id as a decimal string; types 3, 4 and 102 report the
            // custom icon path, and 105 the GIF path. Anything else reports the id of
            // ic_unknown_icon_48, so type 13 gets that fallback.
            st == 1 -> icon.iconResId.toString()
            st == 102 -> AppHelper.getCustomIconPath(icon.key, this)
            st == 105 -> AppHelper.getCustomGifIconPath(
                icon.key,
                this
            )
            st == 3 || st == 4 -> AppHelper.getCustomIconPath(
                icon.key,
                this
            )
            else -> DrawableIds.ic_unknown_icon_48.toString()
        }

        // 创建返回Intent
        val resultIntent = Intent()
        // The caller receives the icon under "buttonIcon", the name derived above under
        // "icon_name", and the picker mode under "type", the same key the launch intent used.
        resultIntent.putExtra("buttonIcon", icon)
        resultIntent.putExtra("icon_name", strResId)
        resultIntent.putExtra("type", pickerType.value)

        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun getBannerContainer(): android.view.ViewGroup? {
        // Banner and promo share the lunaGroup container. The cast matches the RelativeLayout type
        // that onCreate checks for.
        return rootBinding.lunaGroup as RelativeLayout
    }

    override fun getBannerAdConfig(): AdController? {
        // A fresh banner config with an empty item list on every call.
        return AdController().apply {
            items = ArrayList()
        }
    }

    override fun getPromoContainer(): android.view.ViewGroup {
        return rootBinding.lunaGroup as RelativeLayout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Request 2000 with data refreshes every listening category
        // through notifyDatasetChanged, and request 1000 with a data Uri goes to
        // handlePickedImage. Other codes and a missing Uri are ignored.
        if (resultCode == RESULT_OK) {
            var uri: Uri? = null
            when (requestCode) {
                2000 -> {
                    if (data != null) {
                        notifyDatasetChanged()
                    }
                }
                1000 -> {
                    if (data != null) {
                        uri = data.data
                        if (uri != null) {
                            handlePickedImage(uri)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the launch extras, so a recreated activity uses what
        // onSaveInstanceState wrote. With neither, pickerType stays UNDEFINE and recommendedTags
        // stays null.
        val bundle = savedInstanceState ?: this.intent.extras

        if (bundle != null) {
            val deprType = bundle.getInt("type", 1)

            pickerType = IconDisplayMode.fromValue(deprType)
            recommendedTags = bundle.getStringArrayList("recommendedTag")
        }

        val layoutInflater = this.layoutInflater

        val inflate = layoutInflater.inflate(
            LayoutRes.act_icon_picker,
            null as android.view.ViewGroup?,
            false
        )
        // viewId always holds the id currently being looked up, so when a lookup fails the report
        // below names that view. The required views are checked in order: luna_group, pager,
        // tab_layout, topAppBar, topGroup.
        var viewId: Int = ResourceIds.luna_group
        val lunaGroup = ViewFinder.findChildViewById(viewId, inflate) as RelativeLayout?

        if (lunaGroup != null) {
            viewId = ResourceIds.pager
            val viewPager = ViewFinder.findChildViewById(viewId, inflate) as ViewPager2?

            if (viewPager != null) {
                viewId = ResourceIds.tab_layout
                val tabLayout = ViewFinder.findChildViewById(viewId, inflate) as TabLayout?

                if (tabLayout != null) {
                    viewId = ResourceIds.topAppBar
                    // The toolbar is required to exist but is not kept in the binding.
                    val appBarLayout = ViewFinder.findChildViewById(viewId, inflate) as MaterialToolbar?

                    if (appBarLayout != null) {
                        viewId = ResourceIds.topGroup
                        val topGroup = ViewFinder.findChildViewById(viewId, inflate) as RelativeLayout?

                        if (topGroup != null) {
                            val root = inflate as RelativeLayout

                            // rootBinding is assigned only here. If any view is missing,
                            // setContentView and the binding are both skipped, and any later use
                            // of rootBinding throws.
                            this.rootBinding = IconPickerBinding(root, lunaGroup, viewPager, tabLayout, topGroup)

                            this.setContentView(root)
                            val actionBar = this.supportActionBar
                            if (actionBar != null) {
                                actionBar.show()
                                actionBar.setDisplayHomeAsUpEnabled(true)
                            }
                            var iconCategory: IconCategory? = null
                            // Passing true forces the first tab setup, and the null category
                            // leaves the pager on its default page.
                            this.setupPickerPages(iconCategory, true)
                            lifecycleScope.launch {
                                // Premium state is initialised in a separate coroutine in the
                                // activity scope, so page setup does not wait for it.
                                PremiumManager.getInstance(this@ActivityIconPicker).init()
                            }
                            val root2 = this.rootBinding.rootLayout as RelativeLayout
                            val onApplyWindowInsetsListener =
                                InsetsListener(28)
                            ViewCompat.setOnApplyWindowInsetsListener(
                                root2,
                                onApplyWindowInsetsListener
                            )
                            return
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. The id's resource name is reported, and
        // the activity is left without content.
        val name = inflate.resources!!.getResourceName(viewId)
        Logger2.report("Missing required view with ID: $name")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the picker counts one view of its "new" badge.
        BadgeRecord.incrementViewCount(this, "BADGE_ICON_PICKER")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the same keys onCreate reads, so the mode and recommended tags survive
        // recreation.
        outState.putInt(
            "type",
            pickerType.value
        )
        outState.putStringArrayList("recommendedTag", this.recommendedTags)

    }

    override fun getScreenName(): String {
        return "IconPicker"
    }

    /**
     * Shows the icons of one category in a grid. Its arguments supply the mode, category and
     * suggestion list. The view binding exists only between onCreateView and onDestroyView, and
     * the dataset receiver is registered in onViewCreated and unregistered in onDestroyView.
     */
    class IconCategoryFragment : Fragment() {
        lateinit var pickerType: IconDisplayMode
        lateinit var category: IconCategory
        var suggestedIcons: ArrayList<ButtonIcon>? = null
        var adapter: IconGridAdapter? = null
        var binding: IconCategoryListBinding? = null

        // 数据刷新广播接收器
        val dataChangeListener = DatasetChangeReceiver(this)

        // 加载状态管理
        fun setLoading(loading: Boolean) {
            // binding!! means this may only be called while the view exists. While loading, the
            // RecyclerView is also disabled.
            binding!!.loading.visibility = if (loading) View.VISIBLE else View.GONE
            binding!!.recyclerView.isEnabled = !loading
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // With no arguments, pickerType and category remain uninitialised lateinit properties,
            // and onViewCreated throws on first access.
            arguments?.let { args ->
                pickerType = IconDisplayMode.fromValue(
                    args.getInt("com.obvania.buttonmaster.free.LaunchFromType", 1)
                )
                val categoryValue = args.getInt("com.obvania.buttonmaster.free.Category", 1)
                // A number matching no IconCategory value falls back to IconCategory.ALL.
                category = IconCategory.values().find {
                    it.value == categoryValue
                } ?: IconCategory.ALL
                suggestedIcons =
                    if (Build.VERSION.SDK_INT >= 34) {
                        BundleCompat.getParcelableArrayList(
                            args,
                            "com.obvania.buttonmaster.free.SuggestedIconList",
                            ButtonIcon::class.java
                        )
                    } else {
                        args.getParcelableArrayList("com.obvania.buttonmaster.free.SuggestedIconList")
                    }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val inflate = inflater.inflate(
                LayoutRes.frg_icon_picker_category_list,
                container,
                false
            )

            // Same pattern as the activity's onCreate: viewId tracks the lookup, so a failure
            // names the missing view. icon_list_group is only checked, not kept.
            var viewId = ResourceIds.icon_list_group
            // 查找MaterialCardView
            if (ViewFinder.findChildViewById(viewId, inflate) as MaterialCardView? != null) {
                // 查找CircularProgressIndicator
                viewId = ResourceIds.loading
                val loading = ViewFinder.findChildViewById(viewId, inflate) as CircularProgressIndicator?
                if (loading != null) {
                    // 查找RecyclerView
                    viewId = ResourceIds.recycler_view
                    val recyclerView = ViewFinder.findChildViewById(viewId, inflate) as RecyclerView?
                    if (recyclerView != null) {
                        val root = inflate as RelativeLayout
                        val binding = IconCategoryListBinding(root, loading, recyclerView)
                        this.binding = binding
                        return root
                    }
                }
            }

            val name = inflate.resources.getResourceName(viewId)
            Logger2.report("Missing required view with ID: $name")
            // Returning null leaves the fragment without a view, so onViewCreated is not called
            // and binding stays null.
            return null
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Unregisters before the binding is dropped. This pairs with the registration in
            // onViewCreated, so each view lifetime registers once and unregisters once.
            BroadcastQueue.getInstance(
                requireContext()
            ).unregisterReceiver(dataChangeListener)

            // Detaching the adapter before clearing binding lets the RecyclerView release it.
            // binding!! assumes onCreateView succeeded.
            binding!!.recyclerView.adapter = null
            binding = null
        }

        override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
            super.onViewCreated(v, savedInstanceState)
            // activity!! requires the fragment to be attached when its view is created.
            val adapter = IconGridAdapter(
                this.activity!!,
                pickerType,
                category
            )
            adapter.clickListener = IconClickHandler(adapter, this)
            this.adapter = adapter
            binding!!.recyclerView.apply {
                setHasFixedSize(true)
                // The column count is computed once, when the view is created.
                layoutManager = GridLayoutManager(context, calculateSpanCount())
                this.adapter = this@IconCategoryFragment.adapter
            }
            val currentCategory = category
            // The suggestion tab shows only a new ArrayList copy of the suggestions from the
            // arguments, or an empty list when there are none. Nothing is loaded for it.
            if (currentCategory == IconCategory.SUGGESTION) {
                val suggestedIcons = this.suggestedIcons
                val adapter = this.adapter
                if (adapter != null) {
                    adapter.icons = ArrayList(
                        if (suggestedIcons != null) suggestedIcons else emptyList<ButtonIcon>()
                    )
                    adapter.notifyDataSetChanged()
                }
            } else {
                val sType = pickerType
                setLoading(true)
                // Runs in the view's lifecycle scope, so the load is cancelled if the view is
                // destroyed before it finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Loads the list off the main thread, fills the adapter and hides the
                    // loading state (IconLoadCoroutine.loadIcons).
                    loadIcons(sType, currentCategory)
                }
            }
            BroadcastQueue.getInstance(requireContext()).registerReceiver(
                dataChangeListener,
                IntentFilter("com.obvania.buttonmaster.free.action.NOTIFY_DATASET_CHANGED")
            )
        }



        // 计算网格列数
        private fun calculateSpanCount(): Int {
            if (category == IconCategory.FB_SPECIAL) {
                return 1 // 特殊分类用单列显示
            }

            // Columns are the usable display width divided by gridview_item_width, rounded down,
            // with a minimum of 1. For example, 1080 px over 320 px gives 3. Without an activity,
            // the grid falls back to one column.
            return activity?.let { ctx ->
                val itemWidth =
                    ctx.resources.getDimensionPixelSize(DimenIds.gridview_item_width)
                val screenWidth = WindowUtils.getUsableDisplaySize(ctx, false, false, -1).x
                (screenWidth / itemWidth).coerceAtLeast(1)
            } ?: 1
        }
    }

}
