package unnamed

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

open class SafeDialogFragment : DialogFragment() {
    @JvmField
    var showing = false

    override fun show(manager: FragmentManager, tag: String?) {
        showSafely(manager, tag)
    }

    /**
     * Shows the dialog unless it is already showing or a fragment with the same tag is present;
     * an IllegalStateException thrown while showing is logged instead of propagated.
     */
    open fun showSafely(manager: FragmentManager, tag: String?) {
        // Already showing, or a fragment with this tag is found: nothing is done.
        if (showing || manager.findFragmentByTag(tag) != null) {
            // Only show it if:
            // 1. It's not already showing before this call
            // 2. Its Fragment tag is not present in the manager passed to us
            return
        }
        showing = true
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            showing = false
            Logger3.error("jj2", ex.message)
        }
    }

    /**
     * Returns -1 instead of an id when already showing, and it does not check the tag.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (showing) {
            return -1
        }
        showing = true
        return super.show(transaction, tag)
    }

    final override fun dismiss() {
        showing = false
        try {
            // Any Exception is logged here; dismissAllowingStateLoss catches only
            // IllegalStateException.
            super.dismiss()
        } catch (ex: Exception) {
            Logger3.error("jj2", ex.message)
        }
    }

    final override fun dismissAllowingStateLoss() {
        showing = false
        try {
            super.dismissAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            Logger3.error("jj2", ex.message)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        showing = false
    }
}
