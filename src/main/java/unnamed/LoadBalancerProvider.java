/*
 * Base for providers that name a policy, build a balancer from a helper and parse a config map;
 * toString shows the policy, a fixed priority of 5 and available true, and equals is identity.
 */
package unnamed;

import java.util.Map;

public abstract class LoadBalancerProvider {
  public abstract String getPolicyName();

  public abstract Keys newLoadBalancer(Output helper);

  public abstract ConfigResult parseLoadingConfig(Map map);

  @Override
  public final String toString() {
    BackgroundDispatcher helper = ObjectFormatting.toStringHelper(this);
    helper.addObject(getPolicyName(), "policy");
    helper.addText("priority", String.valueOf(5));
    helper.addFlag("available", true);
    return helper.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    return this == obj;
  }
}
