/*
 * Callback that receives a fragment together with the manager it was attached to.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentAttached(androidx.fragment.app.FragmentManager fragmentManager, Fragment fragment);
}
