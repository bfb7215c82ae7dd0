package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.appodeal.ads.AdObject
import com.appodeal.ads.Appodeal
import com.appodeal.ads.F2
import com.appodeal.ads.G1
import com.appodeal.ads.I0
import com.appodeal.ads.J0
import com.appodeal.ads.X2
import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.storage.B
import com.appodeal.ads.unified.UnifiedNativeAd
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.ui.ActivityIconPicker
import com.obvania.buttonmaster.ui.BaseActivity
import kotlin.jvm.internal.Ref
import org.bidon.sdk.adapter.AdSource
import org.bidon.sdk.ads.banner.BannerView
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.serialization.json.internal.JsonException

/**
 * kind selects the action that invoke runs, and first and second are cast per kind. A pair of the
 * wrong types throws ClassCastException, and any kind above 26 takes the final branch.
 */
class MultiActionTask(
	val kind: Int,
	val first: Any?,
	val second: Any?,
	) : () -> Any? {

	constructor(
			state: NavigationState,
			popUpTo: BackStackEntry,
			saveState: Boolean,
			) : this(10, state, popUpTo)

	constructor(
			entry: BackStackEntry, state: NavigationState, navigator: FragmentHost2, fragment: Fragment,
			) : this(5, state, fragment)

	// Drops every entry from the first occurrence of popUpTo onwards.
	private fun trimListUntil(state: NavigationState, popUpTo: BackStackEntry) {
			synchronized(state.lock) {
				val list = state.backStack.value as Iterable<*>
				// popUpTo itself is dropped as well. If it is absent, the whole list is kept.
				val trimmedList = list.takeWhile { entry -> entry != popUpTo }
				state.backStack.updateState(null, trimmedList)
			}
	}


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
			val loader = first as RewardedAdLoader
			val activity = second as Activity
			// The ad is shown only in the SHOWN state. Otherwise the listener, if one is set, is
			// told it is not ready.
			if (loader.state != AdShowState.SHOWN) {
				loader.listener?.onAdNotReady()
			} else {
				Appodeal.show(activity, 128)
			}
			Unit
		}
		2 -> {
			(first as PrefsStore).preferences.unregisterOnSharedPreferenceChangeListener(
				second as PrefsChangeListener
			)
			Unit
		}
		3 -> {
			(first as DialogEntryNavigator).popEntry(second as BackStackEntry, false)
			Unit
		}
		4 -> {
			val editor = first as ButtonEditorState

			// A pending edit stored under the same key takes precedence over the config passed in.
			val currentConfig = editor.pendingConfigs[(second as ButtonConfig).key()] ?: second

			val item: ButtonItem? = currentConfig.buttonItem()

			// A missing item or any other action type clears the selection.
			if (item == null || item.actionType() != 83) {
				editor.selectedKey = null
				editor.clearSelection()
			} else {

				editor.selectedKey = currentConfig.key()

				editor.selectKey(currentConfig.key()); editor.previewLoader?.reset()

				currentConfig.buttonItem()?.let {

					val itemId = it.targetId()

					val itemName = it.targetName()

					val loader = editor.previewLoader
					// Reload only when another item is requested or nothing is loaded yet.
					if (loader != null && (loader.loadedId != itemId || loader.result == null)) {
						loader.load(itemId, itemName)
					}
				}

			}
			Unit
		}
		5 -> {
			val state = first as NavigationState
			val fragment = second as Fragment

			@Suppress("UNCHECKED_CAST")
			val entries = state.transitionsInProgress.source.value as Iterable<BackStackEntry>

			// Every in-progress transition is marked complete, not only this fragment's entries.
			entries.forEach { entry ->
				if (FragmentHost2.isLoggingEnabled()) {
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
		6 -> {
			val connection = first as ButtonRegistry
			val stream = second as Http2Stream
			try {
				connection.listener.onStream(stream)
				} catch (e: IOException) {
					HttpPlatform.instance.log(
						"Http2Connection.Listener failure for " + connection.connectionName,
						4,
						e
					)

				// The listener failed, so the stream is closed with PROTOCOL_ERROR. A failure
				// while closing is ignored.
				try {
					stream.close(ErrorCode.PROTOCOL_ERROR, e)
				} catch (ignored: IOException) {
				}
			}
			Unit
		}
		7 -> {
			val reader = first as ConnectionReader
			val settings = second as ConnectionSettings
			val read = Ref.ObjectRef<Any?>()
			val peerSettings =
				reader.connection as ButtonRegistry

			var delta: Long = 0

			var streamsToNotify: Array<Http2Stream>? = null
			// The writer lock is held across the merge and the ack, so no other frame is written
			// between applying and acknowledging the settings.
			synchronized(peerSettings.writer) {
				synchronized(peerSettings) {
					val oldPeerSettings: ConnectionSettings = peerSettings.peerSettings
					// Start from the old settings and overlay every value the peer sent.
					val mergedSettings = ConnectionSettings()
					// Bit i of set marks slot i as present. For example, set = 0b10000010 copies
					// only slots 1 and 7.
					for (i in 0 until 10) {
						if (((1 shl i) and oldPeerSettings.set) != 0) {
							mergedSettings.put(i, oldPeerSettings.values[i])
						}
					}
					for (i in 0 until 10) {
						if (((1 shl i) and settings.set) != 0) {
							mergedSettings.put(i, settings.values[i])
						}
					}
					read.element = mergedSettings
					// The window growing from 65535 to 131072 gives a delta of 65537, which is
					// added to every open stream's send window.
					delta =
						mergedSettings.windowSize().toLong() - oldPeerSettings.windowSize()
						// Streams are copied under the lock so they can be updated after it is
						// released.
						if (delta != 0L && !peerSettings.streams.isEmpty()) {
							streamsToNotify = peerSettings.streams.values.toTypedArray()
						}
					peerSettings.peerSettings = read.element as ConnectionSettings

					// The listener callback goes to the writer queue as kind 8, so it runs outside
					// these locks.
					TaskQueues.execute(
						peerSettings.writerQueue,
						"${peerSettings.connectionName} onSettings",
						MultiActionTask(8, peerSettings, read)
					)
				}
				try {
					peerSettings.writer.ackSettings(read.element as ConnectionSettings)
				} catch (e: IOException) {

					// A failed ack fails the whole connection.
					peerSettings.fail(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
				}
			}
			val toNotify = streamsToNotify
			if (toNotify != null) {
				for (stream in toNotify) {
					synchronized(stream) {
						stream.sendWindow += delta
						// A negative delta shrinks the window silently. Only growth wakes writers
						// waiting for window space.
						if (delta > 0) {
							stream.notifyAll()
						}
					}
				}
			}
			Unit
		}
		8 -> {
			val connection = first as ButtonRegistry
			val ref = second as Ref.ObjectRef<*>
			connection.listener.onSettings(connection, ref.element as ConnectionSettings)
			Unit
		}
		9 -> {
			val descriptor = first as ElementDescriptor
			val json = second as JsonFormat
			val resultMap = LinkedHashMap<String, Int>()

			JsonNamingHelper.strategyFor(json, descriptor)
			val count = descriptor.elementCount()
			for (index in 0 until count) {
				// An element carrying more than one JsonNames annotation yields null here and is
				// skipped.
				val names = descriptor.elementAnnotations(index).filterIsInstance<JsonNames>()
					.singleOrNull()
				if (names != null) {
					val aliases = names.names()
					if (aliases != null) {
						for (name in aliases) {
							val entityStr = if (descriptor.kind == SerialKinds.ENUM) {
								"enum value"
							} else {
								"property"
							}
							// Reusing an alias, across elements or within one, throws.
							if (resultMap.containsKey(name)) {
								throw JsonException(
									"The suggested name '" + name + "' for " + entityStr + " " +
											descriptor.elementName(index) + " is already one of the names for " +
											entityStr + " " + descriptor.elementName(resultMap.getValue(name)) +
											" in " + descriptor
								)
							}
							resultMap[name] = index
						}
					}
				}
			}
			// An empty result returns the shared empty map instead of the LinkedHashMap.
			if (resultMap.isEmpty()) emptyMap<String, Int>() else resultMap
		}
		10 -> {
			trimListUntil(first as NavigationState, second as BackStackEntry)
			Unit
		}
		11 -> {
			(first as ActionDispatcher).handleAction(Connected)
			(second as MutableValue).value = true
			Unit
		}
		12 -> {
			(first as SessionController).stopSession()
			(second as ScreenRouter).runCommand("main", false)
			Unit
		}
		13 -> {
			val router = first as ScreenRouter
			val running = second as ReadableState

			router.showCommand(
				"running/${(running.value as RunningInfo).section}/${(running.value as RunningInfo).page}"
			)
			Unit
		}
		14 -> {
			val controller = first as SessionController
			// The new flag is the opposite of this snapshot, not of the value in uiState.
			val paletteSize = ((second as MutableValue).value as PanelState).isEnabled
			val currentInputStyle = controller.uiState

			// Flip the flag atomically.
			if (paletteSize) {
				// Retries until no concurrent update slips in between the read and the
				// compareAndSet.
				while (true) {
					val value = currentInputStyle.value
					if (currentInputStyle.compareAndSet(value, (value as PanelState).copy(isEnabled = false))) {
						break
					}
				}
			} else {
				while (true) {
					val value = currentInputStyle.value
					if (currentInputStyle.compareAndSet(value, (value as PanelState).copy(isEnabled = true))) {
						break
					}
				}
			}
			Unit
		}
		15 -> {
			val launcher = second as IntentLauncher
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
		17 -> {
			val state = first as LoadState
			@Suppress("UNCHECKED_CAST")
			val callback = second as (Int) -> Any?
			when (state) {
				is LoadedState -> {
					val list = state.items
					// The callback receives the item count, or 0 when the state is not loaded.
					if (list.isNotEmpty()) {
						callback(list.size)
					} else {
						callback(0)
					}
				}
				else -> callback(0)
			}
			Unit
		}
		// From here on, each branch returns the library call's result instead of Unit.
		18 -> {
			(first as AdObject).b(second as ImpressionLevelData)
		}
		19 -> {
			F2.a(first as Context, second as InAppPurchase)
		}
		20 -> {
			G1.a(first as UnifiedNativeAd, second as G1)
		}
		21 -> {
			J0.a(first as com.appodeal.ads.u, second as I0)
		}
		22 -> {
			X2.a(first as X2, second as com.appodeal.ads.v)
		}
		23 -> {
			com.appodeal.ads.m3.a(first as com.appodeal.ads.o3, second as com.appodeal.ads.c3)
		}
		24 -> {
			com.appodeal.ads.regulator.z.a(
				first as com.appodeal.ads.privacy.i,
				second as com.appodeal.ads.regulator.z
			)
		}
		25 -> {
			B.a(first as ContextProvider, second as String)
		}
		26 -> {
			BannerView.g(first as BannerView, second as AdSource.Banner)
		}
		else -> {
			com.startapp.sdk.internal.z6.a(
				first as com.startapp.sdk.internal.kb,
				second as com.startapp.sdk.internal.z6
			)
		}
	}
}
