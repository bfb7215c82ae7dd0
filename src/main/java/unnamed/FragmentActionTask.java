/*
 * When run, performs one of two actions on a fragment host: action 0 invalidates its menu, and
 * every other value triggers its back-press handling.
 */
package unnamed;

public final class FragmentActionTask implements Runnable {
    public final FragmentHost fragment;
    public final int action;

    public FragmentActionTask(FragmentHost fragmentHost, int action) {
        this.action = action;
        this.fragment = fragmentHost;
    }

    @Override
    public final void run() {
        int action = this.action;
        FragmentHost fragmentHost = this.fragment;
        switch (action) {
            case 0:
                fragmentHost.invalidateMenu();
                return;
            // Two known failures are swallowed, and only when the message text matches exactly: a
            // back press after state was saved, and a host whose callback is already null. Any
            // other exception of those types is rethrown.
            default:
                try {
                    FragmentHost.access$onBackPressed$s1027565324(fragmentHost);
                    return;
                } catch (IllegalStateException e) {
                    if (!ObjectsUtil.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    if (!ObjectsUtil.areEqual(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
        }
    }
}
