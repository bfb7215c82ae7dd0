/*
 * Click handler on the screenshot settings screen that shows one of two help dialogs. The
 * constructor that was used fixes which one: the two constructors differ only in parameter order,
 * and they set mode to 0 or 1. Mode 0 shows an info dialog that explains the bypass of a media
 * projection system warning. Mode 1 inflates a tip layout with an image and highlighted text, and
 * shows it in a dialog that can't be cancelled.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

public final class ScreenshotDialogClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Resources resources;
    public final ActivityScreenshotSettings settingsActivity;
    public final String title;

    /**
     * Selects mode 0. Parameter order is the only thing that tells it apart from the other
     * constructor.
     */
    public ScreenshotDialogClickListener(ActivityScreenshotSettings settingsActivity, String str, Resources resources) {
        this.mode = 0;
        this.settingsActivity = settingsActivity;
        this.title = str;
        this.resources = resources;
    }

    /**
     * Selects mode 1, which is the tip dialog path.
     */
    public ScreenshotDialogClickListener(Resources resources, ActivityScreenshotSettings settingsActivity, String str) {
        this.mode = 1;
        this.resources = resources;
        this.settingsActivity = settingsActivity;
        this.title = str;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String title = this.title;
        ActivityScreenshotSettings settingsActivity = this.settingsActivity;
        Resources resources = this.resources;
        switch (mode) {
            case 0:
                // title is passed in two argument slots. The message places the media projection
                // string, which is formatted with the app name, inside the explanation string.
                AppHelper.showInfoDialog(settingsActivity, title, title, resources.getString(StringIds.lec_bypass_system_warning_message_explain, resources.getString(StringIds.lec_system_warning_media_projection, AppHelper.getAppName(true))));
                return;
            default:
                // Joins two strings with a blank line between them: first the timer description,
                // which embeds the timer title, then the revert warning.
                String contentString = AppHelper.formatLocalized(settingsActivity, "%1$s\n\n%2$s",
                        resources.getString(StringIds.lec_screenshot_hide_duration_timer_desc, resources.getString(StringIds.lec_screenshot_hide_duration_timer_title)),
                        resources.getString(StringIds.lec_settings_revert_warning));
                // Falls back to Color.BLUE when the theme has no colorPrimary.
                int primaryColor = ThemeColors.getThemeColor(settingsActivity, AttrIds.colorPrimary, Color.BLUE);
                // Passes the color, the content and title to highlightSpan, and wraps the result
                // for the message view.
                SpannableStringBuilder message = new SpannableStringBuilder(AppHelper.highlightSpan(primaryColor, contentString, title));
                int tipResId = DrawableIds.tip_screenshot_duration_timer;
                ScreenshotTipBinding binding = ScreenshotTipBinding.inflate(settingsActivity.getLayoutInflater());
                AppCompatImageView image = (AppCompatImageView) binding.image;
                TextView messageTextView = (TextView) binding.message;
                RelativeLayout container = (RelativeLayout) binding.container;
                messageTextView.setText(message);
                container.setVisibility(View.VISIBLE);
                image.setImageResource(tipResId);
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                // Sets the image height to 200 dp in pixels. For example, at density 2.0 it is 400
                // px; the int cast truncates any fraction.
                layoutParams.height = (int) (200.0f * AppHelper.getDensity());
                image.setLayoutParams(layoutParams);
                ((RelativeLayout) binding.placeholder).setVisibility(View.GONE);
                AlertDialogBuilder dialog = new AlertDialogBuilder();
                // The dialog can't be cancelled, and the close button is added with no listener.
                dialog.setCancelable(false);
                dialog.setPositiveButton(StringIds.lec_nv_button_close, null);
                // An empty or null title leaves the dialog without a title, but title is still
                // passed as the tag when the dialog is shown.
                if (!TextUtils.isEmpty(title)) dialog.setTitle(title);

                dialog.iconRes = DrawableIds.ic_help_24;
                // The binding's scroll view becomes the dialog's custom view.
                dialog.customView = (ScrollView) binding.scrollView;
                // Shown through the activity's fragment manager, with title as the tag.
                dialog.show(settingsActivity.getSupportFragmentManager(), title);
        }
    }
}
