/*
 * Runs the pickers' background work. When invoked as a coroutine block, it passes its picker type
 * and keyword to loadApps on its view model. loadApps raises a loading flag, picks a loader by
 * type, and posts either the result or an error block to the main dispatcher. copyIcon decodes the
 * cropped temp image with downsampling and masks it into the chosen shape. It then saves it as a
 * PNG under a new custom-icon index, records that index in the icon set, deletes the temp file and
 * runs the success task on the main dispatcher.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import com.obvania.buttonmaster.free.R
import com.obvania.buttonmaster.ui.ActivityIconPicker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work that runs off the main thread for the pickers. As a coroutine block (the app picker's
 * constructor with its view model, picker type and file path) it loads the app list; without
 * arguments it holds the icon picker's copy of a cropped icon.
 */
class IconPickerCoroutine(
    private val viewModel: AppPickerViewModel? = null,
    private val action: Int = 0,
    private val keyword: String? = null,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * This does nothing when the object was built without a view model, as the no-argument form
     * is.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel?.loadApps(action, keyword)
    }

    @SuppressLint("NewApi")
    suspend fun ActivityIconPicker.copyIcon(ac: Context, shapeId: Int) {
        // Without a temp crop URI, nothing happens. A missing or empty path leaves bitmap null,
        // which skips masking and saving.
        val tempUri = AppHelper.getCropTempUri() ?: return
        val size = resources.getDimensionPixelSize(R.dimen.launcher_icon_size)
        // icon_max_size is read as a percentage of the launcher icon size. For example, a 192 px
        // size and a value of 50 give a maxIconSize of 96.
        val maxIconSize = resources.getInteger(R.integer.icon_max_size) * size / 100
        var bitmap: Bitmap? = tempUri.path?.let {
            if (!TextUtils.isEmpty(it)) {
                var options = BitmapFactory.Options().apply {
                    // The first decode reads only the image dimensions, so the sample size is
                    // computed before any pixels are loaded.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(it, options)
                options.inSampleSize = maxIconSize.let {
                      // maxIconSize is used as both the required width and the required height.
                      AppHelper.calculateInSampleSize(options, it, it)
                   }
                options.inJustDecodeBounds = false
                BitmapFactory.decodeFile(it, options)
            } else null
        }

        // A recycled decode result counts as no image
        bitmap = bitmap?.takeIf { !it.isRecycled }?.let {
            // Each side is capped on its own, and the source is scaled to fill the result. For
            // example, a 300×150 image with a maxIconSize of 96 becomes a 96×96 bitmap.
            val w = min(it.width,maxIconSize)
            val h = min(it.height,maxIconSize)
           val maskBitmap = Bitmap.createBitmap(
                w,
                h,
                Bitmap.Config.ARGB_8888
            )

            val maskCanvas = Canvas(maskBitmap)
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
            }

            // Shape codes as chosen in the icon picker
            val shapeResId = when (shapeId) {
                5 -> R.drawable.ic_shape_round_rectangle
                6 -> R.drawable.ic_shape_round_circle
                1 -> R.drawable.ic_shape_rectangle
                2 -> R.drawable.ic_shape_circle
                7 -> R.drawable.ic_shape_apple
                8 -> R.drawable.ic_shape_arch_window
                9 -> R.drawable.ic_shape_cloud
                10 -> R.drawable.ic_shape_ghost
                11 -> R.drawable.ic_shape_lotus_petal
                12 -> R.drawable.ic_shape_organic_blob
                4 -> R.drawable.ic_shape_star_48
                3 -> R.drawable.ic_shape_love_48
                else -> 0
            }

            // For code 0 or any unlisted code, no shape is drawn. The SRC_IN draw below then keeps
            // none of the image.
            if (shapeResId != 0) {
                val shapeDrawable = ac.getDrawable(shapeResId)
                shapeDrawable?.let { drawable ->
                    drawable.setBounds(0, 0, maskBitmap.width, maskBitmap.height)
                    // Tinting the shape white means only its alpha defines the mask.
                    drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    drawable.draw(maskCanvas)
                }
            }
            // SRC_IN keeps the source pixels only where the mask already has alpha, which clips
            // the image to the shape.
            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            maskPaint.isFilterBitmap = true

            val src = Rect(0, 0, it.width, it.height)
            val dst = RectF(0f, 0f, w.toFloat(), h.toFloat())
            maskCanvas.drawBitmap(it, src, dst, maskPaint)
            maskPaint.xfermode = null
            // The decoded source is released once it has been copied; the masked bitmap takes its
            // place.
            it.recycle()
            maskBitmap
        }

        if (bitmap != null) {
            val store = SettingsProvider.instance().store
            // Custom icon indexes count down from -10000, so the first saved icon gets -10001 and
            // the next gets -10002. The new value is stored before the file is written.
            val index = store.prefs.getInt("CustomIconIncrementKey", -10000)
            val newIndex = index - 1;
            store.putInt(newIndex, "CustomIconIncrementKey")
            val path = AppHelper.getCustomIconPath(newIndex, this)
            try {
                FileOutputStream(path).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            } catch (e: IOException) {
                Logger3.error("ActivityIconPicker", "Failed to create bitmap file " + e)
                // After a write error, the consumed index is not added to the icon set and the
                // temp file is left in place.
                return
            } finally {
                // The bitmap is released whether or not compression succeeded.
                bitmap.recycle()
            }
            val list = AppHelper.loadIconSet()
            list.add(newIndex)
            AppHelper.saveIconSet(list)
            val f = File(tempUri.path ?: "")
            f.delete()
            withContext(Dispatchers.Main) { CopyIconTask.COPY_ICON_SUCCESS.show(this@copyIcon) }
        }

    }

    suspend fun AppPickerViewModel.loadApps(action: Int, keyword: String?) {
        loadingFlow.value = true
        try {
            // Codes 5 and 4 both load share targets and differ only in the boolean flag; every
            // other code loads launcher apps.
            val result = when (action) {
                5 -> loadShareTargets(this, false, keyword)
                4 -> loadShareTargets(this, true, keyword)
                else -> loadLauncherApps(this)
            }
            CoroutineLauncher.runWithContext(SuspendTask(this@loadApps, result, null, 4), Dispatchers.Main)
        } catch (e: Exception) {
            Logger3.error("AppPickerViewModel", "Error loading apps: " + e.message)
            e.printStackTrace()
            // A failure is reported through ErrorReportBlock on the main dispatcher instead of
            // delivering a result.
            CoroutineLauncher.runWithContext(ErrorReportBlock(this@loadApps, null, 1), Dispatchers.Main)
        } finally {
            // The loading flag is cleared after both the success path and the error path.
            loadingFlow.value = false
        }
    }

}
