package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Base class for an operation applied to a {@link Path}.
 */
public abstract class PathTransformer {

    /**
     * Each instance owns its own matrix, separate from the one passed to transform.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Applies this operation to the given {@link Path}.
     *
     * @param matrix The {@link Matrix} to apply.
     * @param path The {@link Path} to be changed.
     */
    public abstract void transform(Matrix matrix, Path path);
}
