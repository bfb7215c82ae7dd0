package unnamed;

/**
 * What makes an in-app message show: a built-in trigger (such as ON_FOREGROUND) or an analytics
 * event with a name.
 */
public final class TriggerCondition {
    /** The built-in triggers. */
    public enum Trigger {
        UNKNOWN_TRIGGER,
        APP_LAUNCH,
        ON_FOREGROUND
    }

    /** An analytics event, known by its name. */
    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Trigger trigger;
    private final Event event;

    public TriggerCondition(Trigger trigger, Event event) {
        this.trigger = trigger;
        this.event = event != null ? event : new Event("");
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public Event getEvent() {
        return event;
    }
}
