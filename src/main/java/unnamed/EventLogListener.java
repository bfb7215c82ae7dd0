/*
 * Reports a displayed message to analytics once a string result arrives. onSuccess builds an
 * analytics event for the message and that string through the MetricsLogger. It marks the event as
 * an impression or a click according to eventKind, then sends the serialized bytes through the
 * logger's transport.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class EventLogListener implements OnSuccessListener {
    /**
     * 0 logs an impression; any other value logs a click.
     */
    public final int eventKind;
    public final DisplayedMessage event;
    public final MetricsLogger repository;

    public EventLogListener(MetricsLogger repository, DisplayedMessage event, int eventKind) {
        this.eventKind = eventKind;
        this.repository = repository;
        this.event = event;
    }

    @Override
    public final void onSuccess(Object obj) {
        int eventKind = this.eventKind;
        DisplayedMessage event = this.event;
        MetricsLogger repository = this.repository;
        // The success result must be a String; it is handed to createAnalyticsBuilder together
        // with the message.
        String str = (String) obj;
        switch (eventKind) {
            case 0:
                AnalyticsEventBuilder logBuilder = repository.createAnalyticsBuilder(event, str);
                logBuilder.setEventType(MetricEventType.IMPRESSION_EVENT_TYPE);
                repository.transport.send(((AnalyticsEvent) logBuilder.build()).toByteArray());
                return;
            default:
                AnalyticsEventBuilder logBuilder2 = repository.createAnalyticsBuilder(event, str);
                logBuilder2.setEventType(MetricEventType.CLICK_EVENT_TYPE);
                repository.transport.send(((AnalyticsEvent) logBuilder2.build()).toByteArray());
                return;
        }
    }
}
