/*
 * Collects the callbacks used by FragmentAdvancedSettings in one object: an activity result,
 * progress reports, and success and failure of a split install request. A success stores the
 * install session id on the fragment. A failure hides the progress indicator and may offer the
 * device's settings when the network is down. An OK activity result refreshes the theme colour row
 * and recreates the activity.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

public final class AdvancedSettingsCallback implements ActivityResultCallback, ProgressCallback, OnSuccessListener, OnFailureListener {
    public final FragmentAdvancedSettings fragment;

    public AdvancedSettingsCallback(FragmentAdvancedSettings fragment) {
        this.fragment = fragment;
    }

    /**
     * Posting defers the work to the list view's message queue instead of running it inside the
     * caller.
     */
    @Override
    public void onProgress(final int progress) {
        // The backup/restore dialog's chosen row, handled once the dialog has closed.
        this.fragment.recyclerView.post(new ProgressRunnable(this.fragment, progress, 4));
    }

    /**
     * Logs the failure and hides progress first, so the indicator is cleared for every error, not
     * just network ones.
     */
    @Override
    public void onFailure(final Exception exception) {
        FragmentAdvancedSettings fragment = this.fragment;
        Logger3.log("FragmentAdvancedSettings", "showAppLanguageSettingDlg install onFailure " + exception.getMessage());
        fragment.showProgress(false);
        // -6 is the split install network error
        if (exception instanceof SplitInstallException && ((SplitInstallException)exception).getErrorCode() == -6) {
            final androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            // The dialog appears only when the fragment is still attached and the device really
            // reports no connection.
            if (activity != null && !ConnectivityReceiver.isNetworkConnected(activity)) {
                AlertDialogBuilder builder = DialogFactory.create(false);
                builder.setMessage(fragment.getString(StringResourceIds.lec_msg_no_network));
                builder.setNegativeButton(android.R.string.cancel, new ProxyDispatcher(8));
                builder.setPositiveButton(StringResourceIds.lec_nv_button_settings, new SettingsOpenListener(activity, 0), true);
                // Shown through the child fragment manager, so it is tied to the fragment's
                // lifecycle.
                builder.show(fragment.getChildFragmentManager(), "no network dialog");
            }
        }

    }

    /**
     * The result is the session id as an Integer, and it is stored in pendingCount; unboxing a
     * null result would throw.
     */
    @Override
    public void onSuccess(final Object result) {
        Integer sessionId = (Integer)result;
        int intValue = sessionId;
        this.fragment.pendingCount = intValue;
        Logger3.log("FragmentAdvancedSettings", "showAppLanguageSettingDlg install onSuccess sessionId: " + sessionId);
    }

    @Override
    public void onActivityResult(final Object result) {
        // -1 is Activity.RESULT_OK
        if (((ActivityResult)result).getResultCode() == -1) {
            FragmentAdvancedSettings fragment = this.fragment;
            // The row tagged THEME_COLOR may not be on screen, so a null lookup just skips the
            // refresh.
            View themeView = fragment.recyclerView.findViewWithTag("THEME_COLOR");
            if (themeView != null) {
                FragmentAdvancedSettings.updateThemeColorView(themeView);
            }

            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.recreate();
            }
        }

    }
}
