package unnamed;

/**
 * The app's messaging setup, made once: the cloud messaging proxy once it is initialized, and the
 * handler for incoming data messages. FCMService drops data messages while no handler is set.
 */
public final class MessagingInitializer {
    private static MessagingInitializer instance;

    public boolean initialized;
    public Object proxy;
    public Object handler;

    public static synchronized MessagingInitializer getInstance() {
        if (instance == null) {
            instance = new MessagingInitializer();
        }
        return instance;
    }
}
