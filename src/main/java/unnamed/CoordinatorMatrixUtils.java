/*
 * Builds the transform from a view's coordinates into a CoordinatorLayout's coordinates by walking
 * up its ancestors.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMatrixUtils {
	public static final ThreadLocal matrixCache = new ThreadLocal<>();
	public static final ThreadLocal rectCache = new ThreadLocal<>();

	public static void getDescendantMatrix(CoordinatorLayout layout, View view, Matrix matrix) {
		// Recursing before the pre-operations lets each level's scroll, position and own matrix
		// compose from the layout down to the view, stopping at the layout itself.
		ViewParent parent = view.getParent();
		if (parent instanceof View && parent != layout) {
			View view1 = (View) parent;
			getDescendantMatrix(layout, view1, matrix);
			matrix.preTranslate(-view1.getScrollX(), -view1.getScrollY());
		}

		matrix.preTranslate(view.getLeft(), view.getTop());
		if (!view.getMatrix().isIdentity()) {
			matrix.preConcat(view.getMatrix());
		}

	}
}
