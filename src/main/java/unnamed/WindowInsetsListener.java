package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * A listener for window insets, as ViewCompat.setOnApplyWindowInsetsListener takes it.
 */
public interface WindowInsetsListener extends OnApplyWindowInsetsListener {
}
