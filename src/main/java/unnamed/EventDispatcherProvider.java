/*
 * Factory that builds an EventDispatcher from five suppliers held in fields. Nothing is built in
 * the constructor; each get call asks every supplier for its current value and passes the five
 * results to a new dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class EventDispatcherProvider implements ExtendedContract {
    public final BaseMarker executorSupplier;
    public final UtilitySupplier networkSupplier;
    public final BaseMarker timerConfigSupplier;
    public final BaseMarker eventStoreSupplier;
    public final BaseMarker secondEventStoreSupplier;

    public EventDispatcherProvider(BaseMarker executorSupplier, BaseMarker timerConfigSupplier, UtilitySupplier networkSupplier, BaseMarker eventStoreSupplier, BaseMarker secondEventStoreSupplier) {
        this.executorSupplier = executorSupplier;
        this.timerConfigSupplier = timerConfigSupplier;
        this.networkSupplier = networkSupplier;
        this.eventStoreSupplier = eventStoreSupplier;
        this.secondEventStoreSupplier = secondEventStoreSupplier;
    }

    @Override // unnamed.ExtendedContract
    public final Object get() {
        // Suppliers are called in the order executor, timer config, network, event store, second
        // event store, and each result is cast to the type the dispatcher constructor needs; a
        // supplier returning a wrong type fails here with ClassCastException.
        return new EventDispatcher((Executor) this.executorSupplier.get(), (TimerConfig) this.timerConfigSupplier.get(), (NetworkMonitor) this.networkSupplier.get(), (EventStoreHelper) this.eventStoreSupplier.get(), (EventStoreHelper) this.secondEventStoreSupplier.get());
    }
}
