// Stand-in for the Smaato ad SDK (not served here): the pattern of the version entries in its DNS
// TXT records ("v=1"), which unnamed/SwitchCallback reads.
package com.smaato.sdk.core.dnsbasedresource;

import java.util.regex.Pattern;

public class VersionBasedDnsResourceCache {
    public static final Pattern g = Pattern.compile("v=(\\d+)");
}
