package unnamed

import com.bumptech.glide.Glide
import com.obvania.buttonmaster.ui.MainApplication

class AppStartupTask(val app: MainApplication, val kind: Int) {

    suspend fun run() {
        when (kind) {
            0 -> {
                // 저장된 Glide 캐시 버전이 다를 때만 캐시를 비움
                if (AppPreferences.getInstance().store.prefs.getInt("GlideCacheVersion", 0) == 328) {
                    return
                }
                // The version is stored before clearing, so a failed clear is not retried on the
                // next start.
                AppPreferences.getInstance().store.putInt(328, "GlideCacheVersion")
                CoroutineRunner.runWith(MainThreadStartupTask(app, null, 0), UiDispatchers.main)
                Glide.get(app).clearDiskCache()
            }

            1 -> {
                val channel = app.systemSettingsChangeChannel
                // Bursts of settings-change events collapse into one collect after 100 ms of
                // quiet.
                val flow = FlowOperators.debounceWith(ReceiveFlow(channel, false), ConstantDelaySelector(100L, 0))
                flow.collect(SystemSettingsCollector.instance)
            }

            else -> {
                DelayUtils.delay(3000L)
                app.lazyInit()
            }
        }
    }
}
