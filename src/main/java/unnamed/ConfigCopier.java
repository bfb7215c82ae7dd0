package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ConfigCopier implements Function1 {
    public final int kind;
    public final Set set;

    public ConfigCopier(int i, Set set) {
        this.kind = i;
        this.set = set;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Set set = this.set;
        switch (i) {
            case 0:
                EdgeTriggerConfig edgeTriggerConfig = (EdgeTriggerConfig) obj;
                return EdgeTriggerConfig.copy$default(edgeTriggerConfig, false, 0, false, null, null, 0, 0, 0, 0, 0, ListUtils.copyOf((Iterable) set), null, false, false, false, false, null, null, null, null, null, 16769023);
            default:
                EdgeTriggerConfig edgeTriggerConfig2 = (EdgeTriggerConfig) obj;
                return EdgeTriggerConfig.copy$default(edgeTriggerConfig2, false, 0, false, null, null, 0, 0, 0, 0, 0, null, ListUtils.copyOf((Iterable) set), false, false, false, false, null, null, null, null, null, 16760831);
        }
    }
}
