/*
 * Fills the owner's preview list with four bitmaps for the sticker border choices. The plain icon
 * comes first, followed by the icon outlined at ratios 0.03, 0.05 and 0.08, in the same order as
 * the choice rows. Drawable-based icons are rendered directly. File-based icons go through Glide's
 * blocking get, which Glide rejects on the main thread; that rejection lands in the catch and
 * yields null. Each call adds exactly four entries, with nulls in place of any preview that could
 * not be built.
 */
package unnamed

import android.graphics.Bitmap

import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.obvania.base.icon.ButtonIcon
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.ui.ActivityButtonSettings

import java.io.File
import kotlinx.coroutines.Dispatchers

class StickerPreviewLoader(val owner: ChoiceDialogData) {

    suspend fun load() : Boolean {
        val list = owner.previews as ArrayList<Any?>

        val activity = owner.activity as ActivityButtonSettings
        // The same pixel size is used for width and height of every bitmap below, so all previews
        // are square.
        val previewSize = activity.resources.getDimensionPixelSize(DimenIds.sticker_preview_size)

        val icon = (owner.buttonItem as ButtonItem).getOrCreateIcon(true)
        val iconBitmap = loadIconBitmap(activity, icon, previewSize)
        // The stored border color, or -1 when buttonConfig is null, is passed unchanged to each of
        // the three outline effects.
        val rate = activity.buttonConfig?.getStickerBorderColor() ?: -1
        list.add(iconBitmap)
        // The three nulls keep positions aligned with the rows: index 0 is the plain icon and
        // indexes 1 to 3 are the borders. A tapped row's index still addresses its preview even
        // when the icon failed to load.
        if (iconBitmap == null) {
            list.add(null)
            list.add(null)
            list.add(null)
        } else {
            // 같은 아이콘에 비율만 달리하여 세 가지 미리보기를 생성
            list.add(
                CoroutineLauncher.runWithContext(OutlineEffectNotAnimation(iconBitmap, 0.03f, rate, null), Dispatchers.Default)
            )
            // Results are added in call order, so the outline ratios stay ascending across indexes
            // 1 to 3.
            list.add(
                CoroutineLauncher.runWithContext(OutlineEffectNotAnimation(iconBitmap, 0.05f, rate, null), Dispatchers.Default)
            )
            list.add(
                CoroutineLauncher.runWithContext(OutlineEffectNotAnimation(iconBitmap, 0.08f, rate, null), Dispatchers.Default)
            )
        }
        // Always returns true; load failures show up only as null entries in the list.
        return true
    }

    /**
     * Returns null when icon is null (the !! throws inside the try), when getDrawable gives no
     * drawable, or when any load throws. Exceptions are printed and swallowed, so the caller never
     * sees them.
     */
    private fun loadIconBitmap(activity: ActivityButtonSettings, icon: ButtonIcon?, previewSize: Int): Bitmap? {
        try {
            when (icon!!.sourceType) {
                11,
                1
                -> {
                    val d = activity.getDrawable(icon.iconResId)
                    return d?.toBitmap(previewSize, previewSize)
                }

                102,
                3,
                4
                -> {
                    // A missing or undecodable file makes Glide's get throw, and the catch above
                    // turns that into null.
                    val iconPath = AppHelper.getCustomIconPath(icon.key, activity)
                    return loadGlide(activity, iconPath, previewSize)
                }

                // Only the path lookup differs from the custom-icon case. asBitmap decodes the GIF
                // as a single still bitmap.
                105 -> {
                    val iconPath = AppHelper.getCustomGifIconPath(icon.key, activity)
                    return loadGlide(activity, iconPath, previewSize)
                }

                13 -> {
                    // 시계 아이콘은 스타일별 미리보기 이미지를 사용
                    if (icon.argLong == 1L) {
                        val d = activity.getDrawable(DrawableIds2.ic_clock_2_preview)
                        return d?.toBitmap(previewSize, previewSize)
                    } else
                        if (icon.argLong == 2L) {
                            val d = activity.getDrawable(DrawableIds2.ic_clock_3_preview)
                            return d?.toBitmap(previewSize, previewSize)
                        } else
                            if (icon.argLong == 5L) {
                                val d = activity.getDrawable(DrawableIds2.ic_clock_5_preview)
                                return d?.toBitmap(previewSize, previewSize)
                            } else
                                if (icon.argLong == 6L) {
                                    val d = activity.getDrawable(DrawableIds2.ic_clock_6_preview)
                                    return d?.toBitmap(previewSize, previewSize)
                                } else
                                    if (icon.argLong == 7L) {
                                        val d = activity.getDrawable(DrawableIds2.ic_clock_7_preview)
                                        return d?.toBitmap(previewSize, previewSize)
                                    } else
                                        if (icon.argLong == 8L) {
                                            val d = activity.getDrawable(DrawableIds2.ic_clock_8_preview)
                                            return d?.toBitmap(previewSize, previewSize)
                                        } else
                                            if (icon.argLong == 9L) {
                                                val d = activity.getDrawable(DrawableIds2.ic_clock_9_preview)
                                                return d?.toBitmap(previewSize, previewSize)
                                            }
                    val resId = icon.iconResId
                    val d = activity.getDrawable(resId)
                    return d?.toBitmap(previewSize, previewSize)
                }

                else -> {
                    // 알 수 없는 아이콘
                    val d = activity.getDrawable(DrawableIds.button_icon_120)
                    return d?.toBitmap(previewSize, previewSize)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * get blocks the calling thread until Glide decodes the file at previewSize by previewSize.
     * Any failure propagates to the catch in loadIconBitmap.
     */
    private fun loadGlide(activity: ActivityButtonSettings, iconPath: String, previewSize: Int): Bitmap? {
        val bitmap = Glide.with(activity)
            .asBitmap()
            .load(File(iconPath))
            .submit(previewSize, previewSize)
            .get()
        return bitmap
    }
}
