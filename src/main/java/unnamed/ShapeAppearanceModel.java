/*
 * Describes a shape by four corner treatments, four corner sizes and four edge values, all public
 * and mutable. The no-argument constructor makes every corner rounded with absolute size 0 and
 * sets every edge to AlignmentValue(0). builderFromAttributeSet reads the shapeAppearance and
 * overlay style ids and passes them to builderFromAttributes. That method resolves each corner's
 * family and size, letting per-corner values fall back to shared ones, and uses getCornerSize to
 * turn dimensions and fractions into sizes. toBuilder copies the current fields into a
 * CustomActionBinding, and isRoundRect tests whether all four corners match for given bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * Defines a shape appearance as a set of, possibly unequal, {@link CornerTreatment}s and their
 * respective sizes ({@link CornerSize}s) as well as {@link AlignmentValue}s for edges.
 */
public final class ShapeAppearanceModel {

    public static final RelativeCornerSize HALF_SIZE = new RelativeCornerSize(0.5f);

    // These define the basic shape sides: e.g. corners, edges.
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public AlignmentValue topLeftEdge;
    public AlignmentValue topRightEdge;
    public AlignmentValue bottomRightEdge;
    public AlignmentValue bottomLeftEdge;

    /**
     * Each corner and edge gets its own new instance, so no two fields share an object after
     * construction.
     */
    public ShapeAppearanceModel() {
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topLeftEdge = new AlignmentValue(0);
        topRightEdge = new AlignmentValue(0);
        bottomRightEdge = new AlignmentValue(0);
        bottomLeftEdge = new AlignmentValue(0);
    }

    /**
     * Copies references, not objects. The builder and this model share the same treatment, size
     * and edge instances, so a change made through one of those objects is seen by both.
     */
    public final CustomActionBinding toBuilder() {
        CustomActionBinding builder = new CustomActionBinding(0);
        builder.topLeftCorner = topLeftCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.topLeftCornerSize = topLeftCornerSize;
        builder.topRightCornerSize = topRightCornerSize;
        builder.bottomRightCornerSize = bottomRightCornerSize;
        builder.bottomLeftCornerSize = bottomLeftCornerSize;
        builder.topLeftEdge = topLeftEdge;
        builder.topRightEdge = topRightEdge;
        builder.bottomRightEdge = bottomRightEdge;
        builder.bottomLeftEdge = bottomLeftEdge;
        return builder;
    }

    public static CustomActionBinding builderFromAttributes(
            Context context,
            int shapeAppearanceResId,
            int shapeAppearanceOverlayResId,
            CornerSize cornerSizeOverride) {
        // The overlay theme wraps the base one, so attributes it defines take precedence. An
        // overlay id of 0 means no overlay, and the base context is used as it is.
        final Context themedContext = new ContextThemeWrapper(context, shapeAppearanceResId);
        final Context overlayContext =
                shapeAppearanceOverlayResId != 0
                        ? new ContextThemeWrapper(themedContext, shapeAppearanceOverlayResId)
                        : themedContext;

        TypedArray a =
                overlayContext.obtainStyledAttributes(
                        c97.ShapeAppearance);

        try {
            // Each corner family falls back to cornerFamily, which itself defaults to 0. For
            // example, cornerFamily 1 with only cornerFamilyTopLeft set to 0 gives top left 0 and
            // the other three corners 1.
            int cornerFamily =
                    a.getInt(c97.ShapeAppearance_cornerFamily, 0);
            int cornerFamilyTopLeft =
                    a.getInt(c97.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
            int cornerFamilyTopRight =
                    a.getInt(c97.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
            int cornerFamilyBottomRight =
                    a.getInt(c97.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
            int cornerFamilyBottomLeft =
                    a.getInt(c97.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
            // Sizes fall back in order: the per-corner value, then cornerSize, then
            // cornerSizeOverride. With cornerSize 8dp and cornerSizeTopRight 50%, top right
            // becomes a relative 0.5 and the other corners 8dp converted to pixels.
            CornerSize cornerSize =
                    getCornerSize(a, c97.ShapeAppearance_cornerSize, cornerSizeOverride);
            CornerSize cornerSizeTopLeft =
                    getCornerSize(a, c97.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerSize cornerSizeTopRight =
                    getCornerSize(a, c97.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerSize cornerSizeBottomRight =
                    getCornerSize(a, c97.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerSize cornerSizeBottomLeft =
                    getCornerSize(a, c97.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

            // Only corners and sizes are set here; the edges stay as the no-argument
            // CustomActionBinding leaves them.
            CustomActionBinding builder = new CustomActionBinding();
            // ComposeDialogs.createStrategy maps each resolved family int to a corner treatment.
            builder.topLeftCorner = ComposeDialogs.createStrategy(cornerFamilyTopLeft);
            builder.topLeftCornerSize = cornerSizeTopLeft;
            builder.topRightCorner = ComposeDialogs.createStrategy(cornerFamilyTopRight);
            builder.topRightCornerSize = cornerSizeTopRight;
            builder.bottomRightCorner = ComposeDialogs.createStrategy(cornerFamilyBottomRight);
            builder.bottomRightCornerSize = cornerSizeBottomRight;
            builder.bottomLeftCorner = ComposeDialogs.createStrategy(cornerFamilyBottomLeft);
            builder.bottomLeftCornerSize = cornerSizeBottomLeft;

            // The builder is fully built before the finally block runs, so recycling the array
            // cannot affect the returned value.
            return builder;
        } finally {
            // Make sure to recycle the TypedArray.
            a.recycle();
        }
    }

    public static CustomActionBinding builderFromAttributeSet(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      // Be default, we use absolute 0 corner size so that if corners are not specified in the
      // attribute set, we do not do any calculation without needing to reference the bounds.
      CornerSize shapeCornerSize = new AbsoluteCornerSize(0.0f);

      // Obtain the shapeAppearance and shapeAppearanceOverlay from a MaterialShape Style.
      TypedArray typedArray =
          context.obtainStyledAttributes(
              attrs, c97.MaterialShape, defStyleAttr, defStyleRes);
      // getResourceId returns 0 for an absent attribute, and builderFromAttributes reads an
      // overlay id of 0 as no overlay.
      int shapeAppearanceResId =
          typedArray.getResourceId(c97.MaterialShape_shapeAppearance, 0);
      int shapeAppearanceOverlayResId =
          typedArray.getResourceId(c97.MaterialShape_shapeAppearanceOverlay, 0);
      // Both ids are read before recycle, because a recycled TypedArray must not be read again.
      typedArray.recycle();

      return builderFromAttributes(
          context, shapeAppearanceResId, shapeAppearanceOverlayResId, shapeCornerSize);
    }

    public static CornerSize getCornerSize(
            TypedArray a, int index, CornerSize defaultValue) {
        // peekValue returns null for an unset attribute, and any type other than dimension or
        // fraction also falls through to defaultValue. For example, 4dp at density 2.0 becomes
        // AbsoluteCornerSize(8), rounded to whole pixels. 50% becomes getFraction(1, 1) = 0.5,
        // giving RelativeCornerSize(0.5).
        TypedValue value = a.peekValue(index);
        if (value != null) {
            if (value.type == TypedValue.TYPE_DIMENSION) {
                // Dimensions should be treated as an absolute value of pixels.
                return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
            } else if (value.type == TypedValue.TYPE_FRACTION) {
                // Fractions should be treated as a percentage of the shape size.
                return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
            }
        }
        return defaultValue;
    }

    /**
     * Checks whether the material shape is rounded rectangular, i.e. if each corner size is the same
     * and each corner treatment is the same as RoundedCornerTreatment.
     */
    public final boolean isRoundRect(RectF rectF) {
        // True only when every edge is exactly of class AlignmentValue. getClass().equals rejects
        // subclasses, unlike the instanceof checks on the corners below.
        boolean isAnyEdgeCut =
                bottomLeftEdge.getClass().equals(AlignmentValue.class)
                        && topRightEdge.getClass().equals(AlignmentValue.class)
                        && topLeftEdge.getClass().equals(AlignmentValue.class)
                        && bottomRightEdge.getClass().equals(AlignmentValue.class);

        // Sizes are resolved against rectF and compared with exact float equality. A model that
        // mixes absolute and relative sizes can therefore pass for one rectangle and fail for
        // another.
        float topLeftCornerSize = this.topLeftCornerSize.getCornerSize(rectF);
        boolean cornerSizeSame =
                this.topRightCornerSize.getCornerSize(rectF) == topLeftCornerSize
                        && this.bottomLeftCornerSize.getCornerSize(rectF) == topLeftCornerSize
                        && this.bottomRightCornerSize.getCornerSize(rectF) == topLeftCornerSize;

        boolean corePropertiesRectangle =
                (topRightCorner instanceof RoundedCornerTreatment)
                        && (topLeftCorner instanceof RoundedCornerTreatment)
                        && (bottomRightCorner instanceof RoundedCornerTreatment)
                        && (bottomLeftCorner instanceof RoundedCornerTreatment);

        // Besides equal sizes and rounded corner treatments, all four edges must be plain
        // AlignmentValue instances.
        return isAnyEdgeCut && cornerSizeSame && corePropertiesRectangle;
    }

    // Leaves every field unset.
    public ShapeAppearanceModel(int ignored) {}
}
