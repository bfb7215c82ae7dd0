package unnamed;

import android.widget.RelativeLayout;

/**
 * Two roles. The web page binding: the page's root, its banner slot and the frame the WebView
 * goes in. The biometric prompt's texts: title, subtitle and the text of its negative button.
 */
public final class ChoreographerWrapper {
    public final RelativeLayout rootLayout;
    public final RelativeLayout promoContainer;
    public final RelativeLayout webContainer;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence negativeText;

    public ChoreographerWrapper(RelativeLayout rootLayout, RelativeLayout promoContainer, RelativeLayout webContainer) {
        this.rootLayout = rootLayout;
        this.promoContainer = promoContainer;
        this.webContainer = webContainer;
        this.title = null;
        this.subtitle = null;
        this.negativeText = null;
    }

    public ChoreographerWrapper(CharSequence title, CharSequence subtitle, CharSequence negativeText) {
        this.rootLayout = null;
        this.promoContainer = null;
        this.webContainer = null;
        this.title = title;
        this.subtitle = subtitle;
        this.negativeText = negativeText;
    }
}
