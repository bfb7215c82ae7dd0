/*
 * Binder-style callback interface that receives a backend delegation response as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BackendDelegateCallback extends IInterface {
  void onDelegateToBackendResponse(Bundle bundle);
}
