package unnamed;

/**
 * Told when a countdown (CountdownNotifier: the screenshot and screen recorder delays) reaches
 * zero; the countdown settings dialog also reports the value the user chose.
 */
public interface CountdownListener {
    default void onFinish() {
    }

    default void onCountdownChanged(float countdown) {
    }
}
