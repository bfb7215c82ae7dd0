/*
 * One-shot fragment lifecycle callback. When the watched fragment's view is created, it
 * unregisters itself and passes that view with the stored FrameLayout to
 * FragmentContainerHelper.attachView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentViewAttacher extends FragmentCallbacksBase {
    public final Fragment fragment;
    public final FrameLayout view;

    public FragmentViewAttacher(FragmentContainerHelper host, Fragment fragment, FrameLayout frameLayout) {
        this.fragment = fragment;
        this.view = frameLayout;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View fragmentView, Bundle bundle) {
        if (fragment == this.fragment) {
            // Unregistering first makes this run once; view creation for any other fragment fails
            // the identity check and is ignored.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            FragmentContainerHelper.attachView(fragmentView, this.view);
        }
    }
}
