/*
 * A DnsException whose message is every collected error joined with ", ".
 */
package unnamed;

import com.smaato.sdk.core.dns.DnsException;
import com.smaato.sdk.core.util.Joiner;

import java.util.ArrayList;

public final class JoinedDnsException extends DnsException {
  public JoinedDnsException(ArrayList errors) {
    super(Joiner.join(", ", errors));
  }
}
