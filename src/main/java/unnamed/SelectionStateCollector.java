/*
 * Flow collector that tracks which interactions are still active and sets a state cell to whether
 * any are. Mode 0 adds FocusEvent and removes on UnfocusEvent. Other modes add ValueWrapper and
 * remove on SuccessEvent or FailureEvent.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SelectionStateCollector implements FlowCollector {
    public final int mode;
    public final ArrayList items;
    public final Cell state;

    public SelectionStateCollector(ArrayList arrayList, Cell mutableState, int i) {
        this.mode = i;
        this.items = arrayList;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                InteractionEvent event = (InteractionEvent) obj;
                if (event instanceof FocusEvent) {
                    this.items.add(event);
                } else if (event instanceof UnfocusEvent) {
                    // The end event's source is removed by equals, first match only. A source not
                    // in the list leaves it unchanged.
                    this.items.remove(((UnfocusEvent) event).source);
                }
                // Updated after every event, even unrelated ones. Focus, focus, unfocus leaves one
                // item, so the cell is true.
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            default:
                InteractionEvent interaction = (InteractionEvent) obj;
                if (interaction instanceof ValueWrapper) {
                    this.items.add(interaction);
                } else if (interaction instanceof SuccessEvent) {
                    this.items.remove(((SuccessEvent) interaction).source);
                } else if (interaction instanceof FailureEvent) {
                    this.items.remove(((FailureEvent) interaction).source);
                }
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
        }
    }
}
