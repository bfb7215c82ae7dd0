/*
 * Defers the sending of one player analytics event to a Runnable. The constructor fixes a mode,
 * and run() reaches the analytics sender through the owner's listener and sends an event with a
 * fixed numeric id and callback for that mode. Of the constructor arguments only the owner and the
 * mode are kept, so the event is built from those two alone.
 */
package unnamed;

public final class EventDispatchTask implements Runnable {
    // Selects which analytics event run() sends.
    public final int mode;

    /**
     * Its listener field must hold a ComponentListener, because every branch of run() casts it to
     * that type.
     */
    public final ListenerRegistrationImpl owner;

    /**
     * The mode comes straight from arg3; any value outside 0 to 8 sends the default event id 1012.
     */
    public EventDispatchTask(ListenerRegistrationImpl owner, Object arg2, int arg3) {
        this.mode = arg3;
        this.owner = owner;
    }

    /**
     * Always selects mode 3, whatever values are given.
     */
    public EventDispatchTask(ListenerRegistrationImpl owner, int arg1, long arg2, long arg3) {
        this.mode = 3;
        this.owner = owner;
    }

    /**
     * Always selects mode 1.
     */
    public EventDispatchTask(ListenerRegistrationImpl owner, long arg1) {
        this.mode = 1;
        this.owner = owner;
    }

    /**
     * Always selects mode 8.
     */
    public EventDispatchTask(ListenerRegistrationImpl owner, String arg1, long arg2, long arg3) {
        this.mode = 8;
        this.owner = owner;
    }

    /**
     * Always selects mode 7.
     */
    public EventDispatchTask(ListenerRegistrationImpl owner, androidx.media3.common.b format, ReuseEvaluation decoderReuseEvaluation) {
        this.mode = 7;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ComponentListener listener;
        AnalyticsSender sender;
        // Each case reads the sender from listener.player when the task runs, not when it was
        // created, so it uses whatever player is attached at that moment.
        switch (this.mode) {
            case 0:
                listener = (ComponentListener) this.owner.listener;
                int i = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1007, new AnalyticsCallback2(19));
                return;
            case 1:
                listener = (ComponentListener) this.owner.listener;
                int i2 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1010, new AnalyticsCallback(12));
                return;
            case 2:
                listener = (ComponentListener) this.owner.listener;
                int i3 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1032, new AnalyticsCallback2(17));
                return;
            case 3:
                listener = (ComponentListener) this.owner.listener;
                int i4 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1011, new AnalyticsCallback(9));
                return;
            case 4:
                listener = (ComponentListener) this.owner.listener;
                int i5 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1031, new AnalyticsCallback(26));
                return;
            case 5:
                listener = (ComponentListener) this.owner.listener;
                int i6 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1029, new AnalyticsCallback2(2));
                return;
            case 6:
                listener = (ComponentListener) this.owner.listener;
                int i7 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1014, new AnalyticsCallback2(5));
                return;
            case 7:
                listener = (ComponentListener) this.owner.listener;
                int i8 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1009, new AnalyticsCallback(28));
                return;
            case 8:
                listener = (ComponentListener) this.owner.listener;
                int i9 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1008, new AnalyticsCallback(15));
                return;
            // Modes above 8, or negative ones, end here.
            default:
                listener = (ComponentListener) this.owner.listener;
                int i10 = Constants.LEVEL;
                sender = listener.player.analytics;
                sender.send(sender.eventTime(), 1012, new AnalyticsCallback2(21));
                return;
        }
    }
}
