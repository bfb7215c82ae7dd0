/*
 * Builds UniversalAdIdMacros for a VAST scenario. It fetches DateFormatUtils from the DI container
 * on each call and passes the creative's universal ad id.
 */
package unnamed;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.macro.NullableArgumentFunction;

public final class UniversalAdIdFunction implements NullableArgumentFunction {
    public final DiConstructor container;

    public UniversalAdIdFunction(DiConstructor diConstructor) {
        this.container = diConstructor;
    }

    @Override
    public final Object apply(Object obj) {
        VastScenario vastScenario = (VastScenario) obj;
        String str = null;
        // A null scenario is accepted: the id stays null, and both are still passed to the macros.
        if (vastScenario != null) {
            str = vastScenario.vastMediaFileScenario.vastScenarioCreativeData.universalAdId;
        }
        return new UniversalAdIdMacros((DateFormatUtils) this.container.get(DateFormatUtils.class), vastScenario, str);
    }
}
