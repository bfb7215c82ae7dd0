/*
 * Keeps a view's background tint in step with its background drawable, drawing on three sources.
 * The first is a list looked up for the background resource id (backgroundTint), the second is
 * tint set through setSupportTintList or setSupportTintMode (supportTint), and the third is the
 * list and mode that ViewTintCompat reports for the view. loadFromAttributes,
 * setBackgroundResource and clearBackground record the resource id and its tint. Each setter then
 * ends in applySupportBackgroundTint, which picks one source and passes it, with the view's
 * drawable state, to DrawableManager.tintDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {

    /**
     * The view whose background is tinted; read for its background, context and drawable state.
     */
    public final View view;

    public final DrawableManager drawableManager;

    /**
     * Resource id of the background, or -1 when none is recorded, as after clearBackground.
     */
    public int backgroundResId = -1;

    /**
     * Scratch TintInfo reused by applySupportBackgroundTint so each call does not allocate a new
     * one.
     */
    public TintInfo tmpInfo;
    /**
     * Tint found for backgroundResId; null when the lookup returned nothing or the tint was
     * cleared.
     */
    public TintInfo backgroundTint;
    /**
     * Tint from the support setters; once created it is never set back to null here.
     */
    public TintInfo supportTint;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableManager.get();
    }

    public final void applySupportBackgroundTint() {
        View view = this.view;
        Drawable drawable = view.getBackground();
        // With no background drawable the call does nothing.
        if (drawable != null) {
            TintInfo tintinfo2;
            // The view-level tint is consulted only while a resource tint exists; otherwise
            // control goes straight to supportTint.
            if (this.backgroundTint != null) {
                if (this.tmpInfo == null) {
                    this.tmpInfo = new TintInfo();
                }
                tintinfo2 = this.tmpInfo;
                // Reset on every call so a list or mode from an earlier call cannot carry over.
                tintinfo2.tintList = null;
                tintinfo2.hasTintList = false;
                tintinfo2.tintMode = null;
                tintinfo2.hasTintMode = false;
                WeakHashMap weakhashmap = ViewCompat.viewMap;
                ColorStateList supportBackgroundTintList = ViewTintCompat.getBackgroundTintList(view);
                if (supportBackgroundTintList != null) {
                    tintinfo2.hasTintList = true;
                    tintinfo2.tintList = supportBackgroundTintList;
                }
                PorterDuff.Mode supportBackgroundTintMode = ViewTintCompat.getBackgroundTintMode(view);
                if (supportBackgroundTintMode != null) {
                    tintinfo2.hasTintMode = true;
                    tintinfo2.tintMode = supportBackgroundTintMode;
                }
                // If the view reports a list or a mode, it wins and the stored tints are skipped;
                // e.g. view list set and supportTint set, so the view list is used.
                if (tintinfo2.hasTintList || tintinfo2.hasTintMode) {
                    DrawableManager.tintDrawable(drawable, tintinfo2, view.getDrawableState());
                    return;
                }
            }
            // Fallback order is supportTint first, then backgroundTint.
            TintInfo info = this.supportTint;
            if (info != null) {
                DrawableManager.tintDrawable(drawable, info, view.getDrawableState());
            } else {
                TintInfo tintinfo = this.backgroundTint;
                if (tintinfo != null) {
                    DrawableManager.tintDrawable(drawable, tintinfo, view.getDrawableState());
                }
            }
        }
    }

    /**
     * Returns null until setSupportTintList has been called; after setSupportTintMode alone it is
     * still null, since only the mode was stored.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        ColorStateList colorStateList = null;
        TintInfo supportTint = this.supportTint;
        if (supportTint != null) {
            colorStateList = (ColorStateList) supportTint.tintList;
        }
        return colorStateList;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        PorterDuff.Mode mode = null;
        TintInfo supportTint = this.supportTint;
        if (supportTint != null) {
            mode = (PorterDuff.Mode) supportTint.tintMode;
        }
        return mode;
    }

    /**
     * Reads the background, tint list and tint mode for style i. The background's tint goes
     * through setBackgroundTintList, while the tint and mode attributes are set on the view
     * through ViewTintCompat.
     */
    public final void loadFromAttributes(AttributeSet attributeset, int i) {
        View view = this.view;
        TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(view.getContext(), attributeset, AppCompatStyleable.ViewBackgroundHelper, i);
        TintTypedArray w = tintTypedArray;
        TypedArray typedArray = (TypedArray) w.wrapped;
        AttributeSet attributeset2 = attributeset;
        // Records the attribute data for the view before any value is read.
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), AppCompatStyleable.ViewBackgroundHelper, attributeset2, typedArray, i, 0);
        try {
            if (typedArray.hasValue(AppCompatStyleable.ViewBackgroundHelper_android_background)) {
                // Falls back to -1 if the attribute holds no resource id.
                this.backgroundResId = typedArray.getResourceId(AppCompatStyleable.ViewBackgroundHelper_android_background, -1);
                DrawableManager drawablemanager = this.drawableManager;
                int i2 = this.backgroundResId;
                DrawableManager drawablemanager2 = drawablemanager;
                ColorStateList colorStateList;
                // The lookup runs while holding the DrawableManager lock, as in
                // setBackgroundResource.
                synchronized (drawablemanager2) {
                    Context context2 = view.getContext();
                    colorStateList = drawablemanager.resourceManager.getTintList(i2, context2);
                }
                // A null result leaves backgroundTint as it was.
                if (colorStateList != null) {
                    setBackgroundTintList(colorStateList);
                }
            }
            if (typedArray.hasValue(AppCompatStyleable.ViewBackgroundHelper_backgroundTint)) {
                ViewTintCompat.setBackgroundTintList(view, w.getColorStateList(AppCompatStyleable.ViewBackgroundHelper_backgroundTint));
            }
            int i3 = AppCompatStyleable.ViewBackgroundHelper_backgroundTintMode;
            int i4 = -1;
            if (typedArray.hasValue(i3)) {
                // A missing value reads as -1, and parseTintMode gets null as its fallback.
                PorterDuff.Mode mode = TintModes.parseTintMode(typedArray.getInt(i3, i4), null);
                ViewTintCompat.setBackgroundTintMode(view, mode);
            }
        } finally {
            // In finally so the typed array is recycled even when a read throws.
            w.recycle();
        }
    }

    /**
     * Forgets the resource id and drops the resource tint; supportTint is kept.
     */
    public final void clearBackground() {
        this.backgroundResId = -1;
        setBackgroundTintList(null);
        applySupportBackgroundTint();
    }

    /**
     * Replaces backgroundTint with the tint found for the new resource; a null lookup, or a null
     * drawableManager, clears it.
     */
    public final void setBackgroundResource(int i) {
        this.backgroundResId = i;
        DrawableManager drawablemanager = this.drawableManager;

        ColorStateList list = null;
        if (drawablemanager != null) {
            View v = this.view;
            synchronized (drawablemanager) {
                Context context = v.getContext();
                list = drawablemanager.resourceManager.getTintList(i, context);
            }
        }
        setBackgroundTintList(list);
        applySupportBackgroundTint();
    }

    /**
     * A non-null list goes into the existing or a new backgroundTint. Null drops it, which also
     * switches off the view-level branch in applySupportBackgroundTint.
     */
    public final void setBackgroundTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new TintInfo();
            }
            TintInfo tintinfo1 = this.backgroundTint;
            tintinfo1.tintList = colorStateList;
            tintinfo1.hasTintList = true;
        } else {
            this.backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * hasTintList is set even for a null list, so supportTint exists from then on and takes
     * precedence over backgroundTint.
     */
    public final void setSupportTintList(ColorStateList colorstatelist) {
        if (this.supportTint == null) {
            this.supportTint = new TintInfo();
        }
        TintInfo info = this.supportTint;
        info.tintList = colorstatelist;
        info.hasTintList = true;
        applySupportBackgroundTint();
    }

    /**
     * Only the mode changes; a list already held in supportTint is kept.
     */
    public final void setSupportTintMode(PorterDuff.Mode mode) {
        if (this.supportTint == null) {
            this.supportTint = new TintInfo();
        }
        TintInfo info = this.supportTint;
        info.tintMode = mode;
        info.hasTintMode = true;
        applySupportBackgroundTint();
    }

}
