/*
 * Shares one object that acts as a DefaultMarker annotation with no elements: it equals any
 * DefaultMarker, hashes to a fixed 0, and prints as @, the marker's class name and ().
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class DefaultAnnotationInstance implements DefaultMarker {
  public static final DefaultAnnotationInstance INSTANCE = new DefaultAnnotationInstance();

  @Override
  public final Class<? extends Annotation> annotationType() {
    return DefaultMarker.class;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof DefaultMarker;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "@" + DefaultMarker.class.getName() + "()";
  }
}
