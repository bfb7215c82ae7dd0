/*
 * Contract for a load operation that can be cancelled and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
  void cancelLoad();

  void load() throws IOException;
}
