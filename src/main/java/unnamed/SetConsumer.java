/*
 * Callback interface that takes a Set in its single accept method.
 */
package unnamed;

import java.util.Set;

public interface SetConsumer {
   void accept(Set set);
}
