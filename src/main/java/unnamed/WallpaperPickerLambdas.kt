/*
 * Shows a grid of photos from the photo service and returns the one the user picks to the calling
 * activity. The screen keeps its state in remember slots. A change to the search text or the retry
 * counter restarts the load, and the load's outcome chooses between spinner, error view and grid.
 * Tapping a photo starts a coroutine that downloads the image to the cache through download, then
 * passes the file to finishWith, which sets the result and closes the activity. screen exposes the
 * composable so Java code can hold it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity
import com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash.UnsplashPhotoItem
import gi.WallpaperRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * The wallpaper picker screen: photos of the photo service (the newest, or those matching the
 * search), three to a row. A chosen photo is downloaded to the cache and handed back to the menu
 * editor ("imageSource" 0 with "imageUri", which it crops); "Gallery" hands back "imageSource" 1
 * so the editor opens the gallery instead.
 */
object WallpaperPickerLambdas {
    private val content: @Composable () -> Unit = { WallpaperPickerScreen() }

    /**
     * Holds the same lambda as content, typed as a function of a Composer and an Int, a type Java
     * code can store and pass on.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val screen: Function2<Composer, Int, Unit> = content as Function2<Composer, Int, Unit>

    /** Downloads the photo's image to the cache and returns its file Uri. */
    @JvmStatic
    suspend fun download(activity: Activity, repository: WallpaperRepository, photo: UnsplashPhotoItem): Uri =
        withContext(Dispatchers.IO) {
            // trackDownload runs first, on the IO dispatcher like the rest. If it throws, no file
            // is written and the exception reaches the caller's catch.
            repository.trackDownload(photo)
            // The name comes from the photo id, so picking the same photo again overwrites the
            // same cache file instead of adding another.
            val file = File(activity.cacheDir, "wallpaper_" + photo.id + ".jpg")
            // The small size URL is fetched, not the thumb the grid shows. use closes both streams
            // even when the copy throws.
            URL(photo.unsplashPhotoUrls.small).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            Uri.fromFile(file)
        }

    /**
     * Always reports RESULT_OK. imageSource says what happened (0 with a downloaded photo, 1 from
     * the gallery button), and imageUri is added only when non-null, so the gallery result has no
     * imageUri extra. The back button calls finish without a result, which the caller sees as
     * RESULT_CANCELED.
     */
    @JvmStatic
    fun finishWith(activity: Activity, imageSource: Int, imageUri: Uri?) {
        val result = Intent().putExtra("imageSource", imageSource)
        if (imageUri != null) {
            result.putExtra("imageUri", imageUri)
        }
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WallpaperPickerScreen() {
    val activity = LocalContext.current as WallpaperPickerActivity
    // Created once and kept across recompositions. It is given the application context rather than
    // the activity.
    val repository = remember { WallpaperRepository(activity.applicationContext) }
    val scope = rememberCoroutineScope()
    var query by remember { mutableStateOf("") }
    var photos by remember { mutableStateOf<List<UnsplashPhotoItem>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    var failed by remember { mutableStateOf(false) }
    // reload is only a counter: Retry bumps it, which changes an effect key and fetches the same
    // query again.
    var reload by remember { mutableStateOf(0) }
    // Keyed on Unit, so endDeferral runs once when the screen first enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        // The banner may load once the content is in place.
        activity.endDeferral()
    }
    // Each change of query or reload cancels the running load and starts a new one, so typing each
    // letter restarts the request and only the newest query's result is kept.
    LaunchedEffect(query, reload) {
        loading = true
        failed = false
        try {
            // A blank query, empty or only spaces, lists the newest photos. Otherwise the trimmed
            // query is searched, e.g. " cats " searches "cats".
            photos = if (query.isBlank()) repository.getPhotos(1, 30) else repository.searchPhotos(query.trim(), 1, 30).results
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger3.error("WallpaperPicker", "loading photos failed: " + e.message)
            photos = emptyList()
            failed = true
        }
        // Reached after success or a caught failure. A cancelled run skips it, and the next run
        // sets loading again anyway.
        loading = false
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(StringResourceIds.lec_select_background)) },
                navigationIcon = { TextButton(onClick = { activity.finish() }) { Text("<") } },
                actions = { TextButton(onClick = { WallpaperPickerLambdas.finishWith(activity, 1, null) }) { Text(stringResource(com.obvania.buttonmaster.free.R.string.de_gallery)) } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                singleLine = true,
                label = { Text(stringResource(StringResourceIds.lec_images_from_unsplash)) },
                modifier = Modifier.fillMaxWidth().padding(8.dp)
            )
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                when {
                    // The branches are checked in order. Each load resets failed, so only the
                    // spinner shows while a retry runs.
                    loading -> CircularProgressIndicator()
                    failed -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(stringResource(StringResourceIds.lec_error_fail_to_load_content))
                        TextButton(onClick = { reload++ }) { Text(stringResource(StringResourceIds.lec_nv_button_retry)) }
                    }
                    else -> LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
                        // Photo ids key the cells, so cells keep their identity when a new list
                        // arrives. Duplicate ids in one list make the lazy grid throw.
                        items(photos, key = { it.id }) { photo ->
                            AndroidView(
                                factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                                update = { view -> Glide.with(view).load(photo.unsplashPhotoUrls.thumb).into(view) },
                                modifier = Modifier.padding(2.dp).aspectRatio(0.75f).clickable {
                                    // The download runs in the composition's scope, so it is
                                    // cancelled if the screen leaves composition. A failure shows
                                    // the error view, whose Retry reloads the list rather than
                                    // repeating the download.
                                    scope.launch {
                                        try {
                                            // finishWith runs only after download has returned
                                            // from the IO dispatcher, so the result always names a
                                            // file that has been written.
                                            WallpaperPickerLambdas.finishWith(activity, 0, WallpaperPickerLambdas.download(activity, repository, photo))
                                        } catch (e: Exception) {
                                            Logger3.error("WallpaperPicker", "download failed: " + e.message)
                                            failed = true
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
