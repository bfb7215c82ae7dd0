/*
 * Abstract access to an InputMethodManager's served object, its served view and whether an input
 * method is active, all left to subclasses.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class InputMethodAccessor {
   public abstract Object getServedObject(InputMethodManager manager);

   public abstract View getServedView(InputMethodManager manager);

   public abstract boolean isImeActive(InputMethodManager manager);
}
