package unnamed;

/**
 * Listener of a screen's own banner (the leave-app banner, ListenerRegistrationImpl kind 4, and
 * the screen banner, DeviceHelper): clicked, failed or timed out, label tapped, shown, closed.
 */
public interface AdEventListener {
    void logScreenView();

    void hideBanner();

    void showAdPromo();

    void onResume();

    void onClosed();
}
