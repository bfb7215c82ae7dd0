/*
 * Visibility for protected static members: it is displayed as protected with a marker and
 * normalized to plain protected, and PROTECTED_STATIC is the ready-made instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticModifier extends Visibility {
   public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

   public String displayName() {
      return "protected/*protected static*/";
   }

   public Visibility normalize() {
      return AccessLevel.PROTECTED;
   }

   public ProtectedStaticModifier(String name, boolean isPublicApi) {
      super(name, isPublicApi);
   }
}
