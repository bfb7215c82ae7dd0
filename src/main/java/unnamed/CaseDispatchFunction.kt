/*
 * Runs one of many small one-argument functions, chosen by caseId, with capture as the object each
 * branch works on and x as the call's argument. The constructors set both once, and invoke casts
 * them to the types its branch expects, so a wrong capture or argument type throws
 * ClassCastException only when invoke is called. The branches cover toString helpers for
 * collections and maps that may contain themselves, setting cache error flags, unlocking a lock, a
 * database insert, lifecycle and window hooks, and calls forwarded to ad SDK helpers. Any caseId
 * not matched by an earlier branch falls through to the last forwarding branch.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.datastore.core.CorruptionException
import androidx.work.impl.utils.PreferenceUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxNetworkResponseInfo
import com.appodeal.ads.G1
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import java.util.concurrent.Callable
import kotlin.Unit
import kotlin.jvm.internal.Ref
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AdUnitInfo
import org.json.JSONObject

class CaseDispatchFunction(
    val capture: Any?,
    val caseId: Int,
) : (Any?) -> Any? {
    /**
     * Always builds case 17, the insert branch, with the entity as capture; the dao argument is
     * not stored.
     */
    constructor(dao: TodoListDao, capture: ToDoEntity) : this(capture, 17)

    /**
     * Takes caseId first and drops extra, so only capture and caseId affect behavior.
     */
    constructor(caseId: Int, capture: Any?, extra: Any?) : this(capture, caseId)

    override fun invoke(x: Any?): Any? = when (caseId) {
        0 -> when {
            // Prints a placeholder when the element is the collection itself, so rendering a
            // collection that contains itself does not recurse forever.
            x === capture -> "(this Collection)"
            else -> "$x"
        }

        1 -> {
            // Renders one map entry as key=value. Either side that is the map itself prints as a
            // placeholder, for the same recursion reason as case 0. For example, the entry a to 1
            // gives a=1.
            val entry = x as Map.Entry<*, *>
            val builder = StringBuilder()
            val k = entry.key
            builder
                .append(
                    when {
                        k === capture -> "(this Map)"
                        else -> "$k"
                    }
                )
                .append('=')
            val v = entry.value
            builder
                .append(
                    when {
                        v === capture -> "(this Map)"
                        else -> "$v"
                    }
                )
                .toString()
        }

        // Runs the captured Callable on the calling thread and returns its result; any exception
        // it throws propagates.
        2 -> (capture as Callable<*>).call()

        // Cases 3 and 4 only set the error flag on the captured cache and return Unit; x is
        // ignored.
        3 -> {
            (capture as DiskCache).hasErrors = true
            Unit
        }

        4 -> {
            (capture as ShadedDiskCache).hasErrors = true
            Unit
        }

        5 -> {
            val store = capture as SessionStore
            // Logs the corruption and returns a new SessionRecord built from a newly generated
            // session, so the caller gets usable data instead of the unreadable data.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", x as CorruptionException)
            SessionRecord(store.generator.newSession(null), null, null)
        }

        6 -> BoundEntry(1, capture as EntryFactory, x as EntryKey)
        7 -> (capture as GroupSource).groupAt((x as Int))
        8 -> {
            (capture as Mutex2).unlock(null)
            Unit
        }

        // Returns true when the referenced Bundle is null or lacks key x, and false only when the
        // Bundle holds that key. For example, a null element gives true.
        9 -> {
            val m = capture as Ref.ObjectRef<*>
            val k = x as String
            m.element.let { it != null && (it as android.os.Bundle).containsKey(k) }
                .not()
        }

        10 -> {
            // Formats entry idx as "name: element name"; an idx outside the range of names throws.
            val h = capture as ResourceHolder
            val idx = (x as Int).let {
                it
            }
            "${h.names[idx]}: ${h.elementAt(idx).name()}"
        }

        // Applies the same observed number to both X and Y scale, so the layer scales evenly.
        11 -> (capture as ObservableValue).let {
            (x as LayerScope).setScaleX(((it.value as Number).toFloat()))
            x.setScaleY(((it.value as Number).toFloat()))
            Unit
        }

        12 -> (capture as DatabaseHost).let {
            it.database = x as WritableDatabase
            Unit
        }

        13 -> (capture as RoomConnectionSource).createOpenHelper((x as DatabaseConfig))
        14 -> {
            val c = capture as ElementTable
            val idx = (x as Int)
            "${c.names[idx]}: ${c.elements[idx].name()}"
        }

        // Registers a new watcher on the host's lifecycle and returns a RemovalHandle that holds
        // the host and the exact watcher instance that was added.
        15 -> {
            val p = capture as LifecycleHost
            val observer = LifecycleWatcher()
            p.lifecycle.addObserver(observer)
            RemovalHandle(7, p, observer)
        }

        16 -> {
            val activity = capture as Activity?
            if (activity != null) {
                activity.window?.addFlags(128)
            }
            ActivityCallback(activity, 10)
        }

        17 -> {
            val todo = capture as ToDoEntity
            val db = x as ResourceSource
            // Binds id, name and description in column order; nullif turns an id of 0 into NULL.
            // INSERT OR ABORT stops this statement on a constraint conflict, and use closes the
            // statement even if step throws.
            val statement = db.prepare("INSERT OR ABORT INTO `todo_list` (`id`,`name`,`description`) VALUES (nullif(?, 0),?,?)")
            statement.use {
                statement.bindLong((1), todo.id)
                statement.bindText((2), todo.name)
                statement.bindText((3), todo.description)
                statement.step()
            }
            Unit
        }

        18 -> {
            (capture as LiveValue).let {
                // Stores the Long, passed through PreferenceUtils.a, as the new value.
                it.setValue(PreferenceUtils.a(x as Long))
                Unit
            }
        }

        19 -> (capture as Cell).let {
            it.value = x as String

            Unit
        }
        //region Appodeal
        20 -> G1.a(capture as G1, (x as UnifiedAdCallbackClickTrackListener))
        21 -> com.appodeal.ads.adapters.applovin_max.ext.b.a((capture as MaxNetworkResponseInfo), (x as JsonObjectBuilder))
        22 -> com.appodeal.ads.adapters.applovin_max.ext.b.a((capture as MaxAd), (x as JsonObjectBuilder))
        23 -> com.appodeal.ads.adapters.bidon.ext.b.a((capture as AdUnitInfo), (x as JsonObjectBuilder))
        24 -> com.appodeal.ads.adapters.bidon.ext.b.a((capture as Ad), (x as JsonObjectBuilder))
        25 -> com.appodeal.ads.k2.a((capture as ServiceInfo), (x as JsonObjectBuilder))
        26 -> com.appodeal.ads.k2.a((capture as com.appodeal.ads.networking.binders.a), (x as JsonObjectBuilder))
        27 -> com.appodeal.ads.o2.a((capture as com.appodeal.ads.o2), (x as JsonArrayBuilder))
        28 -> com.appodeal.consent.networking.w.a((capture as JSONObject), (x as String))
        //endregion
        else -> com.startapp.sdk.internal.ha.a((capture as InputMethodManager), (x as InputMethodInfo))
    }
}
