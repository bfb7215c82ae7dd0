/*
 * Callback contract with one no-argument method, onCancel, returning nothing.
 */
package unnamed;

public interface CancelListener {
  void onCancel();
}
