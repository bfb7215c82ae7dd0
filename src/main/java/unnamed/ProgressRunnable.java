package unnamed;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

/**
 * Applies a language-pack install progress to the Advanced settings screen on the list's thread
 * (kind 4): the progress indicator stays up until the install reaches 100 percent.
 */
public final class ProgressRunnable implements Runnable {
    public final FragmentAdvancedSettings fragment;
    public final int progress;
    public final int kind;

    public ProgressRunnable(FragmentAdvancedSettings fragment, int progress, int kind) {
        this.fragment = fragment;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A detached fragment has no screen to update.
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.showProgress(this.progress < 100);
    }
}
