/*
 * Adapts one setter of a Companion.Builder to a Consumer, picked by an index fixed at
 * construction, so each parsed value can go straight into the builder.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionSetter implements Consumer {
    public final int index;
    public final Companion.Builder builder;

    public CompanionSetter(Companion.Builder builder, int i) {
        this.index = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        // Indexes 0 to 10 each pick one setter, and the argument is cast to String, List or Float
        // to match it, so a value of another type throws ClassCastException.
        switch (this.index) {
            case 0:
                this.builder.setCompanionClickThrough((String) obj);
                return;
            case 1:
                this.builder.setAltText((String) obj);
                return;
            case 2:
                this.builder.setId((String) obj);
                return;
            case 3:
                this.builder.setTrackingEvents((List) obj);
                return;
            case 4:
                this.builder.setApiFramework((String) obj);
                return;
            case 5:
                this.builder.setAdSlotID((String) obj);
                return;
            case 6:
                this.builder.setPxRatio((Float) obj);
                return;
            case 7:
                this.builder.setRenderingMode((String) obj);
                return;
            case 8:
                this.builder.setAssetWidth((Float) obj);
                return;
            case 9:
                this.builder.setAssetHeight((Float) obj);
                return;
            case 10:
                this.builder.setExpandedWidth((Float) obj);
                return;
            // Every index outside 0 to 10, including negatives and 11, lands here and sets the
            // expanded height.
            default:
                this.builder.setExpandedHeight((Float) obj);
                return;
        }
    }
}
