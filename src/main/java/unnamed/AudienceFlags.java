/*
 * Declares three boolean feature flags for measurement audience filters, each created once when
 * the class loads, through the shared FlagSource factory, with a default of false.
 */
package unnamed;

public final class AudienceFlags {
  public static final FeatureFlag refreshEventCountFilters;
  public static final FeatureFlag useBundleEndTimestamp;
  public static final FeatureFlag useBundleTimestampForEventCount;

  static {
    // The factory is read from FlagSource during class initialization, so it has to be available
    // before any flag here is first touched.
    FlagFactory flagFactory = FlagSource.flagFactory;
    refreshEventCountFilters =
        flagFactory.createBooleanFlag(
            "measurement.audience.refresh_event_count_filters_timestamp", false);
    useBundleEndTimestamp =
        flagFactory.createBooleanFlag(
            "measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters",
            false);
    useBundleTimestampForEventCount =
        flagFactory.createBooleanFlag(
            "measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
  }
}
