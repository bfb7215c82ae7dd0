/*
 * Registers and unregisters an AudioDeviceCallback with the system AudioManager taken from the
 * given context. Unregistering must pass the same callback instance that was registered. The
 * handler passed at registration decides which thread receives device events.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.os.Handler;

public abstract class AudioDeviceCallbacks {

    public static void registerCallback(Context context,
                                        AudioDeviceCallback callback,
                                        Handler handler) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // If getSystemService returned null, getClass() throws NullPointerException here, before
        // the register call.
        am.getClass();
        am.registerAudioDeviceCallback(callback, handler);
    }

    public static void unregisterCallback(Context context,
                                          AudioDeviceCallback callback) {
        AudioManager am =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Same null check as in registerCallback, done before unregistering.
        am.getClass();
        am.unregisterAudioDeviceCallback(callback);
    }
}
