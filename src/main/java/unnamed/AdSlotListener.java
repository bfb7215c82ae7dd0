package unnamed;

/** Told how an ad slot's request ends: an ad is shown, none could be had, or it was closed. */
public interface AdSlotListener {
    void onReady();

    void onFailed();

    void onClosed();
}
