package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * A fragment-result listener whose handler takes the bundle first (ViewActionHandler,
 * SettingsResultHandler): FragmentManager.setFragmentResultListener calls onFragmentResult, which
 * passes the result on to onResult.
 */
public interface BundleResultListener extends FragmentResultListener {
    void onResult(Bundle bundle, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle bundle) {
        onResult(bundle, requestKey);
    }
}
