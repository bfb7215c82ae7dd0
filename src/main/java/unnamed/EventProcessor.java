package unnamed;

import java.util.function.Consumer;

/**
 * Hands events to a consumer one at a time. pendingCount counts events taken in and not yet
 * handled; it is guarded by lock.
 */
public final class EventProcessor {
    public final Object lock = new Object();
    public int pendingCount;
    private final Consumer<EventPayload> consumer;

    public EventProcessor(Consumer<EventPayload> consumer) {
        this.consumer = consumer;
    }

    public void handleEvent(EventPayload event) {
        try {
            consumer.accept(event);
        } finally {
            synchronized (lock) {
                --pendingCount;
            }
        }
    }
}
