package unnamed;

/**
 * Receives the auto-size text type for a text view.
 */
public interface AutoSizeTextHolder {
  /**
   * Called with the auto-size type to apply, using default sizing values.
   */
  void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);
}
