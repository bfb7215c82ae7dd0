/*
 * Runs one of three startup jobs chosen by kind. Kind 0 clears Glide's memory and disk caches once
 * for each stored cache version. Kind 1 redraws the foreground-service notification whenever
 * system settings change. Any other kind calls lazyInit on the app after a delay. For kind 1,
 * collect returns only when the channel's flow ends, so that task occupies its coroutine for as
 * long as the flow lasts.
 */
package unnamed

import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import com.obvania.buttonmaster.ui.MainApplication

class AppStartupTask(val app: MainApplication, val kind: Int) {

    suspend fun run() {
        when (kind) {
            0 -> {
                // 저장된 Glide 캐시 버전이 다를 때만 캐시를 비움
                if (AppPreferences2.instance.store.prefs.getInt("GlideCacheVersion", 0) == 328) {
                    return
                }
                // The new version is written before clearing, so if either clear call throws, the
                // next run still returns early and does not retry.
                AppPreferences2.instance.store.putInt(328, "GlideCacheVersion")
                // Glide requires clearMemory on the main thread and clearDiskCache off it, so the
                // caller's dispatcher must be a background one.
                withContext(Dispatchers.Main) { Glide.get(app).clearMemory() }
                Glide.get(app).clearDiskCache()
            }

            1 -> {
                val channel = app.systemSettingsChangeChannel
                // Each change signal restarts a 100 ms quiet window. A burst of signals 50 ms
                // apart therefore causes a single redraw, 100 ms after the last one.
                val flow = channel.receiveAsFlow().debounce(100L)
                flow.collect {
                    // The notification's toggles show these settings: redraw it.
                    if (AppPreferences2.instance.isNotificationEnabled()) {
                        AppHelper.updateForegroundService(AppHelper.appContext, true, false, true)
                    }
                }
            }

            else -> {
                // If the coroutine is cancelled during these 3000 ms, lazyInit never runs.
                delay(3000L)
                app.lazyInit()
            }
        }
    }
}
