/*
 * Keeps several unrelated objects in six untyped slots, and which constructor filled them decides
 * the meaning. The Context constructor sets up edge settings: a DataStore, a Gson with a Uri
 * adapter, and two flows over the stored JSON. loadEdgeConfigs, hasEnabledEdge and
 * updateEdgeConfig read and write through those flows and the store. buildSessionConfig treats the
 * slots as a camera surface, config, size and error listener, and swaps in new ones on each call.
 * The entry methods share a lock in second, and the companion binders fill the slots with a root
 * view and its children.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImmediateSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jaredrummler.android.colorpicker.ColorPanelView
import java.lang.reflect.Type
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Every method reads its slots by cast, so a method called on an instance built for another role
 * fails with ClassCastException or NullPointerException.
 */
class AdConfigStore {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    constructor(context: Context) {
        this.first = context
        val store: DataStore<Preferences> = context.edgeSettingsStore
        second = store
        // The type hierarchy adapter also covers Uri subclasses, which Gson would otherwise try to
        // handle by reflection.
        this.third = GsonBuilder().registerTypeHierarchyAdapter(Uri::class.java, UriTypeAdapter()).create()
        fourth = EdgeConfigListType().listType
        // The stored JSON, and the parsed list (the left and right defaults while none is stored).
        fifth = store.data.map { prefs -> prefs[EDGE_CONFIGS_KEY] }
        // parseEdgeConfigs also returns null for blank or unparseable JSON, so bad stored data
        // falls back to the defaults too.
        sixth = store.data.map { prefs -> parseEdgeConfigs(this, prefs[EDGE_CONFIGS_KEY]) ?: defaultEdgeConfigs(this) }
    }

    constructor(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        extra: String?,
        fifth: DateTime?,
        sixth: DateTime?
    ) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    // The execution-sequencer role (constructor(AsyncCallable), enqueue(), requestVersion(Int): a
    // copy of Guava's ExecutionSequencer on its private future and executor classes) was cut: it is
    // created only by UpdateCoordinator, a library piece that nothing constructs, and those classes
    // are in no file and no served public API.

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    constructor()

    /**
     * Returns true at the first config whose isEnabled is true, and false for an empty list or
     * when none is enabled. For example, with [left disabled, right enabled], the loop skips left
     * and stops at right. Each element is cast to EdgeTriggerConfig.
     */
    suspend fun hasEnabledEdge(): Boolean {
        val configs = loadEdgeConfigs() as Iterable<*>
        if (configs !is Collection<*> || !configs.isEmpty()) {
            val iterator = configs.iterator()
            do {
                if (!iterator.hasNext()) {
                    return false
                }
            } while (!(iterator.next() as EdgeTriggerConfig).isEnabled)
            return true
        }
        return false
    }

    /**
     * Needs third to be a UseCaseConfig and fourth a Size, and keeps the live surface in first and
     * the error listener in sixth between calls. For a 640x480 size, the texture buffer is 640x480
     * and the session is created for that size.
     */
    fun buildSessionConfig(): SessionConfig {
        val texture = SurfaceTexture(0)
        val size = this.fourth as Size
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val builder = SessionConfig.Builder.createFrom(third as UseCaseConfig<*>, size)
        builder.setTemplateType(1)
        val managedSurface: DeferrableSurface = ImmediateSurface(surface)
        (this.first as? DeferrableSurface)?.close()
        this.first = managedSurface
        // The wrapper keeps a cancel on the watched future from cancelling the surface's
        // termination future itself.
        val termination: ListenableFuture<Void> = Futures.nonCancellationPropagating(managedSurface.terminationFuture)
        // The surface and texture are released once the managed surface terminates.
        Futures.addCallback(termination, object : FutureCallback<Void?> {
            override fun onSuccess(result: Void?) {
                surface.release()
                texture.release()
            }

            override fun onFailure(t: Throwable) {
                // The termination future is not expected to fail, so a failure is raised rather
                // than ignored.
                throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
            }
        }, CameraXExecutors.directExecutor())
        builder.addSurface(this.first as DeferrableSurface, DynamicRange.SDR, null, -1)
        // Closing the old listener keeps an error from an earlier session from starting another
        // rebuild.
        val previous = this.sixth as SessionConfig.CloseableErrorListener?
        if (previous != null) {
            previous.close()
        }
        // On a session error the session is built again (a new surface and listener).
        val handle = SessionConfig.CloseableErrorListener { _, _ -> buildSessionConfig() }
        this.sixth = handle
        builder.setErrorListener(handle)
        return builder.build()
    }

    /**
     * The length is a quarter of the longer screen side in dp. For 1080x2400 px at density 2.75,
     * 2400 / 2.75 = 872.7, and × 0.25 gives 218.
     */
    fun createDefaultEdgeConfig(side: EdgeSide): EdgeTriggerConfig {
        val context = this.first as Context
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val length = (Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / displayMetrics.density
                * 0.25f).toInt()
        val map = EdgeDefaults.mapFor(length)
        // The first argument is the current time in milliseconds, so left and right configs built
        // in the same millisecond get the same value.
        return EdgeTriggerConfig(System.currentTimeMillis(), side, false, 12, true, EdgeDefaults.mapFor(150), map, 150, length, 8947848, 0, false, 50,
                EdgeDefaults.defaultPrimary, EdgeDefaults.defaultSecondary, false, false, false, false, null, null, null, null, null)
    }

    /**
     * Copies the set under the lock on second, so the caller gets an ordered snapshot that later
     * changes to the set do not affect.
     */
    fun currentEntries(): ArrayList<Any?> {
        synchronized(second!!) {
            return ArrayList<Any?>(third as LinkedHashSet<*>)
        }
    }

    /**
     * Needs the Context constructor. It returns one emission: the stored list, or the left and
     * right defaults.
     */
    suspend fun loadEdgeConfigs(): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = this.sixth as Flow<List<*>>
        // Suspends until the store emits its first value.
        return source.first()
    }

    fun newEntries(): ArrayList<Any?> {
        synchronized(second!!) {
            return ArrayList<Any?>(fifth as LinkedHashSet<*>)
        }
    }

    fun getRoot(): RelativeLayout {
        return first as RelativeLayout
    }

    /**
     * JVM monitors are reentrant, so the nested locks in currentEntries and newEntries are
     * allowed. Holding the lock across both copies keeps another thread from changing the sets
     * between them.
     */
    fun allEntries(): ArrayList<Any?> {
        synchronized(second!!) {
            val list = ArrayList<Any?>()
            list.addAll(currentEntries())
            list.addAll(newEntries())
            return list
        }
    }

    // addNewEntry(TrackedEntry) was cut: nothing calls it and TrackedEntry is in no file and no served
    // library.

    /** Replaces the config of one edge by transform(config) and stores the list. */
    suspend fun updateEdgeConfig(side: EdgeSide, transform: Function1<EdgeTriggerConfig, EdgeTriggerConfig>) {
        @Suppress("UNCHECKED_CAST")
        val store = second as DataStore<Preferences>
        store.edit { prefs ->
            ButtonInsertCoroutine(prefs, this, side, transform, 2).invokeSuspend()
        }
    }

    companion object {
        // buildConfiguration (Smaato remote configuration: its library is not served here and
        // nothing calls it) was cut.

        @JvmStatic
        fun defaultEdgeConfigs(store: AdConfigStore): List<*> {
            // Left always comes first and right second.
            return listOf(store.createDefaultEdgeConfig(EdgeSide.LEFT), store.createDefaultEdgeConfig(EdgeSide.RIGHT))
        }

        @JvmStatic
        fun parseEdgeConfigs(store: AdConfigStore, json: String?): List<*>? {
            if (!json.isNullOrBlank()) {
                try {
                    return (store.third as Gson).fromJson<List<*>>(json, store.fourth as Type)
                } catch (e: Exception) {
                    return null
                } catch (e: LinkageError) {
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun bindTip(view: View): AdConfigStore? {
            var id = ResourceIds.badge
            val badge = ViewFinder.findById(id, view)
            if (badge != null) {
                id = ResourceIds.bottom_tip_group
                val bottomTipGroup = ViewFinder.findById(id, view) as RelativeLayout?
                if (bottomTipGroup != null) {
                    id = ResourceIds.dismiss_btn
                    if ((ViewFinder.findById(id, view) as MaterialButton?) != null) {
                        id = ResourceIds.image
                        if ((ViewFinder.findById(id, view) as ImageView?) != null) {
                            id = ResourceIds.text1
                            val textView = ViewFinder.findById(id, view) as TextView?
                            if (textView != null) {
                                id = ResourceIds.text_group
                                if ((ViewFinder.findById(id, view) as LinearLayout?) != null) {
                                    id = ResourceIds.tip_image
                                    val tipImage = ViewFinder.findById(id, view) as ImageView?
                                    if (tipImage != null) {
                                        id = ResourceIds.top_group
                                        val topGroup = ViewFinder.findById(id, view) as RelativeLayout?
                                        if (topGroup != null) {
                                            id = ResourceIds.vip
                                            if ((ViewFinder.findById(id, view) as ImageView?) != null) {
                                                // The slots hold the root, badge, bottom tip group,
                                                // text, tip image and top group, in that order.
                                                return AdConfigStore(view as RelativeLayout, badge, bottomTipGroup, textView, tipImage, topGroup)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when a required view is missing.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        @JvmStatic
        fun bindColorRow(view: View): AdConfigStore? {
            // The root is cast before any lookup, so a view that is not a LinearLayout fails with
            // ClassCastException and not with the missing-view message.
            val linearLayout = view as LinearLayout
            var id = ResourceIds.color_panel
            val colorPanelView = ViewFinder.findById(id, view) as ColorPanelView?
            if (colorPanelView != null) {
                id = ResourceIds.image
                val imageView = ViewFinder.findById(id, view) as ImageView?
                if (imageView != null) {
                    id = ResourceIds.reset_button
                    val materialButton = ViewFinder.findById(id, view) as MaterialButton?
                    if (materialButton != null) {
                        id = ResourceIds.text1
                        val textView = ViewFinder.findById(id, view) as TextView?
                        if (textView != null) {
                            id = ResourceIds.vip
                            val vipImage = ViewFinder.findById(id, view) as ImageView?
                            if (vipImage != null) {
                                // The slots hold the root, color panel, image, reset button, text
                                // and vip image, in that order.
                                return AdConfigStore(linearLayout, colorPanelView, imageView, materialButton, textView, vipImage)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        @JvmStatic
        fun inflateIntro(inflater: LayoutInflater): AdConfigStore? {
            // The layout is inflated without a parent and is not attached anywhere.
            val view = inflater.inflate(LayoutRes.appintro_fragment_normal, null, false)
            var id = ResourceIds.description
            val textView = ViewFinder.findById(id, view) as TextView?
            if (textView != null) {
                id = ResourceIds.image
                val imageView = ViewFinder.findById(id, view) as ImageView?
                if (imageView != null) {
                    id = ResourceIds.image_group
                    val relativeLayout = ViewFinder.findById(id, view) as RelativeLayout?
                    if (relativeLayout != null) {
                        val constraintLayout = view as ConstraintLayout
                        // midline and top_space are looked up without a null check and do not
                        // change id, so their absence never raises the error.
                        val guideline = ViewFinder.findById(ResourceIds.midline, view) as Guideline?
                        id = ResourceIds.title
                        val title = ViewFinder.findById(id, view) as TextView?
                        if (title != null) {
                            val space = ViewFinder.findById(ResourceIds.top_space, view) as Space?
                            return AdConfigStore(constraintLayout, textView, imageView, relativeLayout, constraintLayout, title)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }
    }
}
