package unnamed;

import android.content.pm.ApplicationInfo;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

import java.util.List;
import java.util.Locale;

/**
 * The language chooser of the Advanced tab (ClickDispatcher2 kind 13, CHANGE_LANGUAGE): the picked
 * option becomes the app language. The system default, and any language when the app was installed
 * in one piece (no split APKs) or its language split is there, apply at once. Another language is
 * requested from Play first: the session id and the failures reach the fragment's
 * AdvancedSettingsCallback, the progress shows until the split is installed, and then the language applies.
 */
public final class LanguageChooserListener {
    public final FragmentAdvancedSettings fragment;
    public final List<LanguageOption> options;
    public final FragmentActivity activity;
    public final AlertDialogBuilder dialog;

    public LanguageChooserListener(FragmentAdvancedSettings fragment, List options, FragmentActivity activity, AlertDialogBuilder dialog) {
        this.fragment = fragment;
        this.options = options;
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onItemSelected(int which) {
        dialog.dismissAllowingStateLoss();
        final Locale locale = options.get(which).locale;
        ApplicationInfo info = activity.getApplicationInfo();
        if (locale.equals(LocaleHelper.SYSTEM_DEFAULT) || info.splitSourceDirs == null) {
            fragment.applyLanguage(locale);
            return;
        }
        SplitInstallManager manager = SplitInstallManagerFactory.create(activity);
        fragment.splitInstallManager = manager;
        if (manager.getInstalledLanguages().contains(locale.getLanguage())) {
            fragment.applyLanguage(locale);
            return;
        }
        fragment.showProgress(true);
        final SplitInstallStateUpdatedListener[] holder = new SplitInstallStateUpdatedListener[1];
        holder[0] = state -> {
            if (state.sessionId() != fragment.pendingCount) {
                return;
            }
            if (state.status() == SplitInstallSessionStatus.INSTALLED) {
                manager.unregisterListener(holder[0]);
                fragment.showProgress(false);
                fragment.applyLanguage(locale);
            } else if (state.status() == SplitInstallSessionStatus.FAILED || state.status() == SplitInstallSessionStatus.CANCELED) {
                manager.unregisterListener(holder[0]);
                fragment.showProgress(false);
            }
        };
        manager.registerListener(holder[0]);
        manager.startInstall(SplitInstallRequest.newBuilder().addLanguage(locale).build())
                .addOnSuccessListener(fragment.clickListener)
                .addOnFailureListener(fragment.clickListener)
                .addOnFailureListener(e -> manager.unregisterListener(holder[0]));
    }
}
