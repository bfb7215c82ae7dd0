/*
 * Bundles the data collector, request-info provider and SDK configuration into one holder with
 * final fields. Each value passes through the SDK's requireNonNull helper before it is stored.
 */
package unnamed;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.RequestInfoProvider;
import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class SdkComponents {
	
	public final DataCollector dataCollector;
	public final RequestInfoProvider requestInfoProvider;
	public final SdkConfiguration sdkConfiguration;

	public SdkComponents(DataCollector dataCollector, RequestInfoProvider requestInfoProvider, SdkConfiguration sdkConfiguration) {
		this.dataCollector = Objects.requireNonNull(dataCollector);
		this.requestInfoProvider = Objects.requireNonNull(requestInfoProvider);
		this.sdkConfiguration = Objects.requireNonNull(sdkConfiguration);
	}
}
