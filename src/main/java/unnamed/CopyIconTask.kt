package unnamed

import com.obvania.buttonmaster.ui.ActivityIconPicker

/**
 * Outcome of copying a picked image or GIF in as one of the user's icons. show() tells the user
 * about a failure and, on success, makes the picker's tabs reload so the new icon appears.
 */
enum class CopyIconTask(private val messageRes: Int) {
    COPY_ICON_FILE_MAX_SIZE(StringResourceIds.lec_gif_dimensions_too_large),
    COPY_ICON_FILE_SIZE_ERROR(StringResourceIds.lec_gif_file_too_large),
    COPY_ICON_MANY_FATAL(StringResourceIds.lec_open_icons_image_filed),
    COPY_ICON_SUCCESS(0);

    fun show(picker: ActivityIconPicker) {
        if (messageRes != 0) {
            AppHelper.showLongToastNoCancel(picker, picker.getString(messageRes))
        } else {
            picker.notifyDatasetChanged()
        }
    }
}
