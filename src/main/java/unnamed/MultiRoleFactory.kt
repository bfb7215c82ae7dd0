package unnamed

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.compose.ui.platform.LocalView
import androidx.datastore.core.CorruptionException
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.UnsupportedDrmException

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

class MultiRoleFactory(val kind: Int) : DrmSessionProvider, SampleStreamSource, StringConverter, RunnableAction, InstanceProvider, CorruptionRethrower, PageTransformerCompat, MediaSourceBinder, SuccessContinuation<Any?, Any?>, UserMessagingPlatform.OnConsentFormLoadFailureListener, ValueSupplier2 {
    override fun run() {}
    /**
     * Kind 27 reads its own flag and 28 reads the HTTP codes. Every other kind, including 25 from
     * longFlagReader, falls through to the delay flag.
     */
    override fun get2(): Any? = when (kind) {
        27 -> ConfigFlags.flag.get()
        28 -> {
            // The supplier is read before the flag and its result is discarded.
            SgtmFlagsSupplier.instance.get()
            FlagRegistry.factory.createString(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get()
        }
        else -> {
            SgtmFlagsSupplier.instance.get()
            FlagRegistry.factory.createLong(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get()
        }
    }
    override fun prepare() {}
    override fun getCryptoType(format: Format): Int {
        if (format.drmInitData != null) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * Formats without DRM data get no session. Any DRM format gets a session that is already in an
     * error state, matching getCryptoType returning 1 for it.
     */
    override fun acquireSession(dispatcher: DrmEventDispatcher, format: Format): DrmSessionHandle? {
        if (format.drmInitData == null) {
            return null
        }
        return ErrorStateSession(DrmSessionException(UnsupportedDrmException(), 6001))
    }

    override fun getFormatSupport(dispatcher: DrmEventDispatcher, format: Format): SessionReference {
    return SessionReference.EMPTY
    }

    override fun identity(s: String): Any? = s
    override fun readStreamData(formatHolder: SampleFormatHolder, buffer: SampleBuffer, readFlags: Int): Int {
        // The holder and readFlags are ignored; every call sets the same flag and returns the same
        // result.
        buffer.flags = 4
        return -4
    }

    override fun rethrowCorruption(e: CorruptionException): Any? {
        throw e
    }

    override fun setLooper(looper: Looper?, playerId: PlayerIdentity?) {}
    override fun maybeThrowError() {}
    public override fun isReady(): Boolean = true

    override fun skipData(timeUs: Long): Int = 0

    @Throws(IOException::class)
    override fun setExtractorSource(ext: MediaExtractor, src: Any) { ext.setDataSource(ByteBufferDataSource(src as ByteBuffer)) }

    override fun setRetrieverSource(retr: MediaMetadataRetriever, src: Any) { retr.setDataSource(ByteBufferDataSource(src as ByteBuffer)) }

    override fun toStringValue(o: Any?): String? = o as String?
    override fun toString(): String = when (kind) { 6 -> { "EmptyAction" }
        else -> super.toString()
    }

    override fun release() {}
    /**
     * Every kind other than 4 and 11 gets a new SHA-256 wrapper per call. If the algorithm is
     * missing, the error is reported and null is returned.
     */
    override fun provide(): Any? = when (kind) { 4 -> { ArrayList<Any>() }
        11 -> { ProvidedState() }
        else -> try {
            DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            ErrorReporter.report(e)
            null
        }
    }

	override fun then(task: Any?): Task<Any?> {
		// A null input passes through as a null result.
		val bundle = task as Bundle?
		// Bundles carrying the "google.messenger" key yield a null result.
		if (bundle != null && bundle.containsKey("google.messenger")) {
			return Tasks.forResult(null)
		}
		return Tasks.forResult(bundle)
	}

    override fun onConsentFormLoadFailure(formError: FormError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + formError.message)
    }

    override fun transformPage(page: View, position: Float) {
        // At position 1 on a 1080x1920 page this gives translationX = -1080 and translationY =
        // 1920. At position 0 both are 0.
        page.translationX = page.width * -position
        page.translationY = position * page.height
    }

    suspend fun fetchAuthAndInstallId(repo: InstallationsApi): InstallationInfo {
        // The two lookups are independent, so a token failure does not stop the id fetch. Failures
        // are logged and leave an empty string.
        var installId = ""
        val authToken: String = try {
            val tokenResult = TaskAwaiter.await((repo as InstallationsClient).fetchToken()) as TokenResult
            tokenResult.token
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
            ""
        }
        try {
            val internalId = TaskAwaiter.await((repo as InstallationsClient).fetchId()) as String?
            if (internalId != null) {
                installId = internalId
            }
        } catch (e2: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e2)
        }
        return InstallationInfo(installId, authToken)
    }


    companion object {
        val longFlagReader = MultiRoleFactory(25)
        val stringFlagReader = MultiRoleFactory(27)
        val httpCodesFlagReader = MultiRoleFactory(28)
        val delayFlagReader = MultiRoleFactory(29)

        fun windowInsets(type: Int, name: String): TypedWindowInsets = TypedWindowInsets(type, name)

        // Reads the 15-bit component at the given index from a packed value.
        fun unpackComponent(index: Int, packed: Long): Int = (packed shr (index * 15)).toInt() and 0x7fff

        fun rememberViewState(composer: ComposeContext): WindowInsetsHolder {
            val view = composer.consume(LocalView) as View
            val viewMap = WindowInsetsHolder.viewMap
            val holder: WindowInsetsHolder
            // The map lookup and insert happen under one lock, so concurrent callers for the same
            // view always get the same holder.
            synchronized(viewMap) {
                var retained = viewMap[view]
                if (retained == null) {
                    retained = WindowInsetsHolder(view)
                    viewMap[view] = retained
                }
                holder = retained as WindowInsetsHolder
            }
            // Uses `or` rather than `||` so both changed() calls always run. A short-circuit would
            // skip the view check whenever the holder changed.
            val invalid = composer.changed(holder) or composer.changed(view)
            var effect = composer.rememberedValue()
            // The callback is rebuilt when the holder or view changes, or when no value has been
            // remembered yet.
            if (invalid || effect === SlotMarkers.empty) {
                effect = ViewBoundCallback(24, holder, view)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.disposableEffect(holder, effect as Function1<Any?, Any?>, composer)
            return holder
        }

        // Packs four 15-bit values into one long with the sign bit set.
        fun packComponents(first: Int, second: Int, third: Int, fourth: Int): Long {
            return ((second and 0x7fff).toLong() shl 15) or (first and 0x7fff).toLong() or ((third and 0x7fff).toLong() shl 30) or ((fourth and 0x7fff).toLong() shl 45) or Long.MIN_VALUE
        }

        fun newEmptyRecord(type: Int, name: String): ValueWindowInsets = ValueWindowInsets(InsetsValue(0, 0, 0, 0), name)

        fun createTitleHolder(title: ActionProto): ModelBuilder {
            val holder = ModelBuilder(2, false)
            if (!TextUtils.isEmpty(title.getActionUrl())) {
                val text = title.getActionUrl()
                if (!TextUtils.isEmpty(text)) {
                    holder.description = text
                }
            }
            return holder
        }

        fun buildButtonModel(title: ActionProto, btn: ButtonProto): ActionModel? {
            val m = createTitleHolder(title)
            // A default button skips all validation and yields a model with no icon.
            if (btn != ButtonProto.getDefaultInstance()) {
                val buttonHexColor = if (!TextUtils.isEmpty(btn.getButtonHexColor())) {
                    btn.getButtonHexColor()
                } else null
                // Text color is checked before button color, so when both are missing only the
                // text error is logged. Empty button text is allowed if its color is set.
                val txtModel = if (btn.hasText()) {
                    val text = btn.getText()
                    val bodyText = if (!TextUtils.isEmpty(text.getText())) text.getText() else null
                    val bodyHexColor = if (!TextUtils.isEmpty(text.getHexColor())) text.getHexColor() else null
                    if (TextUtils.isEmpty(bodyHexColor)) {
                        Logging.loge("Text model must have a color")
                        return null
                    }
                    TextModel(bodyText, bodyHexColor)
                } else null
                if (TextUtils.isEmpty(buttonHexColor)) {
                    Logging.loge("Button model must have a color")
                    return null
                }
                if (txtModel == null) {
                    Logging.loge("Button model must have text")
                    return null
                }
                m.icon = ButtonModel(txtModel, buttonHexColor!!)
            }
            return ActionModel(m.description as String?, m.icon as ButtonModel?)
        }

        fun filterProtocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            val filtered = ArrayList<HttpProtocol>()
            for (it in protocols) {
                // Only HTTP_1_0 is dropped; order is kept.
                if (it != HttpProtocol.HTTP_1_0) {
                    filtered.add(it)
                }
            }
            val list = ArrayList<String>(CollectionUtils.sizeOrDefault(filtered, 10))
            for (protocol in filtered) {
                list.add(protocol.protocolName)
            }
            return list
        }

        fun encodeNamesToBytes(protocols: List<HttpProtocol>): ByteArray {
            val buffer = BytesBuffer()
            for (name in filterProtocolNames(protocols)) {
                // Each name is preceded by one length byte, so a two-character name takes three
                // bytes.
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }

        fun buildTextModel(title: TextProto): TextModel? {
            val bgHex = if (!TextUtils.isEmpty(title.getHexColor())) {
                title.getHexColor()
            } else null
            val textHex = if (!TextUtils.isEmpty(title.getText())) {
                title.getText()
            } else null
            // Color is required, while text may be null.
            if (!TextUtils.isEmpty(bgHex)) {
                return TextModel(textHex, bgHex!!)
            } else {
                Logging.loge("Text model must have a color")
                return null
            }
        }
    }
}
