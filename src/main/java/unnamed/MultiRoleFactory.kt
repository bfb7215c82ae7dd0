/*
 * Picks its behaviour by the integer kind and serves several unrelated interfaces at once. As a
 * DRM session manager it accepts clear formats and rejects every format carrying DRM init data. As
 * a sample stream it is always ready and ends the stream on each read. get2 and provide choose
 * their result by kind. The companion holds four shared instances, a 15-bit packing pair, and
 * helpers that turn an OkHttp protocol list into length-prefixed bytes without HTTP/1.0.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.datastore.core.CorruptionException
import androidx.media3.common.Format
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ErrorStateDrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.source.SampleStream
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import okhttp3.Protocol
import okio.Buffer

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

class MultiRoleFactory(val kind: Int) : DrmSessionManager, SampleStream, Runnable, ValueProvider2, ViewPager2.PageTransformer, SuccessContinuation<Any?, Any?>, ValueSupplier2 {
    override fun run() {}
    /**
     * Kind 28 reads the HTTP codes. Every other kind, including 25 from longFlagReader, falls
     * through to the delay flag.
     */
    override fun get2(): Any? = when (kind) {
        28 -> {
            // The value from ProviderHolder is discarded; only the flag's value is returned.
            ProviderHolder.INSTANCE.get()
            FlagRegistry.factory.createString(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get()
        }
        else -> {
            ProviderHolder.INSTANCE.get()
            FlagRegistry.factory.createLong(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get()
        }
    }
    override fun prepare() {}
    /**
     * Returns 1 exactly when acquireSession would hand back an error session, and 0 when it would
     * return null, so both methods agree on which formats are protected.
     */
    override fun getCryptoType(format: Format): Int {
        if (format.drmInitData != null) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * Clear content needs no session, so null is returned for it. Any protected format gets a
     * session already in the error state, so playback of it fails instead of decrypting.
     */
    override fun acquireSession(dispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): DrmSession? {
        if (format.drmInitData == null) {
            return null
        }
        return ErrorStateDrmSession(DrmSessionException(UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001))
    }

    /**
     * EMPTY holds nothing, so callers have nothing to release from preacquisition.
     */
    override fun preacquireSession(dispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): DrmSessionManager.DrmSessionReference {
    return DrmSessionManager.DrmSessionReference.EMPTY
    }

    fun identity(s: String): Any? = s
    /**
     * In media3, flag 4 is the end-of-stream buffer flag and -4 means a buffer was read, so every
     * read reports an empty final buffer.
     */
    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
        buffer.setFlags(4)
        return -4
    }

    fun rethrowCorruption(e: CorruptionException): Any? {
        throw e
    }

    override fun setPlayer(looper: Looper, playerId: PlayerId) {}
    override fun maybeThrowError() {}
    public override fun isReady(): Boolean = true

    /**
     * Skipping never advances past anything, so 0 samples are skipped whatever timeUs is.
     */
    override fun skipData(timeUs: Long): Int = 0

    /**
     * A null input passes through. Any other non-String input throws ClassCastException.
     */
    fun toStringValue(o: Any?): String? = o as String?
    override fun toString(): String = when (kind) { 6 -> { "EmptyAction" }
        else -> super.toString()
    }

    override fun release() {}
    /**
     * Every kind other than 4 gets a new SHA-256 wrapper per call. If the algorithm is
     * missing, the error is reported and null is returned.
     */
    override fun provide(): Any? = when (kind) { 4 -> { ArrayList<Any>() }
        else -> try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            ErrorReporter.report(e)
            null
        }
    }

	override fun then(task: Any?): Task<Any?> {
		// A null task also reaches the final return as a null result. A non-Bundle task throws
		// ClassCastException here.
		val bundle = task as Bundle?
		// Bundles carrying the "google.messenger" key yield a null result.
		if (bundle != null && bundle.containsKey("google.messenger")) {
			return Tasks.forResult(null)
		}
		return Tasks.forResult(bundle)
	}

    /**
     * For a 1000x2000 page at position 0.5, translationX is -500 and translationY is 1000, so the
     * horizontal offset is cancelled and the page moves down instead.
     */
    override fun transformPage(page: View, position: Float) {
        page.translationX = page.width * -position
        page.translationY = position * page.height
    }

    companion object {
        /**
         * get2 has its own branch only for kind 28, so longFlagReader, stringFlagReader and
         * delayFlagReader all return the delay flag from it.
         */
        val longFlagReader = MultiRoleFactory(25)
        val stringFlagReader = MultiRoleFactory(27)
        val httpCodesFlagReader = MultiRoleFactory(28)
        val delayFlagReader = MultiRoleFactory(29)

        // Reads the 15-bit component at the given index from a packed value.
        fun unpackComponent(index: Int, packed: Long): Int = (packed shr (index * 15)).toInt() and 0x7fff

        // Packs four 15-bit values into one long with the sign bit set.
        fun packComponents(first: Int, second: Int, third: Int, fourth: Int): Long {
            // Each value is masked to 15 bits, so 0x8001 is stored as 1. Example: first=1,
            // second=2 fills the low bits with 1 + (2 shl 15) = 65537. The sign bit lies above the
            // 60 bits used, so unpackComponent with indexes 0 to 3 never reads it.
            return ((second and 0x7fff).toLong() shl 15) or (first and 0x7fff).toLong() or ((third and 0x7fff).toLong() shl 30) or ((fourth and 0x7fff).toLong() shl 45) or Long.MIN_VALUE
        }

        /**
         * Order is kept. Each name is the protocol's toString form, such as "http/1.1" or "h2".
         */
        fun filterProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val filtered = ArrayList<Protocol>()
            for (it in protocols) {
                if (it != Protocol.HTTP_1_0) {
                    filtered.add(it)
                }
            }
            val list = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                list.add(protocol.toString())
            }
            return list
        }

        fun encodeNamesToBytes(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            // [HTTP_1_1, HTTP_2] becomes 8 "http/1.1" 2 "h2". An empty list gives an empty array.
            for (name in filterProtocolNames(protocols)) {
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            // Reading the whole size drains the buffer into the returned array.
            return buffer.readByteArray(buffer.size)
        }

    }
}
