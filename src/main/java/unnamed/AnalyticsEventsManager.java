package unnamed;

import java.util.Set;

/**
 * Passes the analytics event names that can trigger in-app messages on to the events handler.
 */
public final class AnalyticsEventsManager {
    /** Keeps the event names currently listened for. */
    public static final class EventsHandler {
        public volatile Set<String> triggerEvents;

        public void setTriggerEvents(Set<String> events) {
            this.triggerEvents = events;
        }
    }

    public final EventsHandler eventsHandler = new EventsHandler();
}
