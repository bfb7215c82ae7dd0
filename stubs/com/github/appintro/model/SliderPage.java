// Stand-in for AppIntro's SliderPage (com.github.appintro.model), which is not served here: the
// texts, image, colours and fonts of one intro slide, handed to a slide fragment as its arguments
// bundle. Written from the app's callers (ActivityAppIntro, unnamed.Scaffold) and from the keys
// that unnamed.AppIntroSlideFragment reads.
package com.github.appintro.model;

import android.os.Bundle;

public final class SliderPage {
    public CharSequence title;
    public CharSequence description;
    public int imageDrawable;
    public int backgroundColor;
    public int titleColor;
    public int descriptionColor;
    public int backgroundColorRes;
    public int titleColorRes;
    public int descriptionColorRes;
    public int titleTypefaceFontRes;
    public int descriptionTypefaceFontRes;
    public String titleTypeface;
    public String descriptionTypeface;
    public int backgroundDrawable;

    /** Colours come either as colour ints or as colour resources; 0 means not set. */
    public SliderPage(CharSequence title, CharSequence description, int imageDrawable,
                      int backgroundColor, int titleColor, int descriptionColor,
                      int backgroundColorRes, int titleColorRes, int descriptionColorRes,
                      int titleTypefaceFontRes, int descriptionTypefaceFontRes,
                      String titleTypeface, String descriptionTypeface, int backgroundDrawable) {
        this.title = title;
        this.description = description;
        this.imageDrawable = imageDrawable;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.descriptionColor = descriptionColor;
        this.backgroundColorRes = backgroundColorRes;
        this.titleColorRes = titleColorRes;
        this.descriptionColorRes = descriptionColorRes;
        this.titleTypefaceFontRes = titleTypefaceFontRes;
        this.descriptionTypefaceFontRes = descriptionTypefaceFontRes;
        this.titleTypeface = titleTypeface;
        this.descriptionTypeface = descriptionTypeface;
        this.backgroundDrawable = backgroundDrawable;
    }

    /** The slide as fragment arguments, under the keys the slide fragments read. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.title == null ? null : this.title.toString());
        bundle.putString("desc", this.description == null ? null : this.description.toString());
        bundle.putInt("drawable", this.imageDrawable);
        bundle.putInt("bg_drawable", this.backgroundDrawable);
        bundle.putInt("bg_color", this.backgroundColor);
        bundle.putInt("bg_color_res", this.backgroundColorRes);
        bundle.putInt("title_color", this.titleColor);
        bundle.putInt("title_color_res", this.titleColorRes);
        bundle.putInt("desc_color", this.descriptionColor);
        bundle.putInt("desc_color_res", this.descriptionColorRes);
        bundle.putString("title_typeface", this.titleTypeface);
        bundle.putInt("title_typeface_res", this.titleTypefaceFontRes);
        bundle.putString("desc_typeface", this.descriptionTypeface);
        bundle.putInt("desc_typeface_res", this.descriptionTypefaceFontRes);
        return bundle;
    }
}
