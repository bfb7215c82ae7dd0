/*
 * Single-method contract that turns a StateFlow into a derived Flow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface StateFlowMapper {
    Flow mapState(StateFlow stateFlow);
}
