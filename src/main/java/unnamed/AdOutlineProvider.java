package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Rounds the corners of a native ad's parts. Kind 0: the icon, with 8 dp corners. */
public final class AdOutlineProvider extends ViewOutlineProvider {
    public final AdSlotController slot;
    public final Context context;
    public final int kind;

    public AdOutlineProvider(AdSlotController slot, Context context, int kind) {
        this.slot = slot;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AdSlotController.toPx(context, 8f));
    }
}
