package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * Two roles. As a view binding it is the list screens' layout (act_listview_base: a list and the
 * banner group under it; the lock screen, touch lock, fake screen-off, recorder and translation
 * settings) or, built from views, the QR result screen's root, banner group and main view. As a
 * biometric check (built from a context factory) canAuthenticate tells whether the device can
 * unlock with a fingerprint or face: 0 when it can, else the BiometricManager error code.
 */
public final class BackupListener {
    public final RelativeLayout root;
    public final RelativeLayout rootView;
    public final ListView listView;
    public final ListView list;
    public final RelativeLayout lunaGroup;
    public final RelativeLayout promoContainer;
    public final RelativeLayout adContainer;
    public final RelativeLayout mainView;
    public final Context context;

    public BackupListener(RelativeLayout root, ListView listView, RelativeLayout lunaGroup, RelativeLayout mainView) {
        this.root = root;
        this.rootView = root;
        this.listView = listView;
        this.list = listView;
        this.lunaGroup = lunaGroup;
        this.promoContainer = lunaGroup;
        this.adContainer = lunaGroup;
        this.mainView = mainView;
        this.context = root.getContext();
    }

    public BackupListener(RelativeLayout root, RelativeLayout lunaGroup, RelativeLayout mainView) {
        this(root, null, lunaGroup, mainView);
    }

    /** The biometric check of the context that the factory holds. */
    public BackupListener(AssetFileDescriptorFactory factory) {
        this.root = null;
        this.rootView = null;
        this.listView = null;
        this.list = null;
        this.lunaGroup = null;
        this.promoContainer = null;
        this.adContainer = null;
        this.mainView = null;
        this.context = factory.context;
    }

    /** Inflates act_listview_base; a missing view throws with its id, as generated bindings do. */
    public static BackupListener inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.act_listview_base, null, false);
        ListView listView = (ListView) ViewFinder.findChildViewById(ResourceIds.listview, view);
        if (listView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.listview)));
        }
        RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(ResourceIds.luna_group, view);
        if (lunaGroup == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.luna_group)));
        }
        return new BackupListener((RelativeLayout) view, listView, lunaGroup, null);
    }

    /** BiometricManager's answer for weak biometrics (API 30+), or the fingerprint check before. */
    public int canAuthenticate() {
        if (Build.VERSION.SDK_INT >= 30) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            return manager == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                    : manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            return manager == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : manager.canAuthenticate();
        }
        FingerprintManager fingerprints = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprints == null || !fingerprints.isHardwareDetected()) {
            return 12; // BIOMETRIC_ERROR_NO_HARDWARE
        }
        return fingerprints.hasEnrolledFingerprints() ? 0 : 11; // BIOMETRIC_ERROR_NONE_ENROLLED
    }
}
