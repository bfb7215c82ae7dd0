package unnamed;

/** Told by the shake detector (DelayedTask2) that the phone was shaken. */
public interface ShakeCallback {
    void onShake();
}
