/*
 * A single-method callback interface for a loader release notification.
 */
package unnamed;

public interface LoaderReleaseListener {
   void onLoaderReleased();
}
