/*
 * Feeds one VAST parse result into a Wrapper.Builder, with kind choosing which part of the wrapper
 * the value fills.
 */
package unnamed;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.ArrayList;
import java.util.List;

public final class WrapperConsumer implements NonNullConsumer {
    /**
     * 0 sets the ad system, 1 the viewable impression, 2 passes a list to WrapperListConsumer with
     * 1, and any other value does the same with 2.
     */
    public final int kind;
    public final Wrapper.Builder builder;
    public final ArrayList errorList;

    public WrapperConsumer(Wrapper.Builder wrapperType, ArrayList errorsList, int kind) {
        this.kind = kind;
        this.builder = wrapperType;
        this.errorList = errorsList;
    }

    @Override
    public final void accept(Object o) {
        ParseResult parseResult = (ParseResult) o;
        switch (this.kind) {
            case 0:
                this.builder.setAdSystem((AdSystem) parseResult.value);
                // Each kind passes non-null parse errors to ListConsumer(26, errorList); the value
                // is set even when errors are present.
                Objects.onNotNull(parseResult.errors, new ListConsumer(26, this.errorList));
                return;
            case 1:
                this.builder.setViewableImpression((ViewableImpression) parseResult.value);
                Objects.onNotNull(parseResult.errors, new ListConsumer(26, this.errorList));
                return;
            case 2:
                // List values are handed on only when not null.
                Objects.onNotNull((List) parseResult.value, new WrapperListConsumer(this.builder, 1));
                Objects.onNotNull(parseResult.errors, new ListConsumer(26, this.errorList));
                return;
            default:
                Objects.onNotNull((List) parseResult.value, new WrapperListConsumer(this.builder, 2));
                Objects.onNotNull(parseResult.errors, new ListConsumer(26, this.errorList));
                return;
        }
    }
}
