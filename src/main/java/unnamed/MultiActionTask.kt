package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.appodeal.ads.Appodeal
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.ui.ActivityIconPicker
import com.obvania.buttonmaster.ui.BaseActivity
import java.util.ArrayList

/**
 * kind selects the action that invoke runs, and first and second are cast per kind. A pair of the
 * wrong types throws ClassCastException. Kinds 5 (navigation) and 7 (OkHttp HTTP/2 settings) are
 * on the served libraries' public API. Left out, none of them created by built code: 6 and 8 (they
 * read Http2Connection.listener, which is Kotlin-internal to OkHttp), 10 (it rewrites
 * NavigatorState's private back stack under its private lock: its public pop() is the caller
 * itself), 9 (kotlinx-serialization-json, not served) and 18-26 plus the StartApp default (ad
 * SDKs, not served); an unknown kind throws.
 */
class MultiActionTask(
	val kind: Int,
	val first: Any?,
	val second: Any?,
	) : () -> Any? {

	constructor(
			entry: androidx.navigation.NavBackStackEntry, state: androidx.navigation.NavigatorState,
			navigator: androidx.navigation.fragment.FragmentNavigator, fragment: Fragment,
			) : this(5, state, fragment)

	override fun invoke(): Any? = when (kind) {
		0 -> {
			val activity = first as BaseActivity
			val container = second as ViewGroup
			// Premium users get ads cleared, and INVISIBLE keeps the container's layout space.
			if (activity.isNotPremium()) {
				activity.showBannerContainer()
			} else {
				activity.clearAds()
				container.visibility = View.INVISIBLE
			}
			Unit
		}
		1 -> {
			val loader = first as AdSlotController
			val activity = second as Activity
			// The ad is shown only in the SHOWN state. Otherwise the listener, if one is set, is
			// told it is not ready.
			if (loader.state != AdSlotState.SHOWN) {
				loader.listener?.onFailed()
			} else {
				Appodeal.show(activity, 128)
			}
			Unit
		}
		2 -> {
			(first as PrefsStore).preferences.unregisterOnSharedPreferenceChangeListener(
				second as android.content.SharedPreferences.OnSharedPreferenceChangeListener
			)
			Unit
		}
		3 -> {
			(first as androidx.navigation.Navigator<*>).popBackStack(second as androidx.navigation.NavBackStackEntry, false)
			Unit
		}
		// Left out (created by no code; what they need is in no file): 4 (ButtonEditorState,
		// ButtonConfig), 11 (ActionDispatcher.handleAction, Connected), 13 (RunningInfo) and 17
		// (LoadState, LoadedState).
		4, 11, 13, 17 -> throw IllegalArgumentException("kind $kind")
		12 -> {
			(first as RepeatHost).stopSession()
			(second as androidx.navigation.NavController).popBackStack("main", false)
			Unit
		}
		14 -> {
			val controller = first as RepeatHost
			// The new flag is the opposite of this snapshot, not of the value in uiState.
			val paletteSize = ((second as androidx.compose.runtime.State<*>).value as TimerState).isEnabled
			val currentInputStyle = controller.uiState

			// Flip the flag atomically.
			if (paletteSize) {
				// Retries until no concurrent update slips in between the read and the
				// compareAndSet.
				while (true) {
					val value = currentInputStyle.value
					if (currentInputStyle.compareAndSet(value, (value as TimerState).copy(isEnabled = false))) {
						break
					}
				}
			} else {
				while (true) {
					val value = currentInputStyle.value
					if (currentInputStyle.compareAndSet(value, (value as TimerState).copy(isEnabled = true))) {
						break
					}
				}
			}
			Unit
		}
		15 -> {
			@Suppress("UNCHECKED_CAST")
			val launcher = second as androidx.activity.result.ActivityResultLauncher<Intent>
			val intent = Intent(first as Context, ActivityIconPicker::class.java).apply {
				putExtra("type", 12)
				val tags = listOf("tag_animal", "tag_halloween")
				putStringArrayListExtra("recommendedTag", ArrayList(tags))
			}
			launcher.launch(intent)
			Unit
		}
		16 -> {
			@Suppress("UNCHECKED_CAST")
			(first as (Any?) -> Any?).invoke(second)
			Unit
		}
		5 -> {
			val state = first as androidx.navigation.NavigatorState
			val fragment = second as Fragment

			val entries = state.transitionsInProgress.value

			// Every in-progress transition is marked complete, not only this fragment's entries.
			entries.forEach { entry ->
				if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
					Log.v(
						"FragmentNavigator",
						"Marking transition complete for entry $entry due to fragment $fragment" +
									" viewmodel being cleared"
					)
				}
				state.markTransitionComplete(entry)
			}
			Unit
		}
		7 -> {
			// OkHttp's own merge of the peer's settings (old values overlaid by the new ones),
			// the window delta added to every open stream, the ack, and the listener call on the
			// writer queue.
			val reader = first as okhttp3.internal.http2.Http2Connection.ReaderRunnable
			val settings = second as okhttp3.internal.http2.Settings
			reader.applyAndAckSettings(false, settings)
			Unit
		}
		else -> throw IllegalArgumentException("kind $kind")
	}
}
