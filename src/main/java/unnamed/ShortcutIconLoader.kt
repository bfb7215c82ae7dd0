/*
 * Builds and saves a Shortcut from a shortcut-creation intent, then adds it to the picker's list.
 * load takes the label and icon from the first source that yields one: the shortcut found by ID
 * through LauncherApps on API 26+, the ICON extra, the ICON_RESOURCE extra, and then the app named
 * by action.shortcutPackage. A failed lookup is logged or ignored, so it falls through to the next
 * source. The label and icon then go to ButtonInsertCoroutine on the main dispatcher.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import com.obvania.buttonmaster.ui.ActivityPickerAction
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutIconLoader(private val intent: Intent, private val action: ActivityPickerAction) : suspend (CoroutineScope) -> Any? {

    /** The form the broadcast receiver launches as a coroutine block (the continuation is unused). */
    constructor(intent: Intent, action: ActivityPickerAction, continuation: Continuation<*>?) : this(intent, action)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        load()
        return Unit
    }

    suspend fun load() {
        var label: String? = intent.getStringExtra("android.intent.extra.shortcut.NAME")
        val launchIntent = IntentExtras.get(intent, "android.intent.extra.shortcut.INTENT", Intent::class.java)
        var icon: Bitmap? = null
        var iconResource: Intent.ShortcutIconResource? = null

        // The ID lookup needs API 26 and an ID extra; otherwise only the extras decide the icon.
        if (Build.VERSION.SDK_INT >= 26) {
            val shortcutId = intent.getStringExtra("android.intent.extra.shortcut.ID")
            if (shortcutId != null) {
                val launcher = action.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
                val query = LauncherApps.ShortcutQuery()
                    .setPackage(action.shortcutPackage)
                    .setShortcutIds(listOf(shortcutId))
                    .setQueryFlags(3)
                // Any exception is logged and keeps whatever was found so far, leaving later
                // sources to fill the gaps.
                try {
                    val shortcuts = launcher.getShortcuts(query, Process.myUserHandle())
                    if (shortcuts != null && shortcuts.isNotEmpty()) {
                        // Only the first shortcut is used, and a null short label keeps the NAME
                        // extra.
                        val shortcut = shortcuts[0]
                        label = shortcut.shortLabel?.toString() ?: label
                        val drawable = launcher.getShortcutIconDrawable(shortcut, action.resources.displayMetrics.densityDpi)
                        if (drawable != null) icon = ActivityPickerAction.drawableToBitmap(action, drawable)
                    }
                } catch (e: Exception) {
                    DialogFactory.logError("Error parsing ShortcutInfo: ", e.message, ActivityPickerAction.TAG)
                }
            }
        }

        // The ICON extra may hold an Icon or a Bitmap, and any other Parcelable is ignored.
        if (icon == null) {
            val rawIcon = IntentExtras.get(intent, "android.intent.extra.shortcut.ICON", Parcelable::class.java)
            if (rawIcon is Icon) {
                val drawable = rawIcon.loadDrawable(action)
                if (drawable != null) icon = ActivityPickerAction.drawableToBitmap(action, drawable)
            } else if (rawIcon is Bitmap) {
                var bitmap: Bitmap = rawIcon
                if (!bitmap.isRecycled) {
                    // This is 48 dp in pixels: at density 2.0, a square bitmap of 96 px or more is
                    // zoomed below and a 64 px one is not.
                    val size = (48f * action.resources.displayMetrics.density).toInt()
                    if (bitmap.width == bitmap.height && bitmap.width >= size) {
                        // The copy keeps the source size, so a 1.15 zoom about the centre crops
                        // about 6.5% from each side; a 100 px icon shows only its middle 87 px.
                        val scaledBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(scaledBitmap)
                        val scale = 1.15f
                        canvas.scale(scale, scale, bitmap.width / 2f, bitmap.height / 2f)
                        canvas.drawBitmap(bitmap, 0f, 0f, null)
                        bitmap = scaledBitmap
                    }
                }
                // Recycled or non-square bitmaps are kept as they are.
                icon = bitmap
            }
        }

        // The resource is remembered even when an icon already exists, because it is drawn again
        // after the Shortcut is created.
        val resource = IntentExtras.get(intent, "android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource::class.java)
        if (resource != null) {
            iconResource = resource
            if (icon == null) {
                try {
                    val res = action.packageManager.getResourcesForApplication(resource.packageName)
                    val resId = res.getIdentifier(resource.resourceName, null, null)
                    if (resId != 0) {
                        val drawable = res.getDrawable(resId, null)
                        if (drawable != null) icon = ActivityPickerAction.drawableToBitmap(action, drawable)
                    }
                } catch (e: Exception) {
                    DialogFactory.logError("Error resolving shortcut resource: ", e.message, ActivityPickerAction.TAG)
                }
            }
        }

        // A null or empty label falls back to the app label, and then to "Shortcut" if that lookup
        // throws.
        if (TextUtils.isEmpty(label)) {
            label = try {
                val info = action.packageManager.getApplicationInfo(action.shortcutPackage, 0)
                action.packageManager.getApplicationLabel(info).toString()
            } catch (e: Exception) {
                "Shortcut"
            }
        }

        val shortcutItem = Shortcut.create()
        shortcutItem.name = label
        shortcutItem.saveIcon(icon)

        // A given resource is drawn at its intrinsic size and passed to saveIcon again, even when
        // an earlier source supplied the icon, and any error is ignored.
        if (iconResource != null) {
            val pm = AppHelper.appContext.packageManager
            val pkg = iconResource.packageName
            try {
                val res = pm.getResourcesForApplication(pkg)
                val resId = res.getIdentifier(iconResource.resourceName, null, null)
                if (resId > 0) {
                    val drawable = res.getDrawable(resId, null)
                    if (drawable != null) {
                        // Drawables without an intrinsic size report -1, so each side is raised to
                        // at least 1 px.
                        val iconBitmap = Bitmap.createBitmap(
                            max(1, drawable.intrinsicWidth),
                            max(1, drawable.intrinsicHeight),
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(iconBitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        shortcutItem.saveIcon(iconBitmap)
                    }
                }
            } catch (e: Exception) { }
        }

        shortcutItem.launchIntent = launchIntent

        // The app icon is the last resort, used only when no icon was found and iconUri is still
        // null.
        if (shortcutItem.iconUri == null && icon == null) {
            try {
                val info = action.packageManager.getApplicationInfo(action.shortcutPackage, 0)
                val drawable = action.packageManager.getApplicationIcon(info)
                shortcutItem.saveIcon(ActivityPickerAction.drawableToBitmap(action, drawable))
            } catch (e: Exception) { }
        }

        shortcutItem.save()

        // The new button goes into the picker's list on the main thread (it updates the list
        // flow and the screen).
        withContext(Dispatchers.Main) {
            // The refs carry the first-found icon, not the resource re-render.
            val labelRef = Ref.ObjectRef<String>()
            labelRef.element = label
            val iconRef = Ref.ObjectRef<Bitmap>()
            iconRef.element = icon
            ButtonInsertCoroutine(action, shortcutItem, labelRef, iconRef, 0).invokeSuspend()
        }
    }
}
