/*
 * Click listener that forwards each click, with the clicked view, to one of two static handlers
 * that also take the stored view; the kind fixed at construction picks the handler.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
    public final int kind;
    public final com.my.target.a2 adView;

    public ButtonClickListener2(com.my.target.a2 adView, int i) {
        this.kind = i;
        this.adView = adView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        com.my.target.a2 adView = this.adView;
        // Kind 0 goes to b, and every other kind value goes to a, not just 1.
        switch (i) {
            case 0:
                com.my.target.a2.b(adView, view);
                break;
            default:
                com.my.target.a2.a(adView, view);
                break;
        }
    }
}
