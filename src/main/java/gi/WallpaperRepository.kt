package gi

import android.content.Context
import com.google.gson.Gson
import com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash.UnsplashGetPhotosResponse
import com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash.UnsplashPhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import unnamed.WallpaperSource

/**
 * Client of the wallpaper photo service (the Unsplash API: GET /photos, GET /search/photos, and
 * the download ping of a chosen photo). The service address is the setting SERVER_URL_KEY in the
 * preferences file SETTINGS_FILE (WallpaperSource's, beside its access key), so that it can point
 * at a local replacement; with no address set every call fails with an IOException. The access
 * key (ACCESS_KEY_KEY), when set, is sent as "Client-ID".
 */
class WallpaperRepository(private val context: Context) {
    private val gson = Gson()

    /** One page of the newest photos. */
    suspend fun getPhotos(page: Int, perPage: Int): List<UnsplashPhotoItem> {
        val json = get("/photos?page=$page&per_page=$perPage")
        return gson.fromJson(json, Array<UnsplashPhotoItem>::class.java).toList()
    }

    /** One page of the photos that match query. */
    suspend fun searchPhotos(query: String, page: Int, perPage: Int): UnsplashGetPhotosResponse {
        val encoded = URLEncoder.encode(query, "UTF-8")
        val json = get("/search/photos?query=$encoded&page=$page&per_page=$perPage")
        return gson.fromJson(json, UnsplashGetPhotosResponse::class.java)
    }

    /** Tells the service that photo was chosen, as its API asks of every download. */
    suspend fun trackDownload(photo: UnsplashPhotoItem) {
        get(photo.links.download_location)
    }

    private suspend fun get(pathOrUrl: String): String = withContext(Dispatchers.IO) {
        val settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE)
        val base = settings.getString(SERVER_URL_KEY, "").orEmpty().trimEnd('/')
        if (base.isEmpty()) {
            throw IOException("No wallpaper service is set ($SETTINGS_FILE/$SERVER_URL_KEY)")
        }
        // The download ping comes as a full URL of the service; it is rebased on the set address.
        val path = if (pathOrUrl.startsWith("http")) URL(pathOrUrl).let { it.path + (it.query?.let { q -> "?$q" } ?: "") } else pathOrUrl
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        connection.setRequestProperty("Accept-Version", "v1")
        settings.getString(ACCESS_KEY_KEY, null)?.let { connection.setRequestProperty("Authorization", "Client-ID $it") }
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Wallpaper service answered ${connection.responseCode}")
            }
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val SETTINGS_FILE = WallpaperSource.PREFS_NAME
        const val SERVER_URL_KEY = "ServerUrl"
        const val ACCESS_KEY_KEY = "AccessKey"
    }
}
