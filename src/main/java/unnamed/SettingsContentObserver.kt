package unnamed

import android.database.ContentObserver
import android.os.Handler
import com.obvania.buttonmaster.ui.MainApplication

/**
 * Watches one system setting (rotation, location, airplane mode, Bluetooth, Wi-Fi) and signals the
 * application's settings-change channel, which collapses bursts into one refresh.
 */
class SettingsContentObserver(
    handler: Handler,
    val app: MainApplication,
    val key: String
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        app.systemSettingsChangeChannel.trySend(Unit)
    }
}
