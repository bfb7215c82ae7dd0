/*
 * Imports an image picked through a content Uri as a custom icon, working on the IO dispatcher and
 * switching to Main only to show a result message on the picker. The steps run in a fixed order:
 * size check, bounds-only decode, id allocation, byte copy, then adding the id to the saved list.
 * A failed check or copy shows its message and returns, so later steps run only after earlier ones
 * pass.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import com.obvania.buttonmaster.ui.ActivityIconPicker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CustomIconImporter(
    private val picker: ActivityIconPicker,
    private val uri: Uri
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The import as a coroutine block (the icon picker launches it in its lifecycle scope). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { start() }

    suspend fun start() = withContext(Dispatchers.IO) { importIcon() }

    private suspend fun importIcon() {
        val contentResolver = picker.contentResolver
        val fileSize = try {
            contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        } catch (e: Exception) {
            -1L
        }
        // An unknown or unreadable length comes back as -1, which passes this 5 MiB (5242880 byte)
        // limit, so only known sizes are blocked.
        if (fileSize > 5 * 1024 * 1024) {
            withContext(Dispatchers.Main) { CopyIconTask.COPY_ICON_FILE_MAX_SIZE.show(picker) }
            return
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try { contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } } catch (e: Exception) { /* ignore */ }
        // Either side over 1024 pixels rejects the image, e.g. 1025x10.
        if (options.outWidth > 1024 || options.outHeight > 1024) {
            withContext(Dispatchers.Main) { CopyIconTask.COPY_ICON_FILE_SIZE_ERROR.show(picker) }
            return
        }
        val settingsProvider = SettingsProvider.getInstance().settings
        // Ids count down from -40000, so the first import gets -40001; the counter is saved before
        // the copy, so a failed copy still uses up its id.
        val newUniqueId = settingsProvider.preferences.getInt("CustomGifIconIncrementKey", -40000) - 1
        settingsProvider.putInt(newUniqueId, "CustomGifIconIncrementKey")
        val path = AppHelper.getCustomGifIconPath(newUniqueId, picker)
        try {
            (contentResolver.openInputStream(uri) ?: throw IOException("Unable to open GIF input stream")).use { input -> FileOutputStream(path).use { output -> input.copyTo(output, 8 * 1024) } }
        } catch (e: IOException) {
            android.util.Log.e("ActivityIconPicker", "Failed to copy GIF icon file $e")
            // Removes the partly written file; the id is never added to the saved list.
            File(path).delete()
            withContext(Dispatchers.Main) { CopyIconTask.COPY_ICON_MANY_FATAL.show(picker) }
            return
        }
        val oldUniqueIds = AppHelper.getCustomGifIconIds().also { it.add(newUniqueId) }
        AppHelper.saveCustomGifIconIds(oldUniqueIds)
        withContext(Dispatchers.Main) { CopyIconTask.COPY_ICON_SUCCESS.show(picker) }
    }
}
