/*
 * Defines a Visibility subclass whose shared PROTECTED instance is named "protected" with the flag
 * set to true.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class AccessLevel extends Visibility {
   public static final AccessLevel PROTECTED = new AccessLevel("protected", true);

   public AccessLevel(String name, boolean isPublic) {
      super(name, isPublic);
   }
}
