package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a view's own padding and adds the system bars' insets to it, so its content stays clear
 * of the status and navigation bars.
 */
class PaddingInsetsListener(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        return insets
    }
}
