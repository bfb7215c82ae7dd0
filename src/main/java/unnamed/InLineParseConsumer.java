/*
 * Receives a parse result and stores its value on a shared InLine builder, picking the setter by
 * the kind number fixed at construction. Kinds 0, 1 and 2 set the ad system, the creatives and the
 * viewable impression, and any other kind sets the advertiser. In every branch the result's
 * errors, when present, go to a new ResultConsumer bound to the shared error list.
 */
package unnamed;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.ArrayList;
import java.util.List;

public final class InLineParseConsumer implements NonNullConsumer {
    /**
     * 0 ad system, 1 creatives, 2 viewable impression, any other value advertiser.
     */
    public final int switching_field;
    public final InLine.Builder builder;
    /**
     * Shared with every ResultConsumer created in accept, so errors from all results collect in
     * this one list.
     */
    public final ArrayList errors;

    public InLineParseConsumer(InLine.Builder builder, ArrayList arrayList, int n) {
        this.switching_field = n;
        this.builder = builder;
        this.errors = arrayList;
    }

    @Override
    public final void accept(Object object) {
        int n = this.switching_field;
        ArrayList errors = this.errors;
        InLine.Builder builder = this.builder;
        ParseResult result = (ParseResult) object;
        switch (n) {
            case 0:
                {
                    builder.setAdSystem((AdSystem) result.value);
                    Objects.onNotNull(result.errors, new ResultConsumer(26, errors));
                    return;
                }
            case 1:
                {
                    builder.setCreatives((List) result.value);
                    Objects.onNotNull(result.errors, new ResultConsumer(26, errors));
                    return;
                }
            case 2:
                {
                    builder.setViewableImpression((ViewableImpression) result.value);
                    Objects.onNotNull(result.errors, new ResultConsumer(26, errors));
                    return;
                }
            default:
                {
                    Object value = result.value;
                    // Only the advertiser branch skips a null value, so an advertiser already on
                    // the builder is kept; the other branches pass null straight to their setter.
                    if (value != null) {
                        builder.setAdvertiser((Advertiser) value);
                    }
                    Objects.onNotNull(result.errors, new ResultConsumer(26, errors));
                    return;
                }
        }
    }
}
