// Stand-in for uCrop's com.yalantis.ucrop.model.AspectRatio (uCrop is not served here): one crop
// ratio choice, a title (null means "x:y") and the two sides; 0:0 keeps the source's own ratio.
package com.yalantis.ucrop.model;

public class AspectRatio {
    private final String title;
    private final float x;
    private final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    public String getAspectRatioTitle() {
        return title;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }

    /** The label shown on the ratio button. */
    public String label() {
        if (title != null) {
            return title;
        }
        return Math.round(x) + ":" + Math.round(y);
    }
}
