package unnamed;

/** Told when the brightness dialog is destroyed. */
public interface BrightnessController {
    void release();
}
