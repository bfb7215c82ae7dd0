/*
 * Describes a media3 DRM session: its error, crypto config, scheme UUID and state, whether clear
 * samples may play without keys, and whether a MIME type needs a secure decoder.
 */
package unnamed;

import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.UUID;

public interface DrmSession {
    DrmSessionException getError();

    CryptoConfig getCryptoConfig();

    UUID getSchemeUuid();

    int getState();

    boolean playClearSamplesWithoutKeys();

    boolean requiresSecureDecoder(String mimeType);

    void a(DrmSessionEventListener.EventDispatcher listener);

    void b(DrmSessionEventListener.EventDispatcher listener);
}
