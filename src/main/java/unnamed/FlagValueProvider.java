/*
 * Serves configuration flag values as suppliers, with one shared instance per flag chosen by an
 * integer index, and also acts as a module selection policy. get2 switches on the index and first
 * touches the flag registry and the matching holder so their static state exists. It then asks a
 * factory for a typed flag with a key and default and returns the current value. Long flags for
 * counts and delays are narrowed to int, and the others come back as Long, String or Boolean. load
 * prefers a remote module version over a local one.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class FlagValueProvider implements ValueSupplier2, ModuleSelectionPolicy {
    public static final FlagValueProvider alarmIntervalFlag;
    public static final FlagValueProvider bootDelayFlag;
    public static final FlagValueProvider boolFlagFive;
    public static final FlagValueProvider boolFlagSix;
    public static final FlagValueProvider experimentIdsFlag;
    public static final FlagValueProvider filterCountFlag;
    public static final FlagValueProvider uriAuthorityFlag;
    public static final FlagValueProvider uriTriggerFlag;
    /**
     * Fixed at construction and read by get2 to choose the flag. The static block assigns 0 to 7,
     * and any value not matching cases 0 to 6 reads the trigger URI flag.
     */
    public final int valueIndex;

    static {
        var flagValueProviderZero = new FlagValueProvider(0);
        alarmIntervalFlag = flagValueProviderZero;
        var flagValueProviderOne = new FlagValueProvider(1);
        filterCountFlag = flagValueProviderOne;
        var flagValueProviderTwo = new FlagValueProvider(2);
        experimentIdsFlag = flagValueProviderTwo;
        var flagValueProviderThree = new FlagValueProvider(3);
        uriAuthorityFlag = flagValueProviderThree;
        var flagValueProviderFour = new FlagValueProvider(4);
        bootDelayFlag = flagValueProviderFour;
        var flagValueProviderFive = new FlagValueProvider(5);
        boolFlagFive = flagValueProviderFive;
        var flagValueProviderSix = new FlagValueProvider(6);
        boolFlagSix = flagValueProviderSix;
        var flagValueProviderSeven = new FlagValueProvider(7);
        uriTriggerFlag = flagValueProviderSeven;
    }

    public FlagValueProvider(int i) {
        this.valueIndex = i;
    }

    /**
     * Asks for the remote version first and reads the local version only when the remote one is 0.
     * selection becomes 1 for remote and -1 for local, and keeps its default when both are 0. For
     * example, remote 0 and local 5 gives localVersion 5 and selection -1, with remoteVersion left
     * at 0.
     */
    @Override
    public ModuleSelection load(Context context, String str, ModuleVersions versions) {
        var result = new ModuleSelection();
        var remoteVersion = versions.remoteVersion(context, str, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            var localVersion = versions.localVersion(context, str);
            result.localVersion = localVersion;
            if (localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

    @Override
    public Object get2() {
        // each case reads the registry first so its static state is initialised
        switch (this.valueIndex) {
            case 0:
                List list = FlagRegistry.flags;
                ProviderHolder.INSTANCE.get();
                // Returned as a Long with default 60000, unlike cases 1, 2 and 4, which narrow
                // their long value to int.
                return (Long) LongFlagProvider.factory.createLong(27, 60000L, "measurement.alarm_manager.minimum_interval").get();
            case 1:
                List list2 = FlagRegistry.flags;
                ProviderHolder.INSTANCE.get();
                long filterCount = ((Long) LongFlagProvider.factory.createLong(22, 200L, "measurement.audience.filter_result_max_count").get()).longValue();
                // The cast to int wraps a value above Integer.MAX_VALUE instead of clamping it.
                // With the default 200 the result is simply 200.
                return (int) filterCount;
            case 2:
                List list3 = FlagRegistry.flags;
                ProviderHolder.INSTANCE.get();
                long maxIds = ((Long) LongFlagProvider.factory.createLong(21, 50L, "measurement.experiment.max_ids").get()).longValue();
                return (int) maxIds;
            case 3:
                List list4 = FlagRegistry.flags;
                ProviderHolder.INSTANCE.get();
                return (String) LongFlagProvider.factory.createString(56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
            case 4:
                List list5 = FlagRegistry.flags;
                ProviderHolder.INSTANCE.get();
                long minSeconds = ((Long) LongFlagProvider.factory.createLong(55, 90L, "measurement.rb.attribution.client.min_time_after_boot_seconds").get()).longValue();
                return (int) minSeconds;
            case 5:
                List list6 = FlagRegistry.flags;
                AudienceFlags audienceFlags = (AudienceFlags) AudienceFlagsHolder.INSTANCE.supplier.value;
                return (Boolean) AudienceFlags.refreshEventCountFilters.get();
            case 6:
                List list7 = FlagRegistry.flags;
                MeasurementFlags measurementFlags = (MeasurementFlags) MeasurementFlagsHolder.INSTANCE.supplier.value;
                return (Boolean) MeasurementFlags.flag.get();
            // Negative indexes and indexes of 7 or above all read the trigger URI priority flag,
            // whose default is true.
            default:
                List list8 = FlagRegistry.flags;
                TriggerFlagsHolder.INSTANCE.get();
                return (Boolean) TriggerFlagProvider.factory.createBoolean(2, "measurement.rb.attribution.service.trigger_uris_high_priority", true).get();
        }
    }
}
