package unnamed

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.SettableFuture
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen
import com.obvania.buttonmaster.service.ServiceShakePhone
import com.obvania.buttonmaster.ui.MainApplication
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

/**
 * delegate holds a different object for each role, and each method casts it to the type it needs.
 * An instance only supports the methods that match what it was constructed with.
 */
class AppCoordinator : ModelLoaderFactory<Int, InputStream>, ShakeCallback, AccessibilityViewCommand, ResultListener, Shape, OnCompleteListener<Any?> {
    var delegate: Any? = null

    // Cut: the constructor by code (6, 8, 19, else by API level 28) is called by no code, and its
    // delegates (OwnerWrapper, PieCompatImpl, LegacyCompatImpl) exist in no file or served library.
    constructor(i: Int)

    constructor(o: Any?) {
        delegate = o
    }

    constructor(o: ProtoBuf.TypeTable) {
        var d: List<ProtoBuf.Type> = o.typeList
        // firstNullable is used as a start index only when it is set; otherwise types pass through
        // unchanged.
        if (o.hasFirstNullable()) {
            val start = o.firstNullable
            // Entries from the start index on are rebuilt as nullable.
            d = d.mapIndexed { index, item ->
                var type = item
                if (index >= start) {
                    val builder = ProtoBuf.Type.newBuilder(type)
                    builder.setNullable(true)
                    type = builder.buildPartial()
                    // buildPartial does not enforce initialization, so the check is made here and
                    // an incomplete entry throws.
                    if (!type.isInitialized()) {
                        throw UninitializedMessageException(type)
                    }
                }
                type
            }
        }
        this.delegate = d
    }

    constructor()

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(delegate as Path)
    }

    // Cut: the IndexedLookup role (get returned the delegate as a LookupEntry); neither type exists.
    fun get(i: Int): Any? {
        return delegate
    }

    override fun build(x: MultiModelLoaderFactory): ModelLoader<Int, InputStream> {
        return ResourceLoader(
            delegate as Resources,
            x.build(Uri::class.java, InputStream::class.java)
        )
    }

    override fun teardown() {
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        val pool = delegate as ViewPager2
        // Targets the page before the current one, which is -1 on page 0. The switch happens only
        // when the target's s flag is set.
        val item = pager.currentItem - 1
        val target = pool
        if (target.isUserInputEnabled) {
            target.setCurrentItem(item, true)
        }
        return true
    }

    override fun onShake() {
        val service = delegate as ServiceShakePhone
        val appContext = AppHelper.appContext
        var shouldSkipShakeGate: Boolean = false
        val applicationContext = appContext.applicationContext
        if (applicationContext is MainApplication) {
            val name = applicationContext.foregroundActName
            // The shake is ignored while one of the listed activities is in the foreground, or
            // while recording with shake-stop enabled.
            shouldSkipShakeGate =
                ("FakeScreenOffClock".equals(
                    name,
                    ignoreCase = true
                ) || "FakeScreenOffClockL".equals(name, ignoreCase = true) || "FakeScreenOff".equals(
                    name,
                    ignoreCase = true
                )
                        || "FakeScreenOffL".equals(
                    name,
                    ignoreCase = true
                ) || (ServiceRecordScreen.isRecording && ScreenSettings.getRecordScreenSettings().isShakeStop()))
        }
        // The shake is also ignored when shake-stop is on and the record service is running, even
        // if the application context is not MainApplication.
        if ((!(shouldSkipShakeGate)) && (ScreenSettings.getRecordScreenSettings().isShakeStop() && ServiceRecordScreen.isRunning())
        ) shouldSkipShakeGate = true
        if (shouldSkipShakeGate) {
            return
        }
        service.shakeActionTask.execute(RunnableAction(this, 5))
    }

    fun getType(i: Int): ProtoBuf.Type {
        val target = (delegate as List<*>)[i]
        return target as ProtoBuf.Type
    }

    // Cut: the Scope role's handleItem (a flow collection in a coroutine scope ending on an owned
    // abort) is called by no code; Scope, HomeFeedItem, ScopeRunner, FeedScopeBlock and
    // ScopeAbortException exist in no file, and kotlinx's abort exception is internal.
    suspend fun handleItem(item: Any?) {
    }

    @Throws(IOException::class)
    fun writeBillingMessage(i: Int, o: Any?, schema: Any?) {
        val writer = delegate as CodedOutputStream
        val message = o as MessageLite
        // Field with wire type 2: the tag, then the byte size, then the body. The size written
        // must equal what writeTo produces.
        writer.writeTag(i, 2)
        writer.writeUInt32NoTag(message.serializedSize)
        message.writeTo(writer)
    }

    @Throws(IOException::class)
    fun writeMessage(i: Int, o: Any?, schema: Any?) {
        val writer = delegate as CodedOutputStream
        val message = o as MessageLite
        writer.writeTag(i, 2)
        writer.writeUInt32NoTag(message.serializedSize)
        message.writeTo(writer)
    }

    override fun onComplete(task: Task<Any?>) {
        val future = delegate as SettableFuture<Any?>
        // Checked in order: cancelled, then successful, then failed with an exception. A task that
        // matches none of these reaches the final call.
        if (task.isCanceled) {
            future.cancel(false)
            return
        }
        if (task.isSuccessful) {
            future.set(task.result)
            return
        }
        val exception = task.exception
        if (exception != null) {
            future.setException(exception)
            return
        }
        throw IllegalStateException("Task completed without a result or an exception")
    }

    override fun onFailure(e: Throwable) {
        return
    }

    override fun onSuccess(o: Any?) {
        // Cut: ran the delegate as a PendingAction, a type that exists in no file; nothing creates
        // this role.
    }
}
