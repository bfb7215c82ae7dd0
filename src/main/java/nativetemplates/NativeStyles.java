/*
 * A plain holder that NativeSmallView.setStyles reads. Each field stays null until its setter
 * runs, and a null field means the template's own value is kept.
 */
package nativetemplates;

import android.graphics.drawable.Drawable;

/**
 * Colours and backgrounds of a native ad template; unset values leave the template's own.
 */
public final class NativeStyles {
    public Drawable backgroundDrawable;
    public Drawable accentBackground;
    public Drawable primaryBackground;
    public Drawable secondaryBackground;
    public Drawable callToActionBackground;
    /**
     * Colours are boxed Integer so that null can mean "unset". The int setters box on assignment,
     * and only a direct field write can clear a colour again.
     */
    public Integer primaryTextColor;
    public Integer secondaryTextColor;
    public Integer callToActionTextColor;

    /**
     * Each setter overwrites the field, and setting null here also counts as unset.
     */
    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    public void setAccentBackground(Drawable drawable) {
        accentBackground = drawable;
    }

    public void setPrimaryBackground(Drawable drawable) {
        primaryBackground = drawable;
    }

    public void setSecondaryBackground(Drawable drawable) {
        secondaryBackground = drawable;
    }

    public void setCallToActionBackground(Drawable drawable) {
        callToActionBackground = drawable;
    }

    public void setPrimaryTextColor(int color) {
        primaryTextColor = color;
    }

    public void setSecondaryTextColor(int color) {
        secondaryTextColor = color;
    }

    public void setCallToActionTextColor(int color) {
        callToActionTextColor = color;
    }
}
