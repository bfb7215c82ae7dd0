/*
 * Feeds one consumed value into an AdParameters builder, choosing the setter by kind: 0 sets the
 * XML-encoded flag from a Boolean, and any other kind sets the parameters from a String.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdParameters;

public final class AdParametersConsumer implements Consumer {
    public final int kind;
    public final AdParameters.Builder builder;

    public AdParametersConsumer(AdParameters.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The value's runtime type must match kind, otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.builder.setXmlEncoded((Boolean) obj);
                return;
            default:
                this.builder.setParameters((String) obj);
                return;
        }
    }
}
