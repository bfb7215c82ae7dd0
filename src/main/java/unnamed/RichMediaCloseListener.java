/*
 * Reacts to a click on a closable view's close button. It asks the content view held by the state
 * to handle the close and removes that button from the callback's friendly obstructions. When the
 * state's flag a is set, it then calls updateAdView.
 */
package unnamed;

import android.widget.ImageButton;

import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class RichMediaCloseListener implements ClosableView.OnCloseClickListener {

    public final com.smaato.sdk.richmedia.widget.d state;
    public final ClosableView closableView;

    public RichMediaCloseListener(com.smaato.sdk.richmedia.widget.a richMediaMraidBannerView, com.smaato.sdk.richmedia.widget.d state, ClosableView closableView) {
        this.state = state;
        this.closableView = closableView;
    }

    @Override
    public void onCloseClick() {
        // The button is read from closableView at click time, so it is the one currently shown.
        final ImageButton closeButton = this.closableView.getCloseButton();
        final com.smaato.sdk.richmedia.widget.d facade = this.state;
        final RichMediaAdContentView view = facade.b;
        view.g.handleClose();
        final RichMediaAdContentView.Callback cb = view.f;
        cb.removeFriendlyObstruction(closeButton);
        if (facade.a) {
            cb.updateAdView(view.c);
        }
    }
}
